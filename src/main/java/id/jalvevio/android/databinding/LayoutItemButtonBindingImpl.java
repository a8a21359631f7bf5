/*
 * Binds a chat message row with message text, time, an optional contact, a forwarded marker and a
 * sender line. Each of the three setters sets one bit in mDirtyFlags and requests a rebind;
 * executeBindings snapshots and clears the bits, recomputes only values whose inputs changed, then
 * applies them to the views. The sender line shows only for group rooms that are not channels, and
 * the forwarded marker follows the forwarded flag, with null treated as false.
 */
package id.jalvevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import id.jalvevio.android.R;
import id.jalvevio.android.utils.BindingAdapters;
import id.jalvevio.android.utils.autolink.AutoLinkTextView;

public class LayoutItemButtonBindingImpl extends LayoutItemButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; buttons_container and view_time are mapped by id into
        // slots 9 and 10, the last two of the 11-slot array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttons_container, 9);
        sViewsWithIds.put(R.id.view_time, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout layoutRoot;
    @NonNull
    private final TextView tvForwarded;
    @NonNull
    private final View viewContact;

    public LayoutItemButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots cover indexes 0 through 10, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutItemButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up means no observed local fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (AutoLinkTextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[10]
            );
        this.chatText.setTag(null);
        this.chatTime.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvForwarded = (TextView) bindings[2];
        this.tvForwarded.setTag(null);
        this.viewContact = (View) bindings[5];
        this.viewContact.setTag(null);
        this.tvPhonenumber.setTag(null);
        this.tvSender.setTag(null);
        this.viewForward.setTag(null);
        this.viewSender.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full rebind; every mask tested in executeBindings includes it, so
                // the first pass after construction sets every view.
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
        // Dispatches by variable id; an unknown id returns false, and a value of the wrong type
        // for a known id throws ClassCastException.
        boolean variableSet = true;
        if (15 == variableId) {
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

    /**
     * Bits: 0x1 comment, 0x2 room, 0x4 forwarded. Each setter stores its value, sets its bit under
     * the lock, notifies observers and requests a rebind.
     */
    @Override
    public void setComment(@Nullable PeldavikComment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setRoom(@Nullable PeldavikChatRoom Room) {
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setForwarded(@Nullable Boolean Forwarded) {
        this.mForwarded = Forwarded;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Reading and clearing under the lock keeps changes made during the pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PeldavikComment comment = mComment;
        PeldavikChatRoom room = mRoom;
        Boolean forwarded = mForwarded;
        String commentMessage = null;
        String commentSender = null;
        int chatTimeTextColor = 0;
        boolean groupBoolean = false;
        int viewForwardVisibility = 0;
        boolean showSender = false;
        int viewSenderVisibility = 0;

        // Mask 0x9 is the comment bit plus full rebind. A null comment leaves message and sender
        // null and state 0, so the time color is chatTextTimeOther; state 5 selects colorAccent.
        if ((dirtyFlags & 0x9L) != 0) {
            int commentState = 0;
            if (comment != null) {
                commentMessage = comment.getMessage();
                commentSender = comment.getSender();
                commentState = comment.getState();
            }
            boolean commentStateRead = commentState == 5;
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= commentStateRead ? 0x20L : 0x10L;
            }
            chatTimeTextColor = commentStateRead
                    ? getColorFromResource(this.chatTime, R.color.colorAccent)
                    : getColorFromResource(this.chatTime, R.color.chatTextTimeOther);
        }
        // A null room counts as not a group; a group sets bit 0x800 so the channel check below
        // runs.
        if ((dirtyFlags & 0xaL) != 0) {
            if (room != null) {
                groupBoolean = room.isGroup();
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (groupBoolean) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        // safeUnbox treats a null forwarded flag as false, hiding viewForward.
        if ((dirtyFlags & 0xcL) != 0) {
            boolean isForwarded = ViewDataBinding.safeUnbox(forwarded);
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= isForwarded ? 0x200L : 0x100L;
            }
            viewForwardVisibility = isForwarded ? View.VISIBLE : View.GONE;
        }
        // the sender is shown only in group rooms that are not channels
        if ((dirtyFlags & 0x800L) != 0) {
            showSender = !(room != null ? room.isChannel() : false);
        }
        // Example: isGroup true and isChannel false shows viewSender; isGroup false, or a null
        // room, hides it whatever isChannel returns.
        if ((dirtyFlags & 0xaL) != 0) {
            if (!groupBoolean) {
                showSender = false;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= showSender ? 0x80L : 0x40L;
            }
            viewSenderVisibility = showSender ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.chatText, commentMessage);
            this.chatTime.setTextColor(chatTimeTextColor);
            // The contact helpers receive the whole comment, which may be null.
            BindingAdapters.checkContactView(this.viewContact, comment);
            BindingAdapters.checkContact(this.tvPhonenumber, comment);
            BindingAdapters.setSenderPhone(this.tvPhonenumber, comment);
            TextViewBindingAdapter.setText(this.tvSender, commentSender);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The forwarded label depends on no variable, so it is set only on a full rebind (bit
            // 0x8).
            TextViewBindingAdapter.setText(this.tvForwarded, this.tvForwarded.getResources().getString(R.string.txt_forwarded));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.viewForward.setVisibility(viewForwardVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.viewSender.setVisibility(viewSenderVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
