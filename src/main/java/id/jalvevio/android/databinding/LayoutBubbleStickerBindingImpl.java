/*
 * Turns the sticker bubble's bindable values into view state. Each setter stores its value, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits,
 * derives visibilities, colours and the bubble background, and writes only to the views whose bit
 * groups changed. Bit 0x2 marks the chat time, 0x4 the comment, 0x8 the room, 0x20 the forwarded
 * flag and 0x40 a full refresh; higher bits are set within one pass only to record which branch a
 * derived value took. The constructor resolves views through mapBindings and ends with
 * invalidateAll, so the first pass touches every view.
 */
package id.jalvevio.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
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

public class LayoutBubbleStickerBindingImpl extends LayoutBubbleStickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag: chat_image fills slot 6 and linearLayout13
        // slot 7 of the eight-slot array that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_image, 6);
        sViewsWithIds.put(R.id.linearLayout13, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public LayoutBubbleStickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns eight views, with index 0 being the
        // ConstraintLayout whose background is bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutBubbleStickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 registers no observable fields. The casts fix which slot feeds each view
        // field, so the slot numbers here and in sViewsWithIds must agree.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views once they are stored in
        // fields.
        this.chatStatus.setTag(null);
        this.chatTime.setTag(null);
        this.linearLayout19.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.tvPhonenumber.setTag(null);
        this.tvSender.setTag(null);
        // Tags the root with this binding, so a later lookup on the same view returns this
        // instance instead of binding again.
        setRootTag(root);
        // Forces a full first pass; without it, the views would keep their layout defaults until
        // some setter fired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone passes every top-level group mask in
                // executeBindings (0x42, 0x44, 0x4c, 0x60), since each contains 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or invalidateAll until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
    public void setIsLink(@Nullable Boolean IsLink) {
        this.mIsLink = IsLink;
    }
    @Override
    public void setChattime(@Nullable String Chattime) {
        // The order is store, mark, notify, rebind. The 0x2 bit must be set before requestRebind
        // so that the pass it schedules sees it and rewrites chatTime's text.
        this.mChattime = Chattime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setComment(@Nullable PeldavikComment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setRoom(@Nullable PeldavikChatRoom Room) {
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setShowDate(@Nullable Boolean ShowDate) {
        // Stores the value only, with no dirty bit or rebind request.
        this.mShowDate = ShowDate;
    }
    @Override
    public void setForwarded(@Nullable Boolean Forwarded) {
        // Bit 0x20 pairs with 0x40 in the 0x60 mask that drives the forwarded label's visibility.
        this.mForwarded = Forwarded;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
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
        // Snapshots and clears under the lock. A setter racing with this pass then marks its bit
        // for the next pass instead of having it wiped here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once into a local, so the whole pass works on one consistent set of
        // values.
        java.lang.String chattime = mChattime;
        com.peldavik.sdk.chat.core.data.model.PeldavikComment comment = mComment;
        com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom room = mRoom;
        java.lang.Boolean forwarded = mForwarded;

        int commentState = 0;
        boolean commentIsMyComment = false;
        boolean commentStateIs5 = false;
        boolean commentIsNotMine = false;
        Drawable bubbleBackground = null;
        int chatStatusVisibility = 0;
        boolean roomIsGroup = false;
        boolean forwardedSafeUnbox = false;
        int forwardedVisibility = 0;
        int chatTimeTextColor = 0;
        boolean showSender = false;
        boolean roomIsNotChannel = false;
        int senderVisibility = 0;

        // For a null comment, state stays 0 and isMyComment stays false. It therefore renders as
        // someone else's message not in state 5: other-side background and status icon GONE.
        if ((dirtyFlags & 0x44L) != 0) {
                if (comment != null) {
                    // read comment.state
                    commentState = comment.getState();
                    // read comment.isMyComment()
                    commentIsMyComment = comment.isMyComment();
                }
            if((dirtyFlags & 0x200L) != 0) {
                if(commentIsMyComment) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x44L) != 0) {
                if(commentIsMyComment) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // read comment.state == 5
                commentStateIs5 = (commentState) == (5);
                // read !comment.isMyComment()
                commentIsNotMine = !commentIsMyComment;
                bubbleBackground = AppCompatResources.getDrawable(boundView0.getContext(),
                        (commentIsMyComment) ? (R.drawable.base_bubble_chat_me_bg) : (R.drawable.base_bubble_chat_other_bg));
            // Bit 0x400 records state 5 and 0x200 any other state; 0x200 later enables the
            // mine-or-other time colour.
            if((dirtyFlags & 0x44L) != 0) {
                if(commentStateIs5) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x44L) != 0) {
                if(commentIsNotMine) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                // read !comment.isMyComment() ? View.GONE : View.VISIBLE
                chatStatusVisibility = ((commentIsNotMine) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // A null room counts as not a group. A group sets 0x100, which lets the next block compute
        // commentIsNotMine even when only the room changed.
        if ((dirtyFlags & 0x4cL) != 0) {
                // read room.isGroup()
                roomIsGroup = room != null ? room.isGroup() : false;
            if((dirtyFlags & 0x4cL) != 0) {
                if(roomIsGroup) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // safeUnbox turns a null forwarded value into false, so the forwarded label defaults to
        // GONE.
        if ((dirtyFlags & 0x60L) != 0) {
                // read forwarded
                forwardedSafeUnbox = ViewDataBinding.safeUnbox(forwarded);
            if((dirtyFlags & 0x60L) != 0) {
                if(forwardedSafeUnbox) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read forwarded ? View.VISIBLE : View.GONE
                forwardedVisibility = ((forwardedSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs when the state is not 5 (0x200) or the room is a group (0x100). It re-reads
        // isMyComment because a room-only change skipped the comment block above.
        if ((dirtyFlags & 0x300L) != 0) {
                if (comment != null) {
                    // read comment.isMyComment()
                    commentIsMyComment = comment.isMyComment();
                }
            if((dirtyFlags & 0x200L) != 0) {
                if(commentIsMyComment) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x44L) != 0) {
                if(commentIsMyComment) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x100L) != 0) {
                    // read !comment.isMyComment()
                    commentIsNotMine = !commentIsMyComment;
                if((dirtyFlags & 0x44L) != 0) {
                    if(commentIsNotMine) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            // Example: the user's own comment in state 3 takes chatTextTimeMe. In state 5 this
            // line is skipped, and colorAccent is chosen further down.
            if((dirtyFlags & 0x200L) != 0) {
                    // read comment.isMyComment() ? chatTextTimeMe : chatTextTimeOther
                    chatTimeTextColor = (commentIsMyComment) ? (getColorFromResource(chatTime, R.color.chatTextTimeMe)) : (getColorFromResource(chatTime, R.color.chatTextTimeOther));
            }
        }
        // The sender is shown only in group rooms for comments that are not the user's; a
        // non-group room always leaves showSender false.
        if ((dirtyFlags & 0x4cL) != 0) {
                // read room.isGroup() ? !comment.isMyComment() : false
                showSender = ((roomIsGroup) ? (commentIsNotMine) : (false));
            if((dirtyFlags & 0x4cL) != 0) {
                if(showSender) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        // State 5 overrides the mine-or-other colour with colorAccent. Outside the comment group
        // the colour is zeroed but never applied, because setTextColor runs only under 0x44.
        if ((dirtyFlags & 0x44L) != 0) {
                if(commentStateIs5) {
                    // read comment.state == 5 ? colorAccent : chatTimeTextColor
                    chatTimeTextColor = getColorFromResource(chatTime, R.color.colorAccent);
                }
        }
         else {
            chatTimeTextColor = 0;
        }
        // 0x400000 is set only when showSender was true, so the room's channel flag is read only
        // then; a null room counts as not a channel.
        if ((dirtyFlags & 0x400000L) != 0) {
                // read !room.isChannel()
                roomIsNotChannel = !(room != null ? room.isChannel() : false);
        }
        // Final sender rule is group, not mine, and not a channel. For example, someone else's
        // comment in an ordinary group room gives VISIBLE, while the same comment in a group that
        // is a channel gives GONE.
        if ((dirtyFlags & 0x4cL) != 0) {
                // read showSender ? !room.isChannel() : false
                roomIsNotChannel = ((showSender) ? (roomIsNotChannel) : (false));
            if((dirtyFlags & 0x4cL) != 0) {
                if(roomIsNotChannel) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // read roomIsNotChannel ? View.VISIBLE : View.GONE
                senderVisibility = ((roomIsNotChannel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x44L) != 0) {
                // These calls write every comment-dependent view together. The BindingAdapters
                // helpers receive the raw comment, which may be null.
                this.chatStatus.setVisibility(chatStatusVisibility);
                BindingAdapters.setChatStatus(this.chatStatus, comment);
                this.chatTime.setTextColor(chatTimeTextColor);
                ViewBindingAdapter.setBackground(this.boundView0, bubbleBackground);
                BindingAdapters.setSenderPhone(this.tvPhonenumber, comment);
                BindingAdapters.setSenderName(this.tvSender, comment);
        }
        // The chat time text updates on its own bit, so changing it does not re-run the comment
        // lookups.
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.chatTime, chattime);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.linearLayout19.setVisibility(forwardedVisibility);
        }
        // Phone and sender name share one computed visibility, so they always show or hide
        // together.
        if ((dirtyFlags & 0x4cL) != 0) {
            this.tvPhonenumber.setVisibility(senderVisibility);
            this.tvSender.setVisibility(senderVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
