/*
 * Binds an audio-upload chat bubble. The setters for progress, comment, room and forwarded store
 * their value, mark a bit in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits and updates only the views whose inputs changed. The comment sets the bubble
 * background, text colors, caption placement, status visibility and the upload or download label,
 * and together with the room it decides whether sender name and phone are shown. Progress drives
 * the bar and the percent text. mDirtyFlags is shared between setters and executeBindings and is
 * guarded by synchronizing on this, and the constructor ends with invalidateAll so the first pass
 * binds every view.
 */
package id.jalvevio.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import id.jalvevio.android.R;
import id.jalvevio.android.utils.BindingAdapters;

public class LayoutBubbleAudioUploadBindingImpl extends LayoutBubbleAudioUploadBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are placed by mapBindings into slots 11 to 16; slots 0 to 10 hold the
        // views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout12, 11);
        sViewsWithIds.put(R.id.linearLayout23, 12);
        sViewsWithIds.put(R.id.tv_timer, 13);
        sViewsWithIds.put(R.id.uploadBtn, 14);
        sViewsWithIds.put(R.id.closeUpload, 15);
        sViewsWithIds.put(R.id.linearLayout13, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutBubbleAudioUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count, one for each index 0 to 16 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutBubbleAudioUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields tracked, so onFieldChange never has a field to
        // react to; each cast must match the view type in that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[4]
            , (id.jalvevio.android.utils.autolink.AutoLinkTextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (id.jalvevio.android.utils.autolink.AutoLinkTextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            );
        // Clears the lookup tags that mapBindings read to locate slots 0 to 10.
        this.chatStatus.setTag(null);
        this.chatTime.setTag(null);
        this.linearLayout19.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar2.setTag(null);
        this.textView111.setTag(null);
        this.textView15.setTag(null);
        this.textView16.setTag(null);
        this.tvPercent.setTag(null);
        this.tvPhonenumber.setTag(null);
        this.tvSender.setTag(null);
        // Stores this binding on the root view so a later lookup on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the all-dirty bit: the 0x208, 0x210, 0x250 and 0x280 masks each include
                // it, so this one bit forces every block to run, and any pending bits can be
                // replaced rather than kept.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setFilename((java.lang.String) variable);
        }
        else if (130 == variableId) {
            setShowDate((java.lang.Boolean) variable);
        }
        else if (70 == variableId) {
            setIsUploading((java.lang.Boolean) variable);
        }
        else if (110 == variableId) {
            setProgress((java.lang.Integer) variable);
        }
        else if (15 == variableId) {
            setComment((com.peldavik.sdk.chat.core.data.model.PeldavikComment) variable);
        }
        else if (35 == variableId) {
            setExtension((java.lang.String) variable);
        }
        else if (119 == variableId) {
            setRoom((com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom) variable);
        }
        else if (40 == variableId) {
            setForwarded((java.lang.Boolean) variable);
        }
        else if (36 == variableId) {
            setFileSize((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilename(@Nullable java.lang.String Filename) {
        this.mFilename = Filename;
    }
    @Override
    public void setShowDate(@Nullable java.lang.Boolean ShowDate) {
        this.mShowDate = ShowDate;
    }
    @Override
    public void setIsUploading(@Nullable java.lang.Boolean IsUploading) {
        this.mIsUploading = IsUploading;
    }
    @Override
    public void setProgress(@Nullable java.lang.Integer Progress) {
        // 0x8 is the progress bit; combined with 0x200 it forms the 0x208 mask, so a progress
        // change rebinds only the bar and the percent text.
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setComment(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikComment Comment) {
        // 0x10 is the comment bit; it appears in both the 0x210 and 0x250 masks because the
        // comment also feeds sender visibility.
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setExtension(@Nullable java.lang.String Extension) {
        this.mExtension = Extension;
    }
    @Override
    public void setRoom(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom Room) {
        // 0x40 is the room bit, read only through the 0x250 mask that controls sender visibility.
        this.mRoom = Room;
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setForwarded(@Nullable java.lang.Boolean Forwarded) {
        // 0x80 is the forwarded bit, read only through the 0x280 mask.
        this.mForwarded = Forwarded;
        synchronized(this) {
                mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setFileSize(@Nullable java.lang.Integer FileSize) {
        this.mFileSize = FileSize;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter called during this pass marks
        // its bit for the next pass instead of having it erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each input field is read once, and the whole pass works from these locals.
        Integer progress = mProgress;
        PeldavikComment comment = mComment;
        PeldavikChatRoom room = mRoom;
        Boolean forwarded = mForwarded;
        String progressPercentText = null;
        int progressValue = 0;
        boolean isMyComment = false;
        boolean notMyComment = false;
        int textView16Color = 0;
        int textView111Color = 0;
        String transferText = null;
        int chatTimeColor = 0;
        int textView111Visibility = 0;
        int textView16Visibility = 0;
        int chatStatusVisibility = 0;
        Drawable bubbleBackground = null;
        String caption = null;

        if ((dirtyFlags & 0x208L) != 0) {
            // Example: progress 45 gives the text "45%" and bar value 45; safeUnbox turns a null
            // progress into bar value 0.
            progressPercentText = progress + "%";
            progressValue = ViewDataBinding.safeUnbox(progress);
        }
        // Runs on a comment change or a full rebind; a null comment leaves state 0, caption null
        // and isMyComment false, so it binds as another person's comment with the uploading label.
        if ((dirtyFlags & 0x210L) != 0) {
            int state = 0;
            if (comment != null) {
                state = comment.getState();
                caption = comment.getCaption();
                isMyComment = comment.isMyComment();
            }
            if (isMyComment) {
                dirtyFlags |= 0x20000L | 0x20000000L | 0x200000000L;
            } else {
                dirtyFlags |= 0x10000L | 0x10000000L | 0x100000000L;
            }
            boolean stateAtLeastTwo = state >= 2;
            boolean stateIsFive = state == 5;
            textView16Color = isMyComment ? getColorFromResource(textView16, R.color.chatTextMe) : getColorFromResource(textView16, R.color.chatTextOther);
            notMyComment = !isMyComment;
            textView111Color = isMyComment ? getColorFromResource(textView111, R.color.chatTextMe) : getColorFromResource(textView111, R.color.chatTextOther);
            bubbleBackground = isMyComment
                    ? AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.base_bubble_chat_me_bg)
                    : AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.base_bubble_chat_other_bg);
            dirtyFlags |= stateAtLeastTwo ? 0x200000L : 0x100000L;
            dirtyFlags |= stateIsFive ? 0x2000L : 0x1000L;
            dirtyFlags |= notMyComment ? 0x800000L : 0x400000L;
            int captionLength = caption != null ? caption.length() : 0;
            // Example: state 1 shows the uploading string and states 2 and above the downloading
            // string; only state 5 switches the time color to colorAccent.
            transferText = stateAtLeastTwo ? textView15.getResources().getString(R.string.downloading) : textView15.getResources().getString(R.string.uploading);
            chatTimeColor = stateIsFive ? getColorFromResource(chatTime, R.color.colorAccent) : getColorFromResource(chatTime, R.color.chatTextTimeOther);
            // The status icon is shown only on the user's own comments.
            chatStatusVisibility = notMyComment ? View.GONE : View.VISIBLE;
            // Example: a 25-character caption shows textView111 and hides textView16; a
            // 5-character or null caption (length 0) does the reverse, and both views receive the
            // same caption text.
            boolean longCaption = captionLength >= 20;
            if (longCaption) {
                dirtyFlags |= 0x8000000L | 0x80000000L;
            } else {
                dirtyFlags |= 0x4000000L | 0x40000000L;
            }
            textView111Visibility = longCaption ? View.VISIBLE : View.GONE;
            textView16Visibility = longCaption ? View.GONE : View.VISIBLE;
        }
        boolean isGroup = false;
        // Also runs on comment changes because sender visibility depends on both room and comment;
        // a null room counts as not a group.
        if ((dirtyFlags & 0x250L) != 0) {
            if (room != null) {
                isGroup = room.isGroup();
            }
            // 0x800 marks a group room and gates the owner recheck below.
            dirtyFlags |= isGroup ? 0x800L : 0x400L;
        }
        int forwardedVisibility = 0;
        if ((dirtyFlags & 0x280L) != 0) {
            // A null forwarded value unboxes to false, which hides the forwarded label.
            boolean isForwarded = ViewDataBinding.safeUnbox(forwarded);
            dirtyFlags |= isForwarded ? 0x8000L : 0x4000L;
            forwardedVisibility = isForwarded ? View.VISIBLE : View.GONE;
        }
        // the sender line needs the comment's owner even when only the room changed
        if ((dirtyFlags & 0x800L) != 0) {
            if (comment != null) {
                isMyComment = comment.isMyComment();
            }
            if ((dirtyFlags & 0x210L) != 0) {
                if (isMyComment) {
                    dirtyFlags |= 0x20000L | 0x20000000L | 0x200000000L;
                } else {
                    dirtyFlags |= 0x10000L | 0x10000000L | 0x100000000L;
                }
            }
            // Without this line, a room-only change would leave notMyComment at its default false
            // and hide the sender in every group room.
            notMyComment = !isMyComment;
            if ((dirtyFlags & 0x210L) != 0) {
                dirtyFlags |= notMyComment ? 0x800000L : 0x400000L;
            }
        }
        boolean groupAndNotMine = false;
        if ((dirtyFlags & 0x250L) != 0) {
            groupAndNotMine = isGroup && notMyComment;
            // 0x2000000 marks group-and-not-mine, the only case in which the channel lookup below
            // runs.
            dirtyFlags |= groupAndNotMine ? 0x2000000L : 0x1000000L;
        }
        boolean notChannel = false;
        if ((dirtyFlags & 0x2000000L) != 0) {
            // A null room counts as not a channel.
            notChannel = !(room != null ? room.isChannel() : false);
        }
        int senderVisibility = 0;
        if ((dirtyFlags & 0x250L) != 0) {
            // Example: a group room that is not a channel, with a comment from someone else, shows
            // sender name and phone; a non-group room, the user's own comment or a channel hides
            // both.
            boolean showSender = groupAndNotMine && notChannel;
            dirtyFlags |= showSender ? 0x80000L : 0x40000L;
            senderVisibility = showSender ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x210L) != 0) {
            this.chatStatus.setVisibility(chatStatusVisibility);
            // Status icon, sender phone and sender name are drawn from the comment by
            // BindingAdapters, which receive null when no comment is set.
            BindingAdapters.setChatStatus(this.chatStatus, comment);
            this.chatTime.setTextColor(chatTimeColor);
            ViewBindingAdapter.setBackground(this.mboundView0, bubbleBackground);
            TextViewBindingAdapter.setText(this.textView111, caption);
            this.textView111.setTextColor(textView111Color);
            this.textView111.setVisibility(textView111Visibility);
            TextViewBindingAdapter.setText(this.textView15, transferText);
            TextViewBindingAdapter.setText(this.textView16, caption);
            this.textView16.setTextColor(textView16Color);
            this.textView16.setVisibility(textView16Visibility);
            BindingAdapters.setSenderPhone(this.tvPhonenumber, comment);
            BindingAdapters.setSenderName(this.tvSender, comment);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.linearLayout19.setVisibility(forwardedVisibility);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.progressBar2.setProgress(progressValue);
            TextViewBindingAdapter.setText(this.tvPercent, progressPercentText);
        }
        if ((dirtyFlags & 0x250L) != 0) {
            // Name and phone share one visibility value, so they always appear or hide together.
            this.tvPhonenumber.setVisibility(senderVisibility);
            this.tvSender.setVisibility(senderVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
