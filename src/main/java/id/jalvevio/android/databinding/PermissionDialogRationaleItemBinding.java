/*
 * Declares the binding type for the permission_dialog_rationale_item layout, built around a single
 * PermissionReason. The inflate overloads without a component pass DataBindingUtil's default one
 * to the overloads that call ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads do the same for a view that is already inflated. Reads go through getPermissionReason,
 * and writes go through the abstract setPermissionReason, which the implementation uses to mark
 * its views dirty.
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

public abstract class PermissionDialogRationaleItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected PermissionReason mPermissionReason;
    /**
     * The count of observable local fields is supplied by the implementation, which passes 0.
     */
    protected PermissionDialogRationaleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static PermissionDialogRationaleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    /** @deprecated use {@link #inflate(LayoutInflater)} */
    @Deprecated
    @SuppressWarnings("unchecked")
    public static PermissionDialogRationaleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the root view comes back detached.
        return ((PermissionDialogRationaleItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.permission_dialog_rationale_item,
                    null, false, bindingComponent));
    }
    public static PermissionDialogRationaleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
    @Deprecated
    @SuppressWarnings("unchecked")
    public static PermissionDialogRationaleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // The same layout id is used here as in every other factory, so each one yields the same
        // binding type for this item layout.
        return ((PermissionDialogRationaleItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.permission_dialog_rationale_item, root, attachToRoot, bindingComponent));
    }
    public static PermissionDialogRationaleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /** @deprecated use {@link #bind(View)} */
    @Deprecated
    @SuppressWarnings("unchecked")
    public static PermissionDialogRationaleItemBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Attaches binding behaviour to an existing view from this layout without inflating
        // anything.
        return (PermissionDialogRationaleItemBinding)bind(bindingComponent, view, R.layout.permission_dialog_rationale_item);
    }

    @Nullable
    public PermissionReason getPermissionReason() {
        // Null until setPermissionReason has been called with a non-null reason.
        return mPermissionReason;
    }
    /**
     * Overridden to store the reason, flag it dirty and request a rebind, which keeps the getter
     * and the displayed name in agreement.
     */
    public abstract void setPermissionReason(@Nullable PermissionReason PermissionReason);
}
