/*
 * Declares the view fields and bindable state for the activity_discover_search layout, along with
 * the static ways to get a binding for it. inflate creates the views from that layout, while bind
 * wraps a view that is already inflated. The overloads without a component pass DataBindingUtil's
 * default component. A subclass supplies the four setters that store hasHistory, showDiscover,
 * showSearchNotFound and loading.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import id.jalvevio.android.R;

/**
 * The views are public final fields fixed once the constructor runs. The bindable fields below
 * keep their Java defaults until a subclass setter writes them.
 */
public abstract class ActivityDiscoverSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView btnClearHistory;

  @NonNull
  public final ImageView imgSearchNotFoundIcon;

  @NonNull
  public final LottieAnimationView ltAnimation;

  @NonNull
  public final RecyclerView rvAccounts;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final SearchView searchViewAccount;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tv1;

  /**
   * The binding of an included layout, not a plain view.
   */
  @NonNull
  public final DiscoverBotBuilderItemBinding viewBotBuilder;

  @NonNull
  public final ConstraintLayout viewHistorySearch;

  @Bindable
  protected boolean mHasHistory;

  @Bindable
  protected boolean mShowDiscover;

  @Bindable
  protected boolean mShowSearchNotFound;

  /**
   * Unlike the other three flags this is a boxed Boolean, so it can be null and getLoading may
   * return null.
   */
  @Bindable
  protected Boolean mLoading;

  protected ActivityDiscoverSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView btnClearHistory, ImageView imgSearchNotFoundIcon,
      LottieAnimationView ltAnimation, RecyclerView rvAccounts, RecyclerView rvHistory,
      SearchView searchViewAccount, MaterialToolbar toolbar, TextView tv1,
      DiscoverBotBuilderItemBinding viewBotBuilder, ConstraintLayout viewHistorySearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnClearHistory = btnClearHistory;
    this.imgSearchNotFoundIcon = imgSearchNotFoundIcon;
    this.ltAnimation = ltAnimation;
    this.rvAccounts = rvAccounts;
    this.rvHistory = rvHistory;
    this.searchViewAccount = searchViewAccount;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.viewBotBuilder = viewBotBuilder;
    // Registers viewBotBuilder as contained in this binding, so the two are linked for rebinding.
    setContainedBinding(this.viewBotBuilder);
    this.viewHistorySearch = viewHistorySearch;
  }

  /**
   * A subclass implements this; the getter below only returns the mHasHistory field.
   */
  public abstract void setHasHistory(boolean hasHistory);

  public boolean getHasHistory() {
    return mHasHistory;
  }

  public abstract void setShowDiscover(boolean showDiscover);

  public boolean getShowDiscover() {
    return mShowDiscover;
  }

  public abstract void setShowSearchNotFound(boolean showSearchNotFound);

  public boolean getShowSearchNotFound() {
    return mShowSearchNotFound;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static ActivityDiscoverSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiscoverSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_discover_search into root, attaching only when attachToRoot is
    // true, and returns the binding for it.
    return ViewDataBinding.<ActivityDiscoverSearchBinding>inflateInternal(inflater, R.layout.activity_discover_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiscoverSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiscoverSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<ActivityDiscoverSearchBinding>inflateInternal(inflater, R.layout.activity_discover_search, null, false, component);
  }

  public static ActivityDiscoverSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiscoverSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from this layout and casts it to this
    // type.
    return (ActivityDiscoverSearchBinding)bind(component, view, R.layout.activity_discover_search);
  }
}
