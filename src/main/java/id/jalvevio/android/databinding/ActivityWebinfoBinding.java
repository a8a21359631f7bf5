/*
 * Exposes two views of activity_webinfo, an ImageView named arrowIcon and a MaterialButton named
 * linearLayout4, to the code holding the binding. The layout declares no variables, so there are
 * no setters or getters. Instances come from the static inflate or bind methods, which pass the
 * layout id to the data binding library and return the binding object it creates for that layout.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import id.jalvevio.android.R;

/**
 * Views and variables of activity_webinfo. The subclass does the binding.
 */
public abstract class ActivityWebinfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIcon;

  /**
   * Typed as MaterialButton, so button methods such as setText and setOnClickListener apply
   * without a cast.
   */
  @NonNull
  public final MaterialButton linearLayout4;

  protected ActivityWebinfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrowIcon, MaterialButton linearLayout4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.linearLayout4 = linearLayout4;
  }

  @NonNull
  public static ActivityWebinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component; attachToRoot decides whether the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit component and is marked deprecated in favour of the three-argument form.
    return ViewDataBinding.<ActivityWebinfoBinding>inflateInternal(inflater, R.layout.activity_webinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached and its XML layout parameters are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebinfoBinding>inflateInternal(inflater, R.layout.activity_webinfo, null, false, component);
  }

  public static ActivityWebinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_webinfo for the cast to hold.
    return (ActivityWebinfoBinding)bind(component, view, R.layout.activity_webinfo);
  }
}
