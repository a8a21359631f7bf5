/*
 * Concrete binding for dialog_waiting_otp that pushes the progress value onto the ProgressBar.
 * Setters mark bits in mDirtyFlags and request a rebind; executeBindings later takes and clears
 * those bits under the object lock and updates only the affected views. The constructor maps the
 * layout's views into an array, hands the pin view and progress bar to the base class, and calls
 * invalidateAll so the first pass writes every bound value.
 */
package com.peldavik.kiwari.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldavik.kiwari.BR;
import com.peldavik.kiwari.R;

/**
 * Binds layout dialog_waiting_otp: progress drives the progress bar; state is stored.
 */
public class DialogWaitingOtpBindingImpl extends DialogWaitingOtpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the pin_view id to slot 2 of the bindings array. The constructor reads slot 0 as
        // the root and slot 1 as the progress bar.
        sViewsWithIds.put(R.id.pin_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DialogWaitingOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: root, progress bar and pin view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogWaitingOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.chaos.view.PinView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tags the mapping step used to find these views.
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Makes sure the first binding pass writes mProgress to the bar, even if setProgress is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2, the invalidate-all bit. The 0x5 mask in executeBindings also
                // tests this bit, so the progress bar is rewritten.
                mDirtyFlags = 0x4L;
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
        if (BR.progress == variableId) {
            // Unboxes the Object to int. An id that is neither progress nor state returns false
            // and changes nothing.
            setProgress((int) variable);
        }
        else if (BR.state == variableId) {
            setState((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgress(int Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            // Flag 0 marks progress as changed. The rebind request that follows schedules
            // executeBindings to apply it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable java.lang.String State) {
        this.mState = State;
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
            // Copies and clears the flags inside the lock, so a setter running while views are
            // updated marks a new pass instead of being lost.
            mDirtyFlags = 0;
        }
        int progress = mProgress;
        // 0x5 joins flag 0 (progress) and flag 2 (invalidate all). For example, after
        // invalidateAll the flags are 0x4, 0x4 & 0x5 is nonzero, and the bar receives mProgress.
        if ((dirtyFlags & 0x5L) != 0) {
            this.progressBar.setProgress(progress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progress
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
