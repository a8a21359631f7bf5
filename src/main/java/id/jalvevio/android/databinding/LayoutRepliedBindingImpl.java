/*
 * Builds and refreshes the box that shows the message a reply quotes, from seven variables: the
 * quoted comment, a click listener, whether the comment is the user's own, three media flags and a
 * thumbnail string. Each setter stores its value, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the object lock, and if any is
 * set it redraws the sender, the text, the thumbnail and the side-dependent colours together. The
 * click listener is installed only when bit 0x80 is set, which invalidateAll does from the
 * constructor.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds layout_replied, the message a reply quotes, from the variables the reply bubble passes in.
 */
public class LayoutRepliedBindingImpl extends LayoutRepliedBinding {

    /**
     * No layouts are included, so mapBindings gets null here and only walks this layout's own
     * views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each child id its slot in the array mapBindings fills. The root takes slot 0, so
        // the three children take 1 to 3, and the array size of 4 passed below must be the largest
        // slot plus one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.jalvevio.android.R.id.replyMessage, 1);
        sViewsWithIds.put(id.jalvevio.android.R.id.replySender, 2);
        sViewsWithIds.put(id.jalvevio.android.R.id.replyThumbnail, 3);
    }
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutRepliedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the four views found by the ids above. The
        // private constructor then casts each slot to the type the base class declares, so a
        // layout edit that changes a view's class would fail here with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutRepliedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches. None are watched, which
        // is why onFieldChange can return false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Removes the marker tag that mapBindings used to find the root. setRootTag then links
        // this binding to the root view so it can be looked up from the view.
        this.layoutReplied.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0x80, not every bit. The 0xff mask in executeBindings still sees it, so a
        // full redraw runs, and the separate 0x80 test installs the click listener.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // requestRebind queues executeBindings rather than running it at once, so several setter
        // calls made before the next frame share one redraw.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for the seven ids this layout declares and false for any other, so the
        // caller learns the id is not this layout's. A value of the wrong type, such as a String
        // for myComment, throws ClassCastException in the cast.
        boolean variableSet = true;
        if (id.jalvevio.android.BR.comment == variableId) {
            setComment((com.peldavik.sdk.chat.core.data.model.PeldavikComment) variable);
        }
        else if (id.jalvevio.android.BR.listener == variableId) {
            setListener((id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter.Listener) variable);
        }
        else if (id.jalvevio.android.BR.myComment == variableId) {
            setMyComment((java.lang.Boolean) variable);
        }
        else if (id.jalvevio.android.BR.repliedImage == variableId) {
            setRepliedImage((java.lang.Boolean) variable);
        }
        else if (id.jalvevio.android.BR.repliedSticker == variableId) {
            setRepliedSticker((java.lang.Boolean) variable);
        }
        else if (id.jalvevio.android.BR.repliedVideo == variableId) {
            setRepliedVideo((java.lang.Boolean) variable);
        }
        else if (id.jalvevio.android.BR.thumbnail == variableId) {
            setThumbnail((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1. notifyPropertyChanged informs observers of this binding, and requestRebind
     * queues the redraw. A null comment is allowed and leaves the sender text null.
     */
    public void setComment(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikComment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.comment);
        super.requestRebind();
    }
    /**
     * Marks bit 0x2, which falls inside the 0xff mask but not the 0x80 test, so the click listener
     * is not reinstalled. The installed lambda reads mListener at tap time and picks up the new
     * value.
     */
    public void setListener(@Nullable id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.listener);
        super.requestRebind();
    }
    /**
     * Marks bit 0x4. Null unboxes to false in executeBindings and so selects the other side's
     * background and text colour.
     */
    public void setMyComment(@Nullable java.lang.Boolean MyComment) {
        this.mMyComment = MyComment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.myComment);
        super.requestRebind();
    }
    /**
     * Marks bit 0x8. With 0x10 and 0x20 below, it feeds the single media test that decides whether
     * the thumbnail is shown.
     */
    public void setRepliedImage(@Nullable java.lang.Boolean RepliedImage) {
        this.mRepliedImage = RepliedImage;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.repliedImage);
        super.requestRebind();
    }
    public void setRepliedSticker(@Nullable java.lang.Boolean RepliedSticker) {
        this.mRepliedSticker = RepliedSticker;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.repliedSticker);
        super.requestRebind();
    }
    public void setRepliedVideo(@Nullable java.lang.Boolean RepliedVideo) {
        this.mRepliedVideo = RepliedVideo;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.repliedVideo);
        super.requestRebind();
    }
    /**
     * Marks bit 0x40. The string is handed to the thumbnail adapter on every redraw, even when the
     * thumbnail view is GONE.
     */
    public void setThumbnail(@Nullable java.lang.String Thumbnail) {
        this.mThumbnail = Thumbnail;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.thumbnail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the field count passed to the base class is 0), so
        // there is no change to react to and false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setter that runs during the redraw then
        // sets a fresh bit and queues another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The quoted message: its sender and text, and a thumbnail when it is a photo, a video
        // or a sticker. As in layout_reply_deleted, the box takes the reply colour of its side
        // and a tap hands the quoted comment to the listener.
        if ((dirtyFlags & 0xffL) != 0) {
            com.peldavik.sdk.chat.core.data.model.PeldavikComment comment = mComment;
            // safeUnbox turns null into false. Example: repliedImage null, repliedVideo true,
            // repliedSticker null gives media true and a VISIBLE thumbnail, while all three null
            // gives GONE.
            boolean media = androidx.databinding.ViewDataBinding.safeUnbox(mRepliedImage) || androidx.databinding.ViewDataBinding.safeUnbox(mRepliedVideo)
                    || androidx.databinding.ViewDataBinding.safeUnbox(mRepliedSticker);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replySender, comment != null ? comment.getSender() : null);
            // The whole comment, null included, goes to the project's adapter, which fills
            // replyMessage from it.
            id.jalvevio.android.utils.BindingAdapters.setRepliedGlideImage(this.replyMessage, comment);
            this.replyThumbnail.setVisibility(media ? View.VISIBLE : View.GONE);
            id.jalvevio.android.utils.BindingAdapters.setGlideImageRepliedThumbnail(this.replyThumbnail, mThumbnail);
            boolean mine = androidx.databinding.ViewDataBinding.safeUnbox(mMyComment);
            // mine true selects bg_chat_reply_me with chatTextMe. false or null selects
            // bg_chat_reply_other with chatTextOther.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutReplied, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.layoutReplied.getContext(),
                    mine ? id.jalvevio.android.R.drawable.bg_chat_reply_me : id.jalvevio.android.R.drawable.bg_chat_reply_other));
            this.replyMessage.setTextColor(getColorFromResource(this.replyMessage, mine ? id.jalvevio.android.R.color.chatTextMe : id.jalvevio.android.R.color.chatTextOther));
        }
        // The lambda captures no values. It reads mListener and mComment when tapped, so a tap
        // with no listener set does nothing, and later setter calls change what the listener
        // receives.
        if ((dirtyFlags & 0x80L) != 0) {
            this.layoutReplied.setOnClickListener(v -> {
                if (mListener != null) mListener.onRepliedClick(mComment);
            });
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): comment
        flag 1 (0x2L): listener
        flag 2 (0x4L): myComment
        flag 3 (0x8L): repliedImage
        flag 4 (0x10L): repliedSticker
        flag 5 (0x20L): repliedVideo
        flag 6 (0x40L): thumbnail
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
