/*
 * Concrete binding for the layout held by ItemPeldavikChatSftMeBinding. It locates the views,
 * passes them up in the holder's parameter order and keeps a single dirty flag. No variables feed
 * any view, so executeBindings only resets the flag that invalidateAll set, and hasPendingBindings
 * turns false after one pass.
 */
package com.peldavik.kiwari.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldavik.kiwari.R;

public class ItemPeldavikChatSftMeBindingImpl extends ItemPeldavikChatSftMeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot of the array that mapBindings builds. Slots 0 and 1 go to the
        // root and message views, which are found by tag, so the values here run from 2 to 12 and
        // must agree with the casts below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.origin_message, 2);
        sViewsWithIds.put(R.id.date, 3);
        sViewsWithIds.put(R.id.bubble, 4);
        sViewsWithIds.put(R.id.file, 5);
        sViewsWithIds.put(R.id.ic_file, 6);
        sViewsWithIds.put(R.id.file_name, 7);
        sViewsWithIds.put(R.id.iv_download, 8);
        sViewsWithIds.put(R.id.progress, 9);
        sViewsWithIds.put(R.id.file_type, 10);
        sViewsWithIds.put(R.id.time, 11);
        sViewsWithIds.put(R.id.icon_read, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ItemPeldavikChatSftMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, the message view and the eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemPeldavikChatSftMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the holder's alphabetical parameter order, not slot order. For
        // example, bubble is slot 4 but comes first, and iconRead is slot 12 but comes seventh.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (com.peldavik.sdk.ui.view.PeldavikCircleProgress) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The tags are cleared once mapBindings has captured the views; setRootTag then links this
        // binding to the root view.
        this.rootLayout.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag in the mapping below, so this is the single value that
                // makes hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
            return variableSet;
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
