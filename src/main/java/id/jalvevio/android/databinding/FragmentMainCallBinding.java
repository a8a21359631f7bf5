/*
 * Declares the views and bindable state of the call history layout, along with the static
 * factories that create or attach its binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the fragment_main_call layout, using DataBindingUtil's
 * default component when none is passed. bind attaches to a view that is already inflated. The
 * concrete subclass supplies setLoading and setEmptyState, which update these fields and schedule
 * the view changes.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentMainCallBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyViewHistoryCall;

  @NonNull
  public final LottieAnimationView ltAnimation;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView rvVcallHistory;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Read by getLoading; only the subclass setter writes it, and that setter also schedules the
   * visibility update.
   */
  @Bindable
  protected boolean mLoading;

  @Bindable
  protected boolean mEmptyState;

  protected FragmentMainCallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emptyViewHistoryCall, LottieAnimationView ltAnimation,
      TextView progressText, FrameLayout root, RecyclerView rvVcallHistory,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyViewHistoryCall = emptyViewHistoryCall;
    this.ltAnimation = ltAnimation;
    this.progressText = progressText;
    this.root = root;
    this.rvVcallHistory = rvVcallHistory;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setEmptyState(boolean emptyState);

  public boolean getEmptyState() {
    return mEmptyState;
  }

  @NonNull
  public static FragmentMainCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the deprecated overload below does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainCallBinding>inflateInternal(inflater, id.jalvevio.android.R.layout.fragment_main_call, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentMainCallBinding>inflateInternal(inflater, id.jalvevio.android.R.layout.fragment_main_call, null, false, component);
  }

  public static FragmentMainCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainCallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_main_call.
    return (FragmentMainCallBinding)bind(component, view, id.jalvevio.android.R.layout.fragment_main_call);
  }
}
