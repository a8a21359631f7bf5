/*
 * Declares the binding for layout_reply_berkas. It holds the seven views the layout exposes, the
 * bindable values with their getters, and abstract setters that a subclass implements to store
 * values and refresh the views. Instances come from the inflate or bind factories, which pass the
 * layout id and a binding component to ViewDataBinding. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutReplyBerkasBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chatStatus;

  @NonNull
  public final TextView chatTime;

  @NonNull
  public final TextView fileCaption;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final TextView textView16;

  /**
   * The getters return these fields as they stand; the subclass setters write them.
   */
  @Bindable
  protected String mChattime;

  @Bindable
  protected PeldavikComment mComment;

  @Bindable
  protected Boolean mDownloaded;

  @Bindable
  protected String mExtension;

  @Bindable
  protected String mFileSize;

  @Bindable
  protected String mFilename;

  @Bindable
  protected Boolean mForwarded;

  @Bindable
  protected Boolean mIsFrom;

  @Bindable
  protected Boolean mMyComment;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and each view argument is stored unchanged
   * in its public final field.
   */
  protected LayoutReplyBerkasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chatStatus, TextView chatTime, TextView fileCaption, LinearLayout linearLayout11,
      LinearLayout linearLayout12, LinearLayout linearLayout13, TextView textView16) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatStatus = chatStatus;
    this.chatTime = chatTime;
    this.fileCaption = fileCaption;
    this.linearLayout11 = linearLayout11;
    this.linearLayout12 = linearLayout12;
    this.linearLayout13 = linearLayout13;
    this.textView16 = textView16;
  }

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

  public abstract void setDownloaded(@Nullable Boolean downloaded);

  @Nullable
  public Boolean getDownloaded() {
    return mDownloaded;
  }

  public abstract void setExtension(@Nullable String extension);

  @Nullable
  public String getExtension() {
    return mExtension;
  }

  public abstract void setFileSize(@Nullable String fileSize);

  @Nullable
  public String getFileSize() {
    return mFileSize;
  }

  public abstract void setFilename(@Nullable String filename);

  @Nullable
  public String getFilename() {
    return mFilename;
  }

  public abstract void setForwarded(@Nullable Boolean forwarded);

  @Nullable
  public Boolean getForwarded() {
    return mForwarded;
  }

  public abstract void setIsFrom(@Nullable Boolean isFrom);

  @Nullable
  public Boolean getIsFrom() {
    return mIsFrom;
  }

  public abstract void setMyComment(@Nullable Boolean myComment);

  @Nullable
  public Boolean getMyComment() {
    return mMyComment;
  }

  @NonNull
  public static LayoutReplyBerkasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot works as in LayoutInflater.inflate: the new
    // view is added to root only when it is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReplyBerkasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_reply_berkas and returns its binding, typed as this class.
    return ViewDataBinding.<LayoutReplyBerkasBinding>inflateInternal(inflater, R.layout.layout_reply_berkas, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReplyBerkasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReplyBerkasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<LayoutReplyBerkasBinding>inflateInternal(inflater, R.layout.layout_reply_berkas, null, false, component);
  }

  public static LayoutReplyBerkasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReplyBerkasBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from layout_reply_berkas; the cast
    // relies on the view coming from that layout.
    return (LayoutReplyBerkasBinding)bind(component, view, R.layout.layout_reply_berkas);
  }
}
