/*
 * Writes three String variables into three TextViews of a call-history detail row: messageTypeCall
 * into the state text, logTimeCall into the time text and titleState into the title text. Each
 * setter sets one bit of mDirtyFlags (0x1, 0x2 or 0x4) under the lock and requests a rebind.
 * executeBindings takes and clears the flags and rewrites each text whose bit, or the
 * invalidate-all bit 0x8, is set. The constructor maps the row and invalidates everything for the
 * first pass.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public class CaVcallItemHistoryCallInfoABindingImpl extends CaVcallItemHistoryCallInfoABinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the logo image (slot 4) is found by id; the root and the three text views fill slots 0
     * to 3 without an entry.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo_call_history, 4);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public CaVcallItemHistoryCallInfoABindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the bindings array length, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CaVcallItemHistoryCallInfoABindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the state text, slot 3 the time and slot 1 the title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStateHistoryCall.setTag(null);
        this.tvTimeHistoryCall.setTag(null);
        this.tvTitleHistoryCall.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because 0x8 alone selects every expression, pending per-variable bits need not
                // be kept.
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
        // Ids 78, 85 and 149 route to the three setters; any other id returns false.
        boolean variableSet = true;
        if (78 == variableId) {
            setLogTimeCall((String) variable);
        }
        else if (85 == variableId) {
            setMessageTypeCall((String) variable);
        }
        else if (149 == variableId) {
            setTitleState((String) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setMessageTypeCall(String MessageTypeCall) {
        this.mMessageTypeCall = MessageTypeCall;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setTitleState(String TitleState) {
        this.mTitleState = TitleState;
        synchronized(this) {
            // The OR keeps bits set by the other two setters since the last pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock lets a setter that runs later set a fresh bit for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String logTimeCall = mLogTimeCall;
        java.lang.String messageTypeCall = mMessageTypeCall;
        java.lang.String titleState = mTitleState;
        // The masks are each variable's bit plus 0x8: 0xa for messageTypeCall, 0x9 for logTimeCall
        // and 0xc for titleState. Example: after only setTitleState the flags are 0x4, so only the
        // title text is rewritten, since 0x4 & 0xa and 0x4 & 0x9 are both 0.
        if ((dirtyFlags & 0xaL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStateHistoryCall, messageTypeCall);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeHistoryCall, logTimeCall);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleHistoryCall, titleState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): logTimeCall
        flag 1 (0x2L): messageTypeCall
        flag 2 (0x4L): titleState
        flag 3 (0x8L): null
    flag mapping end*/
}
