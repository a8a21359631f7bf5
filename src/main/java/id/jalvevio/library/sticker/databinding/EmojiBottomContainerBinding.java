/*
 * Provides the typed binding for emoji_bottom_container. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that one layout id; the non-deprecated overloads
 * only add DataBindingUtil's default component. A concrete subclass calls the constructor once the
 * views are mapped. The layout exposes no view fields, so callers reach the frame through getRoot.
 */
package id.jalvevio.library.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.library.sticker.R;

/**
 * Binding for emoji_bottom_container, the frame the picker's pages go into.
 */
public abstract class EmojiBottomContainerBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the subclass tracks; for this layout it is 0.
   */
  protected EmojiBottomContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmojiBottomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies the inflated view's layout params, and the view is also added to
    // root when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmojiBottomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmojiBottomContainerBinding>inflateInternal(inflater, R.layout.emoji_bottom_container, root, attachToRoot, component);
  }

  @NonNull
  public static EmojiBottomContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmojiBottomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view stays unattached and its XML layout params are not applied.
    return ViewDataBinding.<EmojiBottomContainerBinding>inflateInternal(inflater, R.layout.emoji_bottom_container, null, false, component);
  }

  public static EmojiBottomContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmojiBottomContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EmojiBottomContainerBinding)bind(component, view, R.layout.emoji_bottom_container);
  }
}
