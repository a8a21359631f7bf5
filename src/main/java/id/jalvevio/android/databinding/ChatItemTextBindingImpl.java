/*
 * Turns the seven row variables of chat_item_text into view state. Each setter stores its value,
 * sets one bit in mDirtyFlags, announces the change and asks for a rebind. executeBindings later
 * takes and clears those bits, derives the visibilities (own versus other bubble, checkbox, date
 * row, sender avatar), pushes the variables into both nested bubble bindings and then runs their
 * pending bindings. Bits 0x1 and 0x2 come from changes reported by textTo and textFrom, 0x4 to
 * 0x100 come from the setters, and 0x200 comes from invalidateAll, which forces every group to
 * run.
 */
package id.jalvevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import de.hdodenhof.circleimageview.CircleImageView;

import id.jalvevio.android.R;
import id.jalvevio.android.utils.BindingAdapters;

public class ChatItemTextBindingImpl extends ChatItemTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 includes two copies of layout_bubble_text, mapped into slots 4 and 5.
        // dateOfMessage is found by its id and stored in slot 6, giving seven slots in total.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bubble_text", "layout_bubble_text"},
            new int[] {4, 5},
            new int[] {R.layout.layout_bubble_text,
                R.layout.layout_bubble_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dateOfMessage, 6);
    }

    public ChatItemTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChatItemTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one per nested bubble binding, matching
        // the two cases in onFieldChange. Slot 5 becomes textFrom and slot 4 becomes textTo.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (id.jalvevio.android.databinding.LayoutBubbleTextBinding) bindings[5]
            , (id.jalvevio.android.databinding.LayoutBubbleTextBinding) bindings[4]
            );
        // Tags on the bound views are cleared and the root is tagged with this binding, so a later
        // bind on the root view can find it.
        this.checkbox.setTag(null);
        this.dateView.setTag(null);
        this.imgChatAvatar.setTag(null);
        this.layoutText.setTag(null);
        setRootTag(root);
        // Ends with a full invalidation so the first executeBindings computes every view from the
        // current, still unset, variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x200 outright is enough because 0x200 is part of every variable mask
                // tested in executeBindings, so each group reruns. The nested bindings are
                // invalidated as well because they keep their own flags.
                mDirtyFlags = 0x200L;
        }
        textTo.invalidateAll();
        textFrom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (textTo.hasPendingBindings()) {
            return true;
        }
        if (textFrom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches a variable id to its typed setter, using the same ids those setters pass to
        // notifyPropertyChanged. An unknown id returns false and changes nothing, while a value of
        // the wrong type for a known id fails in the cast.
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
    public void setIsLink(@Nullable Boolean isLink) {
        this.mIsLink = isLink;
        synchronized(this) {
            // Each setter marks only its own bit under the lock, then notifies and schedules a
            // rebind. For example, setIsLink sets 0x4, which only the 0x204 group tests, so only
            // the bubbles' isLink is pushed on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setChattime(@Nullable String chattime) {
        this.mChattime = chattime;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setComment(@Nullable PeldavikComment comment) {
        this.mComment = comment;
        synchronized(this) {
            // The comment bit 0x10 falls in both 0x210 and 0x230. A new comment therefore
            // refreshes the avatar image, bubble visibility and the bubbles' comment, and it also
            // reruns the sender-avatar visibility check.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setRoom(@Nullable PeldavikChatRoom room) {
        this.mRoom = room;
        synchronized(this) {
            // The room bit 0x20 is in 0x230 and 0x220, so a room change recomputes avatar
            // visibility and passes the room to both bubbles, but leaves the avatar image alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setShowDate(@Nullable Boolean showDate) {
        this.mShowDate = showDate;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public void setForwarded(@Nullable Boolean forwarded) {
        this.mForwarded = forwarded;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        textTo.setLifecycleOwner(lifecycleOwner);
        textFrom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is textTo and 1 is textFrom. Only a report with field id 0 marks bit 0x1
        // or 0x2 and returns true; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTextTo((id.jalvevio.android.databinding.LayoutBubbleTextBinding) object, fieldId);
            case 1 :
                return onChangeTextFrom((id.jalvevio.android.databinding.LayoutBubbleTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextTo(id.jalvevio.android.databinding.LayoutBubbleTextBinding TextTo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextFrom(id.jalvevio.android.databinding.LayoutBubbleTextBinding TextFrom, int fieldId) {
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
        // Flags are copied and cleared in one locked step. A setter called during this pass
        // therefore sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isLink = mIsLink;
        String chattime = mChattime;
        PeldavikComment comment = mComment;
        PeldavikChatRoom room = mRoom;
        Boolean showDate = mShowDate;
        Boolean forwarded = mForwarded;
        Boolean selected = mSelected;

        String commentSenderAvatar = null;
        boolean commentIsMyComment;
        int commentIsMyCommentViewVISIBLEViewGONE;
        int commentIsMyCommentViewGONEViewVISIBLE;
        boolean roomIsGroup;
        int showDateViewVISIBLEViewGONE;
        boolean boxChecked;
        int boxCheckedViewVISIBLEViewGONE;
        boolean otherSenderInGroup;
        boolean roomIsNotChannel;
        int senderAvatarViewVISIBLEViewGONE;

        // In the comment group, a null comment counts as not the user's own and leaves the avatar
        // URL null. The bits from 0x1000 to 0x80000 set here exist only in this local copy and
        // record which branch was taken.
        if ((dirtyFlags & 0x210L) != 0) {
                if (comment != null) {
                    // read comment.senderAvatar
                    commentSenderAvatar = comment.getSenderAvatar();
                    // read comment.myComment
                    commentIsMyComment = comment.isMyComment();
                } else {
                    commentIsMyComment = false;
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

                // read comment.myComment ? View.VISIBLE : View.GONE
                commentIsMyCommentViewVISIBLEViewGONE = ((commentIsMyComment) ? (View.VISIBLE) : (View.GONE));
                // read comment.myComment ? View.GONE : View.VISIBLE
                commentIsMyCommentViewGONEViewVISIBLE = ((commentIsMyComment) ? (View.GONE) : (View.VISIBLE));
        } else {
            commentIsMyComment = false;
            // These zeros are never applied, because the setVisibility calls below are guarded by
            // the same 0x210 mask.
            commentIsMyCommentViewVISIBLEViewGONE = 0;
            commentIsMyCommentViewGONEViewVISIBLE = 0;
        }
        // In the room group, a null room counts as not a group. Bit 0x800 records a group room and
        // gates the myComment read further down.
        if ((dirtyFlags & 0x230L) != 0) {
                if (room != null) {
                    // read room.group
                    roomIsGroup = room.isGroup();
                } else {
                    roomIsGroup = false;
                }
            if((dirtyFlags & 0x230L) != 0) {
                if(roomIsGroup) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        } else {
            roomIsGroup = false;
        }
        // ViewDataBinding.safeUnbox turns a null Boolean into false, so a null showDate hides the
        // date row.
        if ((dirtyFlags & 0x240L) != 0) {
                // read safeUnbox(showDate)
                boolean showDateUnboxed = ViewDataBinding.safeUnbox(showDate);
            if((dirtyFlags & 0x240L) != 0) {
                if(showDateUnboxed) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read safeUnbox(showDate) ? View.VISIBLE : View.GONE
                showDateViewVISIBLEViewGONE = ((showDateUnboxed) ? (View.VISIBLE) : (View.GONE));
        } else {
            showDateViewVISIBLEViewGONE = 0;
        }
        // The checkbox is checked and made visible only when selected is true. False or null
        // leaves it unchecked and GONE.
        if ((dirtyFlags & 0x300L) != 0) {
                // read safeUnbox(selected)
                boxChecked = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x300L) != 0) {
                if(boxChecked) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

                // read safeUnbox(selected) ? View.VISIBLE : View.GONE
                boxCheckedViewVISIBLEViewGONE = ((boxChecked) ? (View.VISIBLE) : (View.GONE));
        } else {
            boxChecked = false;
            boxCheckedViewVISIBLEViewGONE = 0;
        }
        // myComment is re-read only for a group room; otherwise otherSenderInGroup stays false.
        // For example, a group room with a comment from someone else makes otherSenderInGroup true
        // and later sets 0x8000.
        if((dirtyFlags & 0x800L) != 0) {
                if (comment != null) {
                    // read comment.myComment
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

                // read !comment.myComment
                otherSenderInGroup = !commentIsMyComment;
        } else {
            otherSenderInGroup = false;
        }
        // Combines the two reads, giving true only for a group room whose comment is not the
        // user's own.
        if((dirtyFlags & 0x230L) != 0) {
                // read room.group ? !comment.myComment : false
                otherSenderInGroup = ((roomIsGroup) ? (otherSenderInGroup) : (false));
            if((dirtyFlags & 0x230L) != 0) {
                if(otherSenderInGroup) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        } else {
            otherSenderInGroup = false;
        }
        // The channel flag is read only when 0x8000 was set, which means only for another member's
        // comment in a group. A null room counts as not a channel.
        if((dirtyFlags & 0x8000L) != 0) {
                // read !room.channel
                roomIsNotChannel = !(room != null ? room.isChannel() : false);
        } else {
            roomIsNotChannel = false;
        }
        if ((dirtyFlags & 0x230L) != 0) {
                // the sender avatar is only shown for other members' messages in a group that is not a channel
                roomIsNotChannel = ((otherSenderInGroup) ? (roomIsNotChannel) : (false));
            if((dirtyFlags & 0x230L) != 0) {
                if(roomIsNotChannel) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

                // Example: a group room, a comment from another member and a room that is not a
                // channel give VISIBLE. The same comment in a channel, or any comment of the
                // user's own, gives GONE.
                senderAvatarViewVISIBLEViewGONE = ((roomIsNotChannel) ? (View.VISIBLE) : (View.GONE));
        } else {
            senderAvatarViewVISIBLEViewGONE = 0;
        }

        // Each view update is guarded by the mask of the variables it depends on, so an unrelated
        // change leaves these views untouched.
        if ((dirtyFlags & 0x300L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkbox, boxChecked);
            this.checkbox.setVisibility(boxCheckedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.dateView.setVisibility(showDateViewVISIBLEViewGONE);
            // showDate is forwarded as the raw Boolean, so the bubbles receive null if it was
            // never set.
            this.textFrom.setShowDate(showDate);
            this.textTo.setShowDate(showDate);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            this.imgChatAvatar.setVisibility(senderAvatarViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // The avatar image follows only comment changes, while its visibility above also
            // follows room changes. textFrom and textTo take opposite visibilities from the same
            // flag, so exactly one bubble is visible.
            BindingAdapters.setAvatar(this.imgChatAvatar, commentSenderAvatar);
            this.textFrom.getRoot().setVisibility(commentIsMyCommentViewGONEViewVISIBLE);
            this.textFrom.setComment(comment);
            this.textTo.getRoot().setVisibility(commentIsMyCommentViewVISIBLEViewGONE);
            this.textTo.setComment(comment);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.textFrom.setChattime(chattime);
            this.textTo.setChattime(chattime);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.textFrom.setForwarded(forwarded);
            this.textTo.setForwarded(forwarded);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.textFrom.setIsLink(isLink);
            this.textTo.setIsLink(isLink);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.textFrom.setRoom(room);
            this.textTo.setRoom(room);
        }
        // The nested bindings run last so the values just pushed into them are applied in this
        // same pass.
        executeBindingsOn(textTo);
        executeBindingsOn(textFrom);
    }
    // bit set of the variables and derived values that need rebinding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
