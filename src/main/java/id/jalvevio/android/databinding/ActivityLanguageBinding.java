/*
 * Exposes the four id'd views of activity_language as public final fields set once by the
 * protected constructor: two radio buttons, the group that holds them, and the toolbar. It also
 * offers static inflate and bind entry points keyed to this layout's id. The short overloads fetch
 * DataBindingUtil's default component and delegate to the deprecated ones, which call
 * ViewDataBinding.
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
import com.google.android.material.appbar.MaterialToolbar;
import id.jalvevio.android.R;

/**
 * Views and variables of activity_language. The subclass does the binding.
 */
public abstract class ActivityLanguageBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radEnglish;

  @NonNull
  public final RadioGroup radGroupLanguages;

  @NonNull
  public final RadioButton radIndonesia;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The argument order matters: the subclass casts slots 3, 2, 4 and 1 into radEnglish,
   * radGroupLanguages, radIndonesia and toolbar.
   */
  protected ActivityLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton radEnglish, RadioGroup radGroupLanguages, RadioButton radIndonesia, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radEnglish = radEnglish;
    this.radGroupLanguages = radGroupLanguages;
    this.radIndonesia = radIndonesia;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot true the inflated root is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the root view.
   */
  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_language instead of inflating a new one.
   */
  public static ActivityLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLanguageBinding)bind(component, view, R.layout.activity_language);
  }
}
