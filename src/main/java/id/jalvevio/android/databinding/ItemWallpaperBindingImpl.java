/*
 * Shows the checkmark of item_wallpaper only while selected is true. setSelected stores the flag,
 * raises bit 0x1, notifies id 127 and requests a rebind, and invalidateAll raises bit 0x2.
 * executeBindings clears the flags under the lock and sets the checkmark's visibility if either
 * bit is set. imgWallpaper is looked up but not written here.
 */
package id.jalvevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public class ItemWallpaperBindingImpl extends ItemWallpaperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // img_wallpaper is found by id at slot 2; slot 1, used for the checkmark, is not listed
        // here.
        sViewsWithIds.put(R.id.img_wallpaper, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemWallpaperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array of 3: root, checkmark, imgWallpaper.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemWallpaperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.checkmark.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the checkmark starts GONE while selected is still false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (127 == variableId) {
            // The cast unboxes the value, so a null or non-Boolean variable throws instead of
            // returning false.
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Raised under the lock that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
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
        // Read once into a local after the flags are taken; a later setSelected raises its bit
        // again and gets its own pass.
        boolean selected = mSelected;
        int selectedViewVISIBLEViewGONE = 0;

        // Example: setSelected(true) leaves the flags at 0x1, 0x1 & 0x3 is nonzero and selected is
        // true, so the checkmark becomes VISIBLE; setSelected(false) makes it GONE.
        if ((dirtyFlags & 0x3L) != 0) {




            if((dirtyFlags & 0x3L) != 0) {
                if(selected) {
                        // 0x8 and 0x4 mark the branch in the local copy only and are not tested
                        // again.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read selected ? View.VISIBLE : View.GONE
                selectedViewVISIBLEViewGONE = ((selected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.checkmark.setVisibility(selectedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): null
    flag mapping end*/
}
