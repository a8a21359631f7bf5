/*
 * Describes one audio message row. It holds four nested bubble bindings (two for playback and two
 * for upload), a checkbox, a date header, an avatar and the outer layout, plus sixteen bindable
 * values that carry the row's state: playback, buffering, seek and upload progress, selection,
 * date display, and the comment and room models. Every setter is abstract, so the implementing
 * class decides how a value reaches the views, while each getter returns the stored field, which
 * stays null until that class assigns it. The factories inflate or bind chat_item_audio.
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

public abstract class ChatItemAudioBinding extends ViewDataBinding {
  @NonNull
  public final LayoutBubbleAudioBinding audioFrom;

  @NonNull
  public final LayoutBubbleAudioBinding audioTo;

  @NonNull
  public final LayoutBubbleAudioUploadBinding audioUpload;

  @NonNull
  public final LayoutBubbleAudioUploadBinding audioUploadFrom;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView dateOfMessage;

  @NonNull
  public final LinearLayout dateView;

  @NonNull
  public final CircleImageView imgChatAvatar;

  @NonNull
  public final RelativeLayout layoutAudio;

  /**
   * A boxed Boolean, so null is distinct from false; how null is shown is left to the implementing
   * class.
   */
  @Bindable
  protected Boolean mBuffering;

  @Bindable
  protected PeldavikComment mComment;

  @Bindable
  protected String mDate;

  @Bindable
  protected String mExtension;

  /**
   * Held as an Integer here, while the berkas row keeps its file size as a String.
   */
  @Bindable
  protected Integer mFileSize;

  @Bindable
  protected String mFilename;

  @Bindable
  protected Boolean mForwarded;

  @Bindable
  protected Boolean mIsPlaying;

  @Bindable
  protected Boolean mIsUploading;

  @Bindable
  protected Boolean mMyComment;

  /**
   * Kept apart from mSeekProgress; this class enforces no range on either value.
   */
  @Bindable
  protected Integer mProgress;

  @Bindable
  protected PeldavikChatRoom mRoom;

  @Bindable
  protected Integer mSeekProgress;

  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected Boolean mShowDate;

  /**
   * Plain text, so any formatting of elapsed or remaining time happens before the setter is
   * called.
   */
  @Bindable
  protected String mTimer;

  protected ChatItemAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBubbleAudioBinding audioFrom, LayoutBubbleAudioBinding audioTo,
      LayoutBubbleAudioUploadBinding audioUpload, LayoutBubbleAudioUploadBinding audioUploadFrom,
      CheckBox checkbox, TextView dateOfMessage, LinearLayout dateView, CircleImageView imgChatAvatar,
      RelativeLayout layoutAudio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioFrom = audioFrom;
    // Links the nested binding to this one, so its rebind requests are forwarded here and run
    // within this binding's pass. The same is done for each of the four bubbles.
    setContainedBinding(this.audioFrom);
    this.audioTo = audioTo;
    setContainedBinding(this.audioTo);
    this.audioUpload = audioUpload;
    setContainedBinding(this.audioUpload);
    this.audioUploadFrom = audioUploadFrom;
    setContainedBinding(this.audioUploadFrom);
    // The checkbox, date, avatar and layout fields are plain views and are not registered as
    // contained bindings.
    this.checkbox = checkbox;
    this.dateOfMessage = dateOfMessage;
    this.dateView = dateView;
    this.imgChatAvatar = imgChatAvatar;
    this.layoutAudio = layoutAudio;
  }

  /**
   * This class stores nothing on set; the implementing class must assign mBuffering for
   * getBuffering to return the value.
   */
  public abstract void setBuffering(@Nullable Boolean buffering);

  @Nullable
  public Boolean getBuffering() {
    // Returns the last stored value without validation, so it can be null.
    return mBuffering;
  }

  public abstract void setComment(@Nullable PeldavikComment comment);

  @Nullable
  public PeldavikComment getComment() {
    return mComment;
  }

  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    return mDate;
  }

  public abstract void setExtension(@Nullable String extension);

  @Nullable
  public String getExtension() {
    return mExtension;
  }

  public abstract void setFileSize(@Nullable Integer fileSize);

  @Nullable
  public Integer getFileSize() {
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

  public abstract void setIsPlaying(@Nullable Boolean isPlaying);

  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  public abstract void setIsUploading(@Nullable Boolean isUploading);

  @Nullable
  public Boolean getIsUploading() {
    return mIsUploading;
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

  public abstract void setSeekProgress(@Nullable Integer seekProgress);

  @Nullable
  public Integer getSeekProgress() {
    return mSeekProgress;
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

  public abstract void setTimer(@Nullable String timer);

  @Nullable
  public String getTimer() {
    return mTimer;
  }

  @NonNull
  public static ChatItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Ties the binding to R.layout.chat_item_audio; a given root only supplies layout parameters
    // unless attachToRoot is true.
    return ViewDataBinding.<ChatItemAudioBinding>inflateInternal(inflater, R.layout.chat_item_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ChatItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<ChatItemAudioBinding>inflateInternal(inflater, R.layout.chat_item_audio, null, false, component);
  }

  public static ChatItemAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from chat_item_audio.
    return (ChatItemAudioBinding)bind(component, view, R.layout.chat_item_audio);
  }
}
