/*
 * Declares the view fields and bindable variables for the layout_item_button message row, plus
 * static inflate and bind entry points that produce a binding for that layout. Subclasses
 * implement the comment, room and forwarded setters, while the getters here only return the stored
 * values. The inflate overloads without a component pass the default DataBindingComponent to the
 * deprecated variants, which do the actual inflation.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public abstract class LayoutItemButtonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final AutoLinkTextView chatText;

  @NonNull
  public final TextView chatTime;

  @NonNull
  public final TextView tvPhonenumber;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final LinearLayout viewForward;

  @NonNull
  public final LinearLayout viewSender;

  @NonNull
  public final LinearLayout viewTime;

  /**
   * These bindable fields are written only through the subclass setters, which also mark the
   * binding dirty.
   */
  @Bindable
  protected PeldavikComment mComment;

  @Bindable
  protected PeldavikChatRoom mRoom;

  @Bindable
  protected Boolean mForwarded;

  /**
   * Stores the view references the subclass found; _localFieldCount is the number of observed
   * fields the subclass registers.
   */
  protected LayoutItemButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonsContainer, AutoLinkTextView chatText, TextView chatTime,
      TextView tvPhonenumber, TextView tvSender, LinearLayout viewForward, LinearLayout viewSender,
      LinearLayout viewTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsContainer = buttonsContainer;
    this.chatText = chatText;
    this.chatTime = chatTime;
    this.tvPhonenumber = tvPhonenumber;
    this.tvSender = tvSender;
    this.viewForward = viewForward;
    this.viewSender = viewSender;
    this.viewTime = viewTime;
  }

  public abstract void setComment(@Nullable PeldavikComment comment);

  @Nullable
  public PeldavikComment getComment() {
    return mComment;
  }

  public abstract void setRoom(@Nullable PeldavikChatRoom room);

  @Nullable
  public PeldavikChatRoom getRoom() {
    return mRoom;
  }

  public abstract void setForwarded(@Nullable Boolean forwarded);

  @Nullable
  public Boolean getForwarded() {
    return mForwarded;
  }

  @NonNull
  public static LayoutItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; the deprecated overload lets a caller pass
    // one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemButtonBinding>inflateInternal(inflater, R.layout.layout_item_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<LayoutItemButtonBinding>inflateInternal(inflater, R.layout.layout_item_button, null, false, component);
  }

  public static LayoutItemButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast expects the view to come from layout_item_button.
    return (LayoutItemButtonBinding)bind(component, view, R.layout.layout_item_button);
  }
}
