/*
 * Holds typed references to the views of the about screen layout and offers static factories that
 * either inflate that layout or attach to an already inflated view. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * component-taking overloads, so every path ends in ViewDataBinding resolving
 * R.layout.activity_about into a concrete binding. A subclass looks up the views and passes them
 * to the protected constructor, which stores them in public final fields that callers read
 * directly.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import id.jalvevio.android.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  /**
   * Each public view field is assigned once in the constructor and is final, so code can keep
   * these references for as long as it keeps the binding.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout btnContactus;

  @NonNull
  public final RelativeLayout btnFaq;

  @NonNull
  public final RelativeLayout btnFollowus;

  @NonNull
  public final RelativeLayout btnTns;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and goes to
   * ViewDataBinding unchanged; the view arguments are stored exactly as given, without null
   * checks.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RelativeLayout btnContactus, RelativeLayout btnFaq,
      RelativeLayout btnFollowus, RelativeLayout btnTns, ImageView imageView3,
      MaterialToolbar toolbar, TextView tvVersion, View view, View view2, View view3, View view4,
      View view5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnContactus = btnContactus;
    this.btnFaq = btnFaq;
    this.btnFollowus = btnFollowus;
    this.btnTns = btnTns;
    this.imageView3 = imageView3;
    this.toolbar = toolbar;
    this.tvVersion = tvVersion;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; root may be null, and then
    // nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast yields an ActivityAboutBinding only when view is the root of an inflated
    // activity_about layout.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
