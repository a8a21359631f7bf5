/*
 * Renders the download progress dialog, made up of a title, a percentage text and a progress bar
 * fed from two variables. Each setter stores a value, sets its dirty bit and requests a rebind.
 * executeBindings clears the bits under the instance lock and updates only the views whose inputs
 * changed.
 */
package id.jalvevio.android.databinding;

import android.view.View;

public class MediaComponentDownloadProgressDialogBindingImpl extends MediaComponentDownloadProgressDialogBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both are null because the layout has no includes and no id-only views, so mapBindings fills
     * the four slots from binding tags alone.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.ProgressBar mboundView2;
    private final android.widget.TextView mboundView3;
    // variables
    private long mDirtyFlags = -1L;

    public MediaComponentDownloadProgressDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MediaComponentDownloadProgressDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange has nothing to react to and returns
        // false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit 0x4 so the first pass writes all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 148 and 110 match the ids that setTitle and setProgress pass to notifyPropertyChanged;
        // other ids return false.
        if (148 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (110 == variableId) {
            setProgress((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // The bits are 0x1 for title and 0x2 for progress; 0x4 is set only by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Override
    public void setProgress(java.lang.Integer Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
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
            // Clearing under the lock keeps a concurrent setter's bit for the next pass instead of
            // losing it.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String mboundView1AndroidStringProgressStringValueOfProgress = null;
        int progressSafeUnboxProgress = 0;
        java.lang.Integer progress = mProgress;

        // Mask 0x6 matches a progress change or a full invalidation. Progress 42 gives the text
        // "42%" and bar progress 42, and a null progress unboxes to 0 for the bar.
        if ((dirtyFlags & 0x6L) != 0) {


                // read progress + "%"
                mboundView1AndroidStringProgressStringValueOfProgress = progress
            + "%";


                // read safeUnbox(progress)
                progressSafeUnboxProgress = androidx.databinding.ViewDataBinding.safeUnbox(progress);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The percentage text and the bar always update together, since both come from the
            // same progress value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringProgressStringValueOfProgress);
            this.mboundView2.setProgress(progressSafeUnboxProgress);
        }
        // Mask 0x5 matches a title change or a full invalidation, so a progress-only change leaves
        // the title text alone.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, title);
        }
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): progress
        flag 2 (0x4L): null
    flag mapping end*/
}
