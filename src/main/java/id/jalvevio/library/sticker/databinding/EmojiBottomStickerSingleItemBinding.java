/*
 * Gives typed access to the two views of the emoji_bottom_sticker_single_item layout: an ImageView
 * for the sticker and a Lottie animation view used while loading. An instance comes from one of
 * the inflate overloads or from bind on an already inflated root view, and each route resolves to
 * the concrete binding for that layout id. The constructor only stores the views the subclass
 * passes in; no included layouts are linked.
 */
package id.jalvevio.library.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import id.jalvevio.library.sticker.R;

public abstract class EmojiBottomStickerSingleItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final LottieAnimationView viewLoading;

  protected EmojiBottomStickerSingleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, LottieAnimationView viewLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    // Both views arrive already located by the subclass and are not expected to be null.
    this.viewLoading = viewLoading;
  }

  @NonNull
  public static EmojiBottomStickerSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true the item is added to root;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmojiBottomStickerSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmojiBottomStickerSingleItemBinding>inflateInternal(inflater, R.layout.emoji_bottom_sticker_single_item, root, attachToRoot, component);
  }

  @NonNull
  public static EmojiBottomStickerSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmojiBottomStickerSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<EmojiBottomStickerSingleItemBinding>inflateInternal(inflater, R.layout.emoji_bottom_sticker_single_item, null, false, component);
  }

  public static EmojiBottomStickerSingleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmojiBottomStickerSingleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for the layout id and casts it, so the view is expected to be this
    // layout's root.
    return (EmojiBottomStickerSingleItemBinding)bind(component, view, R.layout.emoji_bottom_sticker_single_item);
  }
}
