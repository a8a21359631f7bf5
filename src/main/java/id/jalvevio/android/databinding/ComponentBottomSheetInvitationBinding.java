/*
 * Declares the binding type for the component_bottom_sheet_invitation layout. It holds final
 * fields for two buttons, a divider, an avatar, a ConstraintLayout named loadingBox and four text
 * views, plus seven bindable variables, six of them Strings and one a Boolean. Each variable has a
 * getter here and an abstract setter, so the concrete subclass decides how a value reaches the
 * views. Instances come from the static inflate and bind methods, which all resolve to the same
 * layout resource and use the default binding component unless one is passed.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import id.jalvevio.android.R;

public abstract class ComponentBottomSheetInvitationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final View divider;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ConstraintLayout loadingBox;

  @NonNull
  public final TextView tvChatroomName;

  @NonNull
  public final TextView tvCreatedBy;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSubscriber;

  /**
   * Backing fields for the bindable variables. Each getter returns whatever was last stored.
   * mIsLoading is a Boolean object, so it can hold null as well as true or false.
   */
  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected String mAvatarUrl;

  @Bindable
  protected String mRoomName;

  @Bindable
  protected String mRoomCreator;

  @Bindable
  protected String mRoomDescription;

  @Bindable
  protected String mSubscriber;

  @Bindable
  protected String mRoomType;

  /**
   * Only stores the views it receives, in parameter order. This layout has no nested binding to
   * register.
   */
  protected ComponentBottomSheetInvitationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnOk, View divider,
      CircleImageView imgAvatar, ConstraintLayout loadingBox, TextView tvChatroomName,
      TextView tvCreatedBy, TextView tvDescription, TextView tvSubscriber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.divider = divider;
    this.imgAvatar = imgAvatar;
    this.loadingBox = loadingBox;
    this.tvChatroomName = tvChatroomName;
    this.tvCreatedBy = tvCreatedBy;
    this.tvDescription = tvDescription;
    this.tvSubscriber = tvSubscriber;
  }

  public abstract void setIsLoading(Boolean isLoading);

  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setAvatarUrl(String avatarUrl);

  public String getAvatarUrl() {
    return mAvatarUrl;
  }

  public abstract void setRoomName(String roomName);

  public String getRoomName() {
    return mRoomName;
  }

  public abstract void setRoomCreator(String roomCreator);

  public String getRoomCreator() {
    return mRoomCreator;
  }

  public abstract void setRoomDescription(String roomDescription);

  public String getRoomDescription() {
    return mRoomDescription;
  }

  public abstract void setSubscriber(String subscriber);

  public String getSubscriber() {
    return mSubscriber;
  }

  public abstract void setRoomType(String roomType);

  public String getRoomType() {
    return mRoomType;
  }

  /**
   * Inflates with the default component. With attachToRoot false, the parent only supplies layout
   * parameters for the root view.
   */
  @NonNull
  public static ComponentBottomSheetInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component straight to inflateInternal together with the layout resource,
   * parent and attach flag.
   */
  @NonNull
  @Deprecated
  public static ComponentBottomSheetInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComponentBottomSheetInvitationBinding>inflateInternal(inflater, R.layout.component_bottom_sheet_invitation, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, leaving the root view to be added by the caller.
   */
  @NonNull
  public static ComponentBottomSheetInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentBottomSheetInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ComponentBottomSheetInvitationBinding>inflateInternal(inflater, R.layout.component_bottom_sheet_invitation, null, false, component);
  }

  public static ComponentBottomSheetInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view of this layout with the supplied component. The cast assumes the view
   * was inflated from component_bottom_sheet_invitation.
   */
  @Deprecated
  public static ComponentBottomSheetInvitationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ComponentBottomSheetInvitationBinding)bind(component, view, R.layout.component_bottom_sheet_invitation);
  }
}
