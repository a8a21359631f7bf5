/*
 * Exposes the add-participant screen's views as public final fields and declares two int layout
 * variables, selections and mode. The setters are abstract, so a subclass both stores the value
 * and decides what rebinding follows, while the getters here read the protected fields directly.
 * Static inflate and bind overloads resolve R.layout.activity_add_new_participant through
 * ViewDataBinding and fill in DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class ActivityAddNewParticipantBinding extends ViewDataBinding {
  /**
   * Each view field is set once by the constructor from the subclass's lookup and is final, so it
   * cannot be swapped for another view later.
   */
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
   * Bindable lets observers follow this property through notifyPropertyChanged; as an int it
   * cannot be null and reads 0 unless a value has been stored.
   */
  @Bindable
  protected int mSelections;

  /**
   * A plain int like mSelections, so it has no null state and reads 0 unless a value has been
   * stored.
   */
  @Bindable
  protected int mMode;

  /**
   * The thirteen view arguments are stored in the order they are declared; their values come from
   * the subclass's bindings array, and _localFieldCount passes through to ViewDataBinding.
   */
  protected ActivityAddNewParticipantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, LinearLayout contentLayout,
      CoordinatorLayout coordinator, EditText etSearch, FloatingActionButton fab,
      TextView notfound, RelativeLayout rlNoResults, RelativeLayout rlParticipantCount,
      RecyclerView rvContacts, RecyclerView rvTaggedContacts, MaterialToolbar toolbar,
      TextView tvNoResults, TextView tvParticipantCountLabel) {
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
   * Implementations store the value in mSelections, and getSelections returns that field without
   * touching any view.
   */
  public abstract void setSelections(int selections);

  public int getSelections() {
    return mSelections;
  }

  /**
   * getMode likewise returns the stored field as it stands.
   */
  public abstract void setMode(int mode);

  public int getMode() {
    return mMode;
  }

  @NonNull
  public static ActivityAddNewParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated hierarchy is added to root; with a null root, nothing
    // is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddNewParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddNewParticipantBinding>inflateInternal(inflater, R.layout.activity_add_new_participant, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddNewParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddNewParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the result is detached and the caller must add it to a view
    // hierarchy.
    return ViewDataBinding.<ActivityAddNewParticipantBinding>inflateInternal(inflater, R.layout.activity_add_new_participant, null, false, component);
  }

  public static ActivityAddNewParticipantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddNewParticipantBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast yields this binding type only when view is the root of an
    // activity_add_new_participant layout.
    return (ActivityAddNewParticipantBinding)bind(component, view, R.layout.activity_add_new_participant);
  }
}
