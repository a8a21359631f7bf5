/*
 * Exposes the views of the item_attachment_contact layout as public fields: a checkmark, an avatar
 * frame and image, the root row and a name label. It also holds one bindable PhonebookContact.
 * Every static inflate or bind factory ends in ViewDataBinding.inflateInternal or bind with the
 * same layout id, using either the caller's component or DataBindingUtil's default. The concrete
 * subclass supplies setContact, which stores the contact that getContact returns and schedules its
 * name to be written into tvContactName.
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

public abstract class ItemAttachmentContactBinding extends ViewDataBinding {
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
   * Set by the subclass's setContact, which also marks the binding dirty; getContact only reads it
   * back.
   */
  @Bindable
  protected PhonebookContact mContact;

  /**
   * Receives views the subclass has already located; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected ItemAttachmentContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView checkmark, FrameLayout frContactAvatar, CircleImageView ivContactAvatar,
      RelativeLayout root, TextView tvContactName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkmark = checkmark;
    this.frContactAvatar = frContactAvatar;
    this.ivContactAvatar = ivContactAvatar;
    this.root = root;
    this.tvContactName = tvContactName;
  }

  /**
   * Implementations must store the value in mContact, or getContact will return a stale contact.
   */
  public abstract void setContact(@Nullable PhonebookContact contact);

  @Nullable
  public PhonebookContact getContact() {
    return mContact;
  }

  @NonNull
  public static ItemAttachmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any component installed through DataBindingUtil applies to
    // this row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttachmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Standard LayoutInflater rule: root supplies layout params, and attachToRoot decides whether
    // the row is also added to it.
    return ViewDataBinding.<ItemAttachmentContactBinding>inflateInternal(inflater, R.layout.item_attachment_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAttachmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttachmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<ItemAttachmentContactBinding>inflateInternal(inflater, R.layout.item_attachment_contact, null, false, component);
  }

  @NonNull
  public static ItemAttachmentContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttachmentContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_attachment_contact, since that layout
    // id selects the binding.
    return (ItemAttachmentContactBinding)bind(component, view, R.layout.item_attachment_contact);
  }
}
