/*
 * Holds typed references to the views of the registration screen layout and to the AuthViewModel
 * that the layout displays. It also provides static entry points that create such a binding or
 * attach one to an existing view. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_register, and bind casts the base bind result for that same layout. The
 * concrete subclass fills the view fields through this constructor and handles the view model in
 * setVm. Callers inflate or bind first, then call setVm so that the layout's expressions have data
 * to read.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.jalvevio.android.R;
import id.jalvevio.android.ui.auth.AuthViewModel;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final CheckBox cbNewsletter;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final AutoCompleteTextView etStatus;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final ConstraintLayout registerLayout;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextInputLayout textInputNama;

  @NonNull
  public final MaterialToolbar toolbar;

  @Bindable
  protected AuthViewModel mVm;

  /**
   * The third argument is the number of observable slots the subclass watches. The remaining
   * arguments are views the subclass has already looked up; they are stored once here in final
   * fields and never reassigned.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, MaterialButton btnDone, CheckBox cbNewsletter,
      TextInputEditText etEmail, TextInputEditText etName, AutoCompleteTextView etStatus,
      ImageView imgAvatar, ProgressBar loadingSpinner, ConstraintLayout registerLayout,
      TextInputLayout textInputEmail, TextInputLayout textInputNama, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnDone = btnDone;
    this.cbNewsletter = cbNewsletter;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etStatus = etStatus;
    this.imgAvatar = imgAvatar;
    this.loadingSpinner = loadingSpinner;
    this.registerLayout = registerLayout;
    this.textInputEmail = textInputEmail;
    this.textInputNama = textInputNama;
    this.toolbar = toolbar;
  }

  /**
   * The subclass implements this. Besides storing the view model, it marks the view model as dirty
   * and schedules a rebind, so assigning mVm directly would skip both steps.
   */
  public abstract void setVm(@Nullable AuthViewModel vm);

  @Nullable
  public AuthViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component from DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view is returned detached. The caller
    // attaches it, for example by passing binding.getRoot() to setContentView.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_register layout, so bind returns this
    // layout's binding.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
