/*
 * Declares the view references and three bindable values for the group detail layout, with inflate
 * and bind helpers tied to R.layout.activity_create_group_detail. A subclass passes the views into
 * the protected constructor and implements the three setters, and the getters return the protected
 * fields as they were last stored. The shorter inflate and bind overloads supply the default
 * binding component and delegate to the deprecated ones.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import id.jalvevio.android.R;

public abstract class ActivityCreateGroupDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView charCountIndicator;

  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final Button fabDone;

  @NonNull
  public final ProgressBar progressAvatar;

  @NonNull
  public final RelativeLayout rlParticipantCount;

  @NonNull
  public final RecyclerView rvTaggedContacts;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvParticipantCountLabel;

  /**
   * The selection count that feeds the members label in the subclass.
   */
  @Bindable
  protected int mSelections;

  /**
   * getGroupName returns this as it was last stored.
   */
  @Bindable
  protected String mGroupName;

  /**
   * The name character count, which drives both the counter text and whether the done button is
   * enabled.
   */
  @Bindable
  protected int mStringCount;

  /**
   * Receives the views already cast from the subclass's bindings array, with _localFieldCount
   * passed to the base class unchanged.
   */
  protected ActivityCreateGroupDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, CircleImageView avatar,
      TextView charCountIndicator, EditText etGroupName, Button fabDone,
      ProgressBar progressAvatar, RelativeLayout rlParticipantCount, RecyclerView rvTaggedContacts,
      MaterialToolbar toolbar, TextView tvParticipantCountLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.avatar = avatar;
    this.charCountIndicator = charCountIndicator;
    this.etGroupName = etGroupName;
    this.fabDone = fabDone;
    this.progressAvatar = progressAvatar;
    this.rlParticipantCount = rlParticipantCount;
    this.rvTaggedContacts = rvTaggedContacts;
    this.toolbar = toolbar;
    this.tvParticipantCountLabel = tvParticipantCountLabel;
  }

  public abstract void setSelections(int selections);

  public int getSelections() {
    return mSelections;
  }

  /**
   * Left abstract; the subclass decides whether storing the name also schedules a rebind.
   */
  public abstract void setGroupName(String groupName);

  public String getGroupName() {
    return mGroupName;
  }

  public abstract void setStringCount(int stringCount);

  public int getStringCount() {
    return mStringCount;
  }

  @NonNull
  public static ActivityCreateGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight through: true adds the tree to root, and false uses root
    // only for layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_group_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to the view
    // tree itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_group_detail, null, false, component);
  }

  public static ActivityCreateGroupDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateGroupDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from this layout and casts the base lookup's result to this type.
    return (ActivityCreateGroupDetailBinding)bind(component, view, R.layout.activity_create_group_detail);
  }
}
