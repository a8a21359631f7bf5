/*
 * Abstract binding for the activity_main_tabbed layout. It holds the app bar, coordinator,
 * progress bar and toolbar views, plus the ready variable, whose setter subclasses implement.
 * inflate builds the view tree and its binding in one step through the data-binding runtime, while
 * bind attaches a binding to a view that is already inflated. Both use the default binding
 * component.
 */
package com.peldavik.qisme.appmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.peldavik.qisme.appmaster.R;

/**
 * Base for activity_main_tabbed, with four views and one variable, ready.
 */
public abstract class ActivityMainTabbedBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Last value given to setReady; null is displayed the same as false.
   */
  @Bindable
  protected Boolean mReady;

  /**
   * The four views arrive already resolved, so the fields are final and assigned only here.
   */
  protected ActivityMainTabbedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout coordinator, ProgressBar progress, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinator = coordinator;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  /**
   * ActivityMainTabbedBindingImpl implements this by storing mReady, setting its dirty bit and
   * requesting a rebind.
   */
  public abstract void setReady(@Nullable Boolean ready);

  @Nullable
  public Boolean getReady() {
    // This returns null until setReady is called, since mReady starts with no value.
    return mReady;
  }

  @NonNull
  public static ActivityMainTabbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters and the
    // views are not added to it.
    return ViewDataBinding.<ActivityMainTabbedBinding>inflateInternal(inflater, R.layout.activity_main_tabbed, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainTabbedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null root and no attach, the new tree has no parent, and the caller must add it, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  /**
   * Works only on a view inflated from activity_main_tabbed.
   */
  public static ActivityMainTabbedBinding bind(@NonNull View view) {
    // The layout id tells the runtime which layout the view came from, and the result is cast to
    // this binding type.
    return (ActivityMainTabbedBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main_tabbed);
  }
}
