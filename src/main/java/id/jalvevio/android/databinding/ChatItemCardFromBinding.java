/*
 * Declares the binding type for the chat_item_card_from layout. It holds final references to the
 * layout's views and six bindable variables with plain getters. Its abstract setters let a
 * concrete subclass decide which views a new value marks for update. Static inflate and bind
 * methods create or attach a binding through the data binding library; the overloads without a
 * component use the default one.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import id.jalvevio.android.R;
import id.jalvevio.domain.models.chat.Card;

public abstract class ChatItemCardFromBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView chatText;

  @NonNull
  public final TextView chatTime;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView dateOfMessage;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final ConstraintLayout layoutFrom;

  @NonNull
  public final LinearLayout linearLayout14;

  /**
   * Protected so that the subclass's setters can assign these variables and its bind pass can read
   * them. Each getter returns the last stored value, which is null until set.
   */
  @Bindable
  protected PeldavikComment mComment;

  @Bindable
  protected PeldavikChatRoom mRoom;

  @Bindable
  protected Card mCard;

  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected Boolean mForwarded;

  @Bindable
  protected Boolean mShowDate;

  /**
   * Each view reference is assigned once and never replaced. _localFieldCount tells the base class
   * how many observable fields the subclass tracks.
   */
  protected ChatItemCardFromBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonsContainer, TextView cardTitle, TextView chatText, TextView chatTime,
      CheckBox checkBox, TextView dateOfMessage, ImageView imgCard, ConstraintLayout layoutFrom,
      LinearLayout linearLayout14) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsContainer = buttonsContainer;
    this.cardTitle = cardTitle;
    this.chatText = chatText;
    this.chatTime = chatTime;
    this.checkBox = checkBox;
    this.dateOfMessage = dateOfMessage;
    this.imgCard = imgCard;
    this.layoutFrom = layoutFrom;
    this.linearLayout14 = linearLayout14;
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

  public abstract void setCard(@Nullable Card card);

  @Nullable
  public Card getCard() {
    return mCard;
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

  public abstract void setShowDate(@Nullable Boolean showDate);

  @Nullable
  public Boolean getShowDate() {
    return mShowDate;
  }

  /**
   * Inflates chat_item_card_from with the default binding component. When attachToRoot is true,
   * the inflated view is added to root.
   */
  @NonNull
  public static ChatItemCardFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemCardFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ChatItemCardFromBinding>inflateInternal(inflater, R.layout.chat_item_card_from, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent: the overload below passes null and false, so the view is attached
   * nowhere.
   */
  @NonNull
  public static ChatItemCardFromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemCardFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ChatItemCardFromBinding>inflateInternal(inflater, R.layout.chat_item_card_from, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated view. The result is cast to this type, so the view must come from
   * chat_item_card_from.
   */
  public static ChatItemCardFromBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemCardFromBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ChatItemCardFromBinding)bind(bindingComponent, view, R.layout.chat_item_card_from);
  }
}
