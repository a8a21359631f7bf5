/*
 * Binds nine reply-item values onto a layout that shows a file's name, extension, size, download
 * icon, forwarded row and status. Each setter stores its value, sets one dirty bit and requests a
 * rebind. executeBindings then takes and clears those bits under the lock and writes only to the
 * views whose inputs changed. The comment object decides the bubble background, caption colour,
 * time colour and status icon, while the Boolean values switch view visibility. The constructor
 * ends with invalidateAll, so the first pass sets the full-rebind bit 0x200 and every view
 * assignment runs once.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;
import id.jalvevio.android.utils.BindingAdapters;

public class LayoutReplyBerkasBindingImpl extends LayoutReplyBerkasBinding {

    /**
     * No included layouts. sViewsWithIds adds linearLayout13 to slot 11 so mapBindings can find it
     * by id, even though no value is ever bound to it.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout13, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public LayoutReplyBerkasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array, indexes 0 to 11, that the private constructor then
        // splits into superclass fields and local views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutReplyBerkasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, which is why onFieldChange has nothing to handle.
        // Slots 10, 9, 7, 1, 3, 11 and 8 become the shared public views, and slots 0, 2, 4, 5 and
        // 6 stay private to this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tag each bound view carried so mapBindings could locate it.
        this.chatStatus.setTag(null);
        this.chatTime.setTag(null);
        this.fileCaption.setTag(null);
        this.linearLayout11.setTag(null);
        this.linearLayout12.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.textView16.setTag(null);
        setRootTag(root);
        // Replaces the initial mDirtyFlags value of -1 with only 0x200, so the first
        // executeBindings takes the full-rebind path for every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as the setters and executeBindings, so a bit written here cannot be
        // lost between that method's read and its reset.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has taken the bits, and again
            // after any setter call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false and change nothing. A value of the wrong type for a matched id
        // fails its cast with ClassCastException.
        boolean variableSet = true;
        if (91 == variableId) {
            setMyComment((java.lang.Boolean) variable);
        }
        else if (37 == variableId) {
            setFilename((java.lang.String) variable);
        }
        else if (29 == variableId) {
            setDownloaded((java.lang.Boolean) variable);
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
        else if (40 == variableId) {
            setForwarded((java.lang.Boolean) variable);
        }
        else if (36 == variableId) {
            setFileSize((java.lang.String) variable);
        }
        else if (59 == variableId) {
            setIsFrom((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyComment(@Nullable java.lang.Boolean MyComment) {
        // The value is stored before its bit is raised, so the rebind that follows reads the new
        // value. Every setter below follows this pattern with its own bit, from 0x2 up to 0x100.
        this.mMyComment = MyComment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setFilename(@Nullable java.lang.String Filename) {
        this.mFilename = Filename;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setDownloaded(@Nullable java.lang.Boolean Downloaded) {
        this.mDownloaded = Downloaded;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setChattime(@Nullable java.lang.String Chattime) {
        this.mChattime = Chattime;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setComment(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikComment Comment) {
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
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setForwarded(@Nullable java.lang.Boolean Forwarded) {
        this.mForwarded = Forwarded;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setFileSize(@Nullable java.lang.String FileSize) {
        this.mFileSize = FileSize;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setIsFrom(@Nullable java.lang.Boolean IsFrom) {
        this.mIsFrom = IsFrom;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the bits in one locked step. A setter that runs during binding
        // therefore raises its bit again and gets another pass, rather than being wiped by a late
        // reset.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final java.lang.Boolean myComment = mMyComment;
        final java.lang.String filename = mFilename;
        final java.lang.Boolean downloaded = mDownloaded;
        final java.lang.String chattime = mChattime;
        final com.peldavik.sdk.chat.core.data.model.PeldavikComment comment = mComment;
        final java.lang.String extension = mExtension;
        final java.lang.Boolean forwarded = mForwarded;
        final java.lang.String fileSize = mFileSize;
        final java.lang.Boolean isFrom = mIsFrom;

        // flags 0x1..0x100 mark the variables in setter order, 0x200 a full rebind
        int mboundView5TextColor = 0;
        int mboundView6Visibility = 0;
        java.lang.String extensionString = null;
        java.lang.String extensionStringAndFileSize = null;
        boolean commentIsMyComment = false;
        int commentState = 0;
        boolean commentStateIsFive = false;
        android.graphics.drawable.Drawable linearLayout12Background = null;
        int fileCaptionTextColor = 0;
        int linearLayout11Visibility = 0;
        int chatStatusVisibility = 0;
        int chatTimeOwnerTextColor = 0;
        int chatTimeTextColor = 0;

        // Mask 0x201 means myComment changed or a full rebind is pending. safeUnbox turns null
        // into false, so a null myComment gives the filename text the chatTextOther colour.
        if ((dirtyFlags & 0x201L) != 0) {
                boolean myCommentValue = ViewDataBinding.safeUnbox(myComment);
            if((dirtyFlags & 0x201L) != 0) {
                if(myCommentValue) {
                        // Bits above 0x200 go only into the local copy, to record which branch was
                        // taken. They never reach mDirtyFlags.
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                mboundView5TextColor = myCommentValue ? getColorFromResource(mboundView5, R.color.chatTextMe) : getColorFromResource(mboundView5, R.color.chatTextOther);
        }
        if ((dirtyFlags & 0x204L) != 0) {
                boolean downloadedValue = ViewDataBinding.safeUnbox(downloaded);
            if((dirtyFlags & 0x204L) != 0) {
                if(downloadedValue) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                // hide the download icon once the file is downloaded
                mboundView6Visibility = downloadedValue ? View.GONE : View.VISIBLE;
        }
        // With a null comment, state stays 0 and isMyComment stays false, so the bubble, caption
        // and time all take the "other" resources.
        if ((dirtyFlags & 0x210L) != 0) {
            if (comment != null) {
                commentState = comment.getState();
                commentIsMyComment = comment.isMyComment();
            }
            if((dirtyFlags & 0x210L) != 0) {
                if(commentIsMyComment) {
                        dirtyFlags |= 0x2000L | 0x800000L;
                }
                else {
                        dirtyFlags |= 0x1000L | 0x400000L;
                }
            }
            if((dirtyFlags & 0x1000000L) != 0) {
                if(commentIsMyComment) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

                // Only a state value of exactly 5 selects the accent colour for the time text
                // below.
                commentStateIsFive = commentState == 5;

                linearLayout12Background = AppCompatResources.getDrawable(linearLayout12.getContext(),
                        commentIsMyComment ? R.drawable.bg_chat_berkas_to : R.drawable.bg_chat_berkas_from);

                // The caption colour follows comment.isMyComment(), not the separate myComment
                // value used for the filename colour.
                fileCaptionTextColor = commentIsMyComment ? getColorFromResource(fileCaption, R.color.chatTextMe) : getColorFromResource(fileCaption, R.color.chatTextOther);
            if((dirtyFlags & 0x210L) != 0) {
                if(commentStateIsFive) {
                    dirtyFlags |= 0x2000000L;
                }
                else {
                    // When state is not 5, this bit lets the step below compute the owner-based
                    // time colour. When state is 5, that step is skipped and its result is not
                    // used.
                    dirtyFlags |= 0x1000000L;
                }
            }
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
                // Mask 0x2a0 reruns when the extension, the size or a full rebind is pending. For
                // example, "pdf" and "1.2 MB" give "pdf . 1.2 MB"; by Java concatenation a null
                // part appears as the text null.
                extensionString = extension + " . ";
                extensionStringAndFileSize = extensionString + fileSize;
        }
        if ((dirtyFlags & 0x240L) != 0) {
                boolean forwardedValue = ViewDataBinding.safeUnbox(forwarded);
            if((dirtyFlags & 0x240L) != 0) {
                if(forwardedValue) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // A null or false forwarded value hides linearLayout11. Only true shows it.
                linearLayout11Visibility = !forwardedValue ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x300L) != 0) {
                boolean isFromValue = ViewDataBinding.safeUnbox(isFrom);
            if((dirtyFlags & 0x300L) != 0) {
                if(isFromValue) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // isFrom true hides the status icon, and null or false shows it. The icon's
                // content is set separately from the comment.
                chatStatusVisibility = isFromValue ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
                chatTimeOwnerTextColor = getColorFromResource(chatTime, commentIsMyComment ? R.color.chatTextTimeMe : R.color.chatTextTimeOther);
        }
        if((dirtyFlags & 0x210L) != 0) {
                // Example: state 5 gives colorAccent. State 3 with isMyComment true gives
                // chatTextTimeMe, and state 3 with isMyComment false gives chatTextTimeOther.
                chatTimeTextColor = commentStateIsFive ? getColorFromResource(chatTime, R.color.colorAccent) : chatTimeOwnerTextColor;
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.chatStatus.setVisibility(chatStatusVisibility);
        }
        if((dirtyFlags & 0x210L) != 0) {
            // These calls run only when the comment changed or a full rebind is pending. They hand
            // the comment to the BindingAdapters helpers for the status icon and caption.
            BindingAdapters.setChatStatus(this.chatStatus, comment);
            this.chatTime.setTextColor(chatTimeTextColor);
            BindingAdapters.getReplyCaption(this.fileCaption, comment);
            this.fileCaption.setTextColor(fileCaptionTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.linearLayout12, linearLayout12Background);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // The time text comes from the chattime string, not from the comment, and so has its
            // own bit 0x8.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatTime, chattime);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.linearLayout11.setVisibility(linearLayout11Visibility);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // mboundView2 has no bound value, so its fixed txt_forwarded string is written only on
            // a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2.getResources().getString(R.string.txt_forwarded));
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // The file icon depends only on the extension string, through
            // BindingAdapters.setFileIconByExt.
            BindingAdapters.setFileIconByExt(this.mboundView4, extension);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, filename);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.mboundView5.setTextColor(mboundView5TextColor);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.mboundView6.setVisibility(mboundView6Visibility);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView16, extensionStringAndFileSize);
        }
    }
}
