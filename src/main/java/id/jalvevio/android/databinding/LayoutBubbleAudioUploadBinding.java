/*
 * Declares the views and bindable values of the audio-upload chat bubble, and leaves how a new
 * value reaches the views to a concrete subclass. Static inflate and bind methods produce an
 * instance for R.layout.layout_bubble_audio_upload, either by inflating that layout or by wrapping
 * a view already inflated from it. The constructor keeps a reference to each view so callers and
 * subclasses can reach it directly.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import id.jalvevio.android.utils.autolink.AutoLinkTextView;

public abstract class LayoutBubbleAudioUploadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAbort;

  @NonNull
  public final ImageView chatStatus;

  @NonNull
  public final TextView chatTime;

  @NonNull
  public final ConstraintLayout linearLayout12;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final TextView linearLayout19;

  @NonNull
  public final LinearLayout linearLayout23;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final AutoLinkTextView textView111;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final AutoLinkTextView textView16;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPhonenumber;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final ImageView uploadBtn;

  /**
   * The bindable values are protected so a subclass can read them while binding. Each getter
   * returns the last stored value, which is null until a setter stores one.
   */
  @Bindable
  protected PeldavikComment mComment;

  @Bindable
  protected Boolean mForwarded;

  @Bindable
  protected Integer mFileSize;

  @Bindable
  protected String mExtension;

  @Bindable
  protected String mFilename;

  @Bindable
  protected Boolean mIsUploading;

  @Bindable
  protected Integer mProgress;

  @Bindable
  protected Boolean mShowDate;

  @Bindable
  protected PeldavikChatRoom mRoom;

  /**
   * Each view argument is stored in the field of the same name. The superclass receives only the
   * component, the root and the count of observable local fields.
   */
  protected LayoutBubbleAudioUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAbort, ImageView chatStatus, TextView chatTime,
      ConstraintLayout linearLayout12, LinearLayout linearLayout13, TextView linearLayout19,
      LinearLayout linearLayout23, ProgressBar progressBar2, AutoLinkTextView textView111,
      TextView textView15, AutoLinkTextView textView16, TextView tvPercent, TextView tvPhonenumber,
      TextView tvSender, TextView tvTimer, ImageView uploadBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAbort = btnAbort;
    this.chatStatus = chatStatus;
    this.chatTime = chatTime;
    this.linearLayout12 = linearLayout12;
    this.linearLayout13 = linearLayout13;
    this.linearLayout19 = linearLayout19;
    this.linearLayout23 = linearLayout23;
    this.progressBar2 = progressBar2;
    this.textView111 = textView111;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.tvPercent = tvPercent;
    this.tvPhonenumber = tvPhonenumber;
    this.tvSender = tvSender;
    this.tvTimer = tvTimer;
    this.uploadBtn = uploadBtn;
  }

  /**
   * Setters are abstract, so each subclass decides whether storing a value marks anything for
   * rebinding; the matching getters only return the field.
   */
  public abstract void setComment(@Nullable PeldavikComment comment);

  @Nullable
  public PeldavikComment getComment() {
    return this.mComment;
  }

  public abstract void setForwarded(@Nullable Boolean forwarded);

  @Nullable
  public Boolean getForwarded() {
    return this.mForwarded;
  }

  public abstract void setFileSize(@Nullable Integer fileSize);

  @Nullable
  public Integer getFileSize() {
    return this.mFileSize;
  }

  public abstract void setExtension(@Nullable String extension);

  @Nullable
  public String getExtension() {
    return this.mExtension;
  }

  public abstract void setFilename(@Nullable String filename);

  @Nullable
  public String getFilename() {
    return this.mFilename;
  }

  public abstract void setIsUploading(@Nullable Boolean isUploading);

  @Nullable
  public Boolean getIsUploading() {
    return this.mIsUploading;
  }

  public abstract void setProgress(@Nullable Integer progress);

  @Nullable
  public Integer getProgress() {
    return this.mProgress;
  }

  public abstract void setShowDate(@Nullable Boolean showDate);

  @Nullable
  public Boolean getShowDate() {
    return this.mShowDate;
  }

  public abstract void setRoom(@Nullable PeldavikChatRoom room);

  @Nullable
  public PeldavikChatRoom getRoom() {
    return this.mRoom;
  }

  /**
   * Uses the default component from DataBindingUtil. When attachToRoot is true, the inflated tree
   * is added to root, as with LayoutInflater.
   */
  @NonNull
  public static LayoutBubbleAudioUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload passes an explicit component to inflateInternal together with this
   * layout's resource id.
   */
  @Deprecated
  @NonNull
  public static LayoutBubbleAudioUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBubbleAudioUploadBinding>inflateInternal(inflater, R.layout.layout_bubble_audio_upload, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout parameters are applied to
   * the root view.
   */
  @NonNull
  public static LayoutBubbleAudioUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBubbleAudioUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBubbleAudioUploadBinding>inflateInternal(inflater, R.layout.layout_bubble_audio_upload, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static LayoutBubbleAudioUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBubbleAudioUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the generic bind is cast to this abstract type.
    return (LayoutBubbleAudioUploadBinding)bind(component, view, R.layout.layout_bubble_audio_upload);
  }
}
