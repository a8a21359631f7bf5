/*
 * Declares the screen callbacks for picking members of a new group, ending with the tagged users
 * passed on to the next step.
 */
package com.peldavik.kiwari.appmaster.ui.creategroupparticipants;

import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.ui.base.MvpView;

import java.util.List;

/**
 * What CreateGroupAddParticipantsPresenter drives on its screen.
 */
public interface CreateGroupAddParticipantsMvpView extends MvpView {

    void showContacts(List<User> normalContacts);

    void showTaggedContacts(List<User> taggedContacts);

    void showEmptyContact();

    void goToAddSubjects(List<User> taggedContacts);

    void showLoading();

    void dismissLoading();

    void showToast(String message);
}
