/*
 * Exposes the views of one invite_friend_contact_tagged_item entry plus a bindable
 * PhonebookContact, and provides static factories to inflate or bind that layout. The abstract
 * setContact is where a caller supplies the contact; the concrete subclass stores it and schedules
 * a rebind, and getContact returns what was stored. The factories without a component argument
 * pass DataBindingUtil's default component to the overloads that take one, which call
 * ViewDataBinding with R.layout.invite_friend_contact_tagged_item.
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

import de.hdodenhof.circleimageview.CircleImageView;

import id.jalvevio.android.R;
import id.jalvevio.domain.models.PhonebookContact;

public abstract class InviteFriendContactTaggedItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView image;

  @NonNull
  public final LinearLayout taggedContact;

  @NonNull
  public final TextView tvName;

  /**
   * Holds the contact last given to setContact. It is null until one is set.
   */
  @Bindable
  protected PhonebookContact mContact;

  /**
   * Keeps the three views located by the subclass in final fields.
   */
  protected InviteFriendContactTaggedItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView image, LinearLayout taggedContact, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.taggedContact = taggedContact;
    this.tvName = tvName;
  }

  public abstract void setContact(@Nullable PhonebookContact contact);

  @Nullable
  public PhonebookContact getContact() {
    return mContact;
  }

  @NonNull
  public static InviteFriendContactTaggedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated
   */
  @Deprecated
  @NonNull
  public static InviteFriendContactTaggedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the entry is added to root. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<InviteFriendContactTaggedItemBinding>inflateInternal(inflater, R.layout.invite_friend_contact_tagged_item, root, attachToRoot, component);
  }

  @NonNull
  public static InviteFriendContactTaggedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated
   */
  @Deprecated
  @NonNull
  public static InviteFriendContactTaggedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the root view itself.
    return ViewDataBinding.<InviteFriendContactTaggedItemBinding>inflateInternal(inflater, R.layout.invite_friend_contact_tagged_item, null, false, component);
  }

  @NonNull
  public static InviteFriendContactTaggedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated
   */
  @Deprecated
  @NonNull
  public static InviteFriendContactTaggedItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires a view inflated from invite_friend_contact_tagged_item.
    return (InviteFriendContactTaggedItemBinding)bind(component, view, R.layout.invite_friend_contact_tagged_item);
  }
}
