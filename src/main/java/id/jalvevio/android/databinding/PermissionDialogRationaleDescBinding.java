/*
 * Declares the binding type for the permission_dialog_rationale_desc layout, which carries one
 * PermissionReason for a subclass to show. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and DataBindingUtil's default
 * component is filled in when the caller passes none. The reason is read through
 * getPermissionReason and changed only through the abstract setPermissionReason, so the
 * implementation can mark its views dirty and schedule a rebind.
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

import id.jalvevio.android.R;
import id.jalvevio.domain.models.permissions.PermissionReason;

public abstract class PermissionDialogRationaleDescBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected PermissionReason mPermissionReason;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the implementation
     * passes 0.
     */
    protected PermissionDialogRationaleDescBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static PermissionDialogRationaleDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    /** @deprecated use {@link #inflate(LayoutInflater)} */
    @Deprecated
    @SuppressWarnings("unchecked")
    public static PermissionDialogRationaleDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return ((PermissionDialogRationaleDescBinding)ViewDataBinding.inflateInternal(inflater, R.layout.permission_dialog_rationale_desc,
                    null, false, bindingComponent));
    }
    public static PermissionDialogRationaleDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
    @Deprecated
    @SuppressWarnings("unchecked")
    public static PermissionDialogRationaleDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated layout is added to root; with a null root no
        // parent is involved.
        return ((PermissionDialogRationaleDescBinding)ViewDataBinding.inflateInternal(inflater, R.layout.permission_dialog_rationale_desc, root, attachToRoot, bindingComponent));
    }
    public static PermissionDialogRationaleDescBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /** @deprecated use {@link #bind(View)} */
    @Deprecated
    @SuppressWarnings("unchecked")
    public static PermissionDialogRationaleDescBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return (PermissionDialogRationaleDescBinding)bind(bindingComponent, view, R.layout.permission_dialog_rationale_desc);
    }

    /**
     * Returns whatever setPermissionReason last stored, which is null until a reason is set.
     */
    @Nullable
    public PermissionReason getPermissionReason() {
        return mPermissionReason;
    }
    /**
     * The implementation stores the value in mPermissionReason and schedules a rebind, so the
     * getter and the views stay in step.
     */
    public abstract void setPermissionReason(@Nullable PermissionReason PermissionReason);
}
