/*
 * Binds a contact chat bubble: setters store six variables, and four of them mark a bit in
 * mDirtyFlags and request a rebind. executeBindings then reads the comment, room, time and
 * forwarded values and pushes colors, the bubble background, text and visibility into the views.
 * The comment alone sets the background, the text and time colors and the status icon; the room
 * and comment together decide whether the sender name and phone show. Flags are read and cleared
 * under the object lock, so a setter that runs during a pass leaves its bit for the next pass.
 * isLink and showDate are stored but set no flag and are not read by executeBindings.
 */
package id.jalvevio.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import de.hdodenhof.circleimageview.CircleImageView;

import id.jalvevio.android.R;
import id.jalvevio.android.utils.BindingAdapters;
import id.jalvevio.android.utils.ReadMoreTextView;

public class LayoutBubbleContactBindingImpl extends LayoutBubbleContactBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an ID but no binding expression to slots 7 to 11 of the bindings array;
     * slot 0 is the root and slots 1 to 6 hold the views that carry binding expressions.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_contact, 7);
        sViewsWithIds.put(R.id.contact_avatar, 8);
        sViewsWithIds.put(R.id.ct, 9);
        sViewsWithIds.put(R.id.div, 10);
        sViewsWithIds.put(R.id.tv_send_message, 11);
    }
    private final ConstraintLayout rootView;

    public LayoutBubbleContactBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 12 matches the array size: slots 0 to 11 as laid out by sViewsWithIds plus the root
        // and the expression views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutBubbleContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ReadMoreTextView) bindings[4]
            , (TextView) bindings[5]
            , (CircleImageView) bindings[8]
            , (LinearLayout) bindings[9]
            , (View) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[7]
            );
        // Clears the tags mapBindings used to locate these expression views, so the views can be
        // used with their own tags.
        this.chatStatus.setTag(null);
        this.chatText.setTag(null);
        this.chatTime.setTag(null);
        this.linearLayout19.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvPhonenumber.setTag(null);
        this.tvSender.setTag(null);
        // Links the root view to this binding so a later bind on the same view finds this
        // instance.
        setRootTag(root);
        // Forces a full first pass, so every view gets its values even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask executeBindings tests (0x42, 0x44, 0x4c, 0x60),
                // so setting only this bit refreshes every view. It also replaces the all-ones
                // start value.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including one a setter added after the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // These ids match the ones passed to notifyPropertyChanged in the setters. An unknown id
        // returns false and stores nothing; a value of the wrong type throws ClassCastException
        // from the cast.
        if (62 == variableId) {
            setIsLink((Boolean) variable);
        }
        else if (13 == variableId) {
            setChattime((String) variable);
        }
        else if (15 == variableId) {
            setComment((PeldavikComment) variable);
        }
        else if (119 == variableId) {
            setRoom((PeldavikChatRoom) variable);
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
    public void setIsLink(Boolean IsLink) {
        // Sets no dirty bit and requests no rebind, so a change here alone redraws nothing.
        this.mIsLink = IsLink;
    }
    @Override
    public void setChattime(String Chattime) {
        this.mChattime = Chattime;
        synchronized(this) {
            // Bit 0x2 is only in mask 0x42, which sets the chatTime text and nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setComment(PeldavikComment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            // Bit 0x4 is in masks 0x44 and 0x4c, so a new comment restyles the bubble and also
            // rechecks whether the sender info shows.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setRoom(PeldavikChatRoom Room) {
        this.mRoom = Room;
        synchronized(this) {
            // Bit 0x8 is only in mask 0x4c, so a room change touches only the sender name and
            // phone visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setShowDate(Boolean ShowDate) {
        // Like setIsLink, it only stores the value.
        this.mShowDate = ShowDate;
    }
    @Override
    public void setForwarded(Boolean Forwarded) {
        this.mForwarded = Forwarded;
        synchronized(this) {
            // Bit 0x20 is only in mask 0x60, which drives the visibility of linearLayout19.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change can ever trigger a rebind from
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock, so bits set by setters
        // during this pass survive for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the variables into locals so that every view in this pass sees the same values
        // even if a setter runs meanwhile.
        String chattime = mChattime;
        PeldavikComment comment = mComment;
        PeldavikChatRoom room = mRoom;
        Boolean forwarded = mForwarded;
        Drawable commentIsMyCommentBubbleBackground = null;
        int commentStateCommentState = 0;
        boolean commentIsMyCommentIsTrue = false;
        boolean commentIsMyCommentNot = false;
        int colorCommentIsMyCommentColorChatTextMeColorChatTextOther = 0;
        int colorCommentStateInt5ColorAccentColorChatTextTimeOther = 0;
        int commentIsMyCommentNotViewGoneViewVisible = 0;
        boolean roomGroupBoolean = false;
        boolean forwardedBoolean = false;
        int forwardedViewVisibleViewGone = 0;
        boolean roomGroupCommentIsMyCommentNot = false;
        boolean roomIsChannel = false;
        boolean roomIsChannelNot = false;
        boolean senderInfoShown = false;
        int senderInfoViewVisibleViewGone = 0;

        // Runs when the comment changed or on a full refresh. A null comment leaves state 0 and
        // myComment false, so the bubble is styled as someone else's message.
        if ((dirtyFlags & 0x44L) != 0) {

                if (comment != null) {
                    // read comment.state
                    commentStateCommentState = comment.getState();
                    // read comment.myComment
                    commentIsMyCommentIsTrue = comment.isMyComment();
                }
            // The bits ORed here only record which branch was taken; of all such bits, later code
            // tests only 0x100 and 0x400000.
            if((dirtyFlags & 0x44L) != 0) {
                if(commentIsMyCommentIsTrue) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
            }

                // read comment.myComment ? R.color.chatTextMe : R.color.chatTextOther
                colorCommentIsMyCommentColorChatTextMeColorChatTextOther = getColorFromResource(chatText, commentIsMyCommentIsTrue ? R.color.chatTextMe : R.color.chatTextOther);

                // read !comment.myComment
                commentIsMyCommentNot = !commentIsMyCommentIsTrue;

                // read comment.myComment ? base_bubble_chat_me_bg : base_bubble_chat_other_bg
                commentIsMyCommentBubbleBackground = commentIsMyCommentIsTrue ? AppCompatResources.getDrawable(rootView.getContext(), R.drawable.base_bubble_chat_me_bg) : AppCompatResources.getDrawable(rootView.getContext(), R.drawable.base_bubble_chat_other_bg);
            if((dirtyFlags & 0x44L) != 0) {
                // State 5 gives the time the accent color; every other state, including 0 for a
                // null comment, uses chatTextTimeOther.
                if(commentStateCommentState == 5) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x44L) != 0) {
                if(commentIsMyCommentNot) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

                // read comment.state == 5 ? R.color.colorAccent : R.color.chatTextTimeOther
                colorCommentStateInt5ColorAccentColorChatTextTimeOther = getColorFromResource(chatTime, commentStateCommentState == 5 ? R.color.colorAccent : R.color.chatTextTimeOther);

                // read !comment.myComment ? View.GONE : View.VISIBLE
                commentIsMyCommentNotViewGoneViewVisible = commentIsMyCommentNot ? View.GONE : View.VISIBLE;
        }
        // Runs when the comment, the room or everything changed. A null room reads as not a group,
        // which later hides the sender info.
        if ((dirtyFlags & 0x4cL) != 0) {

                if (room != null) {
                    // read room.group
                    roomGroupBoolean = room.isGroup();
                }
            if((dirtyFlags & 0x4cL) != 0) {
                if(roomGroupBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // safeUnbox turns a null forwarded into false, so an unset value hides linearLayout19.
        if ((dirtyFlags & 0x60L) != 0) {

                forwardedBoolean = ViewDataBinding.safeUnbox(forwarded);
            if((dirtyFlags & 0x60L) != 0) {
                if(forwardedBoolean) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // read forwarded ? View.VISIBLE : View.GONE
                forwardedViewVisibleViewGone = forwardedBoolean ? View.VISIBLE : View.GONE;
        }
        // in a group room the comment's owner is needed even when only the room changed
        if ((dirtyFlags & 0x100L) != 0) {

                // For example, if only setRoom ran, dirtyFlags is 0x8, so the 0x44 block is
                // skipped and myComment would stay false. Re-reading it here gives the real owner:
                // for a group room and someone else's comment, commentIsMyCommentNot becomes true.
                if (comment != null) {
                    // read comment.myComment
                    commentIsMyCommentIsTrue = comment.isMyComment();
                }
            if((dirtyFlags & 0x44L) != 0) {
                if(commentIsMyCommentIsTrue) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
            }

                // read !comment.myComment
                commentIsMyCommentNot = !commentIsMyCommentIsTrue;
            if((dirtyFlags & 0x44L) != 0) {
                if(commentIsMyCommentNot) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // Evaluates group && !myComment. A non-group room short-circuits to false, and the
        // 0x400000 bit is then never set.
        if ((dirtyFlags & 0x4cL) != 0) {

                // read room.group ? !comment.myComment : false
                roomGroupCommentIsMyCommentNot = roomGroupBoolean ? commentIsMyCommentNot : false;
            if((dirtyFlags & 0x4cL) != 0) {
                if(roomGroupCommentIsMyCommentNot) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        // room.channel is read only when the room is a group and the comment is not mine.
        // Otherwise roomIsChannelNot stays false, which does not matter because senderInfoShown is
        // already false.
        if ((dirtyFlags & 0x400000L) != 0) {

                if (room != null) {
                    // read room.channel
                    roomIsChannel = room.isChannel();
                }

                // read !room.channel
                roomIsChannelNot = !roomIsChannel;
        }
        // For example, a group room, someone else's comment and a non-channel room give true and
        // then VISIBLE; a channel, one's own comment or a non-group room each give GONE.
        if ((dirtyFlags & 0x4cL) != 0) {

                // read room.group && !comment.myComment && !room.channel
                senderInfoShown = roomGroupCommentIsMyCommentNot ? roomIsChannelNot : false;
            if((dirtyFlags & 0x4cL) != 0) {
                if(senderInfoShown) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                senderInfoViewVisibleViewGone = senderInfoShown ? View.VISIBLE : View.GONE;
        }

        // Applies the comment-driven results in one place; the BindingAdapters calls receive the
        // comment as is, including null.
        if ((dirtyFlags & 0x44L) != 0) {

            this.chatStatus.setVisibility(commentIsMyCommentNotViewGoneViewVisible);
            BindingAdapters.setChatStatus(this.chatStatus, comment);
            this.chatText.setTextColor(colorCommentIsMyCommentColorChatTextMeColorChatTextOther);
            this.chatTime.setTextColor(colorCommentStateInt5ColorAccentColorChatTextTimeOther);
            ViewBindingAdapter.setBackground(this.rootView, commentIsMyCommentBubbleBackground);
            BindingAdapters.setSenderPhone(this.tvPhonenumber, comment);
            BindingAdapters.setSenderName(this.tvSender, comment);
        }
        // Sets the chatTime text only when chattime changed or on a full refresh, so a comment
        // change alone keeps the old time text.
        if ((dirtyFlags & 0x42L) != 0) {

            TextViewBindingAdapter.setText(this.chatTime, chattime);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.linearLayout19.setVisibility(forwardedViewVisibleViewGone);
        }
        // The name and phone share one visibility, so the two always show or hide together.
        if ((dirtyFlags & 0x4cL) != 0) {

            this.tvPhonenumber.setVisibility(senderInfoViewVisibleViewGone);
            this.tvSender.setVisibility(senderInfoViewVisibleViewGone);
        }
    }
    // dirty flag: 0x2 chattime, 0x4 comment, 0x8 room, 0x20 forwarded, 0x40 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
