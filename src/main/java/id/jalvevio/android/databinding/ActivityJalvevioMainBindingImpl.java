/*
 * Shows or hides the second container (mboundView2) according to the view model's loading LiveData
 * and keeps the included call-minimize layout bound. setVm and the LiveData callback set dirty
 * bits under a lock and request a rebind. executeBindings takes and clears the bits, then re-reads
 * vm.getLoading() if the view-model, LiveData or invalidate bit is set, and finally binds the
 * include. The constructor maps the slots, clears their tags and calls invalidateAll, so a full
 * first pass happens even before any variable is set.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public class ActivityJalvevioMainBindingImpl extends ActivityJalvevioMainBinding {

    /**
     * Eleven slots: slot 1 hosts the single included layout, whose binding goes to slot 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Plain view ids mapped to slots 4–10; they are exposed as fields but bound to no expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"linphone_call_minimize"},
            new int[] {3},
            new int[] {R.layout.linphone_call_minimize});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.mainTabs, 6);
        sViewsWithIds.put(R.id.mainViewPager, 7);
        sViewsWithIds.put(R.id.fab, 8);
        sViewsWithIds.put(R.id.search_bottom_sheet, 9);
        sViewsWithIds.put(R.id.lt_animation, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Slot 2, the only view whose visibility this class sets.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityJalvevioMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityJalvevioMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The positional casts must agree with the slot tables above and with the super
        // constructor's parameter order. The 2 counts the observed local fields: the include (0)
        // and vm.loading (1).
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (id.jalvevio.android.databinding.LinphoneCallMinimizeBinding) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[5]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Last step, so the first pass finds every view field set.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x20, which is in mask 0x32, forcing the loading visibility to be
     * recomputed; the include is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        linphoneMinimize.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (linphoneMinimize.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Known ids go to their setters and return true; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (77 == variableId) {
                setLoading((java.lang.Boolean) variable);
            }
            else if (51 == variableId) {
                setIncall((java.lang.Boolean) variable);
            }
            else if (156 == variableId) {
                setVm((id.jalvevio.android.ui.main.MainViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
    }
    @Override
    public void setIncall(@Nullable java.lang.Boolean Incall) {
        this.mIncall = Incall;
    }
    /**
     * Sets bit 0x10, which is also in mask 0x32, so the next pass reads the new view model's
     * loading LiveData and moves the observation to it.
     */
    @Override
    public void setVm(@Nullable id.jalvevio.android.ui.main.MainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        linphoneMinimize.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Field 0 is the included binding and field 1 is the LiveData registered in executeBindings;
     * returning true asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLinphoneMinimize((id.jalvevio.android.databinding.LinphoneCallMinimizeBinding) object, fieldId);
            case 1 :
                return onChangeVmLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 gates no view here; the include is re-run through executeBindingsOn on every pass.
     */
    private boolean onChangeLinphoneMinimize(id.jalvevio.android.databinding.LinphoneCallMinimizeBinding LinphoneMinimize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in mask 0x32, so a new loading value updates mboundView2.
     */
    private boolean onChangeVmLoading(androidx.lifecycle.LiveData<java.lang.Boolean> VmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock, so any change made during the pass triggers a
     * later pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmLoadingViewVISIBLEViewGONE = 0;
        boolean vmLoadingValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmLoading = null;
        id.jalvevio.android.ui.main.MainViewModel vm = mVm;
        java.lang.Boolean vmLoadingGetValue = null;

        // Example: setVm with a view model whose loading holds true sets 0x10. Since 0x10 & 0x32
        // is nonzero, the LiveData is registered as field 1, true unboxes to true, and mboundView2
        // becomes VISIBLE. A null vm, LiveData or value gives GONE.
        if ((dirtyFlags & 0x32L) != 0) {



                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.getLoading();
                }
                // Called even with null, which clears any observation of an earlier view model's
                // LiveData.
                updateLiveDataRegistration(1, vmLoading);


                if (vmLoading != null) {
                    // read vm.loading.getValue()
                    vmLoadingGetValue = vmLoading.getValue();
                }


                // read safeUnbox(vm.loading.getValue())
                vmLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue);
            // 0x80 and 0x40 exist only in this local copy and record the branch taken; nothing
            // later in the pass reads them.
            if((dirtyFlags & 0x32L) != 0) {
                if(vmLoadingValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read safeUnbox(vm.loading.getValue()) ? View.VISIBLE : View.GONE
                vmLoadingViewVISIBLEViewGONE = ((vmLoadingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.mboundView2.setVisibility(vmLoadingViewVISIBLEViewGONE);
        }
        // The include is bound after this layout's own view, on every pass.
        executeBindingsOn(linphoneMinimize);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
