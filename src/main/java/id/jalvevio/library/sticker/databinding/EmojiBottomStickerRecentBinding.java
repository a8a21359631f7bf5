/*
 * Exposes the single RecyclerView of the emoji_bottom_sticker_recent layout and the static ways to
 * obtain it. The inflate and bind overloads without a component fetch DataBindingUtil's default
 * component. They then forward to the deprecated overloads, which pass the layout id to
 * ViewDataBinding.inflateInternal or bind. The subclass finds the RecyclerView and passes it to
 * the protected constructor, which stores it in a final field.
 */
package id.jalvevio.library.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import id.jalvevio.library.sticker.R;

/**
 * Binding for the emoji_bottom_sticker_recent layout: the list of recently used stickers.
 */
public abstract class EmojiBottomStickerRecentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  /**
   * _localFieldCount sizes the base class's array of field listeners. The RecyclerView arrives
   * already found in the view tree.
   */
  protected EmojiBottomStickerRecentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  @NonNull
  public static EmojiBottomStickerRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmojiBottomStickerRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root makes attachToRoot moot, and the root's XML layout params are lost.
    return ViewDataBinding.<EmojiBottomStickerRecentBinding>inflateInternal(inflater, R.layout.emoji_bottom_sticker_recent, root, attachToRoot, component);
  }

  @NonNull
  public static EmojiBottomStickerRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmojiBottomStickerRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation. The caller, typically a RecyclerView adapter, adds the view and
    // supplies its params.
    return ViewDataBinding.<EmojiBottomStickerRecentBinding>inflateInternal(inflater, R.layout.emoji_bottom_sticker_recent, null, false, component);
  }

  /**
   * Uses the default component, which stays null unless the app has registered one with
   * DataBindingUtil.
   */
  public static EmojiBottomStickerRecentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmojiBottomStickerRecentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this item layout, or the cast to this type fails.
    return (EmojiBottomStickerRecentBinding)bind(component, view, R.layout.emoji_bottom_sticker_recent);
  }
}
