/*
 * Turns the group_add_detail_new_contact_item layout into a binding whose only variable is an
 * AddDetailAdapter.Listener. Every inflate and bind overload ends in ViewDataBinding with the
 * fixed layout id, and the shorter ones add the default component. No views are exposed. Once the
 * concrete binding has the listener, it wires the listener to clicks on the root during the next
 * rebind.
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
import id.jalvevio.android.ui.main.group.adapter.AddDetailAdapter;

/**
 * Views and variables of group_add_detail_new_contact_item. The subclass does the binding.
 */
public abstract class GroupAddDetailNewContactItemBinding extends ViewDataBinding {
  /**
   * Last listener passed to setListener. Null leaves the row without a click handler after the
   * rebind.
   */
  @Bindable
  protected AddDetailAdapter.Listener mListener;

  protected GroupAddDetailNewContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The listener takes effect only when the pending bindings run, not at the moment of the call.
   */
  public abstract void setListener(@Nullable AddDetailAdapter.Listener Listener);

  @Nullable
  public AddDetailAdapter.Listener getListener() {
    return mListener;
  }

  @NonNull
  public static GroupAddDetailNewContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupAddDetailNewContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding.
    return ViewDataBinding.<GroupAddDetailNewContactItemBinding>inflateInternal(inflater, R.layout.group_add_detail_new_contact_item, root, attachToRoot, component);
  }

  @NonNull
  public static GroupAddDetailNewContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupAddDetailNewContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated without a parent and left detached.
    return ViewDataBinding.<GroupAddDetailNewContactItemBinding>inflateInternal(inflater, R.layout.group_add_detail_new_contact_item, null, false, component);
  }

  public static GroupAddDetailNewContactItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupAddDetailNewContactItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a group_add_detail_new_contact_item inflation.
    return (GroupAddDetailNewContactItemBinding)bind(component, view, R.layout.group_add_detail_new_contact_item);
  }
}
