/*
 * Exposes the image and the two text views of the emoji_bottom_sticker_package_item layout as
 * final fields, and offers the ways to obtain them. The inflate overloads without a component fill
 * in DataBindingUtil's default component and forward to the deprecated overloads. Those hand the
 * layout id to ViewDataBinding.inflateInternal, while bind wraps a view that is already inflated.
 * The concrete subclass finds the views and passes them to the protected constructor, so each
 * field is set once and never changes.
 */
package id.jalvevio.library.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import id.jalvevio.library.sticker.R;

/**
 * Binding for the emoji_bottom_sticker_package_item layout: a package image, its title and creator.
 */
public abstract class EmojiBottomStickerPackageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView creator;

  @NonNull
  public final TextView title;

  /**
   * The views arrive in the order creator, image, title, which differs from the field order above.
   * Creator and title are both TextViews, so a caller that swaps them still type-checks but
   * exchanges the two fields. _localFieldCount is the number of observed fields the base class
   * sets aside listeners for.
   */
  protected EmojiBottomStickerPackageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView creator, ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creator = creator;
    this.image = image;
    this.title = title;
  }

  @NonNull
  public static EmojiBottomStickerPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmojiBottomStickerPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root makes attachToRoot moot, and the root's XML layout params are lost.
    return ViewDataBinding.<EmojiBottomStickerPackageItemBinding>inflateInternal(inflater, R.layout.emoji_bottom_sticker_package_item, root, attachToRoot, component);
  }

  @NonNull
  public static EmojiBottomStickerPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmojiBottomStickerPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation. The caller, typically a RecyclerView adapter, adds the view and
    // supplies its params.
    return ViewDataBinding.<EmojiBottomStickerPackageItemBinding>inflateInternal(inflater, R.layout.emoji_bottom_sticker_package_item, null, false, component);
  }

  /**
   * Uses DataBindingUtil's default component, which stays null unless the app has registered one.
   */
  public static EmojiBottomStickerPackageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmojiBottomStickerPackageItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this item layout, or the cast to this type fails.
    return (EmojiBottomStickerPackageItemBinding)bind(component, view, R.layout.emoji_bottom_sticker_package_item);
  }
}
