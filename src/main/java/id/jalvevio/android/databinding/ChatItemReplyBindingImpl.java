/*
 * Binds one chat reply row: a selection checkbox, a date label, a sender avatar and two copies of
 * an included reply-bubble binding, one shown for the user's own comment and one for everyone
 * else's. Each setter stores its value, sets its own bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock, recomputes only the values
 * whose inputs changed, writes them to the views and passes most variables on to both bubbles. Bit
 * 0x400000, set by invalidateAll, is part of every block mask, so a full invalidate reruns every
 * block. Changes reported by the included bubbles come in through onFieldChange.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import id.jalvevio.android.R;

public class ChatItemReplyBindingImpl extends ChatItemReplyBinding {

    /**
     * Seven binding slots in all; slot 0, the root, includes layout_bubble_reply twice, and the
     * two copies land in slots 4 and 5.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bubble_reply", "layout_bubble_reply"},
            new int[] {4, 5},
            new int[] {R.layout.layout_bubble_reply,
                R.layout.layout_bubble_reply});
        // The date view has an id but no binding expression, so it is looked up by id and stored
        // in slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dateOfMessage, 6);
    }
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 7-entry array whose indexes match the casts
     * in the private constructor, for example slot 2 for the checkbox and slot 6 for the date
     * text.
     */
    public ChatItemReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChatItemReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields, namely the two included bindings that
        // onFieldChange receives as ids 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (id.jalvevio.android.databinding.LayoutBubbleReplyBinding) bindings[4]
            , (id.jalvevio.android.databinding.LayoutBubbleReplyBinding) bindings[5]
            );
        // The views have been found and stored in the superclass fields, so their binding tags are
        // no longer needed and are cleared.
        this.checkbox.setTag(null);
        this.dateView.setTag(null);
        this.imgChatAvatar.setTag(null);
        this.layoutReply.setTag(null);
        // The root is tagged with this binding, then a full invalidate schedules the first bind so
        // the views never show unbound state.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed because 0x400000 is in every mask in
                // executeBindings, so any bits dropped here would be covered anyway.
                mDirtyFlags = 0x400000L;
        }
        // The included bubbles are invalidated too, because their own flags decide whether
        // executeBindingsOn does anything for them.
        layoutReplyFrom.invalidateAll();
        layoutReplyTo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutReplyFrom.hasPendingBindings()) {
            return true;
        }
        if (layoutReplyTo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (114 == variableId) {
            setRepliedImage((java.lang.Boolean) variable);
        }
        else if (115 == variableId) {
            setRepliedSticker((java.lang.Boolean) variable);
        }
        else if (145 == variableId) {
            setTimer((java.lang.String) variable);
        }
        else if (110 == variableId) {
            setProgress((java.lang.Integer) variable);
        }
        else if (13 == variableId) {
            setChattime((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setBuffering((java.lang.Boolean) variable);
        }
        else if (67 == variableId) {
            setIsPlaying((java.lang.Boolean) variable);
        }
        else if (76 == variableId) {
            setListener((id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter.Listener) variable);
        }
        else if (15 == variableId) {
            setComment((com.peldavik.sdk.chat.core.data.model.PeldavikComment) variable);
        }
        else if (68 == variableId) {
            setIsReplyMessageDeleted((java.lang.Boolean) variable);
        }
        else if (119 == variableId) {
            setRoom((com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom) variable);
        }
        else if (116 == variableId) {
            setRepliedVideo((java.lang.Boolean) variable);
        }
        else if (130 == variableId) {
            setShowDate((java.lang.Boolean) variable);
        }
        else if (40 == variableId) {
            setForwarded((java.lang.Boolean) variable);
        }
        else if (143 == variableId) {
            setThumbnail((java.lang.String) variable);
        }
        else if (61 == variableId) {
            setIsInProgress((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setCaption((java.lang.String) variable);
        }
        else if (29 == variableId) {
            setDownloaded((java.lang.Boolean) variable);
        }
        else if (125 == variableId) {
            setSeekProgress((java.lang.Integer) variable);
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
    public void setRepliedImage(@Nullable java.lang.Boolean RepliedImage) {
        this.mRepliedImage = RepliedImage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setRepliedSticker(@Nullable java.lang.Boolean RepliedSticker) {
        this.mRepliedSticker = RepliedSticker;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    public void setTimer(@Nullable java.lang.String Timer) {
        this.mTimer = Timer;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    @Override
    public void setProgress(@Nullable java.lang.Integer Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setChattime(@Nullable java.lang.String Chattime) {
        this.mChattime = Chattime;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setBuffering(@Nullable java.lang.Boolean Buffering) {
        this.mBuffering = Buffering;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setIsPlaying(@Nullable java.lang.Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter.Listener Listener) {
        // The listener is only passed on to both bubbles; this binding registers no click handler
        // of its own.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setComment(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikComment Comment) {
        // Bit 0x400 feeds the avatar URL, which bubble is visible and the isFrom flag, and it also
        // joins the room bit in the avatar visibility rule.
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setIsReplyMessageDeleted(@Nullable java.lang.Boolean IsReplyMessageDeleted) {
        this.mIsReplyMessageDeleted = IsReplyMessageDeleted;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setRoom(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom Room) {
        // Bit 0x1000 for the room matters both for avatar visibility and for the room passed to
        // the reply-from bubble.
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setRepliedVideo(@Nullable java.lang.Boolean RepliedVideo) {
        this.mRepliedVideo = RepliedVideo;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setShowDate(@Nullable java.lang.Boolean ShowDate) {
        // Bit 0x4000 controls the local date view and is also passed on to both bubbles.
        this.mShowDate = ShowDate;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public void setForwarded(@Nullable java.lang.Boolean Forwarded) {
        this.mForwarded = Forwarded;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setThumbnail(@Nullable java.lang.String Thumbnail) {
        this.mThumbnail = Thumbnail;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setIsInProgress(@Nullable java.lang.Boolean IsInProgress) {
        this.mIsInProgress = IsInProgress;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setCaption(@Nullable java.lang.String Caption) {
        this.mCaption = Caption;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setDownloaded(@Nullable java.lang.Boolean Downloaded) {
        this.mDownloaded = Downloaded;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setSeekProgress(@Nullable java.lang.Integer SeekProgress) {
        this.mSeekProgress = SeekProgress;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        // Bit 0x200000 drives both the checked state and the visibility of the checkbox.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutReplyFrom.setLifecycleOwner(lifecycleOwner);
        layoutReplyTo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutReplyTo((id.jalvevio.android.databinding.LayoutBubbleReplyBinding) object, fieldId);
            case 1 :
                return onChangeLayoutReplyFrom((id.jalvevio.android.databinding.LayoutBubbleReplyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutReplyTo(id.jalvevio.android.databinding.LayoutBubbleReplyBinding LayoutReplyTo, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            // Bit 0x1 marks layoutReplyTo as changed.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutReplyFrom(id.jalvevio.android.databinding.LayoutBubbleReplyBinding LayoutReplyFrom, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            // Bit 0x2 marks layoutReplyFrom as changed.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean repliedImage = mRepliedImage;
        java.lang.Boolean repliedSticker = mRepliedSticker;
        java.lang.String timer = mTimer;
        java.lang.Integer progress = mProgress;
        java.lang.String chattime = mChattime;
        java.lang.Boolean buffering = mBuffering;
        java.lang.Boolean isPlaying = mIsPlaying;
        id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter.Listener listener = mListener;
        com.peldavik.sdk.chat.core.data.model.PeldavikComment comment = mComment;
        java.lang.Boolean isReplyMessageDeleted = mIsReplyMessageDeleted;
        com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom room = mRoom;
        java.lang.Boolean repliedVideo = mRepliedVideo;
        java.lang.Boolean showDate = mShowDate;
        java.lang.Boolean forwarded = mForwarded;
        java.lang.String thumbnail = mThumbnail;
        java.lang.Boolean isInProgress = mIsInProgress;
        java.lang.String caption = mCaption;
        java.lang.Boolean downloaded = mDownloaded;
        java.lang.Integer seekProgress = mSeekProgress;
        java.lang.Boolean selected = mSelected;
        java.lang.String commentSenderAvatar = null;
        boolean commentIsMyComment = false;
        boolean commentIsNotMine = false;
        int layoutReplyToRootVisibility = 0;
        int layoutReplyFromRootVisibility = 0;
        boolean roomIsGroup = false;
        boolean safeUnboxShowDate = false;
        int dateViewVisibility = 0;
        boolean safeUnboxSelected = false;
        int checkboxVisibility = 0;
        boolean roomIsGroupAndCommentIsNotMine = false;
        boolean roomIsNotChannel = false;
        int imgChatAvatarVisibility = 0;

        // Mask 0x400400 is the comment bit plus the full-invalidate bit. With a null comment the
        // avatar URL stays null and commentIsMyComment stays false, which shows the reply-from
        // bubble and hides the reply-to bubble.
        if ((dirtyFlags & 0x400400L) != 0) {


                if (comment != null) {
                    // read comment.senderAvatar
                    commentSenderAvatar = comment.getSenderAvatar();
                    // read comment.myComment
                    commentIsMyComment = comment.isMyComment();
                }
            // Bits 0x800000 and above only record which branch was taken. They live in the local
            // copy and never reach mDirtyFlags.
            if((dirtyFlags & 0x400400L) != 0) {
                if(commentIsMyComment) {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x80000000L;
                }
            }


                // read !comment.myComment
                commentIsNotMine = !commentIsMyComment;
                // read comment.myComment ? View.VISIBLE : View.GONE
                layoutReplyToRootVisibility = ((commentIsMyComment) ? (View.VISIBLE) : (View.GONE));
                // read comment.myComment ? View.GONE : View.VISIBLE
                layoutReplyFromRootVisibility = ((commentIsMyComment) ? (View.GONE) : (View.VISIBLE));
        }
        // Mask 0x401400 adds the room bit, because avatar visibility depends on both the room and
        // the comment. A null room counts as not a group.
        if ((dirtyFlags & 0x401400L) != 0) {


                if (room != null) {
                    // read room.isGroup()
                    roomIsGroup = room.isGroup();
                }
            if((dirtyFlags & 0x401400L) != 0) {
                if(roomIsGroup) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        // safeUnbox turns null into false, so a null showDate hides the date view.
        if ((dirtyFlags & 0x404000L) != 0) {

            // read ViewDataBinding.safeUnbox(showDate)
            safeUnboxShowDate = ViewDataBinding.safeUnbox(showDate);
            if((dirtyFlags & 0x404000L) != 0) {
                if(safeUnboxShowDate) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            // read showDate ? View.VISIBLE : View.GONE
            dateViewVisibility = ((safeUnboxShowDate) ? (View.VISIBLE) : (View.GONE));
        }
        // A null selection unboxes to false, which leaves the checkbox unchecked and hidden.
        if ((dirtyFlags & 0x600000L) != 0) {

            // read ViewDataBinding.safeUnbox(selected)
            safeUnboxSelected = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x600000L) != 0) {
                if(safeUnboxSelected) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            // read selected ? View.VISIBLE : View.GONE
            checkboxVisibility = ((safeUnboxSelected) ? (View.VISIBLE) : (View.GONE));
        }
        // This runs only when the group branch was recorded this pass. It reads comment ownership
        // again so that commentIsNotMine is ready for the avatar rule even if the comment block
        // did not run.
        if((dirtyFlags & 0x1000000L) != 0) {



                if (comment != null) {
                    // read comment.myComment
                    commentIsMyComment = comment.isMyComment();
                }
            if((dirtyFlags & 0x400400L) != 0) {
                if(commentIsMyComment) {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x80000000L;
                }
            }


                // read !comment.myComment
                commentIsNotMine = !commentIsMyComment;
        }
        // The condition is true only for a group room where the comment is not the user's own.
        if ((dirtyFlags & 0x401400L) != 0) {

                // read room.isGroup() ? !comment.myComment : false
                roomIsGroupAndCommentIsNotMine = ((roomIsGroup) ? (commentIsNotMine) : (false));
            if((dirtyFlags & 0x401400L) != 0) {
                if(roomIsGroupAndCommentIsNotMine) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
        }
        // Bit 0x10000000 is set only when the group and not-mine condition holds, so the room is
        // asked whether it is a channel only in that case; a null room counts as not a channel.
        if((dirtyFlags & 0x10000000L) != 0) {

                // read !room.isChannel()
                roomIsNotChannel = !((room != null) ? (room.isChannel()) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0x401400L) != 0) {

                // roomIsNotChannel is forced false when the group and not-mine test fails, so the
                // avatar needs all three conditions. For example, another sender in a group that
                // is not a channel gives VISIBLE, the same sender in a channel gives GONE, and an
                // own comment always gives GONE.
                if (!roomIsGroupAndCommentIsNotMine) {
                    roomIsNotChannel = false;
                }
            if((dirtyFlags & 0x401400L) != 0) {
                if(roomIsNotChannel) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
                // avatar only for others' messages in group rooms that are not channels
                imgChatAvatarVisibility = ((roomIsNotChannel) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x600000L) != 0) {
            // api target 1

                CompoundButtonBindingAdapter.setChecked(this.checkbox, safeUnboxSelected);
                // The checkbox's checked state and its visibility both follow the same unboxed
                // selection value.
                this.checkbox.setVisibility(checkboxVisibility);
        }
        if ((dirtyFlags & 0x404000L) != 0) {
            // api target 1

                this.dateView.setVisibility(dateViewVisibility);
                // The bubbles receive the raw, possibly null showDate, while the local date view
                // uses the unboxed value.
                this.layoutReplyFrom.setShowDate(showDate);
                this.layoutReplyTo.setShowDate(showDate);
        }
        if ((dirtyFlags & 0x401400L) != 0) {
            // api target 1

                this.imgChatAvatar.setVisibility(imgChatAvatarVisibility);
        }
        if ((dirtyFlags & 0x400400L) != 0) {
            // api target 1

                id.jalvevio.android.utils.BindingAdapters.setAvatar(this.imgChatAvatar, commentSenderAvatar);
                // Both bubbles get the comment, but only the one that matches ownership is
                // visible. Only the reply-from bubble also receives the isFrom flag.
                this.layoutReplyFrom.getRoot().setVisibility(layoutReplyFromRootVisibility);
                this.layoutReplyFrom.setComment(comment);
                this.layoutReplyFrom.setIsFrom(commentIsNotMine);
                this.layoutReplyTo.getRoot().setVisibility(layoutReplyToRootVisibility);
                this.layoutReplyTo.setComment(comment);
        }
        // Each block from here on pairs one setter bit with 0x400000 and passes the value on
        // unchanged. For example, 0x440000 is the caption bit 0x40000 plus the full-invalidate
        // bit.
        if ((dirtyFlags & 0x440000L) != 0) {
            // api target 1

                this.layoutReplyFrom.setCaption(caption);
                this.layoutReplyTo.setCaption(caption);
        }
        if ((dirtyFlags & 0x400040L) != 0) {
            // api target 1

                this.layoutReplyFrom.setChattime(chattime);
                this.layoutReplyTo.setChattime(chattime);
        }
        if ((dirtyFlags & 0x408000L) != 0) {
            // api target 1

                this.layoutReplyFrom.setForwarded(forwarded);
                this.layoutReplyTo.setForwarded(forwarded);
        }
        // Mask 0x401000 is the room bit plus the full-invalidate bit, and the room is passed only
        // to the reply-from bubble.
        if ((dirtyFlags & 0x401000L) != 0) {
            // api target 1

                this.layoutReplyFrom.setRoom(room);
        }
        if ((dirtyFlags & 0x400080L) != 0) {
            // api target 1

                this.layoutReplyFrom.setBuffering(buffering);
                this.layoutReplyTo.setBuffering(buffering);
        }
        if ((dirtyFlags & 0x400100L) != 0) {
            // api target 1

                this.layoutReplyFrom.setIsPlaying(isPlaying);
                this.layoutReplyTo.setIsPlaying(isPlaying);
        }
        // 0x500000 is the seek-progress bit 0x100000 plus the full-invalidate bit.
        if ((dirtyFlags & 0x500000L) != 0) {
            // api target 1

                this.layoutReplyFrom.setSeekProgress(seekProgress);
                this.layoutReplyTo.setSeekProgress(seekProgress);
        }
        if ((dirtyFlags & 0x400010L) != 0) {
            // api target 1

                this.layoutReplyFrom.setTimer(timer);
                this.layoutReplyTo.setTimer(timer);
        }
        if ((dirtyFlags & 0x480000L) != 0) {
            // api target 1

                this.layoutReplyFrom.setDownloaded(downloaded);
                this.layoutReplyTo.setDownloaded(downloaded);
        }
        // 0x400800 is the reply-deleted bit; the same deleted state goes to both bubbles whichever
        // one is visible.
        if ((dirtyFlags & 0x400800L) != 0) {
            // api target 1

                this.layoutReplyFrom.setReplyDeleted(isReplyMessageDeleted);
                this.layoutReplyTo.setReplyDeleted(isReplyMessageDeleted);
        }
        if ((dirtyFlags & 0x400200L) != 0) {
            // api target 1

                this.layoutReplyFrom.setListener(listener);
                this.layoutReplyTo.setListener(listener);
        }
        if ((dirtyFlags & 0x400004L) != 0) {
            // api target 1

                this.layoutReplyFrom.setRepliedImage(repliedImage);
                this.layoutReplyTo.setRepliedImage(repliedImage);
        }
        if ((dirtyFlags & 0x400008L) != 0) {
            // api target 1

                this.layoutReplyFrom.setRepliedSticker(repliedSticker);
                this.layoutReplyTo.setRepliedSticker(repliedSticker);
        }
        if ((dirtyFlags & 0x402000L) != 0) {
            // api target 1

                this.layoutReplyFrom.setRepliedVideo(repliedVideo);
                this.layoutReplyTo.setRepliedVideo(repliedVideo);
        }
        if ((dirtyFlags & 0x410000L) != 0) {
            // api target 1

                this.layoutReplyFrom.setThumbnail(thumbnail);
                this.layoutReplyTo.setThumbnail(thumbnail);
        }
        if ((dirtyFlags & 0x400020L) != 0) {
            // api target 1

                this.layoutReplyFrom.setProgress(progress);
                this.layoutReplyTo.setProgress(progress);
        }
        if ((dirtyFlags & 0x420000L) != 0) {
            // api target 1

                this.layoutReplyFrom.setIsInProgress(isInProgress);
                this.layoutReplyTo.setIsInProgress(isInProgress);
        }
        // Running the bubbles' pending bindings now means the values passed to them above reach
        // their views in the same pass, not on a later frame.
        executeBindingsOn(layoutReplyFrom);
        executeBindingsOn(layoutReplyTo);
    }
}
