/*
 * Binds one sticker chat row: a selection checkbox, a date header, a sender avatar and two
 * included sticker bubble layouts, and shows one bubble or the other depending on whether the
 * comment is the user's own. Each setter stores its value, sets one dirty bit, notifies its
 * property ID and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. Both bubbles receive the same comment, time, forwarded,
 * link, date and room values, and each pass ends by running the bubbles' own pending bindings.
 * Every read or write of mDirtyFlags happens under the instance lock.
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

public class ChatItemStickerBindingImpl extends ChatItemStickerBinding {

    /**
     * The root view, at slot 0, holds two includes of the sticker bubble layout, which are placed
     * at slots 4 and 5 of the 7-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[] {"layout_bubble_sticker", "layout_bubble_sticker"},
                new int[] {4, 5},
                new int[] {R.layout.layout_bubble_sticker, R.layout.layout_bubble_sticker});
        // The date header is located by its view ID rather than by a binding tag, and it goes into
        // slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dateOfMessage, 6);
    }

    public ChatItemStickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 7-element array by slot, and the
        // private constructor casts each slot into its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChatItemStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, which are the two included bindings;
        // onFieldChange receives them as local IDs 0 and 1.
        super(bindingComponent, root, 2
            , (CheckBox) bindings[2]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[1]
            , (CircleImageView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (LayoutBubbleStickerBinding) bindings[5]
            , (LayoutBubbleStickerBinding) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.checkbox.setTag(null);
        this.dateView.setTag(null);
        this.imgChatAvatar.setTag(null);
        this.layoutSticker.setTag(null);

        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so that the first pass binds every view; this replaces the
        // all-ones value that mDirtyFlags is initialised with.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask tested in executeBindings, so this one bit rebinds
                // every view. The included bindings keep their own flags, so they are invalidated
                // separately.
                mDirtyFlags = 0x200L;
        }
        stickerTo.invalidateAll();
        stickerFrom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this row has dirty bits or if either included bubble still has
        // pending bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stickerTo.hasPendingBindings()) {
            return true;
        }
        if (stickerFrom.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable ID to the matching setter. An unknown ID returns false and
        // changes nothing. A value of the wrong type for a known ID throws ClassCastException at
        // the cast.
        boolean variableSet = true;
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
        // Each setter follows this pattern: store the value, set its own bit, notify its ID and
        // schedule a rebind. The bits are 0x4 for link, 0x8 for time, 0x10 for comment, 0x20 for
        // room, 0x40 for show date, 0x80 for forwarded and 0x100 for selected. Setting the same
        // value again still triggers a pass.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both included bindings so that they observe with the same
        // lifecycle as this row.
        super.setLifecycleOwner(lifecycleOwner);
        stickerTo.setLifecycleOwner(lifecycleOwner);
        stickerFrom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local IDs 0 and 1 go to the stickerTo and stickerFrom handlers; any other ID returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStickerTo((LayoutBubbleStickerBinding) object, fieldId);
            case 1 :
                return onChangeStickerFrom((LayoutBubbleStickerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStickerTo(LayoutBubbleStickerBinding StickerTo, int fieldId) {
        // Only field ID 0 marks a bit here (0x1, or 0x2 for stickerFrom). No mask in
        // executeBindings tests 0x1 or 0x2, so these bits only make hasPendingBindings true and
        // schedule a pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStickerFrom(LayoutBubbleStickerBinding StickerFrom, int fieldId) {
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
        // Takes and clears the bits under the lock. A setter called while the views are being
        // updated then sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once; the flag masks below decide which of them are
        // actually applied.
        java.lang.Boolean isLink = mIsLink;
        java.lang.String chattime = mChattime;
        PeldavikComment comment = mComment;
        PeldavikChatRoom room = mRoom;
        java.lang.Boolean showDate = mShowDate;
        java.lang.Boolean forwarded = mForwarded;
        java.lang.Boolean selected = mSelected;
        java.lang.String commentSenderAvatar = null;
        boolean commentIsMyComment = false;
        int layoutStickerFormComsTrueVisibility = 0;
        int layoutStickerToComsTrueVisibility = 0;
        boolean showDateViewGONE = false;
        boolean selectedViewGONE = false;
        int showDateViewVISIBLEViewVISIBLE = 0;
        int selectedViewVISIBLEViewVISIBLE = 0;
        boolean roomIsGroup = false;
        boolean commentIsNotMine = false;
        boolean groupCommentIsNotMine = false;
        boolean roomIsNotChannel = false;
        boolean showAvatar = false;
        int imgChatAvatarVisibility = 0;

        // Runs when the comment (0x10) is dirty or on a full invalidation (0x200). A null comment
        // counts as not the user's own, so the received bubble shows and the avatar URL stays
        // null.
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
                        layoutStickerToComsTrueVisibility = ((commentIsMyComment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read comment.isMyComment() ? View.GONE : View.VISIBLE
                        layoutStickerFormComsTrueVisibility = ((commentIsMyComment) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Reads room.isGroup, which is false when room is null, whenever the room or the comment
        // changed, because the avatar rule depends on both. For a group room, bit 0x800 is added
        // to enable the block at 321.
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
        // safeUnbox turns a null Boolean into false, so a null ShowDate hides the date header. The
        // same rule applies to Selected below.
        if ((dirtyFlags & 0x240L) != 0) {

                // read ShowDate ? View.VISIBLE : View.GONE
                showDateViewVISIBLEViewVISIBLE = ((ViewDataBinding.safeUnbox(showDate)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !ShowDate
                showDateViewGONE = !(ViewDataBinding.safeUnbox(showDate));

                if((dirtyFlags & 0x240L) != 0) {
                    if(showDateViewGONE) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
        }
        if ((dirtyFlags & 0x300L) != 0) {

                // read Selected ? View.VISIBLE : View.GONE
                selectedViewVISIBLEViewVISIBLE = ((ViewDataBinding.safeUnbox(selected)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !Selected
                selectedViewGONE = !(ViewDataBinding.safeUnbox(selected));

                if((dirtyFlags & 0x300L) != 0) {
                    if(selectedViewGONE) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
        }
        // This block runs only for group rooms. isMyComment is read again here because a room-only
        // change (0x20) skips the block at 248, which would leave commentIsMyComment false.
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

                        // read !comment.isMyComment()
                        commentIsNotMine = !commentIsMyComment;
        }
        // Outside a group room this is false. Inside a group room it is true only for another
        // user's comment, and in that case bit 0x8000 is set.
        if ((dirtyFlags & 0x230L) != 0) {

                // read room.isGroup() ? !comment.isMyComment() : false
                groupCommentIsNotMine = roomIsGroup ? commentIsNotMine : false;

                if((dirtyFlags & 0x230L) != 0) {
                    if(groupCommentIsNotMine) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
        }
        // isChannel is queried only when the group-and-not-mine test passed; in every other case
        // roomIsNotChannel stays false.
        if ((dirtyFlags & 0x8000L) != 0) {

                // read !room.isChannel()
                roomIsNotChannel = !(room != null ? room.isChannel() : false);
        }
        if ((dirtyFlags & 0x230L) != 0) {

                // the avatar shows only for others' messages in a group that is not a channel
                showAvatar = groupCommentIsNotMine ? roomIsNotChannel : false;

                if((dirtyFlags & 0x230L) != 0) {
                    if(showAvatar) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                // Example: another user's comment in a group room that is not a channel gives
                // groupCommentIsNotMine true and roomIsNotChannel true, so the avatar is VISIBLE.
                // The user's own comment in the same room gives GONE.
                imgChatAvatarVisibility = showAvatar ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            this.dateView.setVisibility(showDateViewVISIBLEViewVISIBLE);
            this.stickerFrom.setShowDate(showDate);
            this.stickerTo.setShowDate(showDate);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The checkbox is checked and shown exactly when Selected unboxes to true.
            CompoundButtonBindingAdapter.setChecked(this.checkbox, !selectedViewGONE);
            this.checkbox.setVisibility(selectedViewVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x230L) != 0) {

            this.imgChatAvatar.setVisibility(imgChatAvatarVisibility);
        }
        // Exactly one of the two bubbles is VISIBLE, stickerTo for the user's own comment and
        // stickerFrom otherwise. Both still receive the comment, and the avatar URL is rebound on
        // the same bit.
        if ((dirtyFlags & 0x210L) != 0) {

            BindingAdapters.setAvatar(this.imgChatAvatar, commentSenderAvatar);
            this.stickerFrom.getRoot().setVisibility(layoutStickerFormComsTrueVisibility);
            this.stickerFrom.setComment(comment);
            this.stickerTo.getRoot().setVisibility(layoutStickerToComsTrueVisibility);
            this.stickerTo.setComment(comment);
        }
        // The remaining values reach both bubbles unchanged, each gated by its own bit together
        // with the full-invalidation bit 0x200.
        if ((dirtyFlags & 0x208L) != 0) {

            this.stickerFrom.setChattime(chattime);
            this.stickerTo.setChattime(chattime);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            this.stickerFrom.setForwarded(forwarded);
            this.stickerTo.setForwarded(forwarded);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            this.stickerFrom.setIsLink(isLink);
            this.stickerTo.setIsLink(isLink);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            this.stickerFrom.setRoom(room);
            this.stickerTo.setRoom(room);
        }
        // Runs the bubbles' pending bindings within this same pass, so they show the values that
        // were just handed to them.
        executeBindingsOn(stickerTo);
        executeBindingsOn(stickerFrom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
