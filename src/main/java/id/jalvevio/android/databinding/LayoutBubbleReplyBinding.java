/*
 * Declares the typed view references and bindable state for the reply chat bubble layout, plus
 * static helpers that inflate or bind that layout. The constructor stores every view and registers
 * the four included sub-layout bindings with setContainedBinding, linking them to this binding as
 * their container. Each bindable field is read through a concrete getter, while writing goes
 * through an abstract setter that a subclass supplies. The inflate variants call inflateInternal
 * with R.layout.layout_bubble_reply, and bind casts the binding attached to an existing view.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public abstract class LayoutBubbleReplyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAbort;

  @NonNull
  public final AutoLinkTextView caption;

  @NonNull
  public final ImageView chatImage;

  @NonNull
  public final ImageView chatStatus;

  @NonNull
  public final AutoLinkTextView chatText;

  @NonNull
  public final TextView chatTime;

  @NonNull
  public final ImageView chatVideo;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final TextView linearLayout19;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPhonenumber;

  @NonNull
  public final TextView tvSender;

  /**
   * Bindings of included layouts. The constructor registers each one as a contained binding of
   * this one.
   */
  @NonNull
  public final LayoutRepliedBinding viewReplied;

  @NonNull
  public final LayoutReplyAudioBinding viewReplyAudio;

  @NonNull
  public final LayoutReplyBerkasBinding viewReplyBerkas;

  @NonNull
  public final LayoutReplyContactBinding viewReplyContact;

  @NonNull
  public final ConstraintLayout viewSender;

  /**
   * Bindable state is protected so a subclass's setters can assign it. Nothing here sets a value,
   * so each field and getter is null until its setter runs.
   */
  @Bindable
  protected PeldavikComment mComment;

  @Bindable
  protected PeldavikChatRoom mRoom;

  @Bindable
  protected Boolean mForwarded;

  @Bindable
  protected String mChattime;

  @Bindable
  protected Boolean mShowDate;

  @Bindable
  protected Boolean mIsLink;

  @Bindable
  protected ChatRoomAdapter.Listener mListener;

  @Bindable
  protected Boolean mRepliedImage;

  @Bindable
  protected Boolean mRepliedVideo;

  @Bindable
  protected Boolean mIsFrom;

  @Bindable
  protected Boolean mRepliedSticker;

  @Bindable
  protected Boolean mIsImage;

  @Bindable
  protected Boolean mIsSticker;

  @Bindable
  protected Boolean mIsVideo;

  @Bindable
  protected Boolean mIsAudio;

  @Bindable
  protected Boolean mIsLocation;

  @Bindable
  protected Boolean mIsContact;

  @Bindable
  protected Boolean mIsBerkas;

  @Bindable
  protected String mThumbnail;

  @Bindable
  protected Boolean mReplyDeleted;

  @Bindable
  protected Boolean mBuffering;

  @Bindable
  protected Boolean mIsPlaying;

  @Bindable
  protected Integer mSeekProgress;

  @Bindable
  protected String mTimer;

  @Bindable
  protected Boolean mIsInProgress;

  @Bindable
  protected Integer mProgress;

  @Bindable
  protected Boolean mDownloaded;

  @Bindable
  protected String mCaption;

  /**
   * Arguments are stored in the order given, so a subclass must pass its views in exactly this
   * order. _localFieldCount goes straight to the base class.
   */
  protected LayoutBubbleReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAbort, AutoLinkTextView caption, ImageView chatImage, ImageView chatStatus,
      AutoLinkTextView chatText, TextView chatTime, ImageView chatVideo,
      LinearLayout linearLayout13, TextView linearLayout19, RelativeLayout progressBar,
      TextView tvPercent, TextView tvPhonenumber, TextView tvSender,
      LayoutRepliedBinding viewReplied, LayoutReplyAudioBinding viewReplyAudio,
      LayoutReplyBerkasBinding viewReplyBerkas, LayoutReplyContactBinding viewReplyContact,
      ConstraintLayout viewSender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAbort = btnAbort;
    this.caption = caption;
    this.chatImage = chatImage;
    this.chatStatus = chatStatus;
    this.chatText = chatText;
    this.chatTime = chatTime;
    this.chatVideo = chatVideo;
    this.linearLayout13 = linearLayout13;
    this.linearLayout19 = linearLayout19;
    this.progressBar = progressBar;
    this.tvPercent = tvPercent;
    this.tvPhonenumber = tvPhonenumber;
    this.tvSender = tvSender;
    this.viewReplied = viewReplied;
    // Each included binding is registered right after it is stored, so all four are linked to this
    // binding before the constructor returns.
    setContainedBinding(this.viewReplied);
    this.viewReplyAudio = viewReplyAudio;
    setContainedBinding(this.viewReplyAudio);
    this.viewReplyBerkas = viewReplyBerkas;
    setContainedBinding(this.viewReplyBerkas);
    this.viewReplyContact = viewReplyContact;
    setContainedBinding(this.viewReplyContact);
    this.viewSender = viewSender;
  }

  /**
   * The abstract setters leave to the subclass how, and whether, each value reaches the views.
   */
  public abstract void setComment(@Nullable PeldavikComment Comment);

  @Nullable
  public PeldavikComment getComment() {
    return mComment;
  }

  public abstract void setRoom(@Nullable PeldavikChatRoom Room);

  @Nullable
  public PeldavikChatRoom getRoom() {
    return mRoom;
  }

  public abstract void setForwarded(@Nullable Boolean Forwarded);

  @Nullable
  public Boolean getForwarded() {
    return mForwarded;
  }

  public abstract void setChattime(@Nullable String Chattime);

  @Nullable
  public String getChattime() {
    return mChattime;
  }

  public abstract void setShowDate(@Nullable Boolean ShowDate);

  @Nullable
  public Boolean getShowDate() {
    return mShowDate;
  }

  public abstract void setIsLink(@Nullable Boolean IsLink);

  @Nullable
  public Boolean getIsLink() {
    return mIsLink;
  }

  public abstract void setListener(@Nullable ChatRoomAdapter.Listener Listener);

  @Nullable
  public ChatRoomAdapter.Listener getListener() {
    return mListener;
  }

  public abstract void setRepliedImage(@Nullable Boolean RepliedImage);

  @Nullable
  public Boolean getRepliedImage() {
    return mRepliedImage;
  }

  public abstract void setRepliedVideo(@Nullable Boolean RepliedVideo);

  @Nullable
  public Boolean getRepliedVideo() {
    return mRepliedVideo;
  }

  public abstract void setIsFrom(@Nullable Boolean IsFrom);

  @Nullable
  public Boolean getIsFrom() {
    return mIsFrom;
  }

  public abstract void setRepliedSticker(@Nullable Boolean RepliedSticker);

  @Nullable
  public Boolean getRepliedSticker() {
    return mRepliedSticker;
  }

  public abstract void setIsImage(@Nullable Boolean IsImage);

  @Nullable
  public Boolean getIsImage() {
    return mIsImage;
  }

  public abstract void setIsSticker(@Nullable Boolean IsSticker);

  @Nullable
  public Boolean getIsSticker() {
    return mIsSticker;
  }

  public abstract void setIsVideo(@Nullable Boolean IsVideo);

  @Nullable
  public Boolean getIsVideo() {
    return mIsVideo;
  }

  public abstract void setIsAudio(@Nullable Boolean IsAudio);

  @Nullable
  public Boolean getIsAudio() {
    return mIsAudio;
  }

  public abstract void setIsLocation(@Nullable Boolean IsLocation);

  @Nullable
  public Boolean getIsLocation() {
    return mIsLocation;
  }

  public abstract void setIsContact(@Nullable Boolean IsContact);

  @Nullable
  public Boolean getIsContact() {
    return mIsContact;
  }

  public abstract void setIsBerkas(@Nullable Boolean IsBerkas);

  @Nullable
  public Boolean getIsBerkas() {
    return mIsBerkas;
  }

  public abstract void setThumbnail(@Nullable String Thumbnail);

  @Nullable
  public String getThumbnail() {
    return mThumbnail;
  }

  public abstract void setReplyDeleted(@Nullable Boolean ReplyDeleted);

  @Nullable
  public Boolean getReplyDeleted() {
    return mReplyDeleted;
  }

  public abstract void setBuffering(@Nullable Boolean Buffering);

  @Nullable
  public Boolean getBuffering() {
    return mBuffering;
  }

  public abstract void setIsPlaying(@Nullable Boolean IsPlaying);

  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  public abstract void setSeekProgress(@Nullable Integer SeekProgress);

  @Nullable
  public Integer getSeekProgress() {
    return mSeekProgress;
  }

  public abstract void setTimer(@Nullable String Timer);

  @Nullable
  public String getTimer() {
    return mTimer;
  }

  public abstract void setIsInProgress(@Nullable Boolean IsInProgress);

  @Nullable
  public Boolean getIsInProgress() {
    return mIsInProgress;
  }

  public abstract void setProgress(@Nullable Integer Progress);

  @Nullable
  public Integer getProgress() {
    return mProgress;
  }

  public abstract void setDownloaded(@Nullable Boolean Downloaded);

  @Nullable
  public Boolean getDownloaded() {
    return mDownloaded;
  }

  public abstract void setCaption(@Nullable String Caption);

  @Nullable
  public String getCaption() {
    return mCaption;
  }

  /**
   * Uses the default component from DataBindingUtil. The parent and attachToRoot are handed
   * through unchanged.
   */
  @NonNull
  public static LayoutBubbleReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every other inflate overload ends here or in the no-parent variant, both calling
   * inflateInternal with this class's layout id.
   */
  @NonNull
  @Deprecated
  public static LayoutBubbleReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBubbleReplyBinding>inflateInternal(inflater, R.layout.layout_bubble_reply, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static LayoutBubbleReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBubbleReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBubbleReplyBinding>inflateInternal(inflater, R.layout.layout_bubble_reply, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated from this layout, using the default component.
   */
  public static LayoutBubbleReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the base bind, called with this class's layout id, to this type.
   */
  @Deprecated
  public static LayoutBubbleReplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBubbleReplyBinding)bind(component, view, R.layout.layout_bubble_reply);
  }
}
