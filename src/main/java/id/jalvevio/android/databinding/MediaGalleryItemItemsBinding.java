/*
 * Gives typed access to the media_gallery_item_items layout: two ImageViews, plus two bindable
 * values for a duration string and a video flag. The subclass constructor passes in the ImageViews
 * it found while mapping the tree, and this class keeps them as final fields. The duration and
 * video values live in protected fields that the getters read directly. The setters are abstract,
 * so storing a value and scheduling a rebind is up to the subclass. inflate and bind reach
 * ViewDataBinding with R.layout.media_gallery_item_items, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import id.jalvevio.android.R;

/**
 * Views and variables of media_gallery_item_items. The subclass does the binding.
 */
public abstract class MediaGalleryItemItemsBinding extends ViewDataBinding {
  /**
   * The ImageView with id ca_gallery_item_iv; it is assigned once in the constructor.
   */
  @NonNull
  public final ImageView caGalleryItemIv;

  /**
   * The checkmark ImageView; it is assigned once in the constructor.
   */
  @NonNull
  public final ImageView checkmark;

  /**
   * Holds the last duration stored by the subclass; it is null until the first assignment, and
   * null is allowed afterwards too.
   */
  @Bindable
  protected String mDuration;

  /**
   * A boxed Boolean, so besides true and false it can be null, which is also its value before any
   * assignment.
   */
  @Bindable
  protected Boolean mIsVideo;

  /**
   * The ImageViews arrive already cast from the subclass's binding array; _localFieldCount sets
   * the number of observable slots in the base class.
   */
  protected MediaGalleryItemItemsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView caGalleryItemIv, ImageView checkmark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caGalleryItemIv = caGalleryItemIv;
    this.checkmark = checkmark;
  }

  /**
   * Declared here and implemented by the subclass, which decides how the value is stored and how a
   * rebind is requested.
   */
  public abstract void setDuration(@Nullable String Duration);

  /**
   * Returns the protected field as is, so the result is null before any setDuration call that
   * stores a value.
   */
  @Nullable
  public String getDuration() {
    return mDuration;
  }

  public abstract void setIsVideo(@Nullable Boolean IsVideo);

  /**
   * Returns the boxed value unchanged, so callers must handle null before unboxing.
   */
  @Nullable
  public Boolean getIsVideo() {
    return mIsVideo;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters and the caller adds the view.
   */
  @NonNull
  public static MediaGalleryItemItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaGalleryItemItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MediaGalleryItemItemsBinding>inflateInternal(inflater, R.layout.media_gallery_item_items, root, attachToRoot, component);
  }

  @NonNull
  public static MediaGalleryItemItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root gets no parent layout parameters until it is attached.
   */
  @NonNull
  @Deprecated
  public static MediaGalleryItemItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MediaGalleryItemItemsBinding>inflateInternal(inflater, R.layout.media_gallery_item_items, null, false, component);
  }

  public static MediaGalleryItemItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaGalleryItemItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view's root to come from media_gallery_item_items, because that layout
    // id chooses the binding.
    return (MediaGalleryItemItemsBinding)bind(component, view, R.layout.media_gallery_item_items);
  }
}
