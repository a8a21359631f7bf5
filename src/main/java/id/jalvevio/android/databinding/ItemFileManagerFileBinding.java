/*
 * Holds typed references to the root, thumbnail, title, size text and checkmark of the
 * item_file_manager_file layout, plus a bindable FileAdapter.Listener. The static inflate and bind
 * methods delegate to ViewDataBinding with that layout id and produce the concrete
 * ItemFileManagerFileBindingImpl. The listener is set through the abstract setListener and read
 * back with getListener.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;
import id.jalvevio.android.ui.media.file_manager.adapter.FileAdapter;

public abstract class ItemFileManagerFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final TextView fileSizeExt;

  @NonNull
  public final TextView fileTitle;

  @NonNull
  public final ImageView imgFileThumbnail;

  /**
   * Public typed reference to the layout's ConstraintLayout named root. It is the one view whose
   * binding tag the implementation clears.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Null until setListener is called; getListener returns it unchanged.
   */
  @Bindable
  protected FileAdapter.Listener mListener;

  /**
   * Stores the five views in final fields in the order given; the subclass supplies them already
   * cast.
   */
  protected ItemFileManagerFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkmark, TextView fileSizeExt, TextView fileTitle, ImageView imgFileThumbnail,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkmark = checkmark;
    this.fileSizeExt = fileSizeExt;
    this.fileTitle = fileTitle;
    this.imgFileThumbnail = imgFileThumbnail;
    this.root = root;
  }

  public abstract void setListener(@Nullable FileAdapter.Listener listener);

  @Nullable
  public FileAdapter.Listener getListener() {
    return mListener;
  }

  /**
   * Delegates with the default component. When attachToRoot is false, root only gives layout
   * parameters.
   */
  @NonNull
  public static ItemFileManagerFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFileManagerFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFileManagerFileBinding>inflateInternal(inflater, R.layout.item_file_manager_file, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root later.
   */
  @NonNull
  public static ItemFileManagerFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFileManagerFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFileManagerFileBinding>inflateInternal(inflater, R.layout.item_file_manager_file, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from item_file_manager_file, using the default
   * component.
   */
  @NonNull
  public static ItemFileManagerFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFileManagerFileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFileManagerFileBinding)bind(component, view, R.layout.item_file_manager_file);
  }
}
