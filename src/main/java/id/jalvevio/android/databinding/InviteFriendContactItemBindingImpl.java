/*
 * Concrete binding for a contact row that writes the contact's name into tvContactName. setContact
 * stores the contact, sets dirty bit 0x1, notifies property listeners and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock, then
 * refreshes the name when either bit is present.
 */
package id.jalvevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public class InviteFriendContactItemBindingImpl extends InviteFriendContactItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 4 come from these ids. Slot 0 is the root RelativeLayout, and mapBindings
        // finds slot 1, tvContactName, through its tag rather than an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fr_contact_avatar, 2);
        sViewsWithIds.put(R.id.iv_contact_avatar, 3);
        sViewsWithIds.put(R.id.checkmark, 4);
    }

    public InviteFriendContactItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 covers slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InviteFriendContactItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags of the two mapped views, records this binding on the root and schedules
        // the first pass.
        this.root.setTag(null);
        this.tvContactName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and stays apart from 0x1, which setContact uses.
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
        // 16 is the binding id of the contact variable
        if (16 == variableId) {
            // A value of any other type throws ClassCastException here. Null passes the cast and
            // clears the contact.
            setContact((id.jalvevio.domain.models.PhonebookContact) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContact(@Nullable id.jalvevio.domain.models.PhonebookContact Contact) {
        // The field is written before the bit is set, so the pass that the bit triggers sees the
        // new contact.
        this.mContact = Contact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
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
            // Copying the flags and zeroing them in one locked step lets a setter that runs during
            // the pass mark work for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contactName = null;
        id.jalvevio.domain.models.PhonebookContact contact = mContact;

        if ((dirtyFlags & 0x3L) != 0) {
                // Example: after setContact with a contact whose getName() returns s, the flags
                // are 0x1, 0x1 & 0x3 is nonzero and tvContactName shows s. With a null contact the
                // text is set to null.
                if (contact != null) {
                    // read contact.name
                    contactName = contact.getName();
                }

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactName, contactName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
