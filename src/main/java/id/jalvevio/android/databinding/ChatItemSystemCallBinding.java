/*
 * Declares the binding for a call system row: a message text view, a time text view and a comment
 * variable. Static methods either inflate chat_item_system_call or bind to an existing view. The
 * subclass supplies setComment.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import id.jalvevio.android.R;

public abstract class ChatItemSystemCallBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;
  @NonNull
  public final TextView tvTime;
  /**
   * Holds the last comment given to setComment; getComment returns it unchanged, and it may be
   * null.
   */
  @Bindable
  protected PeldavikComment mComment;

  protected ChatItemSystemCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMessage, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  @Nullable
  public PeldavikComment getComment() {
    return mComment;
  }

  public abstract void setComment(@Nullable PeldavikComment Comment);

  @NonNull
  public static ChatItemSystemCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Each non-deprecated overload forwards to its deprecated counterpart, passing
    // DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemSystemCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ChatItemSystemCallBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.chat_item_system_call, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChatItemSystemCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemSystemCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent with attachToRoot false, so the returned root stands alone until the
    // caller adds it to a parent.
    return (ChatItemSystemCallBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.chat_item_system_call, null, false, bindingComponent);
  }

  public static ChatItemSystemCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemSystemCallBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Looks up or creates the binding for an existing chat_item_system_call view and casts it to
    // this type.
    return (ChatItemSystemCallBinding) bind(bindingComponent, view, R.layout.chat_item_system_call);
  }
}
