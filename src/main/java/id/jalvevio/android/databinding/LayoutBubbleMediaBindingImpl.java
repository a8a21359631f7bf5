/*
 * Binds a chat media bubble's views to a comment, a room, a chat time and a forwarded flag. Each
 * setter that matters stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock, and touches only the
 * views whose inputs changed. Bits 0x8, 0x10, 0x20 and 0x40 mark chattime, comment, room and
 * forwarded, and 0x80 marks a full rebind, so every mask tested in executeBindings includes 0x80.
 * Date, listener and showDate are stored without marking anything dirty.
 */
package id.jalvevio.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import id.jalvevio.android.R;
import id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter;
import id.jalvevio.android.utils.BindingAdapters;
import id.jalvevio.android.utils.autolink.AutoLinkTextView;

public class LayoutBubbleMediaBindingImpl extends LayoutBubbleMediaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have IDs but no binding expressions; mapBindings puts them at slots 9 and 10
        // of the 11-slot array, and the private constructor passes them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_image, 9);
        sViewsWithIds.put(R.id.linearLayout13, 10);
    }
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to the single full-rebind bit 0x80.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout bubbleLayout;
    @NonNull
    private final ImageView playIcon;

    public LayoutBubbleMediaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 11-slot view array that the private constructor casts by index; slots 9 and
        // 10 are the ID-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutBubbleMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            , (AutoLinkTextView) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[2]
            );
        // Clears the view tags left from mapping; bubbleLayout (slot 0) and playIcon (slot 5) are
        // kept as private fields here because the superclass constructor takes no parameter for
        // them.
        this.chatStatus.setTag(null);
        this.chatText.setTag(null);
        this.chatTime.setTag(null);
        this.linearLayout19.setTag(null);
        this.bubbleLayout = (LinearLayout) bindings[0];
        this.bubbleLayout.setTag(null);
        this.playIcon = (ImageView) bindings[5];
        this.playIcon.setTag(null);
        this.tvPhonenumber.setTag(null);
        this.tvSender.setTag(null);
        this.viewSender.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every bound view even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone satisfies every mask in executeBindings (0x88, 0x90, 0xb0, 0xc0),
                // forcing a full bind.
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
        boolean variableSet = true;
        // Routes a variable by numeric id to its typed setter; the same ids are passed to
        // notifyPropertyChanged by the setters. A value of the wrong type throws
        // ClassCastException at the cast, and an unknown id returns false.
        if (22 == variableId) {
            setDate((String) variable);
        }
        else if (76 == variableId) {
            setListener((ChatRoomAdapter.Listener) variable);
        }
        else if (130 == variableId) {
            setShowDate((Boolean) variable);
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
        else if (40 == variableId) {
            setForwarded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDate(@Nullable String Date) {
        // Stored only: executeBindings never reads mDate, mListener or mShowDate, so these three
        // setters neither set dirty bits nor request a rebind.
        this.mDate = Date;
    }
    @Override
    public void setListener(@Nullable ChatRoomAdapter.Listener Listener) {
        this.mListener = Listener;
    }
    @Override
    public void setShowDate(@Nullable Boolean ShowDate) {
        this.mShowDate = ShowDate;
    }
    @Override
    public void setChattime(@Nullable String chattime) {
        this.mChattime = chattime;
        synchronized(this) {
            // Bit 0x8 is tested only by the 0x88 mask, so a time change rewrites just chatTime's
            // text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setComment(@Nullable PeldavikComment comment) {
        this.mComment = comment;
        synchronized(this) {
            // Bit 0x10 falls in masks 0x90 and 0xb0, so a new comment redraws the bubble contents
            // and recomputes viewSender visibility but leaves the time text and linearLayout19
            // alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setRoom(@Nullable PeldavikChatRoom Room) {
        this.mRoom = Room;
        synchronized(this) {
            // Bit 0x20 falls only in mask 0xb0, so a room change on its own updates only
            // viewSender's visibility.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setForwarded(@Nullable Boolean forwarded) {
        this.mForwarded = forwarded;
        synchronized(this) {
            // Bit 0x40 falls only in mask 0xc0, which drives linearLayout19's visibility.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so setters called while binding runs set fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String chattime = mChattime;
        PeldavikComment comment = mComment;
        PeldavikChatRoom room = mRoom;
        Boolean forwarded = mForwarded;
        String caption = null;
        boolean commentIsMyComment;
        int playIconVisibility;
        boolean useAccentTimeColor;
        int chatTextColor;
        // first "not my comment", later narrowed to "show sender"
        boolean fromOther;
        int chatStatusVisibility;
        Drawable bubbleBackground;
        // A null comment counts as not a video, state 0 and not mine, so it gets the other-side
        // bubble and text color, a hidden status view and a null caption.
        if ((dirtyFlags & 0x90L) != 0) {
            boolean commentIsVideo;
            int commentState;
            if (comment != null) {
                commentIsVideo = comment.isVideo();
                commentState = comment.getState();
                caption = comment.getCaption();
                commentIsMyComment = comment.isMyComment();
            } else {
                commentIsVideo = false;
                commentState = 0;
                commentIsMyComment = false;
            }
            if ((dirtyFlags & 0x90L) != 0) {
                // Bits from 0x100 upward only record which branch was taken in this local copy;
                // they are never written back to mDirtyFlags.
                dirtyFlags |= commentIsVideo ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                if (commentIsMyComment) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x90L) != 0) {
                if (commentIsMyComment) {
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x4000000L;
                }
            }
            playIconVisibility = commentIsVideo ? View.VISIBLE : View.GONE;
            // Only a state equal to 5 switches the time text to colorAccent, applied after the
            // me/other time color is looked up.
            useAccentTimeColor = commentState == 5;
            chatTextColor = commentIsMyComment ? getColorFromResource(chatText, R.color.chatTextMe)
                    : getColorFromResource(chatText, R.color.chatTextOther);
            fromOther = !commentIsMyComment;
            bubbleBackground = commentIsMyComment
                    ? AppCompatResources.getDrawable(bubbleLayout.getContext(), R.drawable.base_bubble_chat_me_bg)
                    : AppCompatResources.getDrawable(bubbleLayout.getContext(), R.drawable.base_bubble_chat_other_bg);
            if ((dirtyFlags & 0x90L) != 0) {
                if (useAccentTimeColor) {
                    dirtyFlags |= 0x800000L;
                } else {
                    // 0x400000 means the ordinary me/other time color must be looked up in the
                    // block further down.
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x90L) != 0) {
                dirtyFlags |= fromOther ? 0x20000L : 0x10000L;
            }
            // Uses the not-yet-narrowed fromOther, so the status view shows only on comments where
            // isMyComment is true, whatever the room type.
            chatStatusVisibility = fromOther ? View.GONE : View.VISIBLE;
        } else {
            caption = null;
            bubbleBackground = null;
            chatStatusVisibility = 0;
            playIconVisibility = 0;
            useAccentTimeColor = false;
            chatTextColor = 0;
            fromOther = false;
            commentIsMyComment = false;
        }
        boolean roomIsGroup;
        if ((dirtyFlags & 0xb0L) != 0) {
            if (room != null) {
                roomIsGroup = room.isGroup();
            } else {
                roomIsGroup = false;
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                if (roomIsGroup) {
                    // 0x200 marks a group room; it makes the later block recompute fromOther from
                    // the comment even when only the room changed.
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            roomIsGroup = false;
        }
        int forwardedVisibility;
        if ((dirtyFlags & 0xc0L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset forwarded flag hides
            // linearLayout19.
            boolean isForwarded = ViewDataBinding.safeUnbox(forwarded);
            if ((dirtyFlags & 0xc0L) != 0) {
                dirtyFlags |= isForwarded ? 0x800L : 0x400L;
            }
            forwardedVisibility = isForwarded ? View.VISIBLE : View.GONE;
        } else {
            forwardedVisibility = 0;
        }
        int chatTimeColor;
        // Runs when the plain time color is needed (0x400000) or the room is a group (0x200);
        // commentIsMyComment is re-read from the comment because a room-only change skipped the
        // block above.
        if ((dirtyFlags & 0x400200L) != 0) {
            if (comment != null) {
                commentIsMyComment = comment.isMyComment();
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                if (commentIsMyComment) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x90L) != 0) {
                if (commentIsMyComment) {
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x4000000L;
                }
            }
            // Example: a comment not mine with state 3 sets 0x400000 and gets chatTextTimeOther;
            // with state 5 the bit is unset, so this yields 0 and the accent color is applied
            // below.
            chatTimeColor = (dirtyFlags & 0x400000L) != 0
                    ? getColorFromResource(chatTime, commentIsMyComment ? R.color.chatTextTimeMe : R.color.chatTextTimeOther)
                    : 0;
            if ((dirtyFlags & 0x200L) != 0) {
                fromOther = !commentIsMyComment;
                if ((dirtyFlags & 0x90L) != 0) {
                    dirtyFlags |= fromOther ? 0x20000L : 0x10000L;
                }
            }
        } else {
            chatTimeColor = 0;
        }
        // Narrows fromOther to group room and not my comment: in a non-group room the sender row
        // never shows, while a group room with another member's comment keeps it true and sets
        // 0x200000.
        if ((dirtyFlags & 0xb0L) != 0) {
            if (!roomIsGroup) {
                fromOther = false;
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                if (fromOther) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            fromOther = false;
        }
        // The accent color overrides the me/other color; without a comment change the value is
        // zeroed, but it is not applied then, since only the 0x90 block writes chatTime's color.
        if ((dirtyFlags & 0x90L) != 0) {
            if (useAccentTimeColor) {
                chatTimeColor = getColorFromResource(chatTime, R.color.colorAccent);
            }
        } else {
            chatTimeColor = 0;
        }
        boolean roomIsNotChannel;
        // The channel check runs only when fromOther stayed true (0x200000); a null room counts as
        // not a channel.
        if ((dirtyFlags & 0x200000L) != 0) {
            roomIsNotChannel = !(room != null ? room.isChannel() : false);
        } else {
            roomIsNotChannel = false;
        }
        int viewSenderVisibility;
        if ((dirtyFlags & 0xb0L) != 0) {
            if (!fromOther) {
                roomIsNotChannel = false;
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                dirtyFlags |= roomIsNotChannel ? 0x8000L : 0x4000L;
            }
            // Worked case: group room, comment not mine and room not a channel gives VISIBLE; a
            // comment that is mine, a non-group room or a channel gives GONE.
            viewSenderVisibility = roomIsNotChannel ? View.VISIBLE : View.GONE;
        } else {
            viewSenderVisibility = 0;
        }
        // Each group of view writes is gated by the mask of the inputs it depends on, so views
        // whose inputs did not change keep their current state.
        if ((dirtyFlags & 0x90L) != 0) {
            this.chatStatus.setVisibility(chatStatusVisibility);
            BindingAdapters.setChatStatus(this.chatStatus, comment);
            this.chatText.setTextColor(chatTextColor);
            TextViewBindingAdapter.setText(this.chatText, caption);
            this.chatTime.setTextColor(chatTimeColor);
            ViewBindingAdapter.setBackground(this.bubbleLayout, bubbleBackground);
            this.playIcon.setVisibility(playIconVisibility);
            BindingAdapters.setSenderPhone(this.tvPhonenumber, comment);
            BindingAdapters.setSenderName(this.tvSender, comment);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.chatTime, chattime);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.linearLayout19.setVisibility(forwardedVisibility);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            this.viewSender.setVisibility(viewSenderVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the constructor), so a field change
        // never triggers a rebind here.
        return false;
    }
}
