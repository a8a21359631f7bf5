/*
 * Exposes the item_attachment_contact_details layout as a checkbox field and an avatar field, plus
 * one bindable PhonebookContact under the name data. Every static inflate or bind factory ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id, using either the caller's
 * component or the default one. The subclass's setData stores the contact that getData returns and
 * schedules the contact's phone number and name to be shown.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import id.jalvevio.android.R;
import id.jalvevio.domain.models.PhonebookContact;

public abstract class ItemAttachmentContactDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbContact;

  @NonNull
  public final CircleImageView contactAvatar;

  /**
   * Set by the subclass's setData, which also marks the binding dirty; getData only reads it.
   */
  @Bindable
  protected PhonebookContact mData;

  /**
   * The subclass passes in the checkbox and avatar it located in the inflated hierarchy.
   */
  protected ItemAttachmentContactDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbContact, CircleImageView contactAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbContact = cbContact;
    this.contactAvatar = contactAvatar;
  }

  /**
   * Implementations must store the value in mData so getData stays in step.
   */
  public abstract void setData(@Nullable PhonebookContact data);

  @Nullable
  public PhonebookContact getData() {
    return mData;
  }

  @NonNull
  public static ItemAttachmentContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttachmentContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; attachToRoot decides whether the inflated row is also added to
    // it.
    return ViewDataBinding.<ItemAttachmentContactDetailsBinding>inflateInternal(inflater, R.layout.item_attachment_contact_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAttachmentContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttachmentContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return ViewDataBinding.<ItemAttachmentContactDetailsBinding>inflateInternal(inflater, R.layout.item_attachment_contact_details, null, false, component);
  }

  @NonNull
  public static ItemAttachmentContactDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttachmentContactDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_attachment_contact_details.
    return (ItemAttachmentContactDetailsBinding)bind(component, view, R.layout.item_attachment_contact_details);
  }
}
