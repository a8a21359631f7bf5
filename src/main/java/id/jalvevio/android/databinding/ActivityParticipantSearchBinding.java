/*
 * Declares the views of the participant search layout that callers use directly, plus a bindable
 * notfound flag whose setter a subclass supplies. The static inflate and bind methods hand
 * creation of R.layout.activity_participant_search to the data binding library, which returns the
 * concrete subclass. Callers then reach views through these final fields.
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

import id.jalvevio.android.R;

public abstract class ActivityParticipantSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View viewNotfound;

  /**
   * Holds the last value passed to setNotfound; it may be null, and getNotfound returns it
   * unchanged.
   */
  @Bindable
  protected Boolean mNotfound;

  /**
   * The subclass calls this with views already taken out of the inflated layout. _localFieldCount
   * is the number of observable fields that subclass watches.
   */
  protected ActivityParticipantSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, EditText etSearch, RecyclerView rvSearch,
      MaterialToolbar toolbar, View viewNotfound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.etSearch = etSearch;
    this.rvSearch = rvSearch;
    this.toolbar = toolbar;
    this.viewNotfound = viewNotfound;
  }

  public abstract void setNotfound(@Nullable Boolean notfound);

  @Nullable
  public Boolean getNotfound() {
    return mNotfound;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the new view is added to
   * root, as with LayoutInflater.
   */
  @NonNull
  public static ActivityParticipantSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityParticipantSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityParticipantSearchBinding>inflateInternal(inflater, R.layout.activity_participant_search, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the root view itself.
   */
  @NonNull
  public static ActivityParticipantSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityParticipantSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityParticipantSearchBinding>inflateInternal(inflater, R.layout.activity_participant_search, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of creating a new one.
   */
  public static ActivityParticipantSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityParticipantSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityParticipantSearchBinding)bind(component, view, R.layout.activity_participant_search);
  }
}
