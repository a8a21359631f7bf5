/*
 * Holds the group-participant selection. normalContacts are the non-official contacts loaded
 * through the Realm helper, and taggedContacts is the chosen subset; each User's tagged flag
 * mirrors membership. Every public change updates the lists and then pushes both to the view.
 * setTaggedList rebuilds the selection from JSON returned by the subject screen.
 */
package com.peldavik.kiwari.appmaster.ui.creategroupparticipants;

import com.google.gson.Gson;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CreateGroupAddParticipantsPresenter extends BasePresenter<CreateGroupAddParticipantsMvpView> {
    private final DataManager dataManager;
    private List<User> normalContacts = new ArrayList<>();
    private List<User> taggedContacts = new ArrayList<>();

    public CreateGroupAddParticipantsPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void getContacts() {
        checkViewAttached();
        initNormalContacts();
        showContacts();
    }

    private void initNormalContacts() {
        normalContacts = dataManager.getRealmHelper().getAllNonOfficialContactsForAddGroup();
    }

    public void tagContact(User user) {
        checkViewAttached();
        doTagging(user);
        showContacts();
    }

    /**
     * A user not yet tagged is flagged and appended; a tagged one is unflagged and removed. The
     * user is then written back at its index in normalContacts. indexOf and contains use
     * User.equals, so a user read from JSON matches a stored one only if equals compares content.
     */
    private void doTagging(User user) {
        int position = normalContacts.indexOf(user);
        if (!taggedContacts.contains(user)) {
            user.setTagged(true);
            taggedContacts.add(user);
        } else {
            user.setTagged(false);
            taggedContacts.remove(user);
        }
        normalContacts.set(position, user);
    }

    public void removeTaggedContact(User user) {
        checkViewAttached();
        int position = normalContacts.indexOf(user);
        if (taggedContacts.contains(user)) {
            user.setTagged(false);
            normalContacts.set(position, user);
            taggedContacts.remove(user);
        }

        showContacts();
    }

    public void submitTaggedContacts() {
        checkViewAttached();
        // An empty selection shows a fixed prompt instead of navigating.
        if (!taggedContacts.isEmpty()) {
            getMvpView().goToAddSubjects(taggedContacts);
        } else {
            getMvpView().showToast("Pilih anggota untuk bergabung dengan grup baru...");
        }
    }

    public void setTaggedList(String json) {
        checkViewAttached();
        // Both lists are reset and contacts reloaded so flags from the earlier selection are
        // dropped before re-tagging.
        normalContacts = new ArrayList<>();
        taggedContacts = new ArrayList<>();
        initNormalContacts();

        Gson gson = new Gson();
        User[] tempUsers = gson.fromJson(json, User[].class);
        List<User> tempUserList = new ArrayList(Arrays.asList(tempUsers));
        for (User user : tempUserList) {
            // doTagging decides by membership in the fresh taggedContacts, so each user is tagged.
            // For example, JSON [A, B] gives tagged [A, B]; a user listed twice would be untagged
            // on its second occurrence.
            user.setTagged(false);
            doTagging(user);
        }
        showContacts();
    }

    private void showContacts() {
        getMvpView().showContacts(normalContacts);
        getMvpView().showTaggedContacts(taggedContacts);
    }

    public void setTempGroupName(String groupNameTemp) {
        dataManager.getPreferencesHelper().putGroupNameTemp(groupNameTemp);
    }

    public void setTempGroupAvatarUrl(String groupAvatarUrlTemp) {
        dataManager.getPreferencesHelper().putGroupAvatarTemp(groupAvatarUrlTemp);
    }
}
