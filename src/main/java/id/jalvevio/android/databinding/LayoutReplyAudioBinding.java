/*
 * Exposes the views of the audio reply bubble: a play button, buffering progress bar, seek bar,
 * timer, caption, time and status views, plus three container layouts. Alongside them it holds the
 * state that fills these views: a buffering flag, a playing flag, a seek position, a timer string,
 * a time string, the chat comment and a my-comment flag. Callers change state through the abstract
 * setters and read it back through the getters, which return the stored fields unchanged.
 * Instances come from the inflate and bind factories for layout_reply_audio.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import id.jalvevio.android.R;

/**
 * Ten views are exposed as non-null fields, and each constructor argument is assigned to the field
 * of the same name.
 */
public abstract class LayoutReplyAudioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chatStatus;

  @NonNull
  public final TextView chatTime;

  @NonNull
  public final TextView fileCaption;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final LinearLayout linearLayout23;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final ProgressBar progressBuffer;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvTimer;

  /**
   * Buffering, playing and the seek position are boxed, so each is null until its setter runs, and
   * unboxing a getter result before then throws NullPointerException.
   */
  @Bindable
  protected Boolean mBuffering;

  @Bindable
  protected String mChattime;

  @Bindable
  protected PeldavikComment mComment;

  @Bindable
  protected Boolean mIsPlaying;

  @Bindable
  protected Boolean mMyComment;

  @Bindable
  protected Integer mSeekProgress;

  @Bindable
  protected String mTimer;

  protected LayoutReplyAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chatStatus, TextView chatTime, TextView fileCaption, LinearLayout linearLayout12,
      LinearLayout linearLayout13, LinearLayout linearLayout23, ImageView playBtn,
      ProgressBar progressBuffer, SeekBar seekBar, TextView tvTimer) {
    // Views are assigned only after the base constructor has recorded the root and the local field
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatStatus = chatStatus;
    this.chatTime = chatTime;
    this.fileCaption = fileCaption;
    this.linearLayout12 = linearLayout12;
    this.linearLayout13 = linearLayout13;
    this.linearLayout23 = linearLayout23;
    this.playBtn = playBtn;
    this.progressBuffer = progressBuffer;
    this.seekBar = seekBar;
    this.tvTimer = tvTimer;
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

  public abstract void setBuffering(@Nullable Boolean buffering);

  @Nullable
  public Boolean getBuffering() {
    return mBuffering;
  }

  public abstract void setIsPlaying(@Nullable Boolean isPlaying);

  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  /**
   * Takes the seek position as an Integer that may be null. No range check happens here, so any
   * bounds against the SeekBar must be kept by the caller or the subclass.
   */
  public abstract void setSeekProgress(@Nullable Integer seekProgress);

  @Nullable
  public Integer getSeekProgress() {
    return mSeekProgress;
  }

  public abstract void setTimer(@Nullable String timer);

  @Nullable
  public String getTimer() {
    return mTimer;
  }

  @NonNull
  public static LayoutReplyAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, which stays null unless the app
    // registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReplyAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutReplyAudioBinding>inflateInternal(inflater, R.layout.layout_reply_audio, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutReplyAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReplyAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against a parent and the caller must attach the view.
    return ViewDataBinding.<LayoutReplyAudioBinding>inflateInternal(inflater, R.layout.layout_reply_audio, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutReplyAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReplyAudioBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of layout_reply_audio, since bind resolves the binding by that
    // layout id and the cast assumes it.
    return (LayoutReplyAudioBinding)bind(bindingComponent, view, R.layout.layout_reply_audio);
  }
}
