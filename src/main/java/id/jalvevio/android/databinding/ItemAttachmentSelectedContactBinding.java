/*
 * Exposes the item_attachment_selected_contact layout as three public views, a photo, the root row
 * and a name label, plus one bindable PhonebookContact. Every static inflate or bind factory ends
 * in ViewDataBinding.inflateInternal or bind with that layout id, using a caller component or
 * DataBindingUtil's default. The subclass's setContact stores the contact that getContact returns
 * and schedules the name to be written into tvName.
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

public abstract class ItemAttachmentSelectedContactBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvName;

  /**
   * Set by the subclass's setContact, which also marks the binding dirty; getContact only reads
   * it.
   */
  @Bindable
  protected PhonebookContact mContact;

  /**
   * Views are supplied by the subclass after it maps the inflated hierarchy.
   */
  protected ItemAttachmentSelectedContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView ivPhoto, LinearLayout root, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.root = root;
    this.tvName = tvName;
  }

  /**
   * Implementations must store the value in mContact so getContact returns it.
   */
  public abstract void setContact(@Nullable PhonebookContact contact);

  @Nullable
  public PhonebookContact getContact() {
    return mContact;
  }

  @NonNull
  public static ItemAttachmentSelectedContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttachmentSelectedContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params, and attachToRoot decides whether the view is also added to it.
    return ViewDataBinding.<ItemAttachmentSelectedContactBinding>inflateInternal(inflater, R.layout.item_attachment_selected_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAttachmentSelectedContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttachmentSelectedContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no layout params are applied and nothing is attached.
    return ViewDataBinding.<ItemAttachmentSelectedContactBinding>inflateInternal(inflater, R.layout.item_attachment_selected_contact, null, false, component);
  }

  @NonNull
  public static ItemAttachmentSelectedContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttachmentSelectedContactBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from item_attachment_selected_contact.
    return (ItemAttachmentSelectedContactBinding)bind(component, view, R.layout.item_attachment_selected_contact);
  }
}
