/*
 * Declares view handles and seven bindable variables for the chat_item_contact layout, with
 * abstract setters left to a subclass that applies them to the views. Two of the handles are
 * themselves bindings for included bubble layouts, and the constructor registers each with this
 * binding as it stores it. The static inflate and bind overloads resolve
 * R.layout.chat_item_contact through ViewDataBinding, using DataBindingUtil's default component
 * unless one is passed. Getters return the last value stored in each variable field, null
 * included.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import id.jalvevio.android.R;

public abstract class ChatItemContactBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  /**
   * contactFrom and contactTo are separate instances of the same binding type, one for each
   * included bubble layout.
   */
  @NonNull
  public final LayoutBubbleContactBinding contactFrom;

  @NonNull
  public final LayoutBubbleContactBinding contactTo;

  @NonNull
  public final TextView dateOfMessage;

  @NonNull
  public final LinearLayout dateView;

  @NonNull
  public final CircleImageView imgChatAvatar;

  @NonNull
  public final RelativeLayout layoutContact;

  @Bindable
  protected com.peldavik.sdk.chat.core.data.model.PeldavikComment mComment;

  @Bindable
  protected com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom mRoom;

  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected Boolean mForwarded;

  /**
   * Chat time arrives as a ready String rather than a timestamp, and isLink is a boxed Boolean
   * that may be null.
   */
  @Bindable
  protected String mChattime;

  @Bindable
  protected Boolean mShowDate;

  @Bindable
  protected Boolean mIsLink;

  /**
   * _localFieldCount is passed through to ViewDataBinding unchanged; the subclass decides how many
   * observable fields it watches.
   */
  protected ChatItemContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, LayoutBubbleContactBinding contactFrom,
      LayoutBubbleContactBinding contactTo, TextView dateOfMessage, LinearLayout dateView,
      CircleImageView imgChatAvatar, RelativeLayout layoutContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.contactFrom = contactFrom;
    // Registering links the included binding to this one, so a rebind it requests is handed to
    // this binding rather than scheduled on its own.
    setContainedBinding(this.contactFrom);
    this.contactTo = contactTo;
    setContainedBinding(this.contactTo);
    this.dateOfMessage = dateOfMessage;
    this.dateView = dateView;
    this.imgChatAvatar = imgChatAvatar;
    this.layoutContact = layoutContact;
  }

  public @Nullable com.peldavik.sdk.chat.core.data.model.PeldavikComment getComment() {
    return mComment;
  }

  public @Nullable com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom getRoom() {
    return mRoom;
  }

  /**
   * Abstract here: only the subclass knows which views each variable drives and whether setting it
   * marks anything for rebind.
   */
  public abstract void setComment(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikComment comment);

  public abstract void setRoom(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom room);

  public @Nullable Boolean getSelected() {
    return mSelected;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  public @Nullable Boolean getForwarded() {
    return mForwarded;
  }

  public abstract void setForwarded(@Nullable Boolean forwarded);

  public @Nullable String getChattime() {
    return mChattime;
  }

  public abstract void setChattime(@Nullable String chattime);

  public @Nullable Boolean getShowDate() {
    return mShowDate;
  }

  public abstract void setShowDate(@Nullable Boolean showDate);

  public @Nullable Boolean getIsLink() {
    return mIsLink;
  }

  public abstract void setIsLink(@Nullable Boolean isLink);

  @NonNull
  public static ChatItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<ChatItemContactBinding>inflateInternal(inflater, R.layout.chat_item_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ChatItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view gets no layout parameters from a container and
    // must be added by the caller.
    return ViewDataBinding.<ChatItemContactBinding>inflateInternal(inflater, R.layout.chat_item_contact, null, false, component);
  }

  public static ChatItemContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemContactBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from chat_item_contact and casts the result to this type.
    return (ChatItemContactBinding)bind(component, view, R.layout.chat_item_contact);
  }
}
