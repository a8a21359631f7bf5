/*
 * Binds ca_group_info_member_item's root, name view and admin mark to a GroupParticipantDomain.
 * setParticipant, also reached through setVariable, stores the value, sets bit 0x1 and requests a
 * rebind. executeBindings snapshots and clears the bits and, when the participant bit or the
 * full-rebind bit 0x2 is set, derives the admin mark's visibility from is_group_admin(). The name
 * view is only handed to the base class; nothing here writes to it.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds ca_group_info_member_item: the admin mark shows for a participant who is a group admin
 * (the holder writes the name).
 */
public class CaGroupInfoMemberItemBindingImpl extends CaGroupInfoMemberItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the name view is found by id, in slot 1; slot 2, the admin mark, has no entry here
        // and is filled by mapBindings from the layout's binding tags.
        sViewsWithIds.put(id.jalvevio.android.R.id.tv_contact_name, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CaGroupInfoMemberItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, name view and admin mark.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CaGroupInfoMemberItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Clears the binding tag used to find the admin mark during mapping.
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; the participant bit 0x1 stays clear until
                // setParticipant runs.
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
        if (id.jalvevio.android.BR.participant == variableId) {
            setParticipant((id.jalvevio.domain.models.group_info.GroupParticipantDomain) variable);
        }
        else {
            // Unknown ids return false; a value of another type for the participant id throws
            // ClassCastException in the cast above.
            variableSet = false;
        }
            return variableSet;
    }

    public void setParticipant(@Nullable id.jalvevio.domain.models.group_info.GroupParticipantDomain Participant) {
        // Storing before setting the bit means a pass that sees the bit also sees the new value.
        this.mParticipant = Participant;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.participant);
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
        int participantIsGroupAdminViewVISIBLEViewGONE = 0;
        id.jalvevio.domain.models.group_info.GroupParticipantDomain participant = mParticipant;

        // Mask 0x3 covers both bits, so the first pass after invalidateAll runs too. Example: a
        // participant whose is_group_admin() is true gives VISIBLE; a null participant is treated
        // as not an admin and gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                boolean participantIsGroupAdmin = false;
                if (participant != null) {
                    // read participant.is_group_admin
                    participantIsGroupAdmin = participant.is_group_admin();
                }
                participantIsGroupAdminViewVISIBLEViewGONE = participantIsGroupAdmin ? android.view.View.VISIBLE : android.view.View.GONE;
                this.mboundView2.setVisibility(participantIsGroupAdminViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): participant
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
