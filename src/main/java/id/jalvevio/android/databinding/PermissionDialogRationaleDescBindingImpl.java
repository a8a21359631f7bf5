/*
 * Shows a PermissionReason's description in the permission_dialog_rationale_desc layout's
 * TextView. setPermissionReason, or setVariable with id 104, stores the reason, sets dirty bit
 * 0x1, notifies observers of property 104 and requests a rebind. executeBindings takes and clears
 * the dirty bits under the lock, then writes getDesc() into the TextView when the reason bit or
 * the full-refresh bit 0x2 is set. Construction ends with invalidateAll, so the first pass always
 * writes the text, which is null if no reason was set.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.jalvevio.domain.models.permissions.PermissionReason;

public class PermissionDialogRationaleDescBindingImpl extends PermissionDialogRationaleDescBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // runtime
    private long mDirtyFlags = -1L;
    public PermissionDialogRationaleDescBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, both slots are filled from the views tagged for binding: slot 0 is the
        // root LinearLayout and slot 1 is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PermissionDialogRationaleDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit 0x2 in place of the starting value of -1, which
                // guarantees one complete binding pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 104 is accepted; any other id returns false so the caller knows the variable
        // does not belong to this layout.
        if (104 == variableId) {
            setPermissionReason((PermissionReason) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPermissionReason(@Nullable PermissionReason PermissionReason) {
        this.mPermissionReason = PermissionReason;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind request, so they see the new value even before
        // the views update.
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags to 0 inside the lock lets a setter running at the same time set
            // its bit again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxPermissionReasonDesc = null;
        PermissionReason permissionReason = this.mPermissionReason;

        // After setPermissionReason the flags are 0x1, and 0x1 & 0x3 = 1, so the description is
        // written; with flags 0 the TextView is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null reason leaves the local value null, so the TextView is given null instead
                // of causing an exception.
                if (permissionReason != null) {
                    androidxDatabindingViewDataBindingSafeUnboxPermissionReasonDesc = permissionReason.getDesc();
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxPermissionReasonDesc);
        }
    }
    /* flag mapping
        flag 0 (0x1L): permissionReason
        flag 1 (0x2L): null
    flag mapping end*/
}
