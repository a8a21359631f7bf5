/*
 * Binds the selected-contact row. The constructor fills a three-slot array: slot 0 is the root, 1
 * the name label and 2 the photo. It then forces a first bind. setContact stores the contact and
 * sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears the bits under
 * the lock and, when either is set, writes the contact's name into tvName, or null when there is
 * no contact.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public class ItemAttachmentSelectedContactBindingImpl extends ItemAttachmentSelectedContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the photo needs an id entry; slots 0 and 1 are the root and the name label.
        sViewsWithIds.put(R.id.iv_photo, 2);
    }

    public ItemAttachmentSelectedContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAttachmentSelectedContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 must be the photo, 0 the root and 1 the label; 0 local fields means
        // onFieldChange has nothing to observe.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used to find the root and name label.
        this.root.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Guarantees a first bind so tvName is set before any contact is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, dropping any pending 0x1; both bits cause the same
                // write.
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
        // Accepts only the contact variable id; any other id returns false.
        if (16 == variableId) {
            setContact((id.jalvevio.domain.models.PhonebookContact) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContact(@Nullable id.jalvevio.domain.models.PhonebookContact Contact) {
        // Assigned before flagging so the requested rebind reads the new contact.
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
            // Taking and clearing under the lock lets a concurrent setContact re-flag itself
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contactName = null;
        id.jalvevio.domain.models.PhonebookContact contact = mContact;

        // Example: after setContact the flags are 0x1, and 0x1 & 0x3 = 1, so the name is read and
        // written.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null contact keeps contactName null, which clears tvName.
                if (contact != null) {
                    // read contact.name
                    contactName = contact.getName();
                }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, contactName);
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contact
        flag 1 (0x2L): null
    flag mapping end*/
}
