/*
 * Gives typed access to eighteen views of layout_berkas_upload and declares ten bindable values: a
 * comment and a room from the imported chat models, a file name, extension and size, upload state
 * and progress, forwarded and show-date flags, and a chat time. Every setter is abstract, so how
 * and when these values reach the views is decided by the subclass. The getters return the last
 * stored values, null by default. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default one and pass this layout's id to inflateInternal or bind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import id.jalvevio.android.R;
import id.jalvevio.android.utils.autolink.AutoLinkTextView;

public abstract class LayoutBerkasUploadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAbort;

  @NonNull
  public final ImageView chatStatus;

  @NonNull
  public final TextView chatTime;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Two fields in this class are ConstraintLayout containers (this one and viewSender), and one is
   * a LinearLayout, rather than content views.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout linearLayout12;

  @NonNull
  public final LinearLayout linearLayout13;

  /**
   * Typed as a TextView, so only TextView members are available on it.
   */
  @NonNull
  public final TextView linearLayout19;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * textView111 and textView16 are the project's AutoLinkTextView; the other text fields are plain
   * TextViews.
   */
  @NonNull
  public final AutoLinkTextView textView111;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final AutoLinkTextView textView16;

  @NonNull
  public final TextView tvExtension;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final TextView tvFilesize;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPhonenumber;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout viewSender;

  /**
   * Comment model for the row; null until the subclass's setter stores one.
   */
  @Bindable
  protected PeldavikComment mComment;

  /**
   * Boxed Boolean, like mIsUploading and mShowDate, so it may be null as well as true or false;
   * code that unboxes it must check for null first.
   */
  @Bindable
  protected Boolean mForwarded;

  /**
   * File size, extension and name are held as strings, so any number or unit formatting has to
   * happen before they are set.
   */
  @Bindable
  protected String mFileSize;

  @Bindable
  protected String mExtension;

  @Bindable
  protected String mFilename;

  @Bindable
  protected Boolean mIsUploading;

  /**
   * Integer rather than int, so null is possible; the ProgressBar takes an int, so unboxing needs
   * a null check.
   */
  @Bindable
  protected Integer mProgress;

  @Bindable
  protected Boolean mShowDate;

  /**
   * Room model stored next to the comment; null by default.
   */
  @Bindable
  protected PeldavikChatRoom mRoom;

  /**
   * Chat time as an already prepared string; no parsing happens in this class.
   */
  @Bindable
  protected String mChattime;

  /**
   * Arguments must come in this exact order; several parameters share a type (TextView, ImageView,
   * ConstraintLayout, AutoLinkTextView), so a swapped pair would still compile and put views in
   * the wrong fields.
   */
  protected LayoutBerkasUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAbort, ImageView chatStatus, TextView chatTime, ImageView ivIcon,
      androidx.constraintlayout.widget.ConstraintLayout linearLayout12, LinearLayout linearLayout13,
      TextView linearLayout19, ProgressBar progressBar2, AutoLinkTextView textView111,
      TextView textView15, AutoLinkTextView textView16, TextView tvExtension, TextView tvFilename,
      TextView tvFilesize, TextView tvPercent, TextView tvPhonenumber, TextView tvSender,
      androidx.constraintlayout.widget.ConstraintLayout viewSender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAbort = btnAbort;
    this.chatStatus = chatStatus;
    this.chatTime = chatTime;
    this.ivIcon = ivIcon;
    this.linearLayout12 = linearLayout12;
    this.linearLayout13 = linearLayout13;
    this.linearLayout19 = linearLayout19;
    this.progressBar2 = progressBar2;
    this.textView111 = textView111;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.tvExtension = tvExtension;
    this.tvFilename = tvFilename;
    this.tvFilesize = tvFilesize;
    this.tvPercent = tvPercent;
    this.tvPhonenumber = tvPhonenumber;
    this.tvSender = tvSender;
    this.viewSender = viewSender;
  }

  /**
   * Each setter below is abstract; the subclass decides whether setting a value marks the binding
   * dirty and triggers a rebind.
   */
  public abstract void setComment(@Nullable PeldavikComment comment);

  @Nullable
  public PeldavikComment getComment() {
    return mComment;
  }

  public abstract void setForwarded(@Nullable Boolean forwarded);

  @Nullable
  public Boolean getForwarded() {
    return mForwarded;
  }

  public abstract void setFileSize(@Nullable String fileSize);

  @Nullable
  public String getFileSize() {
    return mFileSize;
  }

  public abstract void setExtension(@Nullable String extension);

  @Nullable
  public String getExtension() {
    return mExtension;
  }

  public abstract void setFilename(@Nullable String filename);

  @Nullable
  public String getFilename() {
    return mFilename;
  }

  /**
   * Named setIsUploading, so the matching getter is getIsUploading.
   */
  public abstract void setIsUploading(@Nullable Boolean isUploading);

  @Nullable
  public Boolean getIsUploading() {
    return mIsUploading;
  }

  /**
   * Accepts null, as the field type allows.
   */
  public abstract void setProgress(@Nullable Integer progress);

  @Nullable
  public Integer getProgress() {
    return mProgress;
  }

  public abstract void setShowDate(@Nullable Boolean showDate);

  @Nullable
  public Boolean getShowDate() {
    return mShowDate;
  }

  public abstract void setRoom(@Nullable PeldavikChatRoom room);

  @Nullable
  public PeldavikChatRoom getRoom() {
    return mRoom;
  }

  public abstract void setChattime(@Nullable String chattime);

  @Nullable
  public String getChattime() {
    return mChattime;
  }

  /**
   * attachToRoot true adds the inflated row to root; false uses root only for layout parameters.
   */
  @NonNull
  public static LayoutBerkasUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBerkasUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBerkasUploadBinding>inflateInternal(inflater, R.layout.layout_berkas_upload, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBerkasUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null root and no attachment, so the returned row has no parent until the caller adds
   * it.
   */
  @NonNull
  @Deprecated
  public static LayoutBerkasUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBerkasUploadBinding>inflateInternal(inflater, R.layout.layout_berkas_upload, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_berkas_upload; the cast in the two-argument overload
   * assumes the view came from that layout.
   */
  public static LayoutBerkasUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBerkasUploadBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBerkasUploadBinding)bind(component, view, R.layout.layout_berkas_upload);
  }
}
