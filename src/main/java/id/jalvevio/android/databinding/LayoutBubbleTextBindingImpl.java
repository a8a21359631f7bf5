/*
 * Binds one text chat bubble. Setters store a time string, comment, room and forwarded flag, set
 * bits in mDirtyFlags and request a rebind; executeBindings later turns those values into view
 * properties. mDirtyFlags is shared by the setters and the bind pass and is guarded by
 * synchronizing on this: bit 0x2 marks the time, 0x4 the comment, 0x8 the room, 0x20 the forwarded
 * flag and 0x40 a full invalidation. Each bind pass snapshots and clears the bits, derives colors,
 * background and visibilities, then updates only views whose masks match. The constructor ends
 * with invalidateAll, so the first pass fills every view.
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

public class LayoutBubbleTextBindingImpl extends LayoutBubbleTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with this id lands in slot 7 of the bindings array and is handed to the
        // superclass as its LinearLayout argument.
        sViewsWithIds.put(id.jalvevio.android.R.id.linearLayout13, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutBubbleTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into an array of 8 slots; the private constructor
        // casts each slot to a view type, so slot order must match the superclass constructor's
        // parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutBubbleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (id.jalvevio.android.utils.autolink.AutoLinkTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags these views carried in the layout for mapping; setRootTag then links the
        // root view to this binding.
        this.chatStatus.setTag(null);
        this.chatText.setTag(null);
        this.chatTime.setTag(null);
        this.linearLayout19.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPhonenumber.setTag(null);
        this.tvSender.setTag(null);
        setRootTag(root);
        // Queues the first full bind; until it runs, the views show only their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings (0x42, 0x44, 0x4c, 0x60),
                // so a full invalidation makes every branch run.
                mDirtyFlags = 0x40L;
        }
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
        boolean variableSet = true;
        // Maps the numeric variable ids to the typed setters; an unknown id returns false, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (62 == variableId) {
            setIsLink((Boolean) variable);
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
            setShowDate((Boolean) variable);
        }
        else if (40 == variableId) {
            setForwarded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLink(@Nullable Boolean IsLink) {
        this.mIsLink = IsLink;
    }
    @Override
    public void setChattime(@Nullable java.lang.String Chattime) {
        this.mChattime = Chattime;
        // Bit 0x2 only triggers the time-text update in executeBindings; listeners for id 13 are
        // notified before the rebind is scheduled.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setComment(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikComment Comment) {
        this.mComment = Comment;
        // Bit 0x4 drives every comment-derived value: message, text and time colors, background,
        // status view and sender views.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setRoom(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom Room) {
        this.mRoom = Room;
        // Bit 0x8 is tested only through the 0x4c mask, which recomputes sender visibility from
        // the room's group and channel flags.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setShowDate(@Nullable Boolean ShowDate) {
        this.mShowDate = ShowDate;
    }
    @Override
    public void setForwarded(@Nullable Boolean Forwarded) {
        this.mForwarded = Forwarded;
        // Bit 0x20 recomputes only the visibility of linearLayout19.
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable fields are
        // registered and no field change triggers a rebind.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter called during this pass sets
        // bits for the next pass instead of being lost; the model fields are then read outside the
        // lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chattime = mChattime;
        PeldavikComment comment = mComment;
        PeldavikChatRoom room = mRoom;
        java.lang.Boolean forwarded = mForwarded;
        java.lang.String commentMessage = null;
        int commentState = 0;
        boolean myComment = false;
        boolean commentStateEqualsFive = false;
        int chatTextColor = 0;
        boolean notMyComment = false;
        Drawable bubbleBackground = null;
        int chatStatusVisibility = 0;
        boolean roomIsGroup = false;
        boolean forwardedSafeUnbox = false;
        int forwardedVisibility = 0;
        int chatTimeColor = 0;
        boolean notChannel = false;
        int senderVisibility = 0;

        if ((dirtyFlags & 0x44L) != 0) {
                // With a null comment the defaults stay: message null, state 0, myComment false,
                // so the bubble is styled as another user's message and the status view is hidden.
                if (comment != null) {
                    // read comment.message
                    commentMessage = comment.getMessage();
                    // read comment.state
                    commentState = comment.getState();
                    // read comment.myComment
                    myComment = comment.isMyComment();
                }
            if((dirtyFlags & 0x44L) != 0) {
                if(myComment) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x200L) != 0) {
                if(myComment) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // read comment.state == 5
                commentStateEqualsFive = commentState == 5;
                // read comment.myComment ? R.color.chatTextMe : R.color.chatTextOther
                chatTextColor = myComment ? getColorFromResource(chatText, R.color.chatTextMe) : getColorFromResource(chatText, R.color.chatTextOther);
                // read !comment.myComment
                notMyComment = !myComment;
                // read comment.myComment ? R.drawable.base_bubble_chat_me_bg : R.drawable.base_bubble_chat_other_bg
                bubbleBackground = myComment ? AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.base_bubble_chat_me_bg) : AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.base_bubble_chat_other_bg);
            // Bit 0x200 records that the state is not 5; it later opens the block that picks the
            // time color from myComment.
            if((dirtyFlags & 0x44L) != 0) {
                if(commentStateEqualsFive) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x44L) != 0) {
                if(notMyComment) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
                // read !comment.myComment ? GONE : VISIBLE
                chatStatusVisibility = notMyComment ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x4cL) != 0) {
                // A null room leaves roomIsGroup false, which later hides the sender views.
                if (room != null) {
                    // read room.group
                    roomIsGroup = room.isGroup();
                }
            if((dirtyFlags & 0x4cL) != 0) {
                // Bit 0x100 records a group room; together with 0x200 it opens the block that
                // re-reads myComment.
                if(roomIsGroup) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
                // read safeUnbox(forwarded)
                forwardedSafeUnbox = ViewDataBinding.safeUnbox(forwarded);
            if((dirtyFlags & 0x60L) != 0) {
                if(forwardedSafeUnbox) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read safeUnbox(forwarded) ? VISIBLE : GONE
                forwardedVisibility = forwardedSafeUnbox ? View.VISIBLE : View.GONE;
        }
        // Entered when the room is a group (0x100) or the state is not 5 (0x200); myComment is
        // read again because the first block is skipped when only the room changed.
        if ((dirtyFlags & 0x300L) != 0) {
                if (comment != null) {
                    // read comment.myComment
                    myComment = comment.isMyComment();
                }
            if((dirtyFlags & 0x44L) != 0) {
                if(myComment) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x200L) != 0) {
                if(myComment) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x100L) != 0) {
                    // read !comment.myComment
                    notMyComment = !myComment;
                if((dirtyFlags & 0x44L) != 0) {
                    if(notMyComment) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
            // Example: an own comment with state 3 sets 0x200, so chatTimeColor becomes
            // chatTextTimeMe and the state-5 override below does not replace it.
            if((dirtyFlags & 0x200L) != 0) {
                    // read comment.myComment ? R.color.chatTextTimeMe : R.color.chatTextTimeOther
                    chatTimeColor = myComment ? getColorFromResource(chatTime, R.color.chatTextTimeMe) : getColorFromResource(chatTime, R.color.chatTextTimeOther);
            }
        }
        // Narrows notMyComment to room.group && !myComment; when neither comment, room nor 0x40 is
        // dirty, the else branch forces it false.
        if ((dirtyFlags & 0x4cL) != 0) {
                // read room.group && !comment.myComment
                if (!roomIsGroup) {
                    notMyComment = false;
                }
            if((dirtyFlags & 0x4cL) != 0) {
                if(notMyComment) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        else {
                notMyComment = false;
        }
        // Example: state 5 gives colorAccent regardless of author; without the comment bit the
        // color is reset to 0, but it is applied to the view only under the same 0x44 mask.
        if ((dirtyFlags & 0x44L) != 0) {
                // read comment.state == 5 ? R.color.colorAccent : time color
                if (commentStateEqualsFive) {
                    chatTimeColor = getColorFromResource(chatTime, R.color.colorAccent);
                }
        }
        else {
                chatTimeColor = 0;
        }
        // Bit 0x1000000 is raised only when the group-and-other check passed, so the channel flag
        // is read only for group rooms showing another user's message.
        if ((dirtyFlags & 0x1000000L) != 0) {
                // read !room.channel
                notChannel = !(room != null ? room.isChannel() : false);
        }
        // Example: group room, another user's comment, not a channel gives VISIBLE; an own
        // comment, a non-group room or a channel gives GONE for both sender views.
        if ((dirtyFlags & 0x4cL) != 0) {
                // read room.group && !comment.myComment && !room.channel
                if (!notMyComment) {
                    notChannel = false;
                }
            if((dirtyFlags & 0x4cL) != 0) {
                if(notChannel) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // read (room.group && !comment.myComment && !room.channel) ? VISIBLE : GONE
                senderVisibility = notChannel ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x44L) != 0) {
            // View updates use the same masks as the computations above, so a view changes only
            // when one of its inputs or 0x40 is dirty.
            this.chatStatus.setVisibility(chatStatusVisibility);
            BindingAdapters.setChatStatus(this.chatStatus, comment);
            this.chatText.setTextColor(chatTextColor);
            TextViewBindingAdapter.setText(this.chatText, commentMessage);
            this.chatTime.setTextColor(chatTimeColor);
            ViewBindingAdapter.setBackground(this.mboundView0, bubbleBackground);
            BindingAdapters.setSenderPhone(this.tvPhonenumber, comment);
            BindingAdapters.setSenderName(this.tvSender, comment);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // The time text comes from chattime alone, so only setChattime or a full invalidation
            // changes it.
            TextViewBindingAdapter.setText(this.chatTime, chattime);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.linearLayout19.setVisibility(forwardedVisibility);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            this.tvPhonenumber.setVisibility(senderVisibility);
            this.tvSender.setVisibility(senderVisibility);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
