/*
 * Binds one chat list row for a shared-contact message: two included contact bubbles, a selection
 * checkbox, a date view and a sender avatar. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose inputs changed. Row values are passed on to both
 * bubble bindings, whose pending work runs at the end. Changes reported by either bubble also mark
 * this row dirty.
 */
package id.jalvevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

/**
 * Fills in ChatItemContactBinding, which holds the view fields and the m-prefixed variable fields
 * used here.
 */
public class ChatItemContactBindingImpl extends ChatItemContactBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 7 is the size of the slot array that mapBindings fills. Both included
        // layout_bubble_contact layouts sit under the root view (index 0) and take slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bubble_contact", "layout_bubble_contact"},
            new int[] {4, 5},
            new int[] {R.layout.layout_bubble_contact, R.layout.layout_bubble_contact});
        // Only the dateOfMessage view is looked up by id; it goes into slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dateOfMessage, 6);
    }
    /**
     * Bit 0x1 marks a change in contactTo and 0x2 one in contactFrom. Bits 0x4 to 0x100 stand for
     * isLink, chattime, comment, room, showDate, forwarded and selected, in that order. 0x200
     * means rebind everything. Starting at -1 sets every bit until the constructor's invalidateAll
     * replaces it.
     */
    private long mDirtyFlags = -1L;

    public ChatItemContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills the 7 slots using the include and id
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChatItemContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, the two bubble bindings, matching ids 0 and
        // 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[2]
            , (id.jalvevio.android.databinding.LayoutBubbleContactBinding) bindings[5]
            , (id.jalvevio.android.databinding.LayoutBubbleContactBinding) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clearing the tags removes the markers the inflated layout used so mapBindings could find
        // these views.
        this.checkbox.setTag(null);
        this.dateView.setTag(null);
        this.imgChatAvatar.setTag(null);
        this.layoutContact.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x200 is in every input mask that
                // executeBindings tests, so any earlier bits are covered anyway.
                mDirtyFlags = 0x200L;
        }
        // Both bubbles are invalidated as well, so they redraw with whatever this row passes them.
        contactTo.invalidateAll();
        contactFrom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either bubble also counts, since executeBindings runs their bindings at
        // its end.
        if (contactTo.hasPendingBindings()) {
            return true;
        }
        if (contactFrom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id is the one that the matching setter passes to notifyPropertyChanged. Any other
        // id returns false and changes nothing. A value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (62 == variableId) {
            setIsLink((Boolean) variable);
        }
        else if (13 == variableId) {
            setChattime((String) variable);
        }
        else if (15 == variableId) {
            setComment((com.peldavik.sdk.chat.core.data.model.PeldavikComment) variable);
        }
        else if (119 == variableId) {
            setRoom((com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom) variable);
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
        // Every setter does the same steps: store the value, set its own bit under the lock,
        // announce the change, then request a rebind. For example, setIsLink sets 0x4, which only
        // the 0x204 block tests, so just the bubbles' isLink is refreshed.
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
    public void setComment(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikComment Comment) {
        // 0x10 falls in both 0x210 and 0x230, so a new comment updates bubble visibility, the
        // avatar image and the avatar visibility.
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setRoom(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom Room) {
        // 0x20 falls in both 0x220 and 0x230, so a new room is passed to the bubbles and also
        // re-runs the group, channel and avatar checks.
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
        // Passing the owner on lets both bubble bindings use the same lifecycle owner as this row.
        super.setLifecycleOwner(lifecycleOwner);
        contactTo.setLifecycleOwner(lifecycleOwner);
        contactFrom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is contactTo and 1 is contactFrom; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeContactTo((id.jalvevio.android.databinding.LayoutBubbleContactBinding) object, fieldId);
            case 1 :
                return onChangeContactFrom((id.jalvevio.android.databinding.LayoutBubbleContactBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContactTo(id.jalvevio.android.databinding.LayoutBubbleContactBinding ContactTo, int fieldId) {
        // Only fieldId 0 marks the row dirty. No block in executeBindings tests 0x1 or 0x2, but
        // the bit keeps hasPendingBindings true until the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactFrom(id.jalvevio.android.databinding.LayoutBubbleContactBinding ContactFrom, int fieldId) {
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
        // Reading and zeroing the flags in one locked step means a setter that runs during binding
        // sets a fresh bit for the next pass, and that bit is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every block in this pass sees the same values.
        java.lang.Boolean isLink = mIsLink;
        java.lang.String chattime = mChattime;
        com.peldavik.sdk.chat.core.data.model.PeldavikComment comment = mComment;
        com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom room = mRoom;
        java.lang.Boolean showDate = mShowDate;
        java.lang.Boolean forwarded = mForwarded;
        java.lang.Boolean selected = mSelected;
        // These defaults hold when a block is skipped; note that 0 equals View.VISIBLE.
        boolean roomIsGroup = false;
        boolean showDateSafeUnbox = false;
        boolean commentIsMyComment = false;
        java.lang.String commentSenderAvatar = null;
        int dateVisibility = 0;
        int contactFromVisibility = 0;
        int contactToVisibility = 0;
        boolean selectedSafeUnbox = false;
        boolean groupCommentFromOther = false;
        boolean showAvatar = false;
        boolean commentIsNotMine = false;
        boolean roomIsNotChannel = false;
        int avatarVisibility = 0;
        int checkboxVisibility = 0;

        // Runs on a comment change or a full rebind. A null comment leaves isMyComment false and
        // the avatar URL null, so contactFrom is shown and contactTo is hidden.
        if ((dirtyFlags & 0x210L) != 0) {


                if (comment != null) {
                    // read comment.senderAvatar
                    commentSenderAvatar = comment.getSenderAvatar();
                    // read comment.isMyComment()
                    commentIsMyComment = comment.isMyComment();
                }
            // The bits set here and in the similar steps below record, in the local copy only,
            // which way each condition went. Of these, 0x800 (room is a group) and 0x8000 (group
            // comment from another sender) gate later blocks.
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


                // read commentIsMyComment ? View.VISIBLE : View.GONE
                contactToVisibility = ((commentIsMyComment) ? (View.VISIBLE) : (View.GONE));
                // read commentIsMyComment ? View.GONE : View.VISIBLE
                contactFromVisibility = ((commentIsMyComment) ? (View.GONE) : (View.VISIBLE));
        }
        // Runs on a comment, room or full rebind; a null room counts as not a group.
        if ((dirtyFlags & 0x230L) != 0) {


                if (room != null) {
                    // read room.isGroup()
                    roomIsGroup = room.isGroup();
                }
            if((dirtyFlags & 0x230L) != 0) {
                if(roomIsGroup) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // A null showDate unboxes to false, which hides the date view.
        if ((dirtyFlags & 0x240L) != 0) {

                // read ViewDataBinding.safeUnbox(showDate)
                showDateSafeUnbox = ViewDataBinding.safeUnbox(showDate);
            if((dirtyFlags & 0x240L) != 0) {
                if(showDateSafeUnbox) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read ViewDataBinding.safeUnbox(showDate) ? View.VISIBLE : View.GONE
                dateVisibility = ((showDateSafeUnbox) ? (View.VISIBLE) : (View.GONE));
        }
        // A null selected unboxes to false, so the checkbox is unchecked and hidden.
        if ((dirtyFlags & 0x300L) != 0) {

                // read ViewDataBinding.safeUnbox(selected)
                selectedSafeUnbox = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x300L) != 0) {
                if(selectedSafeUnbox) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read ViewDataBinding.safeUnbox(selected) ? View.VISIBLE : View.GONE
                checkboxVisibility = ((selectedSafeUnbox) ? (View.VISIBLE) : (View.GONE));
        }

        // Reached only for a group room. isMyComment is read again here because a room change
        // alone fires 0x230 without running the 0x210 block above.
        if ((dirtyFlags & 0x800L) != 0) {


                if (comment != null) {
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


                // read !commentIsMyComment
                commentIsNotMine = !commentIsMyComment;
        }
        // Worked case: a room change (0x20) for a group room where the comment is not the user's
        // gives roomIsGroup true and commentIsNotMine true. That makes this true and sets 0x8000.
        if ((dirtyFlags & 0x230L) != 0) {


                // read roomIsGroup ? (!commentIsMyComment) : false
                groupCommentFromOther = ((roomIsGroup) ? (commentIsNotMine) : (false));
            if((dirtyFlags & 0x230L) != 0) {
                if(groupCommentFromOther) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // Only a group comment from another sender reaches the channel check; in every other case
        // roomIsNotChannel stays false.
        if ((dirtyFlags & 0x8000L) != 0) {


                // read !room.isChannel(), a missing room counts as no channel
                roomIsNotChannel = !((room != null) ? room.isChannel() : false);
        }
        // Continuing the case: if room.isChannel() is false, showAvatar is true and the avatar is
        // VISIBLE. A channel, a non-group room or the user's own comment leaves it GONE.
        if ((dirtyFlags & 0x230L) != 0) {


                // read groupCommentFromOther ? (!room.isChannel()) : false
                showAvatar = ((groupCommentFromOther) ? (roomIsNotChannel) : (false));
            if((dirtyFlags & 0x230L) != 0) {
                if(showAvatar) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }


                // read showAvatar ? View.VISIBLE : View.GONE
                avatarVisibility = ((showAvatar) ? (View.VISIBLE) : (View.GONE));
        }
        // Each view update below is gated by the same mask that computed its value.
        if ((dirtyFlags & 0x300L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, selectedSafeUnbox);
            this.checkbox.setVisibility(checkboxVisibility);
        }
        // Both bubbles get the comment, though only one is visible.
        if ((dirtyFlags & 0x210L) != 0) {

            this.contactFrom.getRoot().setVisibility(contactFromVisibility);
            this.contactFrom.setComment(comment);
            this.contactTo.getRoot().setVisibility(contactToVisibility);
            this.contactTo.setComment(comment);
            // The image comes from the sender avatar, which is null when there is no comment. Its
            // visibility is set separately under 0x230.
            id.jalvevio.android.utils.BindingAdapters.setAvatar(this.imgChatAvatar, commentSenderAvatar);
        }
        // This block and the ones after it pass each row value on to both bubbles whenever its own
        // bit or 0x200 is set.
        if ((dirtyFlags & 0x208L) != 0) {

            this.contactFrom.setChattime(chattime);
            this.contactTo.setChattime(chattime);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            this.contactFrom.setForwarded(forwarded);
            this.contactTo.setForwarded(forwarded);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            this.contactFrom.setIsLink(isLink);
            this.contactTo.setIsLink(isLink);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            this.contactFrom.setRoom(room);
            this.contactTo.setRoom(room);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            this.contactFrom.setShowDate(showDate);
            this.contactTo.setShowDate(showDate);
            this.dateView.setVisibility(dateVisibility);
        }
        if ((dirtyFlags & 0x230L) != 0) {

            this.imgChatAvatar.setVisibility(avatarVisibility);
        }
        // Runs the bubbles' own pending bindings after they have received this pass's values.
        executeBindingsOn(contactTo);
        executeBindingsOn(contactFrom);
    }
}
