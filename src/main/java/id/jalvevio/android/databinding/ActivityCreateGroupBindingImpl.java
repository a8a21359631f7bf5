/*
 * Drives the tagged-contacts list and the participant label of the create-group screen from a
 * single value, the selection count. setSelections stores the count, sets bit 0x2 and requests a
 * rebind, while invalidateAll sets 0x4, so executeBindings treats mask 0x6 as "selection changed,
 * or everything". A count of zero hides the list and shows the add_participants_sub string; any
 * other count shows the list and formats add_participants_bla_contacts_added with the count.
 */
package id.jalvevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public class ActivityCreateGroupBindingImpl extends ActivityCreateGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ten views are found by ID and placed in slots 3 to 12. Slots 0 to 2 are the root and the
        // two views that executeBindings updates.
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.et_search, 6);
        sViewsWithIds.put(R.id.rl_participant_count, 7);
        sViewsWithIds.put(R.id.label_bottom_bar, 8);
        sViewsWithIds.put(R.id.rlNoResults, 9);
        sViewsWithIds.put(R.id.tvNoResults, 10);
        sViewsWithIds.put(R.id.notfound, 11);
        sViewsWithIds.put(R.id.fab, 12);
    }
    private long mDirtyFlags = -1L;

    public ActivityCreateGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one past the highest slot index, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCreateGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the binding tags on the root and on the two views that executeBindings updates.
        this.coordinator.setTag(null);
        this.rvTaggedContacts.setTag(null);
        this.tvParticipantCountLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Both branches unbox an Integer, so passing null throws NullPointerException. Any other
        // id returns false.
        if (129 == variableId) {
            setSelections((java.lang.Integer) variable);
        }
        else if (86 == variableId) {
            setMode((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelections(int Selections) {
        this.mSelections = Selections;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setMode(int Mode) {
        // Only stores the value: it sets no dirty bit and sends no change notice, so a mode change
        // on its own schedules no rebind.
        this.mMode = Mode;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets a concurrent setSelections be
            // picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvParticipantCountLabelResourcesGetStringAdd_participants_bla_contacts_addedMSelections = null;
        int selections = mSelections;
        int rvTaggedContactsVISIBLEGONE = 0;
        boolean mSelectionsInt0 = false;
        java.lang.String selectionsInt0TvParticipantCountLabelResourcesGetStringAdd_participants_sub = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // read selections == 0
                mSelectionsInt0 = (selections) == (0);
            // Bit 0x40 marks the non-zero case, and it lets the block below format the counted
            // string only when that string will be shown.
            if((dirtyFlags & 0x6L) != 0) {
                if(mSelectionsInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(!mSelectionsInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read selections == 0 ? View.GONE : View.VISIBLE
                rvTaggedContactsVISIBLEGONE = ((mSelectionsInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        // Example: a count of 3 sets 0x40, so the string is formatted with 3 and the list becomes
        // visible. A count of 0 sets 0x20 instead, so this lookup is skipped.
        if ((dirtyFlags & 0x40L) != 0) {



                // read tvParticipantCountLabel.getResources().getString(R.string.add_participants_bla_contacts_added, selections)
                tvParticipantCountLabelResourcesGetStringAdd_participants_bla_contacts_addedMSelections = tvParticipantCountLabel.getResources().getString(id.jalvevio.android.R.string.add_participants_bla_contacts_added, selections);
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // read selections == 0 ? getString(R.string.add_participants_sub) : getString(R.string.add_participants_bla_contacts_added, selections)
                selectionsInt0TvParticipantCountLabelResourcesGetStringAdd_participants_sub = ((mSelectionsInt0) ? (tvParticipantCountLabel.getResources().getString(R.string.add_participants_sub)) : (tvParticipantCountLabelResourcesGetStringAdd_participants_bla_contacts_addedMSelections));
            }
        if ((dirtyFlags & 0x6L) != 0) {

            this.rvTaggedContacts.setVisibility(rvTaggedContactsVISIBLEGONE);
            // Both views are updated under the same mask because both derive from the same zero
            // test.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvParticipantCountLabel, selectionsInt0TvParticipantCountLabelResourcesGetStringAdd_participants_sub);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind here.
        return false;
    }
}
