/*
 * Binds one chat media row: it tracks which inputs changed, then shows exactly one of four
 * included media bubbles and passes the row's values down to all of them. The included layouts and
 * the id'd views are found once, through mapBindings in the constructor. Setters and child-change
 * callbacks record changes as bits in mDirtyFlags under the object lock. executeBindings takes a
 * snapshot of those bits, sets the selection box, the date row and the avatar, chooses a bubble
 * from whether the message is the user's own and whether it is uploading, and then runs each
 * bubble's own pending bindings.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds chat_item_media: the selection box, the day, the sender's avatar, and which of the four bubbles
 * shows, with the row's values passed into them.
 */
public class ChatItemMediaBindingImpl extends ChatItemMediaBinding {

    /**
     * Declares four included bubbles under the root, which is index 0, placed in binding slots 5
     * to 8: two plain media bubbles and two upload bubbles.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity 9 is the total slot count: root 0, id'd views 1 to 4, and included bubbles
        // 5 to 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bubble_media", "layout_bubble_media", "layout_bubble_media_upload", "layout_bubble_media_upload"},
            new int[] {5, 6, 7, 8},
            new int[] {id.jalvevio.android.R.layout.layout_bubble_media,
                id.jalvevio.android.R.layout.layout_bubble_media,
                id.jalvevio.android.R.layout.layout_bubble_media_upload,
                id.jalvevio.android.R.layout.layout_bubble_media_upload});
        // Maps view ids to binding slots 1 to 4, so mapBindings puts those views at exactly the
        // indexes the private constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.jalvevio.android.R.id.checkbox, 1);
        sViewsWithIds.put(id.jalvevio.android.R.id.dateOfMessage, 2);
        sViewsWithIds.put(id.jalvevio.android.R.id.dateView, 3);
        sViewsWithIds.put(id.jalvevio.android.R.id.imgChatAvatar, 4);
    }
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ChatItemMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 9-element array whose layout is
        // fixed by sIncludes and sViewsWithIds. A slot that isn't found stays null, and the casts
        // in the private constructor then pass that null on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChatItemMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 covers the four included bubbles, whose change callbacks come
        // back through onFieldChange as ids 0 to 3. The cast order must match the slot numbers in
        // the static block.
        super(bindingComponent, root, 4
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (id.jalvevio.android.databinding.LayoutBubbleMediaBinding) bindings[5]
            , (id.jalvevio.android.databinding.LayoutBubbleMediaBinding) bindings[6]
            , (id.jalvevio.android.databinding.LayoutBubbleMediaUploadBinding) bindings[7]
            , (id.jalvevio.android.databinding.LayoutBubbleMediaUploadBinding) bindings[8]
            );
        // Clears the tag that mapBindings used to find the root. setRootTag then records this
        // binding on the root view so a later bind on the same view can find it.
        this.layoutMedia.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Replaces all pending bits with flag 14 alone. Because 0x4000 lies inside the 0x7ff0 mask in
     * executeBindings, the next pass redoes every view and bubble. The bubbles are invalidated
     * too, so they redraw even if none of this row's values change.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        mediaFrom.invalidateAll();
        mediaTo.invalidateAll();
        mediaUpload.invalidateAll();
        mediaUploadFrom.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit of this row is set or if any bubble has unapplied changes.
     * Only this row's own flags are read under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mediaFrom.hasPendingBindings()) {
            return true;
        }
        if (mediaTo.hasPendingBindings()) {
            return true;
        }
        if (mediaUpload.hasPendingBindings()) {
            return true;
        }
        if (mediaUploadFrom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the variable id from BR. It returns false for an id this layout does not
     * declare. A value of the wrong type for a known id throws a ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (id.jalvevio.android.BR.chattime == variableId) {
            setChattime((java.lang.String) variable);
        }
        else if (id.jalvevio.android.BR.comment == variableId) {
            setComment((com.peldavik.sdk.chat.core.data.model.PeldavikComment) variable);
        }
        else if (id.jalvevio.android.BR.date == variableId) {
            setDate((java.lang.String) variable);
        }
        else if (id.jalvevio.android.BR.forwarded == variableId) {
            setForwarded((java.lang.Boolean) variable);
        }
        else if (id.jalvevio.android.BR.isUploading == variableId) {
            setIsUploading((java.lang.Boolean) variable);
        }
        else if (id.jalvevio.android.BR.listener == variableId) {
            setListener((id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter.Listener) variable);
        }
        else if (id.jalvevio.android.BR.progress == variableId) {
            setProgress((java.lang.Integer) variable);
        }
        else if (id.jalvevio.android.BR.room == variableId) {
            setRoom((com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom) variable);
        }
        else if (id.jalvevio.android.BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (id.jalvevio.android.BR.showDate == variableId) {
            setShowDate((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, OR in its own bit (here 0x10), notify
     * observers, then schedule a rebind. The store happens outside the lock, and only the bit is
     * set inside it.
     */
    public void setChattime(@Nullable java.lang.String Chattime) {
        this.mChattime = Chattime;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.chattime);
        super.requestRebind();
    }
    public void setComment(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikComment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.comment);
        super.requestRebind();
    }
    public void setDate(@Nullable java.lang.String Date) {
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.date);
        super.requestRebind();
    }
    public void setForwarded(@Nullable java.lang.Boolean Forwarded) {
        this.mForwarded = Forwarded;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.forwarded);
        super.requestRebind();
    }
    public void setIsUploading(@Nullable java.lang.Boolean IsUploading) {
        this.mIsUploading = IsUploading;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.isUploading);
        super.requestRebind();
    }
    public void setListener(@Nullable id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.listener);
        super.requestRebind();
    }
    /**
     * Progress (bit 0x400) is only forwarded to the two upload bubbles. A change still trips the
     * 0x7ff0 mask, so the whole row is rebound.
     */
    public void setProgress(@Nullable java.lang.Integer Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.progress);
        super.requestRebind();
    }
    public void setRoom(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom Room) {
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.room);
        super.requestRebind();
    }
    /**
     * Selected (bit 0x1000) drives both the checked state and the visibility of the selection
     * checkbox.
     */
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.selected);
        super.requestRebind();
    }
    public void setShowDate(@Nullable java.lang.Boolean ShowDate) {
        this.mShowDate = ShowDate;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.showDate);
        super.requestRebind();
    }

    /**
     * Passes the owner on to all four bubbles so that any lifecycle-aware observers inside them
     * follow the same owner as the row.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mediaFrom.setLifecycleOwner(lifecycleOwner);
        mediaTo.setLifecycleOwner(lifecycleOwner);
        mediaUpload.setLifecycleOwner(lifecycleOwner);
        mediaUploadFrom.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids 0 to 3 map, in order, to mediaFrom, mediaTo, mediaUpload and
     * mediaUploadFrom, as in the flag table. Any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMediaFrom((id.jalvevio.android.databinding.LayoutBubbleMediaBinding) object, fieldId);
            case 1 :
                return onChangeMediaTo((id.jalvevio.android.databinding.LayoutBubbleMediaBinding) object, fieldId);
            case 2 :
                return onChangeMediaUpload((id.jalvevio.android.databinding.LayoutBubbleMediaUploadBinding) object, fieldId);
            case 3 :
                return onChangeMediaUploadFrom((id.jalvevio.android.databinding.LayoutBubbleMediaUploadBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-binding change (BR._all) marks bit 0x1. A change to a single named property of
     * the bubble returns false and sets nothing here.
     */
    private boolean onChangeMediaFrom(id.jalvevio.android.databinding.LayoutBubbleMediaBinding MediaFrom, int fieldId) {
        if (fieldId == id.jalvevio.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for mediaTo, setting bit 0x2.
     */
    private boolean onChangeMediaTo(id.jalvevio.android.databinding.LayoutBubbleMediaBinding MediaTo, int fieldId) {
        if (fieldId == id.jalvevio.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for mediaUpload, setting bit 0x4.
     */
    private boolean onChangeMediaUpload(id.jalvevio.android.databinding.LayoutBubbleMediaUploadBinding MediaUpload, int fieldId) {
        if (fieldId == id.jalvevio.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for mediaUploadFrom, setting bit 0x8.
     */
    private boolean onChangeMediaUploadFrom(id.jalvevio.android.databinding.LayoutBubbleMediaUploadBinding MediaUploadFrom, int fieldId) {
        if (fieldId == id.jalvevio.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets a bit for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every variable feeds the row's own views or its four bubbles, so any of them (or the
        // full-rebind bit) sets them all. Flags 0 to 3 are the included bubbles, which rebind
        // themselves below.
        if ((dirtyFlags & 0x7ff0L) != 0) {
            com.peldavik.sdk.chat.core.data.model.PeldavikComment comment = mComment;
            com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom room = mRoom;
            // A null comment counts as not the user's own, so the row falls back to the "from"
            // side.
            boolean mine = comment != null && comment.isMyComment();
            // safeUnbox turns a null Boolean into false, so an unset isUploading or selected hides
            // the upload bubbles or the checkbox.
            boolean uploading = androidx.databinding.ViewDataBinding.safeUnbox(mIsUploading);
            boolean selected = androidx.databinding.ViewDataBinding.safeUnbox(mSelected);
            // the sender avatar is only shown for other members' messages in a group that is not a channel
            boolean senderAvatar = !mine && room != null && room.isGroup() && !room.isChannel();
            // Example: selected = true checks the box and shows it. selected = null unboxes to
            // false, which unchecks it and removes it from the layout.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, selected);
            this.checkbox.setVisibility(selected ? View.VISIBLE : View.GONE);
            this.dateView.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(mShowDate) ? View.VISIBLE : View.GONE);
            // Example: another member's comment in a group room that isn't a channel shows the
            // avatar. The same comment in a channel, or any own comment, hides it.
            this.imgChatAvatar.setVisibility(senderAvatar ? View.VISIBLE : View.GONE);
            id.jalvevio.android.utils.BindingAdapters.setAvatar(this.imgChatAvatar, comment != null ? comment.getSenderAvatar() : null);
            // Own messages use the "to" bubbles, others' the "from" ones; an upload in progress
            // shows the upload bubble of that side.
            this.mediaTo.getRoot().setVisibility(mine && !uploading ? View.VISIBLE : View.GONE);
            // The four conditions split mine × uploading into disjoint cases, so exactly one
            // bubble is visible for any input. For example, mine = true and uploading = true
            // leaves only mediaUpload on screen.
            this.mediaUpload.getRoot().setVisibility(mine && uploading ? View.VISIBLE : View.GONE);
            this.mediaFrom.getRoot().setVisibility(!mine && !uploading ? View.VISIBLE : View.GONE);
            this.mediaUploadFrom.getRoot().setVisibility(!mine && uploading ? View.VISIBLE : View.GONE);
            // All four bubbles receive the values whatever their visibility, so a later change in
            // ownership or upload state only has to switch visibility. The upload bubbles also
            // receive isUploading and progress.
            this.mediaTo.setComment(mComment);
            this.mediaTo.setRoom(mRoom);
            this.mediaTo.setForwarded(mForwarded);
            this.mediaTo.setChattime(mChattime);
            this.mediaTo.setShowDate(mShowDate);
            this.mediaTo.setListener(mListener);
            this.mediaTo.setDate(mDate);
            this.mediaFrom.setComment(mComment);
            this.mediaFrom.setRoom(mRoom);
            this.mediaFrom.setForwarded(mForwarded);
            this.mediaFrom.setChattime(mChattime);
            this.mediaFrom.setShowDate(mShowDate);
            this.mediaFrom.setListener(mListener);
            this.mediaFrom.setDate(mDate);
            this.mediaUpload.setChattime(mChattime);
            this.mediaUpload.setComment(mComment);
            this.mediaUpload.setDate(mDate);
            this.mediaUpload.setForwarded(mForwarded);
            this.mediaUpload.setIsUploading(mIsUploading);
            this.mediaUpload.setListener(mListener);
            this.mediaUpload.setProgress(mProgress);
            this.mediaUpload.setRoom(mRoom);
            this.mediaUpload.setShowDate(mShowDate);
            this.mediaUploadFrom.setChattime(mChattime);
            this.mediaUploadFrom.setComment(mComment);
            this.mediaUploadFrom.setDate(mDate);
            this.mediaUploadFrom.setForwarded(mForwarded);
            this.mediaUploadFrom.setIsUploading(mIsUploading);
            this.mediaUploadFrom.setListener(mListener);
            this.mediaUploadFrom.setProgress(mProgress);
            this.mediaUploadFrom.setRoom(mRoom);
            this.mediaUploadFrom.setShowDate(mShowDate);
        }
        // Runs on every pass, even when only bubble bits 0 to 3 were set and the block above was
        // skipped. This lets each bubble apply its own pending changes.
        executeBindingsOn(mediaFrom);
        executeBindingsOn(mediaTo);
        executeBindingsOn(mediaUpload);
        executeBindingsOn(mediaUploadFrom);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mediaFrom
        flag 1 (0x2L): mediaTo
        flag 2 (0x4L): mediaUpload
        flag 3 (0x8L): mediaUploadFrom
        flag 4 (0x10L): chattime
        flag 5 (0x20L): comment
        flag 6 (0x40L): date
        flag 7 (0x80L): forwarded
        flag 8 (0x100L): isUploading
        flag 9 (0x200L): listener
        flag 10 (0x400L): progress
        flag 11 (0x800L): room
        flag 12 (0x1000L): selected
        flag 13 (0x2000L): showDate
        flag 14 (0x4000L): null
    flag mapping end*/
    //end
}
