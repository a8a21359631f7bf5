/*
 * Turns the selected, showDate and forwarded variables into view state for the chat_item_carousel
 * layout, using a bit mask of pending changes. Each of those setters stores its value, sets its
 * bit in mDirtyFlags under the object lock, fires a property-change notice and requests a rebind.
 * executeBindings later takes and clears the mask and updates only the views whose bits are set.
 * The comment and room setters store their value without marking anything dirty. The constructor
 * finds the views, clears their binding tags and calls invalidateAll, so the first pass sets every
 * bound view.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.jalvevio.android.R;

public class ChatItemCarouselBindingImpl extends ChatItemCarouselBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 5 to 8 of the bindings array; slots 0 to 4 hold views found through
     * binding tags instead, which is why the constructor clears those tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dateOfMessage, 5);
        sViewsWithIds.put(R.id.linearLayout15, 6);
        sViewsWithIds.put(R.id.cards_container, 7);
        sViewsWithIds.put(R.id.chat_time, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * bindings[3] is the container shown only when forwarded is true, and bindings[4] gets the
     * txt_forwarded text; neither has a public field.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public ChatItemCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array, slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChatItemCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.checkBox.setTag(null);
        this.layoutFrom.setTag(null);
        this.linearLayout14.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR'd, because 0x20 is inside every mask executeBindings
                // tests (0x24, 0x28, 0x30, 0x20), so this one bit makes all four blocks run.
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
        // Ids 15, 119, 127, 130 and 40 map to comment, room, selected, showDate and forwarded. Any
        // other id returns false so the caller knows this layout has no such variable, and a value
        // of the wrong type fails at the cast.
        if (15 == variableId) {
            setComment((com.peldavik.sdk.chat.core.data.model.PeldavikComment) variable);
        }
        else if (119 == variableId) {
            setRoom((com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom) variable);
        }
        else if (127 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (130 == variableId) {
            setShowDate((java.lang.Boolean) variable);
        }
        else if (40 == variableId) {
            setForwarded((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks nothing dirty and requests no rebind, so a new comment alone changes no view.
     */
    public void setComment(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikComment Comment) {
        this.mComment = Comment;
    }
    public void setRoom(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom Room) {
        this.mRoom = Room;
    }
    public void setSelected(@Nullable Boolean Selected) {
        // The field is written before bit 0x4 is set and the rebind is requested, so the pass that
        // follows reads the new value. Id 127 is the same one setVariable uses for selected.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    public void setShowDate(@Nullable Boolean ShowDate) {
        this.mShowDate = ShowDate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    public void setForwarded(@Nullable Boolean Forwarded) {
        this.mForwarded = Forwarded;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared in one locked step; a setter that runs afterwards sets a
        // fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        java.lang.Boolean showDate = mShowDate;
        java.lang.Boolean forwarded = mForwarded;
        int selectedCheckBoxVAndroidViewVisibilityGone = 0;
        int showDateLinearLayout14VAndroidViewVisibilityVisibleVisibleGone = 0;
        int forwardedMboundView3VAndroidViewVisibilityVisibleVisibleGone = 0;
        java.lang.Boolean showDateAndroidIsVisible = false;
        boolean forwardedAndroidIsVisible = false;
        boolean commentSelected = false;

        // 0x24 is selected (0x4) or full rebind (0x20), and safeUnbox turns a null selected into
        // false. Example: after only setSelected(true), dirtyFlags is 0x4, so this block runs
        // while the 0x28, 0x30 and 0x20 checks give 0 and the other views are left as they were.
        if ((dirtyFlags & 0x24L) != 0) {

                    // read selected
                    commentSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
                if((dirtyFlags & 0x24L) != 0) {
                    if(commentSelected) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read selected ? View.VISIBLE : View.GONE
                selectedCheckBoxVAndroidViewVisibilityGone = ((commentSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x28 is showDate (0x8) or full rebind; a null showDate unboxes to false and hides
        // linearLayout14.
        if ((dirtyFlags & 0x28L) != 0) {

                    // read showDate
                    showDateAndroidIsVisible = androidx.databinding.ViewDataBinding.safeUnbox(showDate);
                if((dirtyFlags & 0x28L) != 0) {
                    if(showDateAndroidIsVisible) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read showDate ? View.VISIBLE : View.GONE
                showDateLinearLayout14VAndroidViewVisibilityVisibleVisibleGone = ((showDateAndroidIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x30 is forwarded (0x10) or full rebind; a null forwarded likewise hides mboundView3.
        if ((dirtyFlags & 0x30L) != 0) {

                    // read forwarded
                    forwardedAndroidIsVisible = androidx.databinding.ViewDataBinding.safeUnbox(forwarded);
                if((dirtyFlags & 0x30L) != 0) {
                    if(forwardedAndroidIsVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read forwarded ? View.VISIBLE : View.GONE
                forwardedMboundView3VAndroidViewVisibilityVisibleVisibleGone = ((forwardedAndroidIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Views are touched only after all values are computed. Checked state and visibility both
        // follow selected, so an unselected item's checkbox is unchecked and gone.
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, commentSelected);
            this.checkBox.setVisibility(selectedCheckBoxVAndroidViewVisibilityGone);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.linearLayout14.setVisibility(showDateLinearLayout14VAndroidViewVisibilityVisibleVisibleGone);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView3.setVisibility(forwardedMboundView3VAndroidViewVisibilityVisibleVisibleGone);
        }
        // The forwarded label depends on no variable, so it is set only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, this.mboundView4.getResources().getString(R.string.txt_forwarded));
        }
    }
    // dirty flag: 0x4 selected, 0x8 showDate, 0x10 forwarded, 0x20 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
