/*
 * Holds the one id'd view, tvClose, as a public final field and offers static entry points that
 * inflate or bind activity_group_invite_link_non_active. The short overloads fetch
 * DataBindingUtil's default component and delegate to the deprecated ones. Those pass this
 * layout's id to ViewDataBinding, which returns the binding object registered for that layout.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import id.jalvevio.android.R;

/**
 * Views and variables of activity_group_invite_link_non_active. The subclass does the binding.
 */
public abstract class ActivityGroupInviteLinkNonActiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvClose;

  /**
   * _localFieldCount goes to the base class as the number of observable fields it must track.
   */
  protected ActivityGroupInviteLinkNonActiveBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClose = tvClose;
  }

  /**
   * With attachToRoot true the inflated view is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityGroupInviteLinkNonActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupInviteLinkNonActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupInviteLinkNonActiveBinding>inflateInternal(inflater, R.layout.activity_group_invite_link_non_active, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static ActivityGroupInviteLinkNonActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupInviteLinkNonActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupInviteLinkNonActiveBinding>inflateInternal(inflater, R.layout.activity_group_invite_link_non_active, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityGroupInviteLinkNonActiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupInviteLinkNonActiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGroupInviteLinkNonActiveBinding)bind(component, view, R.layout.activity_group_invite_link_non_active);
  }
}
