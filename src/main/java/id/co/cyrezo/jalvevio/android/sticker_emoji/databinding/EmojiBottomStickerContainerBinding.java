/*
 * Gives typed access to emoji_bottom_sticker_container. The layout has no views with ids, so the
 * binding exposes only its root view. Both inflate variants and bind go through the default
 * component, and EmojiBottomStickerContainerBindingImpl maps the root frame.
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
 * Binding for emoji_bottom_sticker_container; the layout has no views with ids.
 */
public abstract class EmojiBottomStickerContainerBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed straight to ViewDataBinding; there are no view fields to store.
   */
  protected EmojiBottomStickerContainerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmojiBottomStickerContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view itself.
    return ViewDataBinding.<EmojiBottomStickerContainerBinding>inflateInternal(inflater, R.layout.emoji_bottom_sticker_container, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmojiBottomStickerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the returned root.
    return ViewDataBinding.<EmojiBottomStickerContainerBinding>inflateInternal(inflater, R.layout.emoji_bottom_sticker_container, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EmojiBottomStickerContainerBinding bind(@NonNull View view) {
    // Meant for a view already inflated from emoji_bottom_sticker_container; the cast assumes the
    // binding found for that layout id is of this type.
    return (EmojiBottomStickerContainerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.emoji_bottom_sticker_container);
  }
}
