/*
 * Concrete binding for the search screen that turns two nullable values into view visibility. The
 * setters store a value, set its dirty bit under the object lock and request a rebind.
 * executeBindings later takes and clears all bits in one locked step, then touches only the views
 * whose inputs changed. Bit 0x1 belongs to notfound, 0x2 to selections, and 0x4, set by
 * invalidateAll, stands for everything, so each check masks its own bit together with 0x4.
 */
package id.jalvevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public class ActivityMainSearchBindingImpl extends ActivityMainSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only these five views are found by id; slots 0 to 2 are not listed, and the private
        // constructor reads the root and the two RecyclerViews back from them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_notfound, 3);
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.et_search, 6);
        sViewsWithIds.put(R.id.fab, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainSearchBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, slots 0 to 7, so 7 is the highest slot used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMainSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable field is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[5]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are reset to null on the views taken from slots 0 to 2; the root is then marked by
        // setRootTag.
        this.mboundView0.setTag(null);
        this.rvSearch.setTag(null);
        this.rvTaggedSearch.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the single 0x4 bit and schedules the first pass,
        // so every visibility is set even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because 0x4 alone already matches both masks checked
                // in executeBindings, 0x5 and 0x6.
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
        // These ids are the same ones the matching setters pass to notifyPropertyChanged; any
        // other id returns false and changes nothing. A value of the wrong type fails the cast
        // with ClassCastException.
        if (96 == variableId) {
            setNotfound((Boolean) variable);
        }
        else if (129 == variableId) {
            setSelections((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNotfound(@Nullable Boolean Notfound) {
        this.mNotfound = Notfound;
        synchronized(this) {
            // The bit is set before requestRebind so that the scheduled pass sees it; a second
            // call before that pass only ORs in the same bit again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    public void setSelections(@Nullable Integer Selections) {
        this.mSelections = Selections;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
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
            // Reading and clearing under one lock means a setter that runs during the view updates
            // sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean notfound = mNotfound;
        java.lang.Integer selections = mSelections;
        int rvSearchVisibility = 0;
        int viewNotfoundVisibility = 0;
        int rvTaggedSearchVisibility = 0;
        boolean safeUnboxNotfound = false;
        boolean selectionsIsZero = false;

            if ((dirtyFlags & 0x5L) != 0) {
                    // safeUnbox turns null into false, so a null notfound shows rvSearch and hides
                    // viewNotfound, the same as false.
                    safeUnboxNotfound = androidx.databinding.ViewDataBinding.safeUnbox(notfound);
                if((dirtyFlags & 0x5L) != 0) {
                    if(safeUnboxNotfound) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }

                    // the list hides while the "not found" view shows, and the other way round
                    rvSearchVisibility = ((safeUnboxNotfound) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    viewNotfoundVisibility = ((safeUnboxNotfound) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        if ((dirtyFlags & 0x6L) != 0) {

                // null unboxes to 0, so a null selections hides rvTaggedSearch; for example 3
                // gives selectionsIsZero false and so VISIBLE.
                selectionsIsZero = androidx.databinding.ViewDataBinding.safeUnbox(selections) == 0;
            if((dirtyFlags & 0x6L) != 0) {
                if(selectionsIsZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                    rvTaggedSearchVisibility = ((selectionsIsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        // The same 0x5 mask as the computation above, so after setSelections alone (flags 0x2) the
        // search list and the not-found view keep their current visibility.
        if ((dirtyFlags & 0x5L) != 0) {

            this.rvSearch.setVisibility(rvSearchVisibility);
            this.viewNotfound.setVisibility(viewNotfoundVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.rvTaggedSearch.setVisibility(rvTaggedSearchVisibility);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
