/*
 * Gives typed access to the views of the emoji_bottom_sticker_search layout: a search text field
 * with its icon and container, a RecyclerView, and two included layouts for the failure and
 * loading states. An instance comes either from inflating the layout through an inflate overload
 * or from wrapping an already inflated root view with bind, and both resolve to the concrete
 * binding for that layout id. The constructor stores views the subclass has already located and
 * makes this binding the container of both included bindings.
 */
package id.jalvevio.library.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import id.jalvevio.library.sticker.R;

public abstract class EmojiBottomStickerSearchBinding extends ViewDataBinding {
  @NonNull
  public final EmojiFailedLoadBinding failedBox;

  @NonNull
  public final EmojiLoaderBinding loadingBox;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchBox;

  @NonNull
  public final ImageView searchIcon;

  protected EmojiBottomStickerSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmojiFailedLoadBinding failedBox, EmojiLoaderBinding loadingBox,
      RecyclerView recyclerview, EditText search, LinearLayout searchBox, ImageView searchIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.failedBox = failedBox;
    // Links the included failure binding to this one so its rebinds run through this binding;
    // loadingBox gets the same treatment next.
    setContainedBinding(this.failedBox);
    this.loadingBox = loadingBox;
    setContainedBinding(this.loadingBox);
    this.recyclerview = recyclerview;
    this.search = search;
    this.searchBox = searchBox;
    this.searchIcon = searchIcon;
  }

  @NonNull
  public static EmojiBottomStickerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true the view is added to root;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmojiBottomStickerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmojiBottomStickerSearchBinding>inflateInternal(inflater, R.layout.emoji_bottom_sticker_search, root, attachToRoot, component);
  }

  @NonNull
  public static EmojiBottomStickerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmojiBottomStickerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the returned root
    // goes.
    return ViewDataBinding.<EmojiBottomStickerSearchBinding>inflateInternal(inflater, R.layout.emoji_bottom_sticker_search, null, false, component);
  }

  public static EmojiBottomStickerSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmojiBottomStickerSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding registered for the layout id and casts it, so the view is expected to
    // be the root of an emoji_bottom_sticker_search layout.
    return (EmojiBottomStickerSearchBinding)bind(component, view, R.layout.emoji_bottom_sticker_search);
  }
}
