/*
 * Binds a contact-details row. The constructor fills a four-slot view array: slot 0 is the root, 1
 * the name label, 2 the checkbox and 3 the avatar. It then forces a first bind. setData stores the
 * contact and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears the
 * bits under the lock. When either bit is set, it writes the phone number as the checkbox text and
 * the name into the private label, writing nulls when there is no contact.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public class ItemAttachmentContactDetailsBindingImpl extends ItemAttachmentContactDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the avatar needs an id entry; slots 0 to 2 are the views that receive bound values.
        sViewsWithIds.put(R.id.contact_avatar, 3);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAttachmentContactDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAttachmentContactDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 must be the checkbox and 3 the avatar, matching sViewsWithIds; 0 local fields
        // means onFieldChange has nothing to observe.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            );
        // Clears the tags mapBindings used to find the bound views, here and for the two private
        // views below.
        this.cbContact.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first bind so both texts are set even before setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2; any pending 0x1 is lost, but either bit triggers
                // the same writes.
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
        // Only this layout's data variable id is handled; other ids return false.
        if (21 == variableId) {
            setData((id.jalvevio.domain.models.PhonebookContact) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable id.jalvevio.domain.models.PhonebookContact Data) {
        // Assigned before flagging so the requested rebind sees the new contact.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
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
            // Taking and clearing the flags under the lock keeps a concurrent setData from being
            // lost; it re-sets its bit and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        java.lang.String dataPhoneNumber = null;
        id.jalvevio.domain.models.PhonebookContact data = mData;

        // Example: after the constructor the flags are 0x2, and 0x2 & 0x3 = 2, so both texts are
        // written even though mData is null.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no contact, dataName and dataPhoneNumber stay null and both texts are
                // cleared.
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                    // read data.phone_number
                    dataPhoneNumber = data.getPhone_number();
                }
        if ((dirtyFlags & 0x3L) != 0) {
            // CheckBox is a TextView, so the phone number becomes the checkbox's label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cbContact, dataPhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataName);
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
