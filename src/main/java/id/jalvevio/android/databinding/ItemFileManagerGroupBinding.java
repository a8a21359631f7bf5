/*
 * Holds the single TextView of the item_file_manager_group layout and the dividerName string bound
 * to it. The static inflate and bind methods delegate to ViewDataBinding with that layout id and
 * produce ItemFileManagerGroupBindingImpl. Callers set the text through setDividerName, whose
 * implementation schedules the view update.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public abstract class ItemFileManagerGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvGrouping;

  /**
   * Null until setDividerName runs. getDividerName returns this stored value, not the TextView's
   * current text.
   */
  @Bindable
  protected String mDividerName;

  /**
   * Stores the TextView supplied by the subclass in a final field.
   */
  protected ItemFileManagerGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvGrouping) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGrouping = tvGrouping;
  }

  public abstract void setDividerName(@Nullable String dividerName);

  @Nullable
  public String getDividerName() {
    return mDividerName;
  }

  /**
   * Delegates with the default component. When attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemFileManagerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFileManagerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFileManagerGroupBinding>inflateInternal(inflater, R.layout.item_file_manager_group, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static ItemFileManagerGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFileManagerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFileManagerGroupBinding>inflateInternal(inflater, R.layout.item_file_manager_group, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from item_file_manager_group.
   */
  @NonNull
  public static ItemFileManagerGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFileManagerGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFileManagerGroupBinding)bind(component, view, R.layout.item_file_manager_group);
  }
}
