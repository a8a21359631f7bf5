/*
 * Exposes the failure box and its retry view from the emoji_failed_load layout, and the static
 * ways to obtain them. The component-free inflate and bind overloads look up DataBindingUtil's
 * default component. They then forward to the deprecated overloads, which pass the layout id to
 * inflateInternal or bind. The subclass finds box and retry in the view tree and hands them to the
 * protected constructor, which stores them in final fields.
 */
package id.jalvevio.library.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.library.sticker.R;

/**
 * Binding for emoji_failed_load: the failure box and its retry button.
 */
public abstract class EmojiFailedLoadBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout box;

  @NonNull
  public final TextView retry;

  /**
   * box and retry come from slots 1 and 2 of the subclass's mapped array. The root itself, slot 0,
   * is not exposed as a field.
   */
  protected EmojiFailedLoadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout box, TextView retry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.box = box;
    this.retry = retry;
  }

  @NonNull
  public static EmojiFailedLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmojiFailedLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root ignores attachToRoot and drops the root element's XML layout params.
    return ViewDataBinding.<EmojiFailedLoadBinding>inflateInternal(inflater, R.layout.emoji_failed_load, root, attachToRoot, component);
  }

  @NonNull
  public static EmojiFailedLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmojiFailedLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned view has no parent until the caller adds it.
    return ViewDataBinding.<EmojiFailedLoadBinding>inflateInternal(inflater, R.layout.emoji_failed_load, null, false, component);
  }

  /**
   * Uses the default component, which is null unless the app has registered one.
   */
  public static EmojiFailedLoadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmojiFailedLoadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only the root of an inflated emoji_failed_load gives this type. Any
    // other layout makes the cast throw.
    return (EmojiFailedLoadBinding)bind(component, view, R.layout.emoji_failed_load);
  }
}
