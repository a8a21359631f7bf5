/*
 * Declares the avatar and two text views of the item_search_data row, its four bindable variables,
 * and static factories that inflate that layout or attach to a view already inflated from it.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_search_data, so the object returned is the binding registered for that layout. The
 * setters are abstract so the subclass can mark its dirty flags; the getters read the protected
 * fields those setters write.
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
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import de.hdodenhof.circleimageview.CircleImageView;
import id.jalvevio.android.R;

/**
 * Views and variables of item_search_data. The subclass does the binding.
 */
public abstract class ItemSearchDataBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivContactAvatar;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvLastcomment;

  /**
   * Written only through the subclass setter; the getter below returns the same reference.
   */
  @Bindable
  protected PeldavikChatRoom mChatRoom;

  @Bindable
  protected Boolean mIsContact;

  @Bindable
  protected Boolean mPinned;

  @Bindable
  protected String mQuery;

  /**
   * Takes views the subclass has already found in the inflated tree; because the three handles are
   * final, they never change for the life of this binding.
   */
  protected ItemSearchDataBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView ivContactAvatar, TextView tvContactName, TextView tvLastcomment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContactAvatar = ivContactAvatar;
    this.tvContactName = tvContactName;
    this.tvLastcomment = tvLastcomment;
  }

  public abstract void setChatRoom(@Nullable PeldavikChatRoom ChatRoom);

  @Nullable
  public PeldavikChatRoom getChatRoom() {
    return mChatRoom;
  }

  public abstract void setIsContact(@Nullable Boolean IsContact);

  @Nullable
  public Boolean getIsContact() {
    return mIsContact;
  }

  public abstract void setPinned(@Nullable Boolean Pinned);

  @Nullable
  public Boolean getPinned() {
    return mPinned;
  }

  public abstract void setQuery(@Nullable String Query);

  @Nullable
  public String getQuery() {
    return mQuery;
  }

  @NonNull
  public static ItemSearchDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default binding component, which is null unless the app installed one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchDataBinding>inflateInternal(inflater, R.layout.item_search_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is left detached and gets no layout params from a container, so the
    // caller must add it to one.
    return ViewDataBinding.<ItemSearchDataBinding>inflateInternal(inflater, R.layout.item_search_data, null, false, component);
  }

  public static ItemSearchDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_search_data hierarchy.
    return (ItemSearchDataBinding)bind(component, view, R.layout.item_search_data);
  }
}
