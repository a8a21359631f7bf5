/*
 * Gives typed fields for the emoji_fullscreen_sticker layout: a loading view, a RecyclerView and
 * the included failed-load binding. Instances come from inflate, which builds the tree, or from
 * bind, which wraps an existing one. Both resolve the concrete class through ViewDataBinding by
 * layout id. The variants without a component pass DataBindingUtil's default component on.
 */
package id.jalvevio.library.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import id.jalvevio.library.sticker.R;

public abstract class EmojiFullscreenStickerBinding extends ViewDataBinding {
  @NonNull
  public final EmojiFailedLoadBinding failedBox;

  @NonNull
  public final View loadingBox;

  @NonNull
  public final RecyclerView recyclerview;

  protected EmojiFullscreenStickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmojiFailedLoadBinding failedBox, View loadingBox,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.failedBox = failedBox;
    // Makes failedBox a child binding, so its rebind requests go through this binding.
    setContainedBinding(this.failedBox);
    this.loadingBox = loadingBox;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static EmojiFullscreenStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmojiFullscreenStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<EmojiFullscreenStickerBinding>inflateInternal(inflater, R.layout.emoji_fullscreen_sticker, root, attachToRoot, component);
  }

  @NonNull
  public static EmojiFullscreenStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmojiFullscreenStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and the caller must add it to a
    // container.
    return ViewDataBinding.<EmojiFullscreenStickerBinding>inflateInternal(inflater, R.layout.emoji_fullscreen_sticker, null, false, component);
  }

  /**
   * The view should be the root inflated from emoji_fullscreen_sticker.
   */
  public static EmojiFullscreenStickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmojiFullscreenStickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmojiFullscreenStickerBinding)bind(component, view, R.layout.emoji_fullscreen_sticker);
  }
}
