/*
 * Declares the typed view fields and bindable variables of the group invite link screen, along
 * with static factories that inflate its layout or attach a binding to an existing view. The
 * constructor only stores views that a subclass has already located. The setters for inviteLink,
 * progressbar and viewModel are abstract and left to that subclass, while the getters return the
 * stored fields. Each inflate or bind overload without a component passes
 * DataBindingUtil.getDefaultComponent() and ends in a ViewDataBinding call keyed on the
 * activity_group_invite_link layout.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import id.jalvevio.android.R;
import id.jalvevio.android.ui.group_info.invite_link.GroupInviteLinkViewModel;

/**
 * Subclasses must call the constructor with every view already found, because the fields are final
 * and set only here.
 */
public abstract class ActivityGroupInviteLinkBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnState;

  @NonNull
  public final ConstraintLayout coordinator;

  @NonNull
  public final View divDesc;

  @NonNull
  public final View divInvitelink;

  @NonNull
  public final View divReset;

  @NonNull
  public final View divShare;

  @NonNull
  public final ImageView ivCopyLink;

  @NonNull
  public final CircleImageView ivInviteLink;

  @NonNull
  public final ImageView ivLinkReset;

  @NonNull
  public final ImageView ivLinkShare;

  @NonNull
  public final ProgressBar progresBar;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvDeeplinkGroupCode;

  @NonNull
  public final TextView tvLinkCopy;

  @NonNull
  public final TextView tvLinkReset;

  @NonNull
  public final TextView tvLinkShare;

  @NonNull
  public final View view;

  /**
   * Protected and written only by the subclass setters, so each getter returns null until its
   * setter has run.
   */
  @Bindable
  protected Boolean mInviteLink;

  @Bindable
  protected Boolean mProgressbar;

  @Bindable
  protected GroupInviteLinkViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding and fixes how many observable slots the subclass may
   * register.
   */
  protected ActivityGroupInviteLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button btnState, ConstraintLayout coordinator, View divDesc,
      View divInvitelink, View divReset, View divShare, ImageView ivCopyLink,
      CircleImageView ivInviteLink, ImageView ivLinkReset, ImageView ivLinkShare,
      ProgressBar progresBar, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3,
      RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, MaterialToolbar toolbar,
      TextView tvDeeplinkGroupCode, TextView tvLinkCopy, TextView tvLinkReset, TextView tvLinkShare,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnState = btnState;
    this.coordinator = coordinator;
    this.divDesc = divDesc;
    this.divInvitelink = divInvitelink;
    this.divReset = divReset;
    this.divShare = divShare;
    this.ivCopyLink = ivCopyLink;
    this.ivInviteLink = ivInviteLink;
    this.ivLinkReset = ivLinkReset;
    this.ivLinkShare = ivLinkShare;
    this.progresBar = progresBar;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
    this.toolbar = toolbar;
    this.tvDeeplinkGroupCode = tvDeeplinkGroupCode;
    this.tvLinkCopy = tvLinkCopy;
    this.tvLinkReset = tvLinkReset;
    this.tvLinkShare = tvLinkShare;
    this.view = view;
  }

  /**
   * The subclass implements this and decides whether setting the value also triggers a rebind.
   */
  public abstract void setInviteLink(@Nullable Boolean inviteLink);

  @Nullable
  public Boolean getInviteLink() {
    return mInviteLink;
  }

  public abstract void setProgressbar(@Nullable Boolean progressbar);

  @Nullable
  public Boolean getProgressbar() {
    return mProgressbar;
  }

  public abstract void setViewModel(@Nullable GroupInviteLinkViewModel viewModel);

  @Nullable
  public GroupInviteLinkViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true and root is not null, the inflated layout is added to root;
   * otherwise root at most supplies layout parameters.
   */
  @NonNull
  public static ActivityGroupInviteLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupInviteLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding with this layout id, so the object returned is the
    // binding created for that layout.
    return ViewDataBinding.<ActivityGroupInviteLinkBinding>inflateInternal(inflater, R.layout.activity_group_invite_link, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ActivityGroupInviteLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupInviteLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupInviteLinkBinding>inflateInternal(inflater, R.layout.activity_group_invite_link, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static ActivityGroupInviteLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupInviteLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_group_invite_link, so the binding found
    // for it is of this type.
    return (ActivityGroupInviteLinkBinding)bind(component, view, R.layout.activity_group_invite_link);
  }
}
