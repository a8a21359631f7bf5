/*
 * Abstract binding for ca_group_info_add_participant that exposes no views or variables, only a
 * constructor and static entry points. Inflate and bind calls without a component fetch
 * DataBindingUtil's default and delegate to the deprecated overloads. Those overloads pass this
 * layout's id to the base class so it builds the concrete subclass.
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
 * Views and variables of ca_group_info_add_participant. The subclass does the binding.
 */
public abstract class CaGroupInfoAddParticipantBinding extends ViewDataBinding {
  protected CaGroupInfoAddParticipantBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Nothing to store; the count of observed fields goes straight to the base.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CaGroupInfoAddParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaGroupInfoAddParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the view is added to root; the binding is returned in both
    // cases.
    return ViewDataBinding.<CaGroupInfoAddParticipantBinding>inflateInternal(inflater, R.layout.ca_group_info_add_participant, root, attachToRoot, component);
  }

  @NonNull
  public static CaGroupInfoAddParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaGroupInfoAddParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the view is returned unattached.
    return ViewDataBinding.<CaGroupInfoAddParticipantBinding>inflateInternal(inflater, R.layout.ca_group_info_add_participant, null, false, component);
  }

  public static CaGroupInfoAddParticipantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaGroupInfoAddParticipantBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by this layout id and casts the result.
    return (CaGroupInfoAddParticipantBinding)bind(component, view, R.layout.ca_group_info_add_participant);
  }
}
