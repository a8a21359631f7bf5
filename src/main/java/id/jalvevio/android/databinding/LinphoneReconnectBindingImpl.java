/*
 * Drives the reconnect overlay's visibility from a single Boolean variable. mapBindings resolves
 * the root box and three id-tagged children into an array, and the constructor hands them to the
 * superclass. setReconnecting stores the value, sets a dirty bit and requests a rebind.
 * executeBindings later reads and clears the dirty bits under the instance lock, then shows or
 * hides the root box.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public class LinphoneReconnectBindingImpl extends LinphoneReconnectBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 1 to 3 of the four-entry bindings array; slot 0 is the root
     * box, which is found by its binding tag rather than by an id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView6, 1);
        sViewsWithIds.put(R.id.inCallTitle, 2);
        sViewsWithIds.put(R.id.btn_cancle_reconnect, 3);
    }
    // variables
    private long mDirtyFlags = -1L;

    public LinphoneReconnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LinphoneReconnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tag that mapBindings read to locate the box, so the view carries no
        // leftover tag.
        this.boxReconnect.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces every expression to be re-evaluated on the next pass, whatever
                // the variable's own bit is.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 113 is the same id that setReconnecting reports through notifyPropertyChanged; any
        // other id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (113 == variableId) {
            setReconnecting((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReconnecting(java.lang.Boolean Reconnecting) {
        this.mReconnecting = Reconnecting;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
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
            // Copying and clearing under the lock means a setter racing with this pass sets its
            // bit again and is picked up by the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean reconnecting = mReconnecting;
        int reconnectingViewVISIBLEViewGONE = 0;

        // Mask 0x3 matches a change to reconnecting or a full invalidation. A null value unboxes
        // to false, so Boolean.TRUE gives VISIBLE, while FALSE and null both give GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read safeUnbox(reconnecting)
                boolean reconnectingSafeUnbox = ViewDataBinding.safeUnbox(reconnecting);
                if((dirtyFlags & 0x3L) != 0) {
                    if(reconnectingSafeUnbox) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read reconnecting ? View.VISIBLE : View.GONE
                reconnectingViewVISIBLEViewGONE = ((reconnectingSafeUnbox) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.boxReconnect.setVisibility(reconnectingViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): reconnecting
        flag 1 (0x2L): null
    flag mapping end*/
}
