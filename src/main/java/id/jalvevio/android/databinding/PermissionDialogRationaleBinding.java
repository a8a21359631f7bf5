/*
 * Exposes the list and header views of permission_dialog_rationale and a bindable title, leaving
 * setTitle to a subclass. Both inflate forms use the default component. The one-argument form
 * inflates the view detached, with no parent.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

/**
 * Base for the permission_dialog_rationale layout: a title and the expandable list of denied
 * permissions.
 */
public abstract class PermissionDialogRationaleBinding extends ViewDataBinding {
    /**
     * An ExpandableListView, so its rows come from an adapter set by the caller; nothing in this
     * class fills it.
     */
    @NonNull
    public final ExpandableListView permissionList;
    @NonNull
    public final LinearLayout top;
    // variables
    @Bindable
    protected String mTitle;

    /**
     * _localFieldCount is the number of observable fields the subclass watches.
     */
    protected PermissionDialogRationaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ExpandableListView permissionList, LinearLayout top) {
        super(_bindingComponent, _root, _localFieldCount);
        this.permissionList = permissionList;
        this.top = top;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static PermissionDialogRationaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The type argument is inferred from the return type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.permission_dialog_rationale, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PermissionDialogRationaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PermissionDialogRationaleBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from permission_dialog_rationale.
        return (PermissionDialogRationaleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.permission_dialog_rationale);
    }
}
