/*
 * Exposes the fragment_file_manager_link layout as a typed binding holding one RecyclerView and no
 * bindable variables. The inflate overloads build the view tree from the layout resource id, and
 * the bind overloads wrap a tree already inflated from it. All of them return the concrete
 * subclass, which supplies the RecyclerView through the protected constructor.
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
 * Views and variables of fragment_file_manager_link. The subclass does the binding.
 */
public abstract class FragmentFileManagerLinkBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLink;

  /**
   * rvLink arrives already located in the layout and stays fixed for the binding's life.
   */
  protected FragmentFileManagerLinkBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLink = rvLink;
  }

  /**
   * Passes the default component. With attachToRoot false, the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentFileManagerLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileManagerLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFileManagerLinkBinding>inflateInternal(inflater, R.layout.fragment_file_manager_link, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFileManagerLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds the root view.
   */
  @NonNull
  @Deprecated
  public static FragmentFileManagerLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFileManagerLinkBinding>inflateInternal(inflater, R.layout.fragment_file_manager_link, null, false, component);
  }

  public static FragmentFileManagerLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root inflated from fragment_file_manager_link; the result is cast to this
   * type.
   */
  @Deprecated
  public static FragmentFileManagerLinkBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFileManagerLinkBinding)bind(component, view, R.layout.fragment_file_manager_link);
  }
}
