/*
 * Attaches OfficialAccountActivity's five view fields and two click handlers to views under a
 * source view, and undoes that in unbind. The one-argument constructor uses the activity window's
 * decor view as the source. The back and search views are also kept here, so unbind can remove
 * their listeners after clearing the activity's fields. Calling unbind twice throws because the
 * target is already null.
 */
package com.peldavik.kiwari.appmaster.ui.official;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.peldavik.qisme.appmaster.R;

public class OfficialAccountActivity_ViewBinding implements Unbinder {
  private OfficialAccountActivity target;

  private View ivBackView;

  private View buttonSearchView;

  @UiThread
  public OfficialAccountActivity_ViewBinding(OfficialAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficialAccountActivity_ViewBinding(final OfficialAccountActivity target, View source) {
    this.target = target;

    View view;
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBackClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The listener forwards to onBackClicked; ButterKnife's debouncing ignores further clicks
    // until the current one has been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_search, "field 'buttonSearch' and method 'newContactClicked'");
    target.buttonSearch = Utils.castView(view, R.id.button_search, "field 'buttonSearch'", ImageView.class);
    buttonSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newContactClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficialAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContacts = null;
    target.ivBack = null;
    target.buttonSearch = null;
    target.toolbar = null;
    target.appbar = null;

    // Clearing the listeners drops the anonymous classes, which hold the final target activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    buttonSearchView.setOnClickListener(null);
    buttonSearchView = null;
  }
}
