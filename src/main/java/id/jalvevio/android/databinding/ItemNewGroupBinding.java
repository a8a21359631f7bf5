/*
 * Gives callers a binding object for the item_new_group layout, which has no exposed child views
 * or variables. The overloads without a component argument fill in DataBindingUtil's default
 * component and delegate. The inflate variants hand the layout id to
 * ViewDataBinding.inflateInternal. The bind variants attach a binding to a view that was already
 * inflated. The object returned is an instance of the concrete subclass.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import id.jalvevio.android.R;

/**
 * Views and variables of item_new_group. The subclass does the binding.
 */
public abstract class ItemNewGroupBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields.
   */
  protected ItemNewGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemNewGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemNewGroupBinding>inflateInternal(inflater, R.layout.item_new_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no parent layout params and stays detached until the
    // caller adds it.
    return ViewDataBinding.<ItemNewGroupBinding>inflateInternal(inflater, R.layout.item_new_group, null, false, component);
  }

  public static ItemNewGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library builds for the view.
    return (ItemNewGroupBinding)bind(component, view, R.layout.item_new_group);
  }
}
