/*
 * Binds the invitation bottom sheet, which shows a room's avatar, name, creator and description, a
 * loading overlay, and a subscriber count that is visible only for rooms of type "Channel". Seven
 * string or Boolean variables each own one dirty bit, and bit 7 means rebind all. executeBindings
 * updates only the views whose bit, or the full-rebind bit, is set. The buttons and the divider
 * are mapped into fields but are never bound here.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds component_bottom_sheet_invitation: the loading box, the room's avatar, name, creator and
 * description, and a channel's subscriber count.
 */
public class ComponentBottomSheetInvitationBindingImpl extends ComponentBottomSheetInvitationBinding {

    /**
     * Set to null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nine id'd views take slots 1 to 9, and the unnamed root takes slot 0, for 10 slots in
        // all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.jalvevio.android.R.id.btnCancel, 1);
        sViewsWithIds.put(id.jalvevio.android.R.id.btnOk, 2);
        sViewsWithIds.put(id.jalvevio.android.R.id.divider, 3);
        sViewsWithIds.put(id.jalvevio.android.R.id.img_avatar, 4);
        sViewsWithIds.put(id.jalvevio.android.R.id.loading_box, 5);
        sViewsWithIds.put(id.jalvevio.android.R.id.tv_chatroom_name, 6);
        sViewsWithIds.put(id.jalvevio.android.R.id.tvCreatedBy, 7);
        sViewsWithIds.put(id.jalvevio.android.R.id.tv_description, 8);
        sViewsWithIds.put(id.jalvevio.android.R.id.tvSubscriber, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ComponentBottomSheetInvitationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 10-slot array once. The private constructor hands the cast views
        // to the base fields in slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ComponentBottomSheetInvitationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.view.View) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // The root has no id, so it is kept privately rather than as a public field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets bit 7 (0x80) alone. Every mask in executeBindings includes 0x80, so the next pass
     * rewrites all seven bound properties.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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

    /**
     * Dispatches on the BR id and returns false for ids this layout does not declare. A value of
     * the wrong type throws a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (id.jalvevio.android.BR.isLoading == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (id.jalvevio.android.BR.avatarUrl == variableId) {
            setAvatarUrl((java.lang.String) variable);
        }
        else if (id.jalvevio.android.BR.roomName == variableId) {
            setRoomName((java.lang.String) variable);
        }
        else if (id.jalvevio.android.BR.roomCreator == variableId) {
            setRoomCreator((java.lang.String) variable);
        }
        else if (id.jalvevio.android.BR.roomDescription == variableId) {
            setRoomDescription((java.lang.String) variable);
        }
        else if (id.jalvevio.android.BR.subscriber == variableId) {
            setSubscriber((java.lang.String) variable);
        }
        else if (id.jalvevio.android.BR.roomType == variableId) {
            setRoomType((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, ORs in its bit inside the lock (isLoading is 0x1, roomType is
     * 0x40), notifies observers and requests a rebind.
     */
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.isLoading);
        super.requestRebind();
    }
    public void setAvatarUrl(@Nullable java.lang.String AvatarUrl) {
        this.mAvatarUrl = AvatarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.avatarUrl);
        super.requestRebind();
    }
    public void setRoomName(@Nullable java.lang.String RoomName) {
        this.mRoomName = RoomName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.roomName);
        super.requestRebind();
    }
    public void setRoomCreator(@Nullable java.lang.String RoomCreator) {
        this.mRoomCreator = RoomCreator;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.roomCreator);
        super.requestRebind();
    }
    public void setRoomDescription(@Nullable java.lang.String RoomDescription) {
        this.mRoomDescription = RoomDescription;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.roomDescription);
        super.requestRebind();
    }
    public void setSubscriber(@Nullable java.lang.String Subscriber) {
        this.mSubscriber = Subscriber;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.subscriber);
        super.requestRebind();
    }
    public void setRoomType(@Nullable java.lang.String RoomType) {
        this.mRoomType = RoomType;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.roomType);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared under the lock, so a setter running during this pass is
        // picked up by the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All variables are read into locals once, so a setter that changes a field partway
        // through the pass cannot mix old and new values in it.
        java.lang.Boolean isLoading = mIsLoading;
        java.lang.String avatarUrl = mAvatarUrl;
        java.lang.String roomName = mRoomName;
        java.lang.String roomCreator = mRoomCreator;
        java.lang.String roomDescription = mRoomDescription;
        java.lang.String subscriber = mSubscriber;
        java.lang.String roomType = mRoomType;

        // Each mask is a variable's bit ORed with 0x80. Example: after only setRoomName,
        // dirtyFlags is 0x4, so only the 0x84 block runs and the other views are left untouched.
        if ((dirtyFlags & 0x81L) != 0) {
            // A null isLoading unboxes to false, so the loading box is removed from the layout.
            this.loadingBox.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(isLoading) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // Null avatar URLs are passed through as they are, and BindingAdapters.setAvatar
            // decides what to show.
            id.jalvevio.android.utils.BindingAdapters.setAvatar(this.imgAvatar, avatarUrl);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChatroomName, roomName);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreatedBy, roomCreator);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, roomDescription);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // The text and the visibility of tvSubscriber follow separate bits, so a change to
            // subscriber alone (0x20) leaves its visibility as it was.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubscriber, subscriber);
        }
        // The 0xc0 mask tests roomType (0x40) plus the full-rebind bit.
        if ((dirtyFlags & 0xc0L) != 0) {
            // Only a channel counts subscribers.
            this.tvSubscriber.setVisibility("Channel".equals(roomType) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): avatarUrl
        flag 2 (0x4L): roomName
        flag 3 (0x8L): roomCreator
        flag 4 (0x10L): roomDescription
        flag 5 (0x20L): subscriber
        flag 6 (0x40L): roomType
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
