/*
 * Holds the trending section's RecyclerView together with the bindings of two included layouts,
 * the failure box and the loader. The constructor stores each included binding and registers it as
 * contained, so the child's rebind requests run in this binding's pass. The inflate and bind
 * overloads without a component look up DataBindingUtil's default component. They then forward to
 * the deprecated ones, which pass the layout id to inflateInternal or bind.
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

/**
 * Binding for the emoji_bottom_sticker_trending layout. Every field is fixed at construction and
 * holds a view or an included layout's binding, never null.
 */
public abstract class EmojiBottomStickerTrendingBinding extends ViewDataBinding {
  @NonNull
  public final EmojiFailedLoadBinding failedBox;

  @NonNull
  public final EmojiLoaderBinding loadingBox;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Parameters come in the order failed box, loader, RecyclerView. The subclass supplies them from
   * slots 1, 2 and 3 of its mapped array.
   */
  protected EmojiBottomStickerTrendingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmojiFailedLoadBinding failedBox,
      EmojiLoaderBinding loadingBox, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.failedBox = failedBox;
    // Registers the included failed-load binding as a child, so its rebind requests run through
    // this binding rather than separately.
    setContainedBinding(this.failedBox);
    this.loadingBox = loadingBox;
    // Same registration for the loader, so a rebind of either child is folded into this binding's
    // pass.
    setContainedBinding(this.loadingBox);
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static EmojiBottomStickerTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever DataBindingUtil holds as the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmojiBottomStickerTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect and the XML layout params of the root element
    // are dropped.
    return ViewDataBinding.<EmojiBottomStickerTrendingBinding>inflateInternal(inflater, R.layout.emoji_bottom_sticker_trending, root, attachToRoot, component);
  }

  @NonNull
  public static EmojiBottomStickerTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmojiBottomStickerTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the root view to a container and supply
    // layout params.
    return ViewDataBinding.<EmojiBottomStickerTrendingBinding>inflateInternal(inflater, R.layout.emoji_bottom_sticker_trending, null, false, component);
  }

  /**
   * Uses the default component, and the view must already be inflated from
   * emoji_bottom_sticker_trending.
   */
  public static EmojiBottomStickerTrendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmojiBottomStickerTrendingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated emoji_bottom_sticker_trending. A view from another
    // layout resolves to a different binding class and this cast throws.
    return (EmojiBottomStickerTrendingBinding)bind(component, view, R.layout.emoji_bottom_sticker_trending);
  }
}
