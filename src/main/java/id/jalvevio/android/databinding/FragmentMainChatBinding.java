/*
 * Declares the views and bindable state for the chat list layout, plus factories that inflate
 * fragment_main_chat or bind an already inflated view through ViewDataBinding. The state is a
 * ChatViewModel and two boxed Boolean flags, all nullable. The getters return the stored fields,
 * and a concrete subclass implements the abstract setters along with the rebinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import id.jalvevio.android.ui.main.ChatViewModel;

public abstract class FragmentMainChatBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView ltAnimation;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @Bindable
  protected ChatViewModel mVm;

  /**
   * Boxed, so null is a third state besides true and false; code that reads it must check for null
   * before unboxing.
   */
  @Bindable
  protected Boolean mChatListEmpty;

  /**
   * Same boxed, nullable form as mChatListEmpty, and read back through getLoading.
   */
  @Bindable
  protected Boolean mLoading;

  protected FragmentMainChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView ltAnimation, RecyclerView rvChat, TextView textView23,
      TextView textView24) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ltAnimation = ltAnimation;
    this.rvChat = rvChat;
    this.textView23 = textView23;
    this.textView24 = textView24;
  }

  public abstract void setVm(@Nullable ChatViewModel vm);

  @Nullable
  public ChatViewModel getVm() {
    return mVm;
  }

  public abstract void setChatListEmpty(@Nullable Boolean chatListEmpty);

  @Nullable
  public Boolean getChatListEmpty() {
    return mChatListEmpty;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static FragmentMainChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated overload does the inflation against
    // fragment_main_chat.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainChatBinding>inflateInternal(inflater, id.jalvevio.android.R.layout.fragment_main_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root is detached until the
    // caller adds it.
    return ViewDataBinding.<FragmentMainChatBinding>inflateInternal(inflater, id.jalvevio.android.R.layout.fragment_main_chat, null, false, component);
  }

  public static FragmentMainChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_main_chat.
    return (FragmentMainChatBinding)bind(component, view, id.jalvevio.android.R.layout.fragment_main_chat);
  }
}
