/*
 * Holds the Button btnLastwarning of fragment_deleteaccount_lastwarning and offers static methods
 * that inflate the layout or bind to an existing root. Every overload ends in ViewDataBinding with
 * R.layout.fragment_deleteaccount_lastwarning. The concrete subclass supplies the button through
 * the protected constructor. Since nothing is bound, callers use the field directly, for example
 * to set a click listener.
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
 * Views and variables of fragment_deleteaccount_lastwarning. The subclass does the binding.
 */
public abstract class FragmentDeleteaccountLastwarningBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLastwarning;

  /**
   * Called by the subclass with the button already resolved; the field is final.
   */
  protected FragmentDeleteaccountLastwarningBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnLastwarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLastwarning = btnLastwarning;
  }

  @NonNull
  public static FragmentDeleteaccountLastwarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteaccountLastwarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only lends layout parameters.
    return ViewDataBinding.<FragmentDeleteaccountLastwarningBinding>inflateInternal(inflater, R.layout.fragment_deleteaccount_lastwarning, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeleteaccountLastwarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteaccountLastwarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Deprecated overload; the plain version passes the default component.
    return ViewDataBinding.<FragmentDeleteaccountLastwarningBinding>inflateInternal(inflater, R.layout.fragment_deleteaccount_lastwarning, null, false, component);
  }

  public static FragmentDeleteaccountLastwarningBinding bind(@NonNull View view) {
    // The view passed must be the root of an inflated fragment_deleteaccount_lastwarning.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeleteaccountLastwarningBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind returns the class registered for that layout id.
    return (FragmentDeleteaccountLastwarningBinding)bind(component, view, R.layout.fragment_deleteaccount_lastwarning);
  }
}
