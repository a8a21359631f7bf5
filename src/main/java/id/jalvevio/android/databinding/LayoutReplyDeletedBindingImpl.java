/*
 * Binds the deleted-reply layout, whose only view is its root container layoutReplied. Of the
 * seven setters, only setMyComment, setListener and setComment mark dirty bits and request a
 * rebind; the other four just store their value. executeBindings swaps the background between the
 * own and other reply drawables based on the myComment flag, and attaches the click callback on a
 * full refresh. A tap reaches _internalCallbackOnClick, which hands the current comment to the
 * listener.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public class LayoutReplyDeletedBindingImpl extends LayoutReplyDeletedBinding implements id.jalvevio.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    /**
     * The bits are 0x4 myComment, 0x8 listener, 0x10 comment and 0x80 full refresh. 0x100 and
     * 0x200 are set only in the local copy inside executeBindings, to record the chosen branch.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutReplyDeletedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no views located by id, mapBindings needs a single slot, which holds the root at
        // index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutReplyDeletedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The root's binding tag is cleared once mapping has captured the view.
        this.layoutReplied.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new id.jalvevio.android.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback6 exists, so the first pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh is bit 0x80 alone, and both the 0x84 background mask and the 0x80
                // listener mask include it.
                mDirtyFlags = 0x80L;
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
        // Returns false for any id outside the seven handled here; a value of the wrong type fails
        // the cast.
        boolean variableSet = true;
        if (114 == variableId) {
            setRepliedImage((java.lang.Boolean) variable);
        }
        else if (115 == variableId) {
            setRepliedSticker((java.lang.Boolean) variable);
        }
        else if (91 == variableId) {
            setMyComment((java.lang.Boolean) variable);
        }
        else if (76 == variableId) {
            setListener((id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter.Listener) variable);
        }
        else if (15 == variableId) {
            setComment((com.peldavik.sdk.chat.core.data.model.PeldavikComment) variable);
        }
        else if (116 == variableId) {
            setRepliedVideo((java.lang.Boolean) variable);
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
    public void setRepliedImage(@Nullable java.lang.Boolean RepliedImage) {
        this.mRepliedImage = RepliedImage;
    }
    @Override
    public void setRepliedSticker(@Nullable java.lang.Boolean RepliedSticker) {
        this.mRepliedSticker = RepliedSticker;
    }
    @Override
    public void setMyComment(@Nullable java.lang.Boolean MyComment) {
        this.mMyComment = MyComment;
        // Bit 0x4 makes the next pass recompute the background through the 0x84 mask.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter.Listener Listener) {
        this.mListener = Listener;
        // Bit 0x8 is in no mask below, so a new listener changes no view and is picked up at the
        // next click.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setComment(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikComment Comment) {
        this.mComment = Comment;
        // Bit 0x10 is also in no mask; the comment matters only as the argument a click delivers.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setRepliedVideo(@Nullable java.lang.Boolean RepliedVideo) {
        this.mRepliedVideo = RepliedVideo;
    }
    @Override
    public void setThumbnail(@Nullable java.lang.String Thumbnail) {
        this.mThumbnail = Thumbnail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during binding leaves bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean myComment = mMyComment;
        id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter.Listener listener = mListener;
        com.peldavik.sdk.chat.core.data.model.PeldavikComment comment = mComment;
        android.graphics.drawable.Drawable layoutRepliedViewBgChatReplyMeLayoutRepliedGetContextGetDrawableDrawableBgChatReplyOther = null;
        boolean myCommentJavaLangBooleanFalse = false;

        // safeUnbox turns null into false. For example, setMyComment(true) gives bg_chat_reply_me,
        // while setMyComment(null) or false gives bg_chat_reply_other.
        if ((dirtyFlags & 0x84L) != 0) {



                // read myComment.booleanValue()
                myCommentJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(myComment);
            if((dirtyFlags & 0x84L) != 0) {
                if(myCommentJavaLangBooleanFalse) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read (myComment.booleanValue()) ? (AppCompatResources.getDrawable(layoutReplied.getContext(), R.drawable.bg_chat_reply_me)) : (AppCompatResources.getDrawable(layoutReplied.getContext(), R.drawable.bg_chat_reply_other))
                layoutRepliedViewBgChatReplyMeLayoutRepliedGetContextGetDrawableDrawableBgChatReplyOther = ((myCommentJavaLangBooleanFalse) ? (AppCompatResources.getDrawable(layoutReplied.getContext(), R.drawable.bg_chat_reply_me)) : (AppCompatResources.getDrawable(layoutReplied.getContext(), R.drawable.bg_chat_reply_other)));
        }
        // mCallback6 never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x80L) != 0) {

            this.layoutReplied.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutReplied, layoutRepliedViewBgChatReplyMeLayoutRepliedGetContextGetDrawableDrawableBgChatReplyOther);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // comment
        com.peldavik.sdk.chat.core.data.model.PeldavikComment comment = mComment;
        // listener
        id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter.Listener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // The comment is passed on even when null; only a null listener stops the call.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onRepliedClick(comment);
        }
    }

}
