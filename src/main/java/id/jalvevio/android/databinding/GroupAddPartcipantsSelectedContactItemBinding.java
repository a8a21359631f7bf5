/*
 * Turns the group_add_partcipants_selected_contact_item layout into a binding that exposes the
 * ivPhoto CircleImageView and a LocalContact variable. Every inflate and bind overload ends in
 * ViewDataBinding with the fixed layout id, and the shorter ones add the default component. The
 * concrete binding shows the contact's full name from the variable, and callers fill the photo.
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
import de.hdodenhof.circleimageview.CircleImageView;
import id.jalvevio.android.R;
import id.jalvevio.domain.models.contact.LocalContact;

/**
 * Views and variables of group_add_partcipants_selected_contact_item. The subclass does the binding.
 */
public abstract class GroupAddPartcipantsSelectedContactItemBinding extends ViewDataBinding {
  /**
   * The binding writes nothing to this view, so the caller loads the photo.
   */
  @NonNull
  public final CircleImageView ivPhoto;

  /**
   * Last contact given to setContact. It is null until set, which leaves the name empty.
   */
  @Bindable
  protected LocalContact mContact;

  protected GroupAddPartcipantsSelectedContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView ivPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
  }

  /**
   * Records the contact and schedules a rebind, so the text changes on the next pass.
   */
  public abstract void setContact(@Nullable LocalContact Contact);

  @Nullable
  public LocalContact getContact() {
    return mContact;
  }

  @NonNull
  public static GroupAddPartcipantsSelectedContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupAddPartcipantsSelectedContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding.
    return ViewDataBinding.<GroupAddPartcipantsSelectedContactItemBinding>inflateInternal(inflater, R.layout.group_add_partcipants_selected_contact_item, root, attachToRoot, component);
  }

  @NonNull
  public static GroupAddPartcipantsSelectedContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupAddPartcipantsSelectedContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated without a parent and left detached.
    return ViewDataBinding.<GroupAddPartcipantsSelectedContactItemBinding>inflateInternal(inflater, R.layout.group_add_partcipants_selected_contact_item, null, false, component);
  }

  public static GroupAddPartcipantsSelectedContactItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupAddPartcipantsSelectedContactItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a group_add_partcipants_selected_contact_item inflation.
    return (GroupAddPartcipantsSelectedContactItemBinding)bind(component, view, R.layout.group_add_partcipants_selected_contact_item);
  }
}
