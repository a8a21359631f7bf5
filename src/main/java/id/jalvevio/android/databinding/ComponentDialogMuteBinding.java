/*
 * Holds the views of component_dialog_mute, a RadioGroup rgContactMute and three RadioButtons, and
 * offers static ways to get them either by inflating that layout or by attaching to a root that is
 * already inflated. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.component_dialog_mute. The concrete subclass looks the views up and passes them to the
 * protected constructor. Callers read the checked button through the public final fields, because
 * no variables are bound.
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
 * Views and variables of component_dialog_mute. The subclass does the binding.
 */
public abstract class ComponentDialogMuteBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbMute1w;

  @NonNull
  public final RadioButton rbMute1y;

  @NonNull
  public final RadioButton rbMute8h;

  @NonNull
  public final RadioGroup rgContactMute;

  /**
   * The subclass passes zero local fields and hands over each view already found by id, so these
   * fields are set once and never change.
   */
  protected ComponentDialogMuteBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton rbMute1w, RadioButton rbMute1y, RadioButton rbMute8h, RadioGroup rgContactMute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbMute1w = rbMute1w;
    this.rbMute1y = rbMute1y;
    this.rbMute8h = rbMute8h;
    this.rgContactMute = rgContactMute;
  }

  @NonNull
  public static ComponentDialogMuteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which stays null unless one was
    // set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentDialogMuteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout parameters and
    // the returned view is left unattached.
    return ViewDataBinding.<ComponentDialogMuteBinding>inflateInternal(inflater, R.layout.component_dialog_mute, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentDialogMuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentDialogMuteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ComponentDialogMuteBinding>inflateInternal(inflater, R.layout.component_dialog_mute, null, false, component);
  }

  public static ComponentDialogMuteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentDialogMuteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated component_dialog_mute. The cast holds because bind
    // returns the binding class that is registered for that layout id.
    return (ComponentDialogMuteBinding)bind(component, view, R.layout.component_dialog_mute);
  }
}
