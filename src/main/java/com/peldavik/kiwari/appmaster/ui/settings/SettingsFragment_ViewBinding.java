/*
 * Binds the settings fragment's views. The constructor looks up each required view in the given
 * root view, stores typed references in the fragment's fields, and attaches debounced click
 * listeners that call the fragment's handler methods. Each view that gets a listener is also kept
 * in one of this object's own fields, so unbind can detach the listener later. unbind is meant to
 * run once after construction: it nulls the fragment's view fields, removes every listener and
 * drops the references, and a second call throws IllegalStateException.
 */
package com.peldavik.kiwari.appmaster.ui.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavik.qisme.appmaster.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It is set to null by unbind, which is how a repeated
   * unbind call is detected.
   */
  private SettingsFragment target;

  /**
   * Each view field below holds a view that received a click listener, so unbind can clear that
   * listener without looking the view up again.
   */
  private View view2131493871;

  private View view2131493072;

  private View view2131493897;

  private View view2131493875;

  private View view2131493416;

  private View view2131493874;

  private View view2131493921;

  private View view2131493409;

  private View view2131493914;

  private View view2131493686;

  /**
   * Must run on the UI thread. Butter Knife's findRequiredView throws when the id is absent from
   * the source view, and the quoted description names the field or method in that error message.
   */
  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    // One lookup serves both the field and the click handler. The view is cast to TextView for the
    // fragment's field, and the uncast reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_invite_a_friend, "field 'tvInviteFriend' and method 'inviteFriend'");
    target.tvInviteFriend = Utils.castView(view, R.id.tv_invite_a_friend, "field 'tvInviteFriend'", TextView.class);
    view2131493897 = view;
    // Butter Knife's DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double
    // tap reaches inviteFriend only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteFriend();
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'startPhotoViewer'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    view2131493416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startPhotoViewer();
      }
    });
    target.scNotification = Utils.findRequiredViewAsType(source, R.id.sc_notification, "field 'scNotification'", SwitchCompat.class);
    target.scAutostart = Utils.findRequiredViewAsType(source, R.id.sc_autostart, "field 'scAutostart'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'openAbout'");
    target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", TextView.class);
    view2131493871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAbout();
      }
    });
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_blocked_user_list, "field 'tvBlockedUserList' and method 'onBlockedUserListClicked'");
    target.tvBlockedUserList = Utils.castView(view, R.id.tv_blocked_user_list, "field 'tvBlockedUserList'", TextView.class);
    view2131493874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlockedUserListClicked();
      }
    });
    target.linearLayoutBlockedUserList = Utils.findRequiredViewAsType(source, R.id.ll_block_user_list, "field 'linearLayoutBlockedUserList'", LinearLayout.class);
    target.linearLayoutAutoStart = Utils.findRequiredViewAsType(source, R.id.ll_autostart, "field 'linearLayoutAutoStart'", LinearLayout.class);
    // From here on, views are bound only for their clicks. The fragment has no field for them, so
    // this object's field is the only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_profile, "method 'onProfileClicked'");
    view2131493072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_term, "method 'openTermsAndConditions'");
    view2131493921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTermsAndConditions();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bug_report, "method 'openReport'");
    view2131493875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_input_photo, "method 'inputPhoto'");
    view2131493409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ringtone, "method 'chooseRingtone'");
    view2131493914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseRingtone();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign_out, "method 'signOut'");
    view2131493686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signOut();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // Clearing this.target before anything else makes a second call fail fast instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsername = null;
    target.tvInviteFriend = null;
    target.tvPhone = null;
    target.ivPhoto = null;
    target.scNotification = null;
    target.scAutostart = null;
    target.tvAbout = null;
    target.coordinatorLayout = null;
    target.tvBlockedUserList = null;
    target.linearLayoutBlockedUserList = null;
    target.linearLayoutAutoStart = null;

    // Each anonymous listener captures the fragment. Removing the listeners before dropping the
    // view references stops the views from keeping the fragment reachable.
    view2131493897.setOnClickListener(null);
    view2131493897 = null;
    view2131493416.setOnClickListener(null);
    view2131493416 = null;
    view2131493871.setOnClickListener(null);
    view2131493871 = null;
    view2131493874.setOnClickListener(null);
    view2131493874 = null;
    view2131493072.setOnClickListener(null);
    view2131493072 = null;
    view2131493921.setOnClickListener(null);
    view2131493921 = null;
    view2131493875.setOnClickListener(null);
    view2131493875 = null;
    view2131493409.setOnClickListener(null);
    view2131493409 = null;
    view2131493914.setOnClickListener(null);
    view2131493914 = null;
    view2131493686.setOnClickListener(null);
    view2131493686 = null;
  }
}
