/*
 * Wires the row views of a SearchChatViewHolder to their layout IDs with Butter Knife and clears
 * them again on unbind. The constructor must run before the holder's view fields are used, and
 * unbind may be called only once.
 */
package com.peldavik.kiwari.appmaster.ui.searchchat;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchChatViewHolder_ViewBinding implements Unbinder {
  private SearchChatViewHolder target;

  @UiThread
  public SearchChatViewHolder_ViewBinding(SearchChatViewHolder target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvChatroomName = Utils.findRequiredViewAsType(source, R.id.tv_chatroom_name, "field 'tvChatroomName'", TextView.class);
    target.tvLastMessage = Utils.findRequiredViewAsType(source, R.id.tv_last_message, "field 'tvLastMessage'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.layoutUnreadCount = Utils.findRequiredViewAsType(source, R.id.layout_unread_count, "field 'layoutUnreadCount'", FrameLayout.class);
    target.tvUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'tvUnreadCount'", TextView.class);
    target.llChatroom = Utils.findRequiredViewAsType(source, R.id.llChatroom, "field 'llChatroom'", LinearLayout.class);
    target.iv_pin = Utils.findRequiredViewAsType(source, R.id.iv_pin, "field 'iv_pin'", CircleImageView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'llHeader'", LinearLayout.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field nulled before the views are cleared, so a
    // second unbind finds null and throws.
    SearchChatViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvChatroomName = null;
    target.tvLastMessage = null;
    target.tvTime = null;
    target.layoutUnreadCount = null;
    target.tvUnreadCount = null;
    target.llChatroom = null;
    target.iv_pin = null;
    target.llHeader = null;
    target.tvHeader = null;
  }
}
