/*
 * Wraps the emoji_loader layout, which exposes no views, and offers the static ways to obtain its
 * binding. The component-free inflate and bind overloads fetch DataBindingUtil's default
 * component. They then forward to the deprecated overloads, which pass the layout id to
 * inflateInternal or bind. The trending binding holds one of these as loadingBox and drives its
 * rebinds and lifecycle owner.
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
 * Binding for emoji_loader. It exposes no views, so the content is
 * reachable only through getRoot().
 */
public abstract class EmojiLoaderBinding extends ViewDataBinding {
  /**
   * Only the root and the local field count reach the base class, as there are no view fields to
   * set.
   */
  protected EmojiLoaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmojiLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmojiLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root ignores attachToRoot and drops the root element's XML layout params.
    return ViewDataBinding.<EmojiLoaderBinding>inflateInternal(inflater, R.layout.emoji_loader, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, using the default component. The caller attaches the returned root.
   */
  @NonNull
  public static EmojiLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmojiLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned view has no parent until the caller adds it.
    return ViewDataBinding.<EmojiLoaderBinding>inflateInternal(inflater, R.layout.emoji_loader, null, false, component);
  }

  /**
   * Uses the default component, which is null unless the app has registered one.
   */
  public static EmojiLoaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmojiLoaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only the root of an inflated emoji_loader gives this type. Any
    // other layout makes the cast throw.
    return (EmojiLoaderBinding)bind(component, view, R.layout.emoji_loader);
  }
}
