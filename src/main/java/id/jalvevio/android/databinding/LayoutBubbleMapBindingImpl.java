/*
 * Keeps a chat bubble's views in step with a comment, its room, a forwarded flag and a time
 * string. Each setter that affects the views stores its value, sets one bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the object lock,
 * works out colours, background, text and visibilities only for the inputs whose bits are set, and
 * writes them to the views. Bit 0x80 stands for every input, so invalidateAll, which the
 * constructor calls, forces a full first pass. Bits above 0x80 exist only in the local copy during
 * one pass and record which way each condition went.
 */
package id.jalvevio.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public class LayoutBubbleMapBindingImpl extends LayoutBubbleMapBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the id table puts chat_image at slot 8 and linearLayout13 at slot 9
        // of the ten-slot array that mapBindings fills.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chat_image, 8);
        sViewsWithIds.put(R.id.linearLayout13, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutBubbleMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a ten-entry array: slots 0 to 7 come from the
        // layout's bound views and slots 8 and 9 from sViewsWithIds; the private constructor then
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutBubbleMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (id.jalvevio.android.utils.autolink.AutoLinkTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Resets the tag on each bound view once it has been collected into bindings; setRootTag
        // then stores this binding on the root view.
        this.chatStatus.setTag(null);
        this.chatText.setTag(null);
        this.chatTime.setTag(null);
        this.linearLayout19.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPhonenumber.setTag(null);
        this.tvSender.setTag(null);
        this.viewSender.setTag(null);
        setRootTag(root);
        // Schedules the first pass with every input marked, so the views are filled before any
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x80 alone matches the input masks 0x81, 0x84, 0x94
                // and 0xc0 used in executeBindings, so every view is rewritten, and the all-ones
                // starting value is dropped.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set, including a lone 0x80, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each numeric variable id routes to one typed setter. An unknown id returns false, and a
        // value of the wrong type fails the cast with a ClassCastException.
        if (13 == variableId) {
            setChattime((java.lang.String) variable);
        }
        else if (22 == variableId) {
            setDate((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setComment((com.peldavik.sdk.chat.core.data.model.PeldavikComment) variable);
        }
        else if (76 == variableId) {
            setListener((id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter.Listener) variable);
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

    /**
     * Bit 0x1 marks the time string; only the 0x81 block in executeBindings reads it, so changing
     * it rewrites chatTime's text and nothing else.
     */
    public void setChattime(@Nullable String Chattime) {
        this.mChattime = Chattime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Stores the value only: no dirty bit, no notification and no rebind, and executeBindings
     * never reads it.
     */
    public void setDate(@Nullable String Date) {
        this.mDate = Date;
    }
    /**
     * Bit 0x4 marks the comment. It is in masks 0x84 and 0x94, so a new comment redoes the text,
     * colours, background, status icon, sender labels and sender-row visibility.
     */
    public void setComment(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikComment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Like setDate, only stores the value.
     */
    public void setListener(@Nullable id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter.Listener Listener) {
        this.mListener = Listener;
    }
    /**
     * Bit 0x10 marks the room; it is only in mask 0x94, which covers the sender row.
     */
    public void setRoom(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom Room) {
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    /**
     * Like setDate, only stores the value.
     */
    public void setShowDate(@Nullable Boolean ShowDate) {
        this.mShowDate = ShowDate;
    }
    /**
     * Bit 0x40 marks the forwarded flag, which only the 0xc0 block reads to set linearLayout19's
     * visibility.
     */
    public void setForwarded(@Nullable Boolean Forwarded) {
        this.mForwarded = Forwarded;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter that runs while the views are being written
        // sets its bit in the fresh mDirtyFlags and gets its own later pass, so its change is
        // kept.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so a setter running mid-pass cannot change a value
        // halfway through.
        java.lang.String chattime = mChattime;
        com.peldavik.sdk.chat.core.data.model.PeldavikComment comment = mComment;
        com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom room = mRoom;
        java.lang.Boolean forwarded = mForwarded;
        java.lang.String commentCaption = null;
        int commentState = 0;
        boolean commentIsMyComment = false;
        boolean commentStateSending = false;
        int chatTextColor = 0;
        boolean notMyComment = false;
        Drawable bubbleBackground = null;
        int chatStatusVisibility = 0;
        boolean roomIsGroup = false;
        boolean forwardedBoolean = false;
        int forwardedVisibility = 0;
        int chatTimeColor = 0;
        boolean roomIsGroupAndNotMyComment = false;
        boolean roomIsNotChannel = false;
        boolean showSender = false;
        int viewSenderVisibility = 0;

        // Comment block. A null comment leaves state 0, caption null and isMyComment false, so it
        // is drawn as someone else's message: other-side bubble and text colour, with the status
        // icon gone.
        if ((dirtyFlags & 0x84L) != 0) {

                if (comment != null) {
                    // read comment.state
                    commentState = comment.getState();
                    // read comment.caption
                    commentCaption = comment.getCaption();
                    // read comment.isMyComment()
                    commentIsMyComment = comment.isMyComment();
                }
            // These branch bits live only in the local copy. Of those set in this block, only
            // 0x400 (state is not 5) is tested later, at the time-colour step.
            if((dirtyFlags & 0x84L) != 0) {
                if(commentIsMyComment) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x400L) != 0) {
                if(commentIsMyComment) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // Example: a comment in state 5 sets 0x800 and leaves 0x400 clear, so chatTime
                // later gets colorAccent instead of the me or other time colour.
                commentStateSending = commentState == 5;
                chatTextColor = ((commentIsMyComment) ? (getColorFromResource(chatText, R.color.chatTextMe)) : (getColorFromResource(chatText, R.color.chatTextOther)));
                // read !(comment.isMyComment())
                notMyComment = !(commentIsMyComment);
                // The bubble drawable is loaded through the root's context with
                // AppCompatResources, picking the me or the other background.
                bubbleBackground = ((commentIsMyComment) ? (AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.base_bubble_chat_me_bg)) : (AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.base_bubble_chat_other_bg)));
            if((dirtyFlags & 0x84L) != 0) {
                if(commentStateSending) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x84L) != 0) {
                if(notMyComment) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

                // the status icon is shown only on the user's own comments
                chatStatusVisibility = ((notMyComment) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Room block. A null room counts as not a group, which sets 0x100 and ends with the sender
        // row hidden.
        if ((dirtyFlags & 0x94L) != 0) {

                if (room != null) {
                    // read room.isGroup()
                    roomIsGroup = room.isGroup();
                }
            if((dirtyFlags & 0x94L) != 0) {
                if(roomIsGroup) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // safeUnbox turns a null Boolean into false, so an unset forwarded flag hides
        // linearLayout19.
        if ((dirtyFlags & 0xc0L) != 0) {

                forwardedBoolean = ViewDataBinding.safeUnbox(forwarded);
            if((dirtyFlags & 0xc0L) != 0) {
                if(forwardedBoolean) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // read forwarded ? View.VISIBLE : View.GONE
                forwardedVisibility = (forwardedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Runs when the state is not 5 (0x400) or the room is a group (0x200). isMyComment is read
        // again because, on a pass where only the room changed, the comment block above did not
        // run.
        if ((dirtyFlags & 0x600L) != 0) {

                if (comment != null) {
                    // read comment.isMyComment()
                    commentIsMyComment = comment.isMyComment();
                }
            if((dirtyFlags & 0x84L) != 0) {
                if(commentIsMyComment) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x400L) != 0) {
                if(commentIsMyComment) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // Recomputes notMyComment for group rooms, which the sender test needs. Example: only
            // setRoom ran, with a group room and another member's comment; the comment block was
            // skipped, so only this line makes notMyComment true.
            if((dirtyFlags & 0x200L) != 0) {
                        notMyComment = !(commentIsMyComment);
                if((dirtyFlags & 0x84L) != 0) {
                    if(notMyComment) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            if((dirtyFlags & 0x400L) != 0) {
                // Only when the state is not 5: the time colour follows whose message it is.
                chatTimeColor = ((commentIsMyComment) ? (getColorFromResource(chatTime, R.color.chatTextTimeMe)) : (getColorFromResource(chatTime, R.color.chatTextTimeOther)));
            }
        }
        if ((dirtyFlags & 0x94L) != 0) {
                roomIsGroupAndNotMyComment = roomIsGroup && notMyComment;
            if((dirtyFlags & 0x94L) != 0) {
                if(roomIsGroupAndNotMyComment) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }
        // State 5 replaces the time colour with colorAccent. When the comment is not dirty the
        // colour is zeroed, but it is never applied then, since chatTime's colour is only written
        // under 0x84.
        if ((dirtyFlags & 0x84L) != 0) {
            if (commentStateSending) {
                chatTimeColor = getColorFromResource(chatTime, R.color.colorAccent);
            }
        }
        else {
            chatTimeColor = 0;
        }
        // isChannel is read only when bit 0x2000000 was set, that is, a group room and another
        // member's message; a null room counts as not a channel.
        if ((dirtyFlags & 0x2000000L) != 0) {
                // read !(room.isChannel())
                roomIsNotChannel = !((room != null) ? room.isChannel() : false);
        }
        if ((dirtyFlags & 0x94L) != 0) {
                // the sender row is shown only for other members' comments in a group that is not a channel
                showSender = roomIsGroupAndNotMyComment && roomIsNotChannel;
            if((dirtyFlags & 0x94L) != 0) {
                if(showSender) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                // Example: a group room that is not a channel, with a comment that is not mine,
                // gives VISIBLE; if any of the three fails, the result is GONE.
                viewSenderVisibility = (showSender) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // Views are written only for inputs whose bits were set. The status icon and the sender
        // name and phone labels are handed to BindingAdapters together with the comment.
        if ((dirtyFlags & 0x84L) != 0) {
            this.chatStatus.setVisibility(chatStatusVisibility);
            id.jalvevio.android.utils.BindingAdapters.setChatStatus(this.chatStatus, comment);
            this.chatText.setTextColor(chatTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatText, commentCaption);
            this.chatTime.setTextColor(chatTimeColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, bubbleBackground);
            id.jalvevio.android.utils.BindingAdapters.setSenderPhone(this.tvPhonenumber, comment);
            id.jalvevio.android.utils.BindingAdapters.setSenderName(this.tvSender, comment);
        }
        // Mask 0x81: only a new time string or a full invalidation rewrites chatTime's text.
        if ((dirtyFlags & 0x81L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatTime, chattime);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.linearLayout19.setVisibility(forwardedVisibility);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            this.viewSender.setVisibility(viewSenderVisibility);
        }
    }
}
