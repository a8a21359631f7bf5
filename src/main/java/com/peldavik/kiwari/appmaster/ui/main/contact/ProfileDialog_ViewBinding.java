/*
 * Connects ProfileDialog to its inflated layout. The constructor assigns the photo and name views
 * and attaches debouncing click listeners to the profile and home rows, calling goToProfile and
 * goToHome. unbind reverses this, and a second call fails.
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

public class ProfileDialog_ViewBinding implements Unbinder {
  private ProfileDialog target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view2131493453;
  private View view2131493447;

  @UiThread
  public ProfileDialog_ViewBinding(final ProfileDialog target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup fails with an exception naming the field or method when the layout
    // lacks that id.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_profile, "method 'goToProfile'");
    view2131493453 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot open the profile
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_home, "method 'goToHome'");
    view2131493447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileDialog target = this.target;
    // Clearing target first makes a repeated unbind fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvName = null;

    // Removing the listeners drops their references to the dialog.
    view2131493453.setOnClickListener(null);
    view2131493453 = null;
    view2131493447.setOnClickListener(null);
    view2131493447 = null;
  }
}
