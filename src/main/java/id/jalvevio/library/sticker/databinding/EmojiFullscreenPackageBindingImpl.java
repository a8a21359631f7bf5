/*
 * Concrete binding for emoji_fullscreen_package. It walks the inflated tree once, puts each view
 * in a slot of an 11-entry array, and hands the slots to the parent's constructor. The layout
 * declares no variables, so the only state is a word of dirty flags: bit 0 for changes in the
 * included failed-load binding and bit 1 for a full invalidation. A rebind binds nothing in this
 * layout and only runs the included binding's pending work.
 */
package id.jalvevio.library.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import id.jalvevio.library.sticker.BR;
import id.jalvevio.library.sticker.R;

public class EmojiFullscreenPackageBindingImpl extends EmojiFullscreenPackageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 11 is the slot count that mapBindings also receives; slot 1, the RelativeLayout,
        // holds one include of emoji_failed_load, and that binding is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"emoji_failed_load"},
            new int[] {3},
            new int[] {R.layout.emoji_failed_load});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot that the constructor reads back; for example R.id.title
        // lands in slot 8 and becomes the title field.
        sViewsWithIds.put(R.id.loading_box, 2);
        sViewsWithIds.put(R.id.recyclerview, 4);
        sViewsWithIds.put(R.id.stickerBox, 5);
        sViewsWithIds.put(R.id.backButton, 6);
        sViewsWithIds.put(R.id.image, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.creator, 9);
        sViewsWithIds.put(R.id.recyclerviewsticker, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;

    public EmojiFullscreenPackageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private EmojiFullscreenPackageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, failedBox, at local id 0, which
        // matches the case in onFieldChange.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[6]
            , (TextView) bindings[9]
            , (EmojiFailedLoadBinding) bindings[3]
            , (ImageView) bindings[7]
            , (View) bindings[2]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[10]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings found these views through their tags; clearing them frees the tags for other
        // use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks this binding dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 1, the full-invalidation flag, is left set.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it has to be reset on its own.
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
        // Pending work in the included layout counts as pending here, because executeBindings runs
        // it.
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
        // The included binding then observes LiveData on the same lifecycle as this one.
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
        // Only BR._all, meaning every field changed, sets bit 0 and returns true to ask for a
        // rebind; any other field id is ignored.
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
            // Flags are read and cleared under the lock, so a change that arrives during the bind
            // sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No views here are bound from expressions, so the only work is to run the included
        // binding.
        executeBindingsOn(failedBox);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): failedBox
        flag 1 (0x2L): null
    flag mapping end*/
}
