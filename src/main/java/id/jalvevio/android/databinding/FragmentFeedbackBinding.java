/*
 * Exposes the fragment_feedback layout as a typed binding holding a Button, a PowerSpinnerView and
 * an EditText, with no bindable variables. The inflate overloads inflate the layout by resource
 * id, and the bind overloads wrap a view already inflated from it. Both return the concrete
 * subclass chosen by the data binding library, which fills the three final fields through the
 * protected constructor.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.skydoves.powerspinner.PowerSpinnerView;
import id.jalvevio.android.R;

/**
 * Views and variables of fragment_feedback. The subclass does the binding.
 */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button btnHapusaccount;

  @NonNull
  public final PowerSpinnerView feedbackSpinner;

  @NonNull
  public final EditText spinnerOptional;

  /**
   * The three views arrive already found in the layout and stay fixed for the life of the binding.
   * _localFieldCount is the number of observable fields the binding tracks.
   */
  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnHapusaccount, PowerSpinnerView feedbackSpinner, EditText spinnerOptional) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHapusaccount = btnHapusaccount;
    this.feedbackSpinner = feedbackSpinner;
    this.spinnerOptional = spinnerOptional;
  }

  /**
   * Passes the default component. With attachToRoot false, the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and never attaches, so the caller must add the root view itself.
   */
  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
  }

  public static FragmentFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root inflated from fragment_feedback; the result is cast to this type.
   */
  @Deprecated
  public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFeedbackBinding)bind(component, view, R.layout.fragment_feedback);
  }
}
