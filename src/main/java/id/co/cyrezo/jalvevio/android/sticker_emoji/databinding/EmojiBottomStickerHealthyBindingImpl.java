/*
 * Walks the inflated tree once to find the root, the included failed-load layout, the grid and the
 * loading view, then tracks whether a rebind is due with one dirty flag. invalidateAll sets that
 * flag, invalidates the included binding and requests a rebind. executeBindings clears the flag
 * and runs the included layout's bindings. setLifecycleOwner hands the same owner to the included
 * binding.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The layout declares no variables; a rebind only runs the included layouts' bindings.
 */
public class EmojiBottomStickerHealthyBindingImpl extends EmojiBottomStickerHealthyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot layout of the mapped tree: 0 the root RelativeLayout, 1 the emoji_failed_load
        // include inside it, 2 recyclerview, 3 loadingBox; mapBindings below fills exactly these
        // four.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"emoji_failed_load"},
            new int[] {1},
            new int[] {id.co.cyrezo.jalvevio.android.sticker_emoji.R.layout.emoji_failed_load});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.co.cyrezo.jalvevio.android.sticker_emoji.R.id.recyclerview, 2);
        sViewsWithIds.put(id.co.cyrezo.jalvevio.android.sticker_emoji.R.id.loadingBox, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public EmojiBottomStickerHealthyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EmojiBottomStickerHealthyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (id.jalvevio.library.sticker.databinding.EmojiFailedLoadBinding) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so the all-ones start flag is already set;
        // invalidateAll overwrites it with 0x2, and either nonzero value keeps a rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        failedBox.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, so work pending only in the included layout still
        // counts as pending here.
        if (failedBox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout; the value is dropped and true is returned for any id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        failedBox.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(failedBox);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
