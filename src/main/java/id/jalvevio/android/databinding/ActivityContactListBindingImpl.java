/*
 * Binds three values (a sync progress number, a no-result flag and a syncing flag) to the contact
 * list screen, and passes the view references up to ActivityContactListBinding. Each setter stores
 * its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the object's lock, and it updates only the views whose inputs changed.
 * Bit 0x1 is the progress value, 0x2 is noResult, 0x4 is syncing and 0x8 is a full refresh, so the
 * masks 0x9, 0xa, 0xc and 0xe each mean "this input, or everything".
 */
package id.jalvevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public class ActivityContactListBindingImpl extends ActivityContactListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the app bar and toolbar IDs to slots 6 and 7 of the bindings array. Slots 0 to 5 hold
     * the root and the views that the binding updates or exposes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Starts with every bit set, so hasPendingBindings reports work even before the constructor's
     * invalidateAll narrows the flags to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityContactListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an 8-slot array, one slot per index 0 to 7,
        // which the private constructor casts back to each view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityContactListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags the layout put on these views for mapBindings to find, so the
        // tags are free for other use.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.notfound.setTag(null);
        this.recycler.setTag(null);
        this.syncPercent.setTag(null);
        this.syncProgress.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Forces a first full pass, so every view takes its state from the initial field values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since the full-refresh bit already makes every mask
                // below match.
                mDirtyFlags = 0x8L;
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
        // These ids are the same ones each setter passes to notifyPropertyChanged, and an unknown
        // id returns false. The syncing branch unboxes its argument, so passing null for it throws
        // NullPointerException.
        if (141 == variableId) {
            setSyncProgressValue((java.lang.Integer) variable);
        }
        else if (95 == variableId) {
            setNoResult((java.lang.Boolean) variable);
        }
        else if (142 == variableId) {
            setSyncing((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSyncProgressValue(@Nullable java.lang.Integer SyncProgressValue) {
        this.mSyncProgressValue = SyncProgressValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    public void setNoResult(@Nullable java.lang.Boolean NoResult) {
        this.mNoResult = NoResult;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setSyncing(boolean Syncing) {
        this.mSyncing = Syncing;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter that runs after this point
            // sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String syncProgressValueText = null;
        java.lang.Integer syncProgressValue = mSyncProgressValue;
        java.lang.Boolean noResult = mNoResult;
        boolean syncing = mSyncing;
        int syncProgressValueInt = 0;
        boolean noResultBoolean = false;
        int notfoundVisibility = 0;
        int syncLayoutVisibility = 0;
        int recyclerVisibility = 0;

        // Example: a value of 42 gives the text "42%" and progress 42, while null gives "0%" and
        // progress 0.
        if ((dirtyFlags & 0x9L) != 0) {

                // read syncProgressValue, null counts as 0
                syncProgressValueInt = ViewDataBinding.safeUnbox(syncProgressValue);
                // read String.valueOf(syncProgressValue) + "%"
                syncProgressValueText = java.lang.String.valueOf(syncProgressValueInt) + "%";
            }
        if ((dirtyFlags & 0xeL) != 0) {

                // read noResult, null counts as false
                noResultBoolean = ViewDataBinding.safeUnbox(noResult);
            if((dirtyFlags & 0xaL) != 0) {
                if(noResultBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(noResultBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read noResult ? View.VISIBLE : View.GONE
                notfoundVisibility = (((dirtyFlags & 0xaL) != 0) && !noResultBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
        if ((dirtyFlags & 0xcL) != 0) {
                if(syncing) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // read syncing ? View.VISIBLE : View.GONE
                syncLayoutVisibility = ((syncing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // Mask 0xe is used because either flag can change the list's visibility. Example: noResult
        // false and syncing true hides the list, and both false shows it.
        if ((dirtyFlags & 0xeL) != 0) {
                if(noResultBoolean || syncing) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                // read (noResult || syncing) ? View.GONE : View.VISIBLE
                recyclerVisibility = ((noResultBoolean || syncing) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        if ((dirtyFlags & 0xcL) != 0) {

            // The LinearLayout in slot 3 is shown only while syncing is true.
            this.mboundView3.setVisibility(syncLayoutVisibility);
        }

        // notfoundVisibility is applied only when 0xa is set, so the not-found text ends up
        // visible exactly when noResult is true; with noResult null it is hidden.
        if ((dirtyFlags & 0xaL) != 0) {

            this.notfound.setVisibility(notfoundVisibility);
        }

        if ((dirtyFlags & 0xeL) != 0) {

            this.recycler.setVisibility(recyclerVisibility);
        }

        if ((dirtyFlags & 0x9L) != 0) {

            // The text and the bar are set together from the same unboxed value, so they always
            // agree.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.syncPercent, syncProgressValueText);
            this.syncProgress.setProgress(syncProgressValueInt);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base class is 0, so there are no observed fields to
        // react to.
        return false;
    }
}
