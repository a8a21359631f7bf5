/*
 * Exposes the fragment_form layout as a typed binding holding an EditText, a LinearLayout and a
 * TextView, with no bindable variables. The inflate overloads build the tree from the layout
 * resource id, and the bind overloads wrap one already inflated from it. All return the concrete
 * subclass, which fills the three final fields through the protected constructor.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import id.jalvevio.android.R;

/**
 * Views and variables of fragment_form. The subclass does the binding.
 */
public abstract class FragmentFormBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView textView26;

  /**
   * The views arrive already located in the layout and stay fixed. _localFieldCount counts the
   * observable fields the binding tracks.
   */
  protected FragmentFormBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etAnswer, LinearLayout layoutContainer, TextView textView26) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAnswer = etAnswer;
    this.layoutContainer = layoutContainer;
    this.textView26 = textView26;
  }

  /**
   * Passes the default component. With attachToRoot false, the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFormBinding>inflateInternal(inflater, R.layout.fragment_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds the root view.
   */
  @NonNull
  @Deprecated
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFormBinding>inflateInternal(inflater, R.layout.fragment_form, null, false, component);
  }

  public static FragmentFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root inflated from fragment_form; the result is cast to this type.
   */
  @Deprecated
  public static FragmentFormBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFormBinding)bind(component, view, R.layout.fragment_form);
  }
}
