/*
 * Declares the media row's binding: three public views for the caller to fill (the media image,
 * the duration container and its text) and no bindable variables. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component on to the deprecated overloads,
 * which inflate or bind R.layout.item_file_manager_media.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import id.jalvevio.android.R;

/**
 * Views and variables of item_file_manager_media. The subclass does the binding.
 */
public abstract class ItemFileManagerMediaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgMedia;

  @NonNull
  public final TextView textVideoDuration;

  @NonNull
  public final LinearLayout videoDuration;

  /**
   * Stores the views that the subclass cast from the mapped array. The fields are final, so these
   * views stay fixed for the binding's life.
   */
  protected ItemFileManagerMediaBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgMedia, TextView textVideoDuration, LinearLayout videoDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMedia = imgMedia;
    this.textVideoDuration = textVideoDuration;
    this.videoDuration = videoDuration;
  }

  @NonNull
  public static ItemFileManagerMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFileManagerMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root, and root may be null.
    return ViewDataBinding.<ItemFileManagerMediaBinding>inflateInternal(inflater, R.layout.item_file_manager_media, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFileManagerMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFileManagerMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached; the caller adds the view wherever it belongs.
    return ViewDataBinding.<ItemFileManagerMediaBinding>inflateInternal(inflater, R.layout.item_file_manager_media, null, false, component);
  }

  public static ItemFileManagerMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFileManagerMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout, using the given component.
    return (ItemFileManagerMediaBinding)bind(component, view, R.layout.item_file_manager_media);
  }
}
