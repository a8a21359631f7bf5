/*
 * Declares the views and bindable values of an audio chat bubble, which a concrete subclass fills
 * and binds. The constructor receives each view already located in the inflated layout, and the
 * @Bindable fields hold the current values. Callers change those values through the abstract
 * setters that the subclass implements, and the getters return the stored field. The static
 * inflate and bind methods produce the binding for layout_bubble_audio, either by inflating that
 * layout or by wrapping a view already inflated from it.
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

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import id.jalvevio.android.R;
import id.jalvevio.android.utils.autolink.AutoLinkTextView;

public abstract class LayoutBubbleAudioBinding extends ViewDataBinding {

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
  protected Boolean mDownloaded;
  @Bindable
  protected Boolean mShowDate;
  @Bindable
  protected Boolean mBuffering;
  @Bindable
  protected PeldavikChatRoom mRoom;
  @Bindable
  protected Boolean mIsPlaying;
  @Bindable
  protected Integer mSeekProgress;
  @Bindable
  protected String mTimer;
  @Bindable
  protected String mDate;
  /**
   * The views are public and final, so they are set once in the constructor and callers can reach
   * them directly.
   */
  @NonNull
  public final ImageView chatStatus;
  @NonNull
  public final TextView chatTime;
  @NonNull
  public final LinearLayout linearLayout12;
  @NonNull
  public final LinearLayout linearLayout13;
  @NonNull
  public final TextView linearLayout19;
  @NonNull
  public final LinearLayout linearLayout23;
  @NonNull
  public final ImageView playBtn;
  @NonNull
  public final ProgressBar progressBuffer;
  @NonNull
  public final SeekBar seekBar;
  @NonNull
  public final AutoLinkTextView textView111;
  @NonNull
  public final AutoLinkTextView textView16;
  @NonNull
  public final TextView tvPhonenumber;
  @NonNull
  public final TextView tvSender;
  @NonNull
  public final TextView tvTimer;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * views arrive in the order the subclass extracts them from the layout.
   */
  protected LayoutBubbleAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chatStatus, TextView chatTime, LinearLayout linearLayout12,
      LinearLayout linearLayout13, TextView linearLayout19, LinearLayout linearLayout23,
      ImageView playBtn, ProgressBar progressBuffer, SeekBar seekBar, AutoLinkTextView textView111,
      AutoLinkTextView textView16, TextView tvPhonenumber, TextView tvSender, TextView tvTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatStatus = chatStatus;
    this.chatTime = chatTime;
    this.linearLayout12 = linearLayout12;
    this.linearLayout13 = linearLayout13;
    this.linearLayout19 = linearLayout19;
    this.linearLayout23 = linearLayout23;
    this.playBtn = playBtn;
    this.progressBuffer = progressBuffer;
    this.seekBar = seekBar;
    this.textView111 = textView111;
    this.textView16 = textView16;
    this.tvPhonenumber = tvPhonenumber;
    this.tvSender = tvSender;
    this.tvTimer = tvTimer;
  }

  /**
   * Setters are abstract, so the concrete binding decides how a change marks views for rebinding.
   * The matching getter returns the last stored value, which is null until a setter runs.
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

  public abstract void setFileSize(@Nullable Integer fileSize);

  @Nullable
  public Integer getFileSize() {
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

  public abstract void setDownloaded(@Nullable Boolean downloaded);

  @Nullable
  public Boolean getDownloaded() {
    return mDownloaded;
  }

  public abstract void setShowDate(@Nullable Boolean showDate);

  @Nullable
  public Boolean getShowDate() {
    return mShowDate;
  }

  public abstract void setBuffering(@Nullable Boolean buffering);

  @Nullable
  public Boolean getBuffering() {
    return mBuffering;
  }

  public abstract void setRoom(@Nullable PeldavikChatRoom room);

  @Nullable
  public PeldavikChatRoom getRoom() {
    return mRoom;
  }

  public abstract void setIsPlaying(@Nullable Boolean isPlaying);

  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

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

  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    return mDate;
  }

  /**
   * Uses the default binding component. attachToRoot follows LayoutInflater: when it is true, the
   * new view is added to root.
   */
  @NonNull
  public static LayoutBubbleAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBubbleAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_bubble_audio and returns its binding. The component argument
    // supplies adapter instances for this one binding.
    return ViewDataBinding.<LayoutBubbleAudioBinding>inflateInternal(inflater, R.layout.layout_bubble_audio, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBubbleAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBubbleAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBubbleAudioBinding>inflateInternal(inflater, R.layout.layout_bubble_audio, null, false, component);
  }

  /**
   * Binds a view that was already inflated from layout_bubble_audio, using the default component.
   */
  public static LayoutBubbleAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBubbleAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind method creates the binding for this layout id and view, and the cast relies on
    // the view having come from layout_bubble_audio.
    return (LayoutBubbleAudioBinding)bind(component, view, R.layout.layout_bubble_audio);
  }
}
