/*
 * Binds one chat message row that shows a button-style message. A comment, its room and three
 * Boolean flags drive a selection checkbox, a sender avatar, a date row and two included button
 * layouts: one for the sender's own messages and one for other people's. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the object's lock, updates only the views whose inputs changed, and passes
 * room, comment and forwarded down to both included bindings before running their bindings.
 */
package id.jalvevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import de.hdodenhof.circleimageview.CircleImageView;

import id.jalvevio.android.R;
import id.jalvevio.android.utils.BindingAdapters;

public class ChatItemButtonBindingImpl extends ChatItemButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The seven slots match the seven-element array that mapBindings fills. Slot 0 is the
        // root, which holds two layout_item_button includes; their bindings land at indices 4 and
        // 5 and become layoutFrom and layoutTo.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_item_button", "layout_item_button"},
            new int[] {4, 5},
            new int[] {R.layout.layout_item_button,
                R.layout.layout_item_button});
        // The date view is found by its resource id rather than by a tag, and goes to index 6,
        // which the constructor reads as dateOfMessage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dateOfMessage, 6);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public ChatItemButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 is the number of observed local fields: layoutFrom is field 0 and layoutTo is field 1,
     * matching the cases in onFieldChange. Once the views are assigned, their tags are cleared and
     * the binding is attached to the root. invalidateAll then schedules the first full bind.
     */
    private ChatItemButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (CheckBox) bindings[1]
            , (TextView) bindings[6]
            , (CircleImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (LayoutItemButtonBinding) bindings[4]
            , (LayoutItemButtonBinding) bindings[5]
            , (LinearLayout) bindings[2]
            );
        this.checkBox.setTag(null);
        this.imgChatAvatar.setTag(null);
        this.layout.setTag(null);
        this.linearLayout14.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x80 instead of OR-ing it in. Every block in executeBindings tests
     * 0x80 alongside its own input bit, so the next pass recomputes every view. The included
     * bindings keep separate flags, so they are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        layoutFrom.invalidateAll();
        layoutTo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutFrom.hasPendingBindings()) {
            return true;
        }
        if (layoutTo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable ids map to setters: 15 comment, 119 room, 130 showDate, 40 forwarded, 127 selected.
     * Any other id returns false and changes nothing. A value of the wrong type for a known id
     * fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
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
        else if (127 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit layout of mDirtyFlags: 0x1 and 0x2 are changes reported by layoutFrom and layoutTo, 0x4
     * comment, 0x8 room, 0x10 showDate, 0x20 forwarded, 0x40 selected, 0x80 full invalidation.
     * Each setter sets its bit, notifies listeners of its variable id and requests a rebind.
     */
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
        this.mShowDate = ShowDate;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public void setForwarded(@Nullable Boolean Forwarded) {
        this.mForwarded = Forwarded;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutFrom.setLifecycleOwner(lifecycleOwner);
        layoutTo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutFrom((LayoutItemButtonBinding) object, fieldId);
            case 1 :
                return onChangeLayoutTo((LayoutItemButtonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change, setting bit 0x1 and returning true; the layoutTo handler
     * below does the same with bit 0x2.
     */
    private boolean onChangeLayoutFrom(LayoutItemButtonBinding LayoutFrom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTo(LayoutItemButtonBinding LayoutTo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and clearing the flags in one locked step means a setter called during the pass sets
     * bits for the next pass instead of having them wiped. Each block runs when its input bit or
     * 0x80 is set: 0x84 comment, 0x88 room, 0x90 showDate, 0xc0 selected, 0xa0 forwarded.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int layoutFromVisibility = 0;
        int layoutToVisibility = 0;
        int imgChatAvatarVisibility = 0;
        int dateVisibility = 0;
        String senderAvatar = null;
        boolean isGroup = false;
        boolean isMyComment = false;
        boolean showDateValue = false;
        boolean selectedValue = false;
        int checkBoxVisibility = 0;
        PeldavikComment comment = mComment;
        PeldavikChatRoom room = mRoom;
        Boolean showDate = mShowDate;
        Boolean forwarded = mForwarded;
        Boolean selected = mSelected;

        // With a null comment, senderAvatar stays null and isMyComment stays false. The row then
        // shows the from layout, and the avatar adapter receives null.
        if ((dirtyFlags & 0x84L) != 0) {
                if (comment != null) {
                    senderAvatar = comment.getSenderAvatar();
                    isMyComment = comment.isMyComment();
                }
            if((dirtyFlags & 0x84L) != 0) {
                if(isMyComment) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                boolean notMyComment = !isMyComment;
                // own messages show the "to" layout, others the "from" layout
                layoutFromVisibility = ((isMyComment) ? (View.GONE) : (View.VISIBLE));
            if((dirtyFlags & 0x84L) != 0) {
                if(notMyComment) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // Always the opposite of layoutFromVisibility, and both are applied together, so
                // exactly one included layout is visible after a comment pass.
                layoutToVisibility = ((notMyComment) ? (View.GONE) : (View.VISIBLE));
        }
        // A null room counts as not a group, so the avatar stays GONE.
        if ((dirtyFlags & 0x88L) != 0) {
                if (room != null) {
                    isGroup = room.isGroup();
                }
            if((dirtyFlags & 0x88L) != 0) {
                if(isGroup) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                imgChatAvatarVisibility = ((isGroup) ? (View.VISIBLE) : (View.GONE));
        }
        // safeUnbox turns a null showDate into false, which keeps the date row hidden until
        // showDate is true.
        if ((dirtyFlags & 0x90L) != 0) {
                showDateValue = ViewDataBinding.safeUnbox(showDate);
            if((dirtyFlags & 0x90L) != 0) {
                if(showDateValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                dateVisibility = ((showDateValue) ? (View.VISIBLE) : (View.GONE));
        }
        // The same null-to-false rule applies here. The result sets both checked state and
        // visibility, so the checkbox appears only while it is checked.
        if ((dirtyFlags & 0xc0L) != 0) {
                selectedValue = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0xc0L) != 0) {
                if(selectedValue) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                checkBoxVisibility = ((selectedValue) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, selectedValue);
            this.checkBox.setVisibility(checkBoxVisibility);
        }
        // Room sets the avatar's visibility, while the avatar image comes from the comment block
        // below. The two can therefore change in separate passes.
        if ((dirtyFlags & 0x88L) != 0) {
            this.imgChatAvatar.setVisibility(imgChatAvatarVisibility);
            this.layoutFrom.setRoom(room);
            this.layoutTo.setRoom(room);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            BindingAdapters.setAvatar(this.imgChatAvatar, senderAvatar);
            this.layoutFrom.getRoot().setVisibility(layoutFromVisibility);
            this.layoutFrom.setComment(comment);
            this.layoutTo.getRoot().setVisibility(layoutToVisibility);
            this.layoutTo.setComment(comment);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.layoutFrom.setForwarded(forwarded);
            this.layoutTo.setForwarded(forwarded);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.linearLayout14.setVisibility(dateVisibility);
        }
        // Runs on every pass, after this pass's room, comment and forwarded values have been
        // handed down, so the included layouts apply them in the same pass.
        executeBindingsOn(layoutFrom);
        executeBindingsOn(layoutTo);
    }
}
