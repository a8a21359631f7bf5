/*
 * Turns the group_add_participants_contact_item layout into a binding that exposes a checkmark
 * ImageView, a contact avatar CircleImageView and a LocalContact variable. Every inflate and bind
 * overload ends in ViewDataBinding with the fixed layout id, and the shorter ones add the default
 * component. Setting the contact is abstract here and left to the concrete binding. getContact
 * returns the value last stored in mContact.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import de.hdodenhof.circleimageview.CircleImageView;
import id.jalvevio.android.R;
import id.jalvevio.domain.models.contact.LocalContact;

/**
 * Views and variables of group_add_participants_contact_item. The subclass does the binding.
 */
public abstract class GroupAddParticipantsContactItemBinding extends ViewDataBinding {
  /**
   * The field is public and final, so callers change this view directly, and the reference is
   * fixed at construction.
   */
  @NonNull
  public final ImageView checkmark;

  /**
   * Callers load the avatar through this field, which is fixed at construction.
   */
  @NonNull
  public final CircleImageView ivContactAvatar;

  /**
   * Null until setContact stores a value.
   */
  @Bindable
  protected LocalContact mContact;

  /**
   * The subclass passes in the views it mapped, and they are held for the binding's life.
   */
  protected GroupAddParticipantsContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView checkmark, CircleImageView ivContactAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkmark = checkmark;
    this.ivContactAvatar = ivContactAvatar;
  }

  /**
   * Has no body here; the concrete binding decides how the value reaches the views.
   */
  public abstract void setContact(@Nullable LocalContact Contact);

  @Nullable
  public LocalContact getContact() {
    return mContact;
  }

  @NonNull
  public static GroupAddParticipantsContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupAddParticipantsContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding.
    return ViewDataBinding.<GroupAddParticipantsContactItemBinding>inflateInternal(inflater, R.layout.group_add_participants_contact_item, root, attachToRoot, component);
  }

  @NonNull
  public static GroupAddParticipantsContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupAddParticipantsContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated without a parent and left detached.
    return ViewDataBinding.<GroupAddParticipantsContactItemBinding>inflateInternal(inflater, R.layout.group_add_participants_contact_item, null, false, component);
  }

  public static GroupAddParticipantsContactItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupAddParticipantsContactItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a group_add_participants_contact_item inflation.
    return (GroupAddParticipantsContactItemBinding)bind(component, view, R.layout.group_add_participants_contact_item);
  }
}
