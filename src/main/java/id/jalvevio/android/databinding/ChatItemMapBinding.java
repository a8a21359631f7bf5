/*
 * Declares the binding for the chat map row: public final view references, two included map bubble
 * bindings, and six bindable values with plain getters. The setters for those values are abstract
 * and left to a subclass. The constructor registers mapFrom and mapTo as contained bindings of
 * this one. The static inflate and bind methods all resolve to the chat_item_map layout, and the
 * shorter overloads fill in the default binding component.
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

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import de.hdodenhof.circleimageview.CircleImageView;

import id.jalvevio.android.R;

public abstract class ChatItemMapBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView dateOfMessage;

  @NonNull
  public final LinearLayout dateView;

  @NonNull
  public final CircleImageView imgChatAvatar;

  @NonNull
  public final RelativeLayout layoutMap;

  @NonNull
  public final LayoutBubbleMapBinding mapFrom;

  @NonNull
  public final LayoutBubbleMapBinding mapTo;

  /**
   * These fields hold the last value given to the matching setter; the getters below only return
   * them and never trigger a bind.
   */
  @Bindable
  protected String mChattime;

  @Bindable
  protected PeldavikComment mComment;

  @Bindable
  protected Boolean mForwarded;

  @Bindable
  protected PeldavikChatRoom mRoom;

  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected Boolean mShowDate;

  /**
   * _localFieldCount is passed to the base class, which uses it to size its table of observed
   * local fields.
   */
  protected ChatItemMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, TextView dateOfMessage, LinearLayout dateView,
      CircleImageView imgChatAvatar, RelativeLayout layoutMap, LayoutBubbleMapBinding mapFrom,
      LayoutBubbleMapBinding mapTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.dateOfMessage = dateOfMessage;
    this.dateView = dateView;
    this.imgChatAvatar = imgChatAvatar;
    this.layoutMap = layoutMap;
    this.mapFrom = mapFrom;
    // Each included bubble binding is registered with this binding as its container right after it
    // is assigned.
    setContainedBinding(this.mapFrom);
    this.mapTo = mapTo;
    setContainedBinding(this.mapTo);
  }

  public abstract void setChattime(@Nullable String Chattime);

  @Nullable
  public String getChattime() {
    return mChattime;
  }

  public abstract void setComment(@Nullable PeldavikComment Comment);

  @Nullable
  public PeldavikComment getComment() {
    return mComment;
  }

  public abstract void setForwarded(@Nullable Boolean Forwarded);

  @Nullable
  public Boolean getForwarded() {
    return mForwarded;
  }

  public abstract void setRoom(@Nullable PeldavikChatRoom Room);

  @Nullable
  public PeldavikChatRoom getRoom() {
    return mRoom;
  }

  public abstract void setSelected(@Nullable Boolean Selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  public abstract void setShowDate(@Nullable Boolean ShowDate);

  @Nullable
  public Boolean getShowDate() {
    return mShowDate;
  }

  /**
   * attachToRoot is passed through unchanged; the overloads without a parent use a null root and
   * false, so the row is inflated unattached.
   */
  @NonNull
  public static ChatItemMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatItemMapBinding>inflateInternal(inflater, R.layout.chat_item_map, root, attachToRoot, component);
  }

  @NonNull
  public static ChatItemMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ChatItemMapBinding>inflateInternal(inflater, R.layout.chat_item_map, null, false, component);
  }

  /**
   * bind wraps a view already inflated from chat_item_map instead of inflating a new one.
   */
  public static ChatItemMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChatItemMapBinding)bind(component, view, R.layout.chat_item_map);
  }
}
