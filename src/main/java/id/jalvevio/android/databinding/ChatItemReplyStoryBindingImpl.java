/*
 * Binds one chat row that replies to a story. Five variables (a comment, a show-date flag, a
 * thumbnail URL, a full name and a selected flag) drive a checkbox, an avatar, a date row and two
 * included reply layouts. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later copies and clears those bits and writes only the views whose bits
 * are set. Invalidation, lifecycle owner, pending checks and execution are all passed on to both
 * included bindings, layoutFrom and layoutTo, and whether the comment is the user's own decides
 * which one of the two is visible.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.jalvevio.android.R;
import id.jalvevio.android.utils.BindingAdapters;

public class ChatItemReplyStoryBindingImpl extends ChatItemReplyStoryBinding {

    /**
     * Describes the layouts included under the root view at index 0. Both include slots, at
     * binding indices 4 and 5, inflate the same reply layout. The 7 is the size of the bindings
     * array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the date text view to binding index 6, so mapBindings can place it by its id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_item_reply_story_to", "layout_item_reply_story_to"},
            new int[] {4, 5},
            new int[] {R.layout.layout_item_reply_story_to,
                R.layout.layout_item_reply_story_to});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dateOfMessage, 6);
    }

    public ChatItemReplyStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and returns a 7-slot array indexed as set up in
        // the static block. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChatItemReplyStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: field 0 is layoutFrom and field 1 is
        // layoutTo, matching the cases in onFieldChange. The array indices must agree with
        // sIncludes and sViewsWithIds, or the casts fail.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (id.jalvevio.android.databinding.LayoutItemReplyStoryToBinding) bindings[4]
            , (id.jalvevio.android.databinding.LayoutItemReplyStoryToBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the marker tags that mapBindings used to find these views, which leaves each
        // view's tag slot empty.
        this.checkBox.setTag(null);
        this.imgChatAvatar.setTag(null);
        this.layout.setTag(null);
        this.linearLayout14.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes every view even if no setter
        // has been called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-invalidation bit, and every mask tested in executeBindings
                // includes it, so all view groups are rewritten. Plain assignment drops any
                // earlier single bits, which 0x80 already covers.
                mDirtyFlags = 0x80L;
        }
        // The children are invalidated separately because their dirty flags live in their own
        // objects, not in this one.
        layoutFrom.invalidateAll();
        layoutTo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutFrom.hasPendingBindings()) {
            return true;
        }
        if (layoutTo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id, so the caller can tell the variable is not part of this
        // layout. A value of the wrong type for a known id fails its cast with ClassCastException.
        // These ids are the same ones each setter passes to notifyPropertyChanged.
        boolean variableSet = true;
        if (15 == variableId) {
            setComment((com.peldavik.sdk.chat.core.data.model.PeldavikComment) variable);
        }
        else if (130 == variableId) {
            setShowDate((Boolean) variable);
        }
        else if (144 == variableId) {
            setThumbnailUrl((java.lang.String) variable);
        }
        else if (41 == variableId) {
            setFullname((java.lang.String) variable);
        }
        else if (127 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikComment Comment) {
        // Every setter follows the same order: store the field, set its bit under the lock, notify
        // observers, then schedule a rebind. Bit 0x4 makes executeBindings recompute all the views
        // that depend on the comment (mask 0x84).
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setShowDate(@Nullable Boolean ShowDate) {
        this.mShowDate = ShowDate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public void setThumbnailUrl(@Nullable String ThumbnailUrl) {
        this.mThumbnailUrl = ThumbnailUrl;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    @Override
    public void setFullname(@Nullable String Fullname) {
        this.mFullname = Fullname;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so their observers follow the same lifecycle
        // as this row.
        super.setLifecycleOwner(lifecycleOwner);
        layoutFrom.setLifecycleOwner(lifecycleOwner);
        layoutTo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is layoutFrom and field 1 is layoutTo. Any other id is ignored and returns
        // false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutFrom((id.jalvevio.android.databinding.LayoutItemReplyStoryToBinding) object, fieldId);
            case 1 :
                return onChangeLayoutTo((id.jalvevio.android.databinding.LayoutItemReplyStoryToBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutFrom(id.jalvevio.android.databinding.LayoutItemReplyStoryToBinding LayoutFrom, int fieldId) {
        // Only field id 0 from the child sets bit 0x1, and returning true tells the base class
        // that a rebind is needed. No mask in executeBindings includes 0x1 or 0x2, so these bits
        // only mark this binding as pending. The values inside the child are refreshed by
        // executeBindingsOn.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutTo(id.jalvevio.android.databinding.LayoutItemReplyStoryToBinding LayoutTo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter called during this pass then sets
        // fresh bits and schedules another pass instead of losing its change.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peldavik.sdk.chat.core.data.model.PeldavikComment comment = mComment;
        java.lang.Boolean showDate = mShowDate;
        java.lang.String thumbnailUrl = mThumbnailUrl;
        java.lang.String fullname = mFullname;
        java.lang.Boolean selected = mSelected;
        java.lang.String message = null;
        int commentNotMyCommentViewGONEViewVISIBLE = 0;
        java.lang.String commentSenderAvatar = null;
        int commentIsMyCommentViewGONEViewVISIBLE = 0;
        boolean safeUnboxShowDate = false;
        int safeUnboxShowDateViewVISIBLEViewGONE = 0;
        boolean commentIsMyComment = false;
        boolean commentIsGroupMessage = false;
        boolean safeUnboxSelected = false;
        int selectedViewVISIBLEViewGONE = 0;
        int commentIsGroupMessageViewVISIBLEViewGONE = 0;

        // 0x84 means comment or full invalidation. With a null comment, the message and avatar
        // stay null and both booleans stay false, so the avatar is GONE, layoutFrom is VISIBLE and
        // layoutTo is GONE.
        if ((dirtyFlags & 0x84L) != 0) {


                if (comment != null) {
                    // read comment.message
                    message = comment.getMessage();
                    // read comment.senderAvatar
                    commentSenderAvatar = comment.getSenderAvatar();
                    // read comment.isGroupMessage
                    commentIsGroupMessage = comment.isGroupMessage();
                    // read comment.isMyComment
                    commentIsMyComment = comment.isMyComment();
                }
            // The bits from 0x100 to 0x20000 set here record which branch of each choice was
            // taken. They live only in the local copy and are never written back to mDirtyFlags.
            if((dirtyFlags & 0x84L) != 0) {
                if(commentIsGroupMessage) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x84L) != 0) {
                if(commentIsMyComment) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read comment.isGroupMessage ? View.VISIBLE : View.GONE
                commentIsGroupMessageViewVISIBLEViewGONE = ((commentIsGroupMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read comment.isMyComment ? View.GONE : View.VISIBLE
                commentIsMyCommentViewGONEViewVISIBLE = ((commentIsMyComment) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // layoutTo gets the inverse of layoutFrom's visibility. For an own comment
            // (isMyComment true), layoutFrom is GONE and layoutTo is VISIBLE, so exactly one
            // bubble shows.
            if((dirtyFlags & 0x84L) != 0) {
                if(!commentIsMyComment) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read !comment.isMyComment ? View.GONE : View.VISIBLE
                commentNotMyCommentViewGONEViewVISIBLE = ((!commentIsMyComment) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // safeUnbox turns a null Boolean into false, so an unset showDate hides the date row
        // (linearLayout14).
        if ((dirtyFlags & 0x88L) != 0) {


                // read safeUnbox(showDate)
                safeUnboxShowDate = androidx.databinding.ViewDataBinding.safeUnbox(showDate);
            if((dirtyFlags & 0x88L) != 0) {
                if(safeUnboxShowDate) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read safeUnbox(showDate) ? View.VISIBLE : View.GONE
                safeUnboxShowDateViewVISIBLEViewGONE = ((safeUnboxShowDate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc0 means selected or full invalidation. A null selected unboxes to false, which leaves
        // the checkbox unchecked and GONE.
        if ((dirtyFlags & 0xc0L) != 0) {


                // read safeUnbox(selected)
                safeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0xc0L) != 0) {
                if(safeUnboxSelected) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read safeUnbox(selected) ? View.VISIBLE : View.GONE
                selectedViewVISIBLEViewGONE = ((safeUnboxSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only after every value has been computed, each group under the same
        // mask that computed its values.
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, safeUnboxSelected);
            this.checkBox.setVisibility(selectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.imgChatAvatar.setVisibility(commentIsGroupMessageViewVISIBLEViewGONE);
            // The avatar URL is passed to the app's setAvatar adapter even when the avatar view is
            // hidden. It is null when comment is null.
            BindingAdapters.setAvatar(this.imgChatAvatar, commentSenderAvatar);
            this.layoutFrom.getRoot().setVisibility(commentIsMyCommentViewGONEViewVISIBLE);
            // Both included layouts get the same message; they differ only in visibility.
            this.layoutFrom.setMessage(message);
            this.layoutTo.getRoot().setVisibility(commentNotMyCommentViewGONEViewVISIBLE);
            this.layoutTo.setMessage(message);
        }
        // 0xa0 means fullname or full invalidation. Below it, 0x90 covers thumbnailUrl and 0x88
        // covers showDate.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.layoutFrom.setFullname(fullname);
            this.layoutTo.setFullname(fullname);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.layoutFrom.setThumbnailUrl(thumbnailUrl);
            this.layoutTo.setThumbnailUrl(thumbnailUrl);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.linearLayout14.setVisibility(safeUnboxShowDateViewVISIBLEViewGONE);
        }
        // Runs the included layouts' pending bindings last, so the values set on them earlier in
        // this pass reach their views in the same pass.
        executeBindingsOn(layoutFrom);
        executeBindingsOn(layoutTo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutFrom
        flag 1 (0x2L): layoutTo
        flag 2 (0x4L): comment
        flag 3 (0x8L): showDate
        flag 4 (0x10L): thumbnailUrl
        flag 5 (0x20L): fullname
        flag 6 (0x40L): selected
        flag 7 (0x80L): null
        flag 8 (0x100L): comment.isGroupMessage ? View.VISIBLE : View.GONE
        flag 9 (0x200L): comment.isGroupMessage ? View.VISIBLE : View.GONE
        flag 10 (0x400L): safeUnbox(showDate) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): safeUnbox(showDate) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): comment.isMyComment ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): comment.isMyComment ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): safeUnbox(selected) ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): safeUnbox(selected) ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): !comment.isMyComment ? View.GONE : View.VISIBLE
        flag 17 (0x20000L): !comment.isMyComment ? View.GONE : View.VISIBLE
    flag mapping end*/
}
