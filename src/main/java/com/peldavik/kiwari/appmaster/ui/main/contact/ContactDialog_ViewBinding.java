/*
 * Connects ContactDialog to its layout. It finds the photo, name and four action views, assigns
 * the photo and name to the dialog's fields, and forwards clicks to fullViewAvatar, goToChat,
 * goToCall, goToVideo and goToContactProfile. The clicked views are kept so that unbind can remove
 * their listeners. Calling unbind a second time throws IllegalStateException.
 */
package com.peldavik.kiwari.appmaster.ui.main.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavik.qisme.appmaster.R;

public class ContactDialog_ViewBinding implements Unbinder {
  private ContactDialog target;

  private View photoView;
  private View chatView;
  private View callView;
  private View videoView;
  private View profileView;

  @UiThread
  public ContactDialog_ViewBinding(ContactDialog target, View source) {
    this.target = target;
    View view;
    // The photo view is used twice: once as the ivPhoto field and once as the click source for
    // fullViewAvatar. If the id is missing from the layout, the lookup fails with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'fullViewAvatar'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    photoView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so each forwarding
    // listener fires once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fullViewAvatar();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_chat, "method 'goToChat'");
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_call, "method 'goToCall'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_video, "method 'goToVideo'");
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_profile, "method 'goToContactProfile'");
    profileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToContactProfile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactDialog target = this.target;
    // The null target marks a binding that has already been cleared, which makes a second unbind
    // throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvName = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into the dialog.
    photoView.setOnClickListener(null);
    photoView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    callView.setOnClickListener(null);
    callView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    profileView.setOnClickListener(null);
    profileView = null;
  }
}
