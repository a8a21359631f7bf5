/*
 * Gives typed access to the media_fragment_edit_image_sticker_type layout, exposing its TabLayout
 * and ViewPager as public fields. The subclass constructor receives both views already found in
 * the inflated tree and stores them here. The fields are final, so they never change for the life
 * of the binding. inflate overloads without a component use DataBindingUtil.getDefaultComponent()
 * and reach ViewDataBinding.inflateInternal with this layout id. The bind overloads attach to an
 * existing view the same way.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import id.jalvevio.android.R;

/**
 * Views and variables of media_fragment_edit_image_sticker_type. The subclass does the binding.
 */
public abstract class MediaFragmentEditImageStickerTypeBinding extends ViewDataBinding {
  /**
   * The TabLayout found under R.id.tabs; it is set once in the constructor.
   */
  @NonNull
  public final TabLayout tabs;

  /**
   * The ViewPager found under R.id.vp_sticker; it is set once in the constructor.
   */
  @NonNull
  public final ViewPager vpSticker;

  /**
   * The subclass passes in the views it pulled from the binding array, so callers get them without
   * a findViewById lookup.
   */
  protected MediaFragmentEditImageStickerTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabs, ViewPager vpSticker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.vpSticker = vpSticker;
  }

  /**
   * With attachToRoot false, root only gives layout parameters; the caller adds the view
   * afterwards.
   */
  @NonNull
  public static MediaFragmentEditImageStickerTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaFragmentEditImageStickerTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MediaFragmentEditImageStickerTypeBinding>inflateInternal(inflater, R.layout.media_fragment_edit_image_sticker_type, root, attachToRoot, component);
  }

  @NonNull
  public static MediaFragmentEditImageStickerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root has no parent layout parameters until it is placed in a
   * container.
   */
  @NonNull
  @Deprecated
  public static MediaFragmentEditImageStickerTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MediaFragmentEditImageStickerTypeBinding>inflateInternal(inflater, R.layout.media_fragment_edit_image_sticker_type, null, false, component);
  }

  public static MediaFragmentEditImageStickerTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaFragmentEditImageStickerTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose root came from media_fragment_edit_image_sticker_type,
    // because that layout id selects the binding.
    return (MediaFragmentEditImageStickerTypeBinding)bind(component, view, R.layout.media_fragment_edit_image_sticker_type);
  }
}
