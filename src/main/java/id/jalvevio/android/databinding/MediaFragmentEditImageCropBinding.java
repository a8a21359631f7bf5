/*
 * Binding base for media_fragment_edit_image_crop, which exposes no child views and declares no
 * variables. Its static methods are the entry points for callers: the inflate methods create the
 * layout and bind reuses an inflated view. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), and the rest pass the layout id to the data-binding
 * library to obtain the concrete subclass.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import id.jalvevio.android.R;

/**
 * Views and variables of media_fragment_edit_image_crop. The subclass does the binding.
 */
public abstract class MediaFragmentEditImageCropBinding extends ViewDataBinding {
  /**
   * No view fields are passed because the layout gives none an id for binding.
   */
  protected MediaFragmentEditImageCropBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MediaFragmentEditImageCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root is used only to produce the layout parameters of the new
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaFragmentEditImageCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MediaFragmentEditImageCropBinding>inflateInternal(inflater, R.layout.media_fragment_edit_image_crop, root, attachToRoot, component);
  }

  @NonNull
  public static MediaFragmentEditImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaFragmentEditImageCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<MediaFragmentEditImageCropBinding>inflateInternal(inflater, R.layout.media_fragment_edit_image_crop, null, false, component);
  }

  public static MediaFragmentEditImageCropBinding bind(@NonNull View view) {
    // Binds an already inflated view rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaFragmentEditImageCropBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the layout id identifies this binding's layout.
    return (MediaFragmentEditImageCropBinding)bind(component, view, R.layout.media_fragment_edit_image_crop);
  }
}
