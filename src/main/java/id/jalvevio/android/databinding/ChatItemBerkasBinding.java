/*
 * Describes one berkas message row. It holds four nested bindings (two bubbles and two upload
 * layouts), a checkbox, a date header, an avatar and the outer layout, plus sixteen bindable
 * values: the comment and room models, upload progress, download state and progress, file details,
 * selection, date display, the chat time and the adapter's listener. Every setter is abstract and
 * the implementing class assigns the fields, while each getter returns its field unchanged and
 * null until assigned. The factories inflate or bind chat_item_berkas.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import de.hdodenhof.circleimageview.CircleImageView;

import id.jalvevio.android.R;
import id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter;

public abstract class ChatItemBerkasBinding extends ViewDataBinding {
  @NonNull
  public final LayoutBubbleBerkasBinding berkasFrom;

  @NonNull
  public final LayoutBubbleBerkasBinding berkasTo;

  @NonNull
  public final LayoutBerkasUploadBinding berkasUpload;

  @NonNull
  public final LayoutBerkasUploadBinding berkasUploadFrom;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView dateOfMessage;

  @NonNull
  public final LinearLayout dateView;

  @NonNull
  public final CircleImageView imgChatAvatar;

  @NonNull
  public final RelativeLayout layoutBerkas;

  @Bindable
  protected String mChattime;

  @Bindable
  protected PeldavikComment mComment;

  /**
   * Kept apart from the upload mProgress, so a download and an upload can each hold their own
   * value.
   */
  @Bindable
  protected Integer mDownloadProgress;

  /**
   * mDownloaded and mDownloading are separate Booleans, and both may be null; nothing here forbids
   * both being true.
   */
  @Bindable
  protected Boolean mDownloaded;

  @Bindable
  protected Boolean mDownloading;

  @Bindable
  protected String mExtension;

  /**
   * A String here, unlike the Integer file size in the audio row, so the caller supplies
   * ready-made text.
   */
  @Bindable
  protected String mFileSize;

  @Bindable
  protected String mFilename;

  @Bindable
  protected Boolean mForwarded;

  @Bindable
  protected Boolean mIsUploading;

  @Bindable
  protected ChatRoomAdapter.Listener mListener;

  @Bindable
  protected Boolean mMyComment;

  @Bindable
  protected Integer mProgress;

  @Bindable
  protected PeldavikChatRoom mRoom;

  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected Boolean mShowDate;

  protected ChatItemBerkasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBubbleBerkasBinding berkasFrom, LayoutBubbleBerkasBinding berkasTo,
      LayoutBerkasUploadBinding berkasUpload, LayoutBerkasUploadBinding berkasUploadFrom,
      CheckBox checkbox, TextView dateOfMessage, LinearLayout dateView, CircleImageView imgChatAvatar,
      RelativeLayout layoutBerkas) {
    super(_bindingComponent, _root, _localFieldCount);
    this.berkasFrom = berkasFrom;
    // Links each of the four nested bindings to this one, so their rebind requests are forwarded
    // here and run in this binding's pass.
    setContainedBinding(this.berkasFrom);
    this.berkasTo = berkasTo;
    setContainedBinding(this.berkasTo);
    this.berkasUpload = berkasUpload;
    setContainedBinding(this.berkasUpload);
    this.berkasUploadFrom = berkasUploadFrom;
    setContainedBinding(this.berkasUploadFrom);
    // The remaining fields are plain views and are not linked as contained bindings.
    this.checkbox = checkbox;
    this.dateOfMessage = dateOfMessage;
    this.dateView = dateView;
    this.imgChatAvatar = imgChatAvatar;
    this.layoutBerkas = layoutBerkas;
  }

  /**
   * Abstract, so getChattime returns whatever the implementing class last stored in mChattime.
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

  public abstract void setDownloadProgress(@Nullable Integer downloadProgress);

  @Nullable
  public Integer getDownloadProgress() {
    return mDownloadProgress;
  }

  public abstract void setDownloaded(@Nullable Boolean downloaded);

  @Nullable
  public Boolean getDownloaded() {
    return mDownloaded;
  }

  public abstract void setDownloading(@Nullable Boolean downloading);

  @Nullable
  public Boolean getDownloading() {
    return mDownloading;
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

  public abstract void setIsUploading(@Nullable Boolean isUploading);

  @Nullable
  public Boolean getIsUploading() {
    return mIsUploading;
  }

  public abstract void setListener(@Nullable ChatRoomAdapter.Listener listener);

  @Nullable
  public ChatRoomAdapter.Listener getListener() {
    // Returns the stored listener and can be null if none was set.
    return mListener;
  }

  public abstract void setMyComment(@Nullable Boolean myComment);

  @Nullable
  public Boolean getMyComment() {
    return mMyComment;
  }

  public abstract void setProgress(@Nullable Integer progress);

  @Nullable
  public Integer getProgress() {
    return mProgress;
  }

  public abstract void setRoom(@Nullable PeldavikChatRoom room);

  @Nullable
  public PeldavikChatRoom getRoom() {
    return mRoom;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  public abstract void setShowDate(@Nullable Boolean showDate);

  @Nullable
  public Boolean getShowDate() {
    return mShowDate;
  }

  @NonNull
  public static ChatItemBerkasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemBerkasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Keyed by R.layout.chat_item_berkas; with attachToRoot false, root only lends layout
    // parameters.
    return ViewDataBinding.<ChatItemBerkasBinding>inflateInternal(inflater, R.layout.chat_item_berkas, root, attachToRoot, component);
  }

  @NonNull
  public static ChatItemBerkasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemBerkasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the returned root view is detached.
    return ViewDataBinding.<ChatItemBerkasBinding>inflateInternal(inflater, R.layout.chat_item_berkas, null, false, component);
  }

  public static ChatItemBerkasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemBerkasBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from chat_item_berkas.
    return (ChatItemBerkasBinding)bind(component, view, R.layout.chat_item_berkas);
  }
}
