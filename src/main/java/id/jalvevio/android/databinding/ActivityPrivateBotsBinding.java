/*
 * Exposes the views of activity_private_bots, an accounts RecyclerView and a toolbar, together
 * with one variable, loading, to the code that holds the binding. Callers get an instance from the
 * static inflate or bind methods. These pass the layout id to the data binding library and return
 * the subclass instance it creates. The subclass implements setLoading and pushes the value into
 * the layout.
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
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import id.jalvevio.android.R;

/**
 * Views and variables of activity_private_bots. The subclass does the binding.
 */
public abstract class ActivityPrivateBotsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAccounts;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Last value passed to setLoading, or null before the first call; the subclass reads it during
   * its rebind pass.
   */
  @Bindable
  protected Boolean mLoading;

  protected ActivityPrivateBotsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvAccounts, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAccounts = rvAccounts;
    this.toolbar = toolbar;
  }

  public abstract void setLoading(@Nullable Boolean Loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static ActivityPrivateBotsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so callers need not pass one; attachToRoot decides whether the
    // inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivateBotsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit component and is marked deprecated, so callers use the three-argument
    // form.
    return ViewDataBinding.<ActivityPrivateBotsBinding>inflateInternal(inflater, R.layout.activity_private_bots, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivateBotsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and its XML layout parameters are
    // not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivateBotsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivateBotsBinding>inflateInternal(inflater, R.layout.activity_private_bots, null, false, component);
  }

  public static ActivityPrivateBotsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivateBotsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_private_bots for the cast to hold.
    return (ActivityPrivateBotsBinding)bind(component, view, R.layout.activity_private_bots);
  }
}
