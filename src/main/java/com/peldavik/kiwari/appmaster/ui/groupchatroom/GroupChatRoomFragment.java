/*
 * Creates a group chat fragment whose arguments bundle holds the room, starting message, shared
 * files and contacts, auto-send flag, forwarded comments, scroll target and user under string
 * keys. The chat adapter is the parent's, unchanged.
 */
package com.peldavik.kiwari.appmaster.ui.groupchatroom;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.ui.chatroom.ChatRoomFragment;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.model.PeldavikContact;
import com.peldavik.sdk.ui.adapter.PeldavikChatAdapter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupChatRoomFragment extends ChatRoomFragment {

    public static ChatRoomFragment newInstance(PeldavikChatRoom peldavikChatRoom, @Nullable String startingMessage,
                                                 @Nullable List<File> shareFiles, @Nullable List<PeldavikContact> shareContacts,
                                                 boolean autoSend, @Nullable List<PeldavikComment> forwardComments,
                                                 @Nullable PeldavikComment scrollToComment, @Nullable User user) {
        GroupChatRoomFragment fragment = new GroupChatRoomFragment();
        // Null lists pass through the casts below, but a non-null list that is not Serializable or
        // not an ArrayList throws ClassCastException out of newInstance.
        Bundle args = new Bundle();
        args.putParcelable("chat_room_data", peldavikChatRoom);
        args.putString("extra_starting_message", startingMessage);
        args.putSerializable("extra_share_files", (Serializable) shareFiles);
        args.putSerializable("extra_share_contacts", (Serializable) shareContacts);
        args.putBoolean("extra_auto_send", autoSend);
        args.putParcelableArrayList("extra_forward_comments", (ArrayList<PeldavikComment>) forwardComments);
        args.putParcelable("extra_scroll_to_comment", scrollToComment);
        args.putParcelable("extra_user", user);
        // The arguments are kept by the fragment framework and survive recreation, unlike
        // constructor parameters.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected PeldavikChatAdapter onCreateChatAdapter() {
        return super.onCreateChatAdapter();
    }
}
