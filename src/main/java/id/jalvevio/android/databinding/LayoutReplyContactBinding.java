/*
 * Declares the views and bindable values for a reply item showing a contact. It holds five view
 * references, including a ReadMoreTextView for the chat text and a CircleImageView avatar. It also
 * holds six values (chat time, comment, contact name, contact number, a ChatRoomAdapter.Listener
 * and a my-comment flag) that a concrete subclass writes through the abstract setters. The getters
 * return the stored fields, so they reflect the last value a setter assigned. The static inflate
 * and bind overloads all resolve against R.layout.layout_reply_contact.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import de.hdodenhof.circleimageview.CircleImageView;

import id.jalvevio.android.R;
import id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter;
import id.jalvevio.android.utils.ReadMoreTextView;

public abstract class LayoutReplyContactBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chatStatus;

  @NonNull
  public final ReadMoreTextView chatText;

  @NonNull
  public final TextView chatTime;

  @NonNull
  public final CircleImageView contactAvatar;

  @NonNull
  public final TextView tvSendMessage;

  @Bindable
  protected String mChattime;

  @Bindable
  protected PeldavikComment mComment;

  @Bindable
  protected String mContactName;

  @Bindable
  protected String mContactNumber;

  @Bindable
  protected ChatRoomAdapter.Listener mListener;

  @Bindable
  protected Boolean mMyComment;

  /**
   * _localFieldCount tells the base class how many observable local fields the subclass tracks.
   * The five views are stored once and never reassigned.
   */
  protected LayoutReplyContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chatStatus, ReadMoreTextView chatText, TextView chatTime,
      CircleImageView contactAvatar, TextView tvSendMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatStatus = chatStatus;
    this.chatText = chatText;
    this.chatTime = chatTime;
    this.contactAvatar = contactAvatar;
    this.tvSendMessage = tvSendMessage;
  }

  /**
   * Contact name and number are separate bindable strings, set independently of the comment.
   */
  public abstract void setContactName(@Nullable String contactName);

  @Nullable
  public String getContactName() {
    return mContactName;
  }

  public abstract void setContactNumber(@Nullable String contactNumber);

  @Nullable
  public String getContactNumber() {
    return mContactNumber;
  }

  public abstract void setComment(@Nullable PeldavikComment comment);

  @Nullable
  public PeldavikComment getComment() {
    return mComment;
  }

  public abstract void setMyComment(@Nullable Boolean myComment);

  @Nullable
  public Boolean getMyComment() {
    return mMyComment;
  }

  public abstract void setChattime(@Nullable String chattime);

  @Nullable
  public String getChattime() {
    return mChattime;
  }

  /**
   * The listener is held like any other bindable value, so views can reach
   * ChatRoomAdapter.Listener callbacks through the binding.
   */
  public abstract void setListener(@Nullable ChatRoomAdapter.Listener listener);

  @Nullable
  public ChatRoomAdapter.Listener getListener() {
    return mListener;
  }

  @NonNull
  public static LayoutReplyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot false, the inflated view is not
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReplyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with R.layout.layout_reply_contact, which the result type
    // depends on.
    return ViewDataBinding.<LayoutReplyContactBinding>inflateInternal(inflater, R.layout.layout_reply_contact, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReplyContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReplyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<LayoutReplyContactBinding>inflateInternal(inflater, R.layout.layout_reply_contact, null, false, component);
  }

  public static LayoutReplyContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReplyContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.layout_reply_contact.
    return (LayoutReplyContactBinding)bind(component, view, R.layout.layout_reply_contact);
  }
}
