/*
 * Connects ItemFileManagerFileBinding to the inflated item_file_manager_file tree. The constructor
 * fills the view fields through mapBindings and requests a first pass. setVariable routes id 76 to
 * setListener. executeBindings writes no views and only clears the pending flags.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public class ItemFileManagerFileBindingImpl extends ItemFileManagerFileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The four child views are found by id, into slots 1 to 4. Slot 0 holds the root
        // ConstraintLayout, found by its binding tag.
        sViewsWithIds.put(R.id.imgFileThumbnail, 1);
        sViewsWithIds.put(R.id.fileTitle, 2);
        sViewsWithIds.put(R.id.fileSizeExt, 3);
        sViewsWithIds.put(R.id.checkmark, 4);
    }

    public ItemFileManagerFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFileManagerFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Only root carried a binding tag, so it is the only tag cleared.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the invalidate bit 0x2; the pass this triggers writes no views.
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
        // Id 76 is the only id accepted; any other id returns false. A value that is not a
        // Listener throws ClassCastException at the cast.
        if (76 == variableId) {
            setListener((id.jalvevio.android.ui.media.file_manager.adapter.FileAdapter.Listener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable id.jalvevio.android.ui.media.file_manager.adapter.FileAdapter.Listener Listener) {
        // Only stores the listener. It sets no dirty bit, calls no notifyPropertyChanged and
        // requests no rebind, and executeBindings does not read it.
        this.mListener = Listener;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
      flag mapping end*/
}
