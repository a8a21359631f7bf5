/*
 * Exposes the photo list view of the fragment_gallery_photo layout, together with static factories
 * that inflate that layout or bind an existing view to it. The overloads without a component pass
 * DataBindingUtil's default component to the ones with one, and those hand the layout id to
 * ViewDataBinding. No variables are declared, so the subclass only wires views.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import id.jalvevio.android.R;

/**
 * Views and variables of fragment_gallery_photo. The subclass does the binding.
 */
public abstract class FragmentGalleryPhotoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGalleryPhoto;

  /**
   * Arguments arrive in the subclass's order: observed field count, which is 0, then the list view
   * from slot 1.
   */
  protected FragmentGalleryPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvGalleryPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGalleryPhoto = rvGalleryPhoto;
  }

  @NonNull
  public static FragmentGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGalleryPhotoBinding>inflateInternal(inflater, R.layout.fragment_gallery_photo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is neither attached nor given parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGalleryPhotoBinding>inflateInternal(inflater, R.layout.fragment_gallery_photo, null, false, component);
  }

  public static FragmentGalleryPhotoBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout rather than inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGalleryPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGalleryPhotoBinding)bind(component, view, R.layout.fragment_gallery_photo);
  }
}
