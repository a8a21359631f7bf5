/*
 * Holds the views of fragment_delete_logout, the TextView hapusakun and the Button
 * logoutFragmentdelete, and offers static methods that inflate the layout or wrap a root that is
 * already inflated. Each overload ends in ViewDataBinding with R.layout.fragment_delete_logout.
 * The concrete subclass supplies the views. No variables are bound, so callers use the fields
 * directly, for instance to attach click listeners.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import id.jalvevio.android.R;

/**
 * Views and variables of fragment_delete_logout. The subclass does the binding.
 */
public abstract class FragmentDeleteLogoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView hapusakun;

  @NonNull
  public final Button logoutFragmentdelete;

  /**
   * Called by the subclass with views it already resolved; both fields are final and set only
   * here.
   */
  protected FragmentDeleteLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView hapusakun, Button logoutFragmentdelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hapusakun = hapusakun;
    this.logoutFragmentdelete = logoutFragmentdelete;
  }

  @NonNull
  public static FragmentDeleteLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil was given one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only contributes layout parameters.
    return ViewDataBinding.<FragmentDeleteLogoutBinding>inflateInternal(inflater, R.layout.fragment_delete_logout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeleteLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent container.
    return ViewDataBinding.<FragmentDeleteLogoutBinding>inflateInternal(inflater, R.layout.fragment_delete_logout, null, false, component);
  }

  public static FragmentDeleteLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeleteLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an inflated fragment_delete_logout. The cast depends on bind
    // returning that layout's registered class.
    return (FragmentDeleteLogoutBinding)bind(component, view, R.layout.fragment_delete_logout);
  }
}
