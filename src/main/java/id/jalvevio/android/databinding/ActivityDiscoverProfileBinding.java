/*
 * Gives typed references to the profile screen's views from activity_discover_profile and holds
 * seven bindable values: media count, media loading state, the account, botHasMsg, the share link,
 * mute time and mute type. Each value has an abstract setter, so a subclass decides how a change
 * is applied to the views. Each also has a plain getter that returns the last stored field. The
 * static inflate and bind overloads create instances from activity_discover_profile; those without
 * a component argument use DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * variants.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import id.jalvevio.android.R;
import id.jalvevio.domain.models.OtherUser;

public abstract class ActivityDiscoverProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView arrowMedia;

  @NonNull
  public final ImageView arrowMute;

  @NonNull
  public final TextView btnBottom;

  @NonNull
  public final TextView countMedia;

  /**
   * divider1, divider2, dividerDescription, view4 and view5 are typed as plain View, so code using
   * them gets only View methods such as setVisibility without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View dividerDescription;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgBackgroundAvatar;

  @NonNull
  public final ProgressBar progressMedia;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final TextView textMedia;

  @NonNull
  public final TextView textMute;

  @NonNull
  public final TextView titleDescription;

  @NonNull
  public final TextView titleLink;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvLinkShare;

  @NonNull
  public final TextView tvMutedDate;

  @NonNull
  public final TextView txtContactName;

  @NonNull
  public final TextView txtContactType;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtSubscriber;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final ConstraintLayout viewMedia;

  @NonNull
  public final ConstraintLayout viewMute;

  @NonNull
  public final ConstraintLayout viewTopProfile;

  /**
   * A primitive int, so it reads 0 until set; the other six values are references and read null
   * until their setters run.
   */
  @Bindable
  protected int mMediaCount;

  /**
   * Boxed Boolean, like mBotHasMsg below: it can be true, false or null, and auto-unboxing a null
   * getter result throws NullPointerException.
   */
  @Bindable
  protected Boolean mMediaLoading;

  @Bindable
  protected OtherUser mAccount;

  @Bindable
  protected Boolean mBotHasMsg;

  @Bindable
  protected String mLinkShare;

  /**
   * Null until set; unboxing getMuteTime() before a value is stored throws NullPointerException.
   */
  @Bindable
  protected Long mMuteTime;

  @Bindable
  protected String mMuteType;

  /**
   * Parameters follow the fields' alphabetical order. Many share a type, with TextView appearing
   * twelve times, so a caller that swaps two of them still compiles but wires the wrong view.
   */
  protected ActivityDiscoverProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ImageView arrowMedia, ImageView arrowMute,
      TextView btnBottom, TextView countMedia, View divider1, View divider2, View dividerDescription,
      CircleImageView imgAvatar, ImageView imgBackgroundAvatar, ProgressBar progressMedia,
      RecyclerView rvMedia, TextView textMedia, TextView textMute, TextView titleDescription,
      TextView titleLink, MaterialToolbar toolbar, TextView tvLinkShare, TextView tvMutedDate,
      TextView txtContactName, TextView txtContactType, TextView txtDescription,
      TextView txtSubscriber, View view4, View view5, ConstraintLayout viewMedia,
      ConstraintLayout viewMute, ConstraintLayout viewTopProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.arrowMedia = arrowMedia;
    this.arrowMute = arrowMute;
    this.btnBottom = btnBottom;
    this.countMedia = countMedia;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.dividerDescription = dividerDescription;
    this.imgAvatar = imgAvatar;
    this.imgBackgroundAvatar = imgBackgroundAvatar;
    this.progressMedia = progressMedia;
    this.rvMedia = rvMedia;
    this.textMedia = textMedia;
    this.textMute = textMute;
    this.titleDescription = titleDescription;
    this.titleLink = titleLink;
    this.toolbar = toolbar;
    this.tvLinkShare = tvLinkShare;
    this.tvMutedDate = tvMutedDate;
    this.txtContactName = txtContactName;
    this.txtContactType = txtContactType;
    this.txtDescription = txtDescription;
    this.txtSubscriber = txtSubscriber;
    this.view4 = view4;
    this.view5 = view5;
    this.viewMedia = viewMedia;
    this.viewMute = viewMute;
    this.viewTopProfile = viewTopProfile;
  }

  /**
   * Takes a primitive int, so unlike the other setters it cannot clear the value back to null.
   */
  public abstract void setMediaCount(int mediaCount);

  public int getMediaCount() {
    return mMediaCount;
  }

  public abstract void setMediaLoading(@Nullable Boolean mediaLoading);

  @Nullable
  public Boolean getMediaLoading() {
    return mMediaLoading;
  }

  /**
   * Accepts null, leaving getAccount() to return null to any reader.
   */
  public abstract void setAccount(@Nullable OtherUser account);

  @Nullable
  public OtherUser getAccount() {
    return mAccount;
  }

  public abstract void setBotHasMsg(@Nullable Boolean botHasMsg);

  @Nullable
  public Boolean getBotHasMsg() {
    return mBotHasMsg;
  }

  public abstract void setLinkShare(@Nullable String linkShare);

  @Nullable
  public String getLinkShare() {
    return mLinkShare;
  }

  public abstract void setMuteTime(@Nullable Long muteTime);

  @Nullable
  public Long getMuteTime() {
    return mMuteTime;
  }

  public abstract void setMuteType(@Nullable String muteType);

  @Nullable
  public String getMuteType() {
    return mMuteType;
  }

  @NonNull
  public static ActivityDiscoverProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiscoverProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDiscoverProfileBinding>inflateInternal(inflater, R.layout.activity_discover_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiscoverProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiscoverProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is returned detached.
    return ViewDataBinding.<ActivityDiscoverProfileBinding>inflateInternal(inflater, R.layout.activity_discover_profile, null, false, component);
  }

  public static ActivityDiscoverProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiscoverProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_discover_profile.
    return (ActivityDiscoverProfileBinding)bind(component, view, R.layout.activity_discover_profile);
  }
}
