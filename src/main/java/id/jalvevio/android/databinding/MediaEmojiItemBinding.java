/*
 * Declares the one named view of media_emoji_item, a TextView, and the static methods that inflate
 * the layout or attach to a view already inflated from it. Each overload without a component
 * argument fills in DataBindingUtil.getDefaultComponent() and delegates to the overload that takes
 * one. That overload passes the layout id to the data-binding library, which builds the concrete
 * binding.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import id.jalvevio.android.R;

/**
 * Views and variables of media_emoji_item. The subclass does the binding.
 */
public abstract class MediaEmojiItemBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor from the slot mapBindings found, so it always refers to
   * the same view for the life of the binding.
   */
  @NonNull
  public final TextView emojiItem;

  protected MediaEmojiItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emojiItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiItem = emojiItem;
  }

  @NonNull
  public static MediaEmojiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaEmojiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MediaEmojiItemBinding>inflateInternal(inflater, R.layout.media_emoji_item, root, attachToRoot, component);
  }

  @NonNull
  public static MediaEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaEmojiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view is left detached and the root
    // element's layout parameters have no parent to resolve against.
    return ViewDataBinding.<MediaEmojiItemBinding>inflateInternal(inflater, R.layout.media_emoji_item, null, false, component);
  }

  public static MediaEmojiItemBinding bind(@NonNull View view) {
    // Attaches to a view inflated elsewhere instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaEmojiItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id above matching the view's layout, so the returned binding
    // is of this type.
    return (MediaEmojiItemBinding)bind(component, view, R.layout.media_emoji_item);
  }
}
