/*
 * Turns the chat-room, pinned and muted values into what the item_chat_single views show. Each
 * setter stores its value, sets one dirty bit and requests a rebind. executeBindings later takes
 * and clears those bits under the instance lock, then recomputes only the view groups whose own
 * bit, or the invalidate-all bit, is set. The room drives the name, the sender prefix, the unread
 * badge and a call through BindingAdapters. The two flags drive the visibility of the muted and
 * pinned icons. mDirtyFlags is the state shared between the setters and executeBindings, and it is
 * read and written inside synchronized(this).
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;
import id.jalvevio.android.utils.BindingAdapters;

public class ItemChatSingleBindingImpl extends ItemChatSingleBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps views that have an id but no bound expression to slots 7 to 9 of the bindings
        // array. Slots 0 to 6 are filled from the views' binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.room_avatar, 7);
        sViewsWithIds.put(R.id.time, 8);
        sViewsWithIds.put(R.id.view10, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and returns 10 views, one for each slot 0 to 9. The
     * private constructor then casts them into fields.
     */
    public ItemChatSingleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemChatSingleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order decides which field gets which view: for example, slot 1 becomes roomName
        // and slot 7 becomes roomAvatar. Zero observed local fields matches onFieldChange, which
        // ignores all changes.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[9]
            );
        // Clears the tag each tagged view carried for lookup. The tag is not needed once the view
        // sits in a field.
        this.icMuted.setTag(null);
        this.icPinned.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.roomLastComment.setTag(null);
        this.roomName.setTag(null);
        this.roomSender.setTag(null);
        this.unread.setTag(null);
        // Tags the root with this binding so that a later lookup of the binding from the root view
        // finds it.
        setRootTag(root);
        // Schedules the first full bind. Until that pass runs, the views show only their layout
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone selects all three groups in executeBindings,
                // because it is part of each mask 0x9, 0xa and 0xc.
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
        // 21, 90 and 106 are the ids each setter also passes to notifyPropertyChanged. An unknown
        // id returns false and changes nothing. A value of the wrong type throws
        // ClassCastException at the cast.
        if (21 == variableId) {
            setData((com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom) variable);
        }
        else if (90 == variableId) {
            setMuted((java.lang.Boolean) variable);
        }
        else if (106 == variableId) {
            setPinned((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom Data) {
        // Every call sets the bit and rebinds, even when the room is the same one; there is no
        // equality check.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's property observers that id 21 changed, then asks for an
        // executeBindings pass.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setMuted(@Nullable java.lang.Boolean Muted) {
        // null is stored as it is; executeBindings turns it into false with safeUnbox.
        this.mMuted = Muted;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setPinned(@Nullable java.lang.Boolean Pinned) {
        this.mPinned = Pinned;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags in one locked step. A setter that runs during this pass sets
        // a fresh bit and gets a later pass of its own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data
        com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom data = mData;
        // pinned
        java.lang.Boolean pinned = mPinned;
        // muted
        java.lang.Boolean muted = mMuted;
        // data.lastComment != null ? data.lastComment.sender : null
        java.lang.String dataLastCommentSender = null;
        // data.name
        java.lang.String dataName = null;
        // data.unreadCount
        int dataUnreadCount = 0;
        // is data.group
        boolean data_group = false;
        // data.lastComment
        com.peldavik.sdk.chat.core.data.model.PeldavikComment dataLastComment = null;
        // String.valueOf(data.unreadCount)
        java.lang.String dataUnreadCountJavaLangStringValueOfDataUnreadCount = null;
        // data.lastComment.sender + ": "
        java.lang.String dataLastCommentSenderText = null;
        // muted ? View.VISIBLE : View.GONE
        int mutedViewVISIBLEViewGONE = 0;
        // pinned ? View.VISIBLE : View.GONE
        int pinnedViewVISIBLEViewGONE = 0;
        // data.unreadCount > 0
        boolean dataUnreadCountGt0 = false;
        // data.unreadCount > 0 ? View.VISIBLE : View.GONE
        int dataUnreadCountGt0ViewVISIBLEViewGONE = 0;
        // data.group ? View.VISIBLE : View.GONE
        int dataGroupViewVISIBLEViewGONE = 0;

        // Runs when the room changed (0x1) or on full invalidation (0x8). With a null room, every
        // derived value keeps its default: group false, unread count 0, name and sender null.
        if ((dirtyFlags & 0x9L) != 0) {



                // Example: a room with unreadCount 3, group true and last-comment sender "X" gives
                // badge text "3", shown, and sender line "X: ", shown. With no last comment, the
                // string concatenation yields "null: ".
                if (data != null) {
                    // read data.group
                    data_group = data.isGroup();
                    // read data.name
                    dataName = data.getName();
                    // read data.unreadCount
                    dataUnreadCount = data.getUnreadCount();
                    // read data.lastComment
                    dataLastComment = data.getLastComment();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(data_group) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read data.group ? View.VISIBLE : View.GONE
                dataGroupViewVISIBLEViewGONE = ((data_group) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.unreadCount > 0
                dataUnreadCountGt0 = (dataUnreadCount) > (0);
                // read String.valueOf(data.unreadCount)
                dataUnreadCountJavaLangStringValueOfDataUnreadCount = java.lang.String.valueOf(dataUnreadCount);
            if((dirtyFlags & 0x9L) != 0) {
                if(dataUnreadCountGt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read data.lastComment != null ? data.lastComment.sender : null
                dataLastCommentSender = ((dataLastComment) != (null)) ? (dataLastComment.getSender()) : (null);


                // read data.unreadCount > 0 ? View.VISIBLE : View.GONE
                dataUnreadCountGt0ViewVISIBLEViewGONE = ((dataUnreadCountGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.lastComment.sender + ": "
                dataLastCommentSenderText = (dataLastCommentSender) + (": ");
        }
        // Runs on 0x2 or 0x8. With only setMuted pending, the flags are 0x2; 0x2 & 0x9 is 0, so
        // the room block is skipped and only icMuted is touched.
        if ((dirtyFlags & 0xaL) != 0) {



                // read muted, null counts as false
                boolean mutedSafeUnbox = ViewDataBinding.safeUnbox(muted);
            if((dirtyFlags & 0xaL) != 0) {
                if(mutedSafeUnbox) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read muted ? View.VISIBLE : View.GONE
                mutedViewVISIBLEViewGONE = ((mutedSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The pinned group uses mask 0xc. safeUnbox maps null to false, so an unset value hides
        // the icon with GONE, which also frees its layout space.
        if ((dirtyFlags & 0xcL) != 0) {



                // read pinned, null counts as false
                boolean pinnedSafeUnbox = ViewDataBinding.safeUnbox(pinned);
            if((dirtyFlags & 0xcL) != 0) {
                if(pinnedSafeUnbox) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read pinned ? View.VISIBLE : View.GONE
                pinnedViewVISIBLEViewGONE = ((pinnedSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // View writes come after all values are computed and use the same masks, so a view is
        // touched only when its inputs may have changed.
        if ((dirtyFlags & 0xaL) != 0) {
            this.icMuted.setVisibility(mutedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.icPinned.setVisibility(pinnedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Hands the room and a null third argument to BindingAdapters.setGlideImage, with
            // roomLastComment as the target view; what gets set depends on that adapter.
            BindingAdapters.setGlideImage(this.roomLastComment, data, (java.lang.String) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomName, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomSender, dataLastCommentSenderText);
            // roomSender shows only for group rooms. unread shows only when unreadCount is above
            // 0, so a count of 0 is bound as "0" but hidden.
            this.roomSender.setVisibility(dataGroupViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unread, dataUnreadCountJavaLangStringValueOfDataUnreadCount);
            this.unread.setVisibility(dataUnreadCountGt0ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): muted
        flag 2 (0x4L): pinned
        flag 3 (0x8L): null
        flag 4 (0x10L): muted ? View.VISIBLE : View.GONE
        flag 5 (0x20L): muted ? View.VISIBLE : View.GONE
        flag 6 (0x40L): pinned ? View.VISIBLE : View.GONE
        flag 7 (0x80L): pinned ? View.VISIBLE : View.GONE
        flag 8 (0x100L): data.unreadCount > 0 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): data.unreadCount > 0 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): data.group ? View.VISIBLE : View.GONE
        flag 11 (0x800L): data.group ? View.VISIBLE : View.GONE
      flag mapping end*/
}
