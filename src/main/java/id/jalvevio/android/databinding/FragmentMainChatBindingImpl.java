/*
 * Maps the chat layout's root and four views with ids into an array, then hands the animation, the
 * list and the two texts to the parent. It keeps vm, chatListEmpty and loading in a dirty-flag
 * word with bits 0x1, 0x2 and 0x4, plus 0x8 for a full refresh. Each setter stores its value,
 * raises its bit and asks for a rebind. executeBindings then takes the bits under the lock and
 * updates views only for the bits it tests. vm and loading are stored and announced but change no
 * view.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds fragment_main_chat: the empty-list picture and its two texts show only while chatListEmpty is
 * true (null counts as false).
 */
public class FragmentMainChatBindingImpl extends FragmentMainChatBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 are the indices the private constructor casts, so reordering one side alone
        // would hand a view of the wrong type to the parent.
        sViewsWithIds.put(id.jalvevio.android.R.id.lt_animation, 1);
        sViewsWithIds.put(id.jalvevio.android.R.id.rvChat, 2);
        sViewsWithIds.put(id.jalvevio.android.R.id.textView23, 3);
        sViewsWithIds.put(id.jalvevio.android.R.id.textView24, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMainChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMainChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root, which must be a LinearLayout for this cast to hold.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough for a full refresh because executeBindings tests the mask
                // 0xa, which includes it.
                mDirtyFlags = 0x8L;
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
        if (id.jalvevio.android.BR.vm == variableId) {
            // Each branch casts to its setter's type; a value of another type throws
            // ClassCastException, while null passes through.
            setVm((id.jalvevio.android.ui.main.ChatViewModel) variable);
        }
        else if (id.jalvevio.android.BR.chatListEmpty == variableId) {
            setChatListEmpty((java.lang.Boolean) variable);
        }
        else if (id.jalvevio.android.BR.loading == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else {
            // An id that matches none of the three variables reports false, so the caller knows it
            // was not stored.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable id.jalvevio.android.ui.main.ChatViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The bit is ORed in, so bits raised by other setters before the next rebind are kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.vm);
        super.requestRebind();
    }
    public void setChatListEmpty(@Nullable java.lang.Boolean ChatListEmpty) {
        this.mChatListEmpty = ChatListEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.chatListEmpty);
        super.requestRebind();
    }
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // executeBindings never tests 0x4, so setLoading alone changes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(id.jalvevio.android.BR.loading);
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
        java.lang.Boolean chatListEmpty = mChatListEmpty;
        // 0 equals View.VISIBLE, but the value is used only when the mask test below passes.
        int chatListEmptyViewVISIBLEViewGONE = 0;

        // 0xa is 0x2 (chatListEmpty) plus 0x8 (full refresh). After setChatListEmpty(true) the
        // flags are 0x2, so 0x2 & 0xa is 0x2 and the views get VISIBLE. After only setVm the flags
        // are 0x1, the test gives 0 and visibility is left as it was.
        if ((dirtyFlags & 0xaL) != 0) {
                chatListEmptyViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(chatListEmpty)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // All three views get the same value, so they appear and disappear together.
            this.ltAnimation.setVisibility(chatListEmptyViewVISIBLEViewGONE);
            this.textView23.setVisibility(chatListEmptyViewVISIBLEViewGONE);
            this.textView24.setVisibility(chatListEmptyViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): chatListEmpty
        flag 2 (0x4L): loading
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
