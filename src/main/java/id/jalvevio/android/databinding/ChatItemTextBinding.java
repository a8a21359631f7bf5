/*
 * Declares the binding type for the chat_item_text layout. It holds final fields for the checkbox,
 * date row, avatar and root RelativeLayout, two nested bubble bindings, and seven bindable
 * variables that describe one message row. Each variable has a plain getter here and an abstract
 * setter, so storing a value and reflecting it into the views is left to ChatItemTextBindingImpl.
 * The static inflate and bind methods are the entry points. They all resolve to the same layout
 * resource and fall back to the default binding component when none is given.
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

public abstract class ChatItemTextBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView dateOfMessage;

  @NonNull
  public final LinearLayout dateView;

  @NonNull
  public final CircleImageView imgChatAvatar;

  @NonNull
  public final RelativeLayout layoutText;

  /**
   * Backing fields for the bindable variables. The getters return them as last stored, and the
   * setters that write them are abstract.
   */
  @Bindable
  protected PeldavikComment mComment;

  @Bindable
  protected PeldavikChatRoom mRoom;

  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected Boolean mForwarded;

  @Bindable
  protected String mChattime;

  @Bindable
  protected Boolean mShowDate;

  @Bindable
  protected Boolean mIsLink;

  /**
   * Nested bindings for the included bubble layout. The subclass shows textFrom for comments not
   * marked as the user's own and textTo for the user's own.
   */
  @NonNull
  public final LayoutBubbleTextBinding textFrom;

  @NonNull
  public final LayoutBubbleTextBinding textTo;

  protected ChatItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, TextView dateOfMessage, LinearLayout dateView, CircleImageView imgChatAvatar,
      RelativeLayout layoutText, LayoutBubbleTextBinding textFrom, LayoutBubbleTextBinding textTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.dateOfMessage = dateOfMessage;
    this.dateView = dateView;
    this.imgChatAvatar = imgChatAvatar;
    this.layoutText = layoutText;
    this.textFrom = textFrom;
    setContainedBinding(this.textFrom);
    this.textTo = textTo;
    setContainedBinding(this.textTo);
  }

  public abstract void setComment(PeldavikComment comment);

  public PeldavikComment getComment() {
    return mComment;
  }

  public abstract void setRoom(PeldavikChatRoom room);

  public PeldavikChatRoom getRoom() {
    return mRoom;
  }

  public abstract void setSelected(Boolean selected);

  public Boolean getSelected() {
    return mSelected;
  }

  public abstract void setForwarded(Boolean forwarded);

  public Boolean getForwarded() {
    return mForwarded;
  }

  public abstract void setChattime(String chattime);

  public String getChattime() {
    return mChattime;
  }

  public abstract void setShowDate(Boolean showDate);

  public Boolean getShowDate() {
    return mShowDate;
  }

  public abstract void setIsLink(Boolean isLink);

  public Boolean getIsLink() {
    return mIsLink;
  }

  /**
   * Inflates the layout with the default component. With attachToRoot false, the parent only
   * supplies layout parameters for the root view.
   */
  @NonNull
  public static ChatItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatItemTextBinding>inflateInternal(inflater, R.layout.chat_item_text, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is neither attached nor given layout parameters from
   * a container.
   */
  @NonNull
  public static ChatItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatItemTextBinding>inflateInternal(inflater, R.layout.chat_item_text, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout. The cast in the component overload assumes the
   * view came from chat_item_text.
   */
  public static ChatItemTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChatItemTextBinding)bind(component, view, R.layout.chat_item_text);
  }
}
