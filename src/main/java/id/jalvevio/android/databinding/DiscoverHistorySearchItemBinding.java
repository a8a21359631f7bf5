/*
 * Declares the binding for one search history row: a delete button, a text view, and a bindable
 * historyQuery string shown in that text view. The static factories inflate or bind
 * R.layout.discover_history_search_item, using the default component unless one is supplied. After
 * that the caller sets the query, and the concrete subclass writes it into tvHistory in the next
 * binding pass.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public abstract class DiscoverHistorySearchItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final TextView tvHistory;

  /**
   * Query last passed to setHistoryQuery; null until one is set.
   */
  @Bindable
  protected String mHistoryQuery;

  /**
   * Only subclasses construct it, with both views already resolved from the inflated row.
   */
  protected DiscoverHistorySearchItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnDelete, TextView tvHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.tvHistory = tvHistory;
  }

  /**
   * The subclass must mark the value dirty, or tvHistory would keep showing the old text.
   */
  public abstract void setHistoryQuery(@Nullable String historyQuery);

  @Nullable
  public String getHistoryQuery() {
    return mHistoryQuery;
  }

  /**
   * With attachToParent false, as is typical for list rows, the caller or adapter adds the root
   * view itself.
   */
  @NonNull
  public static DiscoverHistorySearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form; the component may be null.
   */
  @Deprecated
  @NonNull
  public static DiscoverHistorySearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<DiscoverHistorySearchItemBinding>inflateInternal(inflater, R.layout.discover_history_search_item, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against a container.
   */
  @NonNull
  public static DiscoverHistorySearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoverHistorySearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiscoverHistorySearchItemBinding>inflateInternal(inflater, R.layout.discover_history_search_item, null, false, component);
  }

  /**
   * Wraps an existing row view instead of inflating a new one.
   */
  public static DiscoverHistorySearchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverHistorySearchItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from discover_history_search_item.
    return (DiscoverHistorySearchItemBinding)bind(component, view, R.layout.discover_history_search_item);
  }
}
