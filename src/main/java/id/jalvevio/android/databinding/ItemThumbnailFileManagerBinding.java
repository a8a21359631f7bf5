/*
 * Exposes imgView from the item_thumbnail_file_manager layout and two bindable values, a
 * FileManagerThumbnailAdapter.Listener and a FileManagerResponse.FileManager media entry, plus
 * factories that inflate the layout or bind an existing view. setListener and setMedia are left to
 * the subclass, which decides whether either triggers a rebind; the getters only return the stored
 * fields. Overloads without a component fill in DataBindingUtil's default one and reach
 * inflateInternal or bind with this layout's id.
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
import id.jalvevio.android.ui.chat.contact_info.adapter.FileManagerThumbnailAdapter;
import id.jalvevio.domain.models.media.FileManagerResponse;

public abstract class ItemThumbnailFileManagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgView;

  /**
   * Stored by the subclass's setListener and returned as last set; null by default.
   */
  @Bindable
  protected FileManagerThumbnailAdapter.Listener mListener;

  /**
   * Media entry the subclass reads from when it rebinds; null by default, and getMedia returns it
   * as is.
   */
  @Bindable
  protected FileManagerResponse.FileManager mMedia;

  /**
   * Only imgView is passed up; any other view the subclass needs it keeps in its own fields.
   */
  protected ItemThumbnailFileManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgView = imgView;
  }

  public abstract void setListener(@Nullable FileManagerThumbnailAdapter.Listener listener);

  @Nullable
  public FileManagerThumbnailAdapter.Listener getListener() {
    return mListener;
  }

  public abstract void setMedia(@Nullable FileManagerResponse.FileManager media);

  @Nullable
  public FileManagerResponse.FileManager getMedia() {
    return mMedia;
  }

  @NonNull
  public static ItemThumbnailFileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemThumbnailFileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated item to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ItemThumbnailFileManagerBinding>inflateInternal(inflater, R.layout.item_thumbnail_file_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ItemThumbnailFileManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemThumbnailFileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemThumbnailFileManagerBinding>inflateInternal(inflater, R.layout.item_thumbnail_file_manager, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_thumbnail_file_manager; the cast in the two-argument
   * overload assumes the view came from that layout.
   */
  public static ItemThumbnailFileManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemThumbnailFileManagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemThumbnailFileManagerBinding)bind(component, view, R.layout.item_thumbnail_file_manager);
  }
}
