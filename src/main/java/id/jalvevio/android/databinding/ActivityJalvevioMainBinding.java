/*
 * Declares the typed view fields and bindable variables of the main activity layout, plus the
 * static ways to obtain a binding for it. The inflate overloads inflate activity_jalvevio_main and
 * bind wraps an already inflated root; both return a binding for that layout cast to this type.
 * The variable setters are abstract, so a subclass decides how a change is bound.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import id.jalvevio.android.R;
import id.jalvevio.android.ui.main.MainViewModel;

public abstract class ActivityJalvevioMainBinding extends ViewDataBinding {

  /**
   * The subclass passes views it has already found in the inflated tree. setContainedBinding
   * registers the included call-minimize binding as a child so that it rebinds with this one.
   * _localFieldCount is the number of observed fields the subclass tracks.
   */
  protected ActivityJalvevioMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FloatingActionButton fab, LinphoneCallMinimizeBinding linphoneMinimize,
      LottieAnimationView ltAnimation, TabLayout mainTabs, ViewPager mainViewPager, CoordinatorLayout root,
      LinearLayout searchBottomSheet, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.fab = fab;
    this.linphoneMinimize = linphoneMinimize;
    setContainedBinding(this.linphoneMinimize);
    this.ltAnimation = ltAnimation;
    this.mainTabs = mainTabs;
    this.mainViewPager = mainViewPager;
    this.root = root;
    this.searchBottomSheet = searchBottomSheet;
    this.toolbar = toolbar;
  }

  /**
   * Each setter is abstract so the subclass chooses whether a change schedules a rebind; each
   * getter just returns the stored value.
   */
  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  public abstract void setIncall(@Nullable Boolean incall);

  @Nullable
  public Boolean getIncall() {
    return mIncall;
  }

  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinphoneCallMinimizeBinding linphoneMinimize;

  @NonNull
  public final LottieAnimationView ltAnimation;

  @NonNull
  public final TabLayout mainTabs;

  @NonNull
  public final ViewPager mainViewPager;

  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final LinearLayout searchBottomSheet;

  @NonNull
  public final MaterialToolbar toolbar;

  @Bindable
  protected Boolean mLoading;

  @Bindable
  protected Boolean mIncall;

  @Bindable
  protected MainViewModel mVm;

  /**
   * Inflates activity_jalvevio_main using the default binding component.
   */
  @NonNull
  public static ActivityJalvevioMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; root and attachToRoot follow the same rules
    // as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJalvevioMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJalvevioMainBinding>inflateInternal(inflater, R.layout.activity_jalvevio_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJalvevioMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJalvevioMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityJalvevioMainBinding>inflateInternal(inflater, R.layout.activity_jalvevio_main, null, false, component);
  }

  public static ActivityJalvevioMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJalvevioMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_jalvevio_main layout, because the result is cast to
    // this type.
    return (ActivityJalvevioMainBinding)bind(component, view, R.layout.activity_jalvevio_main);
  }
}
