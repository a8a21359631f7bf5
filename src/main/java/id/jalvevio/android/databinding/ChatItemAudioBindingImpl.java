/*
 * Drives one audio chat row. Sixteen nullable setters each store a value, set their own dirty bit
 * and request a rebind; executeBindings then snapshots and clears the bits and updates the row's
 * checkbox, date header and avatar. It shows one of four included bubble bindings by sender and
 * upload state, and copies the row's values into them before running their bindings. The bubbles
 * are child bindings: invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded to
 * each, and a whole change in one sets its bit through onFieldChange. The bit layout is listed at
 * the foot of the class.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds chat_item_audio: the selection box, the day, the sender's avatar, and which of the four bubbles
 * shows, with the row's values passed into them.
 */
public class ChatItemAudioBindingImpl extends ChatItemAudioBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 to 4 the id'd views listed below, 5 to 8 the included
        // bubbles.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The three arrays are parallel: each included layout name pairs with the slot beside it
        // and its layout resource, so two slots reuse layout_bubble_audio and two reuse
        // layout_bubble_audio_upload.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bubble_audio", "layout_bubble_audio", "layout_bubble_audio_upload", "layout_bubble_audio_upload"},
            new int[] {5, 6, 7, 8},
            new int[] {id.jalvevio.android.R.layout.layout_bubble_audio,
                id.jalvevio.android.R.layout.layout_bubble_audio,
                id.jalvevio.android.R.layout.layout_bubble_audio_upload,
                id.jalvevio.android.R.layout.layout_bubble_audio_upload});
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

    public ChatItemAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine matches the slots filled by the include and id tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChatItemAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed local fields, the four bubble bindings that onFieldChange
        // switches on as ids 0 to 3.
        super(bindingComponent, root, 4
            , (id.jalvevio.android.databinding.LayoutBubbleAudioBinding) bindings[5]
            , (id.jalvevio.android.databinding.LayoutBubbleAudioBinding) bindings[6]
            , (id.jalvevio.android.databinding.LayoutBubbleAudioUploadBinding) bindings[7]
            , (id.jalvevio.android.databinding.LayoutBubbleAudioUploadBinding) bindings[8]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears layoutAudio's layout tag before setRootTag links this binding to the root.
        this.layoutAudio.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x100000, the full-rebind bit, which lies inside executeBindings'
                // 0x1ffff0 mask, so the first pass pushes every value; each bubble is then
                // invalidated so it rebinds fully as well.
                mDirtyFlags = 0x100000L;
        }
        audioFrom.invalidateAll();
        audioTo.invalidateAll();
        audioUpload.invalidateAll();
        audioUploadFrom.invalidateAll();
        // Schedules this row's pass, which in turn runs the bubbles' bindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // After the row's own bits, each bubble is asked in turn; the first with unapplied
        // bindings makes the whole row pending.
        if (audioFrom.hasPendingBindings()) {
            return true;
        }
        if (audioTo.hasPendingBindings()) {
            return true;
        }
        if (audioUpload.hasPendingBindings()) {
            return true;
        }
        if (audioUploadFrom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids are compared one by one; an id outside these sixteen sets variableSet to
        // false and changes nothing, while a value of the wrong type throws ClassCastException in
        // its cast.
        if (id.jalvevio.android.BR.buffering == variableId) {
            setBuffering((java.lang.Boolean) variable);
        }
        else if (id.jalvevio.android.BR.comment == variableId) {
            setComment((com.peldavik.sdk.chat.core.data.model.PeldavikComment) variable);
        }
        else if (id.jalvevio.android.BR.date == variableId) {
            setDate((java.lang.String) variable);
        }
        else if (id.jalvevio.android.BR.extension == variableId) {
            setExtension((java.lang.String) variable);
        }
        else if (id.jalvevio.android.BR.fileSize == variableId) {
            setFileSize((java.lang.Integer) variable);
        }
        else if (id.jalvevio.android.BR.filename == variableId) {
            setFilename((java.lang.String) variable);
        }
        else if (id.jalvevio.android.BR.forwarded == variableId) {
            setForwarded((java.lang.Boolean) variable);
        }
        else if (id.jalvevio.android.BR.isPlaying == variableId) {
            setIsPlaying((java.lang.Boolean) variable);
        }
        else if (id.jalvevio.android.BR.isUploading == variableId) {
            setIsUploading((java.lang.Boolean) variable);
        }
        else if (id.jalvevio.android.BR.myComment == variableId) {
            setMyComment((java.lang.Boolean) variable);
        }
        else if (id.jalvevio.android.BR.progress == variableId) {
            setProgress((java.lang.Integer) variable);
        }
        else if (id.jalvevio.android.BR.room == variableId) {
            setRoom((com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom) variable);
        }
        else if (id.jalvevio.android.BR.seekProgress == variableId) {
            setSeekProgress((java.lang.Integer) variable);
        }
        else if (id.jalvevio.android.BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (id.jalvevio.android.BR.showDate == variableId) {
            setShowDate((java.lang.Boolean) variable);
        }
        else if (id.jalvevio.android.BR.timer == variableId) {
            setTimer((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All sixteen setters share one order: store the field, OR in their bit under the lock, notify
     * property listeners, then request a rebind. Storing first means a pass that sees the bit also
     * sees the value. The bits rise from 0x10 here to 0x80000 for timer.
     */
    public void setBuffering(@Nullable java.lang.Boolean Buffering) {
        this.mBuffering = Buffering;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.buffering);
        super.requestRebind();
    }
    /**
     * The comment decides both the mine flag and the avatar, so a new one can switch which bubble
     * is shown.
     */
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
    public void setExtension(@Nullable java.lang.String Extension) {
        this.mExtension = Extension;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.extension);
        super.requestRebind();
    }
    public void setFileSize(@Nullable java.lang.Integer FileSize) {
        this.mFileSize = FileSize;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.fileSize);
        super.requestRebind();
    }
    public void setFilename(@Nullable java.lang.String Filename) {
        this.mFilename = Filename;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.filename);
        super.requestRebind();
    }
    public void setForwarded(@Nullable java.lang.Boolean Forwarded) {
        this.mForwarded = Forwarded;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.forwarded);
        super.requestRebind();
    }
    public void setIsPlaying(@Nullable java.lang.Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.isPlaying);
        super.requestRebind();
    }
    /**
     * Switches between the playback and the upload bubble of the same side.
     */
    public void setIsUploading(@Nullable java.lang.Boolean IsUploading) {
        this.mIsUploading = IsUploading;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.isUploading);
        super.requestRebind();
    }
    public void setMyComment(@Nullable java.lang.Boolean MyComment) {
        this.mMyComment = MyComment;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.myComment);
        super.requestRebind();
    }
    /**
     * Only the two upload bubbles receive this value.
     */
    public void setProgress(@Nullable java.lang.Integer Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.progress);
        super.requestRebind();
    }
    /**
     * The room decides whether the sender avatar can show at all.
     */
    public void setRoom(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom Room) {
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.room);
        super.requestRebind();
    }
    /**
     * Only the two playback bubbles receive this value.
     */
    public void setSeekProgress(@Nullable java.lang.Integer SeekProgress) {
        this.mSeekProgress = SeekProgress;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.seekProgress);
        super.requestRebind();
    }
    /**
     * Drives both the checkbox's checked state and its visibility.
     */
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.selected);
        super.requestRebind();
    }
    /**
     * Shows the row's date header and is also passed to all four bubbles.
     */
    public void setShowDate(@Nullable java.lang.Boolean ShowDate) {
        this.mShowDate = ShowDate;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.showDate);
        super.requestRebind();
    }
    /**
     * Like seekProgress, this reaches only the playback bubbles.
     */
    public void setTimer(@Nullable java.lang.String Timer) {
        this.mTimer = Timer;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.timer);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each bubble gets the same lifecycle owner as the row.
        super.setLifecycleOwner(lifecycleOwner);
        audioFrom.setLifecycleOwner(lifecycleOwner);
        audioTo.setLifecycleOwner(lifecycleOwner);
        audioUpload.setLifecycleOwner(lifecycleOwner);
        audioUploadFrom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 are the four bubbles in the order listed at the foot of the class; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAudioFrom((id.jalvevio.android.databinding.LayoutBubbleAudioBinding) object, fieldId);
            case 1 :
                return onChangeAudioTo((id.jalvevio.android.databinding.LayoutBubbleAudioBinding) object, fieldId);
            case 2 :
                return onChangeAudioUpload((id.jalvevio.android.databinding.LayoutBubbleAudioUploadBinding) object, fieldId);
            case 3 :
                return onChangeAudioUploadFrom((id.jalvevio.android.databinding.LayoutBubbleAudioUploadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAudioFrom(id.jalvevio.android.databinding.LayoutBubbleAudioBinding AudioFrom, int fieldId) {
        // Only a whole-binding change of the bubble (BR._all) sets bit 0x1 and returns true; a
        // single property change of it returns false.
        if (fieldId == id.jalvevio.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true lets the base request a rebind of this row.
            return true;
        }
        return false;
    }
    private boolean onChangeAudioTo(id.jalvevio.android.databinding.LayoutBubbleAudioBinding AudioTo, int fieldId) {
        if (fieldId == id.jalvevio.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioUpload(id.jalvevio.android.databinding.LayoutBubbleAudioUploadBinding AudioUpload, int fieldId) {
        if (fieldId == id.jalvevio.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioUploadFrom(id.jalvevio.android.databinding.LayoutBubbleAudioUploadBinding AudioUploadFrom, int fieldId) {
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
        long dirtyFlags = 0;
        // Snapshot and zero the bits under the lock; a setter that runs after this sets its bit
        // again and asks for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every variable feeds the row's own views or its four bubbles, so any of them (or the
        // full-rebind bit) sets them all. Flags 0 to 3 are the included bubbles, which rebind
        // themselves below.
        if ((dirtyFlags & 0x1ffff0L) != 0) {
            com.peldavik.sdk.chat.core.data.model.PeldavikComment comment = mComment;
            com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom room = mRoom;
            // A null comment counts as someone else's message, so it lands on the from side.
            boolean mine = comment != null && comment.isMyComment();
            // safeUnbox turns a null Boolean into false: with isUploading unset the playback
            // bubble shows, and with selected unset the checkbox is unchecked and hidden.
            boolean uploading = androidx.databinding.ViewDataBinding.safeUnbox(mIsUploading);
            boolean selected = androidx.databinding.ViewDataBinding.safeUnbox(mSelected);
            // the sender avatar is only shown for other members' messages in a group that is not a channel
            boolean senderAvatar = !mine && room != null && room.isGroup() && !room.isChannel();
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, selected);
            this.checkbox.setVisibility(selected ? View.VISIBLE : View.GONE);
            this.dateView.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(mShowDate) ? View.VISIBLE : View.GONE);
            // Example: another member's message in a group room that is not a channel shows the
            // avatar; the same message where isGroup() is false or isChannel() is true hides it.
            this.imgChatAvatar.setVisibility(senderAvatar ? View.VISIBLE : View.GONE);
            // The avatar is still set while hidden; with no comment setAvatar receives null.
            id.jalvevio.android.utils.BindingAdapters.setAvatar(this.imgChatAvatar, comment != null ? comment.getSenderAvatar() : null);
            // Own messages use the "to" bubbles, others' the "from" ones; an upload in progress
            // shows the upload bubble of that side.
            this.audioTo.getRoot().setVisibility(mine && !uploading ? View.VISIBLE : View.GONE);
            // Exactly one bubble is visible for each mine and uploading pair. Example: mine true,
            // uploading false shows only audioTo; mine false, uploading true shows only
            // audioUploadFrom.
            this.audioUpload.getRoot().setVisibility(mine && uploading ? View.VISIBLE : View.GONE);
            this.audioFrom.getRoot().setVisibility(!mine && !uploading ? View.VISIBLE : View.GONE);
            this.audioUploadFrom.getRoot().setVisibility(!mine && uploading ? View.VISIBLE : View.GONE);
            // Every bubble gets the values whether shown or not, so a later switch of side or
            // upload state needs no extra copying.
            this.audioTo.setComment(mComment);
            this.audioTo.setForwarded(mForwarded);
            this.audioTo.setFileSize(mFileSize);
            this.audioTo.setExtension(mExtension);
            this.audioTo.setFilename(mFilename);
            this.audioTo.setShowDate(mShowDate);
            this.audioTo.setBuffering(mBuffering);
            this.audioTo.setRoom(mRoom);
            this.audioTo.setIsPlaying(mIsPlaying);
            this.audioTo.setSeekProgress(mSeekProgress);
            this.audioTo.setTimer(mTimer);
            this.audioTo.setDate(mDate);
            // The playback bubbles take twelve values, including buffering, isPlaying,
            // seekProgress, timer and date.
            this.audioFrom.setComment(mComment);
            this.audioFrom.setForwarded(mForwarded);
            this.audioFrom.setFileSize(mFileSize);
            this.audioFrom.setExtension(mExtension);
            this.audioFrom.setFilename(mFilename);
            this.audioFrom.setShowDate(mShowDate);
            this.audioFrom.setBuffering(mBuffering);
            this.audioFrom.setRoom(mRoom);
            this.audioFrom.setIsPlaying(mIsPlaying);
            this.audioFrom.setSeekProgress(mSeekProgress);
            this.audioFrom.setTimer(mTimer);
            this.audioFrom.setDate(mDate);
            // The upload bubbles take nine values: playback state is left out and isUploading and
            // progress are passed instead.
            this.audioUpload.setComment(mComment);
            this.audioUpload.setForwarded(mForwarded);
            this.audioUpload.setFileSize(mFileSize);
            this.audioUpload.setExtension(mExtension);
            this.audioUpload.setFilename(mFilename);
            // The upload bubbles are told whether the upload is running, although they are only
            // visible while it is.
            this.audioUpload.setIsUploading(mIsUploading);
            this.audioUpload.setProgress(mProgress);
            this.audioUpload.setShowDate(mShowDate);
            this.audioUpload.setRoom(mRoom);
            this.audioUploadFrom.setComment(mComment);
            this.audioUploadFrom.setForwarded(mForwarded);
            this.audioUploadFrom.setFileSize(mFileSize);
            this.audioUploadFrom.setExtension(mExtension);
            this.audioUploadFrom.setFilename(mFilename);
            this.audioUploadFrom.setIsUploading(mIsUploading);
            this.audioUploadFrom.setProgress(mProgress);
            this.audioUploadFrom.setShowDate(mShowDate);
            this.audioUploadFrom.setRoom(mRoom);
        }
        // executeBindingsOn makes each bubble apply the values just copied into it in this same
        // pass instead of waiting for its own scheduled rebind.
        executeBindingsOn(audioFrom);
        executeBindingsOn(audioTo);
        executeBindingsOn(audioUpload);
        executeBindingsOn(audioUploadFrom);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): audioFrom
        flag 1 (0x2L): audioTo
        flag 2 (0x4L): audioUpload
        flag 3 (0x8L): audioUploadFrom
        flag 4 (0x10L): buffering
        flag 5 (0x20L): comment
        flag 6 (0x40L): date
        flag 7 (0x80L): extension
        flag 8 (0x100L): fileSize
        flag 9 (0x200L): filename
        flag 10 (0x400L): forwarded
        flag 11 (0x800L): isPlaying
        flag 12 (0x1000L): isUploading
        flag 13 (0x2000L): myComment
        flag 14 (0x4000L): progress
        flag 15 (0x8000L): room
        flag 16 (0x10000L): seekProgress
        flag 17 (0x20000L): selected
        flag 18 (0x40000L): showDate
        flag 19 (0x80000L): timer
        flag 20 (0x100000L): null
    flag mapping end*/
    //end
}
