/*
 * Gives typed fields for the views of the emoji_fullscreen_package layout, so callers can reach
 * them without looking each one up by id. Callers get an instance from inflate, which builds the
 * tree, or from bind, which wraps a tree that is already inflated. Both paths end in
 * ViewDataBinding helpers, which pick the concrete subclass by layout id. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones.
 */
package id.jalvevio.library.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import id.jalvevio.library.sticker.R;

/**
 * Abstract: the subclass finds the views and hands them to the protected constructor.
 */
public abstract class EmojiFullscreenPackageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final TextView creator;

  @NonNull
  public final EmojiFailedLoadBinding failedBox;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View loadingBox;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerviewsticker;

  @NonNull
  public final LinearLayout stickerBox;

  @NonNull
  public final TextView title;

  protected EmojiFullscreenPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backButton, TextView creator, EmojiFailedLoadBinding failedBox, ImageView image,
      View loadingBox, RecyclerView recyclerview, RecyclerView recyclerviewsticker,
      LinearLayout stickerBox, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.creator = creator;
    this.failedBox = failedBox;
    // Registers the included failed-load binding as a child, so its rebind requests go through
    // this binding.
    setContainedBinding(this.failedBox);
    this.image = image;
    this.loadingBox = loadingBox;
    this.recyclerview = recyclerview;
    this.recyclerviewsticker = recyclerviewsticker;
    this.stickerBox = stickerBox;
    this.title = title;
  }

  @NonNull
  public static EmojiFullscreenPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmojiFullscreenPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params for the new root view.
    return ViewDataBinding.<EmojiFullscreenPackageBinding>inflateInternal(inflater, R.layout.emoji_fullscreen_package, root, attachToRoot, component);
  }

  @NonNull
  public static EmojiFullscreenPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmojiFullscreenPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and its layout params are not resolved;
    // the caller must add it to a container.
    return ViewDataBinding.<EmojiFullscreenPackageBinding>inflateInternal(inflater, R.layout.emoji_fullscreen_package, null, false, component);
  }

  /**
   * The view is expected to be the root of a tree inflated from emoji_fullscreen_package.
   */
  public static EmojiFullscreenPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmojiFullscreenPackageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EmojiFullscreenPackageBinding)bind(component, view, R.layout.emoji_fullscreen_package);
  }
}
