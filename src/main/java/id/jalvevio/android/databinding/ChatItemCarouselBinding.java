/*
 * Declares the typed view handles and bindable variables for the chat_item_carousel layout, and
 * leaves the setters abstract for a subclass that turns the variables into view state. The static
 * inflate overloads build a new view tree from that layout, and the bind overloads wrap an
 * existing one. Both go through ViewDataBinding with either a passed component or
 * DataBindingUtil's default. Getters return the stored variable fields unchanged, so they show the
 * last value a setter assigned, including null.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public abstract class ChatItemCarouselBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Each view field is final and is filled once by the constructor from the subclass's bindings
   * array, so callers can use it without a null check.
   */
  @NonNull
  public final LinearLayout cardsContainer;

  @NonNull
  public final TextView chatTime;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView dateOfMessage;

  @NonNull
  public final ConstraintLayout layoutFrom;

  /**
   * ChatItemCarouselBindingImpl switches linearLayout14 between VISIBLE and GONE from showDate;
   * linearLayout15 only has an id lookup and no bound expression.
   */
  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final LinearLayout linearLayout15;

  /**
   * ChatItemCarouselBindingImpl's setters only store comment and room; no view reads them there.
   */
  @Bindable
  protected com.peldavik.sdk.chat.core.data.model.PeldavikComment mComment;

  @Bindable
  protected com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom mRoom;

  /**
   * Boxed so a caller can pass null; the subclass unboxes null as false.
   */
  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected Boolean mForwarded;

  @Bindable
  protected Boolean mShowDate;

  protected ChatItemCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardsContainer, TextView chatTime, CheckBox checkBox, TextView dateOfMessage,
      ConstraintLayout layoutFrom, LinearLayout linearLayout14, LinearLayout linearLayout15) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardsContainer = cardsContainer;
    this.chatTime = chatTime;
    this.checkBox = checkBox;
    this.dateOfMessage = dateOfMessage;
    this.layoutFrom = layoutFrom;
    this.linearLayout14 = linearLayout14;
    this.linearLayout15 = linearLayout15;
  }

  public @Nullable com.peldavik.sdk.chat.core.data.model.PeldavikComment getComment() {
    return mComment;
  }

  public @Nullable com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom getRoom() {
    return mRoom;
  }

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

  public @Nullable Boolean getShowDate() {
    return mShowDate;
  }

  public abstract void setShowDate(@Nullable Boolean showDate);

  @NonNull
  public static ChatItemCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; when attachToRoot is true the inflated
    // tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatItemCarouselBinding>inflateInternal(inflater, R.layout.chat_item_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ChatItemCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<ChatItemCarouselBinding>inflateInternal(inflater, R.layout.chat_item_carousel, null, false, component);
  }

  public static ChatItemCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from chat_item_carousel and casts the result to this type.
    return (ChatItemCarouselBinding)bind(component, view, R.layout.chat_item_carousel);
  }
}
