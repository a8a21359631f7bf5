/*
 * Binds two variables to the attachment document layout's views. The string selected picks which
 * of six file-type chips is styled as chosen, and the Integer selection decides whether the fab is
 * visible. Setters store a value, set its dirty bit and request a rebind. executeBindings then
 * takes the bits under the lock, works out the values only for the groups that changed, and
 * applies them. invalidateAll sets a bit that every group checks, so the first pass after
 * construction updates all chips and the fab.
 */
package id.jalvevio.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.jalvevio.android.R;
import id.jalvevio.android.utils.BindingAdapters;

public class ActivityAttachmentDocumentBindingImpl extends ActivityAttachmentDocumentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views that are looked up by id go here (slots 8 to 11); slots 1 to 7 hold the chips
        // and the fab, which the constructor tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.chip_group, 10);
        sViewsWithIds.put(R.id.vp_doc, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public ActivityAttachmentDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Twelve slots: the root in slot 0, the chips and the fab in slots 1 to 7, and the
        // id-mapped views in slots 8 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAttachmentDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.google.android.material.chip.Chip) bindings[6]
            , (com.google.android.material.chip.Chip) bindings[2]
            , (com.google.android.material.chip.ChipGroup) bindings[10]
            , (com.google.android.material.chip.Chip) bindings[1]
            , (com.google.android.material.chip.Chip) bindings[3]
            , (com.google.android.material.chip.Chip) bindings[5]
            , (com.google.android.material.chip.Chip) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        // Sets each chip's tag to the same type string that executeBindings compares selected
        // against.
        this.chipApk.setTag("apk");
        this.chipDoc.setTag("doc");
        this.chipPdf.setTag("pdf");
        this.chipPpt.setTag("ppt");
        this.chipTxt.setTag("txt");
        this.chipXls.setTag("xls");
        this.fab.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks, 0x9 for the fab and 0xc for the chips, so setting it
                // refreshes every bound view.
                mDirtyFlags = 0x8L;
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
        // Dispatches on the variable id and returns false for any id it does not handle; the casts
        // throw if the object has the wrong type.
        if (128 == variableId) {
            setSelection((java.lang.Integer) variable);
        }
        else if (32 == variableId) {
            setEmpty((boolean) variable);
        }
        else if (127 == variableId) {
            setSelected((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelection(@Nullable java.lang.Integer Selection) {
        // Marks flag 0x1 so that only the fab visibility is recomputed, then notifies observers of
        // property 128 and schedules a rebind.
        this.mSelection = Selection;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setEmpty(boolean Empty) {
            // Only stores the value; no dirty flag is set and no rebind is requested.
            this.mEmpty = Empty;
    }
    @Override
    public void setSelected(@Nullable java.lang.String Selected) {
        // Marks flag 0x4 so that only the chip styles are recomputed.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Takes the flags and resets them under one lock, so a setter that runs during this pass
        // sets new bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer selection = mSelection;
        java.lang.String selected = mSelected;
        boolean selectedApk = false;
        boolean selectedDoc = false;
        boolean selectedPdf = false;
        boolean selectedPpt = false;
        boolean selectedTxt = false;
        boolean selectedXls = false;
        int fabAndroidViewVisibleModelSelection0ViewGONE = 0;
        boolean modelSelectionGt0 = false;

        // Runs for a selection change or invalidateAll; safeUnbox turns a null into 0. For
        // example, selection 3 gives VISIBLE, while 0 or null gives GONE.
        if ((dirtyFlags & 0x9L) != 0) {
                // read (selection) > (0)
                modelSelectionGt0 = androidx.databinding.ViewDataBinding.safeUnbox(selection) > 0;
            if((dirtyFlags & 0x9L) != 0) {
                if(modelSelectionGt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read selection > 0 ? View.VISIBLE : View.GONE
                fabAndroidViewVisibleModelSelection0ViewGONE = ((modelSelectionGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // With a null selected, all six booleans stay false and every chip is styled as
                // unselected; for "pdf", only selectedPdf becomes true.
                if (selected != null) {
                    // read selected.equals("apk")
                    selectedApk = selected.equals("apk");
                    // read selected.equals("doc")
                    selectedDoc = selected.equals("doc");
                    // read selected.equals("pdf")
                    selectedPdf = selected.equals("pdf");
                    // read selected.equals("ppt")
                    selectedPpt = selected.equals("ppt");
                    // read selected.equals("txt")
                    selectedTxt = selected.equals("txt");
                    // read selected.equals("xls")
                    selectedXls = selected.equals("xls");
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // All six chips are restyled together, so the chip that was chosen before gets its
            // unselected style back.
            BindingAdapters.setChipStyle(this.chipApk, selectedApk);
            BindingAdapters.setChipStyle(this.chipDoc, selectedDoc);
            BindingAdapters.setChipStyle(this.chipPdf, selectedPdf);
            BindingAdapters.setChipStyle(this.chipPpt, selectedPpt);
            BindingAdapters.setChipStyle(this.chipTxt, selectedTxt);
            BindingAdapters.setChipStyle(this.chipXls, selectedXls);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Applies the VISIBLE or GONE value worked out above; it is skipped when only selected
            // changed.
            this.fab.setVisibility(fabAndroidViewVisibleModelSelection0ViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selection
        flag 2 (0x4L): selected
        flag 3 (0x8L): null
        flag 4 (0x10L): selection > 0 is false
        flag 5 (0x20L): selection > 0 is true
    flag mapping end*/
}
