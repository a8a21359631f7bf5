/*
 * Binding base for media_fragment_edit_image_add_text. The layout names no child views and
 * declares no variables, so the class holds nothing beyond what ViewDataBinding provides. The
 * static methods either inflate the layout or attach to an existing view, filling in
 * DataBindingUtil.getDefaultComponent() where no component is given. The layout id is then handed
 * to the data-binding library, which builds the concrete subclass.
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
 * Views and variables of media_fragment_edit_image_add_text. The subclass does the binding.
 */
public abstract class MediaFragmentEditImageAddTextBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, since the layout exposes none to callers.
   */
  protected MediaFragmentEditImageAddTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MediaFragmentEditImageAddTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only sized by its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaFragmentEditImageAddTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MediaFragmentEditImageAddTextBinding>inflateInternal(inflater, R.layout.media_fragment_edit_image_add_text, root, attachToRoot, component);
  }

  @NonNull
  public static MediaFragmentEditImageAddTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaFragmentEditImageAddTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the returned root stays detached until the caller adds it.
    return ViewDataBinding.<MediaFragmentEditImageAddTextBinding>inflateInternal(inflater, R.layout.media_fragment_edit_image_add_text, null, false, component);
  }

  public static MediaFragmentEditImageAddTextBinding bind(@NonNull View view) {
    // Reuses a view inflated elsewhere instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaFragmentEditImageAddTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id above is this layout's.
    return (MediaFragmentEditImageAddTextBinding)bind(component, view, R.layout.media_fragment_edit_image_add_text);
  }
}
