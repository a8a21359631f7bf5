/*
 * Declares the binding for the chat_item_link layout. It holds final references to the checkbox,
 * the date views, the avatar, the link container and two included bubble-link bindings, plus seven
 * bindable variables whose setters a subclass supplies. Every static inflate and bind method
 * resolves to that layout id, and the overloads without a component use the default data binding
 * component.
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

public abstract class ChatItemLinkBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView dateOfMessage;

  @NonNull
  public final LinearLayout dateView;

  @NonNull
  public final CircleImageView imgChatAvatar;

  @NonNull
  public final RelativeLayout layoutLink;

  /**
   * linkFrom and linkTo are two instances of the same included layout type, held as separate
   * bindings.
   */
  @NonNull
  public final LayoutBubbleLinkBinding linkFrom;

  @NonNull
  public final LayoutBubbleLinkBinding linkTo;

  /**
   * The getters return these fields exactly as stored, so each one is null until its setter has
   * run.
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

  protected ChatItemLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, TextView dateOfMessage, LinearLayout dateView,
      CircleImageView imgChatAvatar, RelativeLayout layoutLink, LayoutBubbleLinkBinding linkFrom,
      LayoutBubbleLinkBinding linkTo) {
    // _localFieldCount is the number of observed fields the subclass tracks. The view references
    // are assigned once here and cannot change afterwards because they are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.dateOfMessage = dateOfMessage;
    this.dateView = dateView;
    this.imgChatAvatar = imgChatAvatar;
    this.layoutLink = layoutLink;
    this.linkFrom = linkFrom;
    // Each included binding is registered as contained in this one, so its rebind requests are
    // routed through this binding.
    setContainedBinding(this.linkFrom);
    this.linkTo = linkTo;
    setContainedBinding(this.linkTo);
  }

  public abstract void setComment(@Nullable PeldavikComment comment);

  @Nullable
  public PeldavikComment getComment() {
    return mComment;
  }

  public abstract void setRoom(@Nullable PeldavikChatRoom room);

  @Nullable
  public PeldavikChatRoom getRoom() {
    return mRoom;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  public abstract void setForwarded(@Nullable Boolean forwarded);

  @Nullable
  public Boolean getForwarded() {
    return mForwarded;
  }

  public abstract void setChattime(@Nullable String chattime);

  @Nullable
  public String getChattime() {
    return mChattime;
  }

  public abstract void setShowDate(@Nullable Boolean showDate);

  @Nullable
  public Boolean getShowDate() {
    return mShowDate;
  }

  public abstract void setIsLink(@Nullable Boolean isLink);

  @Nullable
  public Boolean getIsLink() {
    return mIsLink;
  }

  @NonNull
  public static ChatItemLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatItemLinkBinding>inflateInternal(inflater, R.layout.chat_item_link, root, attachToRoot, component);
  }

  @NonNull
  public static ChatItemLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view neither takes layout parameters from a container
    // nor is attached to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatItemLinkBinding>inflateInternal(inflater, R.layout.chat_item_link, null, false, component);
  }

  public static ChatItemLinkBinding bind(@NonNull View view) {
    // Binds a view already inflated from chat_item_link instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemLinkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChatItemLinkBinding)bind(component, view, R.layout.chat_item_link);
  }
}
