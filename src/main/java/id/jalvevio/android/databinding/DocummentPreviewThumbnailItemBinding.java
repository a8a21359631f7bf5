/*
 * Gives typed access to the views of the documment_preview_thumbnail_item layout and carries one
 * bindable string, mType. mType is read through getType and written through the abstract setType,
 * which a concrete subclass supplies. Instances come only from the static inflate and bind
 * factories, which hand the layout id to ViewDataBinding. The overloads that take no component
 * pass DataBindingUtil.getDefaultComponent().
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public abstract class DocummentPreviewThumbnailItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ImageView removeMedia;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Only the subclass's setType writes this field, and getType returns it as stored, so it reads
   * null until setType has been called.
   */
  @Bindable
  protected String mType;

  /**
   * Protected so that instances are made only through the factories below. Each view argument must
   * already be resolved from the inflated hierarchy, because the fields are final and are never
   * looked up again.
   */
  protected DocummentPreviewThumbnailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, ImageView imgView,
      ImageView removeMedia, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.imgView = imgView;
    this.removeMedia = removeMedia;
    this.root = root;
  }

  public abstract void setType(@Nullable String type);

  @Nullable
  public String getType() {
    return mType;
  }

  @NonNull
  public static DocummentPreviewThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DocummentPreviewThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DocummentPreviewThumbnailItemBinding>inflateInternal(inflater, R.layout.documment_preview_thumbnail_item, root, attachToRoot, component);
  }

  @NonNull
  public static DocummentPreviewThumbnailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DocummentPreviewThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root view is created detached and
    // without parent layout parameters.
    return ViewDataBinding.<DocummentPreviewThumbnailItemBinding>inflateInternal(inflater, R.layout.documment_preview_thumbnail_item, null, false, component);
  }

  public static DocummentPreviewThumbnailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DocummentPreviewThumbnailItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view that is already inflated, and the cast holds only when that view came from
    // documment_preview_thumbnail_item.
    return (DocummentPreviewThumbnailItemBinding)bind(component, view, R.layout.documment_preview_thumbnail_item);
  }
}
