package com.peldavik.kiwari.appmaster.ui.main.chat;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.peldavik.kiwari.appmaster.ui.base.SortedRecyclerAdapter;
import com.peldavik.kiwari.appmaster.util.CustomTypeUtils;
import com.peldavik.kiwari.appmaster.util.DateUtil;
import com.peldavik.kiwari.appmaster.util.PeldavikMessageUtil;
import com.peldavik.nirmana.Nirmana;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember;

import java.util.List;
import java.util.Map;

/**
 * One chat list row: name, last message preview, time, selection mark, unread badge, pin icon and
 * avatar.
 */
public class ChatViewHolder extends SortedRecyclerAdapter.ItemViewHolder<PeldavikChatRoom> {

  @BindView(R.id.iv_pin) ImageView ivPin;
  @BindView(R.id.iv_photo) ImageView ivPhoto;
  @BindView(R.id.iv_check) ImageView ivCheck;
  @BindView(R.id.tv_chatroom_name) TextView tvChatroomName;
  @BindView(R.id.tv_last_message) TextView tvLastMessage;
  @BindView(R.id.tv_time) TextView tvTime;
  @BindView(R.id.layout_unread_count) FrameLayout layoutUnreadCount;
  @BindView(R.id.llChatroom) LinearLayout llChatroom;
  @BindView(R.id.tv_unread_count) TextView tvUnreadCount;
  private String currentEmail;
  private Map<String, PeldavikRoomMember> mentionedMembers;
  private List<Long> pinned;
  private ChatAdapter.ChatListener chatListener;

  public ChatViewHolder(View itemView, SortedRecyclerAdapter.OnItemClickListener onItemClickListener,
      SortedRecyclerAdapter.OnLongItemClickListener longItemClickListener,
      ChatAdapter.ChatListener chatListener, List<Long> pinned) {
    super(itemView, onItemClickListener, longItemClickListener);

    // This is the adapter's own pinned list, so each bind sees the latest pins.
    this.pinned = pinned;

    this.chatListener = chatListener;
    // The email is read once. Without a user the listener is told and currentEmail stays null,
    // which bind checks.
    if (Peldavik.hasSetupUser()) {
      currentEmail = Peldavik.getPeldavikAccount().getEmail();
    } else {
      chatListener.peldavikUserNotSet();
    }
  }

  @Override public void bind(PeldavikChatRoom data, Context context) {
    tvChatroomName.setText(data.getName());

    // A preview is shown only for a last comment with a positive id; otherwise the text and time
    // are blanked.
    if (data.getLastComment() != null && data.getLastComment().getId() > 0) {
      PeldavikComment commentLast = data.getLastComment();
      String chatMessage = "";

      // cek if comment not empty
      if (!TextUtils.isEmpty(commentLast.getMessage())) {
        if (commentLast.getType() != PeldavikComment.Type.SYSTEM_EVENT) {
          tvLastMessage.setVisibility(View.VISIBLE);

          // Returning here leaves this row's time, badge, pin and avatar as they were from its
          // previous bind.
          if (currentEmail == null) {
            chatListener.peldavikUserNotSet();
            return;
          }

          if (commentLast.isHardDeleted() || commentLast.isDeleted()) {
            chatMessage = "pesan telah dihapus ";
          } else {
            if (currentEmail.equals(commentLast.getSenderEmail())) {
              chatMessage = "Anda: ";
            } else if (data.isGroup()) {
              // Group senders show only the first word of their name, for example "A B" becomes
              // "A: ".
              chatMessage = commentLast.getSender().split(" ")[0] + ": ";
            }
          }
        }
        // System events in channels hide the preview. In other rooms they are shown with no sender
        // prefix.
        if (commentLast.getType() == PeldavikComment.Type.SYSTEM_EVENT && data.isChannel()) {
          tvLastMessage.setVisibility(View.GONE);
        }
        if (CustomTypeUtils.isConference(commentLast)) {
          chatMessage += context.getString(R.string.txt_conference_lastmessage);
        } else {
          chatMessage += PeldavikMessageUtil.getNormalizeMention(commentLast);
        }
      }

      // The message is parsed as HTML, so any markup in it renders instead of showing as text.
      tvLastMessage.setText(Html.fromHtml(chatMessage));
      tvTime.setText(DateUtil.getLastMessageTimestamp(data.getLastComment().getTime()));
      ivCheck.setVisibility(commentLast.isSelected() ? View.VISIBLE : View.GONE);
      llChatroom.setBackgroundColor(commentLast.isSelected() ? context.getResources().getColor(R.color.item_selected) : context.getResources().getColor(R.color.white));
    } else {
      tvLastMessage.setText("");
      tvTime.setText("");
    }
    // The count is always written, but its badge is shown only when the count is non-zero.
    tvUnreadCount.setText(String.format("%d", data.getUnreadCount()));

    // cek unread count
    if (data.getUnreadCount() == 0) {
      layoutUnreadCount.setVisibility(View.GONE);
    } else {
      layoutUnreadCount.setVisibility(View.VISIBLE);
    }
    if (pinned.contains(data.getId())){
      ivPin.setVisibility(View.VISIBLE);
    } else {
      ivPin.setVisibility(View.GONE);
    }

    Nirmana.getInstance()
        .get()
        .setDefaultRequestOptions(
            new RequestOptions().placeholder(R.drawable.ic_person_white_24dp).dontAnimate().centerCrop())
        .load(data.getAvatarUrl())
        .into(ivPhoto);
  }
}
