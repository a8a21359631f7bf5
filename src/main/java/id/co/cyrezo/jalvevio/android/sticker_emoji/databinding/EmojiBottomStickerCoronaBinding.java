/*
 * Gives typed access to the emoji_bottom_sticker_corona layout. It exposes the included
 * failed-load box as its own binding, plus the loading view and the sticker RecyclerView. The
 * constructor registers failedBox as a contained binding of this one. The inflate variants and
 * bind resolve the same layout through the default component.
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
 * Binding for emoji_bottom_sticker_corona: the sticker grid of one collection, its failed-load box (with retry) and its loading spinner.
 */
public abstract class EmojiBottomStickerCoronaBinding extends ViewDataBinding {
  @NonNull
  public final id.jalvevio.library.sticker.databinding.EmojiFailedLoadBinding failedBox;

  @NonNull
  public final android.view.View loadingBox;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  protected EmojiBottomStickerCoronaBinding(Object _bindingComponent, View _root, int _localFieldCount, id.jalvevio.library.sticker.databinding.EmojiFailedLoadBinding failedBox, android.view.View loadingBox, androidx.recyclerview.widget.RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.failedBox = failedBox;
    // Makes this binding the container of failedBox, so the included layout is handled as part of
    // this binding.
    setContainedBinding(this.failedBox);
    this.loadingBox = loadingBox;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static EmojiBottomStickerCoronaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view itself.
    return ViewDataBinding.<EmojiBottomStickerCoronaBinding>inflateInternal(inflater, R.layout.emoji_bottom_sticker_corona, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmojiBottomStickerCoronaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the returned root.
    return ViewDataBinding.<EmojiBottomStickerCoronaBinding>inflateInternal(inflater, R.layout.emoji_bottom_sticker_corona, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EmojiBottomStickerCoronaBinding bind(@NonNull View view) {
    // Meant for a view already inflated from emoji_bottom_sticker_corona; the cast assumes the
    // binding found for that layout id is of this type.
    return (EmojiBottomStickerCoronaBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.emoji_bottom_sticker_corona);
  }
}
