/*
 * Binds the minimized call bar: the root LinearLayout boxIncall is shown or hidden according to
 * the inCall flag, while the title and chronometer are only located and exposed. setInCall stores
 * the value, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings applies the visibility whenever either bit is set.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinphoneCallMinimizeBindingImpl extends LinphoneCallMinimizeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.jalvevio.android.R.id.inCallTitle, 1);
        // The title and chronometer are located by id into slots 1 and 2 of the three-slot array;
        // slot 0 holds the root.
        sViewsWithIds.put(id.jalvevio.android.R.id.inCallTime, 2);
    }

    /**
     * The bits are 0x1 inCall and 0x2 full refresh; 0x4 and 0x8 are written only into the local
     * copy in executeBindings, to record the branch taken.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LinphoneCallMinimizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LinphoneCallMinimizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Chronometer) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only the root's tag is cleared; the title and chronometer were located by id.
        this.boxIncall.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 50 is the same one setInCall passes to notifyPropertyChanged; any other id returns
        // false.
        if (50 == variableId) {
            setInCall((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInCall(@Nullable java.lang.Boolean InCall) {
        this.mInCall = InCall;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets an inCall change made during binding set a bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean inCall = mInCall;
        boolean inCallJavaLangBooleanFalse = false;
        int boxIncallVISIBLEBoxIncallVISIBLEGONE = 0;

        // safeUnbox maps null to false, so an inCall of null or false gives GONE and only true
        // gives VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                // read inCall.booleanValue()
                inCallJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(inCall);
            if((dirtyFlags & 0x3L) != 0) {
                if(inCallJavaLangBooleanFalse) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (inCall.booleanValue()) ? (View.VISIBLE) : (View.GONE)
                boxIncallVISIBLEBoxIncallVISIBLEGONE = ((inCallJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.boxIncall.setVisibility(boxIncallVISIBLEBoxIncallVISIBLEGONE);
        }
    }

}
