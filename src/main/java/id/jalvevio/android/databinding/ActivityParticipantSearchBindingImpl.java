/*
 * Connects the participant search layout to its single notfound flag, switching between the result
 * list and the not-found view. setNotfound stores the value, sets bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2 for a full refresh. executeBindings takes and clears the bits
 * under a lock. If either bit is set, it sets both views' visibility from the flag, so exactly one
 * of them is shown.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.jalvevio.android.R;

public class ActivityParticipantSearchBindingImpl extends ActivityParticipantSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 5 hold id-only views, while slot 0 is the root and slot 1 the list. Those are
        // the two views touched after lookup, so the bindings array has 6 slots.
        sViewsWithIds.put(R.id.view_notfound, 2);
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.et_search, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityParticipantSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityParticipantSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor's parameters, and the 0 means no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
            , (android.view.View) bindings[2]
            );
        // The root is kept here because the base class exposes no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags used to locate the root and the list.
        this.mboundView0.setTag(null);
        this.rvSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-refresh bit, so the first pass sets both
                // visibilities.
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
        // 96 is the id of notfound; any other id returns false and nothing is stored.
        if (96 == variableId) {
            setNotfound((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotfound(@Nullable Boolean Notfound) {
        this.mNotfound = Notfound;
        synchronized(this) {
            // Marks the flag as changed. The visibility block in executeBindings tests mask 0x3,
            // which covers this bit and the full-refresh bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter call during the pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // notfound
        java.lang.Boolean notfound = mNotfound;
        // read safeUnbox(notfound) ? View.GONE : View.VISIBLE
        int notfoundViewGONEViewVISIBLE = 0;
        // read safeUnbox(notfound) ? View.VISIBLE : View.GONE
        int notfoundViewVISIBLEViewGONE = 0;

        // Example: notfound true gives rvSearch GONE and viewNotfound VISIBLE. False or null,
        // which safeUnbox turns into false, gives the list VISIBLE and the not-found view GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            // read safeUnbox(notfound)
            boolean notfoundJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(notfound);
            if((dirtyFlags & 0x3L) != 0) {
                if(notfoundJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

            notfoundViewGONEViewVISIBLE = ((notfoundJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            notfoundViewVISIBLEViewGONE = ((notfoundJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.rvSearch.setVisibility(notfoundViewGONEViewVISIBLE);
            this.viewNotfound.setVisibility(notfoundViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
