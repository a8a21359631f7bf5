/*
 * Exposes the one button of the chat_button_item layout and offers static factories that either
 * inflate that layout or attach to a view already inflated from it. Each factory ends in a data
 * binding library call keyed by R.layout.chat_button_item.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public abstract class ChatButtonItemBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so callers can hold the reference for the
   * binding's lifetime.
   */
  @NonNull
  public final Button button;

  protected ChatButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  @NonNull
  public static ChatButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever default component DataBindingUtil holds, which may be null if none was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout parameters and
    // the inflated view is not added to it.
    return ViewDataBinding.<ChatButtonItemBinding>inflateInternal(inflater, R.layout.chat_button_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChatButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters until a caller
    // adds it somewhere.
    return ViewDataBinding.<ChatButtonItemBinding>inflateInternal(inflater, R.layout.chat_button_item, null, false, component);
  }

  public static ChatButtonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatButtonItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from chat_button_item, since the lookup is keyed by
    // that layout id.
    return (ChatButtonItemBinding)bind(component, view, R.layout.chat_button_item);
  }
}
