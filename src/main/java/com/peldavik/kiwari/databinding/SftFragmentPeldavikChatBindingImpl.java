/*
 * Supplies the concrete bindings for the chat layout. A static id-to-slot table lets mapBindings
 * collect the views into a 52-slot array, and the constructor casts its entries into the parent's
 * fields. The two setters store their value, set a dirty bit under the instance lock, notify
 * observers and request a rebind; executeBindings later reads and clears those bits and does only
 * the work they call for. Dirty bits: 0x1 fragment, 0x2 allowSFT, 0x4 full invalidation.
 */
package com.peldavik.kiwari.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldavik.kiwari.BR;
import com.peldavik.kiwari.R;

/**
 * Implementing Listener lets the two callback objects built with this instance send clicks back to
 * _internalCallbackOnClick, keyed by the ids 1 and 2 given at construction.
 */
public class SftFragmentPeldavikChatBindingImpl extends SftFragmentPeldavikChatBinding implements com.peldavik.kiwari.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts that need bindings of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each plain view id to its slot. Slots 0, 1 and 2 are absent; they hold rootView, addSft
     * and buttonAddSft, which are found by their tags, and the constructor clears those tags
     * afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id root_child lands in bindings[3], which the constructor passes
        // on as rootChild.
        sViewsWithIds.put(R.id.root_child, 3);
        sViewsWithIds.put(R.id.empty_chat, 4);
        sViewsWithIds.put(R.id.empty_chat_icon, 5);
        sViewsWithIds.put(R.id.empty_chat_title, 6);
        sViewsWithIds.put(R.id.empty_chat_desc, 7);
        sViewsWithIds.put(R.id.swipe_layout, 8);
        sViewsWithIds.put(R.id.list_message, 9);
        sViewsWithIds.put(R.id.button_new_message, 10);
        sViewsWithIds.put(R.id.button_go_bottom, 11);
        sViewsWithIds.put(R.id.rl_bottomSheetSticker, 12);
        sViewsWithIds.put(R.id.root, 13);
        sViewsWithIds.put(R.id.mention_suggestion, 14);
        sViewsWithIds.put(R.id.reply_preview, 15);
        sViewsWithIds.put(R.id.box, 16);
        sViewsWithIds.put(R.id.field_message_container, 17);
        sViewsWithIds.put(R.id.button_add_emoticon, 18);
        sViewsWithIds.put(R.id.field_message, 19);
        sViewsWithIds.put(R.id.button_add_sticker, 20);
        sViewsWithIds.put(R.id.iv_panel_close, 21);
        sViewsWithIds.put(R.id.button_send, 22);
        sViewsWithIds.put(R.id.button_camera, 23);
        sViewsWithIds.put(R.id.text_channel_join, 24);
        sViewsWithIds.put(R.id.lin_channel_mute, 25);
        sViewsWithIds.put(R.id.lin_channel_unmute, 26);
        sViewsWithIds.put(R.id.add_panel, 27);
        sViewsWithIds.put(R.id.button_add_sft_text, 28);
        sViewsWithIds.put(R.id.pick_picture, 29);
        sViewsWithIds.put(R.id.button_pick_picture, 30);
        sViewsWithIds.put(R.id.button_pick_picture_text, 31);
        sViewsWithIds.put(R.id.add_image, 32);
        sViewsWithIds.put(R.id.button_add_image, 33);
        sViewsWithIds.put(R.id.button_add_image_text, 34);
        sViewsWithIds.put(R.id.add_file, 35);
        sViewsWithIds.put(R.id.button_add_file, 36);
        sViewsWithIds.put(R.id.button_add_file_text, 37);
        sViewsWithIds.put(R.id.add_contact, 38);
        sViewsWithIds.put(R.id.button_add_contact, 39);
        sViewsWithIds.put(R.id.button_add_contact_text, 40);
        sViewsWithIds.put(R.id.add_audio, 41);
        sViewsWithIds.put(R.id.button_add_audio, 42);
        sViewsWithIds.put(R.id.button_add_audio_text, 43);
        sViewsWithIds.put(R.id.add_location, 44);
        sViewsWithIds.put(R.id.button_add_location, 45);
        sViewsWithIds.put(R.id.button_add_location_text, 46);
        sViewsWithIds.put(R.id.record_panel, 47);
        sViewsWithIds.put(R.id.ll_sticker_box, 48);
        sViewsWithIds.put(R.id.tabLayouti, 49);
        sViewsWithIds.put(R.id.viewPager, 50);
        sViewsWithIds.put(R.id.progressBar, 51);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SftFragmentPeldavikChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 52 slots cover indices 0 to 51, the largest index in sViewsWithIds being 51 for
        // progressBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private SftFragmentPeldavikChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable objects are tracked, which is also why
        // onFieldChange returns false. Each cast below follows the parent's parameter order; for
        // example, the first parameter, addAudio, takes bindings[41], the slot the table gives to
        // add_audio.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.peldavik.sdk.ui.view.PeldavikEditText) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (com.peldavik.sdk.ui.view.PeldavikRecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[48]
            , (com.peldavik.sdk.ui.view.PeldavikMentionSuggestionView) bindings[14]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ProgressBar) bindings[51]
            , (com.peldavik.sdk.ui.view.PeldavikAudioRecorderView) bindings[47]
            , (com.peldavik.sdk.ui.view.PeldavikReplyPreviewView) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[49]
            , (android.widget.TextView) bindings[24]
            , (androidx.viewpager.widget.ViewPager) bindings[50]
            );
        // The tags only served mapBindings in finding these three views; clearing them leaves
        // getTag() null for later users of the views.
        this.addSft.setTag(null);
        this.buttonAddSft.setTag(null);
        this.rootView.setTag(null);
        // Records this binding on the root view, where DataBindingUtil can later look it up from
        // the view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.peldavik.kiwari.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.peldavik.kiwari.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass, so the click listeners and the visibility of addSft
        // are applied even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: a full invalidation replaces any bits already set,
                // including the all-ones start value. 0x4 alone is enough because both masks in
                // executeBindings include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pairs with executeBindings, which reads and zeroes the flags in one locked step. There
        // are no child bindings, so the flags alone decide the answer.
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
        if (BR.fragment == variableId) {
            setFragment((com.peldavik.kiwari.custom.ui.chatroom.SFTChatRoomFragment) variable);
        }
        else if (BR.allowSFT == variableId) {
            setAllowSFT((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.peldavik.kiwari.custom.ui.chatroom.SFTChatRoomFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setAllowSFT(boolean AllowSFT) {
        this.mAllowSFT = AllowSFT;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.allowSFT);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peldavik.kiwari.custom.ui.chatroom.SFTChatRoomFragment Fragment = mFragment;
        boolean AllowSFT = mAllowSFT;
        int allowSFTViewVISIBLEViewGONE = 0;

        // Example: setAllowSFT(false) sets 0x2, and 0x2 & 0x6 is non-zero, so the value becomes
        // View.GONE. setFragment alone sets 0x1, and 0x1 & 0x6 is zero, so this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(AllowSFT) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read allowSFT ? View.VISIBLE : View.GONE
                allowSFTViewVISIBLEViewGONE = ((AllowSFT) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.addSft.setVisibility(allowSFTViewVISIBLEViewGONE);
        }
        // Bit 0x4 is set only by invalidateAll, so the listeners are attached on the first pass
        // and after a full invalidation, not on every setter change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.addSft.setOnClickListener(mCallback1);
            this.buttonAddSft.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 comes from addSft and id 2 from buttonAddSft, so tapping the container or its icon
        // runs the same action.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.peldavik.kiwari.custom.ui.chatroom.SFTChatRoomFragment Fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (Fragment) != (null);
                // A click before setFragment, or after setFragment(null), does nothing.
                if (fragmentJavaLangObjectNull) {



                    Fragment.addSFT();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.peldavik.kiwari.custom.ui.chatroom.SFTChatRoomFragment Fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (Fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    Fragment.addSFT();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
