/*
 * Builds the launch intent for a channel's chat room screen, reusing the group chat room's extras
 * and adding the channel room as JSON and a joined flag. hasJoined reads that flag back from the
 * intent. The screen itself is the group chat room.
 */
package com.peldavik.kiwari.appmaster.ui.channelchatroom;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.ui.groupchatroom.GroupChatRoomActivity;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A channel's chat room: a group room that also carries the app's channel room and whether the
 * user has joined it (an unjoined channel opens as a preview).
 */
public class ChannelChatRoomActivty extends GroupChatRoomActivity {

  public static final String EXTRA_CHANNEL_CHATROOM = "extra_channel_chatroom";
  public static final String EXTRA_HAS_JOINED = "extra_has_joined";

  /**
   * Uses the same extra keys as the group room screen so the parent can read them.
   */
  public static Intent generateIntent(@NonNull Context context, @NonNull PeldavikChatRoom peldavikChatRoom,
                                      @Nullable String startingMessage, @Nullable List<File> shareFiles,
                                      @Nullable List<PeldavikComment> forwardComments, boolean autoSend,
                                      PeldavikComment scrollToComment, Chatroom chatroom, boolean hasJoined) {
    Intent intent = new Intent(context, ChannelChatRoomActivty.class);
    intent.putExtra("chat_room_data", peldavikChatRoom);
    intent.putExtra("extra_starting_message", startingMessage);
    // The list must be Serializable, or the cast throws ClassCastException; null passes through.
    intent.putExtra("extra_share_files", (Serializable) shareFiles);
    // The forwarded comments must be an ArrayList, or this cast throws ClassCastException; null is
    // allowed.
    intent.putParcelableArrayListExtra("extra_forward_comments", (ArrayList<? extends Parcelable>) forwardComments);
    intent.putExtra("auto_send", autoSend);
    intent.putExtra("extra_scroll_to_comment", scrollToComment);
    // The extra is set only when a room is given, so a reader can get null back.
    if (chatroom != null) {
      intent.putExtra(EXTRA_CHANNEL_CHATROOM, new Gson().toJson(chatroom));
    }
    intent.putExtra(EXTRA_HAS_JOINED, hasJoined);
    return intent;
  }

  public boolean hasJoined() {
    // An intent without the flag counts as not joined.
    return getIntent().getBooleanExtra(EXTRA_HAS_JOINED, false);
  }
}
