/*
 * Looks up each required view of ProfileChannelActivity by id under a source view, casts it and
 * stores it in the activity's fields. It then attaches debounced click listeners that forward taps
 * on the photo, the two invite texts, the leave layout, the copy icon and the share icon to
 * activity methods. The clickable views are also kept in this object's own fields so unbind can
 * detach their listeners. unbind reverses the constructor and may run only once per binding.
 */
package com.peldavik.kiwari.appmaster.ui.profilechannel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavik.qisme.appmaster.R;

public class ProfileChannelActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind clears it; a null target is how a repeated unbind is detected.
   */
  private ProfileChannelActivity target;

  /**
   * The view7f fields keep only the views that got listeners, so unbind can call
   * setOnClickListener(null) on them.
   */
  private View view7f09013a;

  private View view7f090428;

  private View view7f090431;

  private View view7f0900e9;

  private View view7f09030e;

  private View view7f0902b6;

  @UiThread
  public ProfileChannelActivity_ViewBinding(ProfileChannelActivity target) {
    // Searches the window's decor view, so setContentView must already have run and every id below
    // must exist somewhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileChannelActivity_ViewBinding(final ProfileChannelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from the description string when the id is
    // absent, so a layout without iv_photo breaks binding here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'fullViewAvatar'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    view7f09013a = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // quick double tap calls fullViewAvatar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fullViewAvatar();
      }
    });
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tv_subscribers = Utils.findRequiredViewAsType(source, R.id.tv_subscribers, "field 'tv_subscribers'", TextView.class);
    target.scNotification = Utils.findRequiredViewAsType(source, R.id.sc_notification, "field 'scNotification'", SwitchCompat.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.txtValueDesc = Utils.findRequiredViewAsType(source, R.id.txt_value_desc, "field 'txtValueDesc'", TextView.class);
    target.rlDescription = Utils.findRequiredViewAsType(source, R.id.rl_description, "field 'rlDescription'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_inviteLink, "field 'txtInviteLink' and method 'onTxtInviteLinkClickedInvite'");
    target.txtInviteLink = Utils.castView(view, R.id.txt_inviteLink, "field 'txtInviteLink'", TextView.class);
    view7f090431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtInviteLinkClickedInvite();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_value_invite_link, "field 'txtValueInviteLink' and method 'onTxtValueInviteLinkClicked'");
    target.txtValueInviteLink = Utils.castView(view, R.id.txt_value_invite_link, "field 'txtValueInviteLink'", TextView.class);
    view7f090428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtValueInviteLinkClicked();
      }
    });
    target.rlInvite = Utils.findRequiredViewAsType(source, R.id.rl_invite, "field 'rlInvite'", RelativeLayout.class);
    target.memberContainer = Utils.findRequiredViewAsType(source, R.id.member_container, "field 'memberContainer'", LinearLayout.class);
    // The click target for leaving is the LinearLayout button_leave_channel; btn_leave_channel
    // below is bound as a field only and gets no listener.
    view = Utils.findRequiredView(source, R.id.button_leave_channel, "field 'buttonLeaveChannel' and method 'onViewClicked'");
    target.buttonLeaveChannel = Utils.castView(view, R.id.button_leave_channel, "field 'buttonLeaveChannel'", LinearLayout.class);
    view7f0900e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.btnLeaveChannel = Utils.findRequiredViewAsType(source, R.id.btn_leave_channel, "field 'btnLeaveChannel'", Button.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CoordinatorLayout.class);
    // iv_copy and iv_share are bound for their click handlers only, with no activity field, so
    // only this object refers to them.
    view = Utils.findRequiredView(source, R.id.iv_copy, "method 'copyInviteLink'");
    view7f09030e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyInviteLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'shareInviteLink'");
    view7f0902b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareInviteLink();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileChannelActivity target = this.target;
    // A repeated unbind finds target null and throws, since the fields below are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvUsername = null;
    target.tv_subscribers = null;
    target.scNotification = null;
    target.txtDesc = null;
    target.txtValueDesc = null;
    target.rlDescription = null;
    target.txtInviteLink = null;
    target.txtValueInviteLink = null;
    target.rlInvite = null;
    target.memberContainer = null;
    target.buttonLeaveChannel = null;
    target.btnLeaveChannel = null;
    target.root = null;

    // Each listener is cleared before its field is dropped, because the anonymous listeners
    // capture the activity and would keep it reachable from the views.
    view7f09013a.setOnClickListener(null);
    view7f09013a = null;
    view7f090431.setOnClickListener(null);
    view7f090431 = null;
    view7f090428.setOnClickListener(null);
    view7f090428 = null;
    view7f0900e9.setOnClickListener(null);
    view7f0900e9 = null;
    view7f09030e.setOnClickListener(null);
    view7f09030e = null;
    view7f0902b6.setOnClickListener(null);
    view7f0902b6 = null;
  }
}
