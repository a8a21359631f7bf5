/*
 * Declares the binding type for the layout_bubble_link chat bubble. It exposes the layout's views
 * as final fields and the six bound variables as protected fields with getters. Setters are left
 * abstract for the concrete binding, which decides how each value reaches the views. Static
 * inflate and bind methods create or attach an instance, and the variants that take no component
 * pass DataBindingUtil's default component.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import id.jalvevio.android.R;
import id.jalvevio.android.utils.autolink.AutoLinkTextView;

/**
 * Callers hold this type, while inflateInternal and bind produce the concrete binding for
 * layout_bubble_link.
 */
public abstract class LayoutBubbleLinkBinding extends ViewDataBinding {
  public final ImageView chatStatus;

  public final AutoLinkTextView chatText;

  public final TextView chatTime;

  public final LinearLayout linearLayout13;

  public final TextView linearLayout19;

  public final LinearLayout linearLayout4;

  public final TextView linkDesc;

  public final ImageView linkThumbnail;

  public final TextView linkTitle;

  public final TextView tvPhonenumber;

  public final TextView tvSender;

  @Bindable
  protected String mChattime;

  @Bindable
  protected PeldavikComment mComment;

  @Bindable
  protected Boolean mForwarded;

  @Bindable
  protected Boolean mIsLink;

  @Bindable
  protected PeldavikChatRoom mRoom;

  @Bindable
  protected Boolean mShowDate;

  /**
   * Each view is assigned once here from the array the concrete class builds, so the public view
   * fields never change after construction.
   */
  protected LayoutBubbleLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chatStatus, AutoLinkTextView chatText, TextView chatTime, LinearLayout linearLayout13,
      TextView linearLayout19, LinearLayout linearLayout4, TextView linkDesc, ImageView linkThumbnail,
      TextView linkTitle, TextView tvPhonenumber, TextView tvSender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatStatus = chatStatus;
    this.chatText = chatText;
    this.chatTime = chatTime;
    this.linearLayout13 = linearLayout13;
    this.linearLayout19 = linearLayout19;
    this.linearLayout4 = linearLayout4;
    this.linkDesc = linkDesc;
    this.linkThumbnail = linkThumbnail;
    this.linkTitle = linkTitle;
    this.tvPhonenumber = tvPhonenumber;
    this.tvSender = tvSender;
  }

  /**
   * These are abstract so the concrete binding can decide which changes mark views dirty and which
   * are only stored.
   */
  public abstract void setChattime(String Chattime);

  public abstract void setComment(PeldavikComment Comment);

  public abstract void setForwarded(Boolean Forwarded);

  public abstract void setIsLink(Boolean IsLink);

  /**
   * Returns the stored field as is, so it is null until the matching setter has run.
   */
  public PeldavikComment getComment() {
    return mComment;
  }

  public abstract void setRoom(PeldavikChatRoom Room);

  public PeldavikChatRoom getRoom() {
    return mRoom;
  }

  public Boolean getForwarded() {
    return mForwarded;
  }

  public String getChattime() {
    return mChattime;
  }

  public abstract void setShowDate(Boolean ShowDate);

  public Boolean getShowDate() {
    return mShowDate;
  }

  public Boolean getIsLink() {
    return mIsLink;
  }

  /**
   * Passing attachToRoot true adds the inflated view to root. Delegates with the default
   * component.
   */
  public static LayoutBubbleLinkBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBubbleLinkBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.layout_bubble_link and returns the binding created for it.
    return ViewDataBinding.<LayoutBubbleLinkBinding>inflateInternal(inflater, R.layout.layout_bubble_link, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so layout params from a parent are not applied.
   */
  public static LayoutBubbleLinkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBubbleLinkBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<LayoutBubbleLinkBinding>inflateInternal(inflater, R.layout.layout_bubble_link, null, false, component);
  }

  /**
   * Attaches to an already inflated view of this layout, using the default component.
   */
  public static LayoutBubbleLinkBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBubbleLinkBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from layout_bubble_link; the layout id is passed so
    // the matching binding is created.
    return (LayoutBubbleLinkBinding)bind(component, view, R.layout.layout_bubble_link);
  }
}
