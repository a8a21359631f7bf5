/*
 * Exposes the views of layout emoji_bottom_sticker_faja as final fields and creates the binding in
 * one of two ways: by inflating that layout, or by binding a view that already holds it. All three
 * factories pass the layout id and the default binding component to ViewDataBinding.
 * ViewDataBinding creates the concrete subclass and hands the found views to the protected
 * constructor.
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
 * Binding for emoji_bottom_sticker_faja: the sticker grid of one collection, its failed-load box (with retry) and its loading spinner.
 */
public abstract class EmojiBottomStickerFajaBinding extends ViewDataBinding {
  @NonNull
  public final id.jalvevio.library.sticker.databinding.EmojiFailedLoadBinding failedBox;

  @NonNull
  public final android.view.View loadingBox;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  protected EmojiBottomStickerFajaBinding(Object _bindingComponent, View _root, int _localFieldCount, id.jalvevio.library.sticker.databinding.EmojiFailedLoadBinding failedBox, android.view.View loadingBox, androidx.recyclerview.widget.RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.failedBox = failedBox;
    // Marks failedBox as contained in this binding, so the included failed-load layout is rebound
    // along with this one.
    setContainedBinding(this.failedBox);
    this.loadingBox = loadingBox;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static EmojiBottomStickerFajaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the returned
    // root view itself.
    return ViewDataBinding.<EmojiBottomStickerFajaBinding>inflateInternal(inflater, R.layout.emoji_bottom_sticker_faja, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmojiBottomStickerFajaBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EmojiBottomStickerFajaBinding>inflateInternal(inflater, R.layout.emoji_bottom_sticker_faja, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EmojiBottomStickerFajaBinding bind(@NonNull View view) {
    return (EmojiBottomStickerFajaBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.emoji_bottom_sticker_faja);
  }
}
