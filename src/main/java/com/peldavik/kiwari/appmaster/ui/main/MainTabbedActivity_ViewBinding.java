/*
 * Butter Knife binding that fills MainTabbedActivity's coordinator, toolbar, app bar and progress
 * fields from its layout, and sets them back to null on unbind.
 */
package com.peldavik.kiwari.appmaster.ui.main;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.peldavik.qisme.appmaster.R;

public class MainTabbedActivity_ViewBinding implements Unbinder {
  private MainTabbedActivity target;

  @UiThread
  public MainTabbedActivity_ViewBinding(MainTabbedActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainTabbedActivity_ViewBinding(MainTabbedActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTabbedActivity target = this.target;
    // Clearing target makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinator = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.progress = null;
  }
}
