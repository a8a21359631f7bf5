/*
 * Builds the search binding from an inflated view tree: mapBindings fills an eight-slot array
 * using the static index tables, and the private constructor passes those slots to the base class.
 * It keeps two container views privately, the root LinearLayout and the RelativeLayout holding the
 * includes. No variables are bound, so binding work is limited to passing invalidation, lifecycle
 * and execution on to the two included child bindings. The dirty mask uses 0x1 for failedBox, 0x2
 * for loadingBox and 0x4 for a full invalidation, and executeBindings clears it before running the
 * children.
 */
package id.jalvevio.library.sticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.jalvevio.library.sticker.BR;

public class EmojiBottomStickerSearchBindingImpl extends EmojiBottomStickerSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots. The includes live inside the view at slot 1, not the root, and fill slots 2
        // and 3, so bindings[2] is the failure layout's binding and bindings[3] the loader's.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"emoji_failed_load", "emoji_loader"},
            new int[] {2, 3},
            new int[] {id.jalvevio.library.sticker.R.layout.emoji_failed_load,
                id.jalvevio.library.sticker.R.layout.emoji_loader});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 4 to 7; for example R.id.search maps to 6, which is why
        // bindings[6] becomes the EditText.
        sViewsWithIds.put(id.jalvevio.library.sticker.R.id.search_box, 4);
        sViewsWithIds.put(id.jalvevio.library.sticker.R.id.search_icon, 5);
        sViewsWithIds.put(id.jalvevio.library.sticker.R.id.search, 6);
        sViewsWithIds.put(id.jalvevio.library.sticker.R.id.recyclerview, 7);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout searchLayout;

    public EmojiBottomStickerSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EmojiBottomStickerSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, matching ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (id.jalvevio.library.sticker.databinding.EmojiFailedLoadBinding) bindings[2]
            , (id.jalvevio.library.sticker.databinding.EmojiLoaderBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root view; the same is done for the search
        // container, which also carried one.
        this.rootLayout.setTag(null);
        this.searchLayout = (android.widget.RelativeLayout) bindings[1];
        this.searchLayout.setTag(null);
        setRootTag(root);
        // Starts fully dirty so the first execution runs both included layouts as well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with the full-invalidation bit 0x4 alone, dropping any 0x1
                // or 0x2 bits already set.
                mDirtyFlags = 0x4L;
        }
        failedBox.invalidateAll();
        loadingBox.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit, otherwise if either child reports pending
        // work.
        synchronized(this) {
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
        // The layout declares no variables, so every id is ignored and true is returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layouts observe under the same lifecycle as this
        // binding.
        failedBox.setLifecycleOwner(lifecycleOwner);
        loadingBox.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is failedBox and 1 is loadingBox; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFailedBox((id.jalvevio.library.sticker.databinding.EmojiFailedLoadBinding) object, fieldId);
            case 1 :
                return onChangeLoadingBox((id.jalvevio.library.sticker.databinding.EmojiLoaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFailedBox(id.jalvevio.library.sticker.databinding.EmojiFailedLoadBinding FailedBox, int fieldId) {
        // Only BR._all, a change to the whole child binding, sets 0x1 and returns true; other
        // field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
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
            // Cleared under the lock before the children execute, so an invalidation that lands
            // during execution sets new bits rather than being lost.
            mDirtyFlags = 0;
        }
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
