/*
 * Finds the four header image buttons in the activity's view tree, assigns them to the activity's
 * fields, and wires the video button to startVideoCall through a debouncing click listener. unbind
 * clears these fields and the listener, then the parent's bindings; a second call throws
 * IllegalStateException.
 */
package com.peldavik.kiwari.appmaster.ui.groupchatroom;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavik.kiwari.appmaster.ui.chatroom.ChatRoomActivity_ViewBinding;
import com.peldavik.qisme.appmaster.R;

public class GroupChatRoomActivity_ViewBinding extends ChatRoomActivity_ViewBinding {
  private GroupChatRoomActivity target;

  /**
   * Keeps the video button so unbind can remove its listener.
   */
  private View view7f0c00e9;

  @UiThread
  public GroupChatRoomActivity_ViewBinding(GroupChatRoomActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupChatRoomActivity_ViewBinding(final GroupChatRoomActivity target, View source) {
    super(target, source);

    this.target = target;

    target.buttonVoiceCall = Utils.findRequiredViewAsType(source, R.id.button_call_voice, "field 'buttonVoiceCall'", ImageView.class);
    target.buttonVoiceCallGroup = Utils.findRequiredViewAsType(source, R.id.button_call_voice_group, "field 'buttonVoiceCallGroup'", ImageView.class);
    View view;
    // Throws if the id is missing, with a message naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.button_call_video, "field 'buttonVideoCalll' and method 'startVideoCall'");
    target.buttonVideoCalll = Utils.castView(view, R.id.button_call_video, "field 'buttonVideoCalll'", ImageView.class);
    view7f0c00e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startVideoCall();
      }
    });
    target.buttonInviteMember = Utils.findRequiredViewAsType(source, R.id.button_invite_member, "field 'buttonInviteMember'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupChatRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonVoiceCall = null;
    target.buttonVoiceCallGroup = null;
    target.buttonVideoCalll = null;
    target.buttonInviteMember = null;

    view7f0c00e9.setOnClickListener(null);
    view7f0c00e9 = null;

    // The parent's bindings are released last, after this class's own fields.
    super.unbind();
  }
}
