/*
 * Describes one message row that carries buttons. It holds two nested button-layout bindings (one
 * per side), a checkbox, a date label, an avatar, a ConstraintLayout, linearLayout14, and five
 * bindable values: the comment and room models plus the selected, forwarded and show-date flags.
 * Setters are abstract and the implementing class assigns the fields that the getters return. The
 * factories inflate or bind chat_item_button.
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

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import de.hdodenhof.circleimageview.CircleImageView;

import id.jalvevio.android.R;

public abstract class ChatItemButtonBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView dateOfMessage;

  @NonNull
  public final CircleImageView imgChatAvatar;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LayoutItemButtonBinding layoutFrom;

  @NonNull
  public final LayoutItemButtonBinding layoutTo;

  @NonNull
  public final LinearLayout linearLayout14;

  @Bindable
  protected PeldavikComment mComment;

  @Bindable
  protected PeldavikChatRoom mRoom;

  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected Boolean mForwarded;

  @Bindable
  protected Boolean mShowDate;

  protected ChatItemButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, TextView dateOfMessage, CircleImageView imgChatAvatar,
      ConstraintLayout layout, LayoutItemButtonBinding layoutFrom, LayoutItemButtonBinding layoutTo,
      LinearLayout linearLayout14) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.dateOfMessage = dateOfMessage;
    this.imgChatAvatar = imgChatAvatar;
    this.layout = layout;
    this.layoutFrom = layoutFrom;
    // Only layoutFrom and layoutTo are linked as contained bindings, so their rebind requests are
    // forwarded to this binding.
    setContainedBinding(this.layoutFrom);
    this.layoutTo = layoutTo;
    setContainedBinding(this.layoutTo);
    // A plain view reference that is kept under its name as it stands.
    this.linearLayout14 = linearLayout14;
  }

  /**
   * This class stores nothing on set; getComment returns mComment only after the implementing
   * class assigns it.
   */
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

  /**
   * Abstract like the other setters, so how the selected state affects the views is decided by the
   * implementing class.
   */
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
    // Returns the stored flag, which can be null, without applying any default.
    return mShowDate;
  }

  @NonNull
  public static ChatItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Keyed by R.layout.chat_item_button; with attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ChatItemButtonBinding>inflateInternal(inflater, R.layout.chat_item_button, root, attachToRoot, component);
  }

  @NonNull
  public static ChatItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached until a caller adds it.
    return ViewDataBinding.<ChatItemButtonBinding>inflateInternal(inflater, R.layout.chat_item_button, null, false, component);
  }

  public static ChatItemButtonBinding bind(@NonNull View view) {
    // Attaches to an existing view rather than inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from chat_item_button.
    return (ChatItemButtonBinding)bind(component, view, R.layout.chat_item_button);
  }
}
