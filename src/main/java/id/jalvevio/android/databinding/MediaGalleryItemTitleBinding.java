/*
 * Declares the title variable and the ways to get a binding for media_gallery_item_title, leaving
 * setTitle to the subclass. Every inflate overload ends in inflateInternal, using the default
 * component unless one is passed. bind wraps a view that is already inflated.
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
import id.jalvevio.android.R;

/**
 * Views and variables of media_gallery_item_title. The subclass does the binding.
 */
public abstract class MediaGalleryItemTitleBinding extends ViewDataBinding {
  /**
   * Filled by the subclass setter, which also calls notifyPropertyChanged for it.
   */
  @Bindable
  protected String mTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  protected MediaGalleryItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static MediaGalleryItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaGalleryItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MediaGalleryItemTitleBinding>inflateInternal(inflater, R.layout.media_gallery_item_title, root, attachToRoot, component);
  }

  @NonNull
  public static MediaGalleryItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaGalleryItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the view comes back detached and without parent layout params.
    return ViewDataBinding.<MediaGalleryItemTitleBinding>inflateInternal(inflater, R.layout.media_gallery_item_title, null, false, component);
  }

  public static MediaGalleryItemTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaGalleryItemTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from media_gallery_item_title.
    return (MediaGalleryItemTitleBinding)bind(component, view, R.layout.media_gallery_item_title);
  }
}
