/*
 * Puts a contact's full name into the row's name text and leaves the avatar and the checkmark to
 * the caller through the base class fields. setContact, or setVariable with the contact id, stores
 * the contact, sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the
 * dirty bits under the lock, and writes the name when bit 0x1 or the full-refresh bit 0x2 is set.
 * The constructor maps every view before it calls invalidateAll, so the first pass has a text view
 * to write into.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds group_add_participants_contact_item: the contact's name into the row's name text.
 */
public class GroupAddParticipantsContactItemBindingImpl extends GroupAddParticipantsContactItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with an id and no expression are listed here: the avatar goes to slot 1 and
        // the checkmark to slot 2 of the array that mapBindings returns. The root is slot 0 and
        // the name text is slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.jalvevio.android.R.id.iv_contact_avatar, 1);
        sViewsWithIds.put(id.jalvevio.android.R.id.checkmark, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public GroupAddParticipantsContactItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the two id views and the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GroupAddParticipantsContactItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root and the name text are cast from their slots, and their tags are cleared once
        // mapping has read them.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Records this binding on the root view, so a later bind on the same view finds it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing: 0x2 alone means refresh everything, and the 0x3
                // mask in executeBindings includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the refresh bit left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so the caller can tell this layout has no such variable.
        // A value that is not a LocalContact throws ClassCastException at the cast.
        if (id.jalvevio.android.BR.contact == variableId) {
            setContact((id.jalvevio.domain.models.contact.LocalContact) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContact(@Nullable id.jalvevio.domain.models.contact.LocalContact Contact) {
        this.mContact = Contact;
        synchronized(this) {
            // The bit is ORed in so that a pending full-refresh bit survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.contact);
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
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contactFullname = null;
        id.jalvevio.domain.models.contact.LocalContact contact = mContact;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null contact leaves contactFullname null, so the text is set to null rather
                // than keeping a previous contact's name.
                if (contact != null) {
                    // read contact.fullname
                    contactFullname = contact.getFullname();
                }
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, contactFullname);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contact
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
