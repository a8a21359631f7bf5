/*
 * Gives typed access to the emoji_bottom_sticker_tags_item layout: an ImageView, a TextView for
 * the title, and the CardView holding them. An instance comes either from one of the inflate
 * overloads or from bind on an already inflated root, and both resolve to the concrete binding for
 * that layout id. The constructor only stores the views it is given; there are no included layouts
 * to link.
 */
package id.jalvevio.library.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.library.sticker.R;

public abstract class EmojiBottomStickerTagsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView items;

  @NonNull
  public final TextView title;

  protected EmojiBottomStickerTagsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, CardView items, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.items = items;
    // All three views are passed in already located and are not expected to be null.
    this.title = title;
  }

  @NonNull
  public static EmojiBottomStickerTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true the item is added to root;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmojiBottomStickerTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmojiBottomStickerTagsItemBinding>inflateInternal(inflater, R.layout.emoji_bottom_sticker_tags_item, root, attachToRoot, component);
  }

  @NonNull
  public static EmojiBottomStickerTagsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmojiBottomStickerTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<EmojiBottomStickerTagsItemBinding>inflateInternal(inflater, R.layout.emoji_bottom_sticker_tags_item, null, false, component);
  }

  public static EmojiBottomStickerTagsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmojiBottomStickerTagsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding registered for the layout id and casts it, so the view is expected to
    // be the root of an emoji_bottom_sticker_tags_item layout.
    return (EmojiBottomStickerTagsItemBinding)bind(component, view, R.layout.emoji_bottom_sticker_tags_item);
  }
}
