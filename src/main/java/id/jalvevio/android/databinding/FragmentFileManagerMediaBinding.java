/*
 * Exposes the fragment_file_manager_media layout as a typed binding with no view fields and one
 * bindable MediaViewModel variable, vm. The inflate overloads build the view tree from the layout
 * resource id, and the bind overloads wrap a tree already inflated from it. Each returns the
 * concrete subclass, which implements setVm; getVm returns whatever was last stored.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import id.jalvevio.android.R;
import id.jalvevio.android.ui.media.MediaViewModel;

/**
 * Views and variables of fragment_file_manager_media. The subclass does the binding.
 */
public abstract class FragmentFileManagerMediaBinding extends ViewDataBinding {
  /**
   * Null until setVm stores a model; setting null is also allowed.
   */
  @Bindable
  protected MediaViewModel mVm;

  /**
   * Takes no view arguments because the layout exposes no child views by id.
   */
  protected FragmentFileManagerMediaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable MediaViewModel Vm);

  @Nullable
  public MediaViewModel getVm() {
    return mVm;
  }

  /**
   * Passes the default component. With attachToRoot false, the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentFileManagerMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileManagerMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFileManagerMediaBinding>inflateInternal(inflater, R.layout.fragment_file_manager_media, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFileManagerMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds the root view.
   */
  @NonNull
  @Deprecated
  public static FragmentFileManagerMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFileManagerMediaBinding>inflateInternal(inflater, R.layout.fragment_file_manager_media, null, false, component);
  }

  public static FragmentFileManagerMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root inflated from fragment_file_manager_media; the result is cast to
   * this type.
   */
  @Deprecated
  public static FragmentFileManagerMediaBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFileManagerMediaBinding)bind(component, view, R.layout.fragment_file_manager_media);
  }
}
