/*
 * Builds the recent-stickers binding from an inflated view. mapBindings fills a two-slot array,
 * with the root RelativeLayout in slot 0 and the view with id recycler in slot 1, and the private
 * constructor hands the RecyclerView to the superclass. No variables or observed fields exist, so
 * the dirty flag only marks a pending pass, and executeBindings clears it without touching any
 * view.
 */
package id.jalvevio.library.sticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EmojiBottomStickerRecentBindingImpl extends EmojiBottomStickerRecentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        // The table holds one entry, recycler in slot 1. Slot 0 is the root and is not listed, so
        // the array size passed to mapBindings is 2.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot indices: 0 is the root, 1 is image and 2 is view_loading.
        sViewsWithIds.put(id.jalvevio.library.sticker.R.id.recycler, 1);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public EmojiBottomStickerRecentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EmojiBottomStickerRecentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange never has anything to react to.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The root's tag is cleared after mapping. setRootTag then ties this binding to the root
        // view, so a later binding lookup on that view finds this instance.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag stands for "bind everything", since there is nothing finer to
                // track.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound in this layout, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
