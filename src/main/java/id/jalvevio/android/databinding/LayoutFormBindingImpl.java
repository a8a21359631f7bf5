/*
 * Binds a chat form message layout: setters store message, room, form and footer state, record
 * which inputs changed as bits in mDirtyFlags and request a rebind, and executeBindings later
 * reads and clears those bits to update only the affected views. An included footer binding
 * receives the page, send-enabled, sent and payload values, and its pending work and lifecycle
 * owner are tied to this binding. Visibility of the date row, forwarded row, sender name, avatar,
 * form pager and status text comes from the Boolean inputs and the room's group and channel flags,
 * with null Booleans treated as false.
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
import androidx.lifecycle.LifecycleOwner;

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import de.hdodenhof.circleimageview.CircleImageView;

import id.jalvevio.android.R;
import id.jalvevio.android.utils.BindingAdapters;
import id.jalvevio.android.utils.HeightWrappingViewPager;
import id.jalvevio.domain.models.comment.FormPayload;

public class LayoutFormBindingImpl extends LayoutFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 3 (layoutContent) holds the form_footer include, which mapBindings places in slot
        // 10 of the 12-entry bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(3, 
            new String[] {"form_footer"},
            new int[] {10},
            new int[] {R.layout.form_footer});
        // Views found by id rather than by binding tag go into the given slots; dateOfMessage
        // lands in slot 11, which is passed to the base constructor as the second TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dateOfMessage, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout layoutRoot;
    @NonNull
    private final ConstraintLayout layoutContent;
    @NonNull
    private final TextView tvFormStatus;

    /**
     * Maps the inflated view tree into 12 slots and hands them to the private constructor; the
     * count must cover every index used below, 0 through 11.
     */
    public LayoutFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The slot indexes cast here must match those mapBindings filled, or the cast throws
     * ClassCastException or binds the wrong view. The 1 passed up is the number of observed local
     * fields, which is the footer include handled in onFieldChange.
     */
    private LayoutFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (CircleImageView) bindings[2]
            , (FormFooterBinding) bindings[10]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (HeightWrappingViewPager) bindings[7]
            );
        // Each mapped view's tag is cleared once its slot has been read.
        this.chatTime.setTag(null);
        this.imgChatAvatar.setTag(null);
        this.linearLayout14.setTag(null);
        this.linearLayout19.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutContent = (ConstraintLayout) bindings[3];
        this.layoutContent.setTag(null);
        this.tvFormStatus = (TextView) bindings[8];
        this.tvFormStatus.setTag(null);
        this.textView25.setTag(null);
        this.tvSender.setTag(null);
        this.vpForm.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x800 stands for a full rebind: every mask tested in executeBindings contains it, so
        // the next pass recomputes every view. It replaces the flags rather than ORing into them.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // The footer is invalidated as well so its own views are rebound in the same pass.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any local bit is set or the footer has pending work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id; an unknown id changes nothing and returns false, while a
        // value of the wrong type for a known id throws ClassCastException.
        boolean variableSet = true;
        if (73 == variableId) {
            setKirimEnable((Boolean) variable);
        }
        else if (130 == variableId) {
            setShowDate((Boolean) variable);
        }
        else if (62 == variableId) {
            setIsLink((Boolean) variable);
        }
        else if (20 == variableId) {
            setCurrentPage((Integer) variable);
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
        else if (102 == variableId) {
            setPayload((FormPayload) variable);
        }
        else if (39 == variableId) {
            setFormSent((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, sets its own bit under the lock, notifies observers of its id
     * and requests a rebind. Bits: 0x2 kirimEnable, 0x4 showDate, 0x10 currentPage, 0x20 chattime,
     * 0x40 comment, 0x80 room, 0x100 forwarded, 0x200 payload, 0x400 formSent.
     */
    @Override
    public void setKirimEnable(@Nullable Boolean KirimEnable) {
        this.mKirimEnable = KirimEnable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setShowDate(@Nullable Boolean ShowDate) {
        this.mShowDate = ShowDate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public void setIsLink(@Nullable Boolean IsLink) {
        this.mIsLink = IsLink;
    }
    @Override
    public void setCurrentPage(@Nullable Integer CurrentPage) {
        this.mCurrentPage = CurrentPage;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setChattime(@Nullable String Chattime) {
        this.mChattime = Chattime;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setComment(@Nullable PeldavikComment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setRoom(@Nullable PeldavikChatRoom Room) {
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setForwarded(@Nullable Boolean Forwarded) {
        this.mForwarded = Forwarded;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setPayload(@Nullable FormPayload Payload) {
        this.mPayload = Payload;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public void setFormSent(@Nullable Boolean FormSent) {
        this.mFormSent = FormSent;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the footer follows the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the footer include counted by the 1 given to the base constructor; any
        // other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((FormFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(FormFooterBinding Include, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, telling the base class a rebind is needed;
        // other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step, so a setter running meanwhile sets bits
        // for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so each value stays fixed for the whole pass even if a
        // setter replaces it.
        Boolean kirimEnable = mKirimEnable;
        Boolean showDate = mShowDate;
        Integer currentPage = mCurrentPage;
        String chattime = mChattime;
        PeldavikComment comment = mComment;
        PeldavikChatRoom room = mRoom;
        Boolean forwarded = mForwarded;
        FormPayload payload = mPayload;
        Boolean formSent = mFormSent;
        int dateOfMessageVISIBLEGONE = 0;
        String commentSender = null;
        String commentSenderAvatar = null;
        int chatTimeTextColor = 0;
        boolean groupBoolean = false;
        int layoutFormGroupMessageForwardedVISIBLEGONE = 0;
        String payloadContentTitle = null;
        int formSentVISIBLEGONE = 0;
        int formSentGONEVISIBLE = 0;
        boolean showAvatar = false;
        boolean showSenderName = false;
        int imgChatAvatarVisibility = 0;
        int tvSenderVisibility = 0;

        // Mask 0x804 is the showDate bit plus the full-rebind bit; safeUnbox turns a null Boolean
        // into false, so a null showDate hides the date row.
        if ((dirtyFlags & 0x804L) != 0) {
            boolean isShowDate = ViewDataBinding.safeUnbox(showDate);
            if ((dirtyFlags & 0x804L) != 0) {
                dirtyFlags |= isShowDate ? 0x200000L : 0x100000L;
            }
            dateOfMessageVISIBLEGONE = isShowDate ? View.VISIBLE : View.GONE;
        }
        // With a null comment, state stays 0 and sender and avatar stay null, so the time uses
        // chatTextTimeOther; only state 5 selects colorAccent.
        if ((dirtyFlags & 0x840L) != 0) {
            int commentState = 0;
            if (comment != null) {
                commentSender = comment.getSender();
                commentSenderAvatar = comment.getSenderAvatar();
                commentState = comment.getState();
            }
            boolean commentStateRead = commentState == 5;
            if ((dirtyFlags & 0x840L) != 0) {
                dirtyFlags |= commentStateRead ? 0x8000L : 0x4000L;
            }
            chatTimeTextColor = commentStateRead
                    ? getColorFromResource(this.chatTime, R.color.colorAccent)
                    : getColorFromResource(this.chatTime, R.color.chatTextTimeOther);
        }
        // A null room counts as not a group. For a group, bits 0x8000000 and 0x20000000 are set so
        // the channel checks below run; otherwise those bits stay clear.
        if ((dirtyFlags & 0x880L) != 0) {
            if (room != null) {
                groupBoolean = room.isGroup();
            }
            if ((dirtyFlags & 0x880L) != 0) {
                if (groupBoolean) {
                    dirtyFlags |= 0x8000000L | 0x20000000L;
                }
                else {
                    dirtyFlags |= 0x4000000L | 0x10000000L;
                }
            }
        }
        // A null forwarded flag is unboxed as false, which hides the forwarded row.
        if ((dirtyFlags & 0x900L) != 0) {
            boolean isForwarded = ViewDataBinding.safeUnbox(forwarded);
            if ((dirtyFlags & 0x900L) != 0) {
                dirtyFlags |= isForwarded ? 0x80000L : 0x40000L;
            }
            layoutFormGroupMessageForwardedVISIBLEGONE = isForwarded ? View.VISIBLE : View.GONE;
        }
        // The title stays null when either payload or its content is null, and that null is what
        // the title view receives.
        if ((dirtyFlags & 0xa00L) != 0) {
            FormPayload.Content content = payload != null ? payload.getContent() : null;
            if (content != null) {
                payloadContentTitle = content.getTitle();
            }
        }
        // The two values are opposites: when the form is sent the status text shows and the pager
        // and footer hide; when not sent or null, the reverse.
        if ((dirtyFlags & 0xc00L) != 0) {
            boolean isFormSent = ViewDataBinding.safeUnbox(formSent);
            if ((dirtyFlags & 0xc00L) != 0) {
                if (isFormSent) {
                    dirtyFlags |= 0x2000L | 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x1000L | 0x1000000L;
                }
            }
            formSentVISIBLEGONE = isFormSent ? View.VISIBLE : View.GONE;
            formSentGONEVISIBLE = isFormSent ? View.GONE : View.VISIBLE;
        }
        // sender avatar and name are shown only in group rooms that are not channels
        if ((dirtyFlags & 0x8000000L) != 0) {
            showAvatar = !(room != null ? room.isChannel() : false);
        }
        if ((dirtyFlags & 0x20000000L) != 0) {
            showSenderName = !(room != null ? room.isChannel() : false);
        }
        // Not being a group overrides the channel checks. Example: isGroup true and isChannel
        // false gives VISIBLE for both sender and avatar; isGroup false, or a null room, gives
        // GONE for both whatever isChannel returns.
        if ((dirtyFlags & 0x880L) != 0) {
            if (!groupBoolean) {
                showAvatar = false;
            }
            if (!groupBoolean) {
                showSenderName = false;
            }
            if ((dirtyFlags & 0x880L) != 0) {
                dirtyFlags |= showAvatar ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0x880L) != 0) {
                dirtyFlags |= showSenderName ? 0x20000L : 0x10000L;
            }
            tvSenderVisibility = showSenderName ? View.VISIBLE : View.GONE;
            imgChatAvatarVisibility = showAvatar ? View.VISIBLE : View.GONE;
        }
        // The apply phase uses the same masks as the compute phase, so a view is touched only when
        // one of its inputs or the full-rebind bit changed.
        if ((dirtyFlags & 0x820L) != 0) {
            TextViewBindingAdapter.setText(this.chatTime, chattime);
        }
        // Avatar and sender text are refreshed whenever the comment changes, even while the room
        // rules keep those views hidden.
        if ((dirtyFlags & 0x840L) != 0) {
            this.chatTime.setTextColor(chatTimeTextColor);
            BindingAdapters.setAvatar(this.imgChatAvatar, commentSenderAvatar);
            TextViewBindingAdapter.setText(this.tvSender, commentSender);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            this.imgChatAvatar.setVisibility(imgChatAvatarVisibility);
            this.tvSender.setVisibility(tvSenderVisibility);
        }
        // Values are pushed into the footer's setters, which mark the footer's own flags; the
        // footer applies them in executeBindingsOn below.
        if ((dirtyFlags & 0x810L) != 0) {
            this.include.setCurrentPage(currentPage);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            this.include.setFormSent(formSent);
            // The footer root and vpForm get the same visibility, so the pager and its footer
            // appear and disappear together.
            this.include.getRoot().setVisibility(formSentGONEVISIBLE);
            this.tvFormStatus.setVisibility(formSentVISIBLEGONE);
            this.vpForm.setVisibility(formSentGONEVISIBLE);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            this.include.setKirimEnable(kirimEnable);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            this.include.setPayload(payload);
            TextViewBindingAdapter.setText(this.textView25, payloadContentTitle);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            this.linearLayout14.setVisibility(dateOfMessageVISIBLEGONE);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            this.linearLayout19.setVisibility(layoutFormGroupMessageForwardedVISIBLEGONE);
        }
        // Runs the footer's pending bindings last, after every value it depends on has been set in
        // this pass.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
