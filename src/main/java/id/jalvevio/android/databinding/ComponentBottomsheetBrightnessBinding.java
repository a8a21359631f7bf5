/*
 * Declares the view-holding base for the brightness bottom sheet, which exposes its single
 * SeekBar. It offers static inflate and bind factories that all pass the
 * component_bottomsheet_brightness layout id to the data-binding runtime. Overloads without a
 * component argument use DataBindingUtil's default component. The concrete subclass supplies the
 * binding logic.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import id.jalvevio.android.R;

/**
 * Views and variables of component_bottomsheet_brightness. The subclass does the binding.
 */
public abstract class ComponentBottomsheetBrightnessBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view mapped at binding slot 1.
   */
  @NonNull
  public final SeekBar seekBar;

  /**
   * The local field count is passed to the runtime unchanged, and the concrete subclass supplies
   * 0.
   */
  protected ComponentBottomsheetBrightnessBinding(Object _bindingComponent, View _root, int _localFieldCount, SeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
  }

  @NonNull
  public static ComponentBottomsheetBrightnessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the component overload with the default component. With attachToRoot false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentBottomsheetBrightnessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding the runtime creates
    // for it.
    return ViewDataBinding.<ComponentBottomsheetBrightnessBinding>inflateInternal(inflater, R.layout.component_bottomsheet_brightness, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentBottomsheetBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentBottomsheetBrightnessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ComponentBottomsheetBrightnessBinding>inflateInternal(inflater, R.layout.component_bottomsheet_brightness, null, false, component);
  }

  /**
   * The view must be the root of a component_bottomsheet_brightness layout. If the runtime returns
   * a binding of another layout, the cast below fails.
   */
  public static ComponentBottomsheetBrightnessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentBottomsheetBrightnessBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view through the runtime's static bind and casts the result to
    // this type.
    return (ComponentBottomsheetBrightnessBinding)bind(component, view, R.layout.component_bottomsheet_brightness);
  }
}
