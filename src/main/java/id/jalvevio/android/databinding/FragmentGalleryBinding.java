/*
 * Exposes the tab strip and pager of the fragment_gallery layout and its hideTab variable, and
 * offers static inflate and bind entry points that all reach ViewDataBinding with that layout id.
 * FragmentGalleryBindingImpl receives the views through the protected constructor and implements
 * setHideTab. Callers get an instance from these factories, never by constructing one.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import id.jalvevio.android.R;

/**
 * Views and variables of fragment_gallery. The subclass does the binding.
 */
public abstract class FragmentGalleryBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager vpGallery;

  /**
   * Written only by the subclass setter; it may be null, and getHideTab hands it back unchanged.
   */
  @Bindable
  protected Boolean mHideTab;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track;
   * FragmentGalleryBindingImpl passes 0 because it watches none.
   */
  protected FragmentGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabs, ViewPager vpGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.vpGallery = vpGallery;
  }

  public abstract void setHideTab(@Nullable Boolean HideTab);

  @Nullable
  public Boolean getHideTab() {
    return mHideTab;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; only with attachToRoot true is the inflated tree also added to
    // it.
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is not attached and the caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, null, false, component);
  }

  public static FragmentGalleryBinding bind(@NonNull View view) {
    // Wraps a view of this layout that is already inflated instead of building a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGalleryBinding)bind(component, view, R.layout.fragment_gallery);
  }
}
