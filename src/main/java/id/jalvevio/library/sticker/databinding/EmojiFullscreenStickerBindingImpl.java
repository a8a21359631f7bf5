/*
 * Concrete binding for emoji_fullscreen_sticker. mapBindings fills five slots from the inflated
 * tree: the root LinearLayout at 0, the RelativeLayout at 1, the loading view at 2, the included
 * failed-load binding at 3 and the RecyclerView at 4. Slots 2 to 4 then go to the parent
 * constructor. With no layout variables, the dirty-flag word only records invalidation (bit 1) and
 * changes the included binding reports (bit 0). A rebind just forwards to that binding.
 */
package id.jalvevio.library.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import id.jalvevio.library.sticker.BR;
import id.jalvevio.library.sticker.R;

public class EmojiFullscreenStickerBindingImpl extends EmojiFullscreenStickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits inside slot 1, and its binding is stored in slot 3 of the 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"emoji_failed_load"},
            new int[] {3},
            new int[] {R.layout.emoji_failed_load});
        sViewsWithIds = new SparseIntArray();
        // Only these two views are found by id; their slot numbers must match the indices the
        // constructor casts.
        sViewsWithIds.put(R.id.loading_box, 2);
        sViewsWithIds.put(R.id.recyclerview, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;

    public EmojiFullscreenStickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EmojiFullscreenStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, failedBox, watched as local id 0.
        super(bindingComponent, root, 1
            , (EmojiFailedLoadBinding) bindings[3]
            , (View) bindings[2]
            , (RecyclerView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        // Tags that mapBindings used to find the views are cleared once the views are held in
        // fields.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets bit 1 and schedules the first bind for both this binding and the included one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child keeps separate flags and is reset here along with this binding's own.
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
        // The included layout's pending work counts here, because executeBindings runs it.
        if (failedBox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // This layout declares no variables, so every id is accepted
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the outer and included bindings on one lifecycle for LiveData observation.
        failedBox.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFailedBox((EmojiFailedLoadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFailedBox(EmojiFailedLoadBinding FailedBox, int fieldId) {
        // Only BR._all sets bit 0 and returns true, which requests a rebind; any other field id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags to zero under the lock means changes during this pass mark the
            // binding dirty again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings; this layout has no bindings of its own.
        executeBindingsOn(failedBox);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): failedBox
        flag 1 (0x2L): null
    flag mapping end*/
}
