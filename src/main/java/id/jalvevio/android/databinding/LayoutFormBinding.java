/*
 * Declares the views and bindable values of the form layout, which holds a view pager, sender and
 * time views and an included footer binding. The constructor receives views already mapped from
 * the inflated layout and registers the footer as a contained binding. Setters are abstract, so a
 * subclass decides how each value marks the binding dirty, while getters only return the stored
 * field. The static inflate and bind methods create an instance from layout_form, either by
 * inflating it or by attaching to an existing view.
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

import de.hdodenhof.circleimageview.CircleImageView;

import id.jalvevio.android.utils.HeightWrappingViewPager;

public abstract class LayoutFormBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView chatTime;
  @NonNull
  public final android.widget.TextView dateOfMessage;
  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView imgChatAvatar;
  @NonNull
  public final id.jalvevio.android.databinding.FormFooterBinding include;
  @NonNull
  public final android.widget.LinearLayout linearLayout14;
  @NonNull
  public final android.widget.LinearLayout linearLayout19;
  @NonNull
  public final android.widget.TextView textView25;
  @NonNull
  public final android.widget.TextView tvSender;
  @NonNull
  public final id.jalvevio.android.utils.HeightWrappingViewPager vpForm;
  @Bindable
  protected java.lang.String mChattime;
  @Bindable
  protected com.peldavik.sdk.chat.core.data.model.PeldavikComment mComment;
  @Bindable
  protected Integer mCurrentPage;
  @Bindable
  protected Boolean mFormSent;
  @Bindable
  protected Boolean mForwarded;
  @Bindable
  protected Boolean mIsLink;
  @Bindable
  protected Boolean mKirimEnable;
  @Bindable
  protected id.jalvevio.domain.models.comment.FormPayload mPayload;
  @Bindable
  protected com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom mRoom;
  @Bindable
  protected Boolean mShowDate;

  protected LayoutFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chatTime, TextView dateOfMessage, CircleImageView imgChatAvatar,
      FormFooterBinding include, LinearLayout linearLayout14, LinearLayout linearLayout19,
      TextView textView25, TextView tvSender, HeightWrappingViewPager vpForm) {
    // _localFieldCount tells the superclass how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatTime = chatTime;
    this.dateOfMessage = dateOfMessage;
    this.imgChatAvatar = imgChatAvatar;
    this.include = include;
    // Registering the footer as a contained binding routes the footer's rebind requests through
    // this binding.
    setContainedBinding(this.include);
    this.linearLayout14 = linearLayout14;
    this.linearLayout19 = linearLayout19;
    this.textView25 = textView25;
    this.tvSender = tvSender;
    this.vpForm = vpForm;
  }

  /**
   * Each abstract setter is paired with a getter that reads the protected field, so an
   * implementation must store the value there for the getter to see it.
   */
  public abstract void setChattime(@Nullable java.lang.String chattime);

  @Nullable
  public java.lang.String getChattime() {
    return mChattime;
  }

  public abstract void setComment(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikComment comment);

  @Nullable
  public com.peldavik.sdk.chat.core.data.model.PeldavikComment getComment() {
    return mComment;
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

  public abstract void setForwarded(@Nullable Boolean forwarded);

  @Nullable
  public Boolean getForwarded() {
    return mForwarded;
  }

  public abstract void setIsLink(@Nullable Boolean isLink);

  @Nullable
  public Boolean getIsLink() {
    return mIsLink;
  }

  public abstract void setKirimEnable(@Nullable Boolean kirimEnable);

  @Nullable
  public Boolean getKirimEnable() {
    return mKirimEnable;
  }

  public abstract void setPayload(@Nullable id.jalvevio.domain.models.comment.FormPayload payload);

  @Nullable
  public id.jalvevio.domain.models.comment.FormPayload getPayload() {
    return mPayload;
  }

  public abstract void setRoom(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom room);

  @Nullable
  public com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom getRoom() {
    return mRoom;
  }

  public abstract void setShowDate(@Nullable Boolean showDate);

  @Nullable
  public Boolean getShowDate() {
    return mShowDate;
  }

  @NonNull
  public static LayoutFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; with attachToRoot true the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_form and returns its binding; component is passed on to
    // binding adapters that need one.
    return androidx.databinding.ViewDataBinding.<LayoutFormBinding>inflateInternal(inflater, id.jalvevio.android.R.layout.layout_form, root, attachToRoot, component);
  }
  @NonNull
  public static LayoutFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is inflated detached and gets no layout params from a
    // parent.
    return androidx.databinding.ViewDataBinding.<LayoutFormBinding>inflateInternal(inflater, id.jalvevio.android.R.layout.layout_form, null, false, component);
  }
  @NonNull
  public static LayoutFormBinding bind(@NonNull View view) {
    // Works on a view already inflated from layout_form, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_form; the layout id selects which binding
    // class is created.
    return (LayoutFormBinding) bind(component, view, id.jalvevio.android.R.layout.layout_form);
  }
}
