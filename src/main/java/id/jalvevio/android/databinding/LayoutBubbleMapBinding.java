/*
 * Declares the view references and bindable variables for the layout_bubble_map chat bubble, which
 * holds an image, a status icon, caption text, a time, a forwarded label and sender name and
 * phone. Views are resolved once in the constructor and exposed as final fields. Variables are
 * protected fields that only subclasses write through the abstract setters, while the getters just
 * return the last stored value. The static inflate and bind methods create or attach a binding for
 * that layout through ViewDataBinding, using the default component when none is passed.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import id.jalvevio.android.R;
import id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter;
import id.jalvevio.android.utils.autolink.AutoLinkTextView;

/**
 * Subclasses supply the setters and the view-update logic; this class only holds state and
 * provides the factories.
 */
public abstract class LayoutBubbleMapBinding extends ViewDataBinding {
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
  public final androidx.constraintlayout.widget.ConstraintLayout viewSender;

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
   * Stores each view reference once, so the fields never change after construction; the local
   * field count goes straight to ViewDataBinding.
   */
  protected LayoutBubbleMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chatImage, ImageView chatStatus, AutoLinkTextView chatText, TextView chatTime,
      LinearLayout linearLayout13, TextView linearLayout19, TextView tvPhonenumber,
      TextView tvSender, androidx.constraintlayout.widget.ConstraintLayout viewSender) {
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
   * Subclasses decide which views a new value refreshes and whether a rebind is scheduled.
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
  public static LayoutBubbleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; attachToRoot has its usual
    // LayoutInflater meaning for the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBubbleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_bubble_map and returns its binding cast to this
    // type.
    return ViewDataBinding.<LayoutBubbleMapBinding>inflateInternal(inflater, R.layout.layout_bubble_map, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBubbleMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBubbleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<LayoutBubbleMapBinding>inflateInternal(inflater, R.layout.layout_bubble_map, null, false, component);
  }

  @NonNull
  public static LayoutBubbleMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBubbleMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout; the cast relies on the view having come from
    // layout_bubble_map.
    return (LayoutBubbleMapBinding)bind(component, view, R.layout.layout_bubble_map);
  }
}
