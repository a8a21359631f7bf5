/*
 * Holds typed references to the file manager screen's views and builds the binding, either by
 * inflating R.layout.activity_file_manager or by attaching to a view already inflated from it. The
 * inflate and bind overloads without a component fill in DataBindingUtil's default component. They
 * then forward to the versions that call into ViewDataBinding.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import id.jalvevio.android.R;

public abstract class ActivityFileManagerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * view11 is kept as a plain View, so no widget-specific calls are available on it.
   */
  @NonNull
  public final View view11;

  @NonNull
  public final ViewPager vpMedia;

  /**
   * Stores the views the subclass located. _localFieldCount is passed through to set how many
   * observable slots the base class keeps.
   */
  protected ActivityFileManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TabLayout tabs, MaterialToolbar toolbar, View view11, ViewPager vpMedia) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.view11 = view11;
    this.vpMedia = vpMedia;
  }

  @NonNull
  public static ActivityFileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for this layout. When attachToRoot is false, the inflated view is not
    // added to root.
    return ViewDataBinding.<ActivityFileManagerBinding>inflateInternal(inflater, R.layout.activity_file_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFileManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivityFileManagerBinding>inflateInternal(inflater, R.layout.activity_file_manager, null, false, component);
  }

  public static ActivityFileManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFileManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base lookup builds the binding that belongs to this layout,
    // which the cast then narrows.
    return (ActivityFileManagerBinding)bind(component, view, R.layout.activity_file_manager);
  }
}
