/*
 * Binds a call system row by copying the comment's message into tvMessage whenever the comment
 * changes or everything is invalidated. The time view is exposed to callers as tvTime, but this
 * class never writes to it. The dirty bits work as in the other rows: setComment sets 0x1,
 * invalidateAll sets 0x2, and executeBindings clears both under the lock.
 */
package id.jalvevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import id.jalvevio.android.R;

public class ChatItemSystemCallBindingImpl extends ChatItemSystemCallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_time has no binding tag, so mapBindings finds it by view ID and puts it in slot 2 of
        // the 3-slot array. The root and tvMessage fill slots 0 and 1 by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 2);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ChatItemSystemCallBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChatItemSystemCallBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the two tagged views have their tags cleared, because tv_time was located by its
        // ID.
        this.mboundView0.setTag(null);
        this.tvMessage.setTag(null);

        setRootTag(root);
        // Sets bit 0x2, replacing the all-ones initial value, so the first pass writes the message
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Variable ID 15 maps to setComment; any other ID returns false and changes nothing.
        if (15 == variableId) {
            setComment((PeldavikComment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (the constructor passes a count of 0), so there is never a
        // change to react to.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a concurrent setComment sets a new bit for the
        // next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PeldavikComment comment = mComment;
        java.lang.String commentMessage = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // When the comment is null, commentMessage stays null and that null goes to the
                // text adapter.
                if (comment != null) {
                    // read comment.message
                    commentMessage = comment.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvMessage, commentMessage);
        }
    }
}
