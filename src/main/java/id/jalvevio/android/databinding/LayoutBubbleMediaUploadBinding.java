/*
 * Declares the view handles and bindable state for the upload variant of the media bubble layout,
 * and leaves each setter to a subclass that decides which changes trigger a rebind. The nine final
 * view fields are fixed at construction, and each @Bindable field is read back through a plain
 * getter that returns whatever the subclass last stored, or null until then. Static inflate and
 * bind methods produce an instance for R.layout.layout_bubble_media_upload, and the overloads
 * without a component pass DataBindingUtil's default component.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

public abstract class LayoutBubbleMediaUploadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAbort;
  @NonNull
  public final ImageView chatImage;
  @NonNull
  public final AutoLinkTextView chatText;
  @NonNull
  public final TextView linearLayout19;
  @NonNull
  public final ProgressBar progressBar2;
  @NonNull
  public final TextView tvPercent;
  @NonNull
  public final TextView tvPhonenumber;
  @NonNull
  public final TextView tvSender;
  @NonNull
  public final ConstraintLayout viewSender;
  /**
   * Every bindable field starts null; mIsUploading and mProgress are the extra state this upload
   * layout carries beyond the plain media bubble.
   */
  @Bindable
  protected String mChattime;
  @Bindable
  protected PeldavikComment mComment;
  @Bindable
  protected String mDate;
  @Bindable
  protected Boolean mForwarded;
  @Bindable
  protected Boolean mIsUploading;
  @Bindable
  protected ChatRoomAdapter.Listener mListener;
  @Bindable
  protected Integer mProgress;
  @Bindable
  protected PeldavikChatRoom mRoom;
  @Bindable
  protected Boolean mShowDate;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and each view argument is stored as given
   * into its final field.
   */
  protected LayoutBubbleMediaUploadBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView btnAbort
      , ImageView chatImage
      , AutoLinkTextView chatText
      , TextView linearLayout19
      , ProgressBar progressBar2
      , TextView tvPercent
      , TextView tvPhonenumber
      , TextView tvSender
      , ConstraintLayout viewSender
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAbort = btnAbort;
    this.chatImage = chatImage;
    this.chatText = chatText;
    this.linearLayout19 = linearLayout19;
    this.progressBar2 = progressBar2;
    this.tvPercent = tvPercent;
    this.tvPhonenumber = tvPhonenumber;
    this.tvSender = tvSender;
    this.viewSender = viewSender;
  }
  /**
   * Setters are abstract so the subclass can set its own dirty bits and request rebinds; the
   * matching getters only return the protected field.
   */
  public abstract void setChattime(@Nullable String chattime);
  @Nullable
  public String getChattime() {
    return mChattime;
  }
  public abstract void setComment(@Nullable PeldavikComment comment);
  @Nullable
  public PeldavikComment getComment() {
    return mComment;
  }
  public abstract void setDate(@Nullable String Date);
  @Nullable
  public String getDate() {
    return mDate;
  }
  public abstract void setForwarded(@Nullable Boolean forwarded);
  @Nullable
  public Boolean getForwarded() {
    return mForwarded;
  }
  public abstract void setIsUploading(@Nullable Boolean isUploading);
  @Nullable
  public Boolean getIsUploading() {
    return mIsUploading;
  }
  public abstract void setListener(@Nullable ChatRoomAdapter.Listener Listener);
  @Nullable
  public ChatRoomAdapter.Listener getListener() {
    return mListener;
  }
  public abstract void setProgress(@Nullable Integer Progress);
  @Nullable
  public Integer getProgress() {
    return mProgress;
  }
  public abstract void setRoom(@Nullable PeldavikChatRoom Room);
  @Nullable
  public PeldavikChatRoom getRoom() {
    return mRoom;
  }
  public abstract void setShowDate(@Nullable Boolean ShowDate);
  @Nullable
  public Boolean getShowDate() {
    return mShowDate;
  }

  @NonNull
  public static LayoutBubbleMediaUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutBubbleMediaUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding typed as this class.
    return ViewDataBinding.<LayoutBubbleMediaUploadBinding>inflateInternal(inflater, R.layout.layout_bubble_media_upload, root, attachToRoot, component);
  }
  @NonNull
  public static LayoutBubbleMediaUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutBubbleMediaUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<LayoutBubbleMediaUploadBinding>inflateInternal(inflater, R.layout.layout_bubble_media_upload, null, false, component);
  }
  @NonNull
  public static LayoutBubbleMediaUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutBubbleMediaUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // Ties an already-inflated view of layout_bubble_media_upload to a binding, using the layout
    // ID to pick the binding class.
    return (LayoutBubbleMediaUploadBinding)bind(component, view, R.layout.layout_bubble_media_upload);
  }
}
