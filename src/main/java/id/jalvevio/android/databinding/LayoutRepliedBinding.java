/*
 * Exposes the views of the replied-message layout (a sender line, message text and thumbnail
 * inside a container) together with the bindable state used to fill them. That state is the
 * replied-to chat comment, an adapter listener, a my-comment flag, three flags for the replied
 * media kind and a thumbnail string. The subclass implements the setters, and this class only
 * keeps the last values for the getters. Instances come from the inflate and bind factories for
 * layout_replied.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import id.jalvevio.android.R;
import id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter;

/**
 * The four view fields are set once in the constructor and are non-null for an instance built from
 * this layout.
 */
public abstract class LayoutRepliedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutReplied;

  @NonNull
  public final TextView replyMessage;

  @NonNull
  public final TextView replySender;

  @NonNull
  public final ImageView replyThumbnail;

  @Bindable
  protected PeldavikComment mComment;

  @Bindable
  protected ChatRoomAdapter.Listener mListener;

  /**
   * The flags are boxed and stay null until set, so a caller must check a getter result for null
   * before unboxing it or it throws NullPointerException.
   */
  @Bindable
  protected Boolean mMyComment;

  @Bindable
  protected Boolean mRepliedImage;

  @Bindable
  protected Boolean mRepliedSticker;

  @Bindable
  protected Boolean mRepliedVideo;

  @Bindable
  protected String mThumbnail;

  protected LayoutRepliedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutReplied, TextView replyMessage, TextView replySender,
      ImageView replyThumbnail) {
    // Passes _localFieldCount through unchanged, then assigns each view to its field one to one.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutReplied = layoutReplied;
    this.replyMessage = replyMessage;
    this.replySender = replySender;
    this.replyThumbnail = replyThumbnail;
  }

  public abstract void setListener(@Nullable ChatRoomAdapter.Listener listener);

  @Nullable
  public ChatRoomAdapter.Listener getListener() {
    return mListener;
  }

  public abstract void setComment(@Nullable PeldavikComment comment);

  @Nullable
  public PeldavikComment getComment() {
    return mComment;
  }

  public abstract void setThumbnail(@Nullable String thumbnail);

  @Nullable
  public String getThumbnail() {
    return mThumbnail;
  }

  public abstract void setRepliedSticker(@Nullable Boolean repliedSticker);

  @Nullable
  public Boolean getRepliedSticker() {
    return mRepliedSticker;
  }

  public abstract void setRepliedImage(@Nullable Boolean repliedImage);

  @Nullable
  public Boolean getRepliedImage() {
    return mRepliedImage;
  }

  public abstract void setRepliedVideo(@Nullable Boolean repliedVideo);

  @Nullable
  public Boolean getRepliedVideo() {
    return mRepliedVideo;
  }

  public abstract void setMyComment(@Nullable Boolean myComment);

  @Nullable
  public Boolean getMyComment() {
    return mMyComment;
  }

  @NonNull
  public static LayoutRepliedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. Parenting and attachment follow the root and
    // attachToRoot arguments.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRepliedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutRepliedBinding>inflateInternal(inflater, R.layout.layout_replied, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutRepliedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRepliedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses no parent and no attachment, so the caller gets a detached root view and must add it to
    // a hierarchy.
    return ViewDataBinding.<LayoutRepliedBinding>inflateInternal(inflater, R.layout.layout_replied, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutRepliedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRepliedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from layout_replied, because bind resolves the
    // binding for that layout id.
    return (LayoutRepliedBinding)bind(bindingComponent, view, R.layout.layout_replied);
  }
}
