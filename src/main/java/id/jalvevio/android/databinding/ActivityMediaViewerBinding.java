/*
 * Declares the typed view holder for the activity_media_viewer layout, with direct fields for the
 * app bar, a LinearLayout, a CustomViewPager, the root ConstraintLayout and the toolbar. Five
 * bindable values (caption, name, media, showNavigation, timestamp) live in protected fields whose
 * setters are abstract, so the concrete subclass decides which of them refresh views. The inflate
 * and bind overloads mirror each other: those without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate, and every one resolves to
 * R.layout.activity_media_viewer.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import id.jalvevio.android.R;
import id.jalvevio.android.utils.CustomViewPager;
import id.jalvevio.domain.models.media.FileManagerResponse;

public abstract class ActivityMediaViewerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CustomViewPager pager;

  /**
   * This ConstraintLayout field is separate from the _root view handed to the superclass; the
   * subclass fills it from slot 0 of its bindings array.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialToolbar toolbar;

  @Bindable
  protected String mCaption;

  @Bindable
  protected String mName;

  /**
   * getMedia hands back the stored reference itself, so a caller sees later changes made to that
   * object.
   */
  @Bindable
  protected FileManagerResponse.FileManager mMedia;

  @Bindable
  protected Boolean mShowNavigation;

  /**
   * Boxed Long, so null is possible and distinct from any timestamp value.
   */
  @Bindable
  protected Long mTimestamp;

  protected ActivityMediaViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout linearLayout, CustomViewPager pager, ConstraintLayout root,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.linearLayout = linearLayout;
    this.pager = pager;
    this.root = root;
    this.toolbar = toolbar;
  }

  @Nullable
  public String getName() {
    return mName;
  }

  @Nullable
  public FileManagerResponse.FileManager getMedia() {
    return mMedia;
  }

  @Nullable
  public Boolean getShowNavigation() {
    return mShowNavigation;
  }

  @Nullable
  public String getCaption() {
    return mCaption;
  }

  @Nullable
  public Long getTimestamp() {
    return mTimestamp;
  }

  @NonNull
  public static ActivityMediaViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMediaViewerBinding>inflateInternal(inflater, R.layout.activity_media_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMediaViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMediaViewerBinding>inflateInternal(inflater, R.layout.activity_media_viewer, null, false, component);
  }

  public static ActivityMediaViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMediaViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_media_viewer.
    return (ActivityMediaViewerBinding)bind(component, view, R.layout.activity_media_viewer);
  }

  public abstract void setCaption(@Nullable String caption);

  public abstract void setTimestamp(@Nullable Long timestamp);

  public abstract void setName(@Nullable String name);

  /**
   * In the subclass this setter only stores the reference, unlike the other four.
   */
  public abstract void setMedia(@Nullable FileManagerResponse.FileManager media);

  public abstract void setShowNavigation(@Nullable Boolean showNavigation);
}
