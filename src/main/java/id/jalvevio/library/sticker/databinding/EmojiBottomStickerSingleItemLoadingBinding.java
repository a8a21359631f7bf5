/*
 * Binds the emoji_bottom_sticker_single_item_loading layout, which exposes no views of its own. It
 * only inflates the layout through the inflate overloads or wraps an existing root with bind, both
 * resolving to the concrete binding for that layout id. Callers use it to obtain the layout's root
 * view as a placeholder item.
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

public abstract class EmojiBottomStickerSingleItemLoadingBinding extends ViewDataBinding {
  /**
   * Takes no views; everything is forwarded to the base constructor.
   */
  protected EmojiBottomStickerSingleItemLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmojiBottomStickerSingleItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true the view is added to root;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmojiBottomStickerSingleItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmojiBottomStickerSingleItemLoadingBinding>inflateInternal(inflater, R.layout.emoji_bottom_sticker_single_item_loading, root, attachToRoot, component);
  }

  @NonNull
  public static EmojiBottomStickerSingleItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmojiBottomStickerSingleItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<EmojiBottomStickerSingleItemLoadingBinding>inflateInternal(inflater, R.layout.emoji_bottom_sticker_single_item_loading, null, false, component);
  }

  public static EmojiBottomStickerSingleItemLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmojiBottomStickerSingleItemLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for the layout id and casts it; the view is expected to be the root of
    // this loading layout.
    return (EmojiBottomStickerSingleItemLoadingBinding)bind(component, view, R.layout.emoji_bottom_sticker_single_item_loading);
  }
}
