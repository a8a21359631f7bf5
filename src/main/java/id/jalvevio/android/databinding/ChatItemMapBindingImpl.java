/*
 * Binds a chat list item that shows a map message: a selection checkbox, a date header, a sender
 * avatar and two included map bubbles, one shown when the comment's isMyComment() is true and the
 * other when it is false. Setters store a value, set its bit in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, works out visibilities only for the parts
 * whose bits are set, writes them to the views and passes the shared values to both bubbles before
 * flushing them. Bit 0x100 means rebind everything and is part of every mask, so invalidateAll
 * refreshes every view. Every read and write of mDirtyFlags is synchronized on the binding.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChatItemMapBindingImpl extends ChatItemMapBinding  {

    /**
     * Declares two includes of layout_bubble_map under binding slot 0, stored at slots 4 and 5;
     * the size 7 matches the seven-slot array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bubble_map", "layout_bubble_map"},
            new int[] {4, 5},
            new int[] {id.jalvevio.android.R.layout.layout_bubble_map,
                id.jalvevio.android.R.layout.layout_bubble_map});
        // dateOfMessage is found by its view id rather than by a binding tag, and is stored at
        // slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.jalvevio.android.R.id.dateOfMessage, 6);
    }
    // starts with every bit set; invalidateAll() narrows it to the full-rebind bit 0x100
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Resolves all seven view and include slots in one pass over the inflated tree and hands the
     * array to the private constructor.
     */
    public ChatItemMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChatItemMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of locally observed fields, which onFieldChange numbers 0 and 1 for
        // the two includes. The indexes cast here must match the slots set up in the static block:
        // slot 6 is the id-found date text, and slots 5 and 4 are the two bubble bindings.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (id.jalvevio.android.databinding.LayoutBubbleMapBinding) bindings[5]
            , (id.jalvevio.android.databinding.LayoutBubbleMapBinding) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views. setRootTag then attaches
        // this binding to the root view so it can be looked up from that view.
        this.checkbox.setTag(null);
        this.dateView.setTag(null);
        this.imgChatAvatar.setTag(null);
        this.layoutMap.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so that the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        mapTo.invalidateAll();
        mapFrom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mapTo.hasPendingBindings()) {
            return true;
        }
        if (mapFrom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setChattime((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setComment((com.peldavik.sdk.chat.core.data.model.PeldavikComment) variable);
        }
        else if (119 == variableId) {
            setRoom((com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom) variable);
        }
        else if (130 == variableId) {
            setShowDate((java.lang.Boolean) variable);
        }
        else if (40 == variableId) {
            setForwarded((java.lang.Boolean) variable);
        }
        else if (127 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChattime(@Nullable java.lang.String Chattime) {
        this.mChattime = Chattime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.chattime);
        super.requestRebind();
    }
    @Override
    public void setComment(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikComment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.comment);
        super.requestRebind();
    }
    @Override
    public void setRoom(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom Room) {
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.room);
        super.requestRebind();
    }
    @Override
    public void setShowDate(@Nullable java.lang.Boolean ShowDate) {
        this.mShowDate = ShowDate;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.showDate);
        super.requestRebind();
    }
    @Override
    public void setForwarded(@Nullable java.lang.Boolean Forwarded) {
        this.mForwarded = Forwarded;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.forwarded);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.selected);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mapTo.setLifecycleOwner(lifecycleOwner);
        mapFrom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMapTo((id.jalvevio.android.databinding.LayoutBubbleMapBinding) object, fieldId);
            case 1 :
                return onChangeMapFrom((id.jalvevio.android.databinding.LayoutBubbleMapBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) of the include sets bit 0x1 and returns true. A change
     * to a single property returns false and leaves the flags alone.
     */
    private boolean onChangeMapTo(id.jalvevio.android.databinding.LayoutBubbleMapBinding MapTo, int fieldId) {
        if (fieldId == id.jalvevio.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapFrom(id.jalvevio.android.databinding.LayoutBubbleMapBinding MapFrom, int fieldId) {
        if (fieldId == id.jalvevio.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them under the lock means a setter called while binding runs
        // sets a new bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chattime = mChattime;
        boolean commentIsMyComment = false;
        java.lang.String commentSenderAvatar = null;
        com.peldavik.sdk.chat.core.data.model.PeldavikComment comment = mComment;
        com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom room = mRoom;
        boolean roomIsGroup = false;
        java.lang.Boolean showDate = mShowDate;
        boolean showDateBoolean = false;
        int showDateViewVISIBLEViewGONE = 0;
        java.lang.Boolean forwarded = mForwarded;
        java.lang.Boolean selected = mSelected;
        boolean selectedBoolean = false;
        int commentIsMyCommentViewVISIBLEViewGONE = 0;
        int commentIsMyCommentViewGONEViewVISIBLE = 0;
        int selectedViewVISIBLEViewGONE = 0;
        boolean roomIsChannel = false;
        boolean notCommentIsMyComment = false;
        boolean notRoomIsChannel = false;
        boolean roomIsGroupNotMyComment = false;
        boolean roomIsGroupNotMyCommentNotChannel = false;
        int roomIsGroupNotMyCommentNotChannelViewVISIBLEViewGONE = 0;

        // Mask 0x108 is the comment bit or a full rebind. With a null comment the avatar stays
        // null and isMyComment stays false. Example: isMyComment true gives mapTo VISIBLE and
        // mapFrom GONE; false gives the reverse.
        if ((dirtyFlags & 0x108L) != 0) {
                if (comment != null) {
                    // read comment.senderAvatar
                    commentSenderAvatar = comment.getSenderAvatar();
                    // read comment.isMyComment()
                    commentIsMyComment = comment.isMyComment();
                }
            if((dirtyFlags & 0x108L) != 0) {
                if(commentIsMyComment) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
            }

                // read comment.isMyComment() ? View.VISIBLE : View.GONE
                commentIsMyCommentViewVISIBLEViewGONE = ((commentIsMyComment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read comment.isMyComment() ? View.GONE : View.VISIBLE
                commentIsMyCommentViewGONEViewVISIBLE = ((commentIsMyComment) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // A null room leaves roomIsGroup false. Bit 0x400 marks a group room for this pass only
        // and gates the next block.
        if ((dirtyFlags & 0x118L) != 0) {
                if (room != null) {
                    // read room.isGroup()
                    roomIsGroup = room.isGroup();
                }
            if((dirtyFlags & 0x118L) != 0) {
                if(roomIsGroup) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x120L) != 0) {
                // read showDate ? View.VISIBLE : View.GONE
                showDateBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showDate);
            if((dirtyFlags & 0x120L) != 0) {
                if(showDateBoolean) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                showDateViewVISIBLEViewGONE = ((showDateBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x180L) != 0) {
                // read selected ? View.VISIBLE : View.GONE
                selectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x180L) != 0) {
                if(selectedBoolean) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                selectedViewVISIBLEViewGONE = ((selectedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // isMyComment is read and negated only for a group room. Otherwise notCommentIsMyComment
        // stays false, which makes the avatar condition false.
        if ((dirtyFlags & 0x400L) != 0) {
                if (comment != null) {
                    // read comment.isMyComment()
                    commentIsMyComment = comment.isMyComment();
                }
            if((dirtyFlags & 0x108L) != 0) {
                if(commentIsMyComment) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
            }

                // read !comment.isMyComment()
                notCommentIsMyComment = !commentIsMyComment;
        }

        // True only for a group room whose comment is not the user's own. Its bit 0x4000 gates the
        // channel check below.
        if ((dirtyFlags & 0x118L) != 0) {
                // read room.isGroup() ? !comment.isMyComment() : false
                roomIsGroupNotMyComment = ((roomIsGroup) ? (notCommentIsMyComment) : (false));
            if((dirtyFlags & 0x118L) != 0) {
                if(roomIsGroupNotMyComment) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }

        // room.isChannel() is called only when the first two conditions already hold, as with a
        // short-circuit &&.
        if ((dirtyFlags & 0x4000L) != 0) {
                if (room != null) {
                    // read room.isChannel()
                    roomIsChannel = room.isChannel();
                }

                // read !room.isChannel()
                notRoomIsChannel = !roomIsChannel;
        }

        // Example: a group room, a comment where isMyComment is false and a room that is not a
        // channel gives true, so the avatar is VISIBLE. Any false condition, or a null room or
        // comment, gives GONE.
        if ((dirtyFlags & 0x118L) != 0) {
                // read room.isGroup() && !comment.isMyComment() && !room.isChannel()
                roomIsGroupNotMyCommentNotChannel = ((roomIsGroupNotMyComment) ? (notRoomIsChannel) : (false));
            if((dirtyFlags & 0x118L) != 0) {
                if(roomIsGroupNotMyCommentNotChannel) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
                // read room.isGroup() && !comment.isMyComment() && !room.isChannel() ? View.VISIBLE : View.GONE
                roomIsGroupNotMyCommentNotChannelViewVISIBLEViewGONE = ((roomIsGroupNotMyCommentNotChannel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x180L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, selectedBoolean);
            this.checkbox.setVisibility(selectedViewVISIBLEViewGONE);
        }
        // The date visibility and the showDate value sent to both bubbles share one mask, so they
        // always change together.
        if ((dirtyFlags & 0x120L) != 0) {
            this.dateView.setVisibility(showDateViewVISIBLEViewGONE);
            this.mapFrom.setShowDate(showDate);
            this.mapTo.setShowDate(showDate);
        }
        // Mask 0x118 is used because the avatar visibility depends on both the room and the
        // comment.
        if ((dirtyFlags & 0x118L) != 0) {
            this.imgChatAvatar.setVisibility(roomIsGroupNotMyCommentNotChannelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // The avatar image is set even when the avatar is hidden. The two bubble visibilities
            // are always opposite, so exactly one bubble shows.
            id.jalvevio.android.utils.BindingAdapters.setAvatar(this.imgChatAvatar, commentSenderAvatar);
            this.mapFrom.getRoot().setVisibility(commentIsMyCommentViewGONEViewVISIBLE);
            this.mapFrom.setComment(comment);
            this.mapTo.getRoot().setVisibility(commentIsMyCommentViewVISIBLEViewGONE);
            this.mapTo.setComment(comment);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.mapFrom.setChattime(chattime);
            this.mapTo.setChattime(chattime);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.mapFrom.setForwarded(forwarded);
            this.mapTo.setForwarded(forwarded);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.mapFrom.setRoom(room);
            this.mapTo.setRoom(room);
        }
        // The includes are flushed after their values are pushed, so they render those values in
        // this same pass.
        executeBindingsOn(mapTo);
        executeBindingsOn(mapFrom);
    }
}
