/*
 * Binds the chat room screen's visibility and unread-count text to four variables, and keeps an
 * included reply layout in step with it. The constructor maps 27 view slots, hands the typed views
 * to the superclass, clears binding tags and calls invalidateAll. Each setter stores its value,
 * sets one dirty bit under the instance lock and requests a rebind. executeBindings reads and
 * clears the bits together, recomputes only the groups whose bits are set, applies them, and then
 * runs the reply binding's own pass. Invalidation, pending-state checks and the lifecycle owner
 * are forwarded to that included binding.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import id.jalvevio.android.R;

public class MainChatRoomBindingImpl extends MainChatRoomBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Reserves 27 binding slots; the include tagged layout_reply inside the view in slot 1 is
        // bound as a layout_reply binding in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(1, 
            new String[] {"layout_reply"},
            new int[] {8},
            new int[] {R.layout.layout_reply});
        // Views that have ids but no expressions get slots 9 to 26; slots 0 to 7 are views found
        // through binding tags, and slot 8 is the included layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.jalvevio.android.R.id.rv_chat_room, 9);
        sViewsWithIds.put(R.id.btn_scroll_down, 10);
        sViewsWithIds.put(R.id.mjt_rts_fragment_container, 11);
        sViewsWithIds.put(R.id.linearLayout3, 12);
        sViewsWithIds.put(id.jalvevio.android.R.id.et_chat, 13);
        sViewsWithIds.put(R.id.btn_attachment, 14);
        sViewsWithIds.put(id.jalvevio.android.R.id.btn_sticker, 15);
        sViewsWithIds.put(id.jalvevio.android.R.id.btn_emoji, 16);
        sViewsWithIds.put(id.jalvevio.android.R.id.btn_record, 17);
        sViewsWithIds.put(id.jalvevio.android.R.id.btn_camera, 18);
        sViewsWithIds.put(id.jalvevio.android.R.id.btn_send, 19);
        sViewsWithIds.put(R.id.layout_audio_recorder, 20);
        sViewsWithIds.put(R.id.btn_record_delete, 21);
        sViewsWithIds.put(R.id.tv_record_timer, 22);
        sViewsWithIds.put(R.id.btn_record_send, 23);
        sViewsWithIds.put(R.id.layout_bottom_sheet, 24);
        sViewsWithIds.put(id.jalvevio.android.R.id.bottom_attachment, 25);
        sViewsWithIds.put(R.id.mjt_fragment_container, 26);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Slot 1 hosts the included reply layout, while slots 2 and 5 hold views whose text or
     * visibility executeBindings updates; none of these has a public field in the base class.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.RelativeLayout mboundView5;
    // variables
    private long mDirtyFlags = -1L;

    public MainChatRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private MainChatRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot; localFieldId 0, handled in onFieldChange, is
        // the included reply binding.
        super(bindingComponent, root, 1
            , (id.jalvevio.android.ui.media.photo_editor.view.CustomViewPager) bindings[25]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.Button) bindings[6]
            , (id.jalvevio.android.utils.view.SpXEditText) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[11]
            , (id.jalvevio.android.databinding.LayoutReplyBinding) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the binding tags that mapBindings used to find each bound view, so none are left
        // on the views after construction.
        this.btnMute.setTag(null);
        this.btnSubscribe.setTag(null);
        this.etLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.rvMention.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, because it marks all bits dirty and schedules
        // the first pass, which reads those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit; every group mask in executeBindings includes
                // it, so all four groups recompute on the next pass.
                mDirtyFlags = 0x20L;
        }
        // Invalidates the included binding as well, so its views are rebound on the same pass.
        replyPlaceholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included layout also counts, since executeBindings drives that
        // binding's pass too.
        if (replyPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged: 56 isChannel, 45
        // hasJoinChannel, 132 showMention, 151 unread. A value of the wrong type throws
        // ClassCastException at the cast, and an unknown id returns false.
        if (56 == variableId) {
            setIsChannel((java.lang.Boolean) variable);
        }
        else if (45 == variableId) {
            setHasJoinChannel((java.lang.Boolean) variable);
        }
        else if (132 == variableId) {
            setShowMention((java.lang.Boolean) variable);
        }
        else if (151 == variableId) {
            setUnread((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsChannel(java.lang.Boolean IsChannel) {
        this.mIsChannel = IsChannel;
        synchronized(this) {
            // Bits per variable are 0x2 isChannel, 0x4 hasJoinChannel, 0x8 showMention and 0x10
            // unread; each setter ORs its bit in, so several changes merge into one pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setHasJoinChannel(java.lang.Boolean HasJoinChannel) {
        this.mHasJoinChannel = HasJoinChannel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setShowMention(java.lang.Boolean ShowMention) {
        this.mShowMention = ShowMention;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setUnread(java.lang.Integer Unread) {
        this.mUnread = Unread;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included binding observes with the same lifecycle owner
        // as this one.
        replyPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot, so any other id falls through to false.
                return onChangeReplyPlaceholder((id.jalvevio.android.databinding.LayoutReplyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReplyPlaceholder(id.jalvevio.android.databinding.LayoutReplyBinding ReplyPlaceholder, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is in none of the group masks, so this change reruns no expression
                    // here. It makes hasPendingBindings true, and returning true lets the base
                    // class schedule a pass that ends in executeBindingsOn for the reply binding.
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
            // Reading and clearing under the lock means a setter that runs mid-pass sets its bit
            // again and is handled by the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isChannel = mIsChannel;
        java.lang.Boolean hasJoinChannel = mHasJoinChannel;
        java.lang.String tvUnreadTextString = null;
        int etLayoutViewGONEViewVISIBLE = 0;
        java.lang.Boolean showMention = mShowMention;
        int mboundView5ViewGONEViewVISIBLE = 0;
        int rvMentionViewGONEViewVISIBLE = 0;
        int btnMuteViewGONEViewVISIBLE = 0;
        java.lang.Integer unread = mUnread;
        int btnSubscribeViewVISIBLEViewGONE = 0;
        int tvUnreadViewGONEViewVISIBLE = 0;

        // Mask 0x22 fires when isChannel changed or on full invalidation. A true value shows the
        // slot 5 layout and hides etLayout; false or null does the reverse, so exactly one of the
        // two is visible.
        if ((dirtyFlags & 0x22L) != 0) {

                // read safeUnbox(isChannel)
                boolean isChannelSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isChannel);
                if((dirtyFlags & 0x22L) != 0) {
                    if(isChannelSafeUnbox) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                // read !isChannel
                boolean isChannel1 = !isChannelSafeUnbox;
                // read isChannel ? View.VISIBLE : View.GONE
                mboundView5ViewGONEViewVISIBLE = ((isChannelSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x22L) != 0) {
                    if(isChannel1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read !isChannel ? View.VISIBLE : View.GONE
                etLayoutViewGONEViewVISIBLE = ((isChannel1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x28 covers showMention; null counts as false, so the mention list is shown only
        // for Boolean.TRUE.
        if ((dirtyFlags & 0x28L) != 0) {

                // read safeUnbox(showMention)
                boolean showMentionSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(showMention);
                if((dirtyFlags & 0x28L) != 0) {
                    if(showMentionSafeUnbox) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // read showMention ? View.VISIBLE : View.GONE
                rvMentionViewGONEViewVISIBLE = ((showMentionSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x24 covers hasJoinChannel. btnMute and btnSubscribe get opposite visibilities:
        // true shows mute and hides subscribe, while false or null shows only subscribe.
        if ((dirtyFlags & 0x24L) != 0) {

                // read safeUnbox(hasJoinChannel)
                boolean hasJoinChannelSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(hasJoinChannel);
                if((dirtyFlags & 0x24L) != 0) {
                    if(hasJoinChannelSafeUnbox) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read hasJoinChannel ? View.VISIBLE : View.GONE
                btnMuteViewGONEViewVISIBLE = ((hasJoinChannelSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !hasJoinChannel
                boolean hasJoinChannel1 = !hasJoinChannelSafeUnbox;
                if((dirtyFlags & 0x24L) != 0) {
                    if(hasJoinChannel1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read hasJoinChannel1 ? View.VISIBLE : View.GONE
                btnSubscribeViewVISIBLEViewGONE = ((hasJoinChannel1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // A null unread leaves the text null. For example, unread 5 sets the text "5" and
                // VISIBLE, and unread 0 sets "0" but GONE. A null value unboxes to 0 and is GONE,
                // as is any negative count.
                if (unread != null) {
                    // read unread.toString()
                    tvUnreadTextString = unread.toString();
                }
                // read safeUnbox(unread) > 0
                boolean unreadInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(unread)) > (0);
                if((dirtyFlags & 0x30L) != 0) {
                    if(unreadInt0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read unread > 0 ? View.VISIBLE : View.GONE
                tvUnreadViewGONEViewVISIBLE = ((unreadInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x24L) != 0) {

            // Views are touched only when their group's bits were set, so the other views stay
            // unchanged between passes.
            this.btnMute.setVisibility(btnMuteViewGONEViewVISIBLE);
            this.btnSubscribe.setVisibility(btnSubscribeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.etLayout.setVisibility(etLayoutViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(mboundView5ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, tvUnreadTextString);
            this.mboundView2.setVisibility(tvUnreadViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.rvMention.setVisibility(rvMentionViewGONEViewVISIBLE);
        }
        // Runs the reply binding's pending bindings after this binding's own on every pass, so
        // changes flagged only by bit 0x1 still reach its views.
        executeBindingsOn(replyPlaceholder);
    }
}
