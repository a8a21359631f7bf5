/*
 * Declares the typed view holder for the activity_network layout, with an ImageView, two TextViews
 * and btnCobaLagi as public final fields set once by the constructor. It declares no bindable
 * values, so its whole surface is these view references plus the inflate and bind factories. All
 * of those resolve to R.layout.activity_network, and the overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent().
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public abstract class ActivityNetworkBinding extends ViewDataBinding {
  /**
   * Typed as a TextView, so anything beyond TextView and View methods is unavailable through this
   * field.
   */
  @NonNull
  public final TextView btnCobaLagi;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  protected ActivityNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCobaLagi, ImageView imageView8, TextView textView19, TextView textView20) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCobaLagi = btnCobaLagi;
    this.imageView8 = imageView8;
    this.textView19 = textView19;
    this.textView20 = textView20;
  }

  @NonNull
  public static ActivityNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach the inflater unchanged; when attachToRoot is false the new tree
    // is returned inside the binding but not added to root.
    return ViewDataBinding.<ActivityNetworkBinding>inflateInternal(inflater, R.layout.activity_network, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNetworkBinding>inflateInternal(inflater, R.layout.activity_network, null, false, component);
  }

  /**
   * Expects a view already inflated from activity_network, because the two-argument overload casts
   * the result to this type.
   */
  public static ActivityNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNetworkBinding)bind(component, view, R.layout.activity_network);
  }
}
