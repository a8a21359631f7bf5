/*
 * Writes one String variable, groupDate, into the date TextView of a group header row.
 * setGroupDate sets bit 0x1 under the lock and requests a rebind. executeBindings takes and clears
 * the flags and rewrites the text if that bit or the invalidate-all bit 0x2 is set, as it is after
 * construction.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CaVcallItemHistoryCallInfoBBindingImpl extends CaVcallItemHistoryCallInfoBBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view needs an id lookup: the root and tvDate fill slots 0 and 1 without one.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public CaVcallItemHistoryCallInfoBBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 is the bindings array length, covering slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CaVcallItemHistoryCallInfoBBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 42 is accepted; any other id returns false and leaves the binding unchanged.
        if (42 == variableId) {
            setGroupDate((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroupDate(String GroupDate) {
        this.mGroupDate = GroupDate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock lets a setter that runs later mark a fresh bit for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String groupDate = mGroupDate;
        // 0x3 is the groupDate bit 0x1 plus invalidate-all 0x2, so either a new date or a full
        // invalidation rewrites tvDate.
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, groupDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): groupDate
        flag 1 (0x2L): null
    flag mapping end*/
}
