/*
 * Binds a reply-preview bar to three inputs: the replied comment, a sticker flag and a thumbnail
 * string. The setters store a value, set bit 0x1, 0x2 or 0x4 and request a rebind. executeBindings
 * takes and clears the bits under the lock. It then decides whether the thumbnail container or the
 * close-reply button is shown, and fills in the sender name and replied content. The comment's
 * image and video checks run only when the comment, the sticker flag or a full rebind is pending.
 * The thumbnail loads only when it or a full rebind is pending.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;
import id.jalvevio.android.utils.BindingAdapters;

public class LayoutReplyBindingImpl extends LayoutReplyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // btn_close goes into slot 6 by id. Unlike the other views, its tag is not cleared.
        sViewsWithIds.put(R.id.btn_close, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public LayoutReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indexes 0 to 6. The root replyLayout is slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.btnCloseReply.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.msgReply.setTag(null);
        this.replyLayout.setTag(null);
        this.replyName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with only the full-rebind bit, so the first pass
                // evaluates every branch.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false with no state change, and a mismatched type fails its cast.
        boolean variableSet = true;
        if (69 == variableId) {
            setIsSticker((java.lang.Boolean) variable);
        }
        else if (15 == variableId) {
            setComment((com.peldavik.sdk.chat.core.data.model.PeldavikComment) variable);
        }
        else if (143 == variableId) {
            setThumbnail((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSticker(@Nullable java.lang.Boolean IsSticker) {
        // Each setter stores the value before raising its bit, so the scheduled rebind reads the
        // new value.
        this.mIsSticker = IsSticker;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setComment(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikComment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setThumbnail(@Nullable java.lang.String Thumbnail) {
        this.mThumbnail = Thumbnail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step means a setter that runs during binding
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final java.lang.Boolean isSticker = mIsSticker;
        java.lang.String commentSender = null;
        boolean commentImage = false;
        final com.peldavik.sdk.chat.core.data.model.PeldavikComment comment = mComment;
        final java.lang.String thumbnail = mThumbnail;

        // flags 0x1..0x4 mark the variables in setter order, 0x8 a full rebind
        if ((dirtyFlags & 0xbL) != 0) {
                if(comment != null) {
                    commentImage = comment.isImage();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(commentImage) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // The sender is read only when the comment itself changed or on a full rebind, not
            // when only the sticker flag changed.
            if((dirtyFlags & 0xaL) != 0 && comment != null) {
                commentSender = comment.getSender();
            }
        }
        boolean commentImageOrVideo = false;
        // isVideo is asked only when the comment is not an image. A null comment counts as neither
        // image nor video.
        if ((dirtyFlags & 0x10L) != 0 && comment != null) {
            commentImageOrVideo = comment.isVideo();
        }
        if ((dirtyFlags & 0xbL) != 0) {
            if(commentImage) {
                    commentImageOrVideo = true;
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(commentImageOrVideo) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        else {
            // When the visibility inputs are unchanged, this result is unused, because the
            // visibility writes below share the same mask.
            commentImageOrVideo = false;
        }
        // The sticker flag is consulted only when the comment is neither image nor video.
        // safeUnbox makes a null flag false.
        boolean isStickerValue = (dirtyFlags & 0x100L) != 0 ? ViewDataBinding.safeUnbox(isSticker) : false;
        int mboundView4Visibility = 0;
        int btnCloseReplyVisibility = 0;
        if ((dirtyFlags & 0xbL) != 0) {
            // a media or sticker reply shows its thumbnail instead of the close button
            boolean showThumbnail = commentImageOrVideo ? true : isStickerValue;
            if((dirtyFlags & 0xbL) != 0) {
                if(showThumbnail) {
                        dirtyFlags |= 0x80L | 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L | 0x400L;
                }
            }
            // Example: a video comment with a null sticker flag makes showThumbnail true, so
            // mboundView4 is VISIBLE and btnCloseReply is GONE. A text comment with the flag true
            // gives the same result. A text comment with the flag false or null gives the reverse.
            mboundView4Visibility = showThumbnail ? View.VISIBLE : View.GONE;
            btnCloseReplyVisibility = showThumbnail ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.btnCloseReply.setVisibility(btnCloseReplyVisibility);
            this.mboundView4.setVisibility(mboundView4Visibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Mask 0xc means the thumbnail or a full rebind, so a new comment alone does not
            // reload the image.
            BindingAdapters.setGlideImageDiscoverAvatar(this.mboundView5, thumbnail);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // msgReply receives the whole comment through a BindingAdapters helper, and replyName
            // receives the sender read above. It may be null when the comment is null.
            BindingAdapters.setRepliedGlideImage(this.msgReply, comment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyName, commentSender);
        }
    }
}
