/*
 * Typed handle for the contact attachment layout, built from three parts. Thirteen public final
 * view references are set once by the constructor. Two bindable int variables, mode and
 * selections, are read through getters and written through abstract setters that the concrete
 * subclass implements. Static factories inflate R.layout.activity_attachment_contact or bind an
 * existing view; the non-deprecated overloads pass the default component to the deprecated ones,
 * which do the work.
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

public abstract class ActivityAttachmentContactBinding extends ViewDataBinding {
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
   * These protected fields hold the current values. Subclass setters write them, while the getters
   * below only read them and trigger no view update.
   */
  @Bindable
  protected int mMode;

  /**
   * In ActivityAttachmentContactBindingImpl, zero and nonzero values select different label text
   * for tvParticipantCountLabel and a different visibility for rvTaggedContacts.
   */
  @Bindable
  protected int mSelections;

  /**
   * Every view arrives already resolved and is stored in the field of the same name.
   */
  protected ActivityAttachmentContactBinding(Object _bindingComponent, View _root,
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

  public abstract void setMode(int mode);

  public int getSelections() {
    return mSelections;
  }

  public abstract void setSelections(int selections);

  public int getMode() {
    return mMode;
  }

  @NonNull
  public static ActivityAttachmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttachmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAttachmentContactBinding>inflateInternal(inflater, R.layout.activity_attachment_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAttachmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttachmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent container, so no layout parameters come from one.
    return ViewDataBinding.<ActivityAttachmentContactBinding>inflateInternal(inflater, R.layout.activity_attachment_contact, null, false, component);
  }

  @NonNull
  public static ActivityAttachmentContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttachmentContactBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_attachment_contact; the result is
    // cast to this type.
    return (ActivityAttachmentContactBinding)bind(component, view, R.layout.activity_attachment_contact);
  }
}
