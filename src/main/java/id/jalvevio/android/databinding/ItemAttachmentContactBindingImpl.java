/*
 * Binds the contact row. The constructor maps the layout's views into a five-slot array, hands
 * them to the superclass and forces a first bind. setContact stores the contact, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings later takes and
 * clears the bits under the object lock. When either bit is set, it writes the contact's name into
 * tvContactName, or null when there is no contact; the other views are only exposed to callers.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public class ItemAttachmentContactBindingImpl extends ItemAttachmentContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; slots 0 and 1, the root and the bound name
        // label, take no id entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fr_contact_avatar, 2);
        sViewsWithIds.put(R.id.iv_contact_avatar, 3);
        sViewsWithIds.put(R.id.checkmark, 4);
    }

    public ItemAttachmentContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size, one slot for each index from 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAttachmentContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match sViewsWithIds: 4 is checkmark, 2 the avatar frame, 3 the avatar
        // image. The local field count is 0 because no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings read to place these views in the array.
        this.root.setTag(null);
        this.tvContactName.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings even if setContact is never called, leaving the name
        // empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 is dropped; executeBindings treats
                // either bit the same, so the name is still rebound.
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
        // Accepts only this layout's contact variable id; any other id returns false so the caller
        // knows the variable does not belong here.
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
        // Stored before the flag is set, so the rebind triggered below reads the new value.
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
            // Taking and clearing under the lock means a setContact racing with this call sets its
            // bit again and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contactName = null;
        id.jalvevio.domain.models.PhonebookContact contact = mContact;

        // Mask 0x3 covers both bits; after setContact the flags are 0x1, and 0x1 & 0x3 = 1, so the
        // name is read and written.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null contact leaves contactName null, which clears the label.
                if (contact != null) {
                    // read contact.name
                    contactName = contact.getName();
                }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactName, contactName);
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
