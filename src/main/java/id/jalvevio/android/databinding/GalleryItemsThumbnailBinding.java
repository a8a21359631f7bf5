/*
 * Turns the gallery_items_thumbnail layout into a binding with two ImageViews, the main image and
 * a remove control, plus a String variable named type. Every inflate and bind overload ends in
 * ViewDataBinding with the fixed layout id, and the shorter ones add the default component. The
 * concrete binding records type and flags a rebind but writes nothing into the views, so callers
 * drive both images themselves.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import id.jalvevio.android.R;

/**
 * Views and variables of gallery_items_thumbnail. The subclass does the binding.
 */
public abstract class GalleryItemsThumbnailBinding extends ViewDataBinding {
  /**
   * Only callers write to this view; no binding expression targets it.
   */
  @NonNull
  public final ImageView imgView;

  /**
   * The binding sets no handler here, so callers attach any click handling.
   */
  @NonNull
  public final ImageView removeMedia;

  /**
   * Last value given to setType, null until set, and read back through getType.
   */
  @Bindable
  protected String mType;

  protected GalleryItemsThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgView, ImageView removeMedia) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgView = imgView;
    this.removeMedia = removeMedia;
  }

  public abstract void setType(@Nullable String Type);

  @Nullable
  public String getType() {
    return mType;
  }

  @NonNull
  public static GalleryItemsThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryItemsThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding.
    return ViewDataBinding.<GalleryItemsThumbnailBinding>inflateInternal(inflater, R.layout.gallery_items_thumbnail, root, attachToRoot, component);
  }

  @NonNull
  public static GalleryItemsThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryItemsThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated without a parent and left detached.
    return ViewDataBinding.<GalleryItemsThumbnailBinding>inflateInternal(inflater, R.layout.gallery_items_thumbnail, null, false, component);
  }

  public static GalleryItemsThumbnailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GalleryItemsThumbnailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a gallery_items_thumbnail inflation.
    return (GalleryItemsThumbnailBinding)bind(component, view, R.layout.gallery_items_thumbnail);
  }
}
