/*
 * Concrete binding for a chat system-message item that writes one string into contents2 from five
 * variables: sender, response, c, fileName and accept. Each setter stores its value, sets its own
 * dirty bit, notifies observers and requests a rebind. executeBindings then reads all five
 * variables and picks one of three resource strings. The low six bits of mDirtyFlags mark the five
 * variables and a full invalidate. Bits 6 to 9 are added only to a local copy, to record which
 * branch each boolean chose.
 */
package com.peldavik.kiwari.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldavik.kiwari.BR;
import com.peldavik.kiwari.R;

public class ItemPeldavikChatSftSystemMessageBindingImpl extends ItemPeldavikChatSftSystemMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 are id-mapped. Slots 0 and 1 are found by tag, and both views have their
        // tags cleared in the constructor.
        sViewsWithIds.put(R.id.date, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.contents, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ItemPeldavikChatSftSystemMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPeldavikChatSftSystemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.vanniktech.emoji.EmojiTextView) bindings[4]
            , (com.vanniktech.emoji.EmojiTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        // contents2 is the only view that executeBindings writes to; its tag is cleared once
        // mapBindings has captured it.
        this.contents2.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, the full-invalidate bit. It lies inside the 0x3f mask, so the
                // next executeBindings recomputes the text even if no setter has run.
                mDirtyFlags = 0x20L;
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
        // Ids not listed return false, so the caller can tell that the variable does not belong to
        // this layout. The boolean casts unbox, so a null value for response or accept throws
        // NullPointerException.
        if (BR.sender == variableId) {
            setSender((java.lang.String) variable);
        }
        else if (BR.response == variableId) {
            setResponse((boolean) variable);
        }
        else if (BR.c == variableId) {
            setC((com.peldavik.sdk.chat.core.data.model.PeldavikComment) variable);
        }
        else if (BR.fileName == variableId) {
            setFileName((java.lang.String) variable);
        }
        else if (BR.accept == variableId) {
            setAccept((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSender(@Nullable java.lang.String Sender) {
        this.mSender = Sender;
        // Bit 0 marks sender. Any single bit from 0x1 to 0x10 is enough to trigger a full
        // recomputation, because every branch in executeBindings tests the whole 0x3f mask.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sender);
        super.requestRebind();
    }
    @Override
    public void setResponse(boolean Response) {
        this.mResponse = Response;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.response);
        super.requestRebind();
    }
    @Override
    public void setC(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikComment C) {
        this.mC = C;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.c);
        super.requestRebind();
    }
    @Override
    public void setFileName(@Nullable java.lang.String FileName) {
        this.mFileName = FileName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fileName);
        super.requestRebind();
    }
    @Override
    public void setAccept(boolean Accept) {
        this.mAccept = Accept;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.accept);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setter that runs during this
            // pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sender = mSender;
        boolean response = mResponse;
        com.peldavik.sdk.chat.core.data.model.PeldavikComment c = mC;
        java.lang.String fileName = mFileName;
        boolean accept = mAccept;
        java.lang.String commentSender = null;
        java.lang.String acceptText = null;
        java.lang.String rejectText = null;
        java.lang.String responseText = null;
        java.lang.String requestText = null;
        java.lang.String contentsText = null;

        // Any variable change or invalidate selects a branch: response true adds 0x80 and false
        // adds 0x40. These bits exist only in the local dirtyFlags and are never stored back.
        if ((dirtyFlags & 0x3fL) != 0) {
                if (response) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {
                // read contents2.getResources().getString(R.string.request_onlock_sft, sender, fileName)
                requestText = contents2.getResources().getString(R.string.request_onlock_sft, sender, fileName);
        }
        // accept is consulted only in the response branch: true adds 0x200 and false adds 0x100.
        if ((dirtyFlags & 0x80L) != 0) {
                if (accept) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
        }
        // The comment's sender is read only when one of the two response strings is needed, and a
        // null c gives a null argument. Example: response true and accept false set 0x80 and
        // 0x100, so only rejectText is built from c's sender.
        if ((dirtyFlags & 0x300L) != 0) {
            // read (c != null) ? c.getSender() : null
            commentSender = (c != null) ? c.getSender() : null;
            if((dirtyFlags & 0x200L) != 0) {
                // read contents2.getResources().getString(R.string.request_onlock_sft_accept, (c != null) ? c.getSender() : null)
                acceptText = contents2.getResources().getString(R.string.request_onlock_sft_accept, commentSender);
            }
            if((dirtyFlags & 0x100L) != 0) {
                // read contents2.getResources().getString(R.string.request_onlock_sft_reject, (c != null) ? c.getSender() : null)
                rejectText = contents2.getResources().getString(R.string.request_onlock_sft_reject, commentSender);
            }
        }
        // Strings not built on this pass stay null but are never chosen, because the same booleans
        // pick the string here and below.
        if ((dirtyFlags & 0x80L) != 0) {
            if (accept) {
                    responseText = acceptText;
            }
            else {
                    responseText = rejectText;
            }
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            if(response) {
                    contentsText = responseText;
            }
            else {
                    contentsText = requestText;
            }
        }
        // Example: right after construction the flags are 0x20. With response false, 0x40 is
        // added, requestText is formatted from sender and fileName, and that text is set on
        // contents2.
        if ((dirtyFlags & 0x3fL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contents2, contentsText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sender
        flag 1 (0x2L): response
        flag 2 (0x4L): c
        flag 3 (0x8L): fileName
        flag 4 (0x10L): accept
        flag 5 (0x20L): null
        flag 6 (0x40L): response == false
        flag 7 (0x80L): response == true
        flag 8 (0x100L): accept == false
        flag 9 (0x200L): accept == true
    flag mapping end*/
}
