/*
 * Provides the typed binding for emoji_bottom_sticker and exposes its TabLayout and ViewPager as
 * final fields. A concrete subclass sets them once, after the views are mapped. All inflate and
 * bind overloads end in ViewDataBinding.inflateInternal or bind with this layout id; the
 * non-deprecated ones only supply DataBindingUtil's default component.
 */
package id.jalvevio.library.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.library.sticker.R;

/**
 * Binding for emoji_bottom_sticker: the sticker tabs and their pager.
 */
public abstract class EmojiBottomStickerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The two views arrive already found in the inflated tree; _localFieldCount counts observable
   * fields and is 0 for this layout.
   */
  protected EmojiBottomStickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static EmojiBottomStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root gives the inflated view its layout params, and also attaches the view when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmojiBottomStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmojiBottomStickerBinding>inflateInternal(inflater, R.layout.emoji_bottom_sticker, root, attachToRoot, component);
  }

  @NonNull
  public static EmojiBottomStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the result has no parent and no layout params
    // taken from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmojiBottomStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmojiBottomStickerBinding>inflateInternal(inflater, R.layout.emoji_bottom_sticker, null, false, component);
  }

  public static EmojiBottomStickerBinding bind(@NonNull View view) {
    // Binds an already inflated view tree instead of inflating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmojiBottomStickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EmojiBottomStickerBinding)bind(component, view, R.layout.emoji_bottom_sticker);
  }
}
