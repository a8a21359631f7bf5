/*
 * Declares the bound views and bindable values of the media chat bubble layout, and the static
 * entry points that create a binding for R.layout.layout_bubble_media. Subclasses implement the
 * setters, while the getters here return the stored fields. inflate builds the binding by
 * inflating the layout, and bind attaches it to a view that is already inflated. Both use
 * DataBindingUtil's default component unless one is passed.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter;
import id.jalvevio.android.utils.autolink.AutoLinkTextView;

/**
 * Each view field is final and set once by the constructor. The bindable fields are protected so
 * that a subclass's setters can write them while the public getters read them.
 */
public abstract class LayoutBubbleMediaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chatImage;

  @NonNull
  public final ImageView chatStatus;

  @NonNull
  public final AutoLinkTextView chatText;

  @NonNull
  public final TextView chatTime;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final TextView linearLayout19;

  @NonNull
  public final TextView tvPhonenumber;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final ConstraintLayout viewSender;

  /**
   * Each bindable field holds the last value passed to its setter and starts as null.
   */
  @Bindable
  protected PeldavikComment mComment;

  @Bindable
  protected PeldavikChatRoom mRoom;

  @Bindable
  protected Boolean mForwarded;

  @Bindable
  protected String mChattime;

  @Bindable
  protected Boolean mShowDate;

  @Bindable
  protected ChatRoomAdapter.Listener mListener;

  @Bindable
  protected String mDate;

  /**
   * Receives views already found in the inflated layout; _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected LayoutBubbleMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chatImage, ImageView chatStatus, AutoLinkTextView chatText, TextView chatTime,
      LinearLayout linearLayout13, TextView linearLayout19, TextView tvPhonenumber,
      TextView tvSender, ConstraintLayout viewSender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatImage = chatImage;
    this.chatStatus = chatStatus;
    this.chatText = chatText;
    this.chatTime = chatTime;
    this.linearLayout13 = linearLayout13;
    this.linearLayout19 = linearLayout19;
    this.tvPhonenumber = tvPhonenumber;
    this.tvSender = tvSender;
    this.viewSender = viewSender;
  }

  /**
   * Whether setting a value schedules a rebind is decided by the subclass.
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

  public abstract void setListener(@Nullable ChatRoomAdapter.Listener listener);

  @Nullable
  public ChatRoomAdapter.Listener getListener() {
    return mListener;
  }

  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    return mDate;
  }

  @NonNull
  public static LayoutBubbleMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutBubbleMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_bubble_media under root, attaching it only when attachToRoot
    // is true, and returns the binding created for that layout.
    return ViewDataBinding.<LayoutBubbleMediaBinding>inflateInternal(inflater, R.layout.layout_bubble_media, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBubbleMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutBubbleMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root layout parameters are not resolved against any container,
    // and the view is returned unattached.
    return ViewDataBinding.<LayoutBubbleMediaBinding>inflateInternal(inflater, R.layout.layout_bubble_media, null, false, component);
  }

  public static LayoutBubbleMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LayoutBubbleMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from layout_bubble_media for this cast to hold.
    return (LayoutBubbleMediaBinding)bind(component, view, R.layout.layout_bubble_media);
  }
}
