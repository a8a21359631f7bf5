/*
 * Writes three String variables (a call time, a display name and a state) into the three TextViews
 * of a call-history row. Each setter sets one bit of mDirtyFlags (0x1, 0x2 or 0x4) under the lock
 * and requests a rebind. executeBindings takes and clears the flags and rewrites each TextView
 * whose bit, or the invalidate-all bit 0x8, is set. The constructor maps the row once and
 * invalidates everything for the first pass.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import id.jalvevio.android.R;

public class CaVcallItemHistoryCallBindingImpl extends CaVcallItemHistoryCallBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 4 to 6 are found by id; the root (slot 0) and the three text views (slots 1 to 3)
     * need no entry.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_container_avatar, 4);
        sViewsWithIds.put(R.id.iv_avatar_call_history, 5);
        sViewsWithIds.put(R.id.iv_avatar_logo_call_history, 6);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public CaVcallItemHistoryCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the bindings array length, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CaVcallItemHistoryCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes the date text, slot 1 the name and slot 2 the state, matching the writes
        // in executeBindings.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDateHistoryCall.setTag(null);
        this.tvNameHistoryCall.setTag(null);
        this.tvStateHistoryCall.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Since 0x8 selects every expression, the per-variable bits can be overwritten
                // rather than kept.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Ids 78, 25 and 135 route to the three setters; any other id returns false and nothing
        // changes.
        boolean variableSet = true;
        if (78 == variableId) {
            setLogTimeCall((String) variable);
        }
        else if (25 == variableId) {
            setDisplayName((String) variable);
        }
        else if (135 == variableId) {
            setState((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogTimeCall(String LogTimeCall) {
        this.mLogTimeCall = LogTimeCall;
        synchronized(this) {
            // The OR keeps bits set by the other setters since the last pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setDisplayName(String DisplayName) {
        this.mDisplayName = DisplayName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setState(String State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock lets a later setter set a fresh bit and schedule its
        // own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String logTimeCall = mLogTimeCall;
        java.lang.String displayName = mDisplayName;
        java.lang.String state = mState;
        // The masks 0x9, 0xa and 0xc are each variable's bit plus 0x8. Example: setDisplayName
        // then setState before one pass leave 0x6; 0x6 & 0x9 is 0, so the date is skipped, while
        // the name and state are rewritten.
        if ((dirtyFlags & 0x9L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateHistoryCall, logTimeCall);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameHistoryCall, displayName);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStateHistoryCall, state);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): logTimeCall
        flag 1 (0x2L): displayName
        flag 2 (0x4L): state
        flag 3 (0x8L): null
    flag mapping end*/
}
