/*
 * Drives the call history screen from two booleans. loading switches between the history list and
 * the progress text with its animation, and emptyState shows or hides the empty placeholder. Each
 * setter records a bit in mDirtyFlags, notifies listeners and requests a rebind. executeBindings
 * takes and clears the bits under the lock and touches only the views whose group changed.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMainCallBindingImpl extends FragmentMainCallBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; slots 0 to 4 are tagged bound views, and only the swipe
        // refresh layout is found by id, in slot 5.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.jalvevio.android.R.id.swipe_refresh_layout, 5);
    }

    public FragmentMainCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMainCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
        // Clears the mapping tags on the bound views; the root's tag is replaced through
        // setRootTag.
        this.emptyViewHistoryCall.setTag(null);
        this.ltAnimation.setTag(null);
        this.progressText.setTag(null);
        this.root.setTag(null);
        this.rvVcallHistory.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x4, a bit present in both masks 0x5 and 0x6, so
        // the first pass sets every visibility.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 77 and 33 select the two setters. A null value fails when it is unboxed, and any
        // other id returns false and changes nothing.
        if (77 == variableId) {
            setLoading((boolean) variable);
        }
        else if (33 == variableId) {
            setEmptyState((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setEmptyState(boolean EmptyState) {
        this.mEmptyState = EmptyState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and reset under the lock, so a setter called during this pass
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        boolean emptyState = mEmptyState;
        int rvVcallHistoryVisibility = 0;
        int progressTextVisibility = 0;
        int ltAnimationVisibility = 0;
        int emptyViewHistoryCallVisibility = 0;

        // 0x5 covers loading (0x1) and a full refresh (0x4). Example: setLoading(true) alone gives
        // dirtyFlags 0x1, which makes rvVcallHistory GONE, makes progressText and ltAnimation
        // VISIBLE, and leaves emptyViewHistoryCall as it was.
        if ((dirtyFlags & 0x5L) != 0) {

                    if(loading) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                // read loading ? View.GONE : View.VISIBLE
                rvVcallHistoryVisibility = ((loading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if((dirtyFlags & 0x5L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read loading ? View.VISIBLE : View.GONE
                progressTextVisibility = ((loading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read loading ? View.VISIBLE : View.GONE
                ltAnimationVisibility = ((loading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // emptyState is applied independently of loading: with loading false and emptyState true,
        // the list and the empty placeholder are both visible.
        if ((dirtyFlags & 0x6L) != 0) {

                if((dirtyFlags & 0x6L) != 0) {
                    if(emptyState) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read emptyState ? View.VISIBLE : View.GONE
                emptyViewHistoryCallVisibility = ((emptyState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.emptyViewHistoryCall.setVisibility(emptyViewHistoryCallVisibility);
        }
        // The three loading-driven views are updated together, so the list and the progress
        // indicators never disagree within a pass.
        if ((dirtyFlags & 0x5L) != 0) {

            this.ltAnimation.setVisibility(ltAnimationVisibility);
            this.progressText.setVisibility(progressTextVisibility);
            this.rvVcallHistory.setVisibility(rvVcallHistoryVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): emptyState
        flag 2 (0x4L): null
      flag mapping end*/
}
