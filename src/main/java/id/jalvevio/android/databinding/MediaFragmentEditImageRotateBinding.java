/*
 * Gives typed access to the media_fragment_edit_image_rotate layout via Android data binding; the
 * layout has no bound views or variables. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking versions. Those call
 * ViewDataBinding.inflateInternal with R.layout.media_fragment_edit_image_rotate. The bind
 * overloads map an already inflated view through the same layout id and cast the result to this
 * type.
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
 * Views and variables of media_fragment_edit_image_rotate. The subclass does the binding.
 */
public abstract class MediaFragmentEditImageRotateBinding extends ViewDataBinding {
  /**
   * The field count is forwarded unchanged and sets how many observable slots the base class keeps
   * for the subclass.
   */
  protected MediaFragmentEditImageRotateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is false, root only provides layout parameters and the caller must add the
   * view.
   */
  @NonNull
  public static MediaFragmentEditImageRotateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaFragmentEditImageRotateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MediaFragmentEditImageRotateBinding>inflateInternal(inflater, R.layout.media_fragment_edit_image_rotate, root, attachToRoot, component);
  }

  @NonNull
  public static MediaFragmentEditImageRotateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the inflated root has no parent layout parameters until it is attached.
   */
  @NonNull
  @Deprecated
  public static MediaFragmentEditImageRotateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MediaFragmentEditImageRotateBinding>inflateInternal(inflater, R.layout.media_fragment_edit_image_rotate, null, false, component);
  }

  public static MediaFragmentEditImageRotateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaFragmentEditImageRotateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from media_fragment_edit_image_rotate; the
    // layout id decides which binding is built.
    return (MediaFragmentEditImageRotateBinding)bind(component, view, R.layout.media_fragment_edit_image_rotate);
  }
}
