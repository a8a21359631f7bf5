/*
 * Binds one file-upload chat bubble. Callers pass the file name, size, extension, upload progress,
 * time, comment, room and forwarded flag through the setters or setVariable. Each setter records a
 * bit in mDirtyFlags and schedules a rebind, and executeBindings later reads those bits and writes
 * only the changed values into the views. The comment and room also drive derived state: bubble
 * background and text colours depend on whether the message is one's own, caption placement
 * depends on length, and sender visibility depends on group and channel checks. Every read and
 * write of the flag word happens inside synchronized(this), so a setter and a bind pass never
 * interleave on it.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public class LayoutBerkasUploadBindingImpl extends LayoutBerkasUploadBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0–15 of the bindings array hold the views that have bindings, and these three
        // views that only have ids take slots 16–18, so mapBindings must fill 19 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout12, 16);
        sViewsWithIds.put(R.id.imageView17, 17);
        sViewsWithIds.put(R.id.linearLayout13, 18);
    }
    /**
     * The root view comes from slot 0, and its background switches between the drawables for one's
     * own bubble and for another user's bubble.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Each input has one bit: 0x1 filename, 0x8 progress, 0x10 chat time, 0x20 comment, 0x40
     * extension, 0x80 room, 0x100 forwarded, 0x200 file size, and 0x400 marks a full rebind.
     * Higher bits are only set on the local copy inside executeBindings. The field starts at -1 so
     * that every bit reads as pending before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LayoutBerkasUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and collects 19 views into an array, which is then
        // handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutBerkasUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are passed to the base class. Each view argument is cast
        // from a fixed slot in the array, so the slot numbers here must match the layout's
        // ordering.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[9]
            , (id.jalvevio.android.utils.autolink.AutoLinkTextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (id.jalvevio.android.utils.autolink.AutoLinkTextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Clearing the tags on the bound views removes the markers that mapBindings used to locate
        // them.
        this.chatStatus.setTag(null);
        this.chatTime.setTag(null);
        this.ivIcon.setTag(null);
        this.linearLayout19.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar2.setTag(null);
        this.textView111.setTag(null);
        this.textView15.setTag(null);
        this.textView16.setTag(null);
        this.tvExtension.setTag(null);
        this.tvFilename.setTag(null);
        this.tvFilesize.setTag(null);
        this.tvPercent.setTag(null);
        this.tvPhonenumber.setTag(null);
        this.tvSender.setTag(null);
        this.viewSender.setTag(null);
        // setRootTag links this binding to the root view, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the flags instead of ORing into them, because the
                // full-rebind bit alone is enough. Every mask that executeBindings applies to the
                // input bits includes 0x400.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while a setter or invalidateAll has marked work that executeBindings
            // has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id outside this list returns false and changes no field. A value of the wrong type
        // for a known id throws ClassCastException at the cast.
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
        else if (13 == variableId) {
            setChattime((java.lang.String) variable);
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
            setFileSize((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilename(@Nullable java.lang.String Filename) {
        this.mFilename = Filename;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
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
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setChattime(@Nullable java.lang.String Chattime) {
        this.mChattime = Chattime;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setComment(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikComment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setExtension(@Nullable java.lang.String Extension) {
        this.mExtension = Extension;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setRoom(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom Room) {
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setForwarded(@Nullable java.lang.Boolean Forwarded) {
        this.mForwarded = Forwarded;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setFileSize(@Nullable java.lang.String FileSize) {
        this.mFileSize = FileSize;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setter that runs while the views
        // are being written therefore sets fresh bits and triggers another pass, and its change is
        // not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the lock is released. Each local declared below keeps its default
        // (null, 0 or false) when its block is skipped, and the view writes at the end use the
        // same masks as the blocks that fill them.
        java.lang.String filename = mFilename;
        java.lang.Integer progress = mProgress;
        java.lang.String chattime = mChattime;
        com.peldavik.sdk.chat.core.data.model.PeldavikComment comment = mComment;
        java.lang.String extension = mExtension;
        com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom room = mRoom;
        java.lang.Boolean forwarded = mForwarded;
        java.lang.String fileSize = mFileSize;
        java.lang.String progressSuffix = null;
        int progressInt = 0;
        java.lang.String extensionAppend = null;
        boolean roomIsGroup = false;
        int commentState = 0;
        java.lang.String commentCaption = null;
        int commentCaptionLength = 0;
        boolean isMyComment = false;
        boolean notMyComment = false;
        boolean isMyCommentStatusInt5 = false;
        boolean captionLen20 = false;
        int textView16AndroidColorWhiteTextView16AndroidColorBlack = 0;
        int isMyCommentTextView111AndroidColorWhiteTextView111AndroidColorBlack = 0;
        int chatTimeTextViewColorColorAccentChatTimeTextViewColorChatTextTimeOther = 0;
        android.graphics.drawable.Drawable rootLayoutAndroidDrawableBaseChatBgRootLayoutAndroidDrawableBaseChatBg = null;
        int chatStatusVisibility = 0;
        int textView111Visibility = 0;
        int textView16Visibility = 0;
        boolean forwarded_ = false;
        int forwardedViewVISIBLEViewGONE = 0;
        boolean otherSenderInGroup = false;
        boolean roomIsChannel = false;
        boolean notChannel = false;
        boolean showSender = false;
        int viewSenderVisibility = 0;

        // Example: a progress of 42 gives "42%" and a bar at 42. safeUnbox turns a null progress
        // into 0 for the bar.
        if ((dirtyFlags & 0x408L) != 0) {
                progressSuffix = (progress) + ("%");
                progressInt = ViewDataBinding.safeUnbox(progress);
        }
        if ((dirtyFlags & 0x420L) != 0) {
                // A null comment leaves the state at 0, the caption null and isMyComment false, so
                // the bubble renders as another user's message.
                if (comment != null) {
                    commentState = comment.getState();
                    commentCaption = comment.getCaption();
                    isMyComment = comment.isMyComment();
                }
            if((dirtyFlags & 0x420L) != 0) {
                if(isMyComment) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x80000000L;
                }
            }
                // comment.state == 5
                isMyCommentStatusInt5 = (commentState) == (5);
                // One's own messages use chatTextMe for both caption views and the own-message
                // bubble background. Other users' messages use chatTextOther and the other bubble
                // background.
                textView16AndroidColorWhiteTextView16AndroidColorBlack = isMyComment ? getColorFromResource(textView16, R.color.chatTextMe) : getColorFromResource(textView16, R.color.chatTextOther);
                notMyComment = !isMyComment;
                isMyCommentTextView111AndroidColorWhiteTextView111AndroidColorBlack = isMyComment ? getColorFromResource(textView111, R.color.chatTextMe) : getColorFromResource(textView111, R.color.chatTextOther);
                rootLayoutAndroidDrawableBaseChatBgRootLayoutAndroidDrawableBaseChatBg = isMyComment ? androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.base_bubble_chat_me_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.base_bubble_chat_other_bg);
            if((dirtyFlags & 0x420L) != 0) {
                if(isMyCommentStatusInt5) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x420L) != 0) {
                if(notMyComment) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
                // A null caption counts as length 0.
                commentCaptionLength = commentCaption != null ? commentCaption.length() : 0;
                // State 5 colours the time with colorAccent. Any other state, including 0 from a
                // null comment, uses chatTextTimeOther.
                chatTimeTextViewColorColorAccentChatTimeTextViewColorChatTextTimeOther = isMyCommentStatusInt5 ? getColorFromResource(chatTime, R.color.colorAccent) : getColorFromResource(chatTime, R.color.chatTextTimeOther);
                // The status icon is visible only on one's own messages.
                chatStatusVisibility = ((notMyComment) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // Example: a 25-character caption sets captionLen20, which makes textView111
                // visible and hides textView16. A 19-character or null caption does the reverse.
                // Both views receive the same text when the views are written.
                captionLen20 = (commentCaptionLength) >= (20);
            if((dirtyFlags & 0x420L) != 0) {
                if(captionLen20) {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x20000000L;
                }
            }
                // long captions go to textView111, short ones to textView16
                textView111Visibility = ((captionLen20) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                textView16Visibility = ((captionLen20) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: the extension pdf becomes ".pdf - ".
        if ((dirtyFlags & 0x440L) != 0) {
                // "." + extension + " - "
                extensionAppend = ((".") + (extension)) + (" - ");
        }
        if ((dirtyFlags & 0x4a0L) != 0) {
                // A null room counts as not a group, which hides the sender.
                if (room != null) {
                    roomIsGroup = room.isGroup();
                }
            if((dirtyFlags & 0x4a0L) != 0) {
                if(roomIsGroup) {
                        // Bit 0x1000 marks a group room, and it is the only bit that opens the
                        // recomputation block that follows.
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x500L) != 0) {
                forwarded_ = ViewDataBinding.safeUnbox(forwarded);

            if((dirtyFlags & 0x500L) != 0) {
                if(forwarded_) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                forwardedViewVISIBLEViewGONE = ((forwarded_) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // notMyComment is recomputed when the room is a group, because a pass triggered only by
        // setRoom skips the comment block and would otherwise leave notMyComment false. Example:
        // dirty flags of 0x80 with a group room set 0x1000, and isMyComment is read here.
        if ((dirtyFlags & 0x1000L) != 0) {
                if (comment != null) {
                    isMyComment = comment.isMyComment();
                }
            if((dirtyFlags & 0x420L) != 0) {
                if(isMyComment) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x80000000L;
                }
            }
                notMyComment = !isMyComment;
            if((dirtyFlags & 0x420L) != 0) {
                if(notMyComment) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        if ((dirtyFlags & 0x4a0L) != 0) {
                // The sender is considered only in group rooms and only for messages from other
                // users.
                otherSenderInGroup = roomIsGroup && notMyComment;
            if((dirtyFlags & 0x4a0L) != 0) {
                if(otherSenderInGroup) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        // This block runs only when otherSenderInGroup holds. Otherwise isChannel is not read and
        // notChannel stays false, which gives the same result because showSender also requires
        // otherSenderInGroup.
        if ((dirtyFlags & 0x1000000L) != 0) {
                if (room != null) {
                    roomIsChannel = room.isChannel();
                }
                notChannel = !(roomIsChannel);
        }
        if ((dirtyFlags & 0x4a0L) != 0) {
                // the sender is shown only for others' messages in groups that are not channels
                showSender = otherSenderInGroup && notChannel;
            if((dirtyFlags & 0x4a0L) != 0) {
                if(showSender) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                viewSenderVisibility = ((showSender) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each write block uses the mask of the block that computed its values. Because 0x400 is
        // in every one of these masks, a full rebind writes every view.
        if ((dirtyFlags & 0x420L) != 0) {
            this.chatStatus.setVisibility(chatStatusVisibility);
            // The adapter receives the whole comment, so the icon's content comes from the comment
            // itself, while its visibility was set on the line above.
            id.jalvevio.android.utils.BindingAdapters.setChatStatus(this.chatStatus, comment);
            this.chatTime.setTextColor(chatTimeTextViewColorColorAccentChatTimeTextViewColorChatTextTimeOther);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutAndroidDrawableBaseChatBgRootLayoutAndroidDrawableBaseChatBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView111, commentCaption);
            this.textView111.setTextColor(isMyCommentTextView111AndroidColorWhiteTextView111AndroidColorBlack);
            this.textView111.setVisibility(textView111Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView16, commentCaption);
            this.textView16.setTextColor(textView16AndroidColorWhiteTextView16AndroidColorBlack);
            this.textView16.setVisibility(textView16Visibility);
            id.jalvevio.android.utils.BindingAdapters.setSenderPhone(this.tvPhonenumber, comment);
            id.jalvevio.android.utils.BindingAdapters.setSenderName(this.tvSender, comment);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            // The time text changes only through setChattime or a full rebind, while its colour
            // follows the comment.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatTime, chattime);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            id.jalvevio.android.utils.BindingAdapters.setFileIconByExt(this.ivIcon, extension);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExtension, extensionAppend);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // safeUnbox treats a null forwarded flag as false, which hides linearLayout19.
            this.linearLayout19.setVisibility(forwardedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            this.progressBar2.setProgress(progressInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPercent, progressSuffix);
        }
        // The uploading label is fixed text from resources, so it is written only on a full
        // rebind.
        if ((dirtyFlags & 0x400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView15, textView15.getResources().getString(R.string.uploading));
        }
        if ((dirtyFlags & 0x401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilename, filename);
        }
        // Mask 0x600 combines the file size bit 0x200 with the full-rebind bit.
        if ((dirtyFlags & 0x600L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilesize, fileSize);
        }
        // Mask 0x4a0 covers the comment, the room and a full rebind, because sender visibility
        // depends on both models.
        if ((dirtyFlags & 0x4a0L) != 0) {
            this.viewSender.setVisibility(viewSenderVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
