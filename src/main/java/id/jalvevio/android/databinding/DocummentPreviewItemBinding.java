/*
 * Declares the binding for a document preview item: an image view, a filename text view, a
 * bindable mediaType string, and static factories for R.layout.documment_preview_item. Each
 * factory delegates to ViewDataBinding, using the default component unless one is given. The
 * concrete subclass fills the two view fields and keeps mediaType so that getMediaType can return
 * it.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public abstract class DocummentPreviewItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mBigImage;

  @NonNull
  public final TextView tvFilename;

  /**
   * Last value given to setMediaType; the concrete subclass binds no view from it.
   */
  @Bindable
  protected String mMediaType;

  /**
   * Only subclasses construct it, with both views already taken from the inflated hierarchy.
   */
  protected DocummentPreviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mBigImage, TextView tvFilename) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBigImage = mBigImage;
    this.tvFilename = tvFilename;
  }

  /**
   * The subclass decides whether a new media type causes any refresh.
   */
  public abstract void setMediaType(@Nullable String mediaType);

  @Nullable
  public String getMediaType() {
    return mMediaType;
  }

  /**
   * With attachToParent false, the caller must add the returned root itself.
   */
  @NonNull
  public static DocummentPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form; the component may be null.
   */
  @Deprecated
  @NonNull
  public static DocummentPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<DocummentPreviewItemBinding>inflateInternal(inflater, R.layout.documment_preview_item, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against a container.
   */
  @NonNull
  public static DocummentPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DocummentPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DocummentPreviewItemBinding>inflateInternal(inflater, R.layout.documment_preview_item, null, false, component);
  }

  /**
   * Wraps an existing preview view instead of inflating a new one.
   */
  public static DocummentPreviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DocummentPreviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from documment_preview_item.
    return (DocummentPreviewItemBinding)bind(component, view, R.layout.documment_preview_item);
  }
}
