/*
 * Abstract binding for the OTP verification layout, holding final references to its views and four
 * bindable variables: a phone number, a count of wrong OTP entries, a timer-start flag and a view
 * model. Subclasses implement the setters; the getters here return whatever a setter last stored.
 * The static factories inflate activity_otp_verify or wrap a view already inflated from it. The
 * overloads without a component use DataBindingUtil's default component.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;

import id.jalvevio.android.R;
import id.jalvevio.android.ui.auth.AuthViewModel;

public abstract class ActivityOtpVerifyBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAuth;

  @NonNull
  public final TextView btnReport;

  @NonNull
  public final TextView changeNumber;

  @NonNull
  public final ConstraintLayout coordinator;

  @NonNull
  public final TextView countdownTimer;

  @NonNull
  public final PinView pin;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  /**
   * The variables use boxed types, so each can hold null, and each getter returns null until its
   * setter runs.
   */
  @Bindable
  protected String mPhoneNumber;

  /**
   * An Integer rather than an int, so callers must handle null before unboxing the result of
   * getOtpWrongCount.
   */
  @Bindable
  protected Integer mOtpWrongCount;

  /**
   * A Boolean rather than a boolean; unboxing a null getTimerStart result throws
   * NullPointerException.
   */
  @Bindable
  protected Boolean mTimerStart;

  @Bindable
  protected AuthViewModel mVm;

  /**
   * Assigns every view reference once after the base constructor; _localFieldCount is the number
   * of observables the subclass tracks.
   */
  protected ActivityOtpVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAuth, TextView btnReport, TextView changeNumber,
      ConstraintLayout coordinator, TextView countdownTimer, PinView pin, TextView textView10,
      TextView textView4, TextView textView6, TextView textView7, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAuth = btnAuth;
    this.btnReport = btnReport;
    this.changeNumber = changeNumber;
    this.coordinator = coordinator;
    this.countdownTimer = countdownTimer;
    this.pin = pin;
    this.textView10 = textView10;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView9 = textView9;
  }

  /**
   * Implementations decide whether a new value triggers a rebind; this class only declares the
   * setter.
   */
  public abstract void setPhoneNumber(@Nullable String phoneNumber);

  @Nullable
  public String getPhoneNumber() {
    return mPhoneNumber;
  }

  public abstract void setOtpWrongCount(@Nullable Integer otpWrongCount);

  @Nullable
  public Integer getOtpWrongCount() {
    return mOtpWrongCount;
  }

  public abstract void setTimerStart(@Nullable Boolean timerStart);

  @Nullable
  public Boolean getTimerStart() {
    return mTimerStart;
  }

  public abstract void setVm(@Nullable AuthViewModel vm);

  @Nullable
  public AuthViewModel getVm() {
    return mVm;
  }

  /**
   * attachToRoot decides whether the inflated layout is added to root or only uses root as its
   * parent.
   */
  @NonNull
  public static ActivityOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding so the returned object is the binding created for
    // this layout id.
    return ViewDataBinding.<ActivityOtpVerifyBinding>inflateInternal(inflater, R.layout.activity_otp_verify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOtpVerifyBinding>inflateInternal(inflater, R.layout.activity_otp_verify, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from activity_otp_verify.
   */
  public static ActivityOtpVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtpVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for the view; the result is cast to this type.
    return (ActivityOtpVerifyBinding)bind(component, view, R.layout.activity_otp_verify);
  }
}
