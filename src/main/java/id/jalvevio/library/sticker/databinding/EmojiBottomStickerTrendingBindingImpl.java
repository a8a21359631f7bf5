/*
 * Builds the trending binding and drives the two included bindings along with it. The static
 * tables make mapBindings fill four slots: the root RelativeLayout in 0, the emoji_failed_load and
 * emoji_loader bindings in 1 and 2, and the recyclerview in 3. Invalidation, pending checks, the
 * lifecycle owner and execution are each passed on to both children, so the included layouts stay
 * in step with this one. The dirty flag uses bit 0 for the failed box, bit 1 for the loader and
 * bit 2 for a full invalidation, and every access to it is synchronized on this.
 */
package id.jalvevio.library.sticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.jalvevio.library.sticker.BR;

/**
 * The layout declares no variables, so the only work on rebind is running the two included
 * layouts' bindings.
 */
public class EmojiBottomStickerTrendingBindingImpl extends EmojiBottomStickerTrendingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The includes hang directly off slot 0, the root, and their bindings land in slots 1 and
        // 2.
        sIncludes.setIncludes(0, 
            new String[] {"emoji_failed_load", "emoji_loader"},
            new int[] {1, 2},
            new int[] {id.jalvevio.library.sticker.R.layout.emoji_failed_load,
                id.jalvevio.library.sticker.R.layout.emoji_loader});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.jalvevio.library.sticker.R.id.recyclerview, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public EmojiBottomStickerTrendingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array to cover the root, both includes and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EmojiBottomStickerTrendingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: failedBox is 0 and loadingBox is 1, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (id.jalvevio.library.sticker.databinding.EmojiFailedLoadBinding) bindings[1]
            , (id.jalvevio.library.sticker.databinding.EmojiLoaderBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The tag only served to locate the view during mapping. Clearing it leaves the tag free.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2, which belongs to no field. The children invalidate themselves
                // next.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated after the lock is released, so this binding never holds its
        // own monitor while calling into theirs.
        failedBox.invalidateAll();
        loadingBox.invalidateAll();
        // The children are contained, so their own rebind requests were routed here as well. A
        // single pending rebind then covers all three bindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag, or a child with pending work, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (failedBox.hasPendingBindings()) {
            return true;
        }
        if (loadingBox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is reported as set and the value is ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layouts get the same owner, so anything they observe shares this binding's
        // lifetime.
        failedBox.setLifecycleOwner(lifecycleOwner);
        loadingBox.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any id other than 0 or 1 falls through and reports no change, leaving the flags
        // untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeFailedBox((id.jalvevio.library.sticker.databinding.EmojiFailedLoadBinding) object, fieldId);
            case 1 :
                return onChangeLoadingBox((id.jalvevio.library.sticker.databinding.EmojiLoaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 (0x1) and returns true, which makes the base class schedule a rebind. Any other
     * field id returns false and schedules nothing.
     */
    private boolean onChangeFailedBox(id.jalvevio.library.sticker.databinding.EmojiFailedLoadBinding FailedBox, int fieldId) {
        // Only whole-object change notifications mark the child dirty. Property-level ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the loader, using bit 1 (0x2). For example, a BR._all change after a full
     * invalidation leaves the flags at 0x4 | 0x2 = 0x6.
     */
    private boolean onChangeLoadingBox(id.jalvevio.library.sticker.databinding.EmojiLoaderBinding LoadingBox, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children execute. A change that arrives mid-pass sets a
            // flag again and triggers another pass.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings inside this pass, failed box first and then the
        // loader. A child with nothing pending skips its executeBindings.
        executeBindingsOn(failedBox);
        executeBindingsOn(loadingBox);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): FailedBox
        flag 1 (0x2L): LoadingBox
        flag 2 (0x4L): null
    flag mapping end*/
}
