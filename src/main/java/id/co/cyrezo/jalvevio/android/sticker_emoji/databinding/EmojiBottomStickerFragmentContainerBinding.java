/*
 * Gives a binding for layout emoji_bottom_sticker_fragment_container, made either by inflating the
 * layout or by binding a view that already holds it; it exposes no view fields. Each factory hands
 * the layout id and the default binding component to ViewDataBinding, which creates the concrete
 * subclass.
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
 * Binding for emoji_bottom_sticker_fragment_container; the layout has no views with ids.
 */
public abstract class EmojiBottomStickerFragmentContainerBinding extends ViewDataBinding {
  protected EmojiBottomStickerFragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmojiBottomStickerFragmentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the returned root is
    // not added to it.
    return ViewDataBinding.<EmojiBottomStickerFragmentContainerBinding>inflateInternal(inflater, R.layout.emoji_bottom_sticker_fragment_container, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmojiBottomStickerFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EmojiBottomStickerFragmentContainerBinding>inflateInternal(inflater, R.layout.emoji_bottom_sticker_fragment_container, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static EmojiBottomStickerFragmentContainerBinding bind(@NonNull View view) {
    return (EmojiBottomStickerFragmentContainerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.emoji_bottom_sticker_fragment_container);
  }
}
