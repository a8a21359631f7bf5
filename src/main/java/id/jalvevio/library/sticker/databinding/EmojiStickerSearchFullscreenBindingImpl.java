/*
 * Concrete binding for emoji_sticker_search_fullscreen. Its constructor has mapBindings sort the
 * inflated tree into 11 slots, then passes the named views to the parent and keeps the two unnamed
 * containers, slots 0 and 1. The layout has no variables, so state is a single flag word: bit 0
 * for changes in the included failed-load binding and bit 1 for full invalidation. executeBindings
 * does nothing for this layout beyond running the included binding.
 */
package id.jalvevio.library.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import id.jalvevio.library.sticker.BR;
import id.jalvevio.library.sticker.R;

public class EmojiStickerSearchFullscreenBindingImpl extends EmojiStickerSearchFullscreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 holds one include of emoji_failed_load, whose binding goes to slot 3; slot 2 is
        // the loading box.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"emoji_failed_load"},
            new int[] {3},
            new int[] {R.layout.emoji_failed_load});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_box, 2);
        // These ids map to slots 4 through 10 in the order listed; the constructor must cast each
        // slot to the matching type, for example slot 7 as EditText for search.
        sViewsWithIds.put(R.id.btn_close, 4);
        sViewsWithIds.put(R.id.search_box, 5);
        sViewsWithIds.put(R.id.search_icon, 6);
        sViewsWithIds.put(R.id.search, 7);
        sViewsWithIds.put(R.id.tabLayout, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
        sViewsWithIds.put(R.id.recyclerview, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;

    public EmojiStickerSearchFullscreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private EmojiStickerSearchFullscreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only failedBox, local id 0, is observed.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (EmojiFailedLoadBinding) bindings[3]
            , (View) bindings[2]
            , (RecyclerView) bindings[10]
            , (EditText) bindings[7]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[6]
            , (TabLayout) bindings[8]
            , (ViewPager) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags that mapBindings used to find these views are cleared once the views are stored
        // in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Requests the first bind so the included layout is bound too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with bit 1, the full-invalidation flag.
                mDirtyFlags = 0x2L;
        }
        // The child binding tracks its own flags, so it is invalidated separately.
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
        // Also reports pending work when only the included binding is dirty, since this binding
        // runs it.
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
        // Forwarded so the included binding observes LiveData on the same lifecycle.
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
        // Only BR._all marks bit 0 and asks for a rebind by returning true; other field ids are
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
            // Reading and clearing under one lock lets changes during the pass set fresh bits for
            // a later bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Delegates to the included binding; no view in this layout has bound expressions.
        executeBindingsOn(failedBox);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): failedBox
        flag 1 (0x2L): null
    flag mapping end*/
}
