/*
 * Declares the view references and two bindable ints for the create-group layout, plus static
 * entry points that either inflate R.layout.activity_create_group or attach to a view already
 * inflated from it. A concrete subclass fills the final fields through the protected constructor
 * and implements the two setters; callers reach the views directly through the public fields. The
 * shorter inflate and bind overloads supply the default binding component and delegate to the
 * deprecated overloads that take an explicit component.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import id.jalvevio.android.R;

public abstract class ActivityCreateGroupBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView notfound;

  @NonNull
  public final RelativeLayout rlNoResults;

  @NonNull
  public final RelativeLayout rlParticipantCount;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final RecyclerView rvTaggedContacts;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvNoResults;

  @NonNull
  public final TextView tvParticipantCountLabel;

  /**
   * Holds the selection count that the subclass turns into list visibility and label text.
   * getSelections returns it as it was last stored.
   */
  @Bindable
  protected int mSelections;

  /**
   * Stored by setMode, and getMode returns it as it was last set.
   */
  @Bindable
  protected int mMode;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The view
   * arguments arrive already cast from the subclass's bindings array.
   */
  protected ActivityCreateGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout contentLayout, CoordinatorLayout coordinator,
      EditText etSearch, FloatingActionButton fab, TextView notfound, RelativeLayout rlNoResults,
      RelativeLayout rlParticipantCount, RecyclerView rvContacts, RecyclerView rvTaggedContacts,
      MaterialToolbar toolbar, TextView tvNoResults, TextView tvParticipantCountLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.coordinator = coordinator;
    this.etSearch = etSearch;
    this.fab = fab;
    this.notfound = notfound;
    this.rlNoResults = rlNoResults;
    this.rlParticipantCount = rlParticipantCount;
    this.rvContacts = rvContacts;
    this.rvTaggedContacts = rvTaggedContacts;
    this.toolbar = toolbar;
    this.tvNoResults = tvNoResults;
    this.tvParticipantCountLabel = tvParticipantCountLabel;
  }

  /**
   * Left abstract so the subclass can pair storing the value with marking it dirty and rebinding.
   */
  public abstract void setSelections(int selections);

  public int getSelections() {
    return mSelections;
  }

  public abstract void setMode(int mode);

  public int getMode() {
    return mMode;
  }

  /**
   * attachToRoot is passed through unchanged: true adds the inflated tree to root, and false uses
   * root only for layout parameters.
   */
  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_group, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view tree
   * itself.
   */
  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_group, null, false, component);
  }

  /**
   * Meant for a view already inflated from this layout; the base lookup's result is cast to this
   * type.
   */
  public static ActivityCreateGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreateGroupBinding)bind(component, view, R.layout.activity_create_group);
  }
}
