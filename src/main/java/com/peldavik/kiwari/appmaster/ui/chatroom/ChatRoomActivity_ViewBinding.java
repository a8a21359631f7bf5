/*
 * Binds the views of ChatRoomActivity's toolbar to the activity's fields and click methods,
 * looking each one up by id. Required lookups throw if the layout lacks a view. unbind nulls those
 * fields and detaches the listeners, and it may run only once.
 */
package com.peldavik.kiwari.appmaster.ui.chatroom;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavik.qisme.appmaster.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatRoomActivity_ViewBinding implements Unbinder {
  private ChatRoomActivity target;

  /**
   * Views with click listeners are kept so unbind can remove the listeners even from views that
   * have no field.
   */
  private View view_rl_conference_counter;

  private View view_rl_name;

  private View view_img_profile;

  private View view_button_call_voice;

  private View view_button_video_call;

  private View view_back_button;

  @UiThread
  public ChatRoomActivity_ViewBinding(ChatRoomActivity target) {
    // Binds against the whole window, so the ids must be in the activity's inflated layout before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRoomActivity_ViewBinding(final ChatRoomActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field in the error thrown when the view is missing.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.buttonCallVoiceGroup = Utils.findRequiredViewAsType(source, R.id.button_more_like, "field 'buttonCallVoiceGroup'", ImageView.class);
    target.buttonInviteMember = Utils.findRequiredViewAsType(source, R.id.button_invite_member, "field 'buttonInviteMember'", ImageView.class);
    // A view with both a field and a click method is found once, then cast and kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_profile, "field 'image' and method");
    target.image = Utils.castView(view, R.id.img_profile, "field 'image'", CircleImageView.class);
    view_img_profile = view;
    // DebouncingOnClickListener ignores a second click arriving before the first is handled, so
    // quick taps do not open the profile twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfilePictureClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvSubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_call_voice, "field 'buttonCallVoice' and method");
    target.buttonCallVoice = Utils.castView(view, R.id.button_call_voice, "field 'buttonCallVoice'", ImageView.class);
    view_button_call_voice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startVoiceCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_video_call, "field 'buttonVideoCalll' and method");
    target.buttonVideoCalll = Utils.castView(view, R.id.button_video_call, "field 'buttonVideoCalll'", ImageView.class);
    view_button_video_call = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startVideoCall();
      }
    });
    target.conferenceTimes = Utils.findRequiredViewAsType(source, R.id.tv_time_counter, "field 'conferenceTimes'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.rl_conference_counter, "field 'conferenceToolbar' and method");
    target.conferenceToolbar = Utils.castView(view, R.id.rl_conference_counter, "field 'conferenceToolbar'", LinearLayout.class);
    view_rl_conference_counter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleConference();
      }
    });
    // This row and the back button get click methods only; no field is set on the activity.
    view = Utils.findRequiredView(source, R.id.rl_name, "method");
    view_rl_name = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openProfile(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method");
    view_back_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Must run on the main thread after the activity stops using these views; a subclass must call
   * the parent's unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChatRoomActivity target = this.target;
    // A second call fails here, as the target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so a later call hits the guard above even if clearing the fields
    // fails.
    this.target = null;

    target.toolbar = null;
    target.buttonCallVoiceGroup = null;
    target.buttonInviteMember = null;
    target.image = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.buttonCallVoice = null;
    target.buttonVideoCalll = null;
    target.conferenceTimes = null;
    target.conferenceToolbar = null;

    // Listeners are removed so the views no longer refer to the activity through their click
    // callbacks.
    view_rl_conference_counter.setOnClickListener(null);
    view_rl_conference_counter = null;
    view_rl_name.setOnClickListener(null);
    view_rl_name = null;
    view_img_profile.setOnClickListener(null);
    view_img_profile = null;
    view_button_call_voice.setOnClickListener(null);
    view_button_call_voice = null;
    view_button_video_call.setOnClickListener(null);
    view_button_video_call = null;
    view_back_button.setOnClickListener(null);
    view_back_button = null;
  }
}
