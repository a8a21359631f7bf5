/*
 * Exposes the single list view of the fragment_gallery_details layout and the static inflate and
 * bind entry points for it. Every overload passes that layout id to ViewDataBinding, and the
 * overloads without a component fill in DataBindingUtil's default one. The subclass declares no
 * variables, so this class offers no setters or getters.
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
 * Views and variables of fragment_gallery_details. The subclass does the binding.
 */
public abstract class FragmentGalleryDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGalleryItem;

  /**
   * FragmentGalleryDetailsBindingImpl passes 0 observed fields and the list view it found in slot
   * 1 of its binding array.
   */
  protected FragmentGalleryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvGalleryItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGalleryItem = rvGalleryItem;
  }

  @NonNull
  public static FragmentGalleryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params; attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGalleryDetailsBinding>inflateInternal(inflater, R.layout.fragment_gallery_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGalleryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so the caller adds the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGalleryDetailsBinding>inflateInternal(inflater, R.layout.fragment_gallery_details, null, false, component);
  }

  public static FragmentGalleryDetailsBinding bind(@NonNull View view) {
    // Binds a view of this layout that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGalleryDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGalleryDetailsBinding)bind(component, view, R.layout.fragment_gallery_details);
  }
}
