/*
 * Gives typed fields for the views of the emoji_sticker_search_fullscreen layout: a close button,
 * a search field with its box and icon, tabs with a ViewPager, a RecyclerView, a loading view and
 * the included failed-load binding. inflate builds the tree from the layout, and bind wraps one
 * that already exists. Both reach the concrete subclass through ViewDataBinding by layout id, and
 * the variants without a component forward DataBindingUtil's default component.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import id.jalvevio.library.sticker.R;

/**
 * Abstract: its subclass locates each view and passes it to the protected constructor.
 */
public abstract class EmojiStickerSearchFullscreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final EmojiFailedLoadBinding failedBox;

  @NonNull
  public final View loadingBox;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchBox;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected EmojiStickerSearchFullscreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, EmojiFailedLoadBinding failedBox, View loadingBox,
      RecyclerView recyclerview, EditText search, LinearLayout searchBox, ImageView searchIcon,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.failedBox = failedBox;
    // Registers the included binding as a child, so its changes rebind through this one.
    setContainedBinding(this.failedBox);
    this.loadingBox = loadingBox;
    this.recyclerview = recyclerview;
    this.search = search;
    this.searchBox = searchBox;
    this.searchIcon = searchIcon;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static EmojiStickerSearchFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmojiStickerSearchFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only to resolve layout params, and the tree is not
    // added to it.
    return ViewDataBinding.<EmojiStickerSearchFullscreenBinding>inflateInternal(inflater, R.layout.emoji_sticker_search_fullscreen, root, attachToRoot, component);
  }

  @NonNull
  public static EmojiStickerSearchFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmojiStickerSearchFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the caller receives a detached root and must attach it.
    return ViewDataBinding.<EmojiStickerSearchFullscreenBinding>inflateInternal(inflater, R.layout.emoji_sticker_search_fullscreen, null, false, component);
  }

  /**
   * Expects the root view of a tree inflated from emoji_sticker_search_fullscreen.
   */
  public static EmojiStickerSearchFullscreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmojiStickerSearchFullscreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EmojiStickerSearchFullscreenBinding)bind(component, view, R.layout.emoji_sticker_search_fullscreen);
  }
}
