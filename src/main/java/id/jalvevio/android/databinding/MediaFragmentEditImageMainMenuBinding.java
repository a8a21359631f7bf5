/*
 * Gives typed access to the media_fragment_edit_image_main_menu layout through Android data
 * binding; it exposes no views and no variables. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those hand the layout id
 * to ViewDataBinding.inflateInternal. Both bind overloads take the same route for a view that
 * already exists. Every path returns the binding made for this layout, cast to this type.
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
 * Views and variables of media_fragment_edit_image_main_menu. The subclass does the binding.
 */
public abstract class MediaFragmentEditImageMainMenuBinding extends ViewDataBinding {
  /**
   * The local field count goes straight to ViewDataBinding and sets how many observable slots the
   * subclass tracks.
   */
  protected MediaFragmentEditImageMainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the caller adds the
   * returned root itself.
   */
  @NonNull
  public static MediaFragmentEditImageMainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaFragmentEditImageMainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MediaFragmentEditImageMainMenuBinding>inflateInternal(inflater, R.layout.media_fragment_edit_image_main_menu, root, attachToRoot, component);
  }

  @NonNull
  public static MediaFragmentEditImageMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent and attachToRoot false, the root view gets no layout parameters until someone
   * adds it to a container.
   */
  @NonNull
  @Deprecated
  public static MediaFragmentEditImageMainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MediaFragmentEditImageMainMenuBinding>inflateInternal(inflater, R.layout.media_fragment_edit_image_main_menu, null, false, component);
  }

  public static MediaFragmentEditImageMainMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaFragmentEditImageMainMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's root was inflated from media_fragment_edit_image_main_menu,
    // because the layout id passed to bind selects the binding class.
    return (MediaFragmentEditImageMainMenuBinding)bind(component, view, R.layout.media_fragment_edit_image_main_menu);
  }
}
