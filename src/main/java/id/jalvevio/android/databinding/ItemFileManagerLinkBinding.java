/*
 * Declares the link row's binding: the public linkThumbnail view, the bindable media item, and
 * static ways to get a binding. The inflate overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which inflate R.layout.item_file_manager_link
 * through inflateInternal. bind wraps a view already inflated from that layout. The subclass
 * supplies setMedia, which stores mMedia and triggers the rebind that reads it.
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
import id.jalvevio.domain.models.media.FileManagerResponse;

/**
 * Views and variables of item_file_manager_link. The subclass does the binding.
 */
public abstract class ItemFileManagerLinkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView linkThumbnail;

  /**
   * Read by the subclass's executeBindings. getMedia returns it as last set, which is null before
   * any set.
   */
  @Bindable
  protected FileManagerResponse.FileManager mMedia;

  protected ItemFileManagerLinkBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView linkThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    // The thumbnail is exposed as a public field because no expression fills it, so callers load
    // it themselves.
    this.linkThumbnail = linkThumbnail;
  }

  public abstract void setMedia(@Nullable FileManagerResponse.FileManager Media);

  @Nullable
  public FileManagerResponse.FileManager getMedia() {
    return mMedia;
  }

  @NonNull
  public static ItemFileManagerLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFileManagerLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root, and root may be null.
    return ViewDataBinding.<ItemFileManagerLinkBinding>inflateInternal(inflater, R.layout.item_file_manager_link, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFileManagerLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFileManagerLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated without a parent and is not
    // attached.
    return ViewDataBinding.<ItemFileManagerLinkBinding>inflateInternal(inflater, R.layout.item_file_manager_link, null, false, component);
  }

  public static ItemFileManagerLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFileManagerLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the given component for this view's binding instead of the default one.
    return (ItemFileManagerLinkBinding)bind(component, view, R.layout.item_file_manager_link);
  }
}
