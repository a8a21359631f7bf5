/*
 * Turns the gallery_album_item layout into a binding that exposes the thumbnail ImageView and an
 * album variable of type MediaBucket. Every inflate and bind overload ends in ViewDataBinding with
 * the fixed layout id, and the shorter ones add the default component. The concrete binding sets
 * the album: it records the value and schedules the views to refresh. getAlbum returns the last
 * value stored.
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
import id.jalvevio.domain.models.media.MediaBucket;

/**
 * Views and variables of gallery_album_item. The subclass does the binding.
 */
public abstract class GalleryAlbumItemBinding extends ViewDataBinding {
  /**
   * No binding expression writes to this view, so the caller loads the image.
   */
  @NonNull
  public final ImageView imgThumbnail;

  /**
   * Holds the last album passed to setAlbum, and stays null until then.
   */
  @Bindable
  protected MediaBucket mAlbum;

  protected GalleryAlbumItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgThumbnail = imgThumbnail;
  }

  /**
   * The implementation stores the value and requests a rebind, so the views update on the next
   * pass and not at once.
   */
  public abstract void setAlbum(@Nullable MediaBucket Album);

  @Nullable
  public MediaBucket getAlbum() {
    return mAlbum;
  }

  @NonNull
  public static GalleryAlbumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryAlbumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding, and component may be null.
    return ViewDataBinding.<GalleryAlbumItemBinding>inflateInternal(inflater, R.layout.gallery_album_item, root, attachToRoot, component);
  }

  @NonNull
  public static GalleryAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryAlbumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated without a parent and left detached.
    return ViewDataBinding.<GalleryAlbumItemBinding>inflateInternal(inflater, R.layout.gallery_album_item, null, false, component);
  }

  public static GalleryAlbumItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GalleryAlbumItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a gallery_album_item inflation.
    return (GalleryAlbumItemBinding)bind(component, view, R.layout.gallery_album_item);
  }
}
