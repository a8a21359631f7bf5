/*
 * Reads a comment's room from the local SDK store, sorts its members into read and delivered
 * lists, and sends both to the view in a single call with their counts.
 */
package com.peldavik.kiwari.appmaster.ui.messageinfo;

import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.ui.base.BasePresenter;
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds which members of a comment's room have read it and which have only received it, from
 * the members' last read and last delivered comment ids in the SDK data store.
 */
public class MessageInfoPresenter extends BasePresenter<MessageInfoMvpView> {
    private final DataManager dataManager;

    public MessageInfoPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void loadUserStates(PeldavikComment comment) {
        checkViewAttached();
        getMvpView().showLoading();
        List<UserStateViewModel> read = new ArrayList<>();
        List<UserStateViewModel> delivered = new ArrayList<>();
        // The read is synchronous, so loading is shown and dismissed within this one call. A room
        // missing from the store gives two placeholder rows and counts of 0.
        PeldavikChatRoom room = Peldavik.getDataStore().getChatRoom(comment.getRoomId());
        if (room != null) {
            for (PeldavikRoomMember member : room.getMember()) {
                // The sender is never listed; emails are compared ignoring case.
                if (member.getEmail().equalsIgnoreCase(comment.getSenderEmail())) continue;
                User user = new User();
                user.setPeldavikEmail(member.getEmail());
                user.setFullname(member.getUsername());
                user.setAvatarUrl(member.getAvatar());
                // Take comment id 50: last read 52 makes a member READ; read 48 with delivered 50
                // makes them DELIVERED; read 48 with delivered 49 puts them in neither list. Read
                // is checked first, so no member appears twice.
                if (member.getLastReadCommentId() >= comment.getId()) {
                    read.add(new UserStateViewModel(user, UserStateViewModel.State.READ));
                } else if (member.getLastDeliveredCommentId() >= comment.getId()) {
                    delivered.add(new UserStateViewModel(user, UserStateViewModel.State.DELIVERED));
                }
            }
        }
        // The counts are taken before the placeholders are added, so an empty section reports 0.
        int readCount = read.size(), deliveredCount = delivered.size();
        // A null-user row keeps each section in the list, so its header still shows.
        if (read.isEmpty()) read.add(new UserStateViewModel(null, UserStateViewModel.State.READ));
        if (delivered.isEmpty()) delivered.add(new UserStateViewModel(null, UserStateViewModel.State.DELIVERED));
        List<UserStateViewModel> all = new ArrayList<>(read);
        all.addAll(delivered);
        getMvpView().dismissLoading();
        // Both remaining counts are always 0 here, because every matching member is listed.
        getMvpView().showUserStates(all, 0, 0, readCount, deliveredCount);
    }
}
