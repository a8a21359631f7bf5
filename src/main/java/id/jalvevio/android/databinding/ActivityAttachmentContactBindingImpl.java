/*
 * Concrete binding for the contact attachment layout. It turns the selections count into the
 * participant label text and the visibility of rvTaggedContacts. The constructor maps 13 slots,
 * fills the superclass view fields, clears tags on the three views it touches and schedules a full
 * bind. setSelections marks bit 0x2 and requests a rebind. executeBindings takes and clears the
 * flags under the lock and, when selections or the full-refresh bit is set, recomputes the label
 * and the visibility.
 */
package id.jalvevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public class ActivityAttachmentContactBindingImpl extends ActivityAttachmentContactBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.et_search, 6);
        sViewsWithIds.put(R.id.rl_participant_count, 7);
        // Slot 8 becomes rvContacts in the constructor below.
        sViewsWithIds.put(2131362802, 8);
        sViewsWithIds.put(R.id.rlNoResults, 9);
        sViewsWithIds.put(R.id.tvNoResults, 10);
        sViewsWithIds.put(R.id.notfound, 11);
        sViewsWithIds.put(R.id.fab, 12);
    }

    public ActivityAttachmentContactBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 13 slots: index 0 is the coordinator, 1 and 2 are the two views with bound values, and 3
        // to 12 are views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAttachmentContactBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.EditText) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        // Clears tags on the root and on the two views whose values executeBindings sets.
        this.coordinator.setTag(null);
        this.rvTaggedContacts.setTag(null);
        this.tvParticipantCountLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and mask 0x6 in executeBindings includes it. The
                // label and list visibility are therefore computed on the first pass even if
                // setSelections is never called, using selections = 0.
                mDirtyFlags = 0x4L;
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
        // Ids other than the two handled here return false. The (int) cast unboxes an Integer, so
        // a null value throws NullPointerException and any other type throws ClassCastException.
        if (86 == variableId) {
            setMode((int) variable);
        }
        else if (129 == variableId) {
            setSelections((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMode(int Mode) {
        this.mMode = Mode;
    }
    @Override
    public void setSelections(int Selections) {
        this.mSelections = Selections;
        synchronized(this) {
            // Bit 0x2 is the selections flag; together with 0x4 it forms the mask 0x6 tested in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step, before reading mSelections, means a
        // setSelections call arriving mid-pass sets a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int selections = mSelections;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelectionsEqual0 = false;
        int selectionsEqual0Int8Int0 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelectionsNotEqual0 = false;
        java.lang.String selectionsEqual0TvParticipantCountLabelResourcesGetStringRStringAttachment_contact_selection = null;
        java.lang.String selectionsNotEqual0String = null;

        // Both comparisons are kept because each feeds a different output: equal-to-zero picks the
        // visibility and one string, and not-equal picks the formatted string.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read selections == 0
                    androidxDatabindingViewDataBindingSafeUnboxSelectionsEqual0 = (selections) == (0);
                // read selections != 0
                androidxDatabindingViewDataBindingSafeUnboxSelectionsNotEqual0 = (selections) != (0);
                if((dirtyFlags & 0x6L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxSelectionsEqual0) {
                            // Bits 0x8 to 0x40 only record branch outcomes; no later check reads
                            // them.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxSelectionsNotEqual0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read selections == 0 ? View.GONE : View.VISIBLE
                    selectionsEqual0Int8Int0 = ((androidxDatabindingViewDataBindingSafeUnboxSelectionsEqual0) ? (8) : (0));
                // The visibility just computed is 8 (View.GONE) for zero selections and 0
                // (View.VISIBLE) otherwise. Only one of the two strings is loaded, because exactly
                // one of the two conditions holds.
                if (androidxDatabindingViewDataBindingSafeUnboxSelectionsEqual0) {
                        // read @string/attachment_contact_selection
                        selectionsEqual0TvParticipantCountLabelResourcesGetStringRStringAttachment_contact_selection = tvParticipantCountLabel.getResources().getString(R.string.attachment_contact_selection);
                }
                // The count is a format argument to attachment_contact_added. For example,
                // selections = 3 formats that string with 3 and shows rvTaggedContacts.
                if (androidxDatabindingViewDataBindingSafeUnboxSelectionsNotEqual0) {
                        // read @string/attachment_contact_added
                        selectionsNotEqual0String = tvParticipantCountLabel.getResources().getString(R.string.attachment_contact_added, selections
                        );
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Merges the two results. For zero, the plain selection string replaces the still-null
            // formatted one, so the label always receives exactly one of the two strings.
            if (androidxDatabindingViewDataBindingSafeUnboxSelectionsEqual0) {
                selectionsNotEqual0String = selectionsEqual0TvParticipantCountLabelResourcesGetStringRStringAttachment_contact_selection;
            }
            this.rvTaggedContacts.setVisibility(selectionsEqual0Int8Int0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvParticipantCountLabel, selectionsNotEqual0String);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mode
        flag 1 (0x2L): selections
        flag 2 (0x4L): null
        flag 3 (0x8L): selections != 0 ? @string/attachment_contact_added : @string/attachment_contact_selection
        flag 4 (0x10L): selections != 0 ? @string/attachment_contact_added : @string/attachment_contact_selection
        flag 5 (0x20L): selections == 0 ? View.GONE : View.VISIBLE
        flag 6 (0x40L): selections == 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
