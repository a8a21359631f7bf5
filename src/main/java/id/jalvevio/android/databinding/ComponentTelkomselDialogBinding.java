/*
 * Holds the five views of this dialog layout, two ImageViews, two TextViews and a MaterialButton,
 * plus one bindable variable, the View.OnClickListener in mOnClick. The static inflate and bind
 * methods all go through ViewDataBinding with this layout's id and return the subclass registered
 * for it. setOnClick is abstract so the subclass decides how a new listener is stored and applied.
 * getOnClick only reads the field. Until a listener is set, mOnClick is null.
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

/**
 * Views and the onClick variable of component_telkomsel_dialog. The subclass does the binding.
 */
public abstract class ComponentTelkomselDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView iv;

  @NonNull
  public final android.widget.TextView telkomDesc;

  @NonNull
  public final android.widget.ImageView telkomclose;

  @NonNull
  public final com.google.android.material.button.MaterialButton telkommore;

  @NonNull
  public final android.widget.TextView telkonTitle;

  @Bindable
  protected android.view.View.OnClickListener mOnClick;

  /**
   * The subclass passes the views it found by id. Which array slot feeds which field is fixed
   * there, not here.
   */
  protected ComponentTelkomselDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView iv, android.widget.TextView telkomDesc, android.widget.ImageView telkomclose, com.google.android.material.button.MaterialButton telkommore, android.widget.TextView telkonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.telkomDesc = telkomDesc;
    this.telkomclose = telkomclose;
    this.telkommore = telkommore;
    this.telkonTitle = telkonTitle;
  }

  /**
   * Abstract, so every assignment of the listener goes through the subclass; null is accepted.
   */
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    // Returns whatever mOnClick holds, which is null before anything is assigned to it.
    return mOnClick;
  }

  @NonNull
  public static ComponentTelkomselDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentTelkomselDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the dialog view is
    // returned unattached.
    return ViewDataBinding.<ComponentTelkomselDialogBinding>inflateInternal(inflater, R.layout.component_telkomsel_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentTelkomselDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentTelkomselDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the caller attaches the returned root, for example as a dialog's content.
    return ViewDataBinding.<ComponentTelkomselDialogBinding>inflateInternal(inflater, R.layout.component_telkomsel_dialog, null, false, component);
  }

  public static ComponentTelkomselDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentTelkomselDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout. The cast holds because bind returns the class
    // registered for its layout id.
    return (ComponentTelkomselDialogBinding)bind(component, view, R.layout.component_telkomsel_dialog);
  }
}
