/*
 * Drives the discover screen from the loading flag. While the flag is true, the LinearLayout in
 * slot 3 is shown and the tab layout and view pager are hidden; while it is false, the reverse
 * holds. setIsLoading stores the flag, sets a dirty bit, notifies listeners and asks for a rebind.
 * executeBindings later takes and clears the dirty bits under the lock and applies visibilities
 * only when bit 0x2 or 0x4 is set. The view model is stored but read by no binding here.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public class ActivityDiscoverBindingImpl extends ActivityDiscoverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views with ids appear here, in slots 4 to 6; slots 1 to 3 (tab layout, view pager,
        // LinearLayout) have no entry and are filled by mapBindings without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.progress, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public ActivityDiscoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 covers slots 0 through 6, root included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDiscoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. It falls inside the 0x6 mask in
                // executeBindings, so visibilities are applied even if setIsLoading was never
                // called.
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
        // Id 156 goes to setVm and 63 to setIsLoading; any other id changes nothing and returns
        // false. A value of the wrong type throws ClassCastException at the cast.
        if (156 == variableId) {
            setVm((id.jalvevio.android.ui.discover.DiscoverViewModel) variable);
        }
        else if (63 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable id.jalvevio.android.ui.discover.DiscoverViewModel Vm) {
        // Only stores the model; no dirty bit or rebind follows, and executeBindings never reads
        // mVm.
        this.mVm = Vm;
    }
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // 0x2 marks the loading flag as changed; it is the other bit of the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        // Uses id 63, the same one setVariable maps to this setter.
        notifyPropertyChanged(63);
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
            // Copies and then clears under the lock, so a setter running during this pass sets a
            // new bit on mDirtyFlags and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLoading = mIsLoading;
        int progressVisibility = 0;
        boolean isLoadingUnboxed = false;
        int contentVisibility = 0;

        // safeUnbox turns a null flag into false, so an unset flag shows the tabs and pager and
        // hides the LinearLayout.
        if ((dirtyFlags & 0x6L) != 0) {



                // read isLoading
                isLoadingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
            if((dirtyFlags & 0x6L) != 0) {
                if(isLoadingUnboxed) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read isLoading ? android.view.View.VISIBLE : android.view.View.GONE
                progressVisibility = ((isLoadingUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read !isLoading ? android.view.View.VISIBLE : android.view.View.GONE
                contentVisibility = ((!isLoadingUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: after setIsLoading(true), dirtyFlags holds 0x2 and the test passes.
        // progressVisibility is VISIBLE and contentVisibility is GONE, so mboundView3 appears
        // while tabLayout and viewPager disappear. setIsLoading(false) reverses all three.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView3.setVisibility(progressVisibility);
            this.tabLayout.setVisibility(contentVisibility);
            this.viewPager.setVisibility(contentVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
