/*
 * Binds a chat bubble layout to a comment, its room, a time string and a forwarded flag, and
 * writes colours, text, a background and visibilities into the views. Each setter stores its
 * value, sets its dirty bit under the object lock and requests a rebind. executeBindings then
 * takes and clears those bits in one locked step and updates only the views whose inputs changed.
 * invalidateAll sets one bit that every view-update mask contains, so the first pass after
 * construction refreshes every bound view. Extra bits that executeBindings ORs into its local copy
 * only choose which derived values get computed, and they are never written back.
 */
package id.jalvevio.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import id.jalvevio.android.R;
import id.jalvevio.android.utils.BindingAdapters;

public class LayoutBubbleLinkBindingImpl extends LayoutBubbleLinkBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views found by id to their slots, 7 to 11, in the bindings array; slots
        // 0 to 6 are filled from the layout's binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linkThumbnail, 7);
        sViewsWithIds.put(2131362507, 8);
        sViewsWithIds.put(R.id.linkTitle, 9);
        sViewsWithIds.put(R.id.linkDesc, 10);
        sViewsWithIds.put(R.id.linearLayout13, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutBubbleLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 12-slot array, one slot per bound view,
        // before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutBubbleLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order; the 0 says no
        // observable fields are tracked, which matches onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (id.jalvevio.android.utils.autolink.AutoLinkTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find slots 0 to 6, once those views are
        // held in fields.
        this.chatStatus.setTag(null);
        this.chatText.setTag(null);
        this.chatTime.setTag(null);
        this.linearLayout19.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPhonenumber.setTag(null);
        this.tvSender.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind sees every view reference already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read or write of mDirtyFlags holds this lock, so a setter racing with
        // executeBindings cannot lose a bit.
        synchronized(this) {
                // Assigns rather than ORs; 0x40 is in every update mask (0x44, 0x42, 0x60, 0x4c),
                // so it alone forces a full refresh.
                mDirtyFlags = 0x40L;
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
        // Each known variable id routes to its typed setter; any other id leaves the binding
        // unchanged and returns false.
        boolean variableSet = true;
        if (62 == variableId) {
            setIsLink((java.lang.Boolean) variable);
        }
        else if (13 == variableId) {
            setChattime((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setComment((com.peldavik.sdk.chat.core.data.model.PeldavikComment) variable);
        }
        else if (119 == variableId) {
            setRoom((com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom) variable);
        }
        else if (130 == variableId) {
            setShowDate((java.lang.Boolean) variable);
        }
        else if (40 == variableId) {
            setForwarded((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLink(@Nullable java.lang.Boolean IsLink) {
            // Only stores the value; it sets no dirty bit, raises no notification, and
            // executeBindings never reads mIsLink.
            this.mIsLink = IsLink;
    }
    @Override
    public void setChattime(@Nullable java.lang.String Chattime) {
            this.mChattime = Chattime;
        synchronized(this) {
            // Bit 0x2 is tested only by the 0x42 mask, so a new time string updates chatTime's
            // text and nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setComment(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikComment Comment) {
            this.mComment = Comment;
        synchronized(this) {
            // Bit 0x4 feeds the 0x44 and 0x4c masks: colours, background, status, caption, sender
            // text and sender visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setRoom(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom Room) {
            this.mRoom = Room;
        synchronized(this) {
            // Bit 0x8 only reaches the 0x4c mask, since room alone decides whether sender views
            // may show.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setShowDate(@Nullable java.lang.Boolean ShowDate) {
            // Like setIsLink, this stores the value without a dirty bit or notification.
            this.mShowDate = ShowDate;
    }
    @Override
    public void setForwarded(@Nullable java.lang.Boolean Forwarded) {
            this.mForwarded = Forwarded;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can trigger a rebind through here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a setter that runs after this point
        // schedules a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chattime = mChattime;
        com.peldavik.sdk.chat.core.data.model.PeldavikComment comment = mComment;
        com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom room = mRoom;
        java.lang.Boolean forwarded = mForwarded;

        // the extra flags set below pick which branch values get evaluated further down
        long commentDirty = dirtyFlags & 0x44L;
        // Each derived value gets a neutral default in the else branches below, so later code can
        // read it whether or not its inputs changed.
        boolean myComment;
        boolean commentStateIsFive;
        int chatTextColor;
        boolean otherSender;
        Drawable background;
        int chatStatusVisibility;
        if (commentDirty != 0) {
            int commentState;
            // A null comment counts as state 0 and as another user's message, which gives the
            // "other" colours and background and a GONE status icon.
            if (comment != null) {
                commentState = comment.getState();
                myComment = comment.isMyComment();
            }
            else {
                commentState = 0;
                myComment = false;
            }
            if (commentDirty != 0) {
                if (myComment) {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x100000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x80000L;
                }
            }
            if ((dirtyFlags & 0x200L) != 0) {
                if (myComment) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            commentStateIsFive = commentState == 5;
            // Example: for the user's own message the text uses chatTextMe, the background uses
            // the "me" bubble and the status icon is VISIBLE.
            chatTextColor = getColorFromResource(this.chatText, myComment ? R.color.chatTextMe : R.color.chatTextOther);
            otherSender = !myComment;
            background = myComment
                    ? AppCompatResources.getDrawable(this.mboundView0.getContext(), R.drawable.base_bubble_chat_me_bg)
                    : AppCompatResources.getDrawable(this.mboundView0.getContext(), R.drawable.base_bubble_chat_other_bg);
            if ((dirtyFlags & 0x44L) != 0) {
                // 0x200, set when the state is not 5, enables the normal time-colour lookup
                // further down; state 5 skips it and later gets colorAccent.
                if (commentStateIsFive) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x44L) != 0) {
                if (otherSender) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
            chatStatusVisibility = otherSender ? View.GONE : View.VISIBLE;
        }
        else {
            background = null;
            chatStatusVisibility = 0;
            commentStateIsFive = false;
            myComment = false;
            chatTextColor = 0;
            otherSender = false;
        }

        // 0x4c covers room, comment or a full refresh; room data only matters for sender
        // visibility.
        long roomDirty = dirtyFlags & 0x4cL;
        boolean roomIsGroup;
        if (roomDirty != 0) {
            if (room != null) {
                roomIsGroup = room.isGroup();
            }
            else {
                roomIsGroup = false;
            }
            if (roomDirty != 0) {
                // 0x100 for a group lets the later 0x300 block re-read isMyComment even when only
                // the room changed, because otherSender was reset to false when the comment bit
                // was clear.
                if (roomIsGroup) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        else {
            roomIsGroup = false;
        }

        long forwardedDirty = dirtyFlags & 0x60L;
        int forwardedVisibility;
        if (forwardedDirty != 0) {
            // safeUnbox turns a null Boolean into false, so a null forwarded flag hides the
            // forwarded label.
            boolean isForwarded = androidx.databinding.ViewDataBinding.safeUnbox(forwarded);
            if (forwardedDirty != 0) {
                dirtyFlags |= isForwarded ? 0x4000L : 0x2000L;
            }
            forwardedVisibility = isForwarded ? View.VISIBLE : View.GONE;
        }
        else {
            forwardedVisibility = 0;
        }

        int chatTimeColor;
        // Runs when the room is a group (0x100) or the time colour is needed (0x200), re-deriving
        // myComment and otherSender from the comment.
        if ((dirtyFlags & 0x300L) != 0) {
            if (comment != null) {
                myComment = comment.isMyComment();
            }
            if ((dirtyFlags & 0x44L) != 0) {
                if (myComment) {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x100000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x80000L;
                }
            }
            if ((dirtyFlags & 0x200L) != 0) {
                if (myComment) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x100L) != 0) {
                otherSender = !myComment;
                if ((dirtyFlags & 0x44L) != 0) {
                    if (otherSender) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            }
            if ((dirtyFlags & 0x200L) != 0) {
                // Example: the user's own message in state 3 gets chatTextTimeMe; another user's
                // message gets chatTextTimeOther.
                chatTimeColor = getColorFromResource(this.chatTime, myComment ? R.color.chatTextTimeMe : R.color.chatTextTimeOther);
            }
            else {
                chatTimeColor = 0;
            }
        }
        else {
            chatTimeColor = 0;
        }

        // a sender is shown only for others' messages in a group
        long senderDirty = dirtyFlags & 0x4cL;
        if (senderDirty != 0) {
            // Example: another user's message in a one-to-one room becomes false here; in a group
            // it stays true and sets 0x1000000.
            if (!roomIsGroup) {
                otherSender = false;
            }
            if (senderDirty != 0) {
                if (otherSender) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }
        }
        else {
            otherSender = false;
        }

        // State 5 overrides the colour chosen above with colorAccent; the value 0 in the else
        // branch is never applied, because setTextColor runs only under 0x44.
        if ((dirtyFlags & 0x44L) != 0) {
            if (commentStateIsFive) {
                chatTimeColor = getColorFromResource(this.chatTime, R.color.colorAccent);
            }
        }
        else {
            chatTimeColor = 0;
        }

        boolean showSender;
        if ((dirtyFlags & 0x1000000L) != 0) {
            // A null room counts as not a channel, so only an explicit channel hides the sender.
            showSender = !(room != null ? room.isChannel() : false);
        }
        else {
            showSender = false;
        }
        long senderVisibilityDirty = dirtyFlags & 0x4cL;
        int senderVisibility;
        if (senderVisibilityDirty != 0) {
            // The final rule is: sender views are VISIBLE only for another user's message in a
            // group that is not a channel; every other case is GONE.
            if (!otherSender) {
                showSender = false;
            }
            if (senderVisibilityDirty != 0) {
                dirtyFlags |= showSender ? 0x40000L : 0x20000L;
            }
            senderVisibility = showSender ? View.VISIBLE : View.GONE;
        }
        else {
            senderVisibility = 0;
        }

        // Each block applies only the views its mask covers; for example, a lone setChattime call
        // touches nothing but chatTime's text.
        if ((dirtyFlags & 0x44L) != 0) {
            this.chatStatus.setVisibility(chatStatusVisibility);
            BindingAdapters.setChatStatus(this.chatStatus, comment);
            this.chatText.setTextColor(chatTextColor);
            BindingAdapters.setCaption(this.chatText, comment);
            this.chatTime.setTextColor(chatTimeColor);
            ViewBindingAdapter.setBackground(this.mboundView0, background);
            BindingAdapters.setSenderPhone(this.tvPhonenumber, comment);
            BindingAdapters.setSenderName(this.tvSender, comment);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.chatTime, chattime);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.linearLayout19.setVisibility(forwardedVisibility);
        }
        // The name and phone views share one visibility, so they always show or hide together.
        if ((dirtyFlags & 0x4cL) != 0) {
            this.tvPhonenumber.setVisibility(senderVisibility);
            this.tvSender.setVisibility(senderVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): chattime
        flag 2 (0x4L): comment
        flag 3 (0x8L): room
        flag 5 (0x20L): forwarded
        flag 6 (0x40L): null
    flag mapping end*/
}
