/*
 * Declares the typed view holder for the activity_main_search layout: each public final field is a
 * view from that layout, set once by the constructor, and two bindable values, mNotfound and
 * mSelections, feed what a subclass shows. Callers get an instance from an inflate overload, which
 * inflates R.layout.activity_main_search, or from bind, which attaches to a view already inflated.
 * Each overload without a component argument passes DataBindingUtil.getDefaultComponent() on to
 * its sibling. The setters are abstract, so the concrete subclass decides how a new value is
 * stored and when views are refreshed.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import id.jalvevio.android.R;

public abstract class ActivityMainSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final RecyclerView rvTaggedSearch;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View viewNotfound;

  /**
   * Boxed, so null is a legal value; getNotfound returns whatever was last stored here, null
   * included.
   */
  @Bindable
  protected Boolean mNotfound;

  /**
   * Boxed as well, so getSelections can return null and callers must check before unboxing.
   */
  @Bindable
  protected Integer mSelections;

  protected ActivityMainSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, EditText etSearch, FloatingActionButton fab, RecyclerView rvSearch,
      RecyclerView rvTaggedSearch, MaterialToolbar toolbar, View viewNotfound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.etSearch = etSearch;
    this.fab = fab;
    this.rvSearch = rvSearch;
    this.rvTaggedSearch = rvTaggedSearch;
    this.toolbar = toolbar;
    this.viewNotfound = viewNotfound;
  }

  public abstract void setNotfound(@Nullable Boolean notfound);

  @Nullable
  public Boolean getNotfound() {
    return mNotfound;
  }

  public abstract void setSelections(@Nullable Integer selections);

  @Nullable
  public Integer getSelections() {
    return mSelections;
  }

  /**
   * root and attachToRoot reach the inflater unchanged, with the same meaning they have for
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityMainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainSearchBinding>inflateInternal(inflater, R.layout.activity_main_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainSearchBinding>inflateInternal(inflater, R.layout.activity_main_search, null, false, component);
  }

  /**
   * Expects a view already inflated from activity_main_search, because the two-argument overload
   * casts the result to this type.
   */
  public static ActivityMainSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainSearchBinding)bind(component, view, R.layout.activity_main_search);
  }
}
