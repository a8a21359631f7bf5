/*
 * Pushes two String variables, a display name and a status, into two TextViews and exposes the
 * screen's other views as fields. Setters store a value, set its bit in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings later takes and clears all flags in one
 * locked step and rewrites only the TextViews whose bit, or the invalidate-all bit 0x4, is set.
 * The constructor maps the view tree once, then invalidates everything so the first pass writes
 * both texts.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import id.jalvevio.android.R;

public class CaVcallActivityInfoCallBindingImpl extends CaVcallActivityInfoCallBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the bindings-array slot for each view found by id. The root (slot 0) and the two text
     * views (slots 1 and 2) have no entry and are still filled by mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 4);
        sViewsWithIds.put(R.id.iv_avatar_call_history, 5);
        sViewsWithIds.put(R.id.ll_container_iv_action, 6);
        sViewsWithIds.put(R.id.iv_action_message, 7);
        sViewsWithIds.put(R.id.iv_action_phone_call, 8);
        sViewsWithIds.put(R.id.view_line, 9);
        sViewsWithIds.put(R.id.rv_log_history, 10);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public CaVcallActivityInfoCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is the bindings array length: one past the highest slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CaVcallActivityInfoCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNameHistoryCall.setTag(null);
        this.tvStateHistoryCall.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so pending per-variable bits are dropped;
                // that is harmless because 0x4 alone selects every expression in executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        // An unknown id changes nothing and returns false. A known id with a non-String value
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (25 == variableId) {
            setDisplayName((String) variable);
        }
        else if (136 == variableId) {
            setStatusPerson((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDisplayName(String DisplayName) {
        this.mDisplayName = DisplayName;
        synchronized(this) {
            // The OR keeps bits set by earlier setters, so setting both variables before one
            // rebind updates both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setStatusPerson(String StatusPerson) {
        this.mStatusPerson = StatusPerson;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are taken and cleared under the lock, a setter that runs after this
        // point sets a fresh bit and triggers its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String displayName = mDisplayName;
        java.lang.String statusPerson = mStatusPerson;
        // 0x5 is the displayName bit 0x1 plus invalidate-all 0x4, and 0x6 is the statusPerson bit
        // 0x2 plus 0x4. Example: after only setStatusPerson the flags are 0x2, so 0x2 & 0x5 is 0
        // and the name text is skipped, while 0x2 & 0x6 is 0x2 and the status text is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameHistoryCall, displayName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStateHistoryCall, statusPerson);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): displayName
        flag 1 (0x2L): statusPerson
        flag 2 (0x4L): null
    flag mapping end*/
}
