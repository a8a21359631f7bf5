/*
 * Binds a chat row that shows a link message by storing seven nullable values (link flag, chat
 * time, comment, room, show-date, forwarded and selected). Each setter sets its own bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits, works out
 * visibility for the checkbox, date header, avatar and the two included link bubbles, and forwards
 * the values into both bubbles. The bubbles are child bindings, so invalidation, pending checks,
 * the lifecycle owner and execution are passed down to them. A change reported by either child
 * sets its own bit too.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

public class ChatItemLinkBindingImpl extends ChatItemLinkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills an array of 7 slots: slot 0 is the root, the two bubble includes go
        // into slots 4 and 5, and the view with id dateOfMessage goes into slot 6; the casts in
        // the private constructor must follow this numbering.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bubble_link", "layout_bubble_link"},
            new int[] {4, 5},
            new int[] {id.jalvevio.android.R.layout.layout_bubble_link, id.jalvevio.android.R.layout.layout_bubble_link});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.jalvevio.android.R.id.dateOfMessage, 6);
    }

    public ChatItemLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChatItemLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching ids 0 and 1, which onFieldChange
        // maps to the two bubble bindings.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (id.jalvevio.android.databinding.LayoutBubbleLinkBinding) bindings[5]
            , (id.jalvevio.android.databinding.LayoutBubbleLinkBinding) bindings[4]
            );
        // The tags on these views were only needed to find them during mapBindings, so they are
        // cleared; the root is then tagged, and invalidateAll schedules the first full bind.
        this.checkbox.setTag(null);
        this.dateView.setTag(null);
        this.imgChatAvatar.setTag(null);
        this.layoutLink.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the invalidate-all bit, and every mask that gates a setter value in
                // executeBindings includes it, so the next pass recomputes and applies everything;
                // it also replaces the all-ones start value of the field.
                mDirtyFlags = 0x200L;
        }
        linkTo.invalidateAll();
        linkFrom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending bind in either bubble also counts as pending here, since executeBindings
            // ends by running theirs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (linkTo.hasPendingBindings()) {
            return true;
        }
        if (linkFrom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each variable id leads to one typed setter, which passes the same id to
        // notifyPropertyChanged; an unknown id returns false, and a value of the wrong type fails
        // its cast with a ClassCastException.
        if (62 == variableId) {
            setIsLink((Boolean) variable);
        }
        else if (13 == variableId) {
            setChattime((String) variable);
        }
        else if (15 == variableId) {
            setComment((PeldavikComment) variable);
        }
        else if (119 == variableId) {
            setRoom((PeldavikChatRoom) variable);
        }
        else if (130 == variableId) {
            setShowDate((Boolean) variable);
        }
        else if (40 == variableId) {
            setForwarded((Boolean) variable);
        }
        else if (127 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLink(@Nullable Boolean IsLink) {
        // Pattern shared by all seven setters: store the value, set this variable's bit under the
        // lock (0x4 here, then 0x8, 0x10, 0x20, 0x40, 0x80 and 0x100 in the setters below), notify
        // observers and schedule a rebind; the views change only when executeBindings runs.
        this.mIsLink = IsLink;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setChattime(@Nullable String Chattime) {
        this.mChattime = Chattime;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setComment(@Nullable PeldavikComment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setRoom(@Nullable PeldavikChatRoom Room) {
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setShowDate(@Nullable Boolean ShowDate) {
        this.mShowDate = ShowDate;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public void setForwarded(@Nullable Boolean Forwarded) {
        this.mForwarded = Forwarded;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both bubble bindings get the same lifecycle owner as this row.
        super.setLifecycleOwner(lifecycleOwner);
        linkTo.setLifecycleOwner(lifecycleOwner);
        linkFrom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is linkFrom and 1 is linkTo; a change with field id 0 sets bit 0x1 or 0x2
        // and returns true so the base class treats it as relevant.
        switch (localFieldId) {
            case 0 :
                return onChangeLinkFrom((id.jalvevio.android.databinding.LayoutBubbleLinkBinding) object, fieldId);
            case 1 :
                return onChangeLinkTo((id.jalvevio.android.databinding.LayoutBubbleLinkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLinkFrom(id.jalvevio.android.databinding.LayoutBubbleLinkBinding LinkFrom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bits 0x1 and 0x2 appear in none of the masks tested in executeBindings, so
                    // such a pass only reaches the executeBindingsOn calls at its end.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLinkTo(id.jalvevio.android.databinding.LayoutBubbleLinkBinding LinkTo, int fieldId) {
        if (fieldId == 0) {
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
        // Flags are copied and cleared in one locked step, so a setter running during this pass
        // sets its bit again for the next pass instead of being lost; bits from 0x400 upward are
        // only ever set on this local copy, to record which branch a computed value took.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLink = mIsLink;
        java.lang.String commentSenderAvatar = null;
        java.lang.String chattime = mChattime;
        PeldavikComment comment = mComment;
        PeldavikChatRoom room = mRoom;
        java.lang.Boolean showDate = mShowDate;
        java.lang.Boolean forwarded = mForwarded;
        java.lang.Boolean selected = mSelected;
        boolean commentIsMyComment = false;
        int linkToVisibility = 0;
        int linkFromVisibility = 0;
        // Mask 0x210 means the comment changed or everything was invalidated. A null comment
        // leaves the avatar URL null and counts as someone else's, so linkFrom shows and linkTo is
        // hidden; isMyComment true flips this to linkTo VISIBLE and linkFrom GONE.
        if ((dirtyFlags & 0x210L) != 0) {
                if (comment != null) {
                    // read comment.senderAvatar
                    commentSenderAvatar = comment.getSenderAvatar();
                    // read comment.isMyComment()
                    commentIsMyComment = comment.isMyComment();
                }
            if((dirtyFlags & 0x210L) != 0) {
                if(commentIsMyComment) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
            }
                // read comment.isMyComment() ? View.VISIBLE : View.GONE
                linkToVisibility = ((commentIsMyComment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read comment.isMyComment() ? View.GONE : View.VISIBLE
                linkFromVisibility = ((commentIsMyComment) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        boolean roomGroup = false;
        // Mask 0x230 also fires when only the comment changes, because the avatar decision below
        // depends on both room and comment; a null room counts as not a group.
        if ((dirtyFlags & 0x230L) != 0) {
                if (room != null) {
                    // read room.isGroup()
                    roomGroup = room.isGroup();
                }
            if((dirtyFlags & 0x230L) != 0) {
                if(roomGroup) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        int dateViewVisibility = 0;
        // safeUnbox turns a null Boolean into false, so an unset showDate hides the date header.
        if ((dirtyFlags & 0x240L) != 0) {
                boolean showDateUnboxed = ViewDataBinding.safeUnbox(showDate);
            if((dirtyFlags & 0x240L) != 0) {
                if(showDateUnboxed) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read showDate ? View.VISIBLE : View.GONE
                dateViewVisibility = ((showDateUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        boolean selectedUnboxed = false;
        int checkboxVisibility = 0;
        if ((dirtyFlags & 0x300L) != 0) {
                // A null selected unboxes to false, which leaves the checkbox hidden and
                // unchecked.
                selectedUnboxed = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x300L) != 0) {
                if(selectedUnboxed) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
                // read selected ? View.VISIBLE : View.GONE
                checkboxVisibility = ((selectedUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // the avatar shows only for other members' comments in a group that is no channel
        boolean showAvatar = false;
        // Bit 0x800 is set above only when the room is a group. isMyComment is read again because
        // the first read runs only when comment bits are dirty; after a room-only change (bit
        // 0x20), commentIsMyComment would otherwise still hold its default false.
        if ((dirtyFlags & 0x800L) != 0) {
                if (comment != null) {
                    commentIsMyComment = comment.isMyComment();
                }
            if((dirtyFlags & 0x210L) != 0) {
                if(commentIsMyComment) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
            }
                showAvatar = !commentIsMyComment;
        }
        // A room that is not a group turns the avatar off whatever the comment is.
        if ((dirtyFlags & 0x230L) != 0) {
                if (!roomGroup) {
                    showAvatar = false;
                }
            if((dirtyFlags & 0x230L) != 0) {
                if(showAvatar) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        else {
                showAvatar = false;
        }
        boolean roomNotChannel = false;
        // Bit 0x8000 means showAvatar is still true at this point; a null room counts as not a
        // channel.
        if ((dirtyFlags & 0x8000L) != 0) {
                // read !room.isChannel()
                roomNotChannel = !(room != null ? room.isChannel() : false);
        }
        int avatarVisibility = 0;
        if ((dirtyFlags & 0x230L) != 0) {
                if (!showAvatar) {
                    roomNotChannel = false;
                }
            if((dirtyFlags & 0x230L) != 0) {
                if(roomNotChannel) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
                // Trace: someone else's comment in a group room that is not a channel gives
                // showAvatar true and roomNotChannel true, so VISIBLE; the same comment in a
                // channel, or any comment of my own, gives GONE.
                avatarVisibility = ((roomNotChannel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // From here values are applied, each block only when its bit is set, and every value goes
        // to both bubbles so whichever one is visible holds current data.
        if ((dirtyFlags & 0x300L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, selectedUnboxed);
            this.checkbox.setVisibility(checkboxVisibility);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.dateView.setVisibility(dateViewVisibility);
            this.linkFrom.setShowDate(showDate);
            this.linkTo.setShowDate(showDate);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            this.imgChatAvatar.setVisibility(avatarVisibility);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // Both bubbles receive the comment; only their root visibility decides which one is
            // seen.
            id.jalvevio.android.utils.BindingAdapters.setAvatar(this.imgChatAvatar, commentSenderAvatar);
            this.linkFrom.getRoot().setVisibility(linkFromVisibility);
            this.linkFrom.setComment(comment);
            this.linkTo.getRoot().setVisibility(linkToVisibility);
            this.linkTo.setComment(comment);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.linkFrom.setChattime(chattime);
            this.linkTo.setChattime(chattime);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.linkFrom.setForwarded(forwarded);
            this.linkTo.setForwarded(forwarded);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.linkFrom.setIsLink(isLink);
            this.linkTo.setIsLink(isLink);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.linkFrom.setRoom(room);
            this.linkTo.setRoom(room);
        }
        // The children's pending bindings run last, after this pass has pushed the new values into
        // them.
        executeBindingsOn(linkTo);
        executeBindingsOn(linkFrom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
