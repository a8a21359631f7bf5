/*
 * Exposes the sticker image view and the ways to get a binding for media_sticker_item. The layout
 * declares no variables, so the class holds only the view. All inflate overloads reach
 * inflateInternal, and bind wraps an existing view.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import id.jalvevio.android.R;

/**
 * Views and variables of media_sticker_item. The subclass does the binding.
 */
public abstract class MediaStickerItemBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the subclass's bindings array, the view with id sticker_item.
   */
  @NonNull
  public final ImageView stickerItem;

  /**
   * The subclass passes 0 for _localFieldCount.
   */
  protected MediaStickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView stickerItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stickerItem = stickerItem;
  }

  @NonNull
  public static MediaStickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, going through the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaStickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MediaStickerItemBinding>inflateInternal(inflater, R.layout.media_sticker_item, root, attachToRoot, component);
  }

  @NonNull
  public static MediaStickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false) with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaStickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the view comes back detached.
    return ViewDataBinding.<MediaStickerItemBinding>inflateInternal(inflater, R.layout.media_sticker_item, null, false, component);
  }

  public static MediaStickerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaStickerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from media_sticker_item.
    return (MediaStickerItemBinding)bind(component, view, R.layout.media_sticker_item);
  }
}
