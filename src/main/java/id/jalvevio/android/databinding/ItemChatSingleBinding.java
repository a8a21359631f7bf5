/*
 * Holds typed references to the views of the item_chat_single layout and the three values that
 * drive them: a chat room, a pinned flag and a muted flag. The static inflate and bind methods
 * hand the work to ViewDataBinding, which produces the concrete ItemChatSingleBindingImpl. Callers
 * set the values through the abstract setters. The implementations of those setters record what
 * changed and schedule a rebind. The getters only read back the protected fields that the setters
 * write.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;

import de.hdodenhof.circleimageview.CircleImageView;

import id.jalvevio.android.R;

public abstract class ItemChatSingleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icMuted;

  @NonNull
  public final ImageView icPinned;

  @NonNull
  public final CircleImageView roomAvatar;

  @NonNull
  public final TextView roomLastComment;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final TextView roomSender;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView unread;

  @NonNull
  public final View view10;

  /**
   * Written only by setData in the subclass, and getData returns it unchanged, so it stays null
   * until a room is set.
   */
  @Bindable
  protected PeldavikChatRoom mData;

  /**
   * Kept boxed so it can be null; the implementation treats null as false when it picks the icon's
   * visibility.
   */
  @Bindable
  protected Boolean mPinned;

  /**
   * Same as mPinned: null is allowed here and counts as false when it is bound.
   */
  @Bindable
  protected Boolean mMuted;

  /**
   * Receives views that the subclass has already located and cast. Each view is stored once in a
   * final field, so the set of views is fixed for the life of the binding.
   */
  protected ItemChatSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icMuted, ImageView icPinned, CircleImageView roomAvatar,
      TextView roomLastComment, TextView roomName, TextView roomSender, TextView time,
      TextView unread, View view10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icMuted = icMuted;
    this.icPinned = icPinned;
    this.roomAvatar = roomAvatar;
    this.roomLastComment = roomLastComment;
    this.roomName = roomName;
    this.roomSender = roomSender;
    this.time = time;
    this.unread = unread;
    this.view10 = view10;
  }

  public abstract void setData(@Nullable PeldavikChatRoom data);

  @Nullable
  public PeldavikChatRoom getData() {
    return mData;
  }

  public abstract void setPinned(@Nullable Boolean pinned);

  @Nullable
  public Boolean getPinned() {
    return mPinned;
  }

  public abstract void setMuted(@Nullable Boolean muted);

  @Nullable
  public Boolean getMuted() {
    return mMuted;
  }

  /**
   * Passes the default binding component to the overload below. When attachToRoot is false, root
   * only supplies layout parameters for the inflated view.
   */
  @NonNull
  public static ItemChatSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatSingleBinding>inflateInternal(inflater, R.layout.item_chat_single, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * parent.
   */
  @NonNull
  public static ItemChatSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatSingleBinding>inflateInternal(inflater, R.layout.item_chat_single, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_chat_single, using the default binding
   * component.
   */
  @NonNull
  public static ItemChatSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatSingleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatSingleBinding)bind(component, view, R.layout.item_chat_single);
  }
}
