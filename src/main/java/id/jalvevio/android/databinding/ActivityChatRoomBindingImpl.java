/*
 * Binds the chat-room screen's views to nullable variables and to the view model's page-loading
 * LiveData, and keeps three included layouts in step with it. Setters and change callbacks OR bits
 * into mDirtyFlags under a lock and request a rebind. executeBindings later takes the flags,
 * resets them to zero, recomputes only the values whose bits are set, writes them into the views,
 * and then runs the included bindings. The constructor maps the inflated views into slots first
 * and only then calls invalidateAll, so the first pass sets every view.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public class ActivityChatRoomBindingImpl extends ActivityChatRoomBinding {

    /**
     * Describes the 17 binding slots: the view in slot 5 hosts three included layouts, whose
     * bindings land in slots 7, 8 and 9 in the same order as the layout names.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view ids to slots 10–16; executeBindings writes none of these views, so they are
     * only exposed as fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(5, 
            new String[] {"linphone_call_minimize", "linphone_reconnect", "main_chat_room"},
            new int[] {7, 8, 9},
            new int[] {R.layout.linphone_call_minimize, R.layout.linphone_reconnect, R.layout.main_chat_room});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.btn_back, 12);
        sViewsWithIds.put(R.id.imageView12, 13);
        sViewsWithIds.put(R.id.textView21, 14);
        sViewsWithIds.put(R.id.btn_unpin_chat, 15);
        sViewsWithIds.put(R.id.chat_background, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 5, the container of the three includes; it is kept only so its binding tag can be
     * cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    /**
     * mapBindings walks the inflated tree once and fills a 17-slot array using the two static
     * tables, which the private constructor then unpacks.
     */
    public ActivityChatRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityChatRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional, so each slot number must agree with sIncludes and
        // sViewsWithIds, and each cast must match the super constructor's parameter at that place,
        // or inflation fails with a ClassCastException. The 4 is the number of observed local
        // fields handled in onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (id.jalvevio.android.databinding.MainChatRoomBinding) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (id.jalvevio.android.databinding.LinphoneCallMinimizeBinding) bindings[7]
            , (id.jalvevio.android.databinding.LinphoneReconnectBinding) bindings[8]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (id.jalvevio.android.utils.autolink.AutoLinkTextView) bindings[4]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Clears the tags that mapBindings used to find the bound views; setRootTag then marks the
        // root with this binding.
        this.loadProgress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.textView22.setTag(null);
        this.txtName.setTag(null);
        this.txtStatus.setTag(null);
        this.viewPinChat.setTag(null);
        setRootTag(root);
        // Must come last: it sets the invalidate bit and schedules the first pass, which needs
        // every view field already assigned.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2000 instead of ORing, and that bit is in every mask in
     * executeBindings, so the next pass recomputes all values; the included bindings are
     * invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        linphoneMinimize.invalidateAll();
        linphoneReconnect.invalidateAll();
        bottomSheet.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit is set here or in any of the three included bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (linphoneMinimize.hasPendingBindings()) {
            return true;
        }
        if (linphoneReconnect.hasPendingBindings()) {
            return true;
        }
        if (bottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable to its setter by numeric id and returns false for an id this layout does
     * not use; the cast throws ClassCastException if the object has the wrong type for its id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (77 == variableId) {
                setLoading((java.lang.Boolean) variable);
            }
            else if (56 == variableId) {
                setIsChannel((java.lang.Boolean) variable);
            }
            else if (107 == variableId) {
                setPinnedChat((com.peldavik.sdk.chat.core.data.model.PeldavikComment) variable);
            }
            else if (156 == variableId) {
                setVm((id.jalvevio.android.ui.main.ChatViewModel) variable);
            }
            else if (119 == variableId) {
                setRoom((com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom) variable);
            }
            else if (50 == variableId) {
                setInCall((java.lang.Boolean) variable);
            }
            else if (19 == variableId) {
                setContainPinChat((java.lang.Boolean) variable);
            }
            else if (153 == variableId) {
                setUserStatusChanged((java.lang.Boolean) variable);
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
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
    }
    /**
     * Pattern shared by the observed setters: store the value, OR in its bit (0x20 here) under the
     * lock, notify listeners with the same id used in setVariable, then schedule a rebind. A value
     * set twice before a pass just overwrites the first, so only the last one is bound.
     */
    @Override
    public void setIsChannel(@Nullable java.lang.Boolean IsChannel) {
        this.mIsChannel = IsChannel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    /**
     * Bit 0x40 gates only the pinned-message text in executeBindings.
     */
    @Override
    public void setPinnedChat(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikComment PinnedChat) {
        this.mPinnedChat = PinnedChat;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    /**
     * Bit 0x80 makes the next pass re-read vm.getPageLoading() and move the LiveData observation
     * to the new view model's field.
     */
    @Override
    public void setVm(@Nullable id.jalvevio.android.ui.main.ChatViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    /**
     * Bit 0x100 refreshes the room name and also the status visibility, because room.isGroup feeds
     * that expression.
     */
    @Override
    public void setRoom(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom Room) {
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setInCall(@Nullable java.lang.Boolean InCall) {
        this.mInCall = InCall;
    }
    /**
     * Bit 0x400 drives only the pin-chat bar visibility.
     */
    @Override
    public void setContainPinChat(@Nullable java.lang.Boolean ContainPinChat) {
        this.mContainPinChat = ContainPinChat;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Bit 0x800 is part of mask 0x2920, so a change re-evaluates the whole status-visibility
     * chain.
     */
    @Override
    public void setUserStatusChanged(@Nullable java.lang.Boolean UserStatusChanged) {
        this.mUserStatusChanged = UserStatusChanged;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }
    @Override
    public void setUnread(@Nullable java.lang.Integer Unread) {
        this.mUnread = Unread;
    }

    /**
     * Passes the owner down so LiveData used inside the included layouts is observed with the same
     * lifecycle as this binding's own page-loading observation.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        linphoneMinimize.setLifecycleOwner(lifecycleOwner);
        linphoneReconnect.setLifecycleOwner(lifecycleOwner);
        bottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed local field changes. Ids 0, 1 and 3 are the included bindings, and 2
     * is the page-loading LiveData registered in executeBindings. Returning true marks that a
     * rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomSheet((id.jalvevio.android.databinding.MainChatRoomBinding) object, fieldId);
            case 1 :
                return onChangeLinphoneMinimize((id.jalvevio.android.databinding.LinphoneCallMinimizeBinding) object, fieldId);
            case 2 :
                return onChangeVmPageLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLinphoneReconnect((id.jalvevio.android.databinding.LinphoneReconnectBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0 and sets its own low bit (0x1 here). Bits 0x1, 0x2 and
     * 0x8 gate no view update in executeBindings, because the included bindings are refreshed by
     * executeBindingsOn on every pass.
     */
    private boolean onChangeBottomSheet(id.jalvevio.android.databinding.MainChatRoomBinding ViewBottomSheet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLinphoneMinimize(id.jalvevio.android.databinding.LinphoneCallMinimizeBinding LinphoneMinimize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in mask 0x2084, so a new LiveData value recomputes the loading-spinner
     * visibility.
     */
    private boolean onChangeVmPageLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmPageLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLinphoneReconnect(id.jalvevio.android.databinding.LinphoneReconnectBinding LinphoneReconnect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the flags and resets them to zero under the lock, so a change made during the pass
     * schedules another pass instead of being lost. It then reads each field into a local once.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isChannel = mIsChannel;
        com.peldavik.sdk.chat.core.data.model.PeldavikComment pinnedChat = mPinnedChat;
        id.jalvevio.android.ui.main.ChatViewModel vm = mVm;
        com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom room = mRoom;
        java.lang.Boolean containPinChat = mContainPinChat;
        java.lang.Boolean userStatusChanged = mUserStatusChanged;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmPageLoading = null;
        java.lang.Boolean vmPageLoadingGetValue = null;
        boolean vmPageLoadingValue = false;
        int vmPageLoadingViewVISIBLEViewGONE = 0;
        java.lang.String roomName = null;
        boolean containPinChatValue = false;
        int containPinChatViewVISIBLEViewGONE = 0;
        boolean userStatusChangedValue = false;
        boolean isChannelValue = false;
        boolean userStatusChangedIsChannel = false;
        boolean roomIsGroup = false;
        boolean userStatusChangedIsChannelRoomIsGroup = false;
        int userStatusChangedViewVISIBLEViewGONE = 0;

        // Mask 0x2084 covers the invalidate, vm and page-loading bits. updateLiveDataRegistration
        // runs even with a null LiveData, which drops any earlier observation on slot 2. A null
        // vm, LiveData or value unboxes to false and hides the spinner.
        if ((dirtyFlags & 0x2084L) != 0) {
                if (vm != null) {
                    // read vm.pageLoading
                    vmPageLoading = vm.getPageLoading();
                }
                updateLiveDataRegistration(2, vmPageLoading);
                if (vmPageLoading != null) {
                    // read vm.pageLoading.getValue()
                    vmPageLoadingGetValue = vmPageLoading.getValue();
                }
                // read safeUnbox(vm.pageLoading.getValue())
                vmPageLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(vmPageLoadingGetValue);
            // These higher bits are set only on the local copy and record which branch of the
            // ternary was taken; the same holds for the other high bits in this method.
            if((dirtyFlags & 0x2084L) != 0) {
                if(vmPageLoadingValue) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read safeUnbox(vm.pageLoading.getValue()) ? View.VISIBLE : View.GONE
                vmPageLoadingViewVISIBLEViewGONE = ((vmPageLoadingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x2100L) != 0) {
                if (room != null) {
                    // read room.name
                    roomName = room.getName();
                }
        }
        // safeUnbox turns a null containPinChat into false, so the pin bar stays GONE until the
        // flag is set to true.
        if ((dirtyFlags & 0x2400L) != 0) {
                // read safeUnbox(containPinChat)
                containPinChatValue = androidx.databinding.ViewDataBinding.safeUnbox(containPinChat);
            if((dirtyFlags & 0x2400L) != 0) {
                if(containPinChatValue) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
                // read safeUnbox(containPinChat) ? View.VISIBLE : View.GONE
                containPinChatViewVISIBLEViewGONE = ((containPinChatValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Status visibility depends on userStatusChanged, isChannel and room (mask 0x2920). Each
        // later input is read only when the earlier ones are false.
        if ((dirtyFlags & 0x2920L) != 0) {
                // read safeUnbox(userStatusChanged)
                userStatusChangedValue = androidx.databinding.ViewDataBinding.safeUnbox(userStatusChanged);
            if((dirtyFlags & 0x2920L) != 0) {
                if(userStatusChangedValue) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        // 0x40000 is set just above only when userStatusChanged is false, so isChannel is unboxed
        // only then. Otherwise isChannelValue stays false, which is harmless because the ternary
        // does not use it.
        if ((dirtyFlags & 0x40000L) != 0) {
                // read safeUnbox(isChannel)
                isChannelValue = androidx.databinding.ViewDataBinding.safeUnbox(isChannel);
        }
        if ((dirtyFlags & 0x2920L) != 0) {
                // read safeUnbox(userStatusChanged) ? true : safeUnbox(isChannel)
                userStatusChangedIsChannel = ((userStatusChangedValue) ? (true) : (isChannelValue));
            if((dirtyFlags & 0x2920L) != 0) {
                if(userStatusChangedIsChannel) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // 0x4000 means neither earlier input was true, and only then is room.isGroup read; a null
        // room counts as not a group. Example: userStatusChanged false, isChannel null and a group
        // room give true at the next step, so txtStatus becomes VISIBLE.
        if ((dirtyFlags & 0x4000L) != 0) {
                if (room != null) {
                    // read room.group
                    roomIsGroup = room.isGroup();
                }
        }
        if ((dirtyFlags & 0x2920L) != 0) {
                // the status is shown when it changed, for channels and for groups
                userStatusChangedIsChannelRoomIsGroup = ((userStatusChangedIsChannel) ? (true) : (roomIsGroup));
            if((dirtyFlags & 0x2920L) != 0) {
                if(userStatusChangedIsChannelRoomIsGroup) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
                userStatusChangedViewVISIBLEViewGONE = ((userStatusChangedIsChannelRoomIsGroup) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each view is written only when the bit of one of its inputs, or the invalidate bit, is
        // set, using the value computed above.
        if ((dirtyFlags & 0x2084L) != 0) {
            this.loadProgress.setVisibility(vmPageLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            // The pinned comment, which may be null, is handed to the app's own adapter to fill
            // textView22.
            id.jalvevio.android.utils.BindingAdapters.setPinChatMessage(this.textView22, pinnedChat);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, roomName);
        }
        if ((dirtyFlags & 0x2920L) != 0) {
            this.txtStatus.setVisibility(userStatusChangedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            this.viewPinChat.setVisibility(containPinChatViewVISIBLEViewGONE);
        }
        // The included bindings run on every pass, after this layout's own views, whatever bits
        // are set.
        executeBindingsOn(linphoneMinimize);
        executeBindingsOn(linphoneReconnect);
        executeBindingsOn(bottomSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
