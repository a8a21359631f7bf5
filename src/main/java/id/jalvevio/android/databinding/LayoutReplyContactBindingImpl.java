/*
 * Binds a reply-contact row by pulling the root LinearLayout, status icon, text, time and
 * send-message views out of the inflated layout into fields, then pushing bindable values onto
 * them. Each setter that affects the views stores its value, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later snapshots and clears those flags and updates only the
 * views whose mask matches. Whether the comment is the user's own decides the status visibility
 * and the text and time colors. A tap on tvSendMessage reaches _internalCallbackOnClick, which
 * reads the current comment and listener and forwards the contact's value.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.jalvevio.android.R;

public class LayoutReplyContactBindingImpl extends LayoutReplyContactBinding implements id.jalvevio.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only contact_avatar is located by id; it lands in slot 5 of the six-entry bindings array
        // that the constructor casts from.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.jalvevio.android.R.id.contact_avatar, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    /**
     * Pending-work bits are 0x2 name, 0x8 time, 0x10 comment, 0x20 listener and 0x40 full refresh.
     * Bits from 0x80 up are written only into the local copy inside executeBindings, to record
     * which branch of a choice was taken.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutReplyContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutReplyContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 are passed to the base class's view fields in its constructor's parameter
        // order; slot 0, the root, is kept separately in mboundView0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (id.jalvevio.android.utils.ReadMoreTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The binding tags are needed only while mapBindings collects the views, so they are
        // cleared once the views are captured.
        this.chatStatus.setTag(null);
        this.chatText.setTag(null);
        this.chatTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSendMessage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new id.jalvevio.android.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback10 is assigned, because the first pass attaches it as the click
        // listener under the 0x40 bit; its source id 1 comes back as sourceId, which the click
        // handler does not branch on.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, so a full refresh is just bit
                // 0x40, which the 0x50, 0x42, 0x48 and 0x40 view masks below all include.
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
        boolean variableSet = true;
        if (18 == variableId) {
            setContactNumber((java.lang.String) variable);
        }
        else if (17 == variableId) {
            setContactName((java.lang.String) variable);
        }
        else if (91 == variableId) {
            setMyComment((java.lang.Boolean) variable);
        }
        else if (13 == variableId) {
            setChattime((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setComment((com.peldavik.sdk.chat.core.data.model.PeldavikComment) variable);
        }
        else if (76 == variableId) {
            setListener((id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter.Listener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContactNumber(@Nullable java.lang.String ContactNumber) {
        this.mContactNumber = ContactNumber;
    }
    @Override
    public void setContactName(@Nullable java.lang.String ContactName) {
        this.mContactName = ContactName;
        // Bit 0x2 makes the next executeBindings copy the new name into chatText through the 0x42
        // mask.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setMyComment(@Nullable java.lang.Boolean MyComment) {
        this.mMyComment = MyComment;
    }
    @Override
    public void setChattime(@Nullable java.lang.String Chattime) {
        this.mChattime = Chattime;
        // Bit 0x8 sends the time string to chatTime's text through the 0x48 mask.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setComment(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikComment Comment) {
        this.mComment = Comment;
        // Bit 0x10 recomputes the status visibility, the status adapter call and both text colors
        // through the 0x50 mask.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter.Listener Listener) {
        this.mListener = Listener;
        // Bit 0x20 is in no mask below: the listener updates no view and is read only when a click
        // arrives.
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means a setter that runs during binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contactName = mContactName;
        java.lang.String chattime = mChattime;
        com.peldavik.sdk.chat.core.data.model.PeldavikComment comment = mComment;
        id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter.Listener listener = mListener;
        int chatTimeTextColor = 0;
        int chatTextTextColor = 0;
        int chatTimeReadPrivateVISIBLEChatTimeReadPRIVATEGONE = 0;
        boolean commentStatePeldavikCommentSTATERead = false;
        int commentStateReadChatTimeColor = 0;
        boolean commentMyComment = false;

        // A null comment leaves commentMyComment false, so it is drawn as another user's message,
        // with the status view GONE and chatTextOther as the text color.
        if ((dirtyFlags & 0x50L) != 0) {



                if (comment != null) {
                    // read comment.myComment
                    commentMyComment = comment.isMyComment();
                }
            if((dirtyFlags & 0x50L) != 0) {
                // Only the 0x100 branch bit is tested later, where it gates the state read below;
                // the other bits just record the branch taken.
                if(commentMyComment) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read comment.myComment ? View.VISIBLE : View.GONE
                chatTimeReadPrivateVISIBLEChatTimeReadPRIVATEGONE = ((commentMyComment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (comment.myComment) ? (chatText.getContext().getResources().getColor(R.color.chatTextMe)) : (chatText.getContext().getResources().getColor(R.color.chatTextOther))
                chatTextTextColor = ((commentMyComment) ? (getColorFromResource(chatText, R.color.chatTextMe)) : (getColorFromResource(chatText, R.color.chatTextOther)));
        }
        // Runs only for the user's own comment. For example, a state of 5 gives colorAccent for
        // the time, and any other state gives chatTextTimeMe.
        if ((dirtyFlags & 0x100L) != 0) {



                if (comment != null) {
                    // read comment.state
                    commentStatePeldavikCommentSTATERead = (comment.getState()) == (5);
                }
            if((dirtyFlags & 0x100L) != 0) {
                if(commentStatePeldavikCommentSTATERead) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read comment.state == 5 ? R.color.colorAccent : R.color.chatTextTimeMe
                commentStateReadChatTimeColor = ((commentStatePeldavikCommentSTATERead) ? (getColorFromResource(chatTime, R.color.colorAccent)) : (getColorFromResource(chatTime, R.color.chatTextTimeMe)));
        }

        // Example: an own comment in state 5 gets a colorAccent time, while someone else's comment
        // gets chatTextTimeOther whatever its state.
        if ((dirtyFlags & 0x50L) != 0) {

                // read comment.myComment ? (state based color) : (chatTime.getContext().getResources().getColor(R.color.chatTextTimeOther))
                chatTimeTextColor = ((commentMyComment) ? (commentStateReadChatTimeColor) : (getColorFromResource(chatTime, R.color.chatTextTimeOther)));
        }

        if ((dirtyFlags & 0x50L) != 0) {

            this.chatStatus.setVisibility(chatTimeReadPrivateVISIBLEChatTimeReadPRIVATEGONE);
            id.jalvevio.android.utils.BindingAdapters.setChatStatus(this.chatStatus, comment);
            this.chatText.setTextColor(chatTextTextColor);
            this.chatTime.setTextColor(chatTimeTextColor);
        }
        // chatText shows the contact name here, set whenever the name bit or a full refresh is
        // pending.
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatText, contactName);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatTime, chattime);
        }
        // The callback object never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x40L) != 0) {

            this.tvSendMessage.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // comment
        com.peldavik.sdk.chat.core.data.model.PeldavikComment comment = mComment;
        // listener
        id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter.Listener listener = mListener;
        // comment != null
        boolean commentJavaLangObjectNull = false;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // comment.contact != null [commentJavaLangObjectNull]
        boolean commentContactJavaLangObjectNullCommentJavaLangObjectNull = false;
        // comment.contact [commentJavaLangObjectNull]
        com.peldavik.sdk.chat.core.data.model.PeldavikContact commentContact = null;


        commentJavaLangObjectNull = (comment) != (null);
        listenerJavaLangObjectNull = (listener) != (null);



        // onSendSms fires only when the listener, the comment and its contact are all non-null;
        // otherwise the tap does nothing.
        if (listenerJavaLangObjectNull == true) {
            if (commentJavaLangObjectNull == true) {

                commentContact = comment.getContact();
                commentContactJavaLangObjectNullCommentJavaLangObjectNull = (commentContact) != (null);

                if (commentContactJavaLangObjectNullCommentJavaLangObjectNull == true) {

                    listener.onSendSms(commentContact.getValue());
                }
            }
        }
    }

}
