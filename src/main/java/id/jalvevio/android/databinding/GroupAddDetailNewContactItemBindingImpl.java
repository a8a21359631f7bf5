/*
 * Concrete binding for group_add_detail_new_contact_item that holds the root LinearLayout and a
 * listener. setListener stores the listener, sets its dirty bit under the instance lock, notifies
 * observers and requests a rebind. executeBindings then copies and clears the flags. If the
 * listener bit or the full-rebind bit is set, it installs or removes a click handler on the root.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds group_add_detail_new_contact_item: a click on the row goes to the listener's onAddParticipant.
 */
public class GroupAddDetailNewContactItemBindingImpl extends GroupAddDetailNewContactItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The layout has no id-only views, so mapBindings finds just the root by its tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public GroupAddDetailNewContactItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private GroupAddDetailNewContactItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L, the full-rebind bit, is enough alone because executeBindings tests both
                // bits together.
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
        // Any other BR id returns false, and an object of another type fails the cast.
        if (id.jalvevio.android.BR.listener == variableId) {
            setListener((id.jalvevio.android.ui.main.group.adapter.AddDetailAdapter.Listener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable id.jalvevio.android.ui.main.group.adapter.AddDetailAdapter.Listener Listener) {
        // The listener is stored before the flag, so the coming rebind sees it.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.listener);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The lambda captures this local, so a listener set later reaches clicks only after
        // another rebind.
        final id.jalvevio.android.ui.main.group.adapter.AddDetailAdapter.Listener listener = mListener;
        // The whole row is the "add participant" button.
        if ((dirtyFlags & 0x3L) != 0) {
            // Null removes the click handler. Otherwise each click calls onAddParticipant on the
            // listener captured at bind time.
            this.mboundView0.setOnClickListener(listener == null ? null : v -> listener.onAddParticipant());
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
