/*
 * Declares the typed binding for the chat_item_form layout. It exposes a checkbox, a
 * ConstraintLayout and an included form binding, plus eleven bindable values for one form message
 * row. Subclasses supply the setters, which write the protected fields, and the getters here
 * return the last value set. Static inflate and bind methods create or attach an instance, all
 * resolved through R.layout.chat_item_form.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import id.jalvevio.android.R;
import id.jalvevio.domain.models.comment.FormPayload;

public abstract class ChatItemFormBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LayoutFormBinding itemFrom;

  @NonNull
  public final ConstraintLayout layoutText;

  /**
   * Only the concrete setters write these fields. Each getter below reads its field directly, so
   * it returns null until its setter is called.
   */
  @Bindable
  protected PeldavikComment mComment;

  @Bindable
  protected PeldavikChatRoom mRoom;

  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected Boolean mForwarded;

  @Bindable
  protected String mChattime;

  @Bindable
  protected Boolean mShowDate;

  @Bindable
  protected Boolean mIsLink;

  @Bindable
  protected FormPayload mPayload;

  /**
   * This is a boxed Integer, so the page can be null, and a caller that unboxes it must check
   * first.
   */
  @Bindable
  protected Integer mCurrentPage;

  @Bindable
  protected Boolean mFormSent;

  @Bindable
  protected Boolean mKirimEnable;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks, passed up unchanged.
   */
  protected ChatItemFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, LayoutFormBinding itemFrom, ConstraintLayout layoutText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.itemFrom = itemFrom;
    // Registers itemFrom as a binding contained in this one, so the included form is linked to
    // this parent.
    setContainedBinding(this.itemFrom);
    this.layoutText = layoutText;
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

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  public abstract void setForwarded(@Nullable Boolean forwarded);

  @Nullable
  public Boolean getForwarded() {
    return mForwarded;
  }

  public abstract void setChattime(@Nullable String chattime);

  @Nullable
  public String getChattime() {
    return mChattime;
  }

  public abstract void setShowDate(@Nullable Boolean showDate);

  @Nullable
  public Boolean getShowDate() {
    return mShowDate;
  }

  public abstract void setIsLink(@Nullable Boolean isLink);

  @Nullable
  public Boolean getIsLink() {
    return mIsLink;
  }

  public abstract void setPayload(@Nullable FormPayload payload);

  @Nullable
  public FormPayload getPayload() {
    return mPayload;
  }

  public abstract void setCurrentPage(@Nullable Integer currentPage);

  @Nullable
  public Integer getCurrentPage() {
    return mCurrentPage;
  }

  public abstract void setFormSent(@Nullable Boolean formSent);

  @Nullable
  public Boolean getFormSent() {
    return mFormSent;
  }

  public abstract void setKirimEnable(@Nullable Boolean kirimEnable);

  @Nullable
  public Boolean getKirimEnable() {
    return mKirimEnable;
  }

  @NonNull
  public static ChatItemFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The root only supplies layout parameters unless attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatItemFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates chat_item_form and returns its typed binding.
    return ViewDataBinding.<ChatItemFormBinding>inflateInternal(inflater, R.layout.chat_item_form, root, attachToRoot, component);
  }

  @NonNull
  public static ChatItemFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatItemFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout attributes that need a parent are not applied until the
    // view is added somewhere.
    return ViewDataBinding.<ChatItemFormBinding>inflateInternal(inflater, R.layout.chat_item_form, null, false, component);
  }

  public static ChatItemFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated chat_item_form layout. The generic bind result is
    // cast down to this type.
    return (ChatItemFormBinding)bind(component, view, R.layout.chat_item_form);
  }
}
