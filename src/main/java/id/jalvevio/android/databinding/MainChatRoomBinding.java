/*
 * Declares the typed view handles and bindable variables for the main chat room layout, plus
 * static helpers that inflate or bind that layout. Every inflate and bind helper resolves
 * R.layout.main_chat_room through the ViewDataBinding base, which supplies the concrete subclass
 * that fills the view fields and implements the four abstract setters. Callers read views through
 * the public final fields and push state through the setters. The getters only return the last
 * value set.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import id.jalvevio.android.R;
import id.jalvevio.android.ui.media.photo_editor.view.CustomViewPager;
import id.jalvevio.android.utils.view.SpXEditText;

public abstract class MainChatRoomBinding extends androidx.databinding.ViewDataBinding {
  public final CustomViewPager bottomAttachment;

  public final ImageView btnAttachment;

  public final ImageView btnCamera;

  public final ImageView btnEmoji;

  public final MaterialButton btnMute;

  public final ImageView btnRecord;

  public final ImageView btnRecordDelete;

  public final TextView btnRecordSend;

  public final FloatingActionButton btnScrollDown;

  public final ImageView btnSend;

  public final ImageView btnSticker;

  public final Button btnSubscribe;

  public final SpXEditText etChat;

  public final LinearLayout etLayout;

  public final LinearLayout layoutAudioRecorder;

  public final FrameLayout layoutBottomSheet;

  public final LinearLayout linearLayout3;

  public final FrameLayout mjtFragmentContainer;

  public final FrameLayout mjtRtsFragmentContainer;

  /**
   * A binding for the included reply layout rather than a plain view; it carries its own variables
   * and its own binding pass.
   */
  public final LayoutReplyBinding replyPlaceholder;

  public final RecyclerView rvChatRoom;

  public final RecyclerView rvMention;

  public final TextView tvRecordTimer;

  /**
   * These four fields hold whatever the setters stored and are what the getters return; when
   * bound, a null Boolean is treated as false and a null Integer as 0.
   */
  @Bindable
  protected java.lang.Boolean mIsChannel;

  @Bindable
  protected java.lang.Boolean mHasJoinChannel;

  @Bindable
  protected java.lang.Boolean mShowMention;

  @Bindable
  protected java.lang.Integer mUnread;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the view arguments
   * arrive already cast from the mapped bindings array.
   */
  protected MainChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomViewPager bottomAttachment, ImageView btnAttachment, ImageView btnCamera,
      ImageView btnEmoji, MaterialButton btnMute, ImageView btnRecord, ImageView btnRecordDelete,
      TextView btnRecordSend, FloatingActionButton btnScrollDown, ImageView btnSend,
      ImageView btnSticker, Button btnSubscribe, SpXEditText etChat, LinearLayout etLayout,
      LinearLayout layoutAudioRecorder, FrameLayout layoutBottomSheet, LinearLayout linearLayout3,
      FrameLayout mjtFragmentContainer, FrameLayout mjtRtsFragmentContainer,
      LayoutReplyBinding replyPlaceholder, RecyclerView rvChatRoom, RecyclerView rvMention,
      TextView tvRecordTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomAttachment = bottomAttachment;
    this.btnAttachment = btnAttachment;
    this.btnCamera = btnCamera;
    this.btnEmoji = btnEmoji;
    this.btnMute = btnMute;
    this.btnRecord = btnRecord;
    this.btnRecordDelete = btnRecordDelete;
    this.btnRecordSend = btnRecordSend;
    this.btnScrollDown = btnScrollDown;
    this.btnSend = btnSend;
    this.btnSticker = btnSticker;
    this.btnSubscribe = btnSubscribe;
    this.etChat = etChat;
    this.etLayout = etLayout;
    this.layoutAudioRecorder = layoutAudioRecorder;
    this.layoutBottomSheet = layoutBottomSheet;
    this.linearLayout3 = linearLayout3;
    this.mjtFragmentContainer = mjtFragmentContainer;
    this.mjtRtsFragmentContainer = mjtRtsFragmentContainer;
    this.replyPlaceholder = replyPlaceholder;
    // Registers the included reply binding as a contained child of this one; it reads the field,
    // so it must follow the assignment above.
    setContainedBinding(this.replyPlaceholder);
    this.rvChatRoom = rvChatRoom;
    this.rvMention = rvMention;
    this.tvRecordTimer = tvRecordTimer;
  }

  /**
   * Abstract so that the concrete subclass can set its own dirty bit and request a rebind along
   * with storing the value.
   */
  public abstract void setIsChannel(java.lang.Boolean isChannel);

  public java.lang.Boolean getIsChannel() {
    return mIsChannel;
  }

  public abstract void setHasJoinChannel(java.lang.Boolean hasJoinChannel);

  public java.lang.Boolean getHasJoinChannel() {
    return mHasJoinChannel;
  }

  public abstract void setShowMention(java.lang.Boolean showMention);

  public java.lang.Boolean getShowMention() {
    return mShowMention;
  }

  public abstract void setUnread(java.lang.Integer unread);

  public java.lang.Integer getUnread() {
    return mUnread;
  }

  /**
   * Resolves the layout with the default DataBindingComponent; attachToRoot follows LayoutInflater
   * rules and adds the inflated view to root when true.
   */
  public static MainChatRoomBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets a caller supply its own binding component.
   */
  @Deprecated
  public static MainChatRoomBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (MainChatRoomBinding)ViewDataBinding.<MainChatRoomBinding>inflateInternal(inflater, R.layout.main_chat_room, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root gets no layout params from
   * a parent.
   */
  public static MainChatRoomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainChatRoomBinding inflate(LayoutInflater inflater,
      Object component) {
    return (MainChatRoomBinding)ViewDataBinding.<MainChatRoomBinding>inflateInternal(inflater, R.layout.main_chat_room, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static MainChatRoomBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainChatRoomBinding bind(View view, Object component) {
    return (MainChatRoomBinding)bind(component, view, R.layout.main_chat_room);
  }
}
