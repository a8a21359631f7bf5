/*
 * Binding base for media_fragment_edit_image_fliter, whose layout exposes no child views and
 * declares no variables. Callers obtain a binding through the static inflate or bind methods.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(), and the others hand the
 * layout id to the data-binding library, which returns the concrete subclass.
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
 * Views and variables of media_fragment_edit_image_fliter. The subclass does the binding.
 */
public abstract class MediaFragmentEditImageFliterBinding extends ViewDataBinding {
  /**
   * Only the base-class arguments are taken, because the layout names no views for binding.
   */
  protected MediaFragmentEditImageFliterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MediaFragmentEditImageFliterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. False uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaFragmentEditImageFliterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MediaFragmentEditImageFliterBinding>inflateInternal(inflater, R.layout.media_fragment_edit_image_fliter, root, attachToRoot, component);
  }

  @NonNull
  public static MediaFragmentEditImageFliterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaFragmentEditImageFliterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and must be added
    // by the caller.
    return ViewDataBinding.<MediaFragmentEditImageFliterBinding>inflateInternal(inflater, R.layout.media_fragment_edit_image_fliter, null, false, component);
  }

  public static MediaFragmentEditImageFliterBinding bind(@NonNull View view) {
    // Attaches to a view that was inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaFragmentEditImageFliterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id above matching the view's layout.
    return (MediaFragmentEditImageFliterBinding)bind(component, view, R.layout.media_fragment_edit_image_fliter);
  }
}
