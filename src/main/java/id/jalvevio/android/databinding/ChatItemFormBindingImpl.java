/*
 * Binds a chat form item. The outer layout holds a checkbox and an included form layout, and this
 * class forwards eleven nullable variables into that included binding while driving the checkbox
 * itself. Each setter stores its value, sets one bit in mDirtyFlags, notifies listeners and
 * requests a rebind. executeBindings later reads and clears those bits under the object lock and
 * updates only the views whose masks match. Every mask also contains 0x1000, the bit invalidateAll
 * sets, so a full invalidate refreshes everything. The included binding shares this binding's
 * lifecycle owner, pending state and invalidation, and it runs last in each pass.
 */
package id.jalvevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import id.jalvevio.android.R;
import id.jalvevio.domain.models.comment.FormPayload;

public class ChatItemFormBindingImpl extends ChatItemFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three bound slots in all. The root at index 0 hosts the layout_form include,
        // whose binding is stored at index 2 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_form"},
            new int[] {2},
            new int[] {R.layout.layout_form});
        sViewsWithIds = null;
    }

    public ChatItemFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 3-element array: index 0 is the root
        // ConstraintLayout, 1 is the CheckBox and 2 is the included form binding, matching the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChatItemFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields; field 0 is the included form binding,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[1]
            , (LayoutFormBinding) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        // The tags that let mapBindings find these views are cleared once the views are stored,
        // and the root is tagged with this binding instead.
        this.checkbox.setTag(null);
        this.layoutText.setTag(null);
        setRootTag(root);
        // Marks everything pending, so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, because 0x1000 alone is enough: every
                // mask in executeBindings includes it.
                mDirtyFlags = 0x1000L;
        }
        // The included binding is invalidated separately, since this object's flags do not cover
        // its views.
        itemFrom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work when either this binding or the included form binding has
            // changes not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemFrom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false, and a value of the wrong type fails on the cast.
        boolean variableSet = true;
            if (62 == variableId) {
                setIsLink((Boolean) variable);
            }
            else if (20 == variableId) {
                setCurrentPage((Integer) variable);
            }
            else if (102 == variableId) {
                setPayload((FormPayload) variable);
            }
            else if (39 == variableId) {
                setFormSent((Boolean) variable);
            }
            else if (13 == variableId) {
                setChattime((String) variable);
            }
            else if (73 == variableId) {
                setKirimEnable((Boolean) variable);
            }
            else if (15 == variableId) {
                setComment((PeldavikComment) variable);
            }
            else if (119 == variableId) {
                setRoom((PeldavikChatRoom) variable);
            }
            else if (127 == variableId) {
                setSelected((Boolean) variable);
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

    /**
     * All setters follow this pattern: store the value, mark the bit from the flag mapping, notify
     * observers of this property id and schedule executeBindings, without touching a view. For
     * example, setSelected(true) sets 0x200, which matches only the 0x1200 masks, so only the
     * checkbox changes on the next pass.
     */
    public void setIsLink(@Nullable Boolean IsLink) {
        this.mIsLink = IsLink;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public void setCurrentPage(@Nullable Integer CurrentPage) {
        this.mCurrentPage = CurrentPage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setPayload(@Nullable FormPayload Payload) {
        this.mPayload = Payload;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    public void setFormSent(@Nullable Boolean FormSent) {
        this.mFormSent = FormSent;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setChattime(@Nullable String Chattime) {
        this.mChattime = Chattime;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setKirimEnable(@Nullable Boolean KirimEnable) {
        this.mKirimEnable = KirimEnable;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    public void setComment(@Nullable PeldavikComment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setRoom(@Nullable PeldavikChatRoom Room) {
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    public void setShowDate(@Nullable Boolean ShowDate) {
        this.mShowDate = ShowDate;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    public void setForwarded(@Nullable Boolean Forwarded) {
        this.mForwarded = Forwarded;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on so the included binding observes under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        itemFrom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included form binding, is observed; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemFrom((LayoutFormBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemFrom(LayoutFormBinding ItemFrom, int fieldId) {
        // Only a change to all properties (BR._all) marks bit 0x1. No mask in executeBindings
        // tests that bit, but the included binding is executed at the end of every pass anyway.
        if (fieldId == id.jalvevio.android.BR._all) {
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
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter running during the
            // pass then sets its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals so the whole pass uses one consistent set of values.
        java.lang.Boolean isLink = mIsLink;
        java.lang.Integer currentPage = mCurrentPage;
        id.jalvevio.domain.models.comment.FormPayload payload = mPayload;
        java.lang.Boolean formSent = mFormSent;
        java.lang.String chattime = mChattime;
        java.lang.Boolean kirimEnable = mKirimEnable;
        com.peldavik.sdk.chat.core.data.model.PeldavikComment comment = mComment;
        com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom room = mRoom;
        java.lang.Boolean selected = mSelected;
        java.lang.Boolean showDate = mShowDate;
        java.lang.Boolean forwarded = mForwarded;
        int selectedViewGONEViewVISIBLE = 0;
        boolean selectedBoolean = false;
        int itemFromVisibilityGONEViewVISIBLE = 0;
        boolean commentIsMyComment = false;

        if ((dirtyFlags & 0x1080L) != 0) {



                // A null comment leaves commentIsMyComment false, so the form stays visible.
                if (comment != null) {
                    // read comment.isMyComment()
                    commentIsMyComment = comment.isMyComment();
                }
            if((dirtyFlags & 0x1080L) != 0) {
                if(commentIsMyComment) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read comment.isMyComment() ? View.GONE : View.VISIBLE
                itemFromVisibilityGONEViewVISIBLE = ((commentIsMyComment) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x1200L) != 0) {

                // read ViewDataBinding.safeUnbox(selected)
                selectedBoolean = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x1200L) != 0) {
                if(selectedBoolean) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read ViewDataBinding.safeUnbox(selected) ? View.VISIBLE : View.GONE
                selectedViewGONEViewVISIBLE = ((selectedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1200L) != 0) {

            // Checked state and visibility both follow selected: true gives checked and VISIBLE,
            // while false or null gives unchecked and GONE.
            CompoundButtonBindingAdapter.setChecked(this.checkbox, selectedBoolean);
            this.checkbox.setVisibility(selectedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1080L) != 0) {

            // Visibility and the comment share the 0x1080 mask, so the form's visibility is
            // recomputed whenever the comment changes.
            this.itemFrom.getRoot().setVisibility(itemFromVisibilityGONEViewVISIBLE);
            this.itemFrom.setComment(comment);
        }
        if ((dirtyFlags & 0x1020L) != 0) {

            // Each remaining variable is forwarded to the included binding only when its own bit
            // or 0x1000 is set. For example, setChattime sets 0x20, which matches 0x1020 here.
            this.itemFrom.setChattime(chattime);
        }
        if ((dirtyFlags & 0x1004L) != 0) {

            this.itemFrom.setCurrentPage(currentPage);
        }
        if ((dirtyFlags & 0x1010L) != 0) {

            this.itemFrom.setFormSent(formSent);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            this.itemFrom.setForwarded(forwarded);
        }
        if ((dirtyFlags & 0x1002L) != 0) {

            this.itemFrom.setIsLink(isLink);
        }
        if ((dirtyFlags & 0x1040L) != 0) {

            this.itemFrom.setKirimEnable(kirimEnable);
        }
        if ((dirtyFlags & 0x1008L) != 0) {

            this.itemFrom.setPayload(payload);
        }
        if ((dirtyFlags & 0x1100L) != 0) {

            this.itemFrom.setRoom(room);
        }
        if ((dirtyFlags & 0x1400L) != 0) {

            this.itemFrom.setShowDate(showDate);
        }
        // Runs the included binding's pending work now, so the values forwarded above reach its
        // views in this same pass.
        executeBindingsOn(itemFrom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemFrom
        flag 1 (0x2L): isLink
        flag 2 (0x4L): currentPage
        flag 3 (0x8L): payload
        flag 4 (0x10L): formSent
        flag 5 (0x20L): chattime
        flag 6 (0x40L): kirimEnable
        flag 7 (0x80L): comment
        flag 8 (0x100L): room
        flag 9 (0x200L): selected
        flag 10 (0x400L): showDate
        flag 11 (0x800L): forwarded
        flag 12 (0x1000L): null
        flag 13 (0x2000L): comment.isMyComment() ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): comment.isMyComment() ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): selected ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): selected ? View.VISIBLE : View.GONE
    flag mapping end*/
}
