/*
 * Exposes the views of the chat room screen as typed fields: the toolbar with avatar, name and
 * status, a pinned-message bar with an unpin button, a loading indicator and a background image.
 * It also holds three nested bindings for included layouts. Nine bindable values describe the
 * room, the view model, call and channel state, loading, unread count and the pinned comment.
 * Instances come from the static inflate and bind factories, each tied to the activity_chat_room
 * layout. A subclass implements each abstract setter, and a plain getter returns the stored value.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import id.jalvevio.android.R;
import id.jalvevio.android.ui.main.ChatViewModel;
import id.jalvevio.android.utils.autolink.AutoLinkTextView;

public abstract class ActivityChatRoomBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView avatar;

  /**
   * A binding for an included layout rather than a plain view; that layout's views are reached
   * through its own fields.
   */
  @NonNull
  public final MainChatRoomBinding bottomSheet;

  @NonNull
  public final ImageView btnUnpinChat;

  @NonNull
  public final ImageView chatBackground;

  @NonNull
  public final ImageView imageView12;

  /**
   * A nested binding, like bottomSheet and linphoneReconnect, so it is registered as contained in
   * the constructor.
   */
  @NonNull
  public final LinphoneCallMinimizeBinding linphoneMinimize;

  @NonNull
  public final LinphoneReconnectBinding linphoneReconnect;

  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final AutoLinkTextView textView22;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final ConstraintLayout viewPinChat;

  /**
   * All nine bindable fields start as null; the boxed Boolean and Integer types let a value be
   * absent, so readers must handle null as well as true, false or a number.
   */
  @Bindable
  protected PeldavikChatRoom mRoom;

  @Bindable
  protected ChatViewModel mVm;

  @Bindable
  protected Boolean mUserStatusChanged;

  @Bindable
  protected Boolean mInCall;

  @Bindable
  protected Boolean mIsChannel;

  @Bindable
  protected Boolean mLoading;

  @Bindable
  protected Integer mUnread;

  @Bindable
  protected PeldavikComment mPinnedChat;

  @Bindable
  protected Boolean mContainPinChat;

  /**
   * Stores every view. Each included layout's binding is also passed to setContainedBinding, which
   * links it to this binding so the library treats it as a child of this one.
   */
  protected ActivityChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView avatar, MainChatRoomBinding bottomSheet, ImageView btnUnpinChat,
      ImageView chatBackground, ImageView imageView12, LinphoneCallMinimizeBinding linphoneMinimize,
      LinphoneReconnectBinding linphoneReconnect, ProgressBar loadProgress, TextView textView21,
      AutoLinkTextView textView22, MaterialToolbar toolbar, TextView txtName, TextView txtStatus,
      ConstraintLayout viewPinChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.avatar = avatar;
    this.bottomSheet = bottomSheet;
    setContainedBinding(this.bottomSheet);
    this.btnUnpinChat = btnUnpinChat;
    this.chatBackground = chatBackground;
    this.imageView12 = imageView12;
    this.linphoneMinimize = linphoneMinimize;
    setContainedBinding(this.linphoneMinimize);
    this.linphoneReconnect = linphoneReconnect;
    setContainedBinding(this.linphoneReconnect);
    this.loadProgress = loadProgress;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.toolbar = toolbar;
    this.txtName = txtName;
    this.txtStatus = txtStatus;
    this.viewPinChat = viewPinChat;
  }

  /**
   * Each setter stores its value in the matching field; whether and how the layout is refreshed is
   * left to the subclass.
   */
  public abstract void setRoom(PeldavikChatRoom room);

  public abstract void setVm(ChatViewModel vm);

  public abstract void setUserStatusChanged(Boolean userStatusChanged);

  public abstract void setInCall(Boolean inCall);

  public abstract void setIsChannel(Boolean isChannel);

  public abstract void setLoading(Boolean loading);

  /**
   * Unread is boxed, so null (not yet set) is distinct from a count of zero.
   */
  public abstract void setUnread(Integer unread);

  public abstract void setPinnedChat(PeldavikComment pinnedChat);

  public abstract void setContainPinChat(Boolean containPinChat);

  /**
   * Each getter returns the field exactly as last set, with no defaulting, so any of them may
   * return null.
   */
  public PeldavikChatRoom getRoom() {
    return mRoom;
  }

  public ChatViewModel getVm() {
    return mVm;
  }

  public Boolean getUserStatusChanged() {
    return mUserStatusChanged;
  }

  public Boolean getInCall() {
    return mInCall;
  }

  public Boolean getIsChannel() {
    return mIsChannel;
  }

  public Boolean getLoading() {
    return mLoading;
  }

  public Integer getUnread() {
    return mUnread;
  }

  public PeldavikComment getPinnedChat() {
    return mPinnedChat;
  }

  public Boolean getContainPinChat() {
    return mContainPinChat;
  }

  /**
   * Uses the default component; root supplies layout parameters, and attachToRoot decides whether
   * the tree is added to it.
   */
  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatRoomBinding>inflateInternal(inflater, R.layout.activity_chat_room, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and has no container layout parameters.
   */
  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatRoomBinding>inflateInternal(inflater, R.layout.activity_chat_room, null, false, component);
  }

  /**
   * Wraps an already inflated view that is expected to come from activity_chat_room, the layout id
   * the lookup is keyed on.
   */
  @NonNull
  public static ActivityChatRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches the binding type that the library registers for this layout id.
    return (ActivityChatRoomBinding)bind(component, view, R.layout.activity_chat_room);
  }
}
