/*
 * Abstract holder for the contact name view and the bindable participant of
 * ca_group_info_member_item, plus static entry points that inflate or bind the layout.
 * setParticipant is left to the subclass, which stores the value in mParticipant and schedules a
 * rebind; getParticipant reads that same field. The short inflate and bind overloads add
 * DataBindingUtil's default component and delegate to the deprecated ones, which pass the layout
 * id to the base class.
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
import id.jalvevio.android.R;
import id.jalvevio.domain.models.group_info.GroupParticipantDomain;

/**
 * Views and variables of ca_group_info_member_item. The subclass does the binding.
 */
public abstract class CaGroupInfoMemberItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContactName;

  @Bindable
  protected GroupParticipantDomain mParticipant;

  protected CaGroupInfoMemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContactName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContactName = tvContactName;
  }

  /**
   * The subclass stores the value and marks it for rebinding so the view reflects it on the next
   * pass.
   */
  public abstract void setParticipant(@Nullable GroupParticipantDomain Participant);

  @Nullable
  public GroupParticipantDomain getParticipant() {
    // Returns the last value set, or null if none was.
    return mParticipant;
  }

  @NonNull
  public static CaGroupInfoMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaGroupInfoMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CaGroupInfoMemberItemBinding>inflateInternal(inflater, R.layout.ca_group_info_member_item, root, attachToRoot, component);
  }

  @NonNull
  public static CaGroupInfoMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaGroupInfoMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the view comes back unattached.
    return ViewDataBinding.<CaGroupInfoMemberItemBinding>inflateInternal(inflater, R.layout.ca_group_info_member_item, null, false, component);
  }

  public static CaGroupInfoMemberItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaGroupInfoMemberItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by this layout id and casts it.
    return (CaGroupInfoMemberItemBinding)bind(component, view, R.layout.ca_group_info_member_item);
  }
}
