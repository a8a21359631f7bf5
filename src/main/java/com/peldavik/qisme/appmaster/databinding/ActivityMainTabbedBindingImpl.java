/*
 * Concrete binding for activity_main_tabbed. The constructor resolves the four views from the
 * inflated tree into a bindings array and then marks everything dirty. setReady stores the value
 * and sets its dirty bit, and executeBindings, run later by the data-binding runtime, clears the
 * flags and sets the progress bar's visibility from ready. mDirtyFlags is read and changed under
 * this object's lock, so a bit set by a setter is not lost between the read and the reset in
 * executeBindings.
 */
package com.peldavik.qisme.appmaster.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Dirty bits: 0x1 is ready and 0x2 is a full rebind. The progress bar shows until ready is true.
 */
public class ActivityMainTabbedBindingImpl extends ActivityMainTabbedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id map to their slot in the bindings array. The coordinator (slot 0) and
        // the progress bar (slot 1) have no entry here and are found by their binding tags
        // instead, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peldavik.qisme.appmaster.R.id.app_bar_layout, 2);
        sViewsWithIds.put(com.peldavik.qisme.appmaster.R.id.toolbar, 3);
    }

    public ActivityMainTabbedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, one slot per view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMainTabbedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 local fields means no observable objects are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Clearing the tags the views were found by leaves their tags free for other use once they
        // are bound.
        this.coordinator.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // This sets the full-rebind bit, so the first executeBindings pass applies the initial
        // ready value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because the full-rebind bit alone makes
                // executeBindings update everything, including ready.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true while any bit is set, including the all-ones initial value that exists
            // before the constructor resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is "ready" in this module's BR lookup.
        if (1 == variableId) {
            // The cast throws ClassCastException if variable is neither a Boolean nor null.
            setReady((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReady(@Nullable java.lang.Boolean Ready) {
        this.mReady = Ready;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the ready property (id 1) are notified before the rebind is scheduled.
        notifyPropertyChanged(1);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // safeUnbox turns null into false, so a null ready keeps the progress bar visible.
        boolean safeUnboxReady = androidx.databinding.ViewDataBinding.safeUnbox(mReady);
        // Either bit triggers the update. After setReady(true) the flags are 0x1, 0x1 & 0x3 is
        // nonzero, and the bar becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.progress.setVisibility(safeUnboxReady ? View.GONE : View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
