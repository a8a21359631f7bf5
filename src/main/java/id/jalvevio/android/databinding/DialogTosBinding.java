/*
 * Declares the binding type for the dialog_tos layout, which holds a checkbox, a scroll view and
 * two text views. Its static factories inflate or bind that layout and return the binding typed as
 * this class. The overloads without a component argument pass DataBindingUtil's default component
 * to the deprecated overloads, which do the actual work.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public abstract class DialogTosBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbDialogCheck;

  @NonNull
  public final ScrollView svDialogMessage;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Stores the views that the subclass took from its bindings array. _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected DialogTosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbDialogCheck, ScrollView svDialogMessage, TextView tvDialogMessage,
      TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDialogCheck = cbDialogCheck;
    this.svDialogMessage = svDialogMessage;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public static DialogTosBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTosBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_tos under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<DialogTosBinding>inflateInternal(inflater, R.layout.dialog_tos, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent's layout params are applied.
    return ViewDataBinding.<DialogTosBinding>inflateInternal(inflater, R.layout.dialog_tos, null, false, component);
  }

  public static DialogTosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTosBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view against the dialog_tos layout id and casts
    // it to this type.
    return (DialogTosBinding)bind(component, view, R.layout.dialog_tos);
  }
}
