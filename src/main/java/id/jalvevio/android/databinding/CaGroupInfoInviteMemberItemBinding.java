/*
 * Abstract binding for ca_group_info_invite_member_item with no views or variables of its own,
 * only a constructor and the static inflate and bind entry points. Calls that omit a component use
 * DataBindingUtil's default and fall through to the deprecated overloads. Those overloads give the
 * base class this layout's id so it can build the concrete subclass.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import id.jalvevio.android.R;

/**
 * Views and variables of ca_group_info_invite_member_item. The subclass does the binding.
 */
public abstract class CaGroupInfoInviteMemberItemBinding extends ViewDataBinding {
  protected CaGroupInfoInviteMemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Passes the observed-field count through; there is nothing else to keep.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CaGroupInfoInviteMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaGroupInfoInviteMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<CaGroupInfoInviteMemberItemBinding>inflateInternal(inflater, R.layout.ca_group_info_invite_member_item, root, attachToRoot, component);
  }

  @NonNull
  public static CaGroupInfoInviteMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaGroupInfoInviteMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the returned view is not attached anywhere.
    return ViewDataBinding.<CaGroupInfoInviteMemberItemBinding>inflateInternal(inflater, R.layout.ca_group_info_invite_member_item, null, false, component);
  }

  public static CaGroupInfoInviteMemberItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaGroupInfoInviteMemberItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by this layout id and casts it to this type.
    return (CaGroupInfoInviteMemberItemBinding)bind(component, view, R.layout.ca_group_info_invite_member_item);
  }
}
