/*
 * Holds the single Button btnHapusaccount of fragment_deleteaccount_confirmation, with static
 * methods that inflate the layout or bind to a root that already exists. All overloads reach
 * ViewDataBinding with R.layout.fragment_deleteaccount_confirmation, and the concrete subclass
 * hands the button to the protected constructor. No variables are bound, so callers attach
 * behaviour to the button field themselves.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import id.jalvevio.android.R;

/**
 * Views and variables of fragment_deleteaccount_confirmation. The subclass does the binding.
 */
public abstract class FragmentDeleteaccountConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnHapusaccount;

  /**
   * The subclass passes the button it found by id, and the field is fixed from then on.
   */
  protected FragmentDeleteaccountConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnHapusaccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHapusaccount = btnHapusaccount;
  }

  @NonNull
  public static FragmentDeleteaccountConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteaccountConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root supplies only layout parameters and the view comes back
    // unattached.
    return ViewDataBinding.<FragmentDeleteaccountConfirmationBinding>inflateInternal(inflater, R.layout.fragment_deleteaccount_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeleteaccountConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteaccountConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Marked deprecated; the overload without a component passes the default one.
    return ViewDataBinding.<FragmentDeleteaccountConfirmationBinding>inflateInternal(inflater, R.layout.fragment_deleteaccount_confirmation, null, false, component);
  }

  public static FragmentDeleteaccountConfirmationBinding bind(@NonNull View view) {
    // For a layout inflated elsewhere; the view given must be its root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeleteaccountConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning the class registered for
    // fragment_deleteaccount_confirmation.
    return (FragmentDeleteaccountConfirmationBinding)bind(component, view, R.layout.fragment_deleteaccount_confirmation);
  }
}
