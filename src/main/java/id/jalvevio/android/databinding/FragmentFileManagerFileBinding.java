/*
 * Exposes the fragment_file_manager_file layout as a typed binding holding a LinearLayout and a
 * RecyclerView, with no bindable variables. The inflate overloads create the view tree from the
 * layout resource id, and the bind overloads wrap a tree already inflated from it. Each ends in a
 * ViewDataBinding helper that returns the concrete subclass, which fills both final fields through
 * the protected constructor.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import id.jalvevio.android.R;

/**
 * Views and variables of fragment_file_manager_file. The subclass does the binding.
 */
public abstract class FragmentFileManagerFileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout noItem;

  @NonNull
  public final RecyclerView rvFile;

  /**
   * Both views arrive already located in the layout and are kept for the life of the binding.
   * _localFieldCount counts the observable fields the binding tracks.
   */
  protected FragmentFileManagerFileBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout noItem, RecyclerView rvFile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noItem = noItem;
    this.rvFile = rvFile;
  }

  /**
   * Uses the default component. With attachToRoot false, the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentFileManagerFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileManagerFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFileManagerFileBinding>inflateInternal(inflater, R.layout.fragment_file_manager_file, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFileManagerFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds the root view.
   */
  @NonNull
  @Deprecated
  public static FragmentFileManagerFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFileManagerFileBinding>inflateInternal(inflater, R.layout.fragment_file_manager_file, null, false, component);
  }

  public static FragmentFileManagerFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root inflated from fragment_file_manager_file; the result is cast to this
   * type.
   */
  @Deprecated
  public static FragmentFileManagerFileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFileManagerFileBinding)bind(component, view, R.layout.fragment_file_manager_file);
  }
}
