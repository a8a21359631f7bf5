/*
 * Binds one chat row that carries a file message from sixteen row variables. Each setter stores
 * its value, sets one bit in mDirtyFlags and asks for a rebind. When the rebind runs,
 * executeBindings takes and clears those bits under the object's lock, sets the row's checkbox,
 * date strip and avatar, shows exactly one of the four included bubble bindings, and pushes the
 * same values into all four. Each included binding keeps its own dirty state and is rebound
 * through executeBindingsOn at the end of every pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all reach through to the four children, so parent and children stay in step.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds chat_item_berkas: the selection box, the day, the sender's avatar, and which of the four bubbles
 * shows, with the row's values passed into them.
 */
public class ChatItemBerkasBindingImpl extends ChatItemBerkasBinding {

    /**
     * Table of included layouts that mapBindings uses to place the four child bindings into the
     * bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of plain child views to their slots in the bindings array, so mapBindings can
     * find those views by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 to 4 are the id-mapped views and 5 to 8 are the included
        // bindings. The private constructor casts each slot by this numbering, so changing one
        // side without the other breaks those casts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Slot 0 is the parent of all four includes. The two bubble layouts fill slots 5 and 6 and
        // the two upload layouts fill slots 7 and 8, in the same order across the name array and
        // the layout id array.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bubble_berkas", "layout_bubble_berkas", "layout_berkas_upload", "layout_berkas_upload"},
            new int[] {5, 6, 7, 8},
            new int[] {id.jalvevio.android.R.layout.layout_bubble_berkas,
                id.jalvevio.android.R.layout.layout_bubble_berkas,
                id.jalvevio.android.R.layout.layout_berkas_upload,
                id.jalvevio.android.R.layout.layout_berkas_upload});
        // Slots 1 to 4 must match the casts passed to the super constructor: checkbox, date text,
        // date container and avatar.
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

    public ChatItemBerkasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 9-element array using the two
        // tables above, then hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChatItemBerkasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of locally observed fields, which are the four included bindings;
        // onFieldChange receives them as localFieldId 0 to 3.
        super(bindingComponent, root, 4
            , (id.jalvevio.android.databinding.LayoutBubbleBerkasBinding) bindings[5]
            , (id.jalvevio.android.databinding.LayoutBubbleBerkasBinding) bindings[6]
            , (id.jalvevio.android.databinding.LayoutBerkasUploadBinding) bindings[7]
            , (id.jalvevio.android.databinding.LayoutBerkasUploadBinding) bindings[8]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the tag on the root layout before setRootTag stores this binding on the root
        // view.
        this.layoutBerkas.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Replaces any pending bits with flag 20 alone, the full-rebind bit. That is enough because
     * executeBindings tests a mask that includes bit 20, so the next pass rewrites every row view
     * and every bubble value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        // Each child is invalidated as well, so it redraws all of its own views and not only the
        // values that changed.
        berkasFrom.invalidateAll();
        berkasTo.invalidateAll();
        berkasUpload.invalidateAll();
        berkasUploadFrom.invalidateAll();
        // Only schedules the pass; the views change later, when executeBindings runs.
        requestRebind();
    }

    /**
     * Returns true if this row or any of its four bubbles still holds changes that have not been
     * applied, checking the parent's bits first under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (berkasFrom.hasPendingBindings()) {
            return true;
        }
        if (berkasTo.hasPendingBindings()) {
            return true;
        }
        if (berkasUpload.hasPendingBindings()) {
            return true;
        }
        if (berkasUploadFrom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes each BR id to its typed setter and returns false for an id this layout does not
     * declare, so the caller can tell the value was ignored. A non-null value of the wrong type
     * fails the cast with ClassCastException, while null passes through to the setter.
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
        else if (id.jalvevio.android.BR.downloadProgress == variableId) {
            setDownloadProgress((java.lang.Integer) variable);
        }
        else if (id.jalvevio.android.BR.downloaded == variableId) {
            setDownloaded((java.lang.Boolean) variable);
        }
        else if (id.jalvevio.android.BR.downloading == variableId) {
            setDownloading((java.lang.Boolean) variable);
        }
        else if (id.jalvevio.android.BR.extension == variableId) {
            setExtension((java.lang.String) variable);
        }
        else if (id.jalvevio.android.BR.fileSize == variableId) {
            setFileSize((java.lang.String) variable);
        }
        else if (id.jalvevio.android.BR.filename == variableId) {
            setFilename((java.lang.String) variable);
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
        else if (id.jalvevio.android.BR.myComment == variableId) {
            // Flag 15 lies inside the rebind mask, so this also triggers a full pass. In
            // executeBindings the own-or-other choice is read from the comment's isMyComment, not
            // from this field.
            setMyComment((java.lang.Boolean) variable);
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
     * Every setter follows the same order: store the field, set the variable's bit under the lock,
     * notify observers of the BR id, then request a rebind. Here the bit is 0x10 (flag 4). The
     * field is written first, so the pass scheduled at the end reads the new value.
     */
    public void setChattime(@Nullable java.lang.String Chattime) {
        this.mChattime = Chattime;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.chattime);
        super.requestRebind();
    }
    /**
     * Besides feeding the bubbles, the comment decides own-or-other and supplies the sender avatar
     * in executeBindings. A null comment therefore shows the "from" side and passes a null avatar.
     */
    public void setComment(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikComment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.comment);
        super.requestRebind();
    }
    public void setDownloadProgress(@Nullable java.lang.Integer DownloadProgress) {
        this.mDownloadProgress = DownloadProgress;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.downloadProgress);
        super.requestRebind();
    }
    public void setDownloaded(@Nullable java.lang.Boolean Downloaded) {
        this.mDownloaded = Downloaded;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.downloaded);
        super.requestRebind();
    }
    public void setDownloading(@Nullable java.lang.Boolean Downloading) {
        this.mDownloading = Downloading;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.downloading);
        super.requestRebind();
    }
    public void setExtension(@Nullable java.lang.String Extension) {
        this.mExtension = Extension;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.extension);
        super.requestRebind();
    }
    public void setFileSize(@Nullable java.lang.String FileSize) {
        this.mFileSize = FileSize;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.fileSize);
        super.requestRebind();
    }
    public void setFilename(@Nullable java.lang.String Filename) {
        this.mFilename = Filename;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.filename);
        super.requestRebind();
    }
    public void setForwarded(@Nullable java.lang.Boolean Forwarded) {
        this.mForwarded = Forwarded;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.forwarded);
        super.requestRebind();
    }
    /**
     * isUploading chooses the upload bubble over the download bubble for the same side. Only the
     * two upload bubbles receive the value itself.
     */
    public void setIsUploading(@Nullable java.lang.Boolean IsUploading) {
        this.mIsUploading = IsUploading;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.isUploading);
        super.requestRebind();
    }
    /**
     * Only the two download bubbles receive the listener; the upload bubbles are given none.
     */
    public void setListener(@Nullable id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.listener);
        super.requestRebind();
    }
    public void setMyComment(@Nullable java.lang.Boolean MyComment) {
        this.mMyComment = MyComment;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.myComment);
        super.requestRebind();
    }
    public void setProgress(@Nullable java.lang.Integer Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.progress);
        super.requestRebind();
    }
    /**
     * A null room hides the sender avatar on every row, whoever sent the message.
     */
    public void setRoom(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom Room) {
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.room);
        super.requestRebind();
    }
    /**
     * This value both checks and shows the checkbox, so an unselected row hides the box entirely.
     */
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.selected);
        super.requestRebind();
    }
    public void setShowDate(@Nullable java.lang.Boolean ShowDate) {
        this.mShowDate = ShowDate;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.showDate);
        super.requestRebind();
    }

    /**
     * The parent is updated first, then the same owner is passed to the four children, so anything
     * lifecycle-aware they observe follows this row's owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        berkasFrom.setLifecycleOwner(lifecycleOwner);
        berkasTo.setLifecycleOwner(lifecycleOwner);
        berkasUpload.setLifecycleOwner(lifecycleOwner);
        berkasUploadFrom.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 to 3 are the four included bindings, in the order given to the super
     * constructor. Any other id is reported as no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBerkasFrom((id.jalvevio.android.databinding.LayoutBubbleBerkasBinding) object, fieldId);
            case 1 :
                return onChangeBerkasTo((id.jalvevio.android.databinding.LayoutBubbleBerkasBinding) object, fieldId);
            case 2 :
                return onChangeBerkasUpload((id.jalvevio.android.databinding.LayoutBerkasUploadBinding) object, fieldId);
            case 3 :
                return onChangeBerkasUploadFrom((id.jalvevio.android.databinding.LayoutBerkasUploadBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change of the child (BR._all) sets flag 0, and the true result lets the
     * base class schedule a rebind; other field ids return false. Flag 0 lies outside the 0x1ffff0
     * mask, so it never rewrites the row's views. It keeps the parent's pending state non-zero
     * until the child rebinds itself in executeBindingsOn.
     */
    private boolean onChangeBerkasFrom(id.jalvevio.android.databinding.LayoutBubbleBerkasBinding BerkasFrom, int fieldId) {
        if (fieldId == id.jalvevio.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for berkasFrom, using flag 1 (0x2).
     */
    private boolean onChangeBerkasTo(id.jalvevio.android.databinding.LayoutBubbleBerkasBinding BerkasTo, int fieldId) {
        if (fieldId == id.jalvevio.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, using flag 2 (0x4) for berkasUpload.
     */
    private boolean onChangeBerkasUpload(id.jalvevio.android.databinding.LayoutBerkasUploadBinding BerkasUpload, int fieldId) {
        if (fieldId == id.jalvevio.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, using flag 3 (0x8) for berkasUploadFrom.
     */
    private boolean onChangeBerkasUploadFrom(id.jalvevio.android.databinding.LayoutBerkasUploadBinding BerkasUploadFrom, int fieldId) {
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
        // The bits are read and cleared in one locked step, so a setter called during this pass
        // sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every variable feeds the row's own views or its four bubbles, so any of them (or the
        // full-rebind bit) sets them all. Flags 0 to 3 are the included bubbles, which rebind
        // themselves below.
        if ((dirtyFlags & 0x1ffff0L) != 0) {
            // comment and room are read once into locals, so the derived flags and the avatar all
            // come from the same objects within this pass.
            com.peldavik.sdk.chat.core.data.model.PeldavikComment comment = mComment;
            com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom room = mRoom;
            // A null comment counts as someone else's message.
            boolean mine = comment != null && comment.isMyComment();
            // safeUnbox turns a null Boolean into false, so an unset isUploading or selected
            // behaves as false.
            boolean uploading = androidx.databinding.ViewDataBinding.safeUnbox(mIsUploading);
            boolean selected = androidx.databinding.ViewDataBinding.safeUnbox(mSelected);
            // the sender avatar is only shown for other members' messages in a group that is not a channel
            boolean senderAvatar = !mine && room != null && room.isGroup() && !room.isChannel();
            // Example: selected=true leaves the box checked and visible; null or false leaves it
            // unchecked and gone.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, selected);
            this.checkbox.setVisibility(selected ? View.VISIBLE : View.GONE);
            // A null or false showDate hides the date strip.
            this.dateView.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(mShowDate) ? View.VISIBLE : View.GONE);
            this.imgChatAvatar.setVisibility(senderAvatar ? View.VISIBLE : View.GONE);
            // The avatar image is set even when the view is hidden; a null comment passes null to
            // setAvatar.
            id.jalvevio.android.utils.BindingAdapters.setAvatar(this.imgChatAvatar, comment != null ? comment.getSenderAvatar() : null);
            // Own messages use the "to" bubbles, others' the "from" ones; an upload in progress
            // shows the upload bubble of that side.
            this.berkasTo.getRoot().setVisibility(mine && !uploading ? View.VISIBLE : View.GONE);
            // The four conditions cover each pair of mine and uploading exactly once, so exactly
            // one bubble is visible. For example, mine=false with uploading=true shows only
            // berkasUploadFrom.
            this.berkasUpload.getRoot().setVisibility(mine && uploading ? View.VISIBLE : View.GONE);
            this.berkasFrom.getRoot().setVisibility(!mine && !uploading ? View.VISIBLE : View.GONE);
            this.berkasUploadFrom.getRoot().setVisibility(!mine && uploading ? View.VISIBLE : View.GONE);
            // All four bubbles receive the values whether or not they are visible, so switching
            // bubbles later needs no new data. Each child setter only marks that child dirty, and
            // nothing is drawn until executeBindingsOn below.
            this.berkasTo.setComment(mComment);
            this.berkasTo.setForwarded(mForwarded);
            this.berkasTo.setFileSize(mFileSize);
            this.berkasTo.setExtension(mExtension);
            this.berkasTo.setFilename(mFilename);
            // The two download bubbles get the download state and the listener but not
            // isUploading.
            this.berkasTo.setDownloading(mDownloading);
            this.berkasTo.setDownloaded(mDownloaded);
            this.berkasTo.setDownloadProgress(mDownloadProgress);
            this.berkasTo.setProgress(mProgress);
            this.berkasTo.setShowDate(mShowDate);
            this.berkasTo.setListener(mListener);
            this.berkasTo.setRoom(mRoom);
            this.berkasTo.setChattime(mChattime);
            this.berkasFrom.setComment(mComment);
            this.berkasFrom.setForwarded(mForwarded);
            this.berkasFrom.setFileSize(mFileSize);
            this.berkasFrom.setExtension(mExtension);
            this.berkasFrom.setFilename(mFilename);
            this.berkasFrom.setDownloading(mDownloading);
            this.berkasFrom.setDownloaded(mDownloaded);
            this.berkasFrom.setDownloadProgress(mDownloadProgress);
            this.berkasFrom.setProgress(mProgress);
            this.berkasFrom.setShowDate(mShowDate);
            this.berkasFrom.setListener(mListener);
            this.berkasFrom.setRoom(mRoom);
            this.berkasFrom.setChattime(mChattime);
            this.berkasUpload.setComment(mComment);
            this.berkasUpload.setForwarded(mForwarded);
            this.berkasUpload.setFileSize(mFileSize);
            this.berkasUpload.setExtension(mExtension);
            this.berkasUpload.setFilename(mFilename);
            // The two upload bubbles get isUploading and progress but no download state and no
            // listener.
            this.berkasUpload.setIsUploading(mIsUploading);
            this.berkasUpload.setProgress(mProgress);
            this.berkasUpload.setShowDate(mShowDate);
            this.berkasUpload.setRoom(mRoom);
            this.berkasUpload.setChattime(mChattime);
            this.berkasUploadFrom.setComment(mComment);
            this.berkasUploadFrom.setForwarded(mForwarded);
            this.berkasUploadFrom.setFileSize(mFileSize);
            this.berkasUploadFrom.setExtension(mExtension);
            this.berkasUploadFrom.setFilename(mFilename);
            this.berkasUploadFrom.setIsUploading(mIsUploading);
            this.berkasUploadFrom.setProgress(mProgress);
            this.berkasUploadFrom.setShowDate(mShowDate);
            this.berkasUploadFrom.setRoom(mRoom);
            this.berkasUploadFrom.setChattime(mChattime);
        }
        // The children run on every pass, even when no parent bit in the mask was set, so a change
        // made directly on a child (flags 0 to 3) is still applied. They run after the values
        // above are pushed, so they bind with the new values.
        executeBindingsOn(berkasFrom);
        executeBindingsOn(berkasTo);
        executeBindingsOn(berkasUpload);
        executeBindingsOn(berkasUploadFrom);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): berkasFrom
        flag 1 (0x2L): berkasTo
        flag 2 (0x4L): berkasUpload
        flag 3 (0x8L): berkasUploadFrom
        flag 4 (0x10L): chattime
        flag 5 (0x20L): comment
        flag 6 (0x40L): downloadProgress
        flag 7 (0x80L): downloaded
        flag 8 (0x100L): downloading
        flag 9 (0x200L): extension
        flag 10 (0x400L): fileSize
        flag 11 (0x800L): filename
        flag 12 (0x1000L): forwarded
        flag 13 (0x2000L): isUploading
        flag 14 (0x4000L): listener
        flag 15 (0x8000L): myComment
        flag 16 (0x10000L): progress
        flag 17 (0x20000L): room
        flag 18 (0x40000L): selected
        flag 19 (0x80000L): showDate
        flag 20 (0x100000L): null
    flag mapping end*/
    //end
}
