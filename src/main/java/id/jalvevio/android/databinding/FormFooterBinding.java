/*
 * Gives typed access to the form_footer layout's back, next and btnKirim controls and its two text
 * views. It also holds four bindable values: the current page, the sent flag, kirimEnable and the
 * FormPayload. Each value has a plain getter over its protected field and an abstract setter that
 * the concrete subclass implements to schedule a view refresh. Instances come only from the static
 * inflate and bind factories, which route to ViewDataBinding with R.layout.form_footer. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import id.jalvevio.android.R;
import id.jalvevio.domain.models.comment.FormPayload;

public abstract class FormFooterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnKirim;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  /**
   * The subclass treats this number as one-based: page 1 is the page where back is disabled. A
   * null page is read as 0.
   */
  @Bindable
  protected Integer mCurrentPage;

  @Bindable
  protected Boolean mFormSent;

  @Bindable
  protected Boolean mKirimEnable;

  /**
   * Its form list gives the page total. A null payload, a null content or a null form list each
   * count as zero forms.
   */
  @Bindable
  protected FormPayload mPayload;

  /**
   * Protected, because the factories resolve every view from the inflated hierarchy before they
   * call this constructor.
   */
  protected FormFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, MaterialButton btnKirim, ImageView btnNext, TextView textView27,
      TextView textView28) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnKirim = btnKirim;
    this.btnNext = btnNext;
    this.textView27 = textView27;
    this.textView28 = textView28;
  }

  public abstract void setCurrentPage(@Nullable Integer currentPage);

  @Nullable
  public Integer getCurrentPage() {
    return mCurrentPage;
  }

  public abstract void setFormSent(@Nullable Boolean formSent);

  @Nullable
  public Boolean getFormSent() {
    return mFormSent;
  }

  public abstract void setKirimEnable(@Nullable Boolean kirimEnable);

  @Nullable
  public Boolean getKirimEnable() {
    return mKirimEnable;
  }

  public abstract void setPayload(@Nullable FormPayload item);

  @Nullable
  public FormPayload getPayload() {
    return mPayload;
  }

  @NonNull
  public static FormFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FormFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<FormFooterBinding>inflateInternal(inflater, R.layout.form_footer, root, attachToRoot, component);
  }

  @NonNull
  public static FormFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FormFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root view is created detached and without parent
    // layout parameters.
    return ViewDataBinding.<FormFooterBinding>inflateInternal(inflater, R.layout.form_footer, null, false, component);
  }

  public static FormFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that was inflated from form_footer.
    return (FormFooterBinding)bind(component, view, R.layout.form_footer);
  }
}
