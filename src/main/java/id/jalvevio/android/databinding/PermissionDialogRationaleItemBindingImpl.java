/*
 * Puts a PermissionReason's name into the TextView of the permission_dialog_rationale_item layout.
 * setPermissionReason, or setVariable with id 104, saves the reason, sets dirty bit 0x1, notifies
 * property 104 and asks for a rebind. executeBindings takes and clears the flags under the lock
 * and writes getName() when bit 0x1 or the full-refresh bit 0x2 is set. The constructor calls
 * invalidateAll, so the first pass always runs the write, with null text if no reason has been set
 * yet.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.jalvevio.domain.models.permissions.PermissionReason;

public class PermissionDialogRationaleItemBindingImpl extends PermissionDialogRationaleItemBinding {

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
    public PermissionDialogRationaleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A two-slot array filled only from tagged views, because sViewsWithIds is null; slot 0 is
        // the LinearLayout root and slot 1 is the name TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PermissionDialogRationaleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // Replaces -1 with 0x2, the bit that makes executeBindings refresh everything
                // once.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit, including the initial 0x2, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 104 matches the id notified in setPermissionReason; a mismatched id is not applied and
        // returns false.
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
        notifyPropertyChanged(104);
        // Calls the base class's requestRebind to schedule the pass that will consume bit 0x1.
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
            // Holding the lock while reading and zeroing keeps a concurrent setter's bit from
            // being wiped out before it is handled.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PermissionReason permissionReason = this.mPermissionReason;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxPermissionReasonName = null;

        // For example, after a fresh construction the flags are 0x2, and 0x2 & 0x3 = 2, so the
        // name is written even though no reason was set.
        if ((dirtyFlags & 0x3L) != 0) {
                // When the reason is null the name stays null and the TextView receives null.
                if (permissionReason != null) {
                    androidxDatabindingViewDataBindingSafeUnboxPermissionReasonName = permissionReason.getName();
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxPermissionReasonName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): permissionReason
        flag 1 (0x2L): null
    flag mapping end*/
}
