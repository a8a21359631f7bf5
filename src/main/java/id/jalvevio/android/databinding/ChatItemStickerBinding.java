/*
 * Declares the binding for the chat sticker row layout. It exposes the row's views, two nested
 * sticker-bubble bindings and seven bindable variables, with getters here and the setters left
 * abstract for a subclass to implement. The constructor stores the views and links both nested
 * bindings to this one as contained bindings. The static inflate and bind methods build the
 * binding from chat_item_sticker and use the default binding component unless one is passed in.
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

public abstract class ChatItemStickerBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView dateOfMessage;

  @NonNull
  public final LinearLayout dateView;

  @NonNull
  public final CircleImageView imgChatAvatar;

  @NonNull
  public final RelativeLayout layoutSticker;

  @NonNull
  public final LayoutBubbleStickerBinding stickerFrom;

  @NonNull
  public final LayoutBubbleStickerBinding stickerTo;

  /**
   * The getters below return these fields as last stored. Each one stays null until its setter
   * assigns it.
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
   * _localFieldCount is the number of observed fields the subclass tracks. It is handed to the
   * base class before any view is stored.
   */
  protected ChatItemStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, TextView dateOfMessage, LinearLayout dateView,
      CircleImageView imgChatAvatar, RelativeLayout layoutSticker,
      LayoutBubbleStickerBinding stickerFrom, LayoutBubbleStickerBinding stickerTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.dateOfMessage = dateOfMessage;
    this.dateView = dateView;
    this.imgChatAvatar = imgChatAvatar;
    this.layoutSticker = layoutSticker;
    this.stickerFrom = stickerFrom;
    // Registers each nested binding with this one as its container, so the nested binding is tied
    // to this binding.
    setContainedBinding(this.stickerFrom);
    this.stickerTo = stickerTo;
    setContainedBinding(this.stickerTo);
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
  public static ChatItemStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on with the default component. attachToRoot has the same meaning as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatItemStickerBinding>inflateInternal(inflater, R.layout.chat_item_sticker, root, attachToRoot, component);
  }

  @NonNull
  public static ChatItemStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<ChatItemStickerBinding>inflateInternal(inflater, R.layout.chat_item_sticker, null, false, component);
  }

  public static ChatItemStickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemStickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated, and the cast relies on that view coming from
    // chat_item_sticker.
    return (ChatItemStickerBinding)bind(component, view, R.layout.chat_item_sticker);
  }
}
