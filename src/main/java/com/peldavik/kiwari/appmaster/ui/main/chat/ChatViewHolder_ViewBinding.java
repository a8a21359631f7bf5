/*
 * Connects a ChatViewHolder to the views of its inflated row. The constructor looks up nine child
 * views by ID and stores each one in the matching holder field. unbind later sets those same
 * fields back to null. The constructor is marked for the UI thread, and source must contain every
 * ID because each lookup is required.
 */
package com.peldavik.kiwari.appmaster.ui.main.chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavik.qisme.appmaster.R;

public class ChatViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings have already been cleared.
   */
  private ChatViewHolder target;

  @UiThread
  public ChatViewHolder_ViewBinding(ChatViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the ID is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.ivPin = Utils.findRequiredViewAsType(source, R.id.iv_pin, "field 'ivPin'", ImageView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvChatroomName = Utils.findRequiredViewAsType(source, R.id.tv_chatroom_name, "field 'tvChatroomName'", TextView.class);
    target.tvLastMessage = Utils.findRequiredViewAsType(source, R.id.tv_last_message, "field 'tvLastMessage'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.layoutUnreadCount = Utils.findRequiredViewAsType(source, R.id.layout_unread_count, "field 'layoutUnreadCount'", FrameLayout.class);
    target.llChatroom = Utils.findRequiredViewAsType(source, R.id.llChatroom, "field 'llChatroom'", LinearLayout.class);
    target.tvUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'tvUnreadCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatViewHolder target = this.target;
    // A second unbind call fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops referencing the holder and any later unbind
    // call hits the check above.
    this.target = null;

    target.ivPin = null;
    target.ivPhoto = null;
    target.ivCheck = null;
    target.tvChatroomName = null;
    target.tvLastMessage = null;
    target.tvTime = null;
    target.layoutUnreadCount = null;
    target.llChatroom = null;
    target.tvUnreadCount = null;
  }
}
