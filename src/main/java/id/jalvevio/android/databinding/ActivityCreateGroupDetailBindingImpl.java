/*
 * Keeps the group detail screen's name counter, done button and members label in step with two
 * ints: the name character count and the selection count. setStringCount sets bit 0x1 and
 * setSelections sets bit 0x2, and each notifies its change id and requests a rebind. invalidateAll
 * sets 0x8, so executeBindings uses mask 0x9 for the counter and button and mask 0xa for the
 * members label. The group name setter only stores its value.
 */
package id.jalvevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public class ActivityCreateGroupDetailBindingImpl extends ActivityCreateGroupDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Seven views are found by ID and placed in slots 4 to 10. Slots 0 to 3 are the root and
        // the three views that executeBindings updates.
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.avatar, 6);
        sViewsWithIds.put(R.id.progress_avatar, 7);
        sViewsWithIds.put(R.id.et_group_name, 8);
        sViewsWithIds.put(R.id.rl_participant_count, 9);
        sViewsWithIds.put(R.id.rv_tagged_contacts, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so bindings count as pending until the constructor's
     * invalidateAll narrows them to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityCreateGroupDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one past the highest slot index, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCreateGroupDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.widget.Button) bindings[3]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags on the views that executeBindings updates and on the root.
        this.charCountIndicator.setTag(null);
        this.fabDone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvParticipantCountLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-refresh bit, which makes both masks 0x9 and 0xa match on the
                // next pass.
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
        // These ids are the ones the setters pass to notifyPropertyChanged. The two Integer
        // branches unbox, so passing null throws NullPointerException, and an unknown id returns
        // false.
        if (139 == variableId) {
            setStringCount((java.lang.Integer) variable);
        }
        else if (129 == variableId) {
            setSelections((java.lang.Integer) variable);
        }
        else if (43 == variableId) {
            setGroupName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStringCount(int StringCount) {
        this.mStringCount = StringCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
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
    public void setGroupName(java.lang.String GroupName) {
        // Only stores the value: there is no dirty bit and no notification, so no rebind follows.
        this.mGroupName = GroupName;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter that runs afterwards
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stringCount = mStringCount;
        java.lang.String charCountIndicatorResourcesGetStringGroup_create_name_counterStringCount = null;
        boolean stringCountInt5 = false;
        int selections = mSelections;
        boolean fabDoneStringCountInt5Boolean = false;
        java.lang.String tvParticipantCountLabelResourcesGetStringGroup_create_membersSelections = null;

        // Example: a count of 6 formats the counter with 6 and, being over 5, enables the done
        // button. A count of 5 or less leaves the button disabled.
        if ((dirtyFlags & 0x9L) != 0) {

                // read charCountIndicator.getResources().getString(R.string.group_create_name_counter, stringCount)
                charCountIndicatorResourcesGetStringGroup_create_name_counterStringCount = charCountIndicator.getResources().getString(id.jalvevio.android.R.string.group_create_name_counter, stringCount);
                // read stringCount > 5
                stringCountInt5 = (stringCount) > (5);
            if((dirtyFlags & 0x9L) != 0) {
                if(stringCountInt5) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read stringCount > 5
                fabDoneStringCountInt5Boolean = (stringCount) > (5);
            }
        // Recomputed only when the selection count changes or a full refresh is pending,
        // independent of the counter.
        if ((dirtyFlags & 0xaL) != 0) {

                // read tvParticipantCountLabel.getResources().getString(R.string.group_create_members, selections)
                tvParticipantCountLabelResourcesGetStringGroup_create_membersSelections = tvParticipantCountLabel.getResources().getString(id.jalvevio.android.R.string.group_create_members, selections);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.charCountIndicator, charCountIndicatorResourcesGetStringGroup_create_name_counterStringCount);
            // The enabled state is reapplied together with the counter text because both come from
            // stringCount.
            this.fabDone.setEnabled(fabDoneStringCountInt5Boolean);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvParticipantCountLabel, tvParticipantCountLabelResourcesGetStringGroup_create_membersSelections);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so this never asks for a rebind.
        return false;
    }
}
