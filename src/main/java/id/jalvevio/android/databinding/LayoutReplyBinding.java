/*
 * Declares the reply-preview layout's five public views and three bindable values: a comment, a
 * sticker flag and a thumbnail string. The abstract setters are meant for a concrete subclass, and
 * the getters return the stored fields. The static inflate and bind overloads all resolve against
 * R.layout.layout_reply. The overloads without a component argument pass DataBindingUtil's default
 * component.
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

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import id.jalvevio.android.R;

public abstract class LayoutReplyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnCloseReply;

  @NonNull
  public final TextView msgReply;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final TextView replyName;

  @Bindable
  protected PeldavikComment mComment;

  @Bindable
  protected Boolean mIsSticker;

  @Bindable
  protected String mThumbnail;

  /**
   * The view references are fixed at construction and never reassigned, so they stay tied to the
   * inflated hierarchy for the binding's lifetime.
   */
  protected LayoutReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, ImageView btnCloseReply, TextView msgReply, LinearLayout replyLayout,
      TextView replyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnCloseReply = btnCloseReply;
    this.msgReply = msgReply;
    this.replyLayout = replyLayout;
    this.replyName = replyName;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind; this class only keeps
   * the field for getComment.
   */
  public abstract void setComment(@Nullable PeldavikComment comment);

  @Nullable
  public PeldavikComment getComment() {
    return mComment;
  }

  public abstract void setIsSticker(@Nullable Boolean isSticker);

  @Nullable
  public Boolean getIsSticker() {
    return mIsSticker;
  }

  public abstract void setThumbnail(@Nullable String thumbnail);

  @Nullable
  public String getThumbnail() {
    return mThumbnail;
  }

  /**
   * With attachToRoot false, root is used only for layout parameters and the new view is not added
   * to it.
   */
  @NonNull
  public static LayoutReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with R.layout.layout_reply, so a cast of the result to this
    // type matches that layout.
    return ViewDataBinding.<LayoutReplyBinding>inflateInternal(inflater, R.layout.layout_reply, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<LayoutReplyBinding>inflateInternal(inflater, R.layout.layout_reply, null, false, component);
  }

  public static LayoutReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or creates the binding for a view that was already inflated from
    // R.layout.layout_reply.
    return (LayoutReplyBinding)bind(component, view, R.layout.layout_reply);
  }
}
