/*
 * Concrete binding for the attachment-location screen that writes a formatted accuracy string into
 * one text view with no id. A 64-bit dirty mask records what changed: setAccuracy ORs in 0x1, and
 * invalidateAll sets 0x2. Both request a rebind. executeBindings later takes and clears the mask
 * under the object's lock and refreshes the text when either bit is set. Views are found once, in
 * the constructor, through a static id-to-slot table.
 */
package id.jalvevio.android.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public class ActivityAttachmentLocationBindingImpl extends ActivityAttachmentLocationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.btn_location, 4);
        sViewsWithIds.put(R.id.bottom_sheet, 5);
        sViewsWithIds.put(R.id.btn_current_location, 6);
        sViewsWithIds.put(R.id.view7, 7);
        sViewsWithIds.put(R.id.linearLayout10, 8);
        sViewsWithIds.put(R.id.view8, 9);
        sViewsWithIds.put(R.id.textView11, 10);
        sViewsWithIds.put(R.id.recycler, 11);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * Twelve is the size of the bindings array, one slot for each index from 0 to 11 used below.
     */
    public ActivityAttachmentLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the base constructor expects; the arguments follow the base
     * parameter list, not slot order, so slot 2 goes first and slot 0 lands in the root field.
     */
    private ActivityAttachmentLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the tags on the two views that were found by tag rather than by id.
        this.mboundView1.setTag(null);
        this.root.setTag(null);
        // Stores this binding on the root view so a later lookup on the same view returns it.
        setRootTag(root);
        // Marks everything dirty, so the first pass shows the accuracy text even before
        // setAccuracy is called; with mAccuracy still 0, the string is formatted with 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: replacing the mask with 0x2 drops a pending 0x1, which
                // is harmless because either bit leads to the same text update.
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
        // Id 2 is the accuracy variable; the cast unboxes, so a null argument throws
        // NullPointerException and a non-Integer throws ClassCastException.
        if (2 == variableId) {
            setAccuracy((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccuracy(int Accuracy) {
        this.mAccuracy = Accuracy;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 2 are told at once, but the view itself changes only on the later
        // rebind pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field exists and there is never a change to
        // handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so that a setAccuracy arriving mid-pass sets a new
        // bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int Accuracy = mAccuracy;
        java.lang.String accuracyText = null;
        // 0x3 covers both bits; for example, after setAccuracy(15) the mask is 0x1, so the string
        // resource is formatted with 15 and written to the view.
        if ((dirtyFlags & 0x3L) != 0) {



                    accuracyText = mboundView1.getResources().getString(R.string.attachment_location_accuracy, Accuracy);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, accuracyText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Accuracy
        flag 1 (0x2L): null
    flag mapping end*/
}
