/*
 * Abstract binding for the OTP login layout, holding final references to its views and three
 * bindable variables: a view model, an error text and a language. Subclasses implement the
 * setters; the getters here return whatever a setter last stored. The static factories either
 * inflate activity_otp_login or wrap a view already inflated from it. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads that take one.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import id.jalvevio.android.R;
import id.jalvevio.android.ui.auth.AuthViewModel;
import id.jalvevio.ccp.CountryCodePicker;

public abstract class ActivityOtpLoginBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAuth;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final ConstraintLayout coordinator;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final MaterialTextView tvFootnote;

  @NonNull
  public final TextView txtError;

  /**
   * These fields are protected so the generated subclass can assign them in its setters.
   */
  @Bindable
  protected AuthViewModel mVm;

  @Bindable
  protected String mErrorText;

  @Bindable
  protected CountryCodePicker.Language mLang;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass tracks; every
   * view reference is assigned once and never changes.
   */
  protected ActivityOtpLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAuth, CountryCodePicker ccp, ConstraintLayout coordinator,
      EditText etPhoneNumber, LinearLayout linearLayout, ImageView logo, TextView textView2,
      TextView textView3, MaterialTextView tvFootnote, TextView txtError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAuth = btnAuth;
    this.ccp = ccp;
    this.coordinator = coordinator;
    this.etPhoneNumber = etPhoneNumber;
    this.linearLayout = linearLayout;
    this.logo = logo;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvFootnote = tvFootnote;
    this.txtError = txtError;
  }

  /**
   * Implementations store the model and usually schedule a rebind; getVm returns the stored value,
   * or null before one is set.
   */
  public abstract void setVm(@Nullable AuthViewModel vm);

  @Nullable
  public AuthViewModel getVm() {
    return mVm;
  }

  /**
   * A null or empty error text is a valid value; how it is shown is decided by the subclass.
   */
  public abstract void setErrorText(@Nullable String errorText);

  @Nullable
  public String getErrorText() {
    return mErrorText;
  }

  public abstract void setLang(@Nullable CountryCodePicker.Language lang);

  @Nullable
  public CountryCodePicker.Language getLang() {
    return mLang;
  }

  /**
   * attachToRoot decides whether the inflated layout is added to root or only uses root as its
   * parent.
   */
  @NonNull
  public static ActivityOtpLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding so the returned object is the binding created for
    // this layout id.
    return ViewDataBinding.<ActivityOtpLoginBinding>inflateInternal(inflater, R.layout.activity_otp_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtpLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false for attachToRoot, so the caller must add the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOtpLoginBinding>inflateInternal(inflater, R.layout.activity_otp_login, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from activity_otp_login.
   */
  public static ActivityOtpLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtpLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for the view; the result is cast to this type.
    return (ActivityOtpLoginBinding)bind(component, view, R.layout.activity_otp_login);
  }
}
