/*
 * Exposes the chat list of the fragment_main_group layout and a primitive chatListEmpty variable,
 * which is read through isChatListEmpty and written by the subclass's setter. Static inflate
 * overloads hand the layout id to ViewDataBinding.inflateInternal, filling in DataBindingUtil's
 * default component when none is passed. The bind overloads wrap a view that is already inflated.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import id.jalvevio.android.R;

/**
 * Views and variables of fragment_main_group. The subclass does the binding.
 */
public abstract class FragmentMainGroupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvChat;

  /**
   * A primitive, so it starts false and never holds null; the subclass unboxes before storing.
   */
  @Bindable
  protected boolean mChatListEmpty;

  /**
   * FragmentMainGroupBindingImpl passes 0 observed fields and the list view from slot 1 of its
   * binding array.
   */
  protected FragmentMainGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvChat = rvChat;
  }

  /**
   * Takes a primitive, so a caller holding a Boolean must unbox it first.
   */
  public abstract void setChatListEmpty(boolean ChatListEmpty);

  public boolean isChatListEmpty() {
    return mChatListEmpty;
  }

  @NonNull
  public static FragmentMainGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; only with attachToRoot true is the tree also added to it.
    return ViewDataBinding.<FragmentMainGroupBinding>inflateInternal(inflater, R.layout.fragment_main_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainGroupBinding>inflateInternal(inflater, R.layout.fragment_main_group, null, false, component);
  }

  public static FragmentMainGroupBinding bind(@NonNull View view) {
    // Binds an existing view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainGroupBinding)bind(component, view, R.layout.fragment_main_group);
  }
}
