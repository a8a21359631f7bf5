/*
 * Exposes the views of component_select_vibration_dialog, a RadioGroup and four RadioButtons, and
 * offers static methods that inflate that layout or wrap a root that was already inflated. All
 * overloads route to ViewDataBinding with R.layout.component_select_vibration_dialog. The concrete
 * subclass resolves each view by id and passes it to the protected constructor. Callers read which
 * button is checked through the public final fields, because the layout binds no variables.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import id.jalvevio.android.R;

/**
 * Views and variables of component_select_vibration_dialog. The subclass does the binding.
 */
public abstract class ComponentSelectVibrationDialogBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radVibDisable;

  @NonNull
  public final RadioButton radVibLong;

  @NonNull
  public final RadioButton radVibShort;

  @NonNull
  public final RadioButton radVibStandar;

  /**
   * Receives views the subclass already resolved by id. The local field count it passes is zero,
   * so nothing here is observed.
   */
  protected ComponentSelectVibrationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioGroup radioGroup, RadioButton radVibDisable, RadioButton radVibLong, RadioButton radVibShort, RadioButton radVibStandar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioGroup = radioGroup;
    this.radVibDisable = radVibDisable;
    this.radVibLong = radVibLong;
    this.radVibShort = radVibShort;
    this.radVibStandar = radVibStandar;
  }

  @NonNull
  public static ComponentSelectVibrationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentSelectVibrationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only lends
    // layout parameters.
    return ViewDataBinding.<ComponentSelectVibrationDialogBinding>inflateInternal(inflater, R.layout.component_select_vibration_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentSelectVibrationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentSelectVibrationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This overload is marked deprecated. The one without a component passes the default component
    // instead.
    return ViewDataBinding.<ComponentSelectVibrationDialogBinding>inflateInternal(inflater, R.layout.component_select_vibration_dialog, null, false, component);
  }

  public static ComponentSelectVibrationDialogBinding bind(@NonNull View view) {
    // Use this when the layout was inflated elsewhere; the view passed in must be that layout's
    // root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentSelectVibrationDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning the binding class registered for
    // component_select_vibration_dialog.
    return (ComponentSelectVibrationDialogBinding)bind(component, view, R.layout.component_select_vibration_dialog);
  }
}
