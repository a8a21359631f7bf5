/*
 * Declares the views of the story preview layout: an app bar and toolbar, a PhotoView for the
 * image and a floating send button. No variables are bound, so callers load the image and handle
 * the button through these fields. The static inflate and bind methods create the concrete binding
 * for R.layout.activity_preview_story through the data binding library.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import id.jalvevio.android.R;

public abstract class ActivityPreviewStoryBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton fabSend;

  @NonNull
  public final PhotoView imgPreview;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Views arrive from the subclass in this parameter order after being looked up in the inflated
   * layout.
   */
  protected ActivityPreviewStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FloatingActionButton fabSend, PhotoView imgPreview,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.fabSend = fabSend;
    this.imgPreview = imgPreview;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the view is added to root.
   */
  @NonNull
  public static ActivityPreviewStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewStoryBinding>inflateInternal(inflater, R.layout.activity_preview_story, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root view itself.
   */
  @NonNull
  public static ActivityPreviewStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewStoryBinding>inflateInternal(inflater, R.layout.activity_preview_story, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout rather than inflating a new one.
   */
  public static ActivityPreviewStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewStoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPreviewStoryBinding)bind(component, view, R.layout.activity_preview_story);
  }
}
