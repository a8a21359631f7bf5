/*
 * Holds the divider text view of item_search_divider and the static entry points that inflate that
 * layout or attach to an existing view of it. There are no bindable variables, so the only handle
 * callers get is tvDivider. Every overload delegates to ViewDataBinding.inflateInternal or bind
 * with R.layout.item_search_divider.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import id.jalvevio.android.R;

/**
 * Views and variables of item_search_divider. The subclass does the binding.
 */
public abstract class ItemSearchDividerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDivider;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass passes
   * 0.
   */
  protected ItemSearchDividerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDivider = tvDivider;
  }

  @NonNull
  public static ItemSearchDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, the same one the single-argument bind below uses.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchDividerBinding>inflateInternal(inflater, R.layout.item_search_divider, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<ItemSearchDividerBinding>inflateInternal(inflater, R.layout.item_search_divider, null, false, component);
  }

  public static ItemSearchDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchDividerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_search_divider hierarchy.
    return (ItemSearchDividerBinding)bind(component, view, R.layout.item_search_divider);
  }
}
