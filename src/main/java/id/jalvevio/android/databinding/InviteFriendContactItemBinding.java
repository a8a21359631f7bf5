/*
 * Exposes the views of one invite_friend_contact_item row together with a bindable
 * PhonebookContact, and offers static factories to inflate or bind that layout. Callers assign a
 * contact through the abstract setContact, which the concrete subclass implements by storing
 * mContact and scheduling a rebind. getContact only reads the stored value back. The factories
 * without a component argument fetch DataBindingUtil's default component and pass it to the
 * overloads that take one, which call ViewDataBinding with R.layout.invite_friend_contact_item.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import id.jalvevio.android.R;
import id.jalvevio.domain.models.PhonebookContact;

public abstract class InviteFriendContactItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView checkmark;

  @NonNull
  public final FrameLayout frContactAvatar;

  @NonNull
  public final CircleImageView ivContactAvatar;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvContactName;

  /**
   * Holds the last contact given to setContact. It stays null until one is set, and getContact
   * returns it unchanged.
   */
  @Bindable
  protected PhonebookContact mContact;

  /**
   * Stores the view references the subclass has located. Each field is final and fixed for the
   * binding's lifetime.
   */
  protected InviteFriendContactItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView checkmark, FrameLayout frContactAvatar,
      CircleImageView ivContactAvatar, RelativeLayout root, TextView tvContactName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkmark = checkmark;
    this.frContactAvatar = frContactAvatar;
    this.ivContactAvatar = ivContactAvatar;
    this.root = root;
    this.tvContactName = tvContactName;
  }

  public abstract void setContact(@Nullable PhonebookContact contact);

  @Nullable
  public PhonebookContact getContact() {
    return mContact;
  }

  @NonNull
  public static InviteFriendContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated
   */
  @Deprecated
  @NonNull
  public static InviteFriendContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the caller must add the
    // row itself.
    return ViewDataBinding.<InviteFriendContactItemBinding>inflateInternal(inflater, R.layout.invite_friend_contact_item, root, attachToRoot, component);
  }

  @NonNull
  public static InviteFriendContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated
   */
  @Deprecated
  @NonNull
  public static InviteFriendContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the returned root gets no layout parameters from a
    // container.
    return ViewDataBinding.<InviteFriendContactItemBinding>inflateInternal(inflater, R.layout.invite_friend_contact_item, null, false, component);
  }

  @NonNull
  public static InviteFriendContactItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated
   */
  @Deprecated
  @NonNull
  public static InviteFriendContactItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result, so the view must come from the invite_friend_contact_item layout.
    return (InviteFriendContactItemBinding)bind(component, view, R.layout.invite_friend_contact_item);
  }
}
