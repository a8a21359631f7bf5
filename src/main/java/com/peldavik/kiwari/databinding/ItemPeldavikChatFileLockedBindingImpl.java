/*
 * Builds the concrete binding for a chat file item. A static table assigns view ids to array
 * slots, and the constructor collects the views through mapBindings, hands them to the superclass
 * and marks the binding dirty. The one variable, locked, comes in through setVariable or setLocked
 * and is only stored. executeBindings takes and clears the dirty flags without writing to any
 * view, so a binding pass only ends the pending state.
 */
package com.peldavik.kiwari.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldavik.kiwari.BR;
import com.peldavik.kiwari.R;

public class ItemPeldavikChatFileLockedBindingImpl extends ItemPeldavikChatFileLockedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number indexes the array that mapBindings fills. Slots 0 and 1 are held for
        // the root and message views, which are found by binding tag rather than by id. The values
        // 2 to 13 here must therefore match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.origin_message, 2);
        sViewsWithIds.put(R.id.date, 3);
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.bubble, 6);
        sViewsWithIds.put(R.id.file, 7);
        sViewsWithIds.put(R.id.ic_file, 8);
        sViewsWithIds.put(R.id.file_name, 9);
        sViewsWithIds.put(R.id.iv_download, 10);
        sViewsWithIds.put(R.id.progress, 11);
        sViewsWithIds.put(R.id.file_type, 12);
        sViewsWithIds.put(R.id.time, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ItemPeldavikChatFileLockedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length: the root, the message view and the twelve id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemPeldavikChatFileLockedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.peldavik.sdk.ui.view.PeldavikCircularImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            , (com.peldavik.sdk.ui.view.PeldavikCircleProgress) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // The tags are cleared once mapBindings has captured the views, which leaves them free for
        // other use; setRootTag then attaches this binding to the root so it can be looked up from
        // that view.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        // Starting with pending bindings means one executeBindings pass is scheduled before the
        // item is first drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier bits are replaced by a single flag;
                // hasPendingBindings then reports true until executeBindings zeroes it.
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
        if (BR.locked == variableId) {
            setLocked((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocked(boolean Locked) {
        this.mLocked = Locked;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
