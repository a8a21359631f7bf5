/*
 * Concrete binding for item_search_data. It finds the avatar and the two text views by id and
 * records in a bit mask which of the four variables changed. Each setter writes its field, sets
 * its bit under the instance lock, notifies observers and requests a rebind. executeBindings later
 * takes the mask and clears it.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds item_search_data. The layout carries no binding expressions, so executeBindings only clears the
 * dirty flags.
 */
public class ItemSearchDataBindingImpl extends ItemSearchDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, starting at 1 because slot 0 holds
        // the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.jalvevio.android.R.id.iv_contact_avatar, 1);
        sViewsWithIds.put(id.jalvevio.android.R.id.tv_contact_name, 2);
        sViewsWithIds.put(id.jalvevio.android.R.id.tv_lastcomment, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemSearchDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills 4 entries: index 0 is the root and 1 to 3
        // are the views listed in sViewsWithIds, in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSearchDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on root so a later bind or
        // getBinding on that view finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the bit just above the four variable bits, so it marks everything for
                // rebinding without claiming that any single variable changed; it also replaces
                // the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x10 from invalidateAll, so a new binding reports
            // pending work until its first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (id.jalvevio.android.BR.chatRoom == variableId) {
            setChatRoom((com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom) variable);
        }
        else if (id.jalvevio.android.BR.isContact == variableId) {
            setIsContact((java.lang.Boolean) variable);
        }
        else if (id.jalvevio.android.BR.pinned == variableId) {
            setPinned((java.lang.Boolean) variable);
        }
        else if (id.jalvevio.android.BR.query == variableId) {
            setQuery((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChatRoom(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom ChatRoom) {
        this.mChatRoom = ChatRoom;
        synchronized(this) {
            // Bits are 0x1 chatRoom, 0x2 isContact, 0x4 pinned and 0x8 query; for example, setting
            // pinned and then query leaves 0xC in the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.chatRoom);
        // The field is written before the notification, so observers that call getChatRoom see the
        // new value.
        super.requestRebind();
    }
    public void setIsContact(@Nullable java.lang.Boolean IsContact) {
        this.mIsContact = IsContact;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.isContact);
        super.requestRebind();
    }
    public void setPinned(@Nullable java.lang.Boolean Pinned) {
        this.mPinned = Pinned;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.pinned);
        super.requestRebind();
    }
    public void setQuery(@Nullable java.lang.String Query) {
        this.mQuery = Query;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.query);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding listens to no observable fields, so a field change never triggers a rebind
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the mask out under the lock means a setter that runs during a rebind puts
            // its bit in the fresh mask and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatRoom
        flag 1 (0x2L): isContact
        flag 2 (0x4L): pinned
        flag 3 (0x8L): query
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
