/*
 * Exposes the progress bar and text view of activity_sync_contact to the code holding the binding.
 * The layout declares no variables, so there are no setters or getters. Instances come from the
 * static inflate or bind methods, which pass the layout id to the data binding library and return
 * the subclass instance it creates.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import id.jalvevio.android.R;

/**
 * Views and variables of activity_sync_contact. The subclass does the binding.
 */
public abstract class ActivitySyncContactBinding extends ViewDataBinding {
  /**
   * No binding expression writes this view; its content is set through this reference.
   */
  @NonNull
  public final TextView progressPercentage;

  @NonNull
  public final ProgressBar syncContactProgress;

  protected ActivitySyncContactBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView progressPercentage, ProgressBar syncContactProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressPercentage = progressPercentage;
    this.syncContactProgress = syncContactProgress;
  }

  @NonNull
  public static ActivitySyncContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component; attachToRoot decides whether the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySyncContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit component and is marked deprecated in favour of the three-argument form.
    return ViewDataBinding.<ActivitySyncContactBinding>inflateInternal(inflater, R.layout.activity_sync_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySyncContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached and its XML layout parameters are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySyncContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySyncContactBinding>inflateInternal(inflater, R.layout.activity_sync_contact, null, false, component);
  }

  public static ActivitySyncContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySyncContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_sync_contact.
    return (ActivitySyncContactBinding)bind(component, view, R.layout.activity_sync_contact);
  }
}
