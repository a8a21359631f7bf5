/*
 * Binds a chat file bubble. It reads the comment, the room and the file strings the caller sets,
 * then fills, colours and shows or hides the bubble's views to match. Each of the thirteen setters
 * stores its field, sets its own bit in mDirtyFlags under the lock, notifies observers and
 * requests a rebind; invalidateAll sets bit 0x2000. executeBindings redraws every bound view
 * whenever any of the fourteen bits is set, so a change to one variable rebinds all of them.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds layout_bubble_berkas, a sent file: its icon, name, extension and size, the caption, the
 * sender, the time and the status, from the variables the file row passes in.
 */
public class LayoutBubbleBerkasBindingImpl extends LayoutBubbleBerkasBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 15, in the order the private constructor casts them; slot 0 is the root.
        sViewsWithIds.put(id.jalvevio.android.R.id.btnDownload, 1);
        sViewsWithIds.put(id.jalvevio.android.R.id.chatStatus, 2);
        sViewsWithIds.put(id.jalvevio.android.R.id.chat_time, 3);
        sViewsWithIds.put(id.jalvevio.android.R.id.imageView9, 4);
        sViewsWithIds.put(id.jalvevio.android.R.id.linearLayout12, 5);
        sViewsWithIds.put(id.jalvevio.android.R.id.linearLayout13, 6);
        sViewsWithIds.put(id.jalvevio.android.R.id.linearLayout19, 7);
        sViewsWithIds.put(id.jalvevio.android.R.id.progress, 8);
        sViewsWithIds.put(id.jalvevio.android.R.id.textView111, 9);
        sViewsWithIds.put(id.jalvevio.android.R.id.textView16, 10);
        sViewsWithIds.put(id.jalvevio.android.R.id.textView17, 11);
        sViewsWithIds.put(id.jalvevio.android.R.id.tvFileName, 12);
        sViewsWithIds.put(id.jalvevio.android.R.id.tvPhonenumber, 13);
        sViewsWithIds.put(id.jalvevio.android.R.id.tvSender, 14);
        sViewsWithIds.put(id.jalvevio.android.R.id.viewSender, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutBubbleBerkasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus the 15 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutBubbleBerkasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; for example, linearLayout12 and
        // viewSender must be ConstraintLayouts, and textView111 and textView16 must be
        // AutoLinkTextViews. A mismatch throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (id.jalvevio.android.utils.autolink.AutoLinkTextView) bindings[9]
            , (id.jalvevio.android.utils.autolink.AutoLinkTextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so a later bind or getBinding on that view returns this
        // instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is bit 13, one above the thirteen variable bits; it alone passes the
                // 0x3fff test in executeBindings.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set, including the 0x2000 that the constructor's
            // invalidateAll leaves.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (id.jalvevio.android.BR.comment == variableId) {
            setComment((com.peldavik.sdk.chat.core.data.model.PeldavikComment) variable);
        }
        else if (id.jalvevio.android.BR.forwarded == variableId) {
            setForwarded((java.lang.Boolean) variable);
        }
        else if (id.jalvevio.android.BR.fileSize == variableId) {
            setFileSize((java.lang.String) variable);
        }
        else if (id.jalvevio.android.BR.extension == variableId) {
            setExtension((java.lang.String) variable);
        }
        else if (id.jalvevio.android.BR.filename == variableId) {
            setFilename((java.lang.String) variable);
        }
        else if (id.jalvevio.android.BR.downloading == variableId) {
            setDownloading((java.lang.Boolean) variable);
        }
        else if (id.jalvevio.android.BR.downloaded == variableId) {
            setDownloaded((java.lang.Boolean) variable);
        }
        else if (id.jalvevio.android.BR.downloadProgress == variableId) {
            setDownloadProgress((java.lang.Integer) variable);
        }
        else if (id.jalvevio.android.BR.progress == variableId) {
            setProgress((java.lang.Integer) variable);
        }
        else if (id.jalvevio.android.BR.showDate == variableId) {
            setShowDate((java.lang.Boolean) variable);
        }
        else if (id.jalvevio.android.BR.listener == variableId) {
            setListener((id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter.Listener) variable);
        }
        else if (id.jalvevio.android.BR.room == variableId) {
            setRoom((com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom) variable);
        }
        else if (id.jalvevio.android.BR.chattime == variableId) {
            setChattime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComment(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikComment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            // Bits follow the setter order, from comment at 0x1 to chattime at 0x1000, and any one
            // of them triggers the full redraw in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.comment);
        super.requestRebind();
    }
    public void setForwarded(@Nullable java.lang.Boolean Forwarded) {
        this.mForwarded = Forwarded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.forwarded);
        super.requestRebind();
    }
    public void setFileSize(@Nullable java.lang.String FileSize) {
        this.mFileSize = FileSize;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.fileSize);
        super.requestRebind();
    }
    public void setExtension(@Nullable java.lang.String Extension) {
        this.mExtension = Extension;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.extension);
        super.requestRebind();
    }
    public void setFilename(@Nullable java.lang.String Filename) {
        this.mFilename = Filename;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.filename);
        super.requestRebind();
    }
    public void setDownloading(@Nullable java.lang.Boolean Downloading) {
        this.mDownloading = Downloading;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.downloading);
        super.requestRebind();
    }
    public void setDownloaded(@Nullable java.lang.Boolean Downloaded) {
        this.mDownloaded = Downloaded;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.downloaded);
        super.requestRebind();
    }
    public void setDownloadProgress(@Nullable java.lang.Integer DownloadProgress) {
        this.mDownloadProgress = DownloadProgress;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.downloadProgress);
        super.requestRebind();
    }
    public void setProgress(@Nullable java.lang.Integer Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.progress);
        super.requestRebind();
    }
    public void setShowDate(@Nullable java.lang.Boolean ShowDate) {
        this.mShowDate = ShowDate;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.showDate);
        super.requestRebind();
    }
    public void setListener(@Nullable id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.listener);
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
    public void setChattime(@Nullable java.lang.String Chattime) {
        this.mChattime = Chattime;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.chattime);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the mask under the lock means setters that run during the redraw
            // set bits for a new pass instead of being lost.
            mDirtyFlags = 0;
        }
        // As in the upload bubble (layout_berkas_upload): the bubble's colours and status follow
        // the comment's side, the sender shows only for others in a group that is not a channel,
        // and a caption of 20 characters or more goes to textView111, a shorter one to textView16.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // The fields are copied to locals once, so every view in this pass sees the same
            // comment and room.
            com.peldavik.sdk.chat.core.data.model.PeldavikComment comment = mComment;
            com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom room = mRoom;
            // A null comment counts as not mine, so the bubble takes the other side's background
            // and colours and the status icon stays hidden.
            boolean mine = comment != null && comment.isMyComment();
            String caption = comment != null ? comment.getCaption() : null;
            // Exactly 20 characters already counts as long. A null caption counts as short, so
            // textView16 shows with null text and textView111 is hidden.
            boolean longCaption = caption != null && caption.length() >= 20;
            // A null room keeps the sender row hidden, even for another member's comment.
            boolean showSender = !mine && room != null && room.isGroup() && !room.isChannel();
            // A single colour, chosen by the bubble's side, is applied to the file name, the
            // extension, the size and the caption.
            int textColor = getColorFromResource(this.textView16, mine ? id.jalvevio.android.R.color.chatTextMe : id.jalvevio.android.R.color.chatTextOther);
            // The drawable is resolved through AppCompatResources, which can load vector drawables
            // on older platform versions.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.appcompat.content.res.AppCompatResources.getDrawable(
                    this.mboundView0.getContext(), mine ? id.jalvevio.android.R.drawable.base_bubble_chat_me_bg : id.jalvevio.android.R.drawable.base_bubble_chat_other_bg));
            // safeUnbox turns a null Boolean into false, so an unset forwarded flag hides
            // linearLayout19.
            this.linearLayout19.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(mForwarded) ? View.VISIBLE : View.GONE);
            this.viewSender.setVisibility(showSender ? View.VISIBLE : View.GONE);
            id.jalvevio.android.utils.BindingAdapters.setSenderName(this.tvSender, comment);
            id.jalvevio.android.utils.BindingAdapters.setSenderPhone(this.tvPhonenumber, comment);
            // The icon depends only on mExtension; the choice of icon for each extension lives in
            // setFileIconByExt.
            id.jalvevio.android.utils.BindingAdapters.setFileIconByExt(this.imageView9, mExtension);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileName, mFilename);
            this.tvFileName.setTextColor(textColor);
            // For example, the extension pdf produces the text .pdf - followed by the size shown
            // in the progress view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView17, "." + mExtension + " - ");
            this.textView17.setTextColor(textColor);
            // Shows mFileSize exactly as given, with no formatting here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progress, mFileSize);
            this.progress.setTextColor(textColor);
            // The download button shows until the file is on the device.
            this.btnDownload.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(mDownloaded) ? View.GONE : View.VISIBLE);
            // Both caption views always receive the text and only their visibility differs, so
            // when the length crosses 20 neither view is left with stale text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView16, caption);
            this.textView16.setTextColor(textColor);
            this.textView16.setVisibility(longCaption ? View.GONE : View.VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView111, caption);
            this.textView111.setTextColor(textColor);
            this.textView111.setVisibility(longCaption ? View.VISIBLE : View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatTime, mChattime);
            // State 5 takes precedence over the side: in that state the time uses colorAccent
            // whether or not the comment is mine. Otherwise the time colour follows the side.
            this.chatTime.setTextColor(getColorFromResource(this.chatTime, comment != null && comment.getState() == 5 ? id.jalvevio.android.R.color.colorAccent
                    : mine ? id.jalvevio.android.R.color.chatTextTimeMe : id.jalvevio.android.R.color.chatTextTimeOther));
            // The status icon shows only for the user's own comments; setChatStatus still runs for
            // other comments, with the icon hidden.
            this.chatStatus.setVisibility(mine ? View.VISIBLE : View.GONE);
            id.jalvevio.android.utils.BindingAdapters.setChatStatus(this.chatStatus, comment);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): comment
        flag 1 (0x2L): forwarded
        flag 2 (0x4L): fileSize
        flag 3 (0x8L): extension
        flag 4 (0x10L): filename
        flag 5 (0x20L): downloading
        flag 6 (0x40L): downloaded
        flag 7 (0x80L): downloadProgress
        flag 8 (0x100L): progress
        flag 9 (0x200L): showDate
        flag 10 (0x400L): listener
        flag 11 (0x800L): room
        flag 12 (0x1000L): chattime
        flag 13 (0x2000L): null
    flag mapping end*/
    //end
}
