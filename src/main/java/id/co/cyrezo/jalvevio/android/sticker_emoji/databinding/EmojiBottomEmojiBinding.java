/*
 * Gives typed access to the emoji_bottom_emoji layout, whose one view with an id is the container
 * frame. Both inflate variants and bind go through the default binding component. The
 * EmojiBottomEmojiBindingImpl subclass supplies the constructor arguments from the inflated views.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.cyrezo.jalvevio.android.sticker_emoji.R;

/**
 * Binding for emoji_bottom_emoji: the container the caller puts its EmojiView into.
 */
public abstract class EmojiBottomEmojiBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the container view is stored as given.
   */
  protected EmojiBottomEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static EmojiBottomEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned view itself.
    return ViewDataBinding.<EmojiBottomEmojiBinding>inflateInternal(inflater, R.layout.emoji_bottom_emoji, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmojiBottomEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no parent layout parameters until the caller
    // adds it somewhere.
    return ViewDataBinding.<EmojiBottomEmojiBinding>inflateInternal(inflater, R.layout.emoji_bottom_emoji, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EmojiBottomEmojiBinding bind(@NonNull View view) {
    // Meant for a view already inflated from emoji_bottom_emoji; the cast assumes the binding
    // found for that layout id is of this type.
    return (EmojiBottomEmojiBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.emoji_bottom_emoji);
  }
}
