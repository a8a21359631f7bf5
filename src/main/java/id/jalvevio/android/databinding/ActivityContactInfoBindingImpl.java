/*
 * Binds the contact-info layout's views into fields and keeps them in step with the bound
 * variables through a bit mask of dirty flags. Each setter stores its value, sets its own bit and
 * requests a rebind, while LiveData changes from the view model arrive through onFieldChange and
 * set bit 0x1 or 0x2. executeBindings takes and clears the mask under the object lock, computes
 * only the values whose inputs are dirty, and writes them to the views. Bit 0x80 means a full
 * rebind and is part of every mask test, so invalidateAll refreshes everything.
 */
package id.jalvevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.BR;
import id.jalvevio.android.R;

public class ActivityContactInfoBindingImpl extends ActivityContactInfoBinding {

    /**
     * No included layouts, so no nested bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for slots 6 to 30; slots 0 to 5 (the root
        // and views used by expressions) are found by mapBindings from their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.profileImage, 8);
        sViewsWithIds.put(R.id.profile_name, 9);
        sViewsWithIds.put(R.id.textView3, 10);
        sViewsWithIds.put(R.id.profile_phone, 11);
        sViewsWithIds.put(R.id.textView6, 12);
        sViewsWithIds.put(R.id.btnNewChat, 13);
        sViewsWithIds.put(R.id.btn_chat, 14);
        sViewsWithIds.put(R.id.view, 15);
        sViewsWithIds.put(R.id.textView7, 16);
        sViewsWithIds.put(R.id.profile_description, 17);
        sViewsWithIds.put(R.id.divider3, 18);
        sViewsWithIds.put(R.id.titleLink, 19);
        sViewsWithIds.put(R.id.tvLinkShare, 20);
        sViewsWithIds.put(R.id.view2, 21);
        sViewsWithIds.put(R.id.btnMedia, 22);
        sViewsWithIds.put(R.id.textView9, 23);
        sViewsWithIds.put(R.id.imageView4, 24);
        sViewsWithIds.put(R.id.view3, 25);
        sViewsWithIds.put(R.id.btnSunyi, 26);
        sViewsWithIds.put(R.id.linearLayout3, 27);
        sViewsWithIds.put(R.id.textView12, 28);
        sViewsWithIds.put(R.id.view4, 29);
        sViewsWithIds.put(R.id.btn_block, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Text view without an id that shows the media count as a string.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityContactInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the size of the bindings array, one slot for each index 0 to 30 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityContactInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields: slot 0 is vm.mediaLoading and slot 1 is
        // vm.mediaCount. These match the ids used in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[29]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tags on these views are cleared once mapping is done, since they were only
        // needed to locate the views.
        this.rootLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progressBar.setTag(null);
        this.rvPreview.setTag(null);
        this.textView10.setTag(null);
        this.textView2.setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        // Schedules the first full pass; this replaces the initial all-ones mask with just 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is enough here because 0x80 alone passes every mask check in
                // executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a LiveData bit that has not been handled
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each numeric id matches the one its setter passes to notifyPropertyChanged. An unknown
        // id changes nothing and returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (156 == variableId) {
            setVm((id.jalvevio.android.ui.chat.contact_info.ContactInfoViewModel) variable);
        }
        else if (88 == variableId) {
            setMuteType((java.lang.String) variable);
        }
        else if (89 == variableId) {
            setMuteUntil((java.lang.Long) variable);
        }
        else if (90 == variableId) {
            setMuted((java.lang.Boolean) variable);
        }
        else if (98 == variableId) {
            setOnlinePresence((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable id.jalvevio.android.ui.chat.contact_info.ContactInfoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in both the 0x85 and 0x86 masks, so a new view model causes both LiveData
            // fields to be read again and re-registered.
            mDirtyFlags |= 0x4L;
        }
        // Notifies property listeners of this binding at once, but the views change only when
        // executeBindings later runs.
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public void setMuted(@Nullable Boolean Muted) {
        this.mMuted = Muted;
        synchronized(this) {
            // 0x20 feeds only the 0xa0 mask, which recomputes textView10's visibility.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setMuteUntil(@Nullable Long MuteUntil) {
        this.mMuteUntil = MuteUntil;
        synchronized(this) {
            // muteUntil (0x10) and muteType (0x8) share the 0x98 mask, so changing either one
            // re-runs the muted adapter with both current values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    public void setMuteType(@Nullable String MuteType) {
        this.mMuteType = MuteType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setOnlinePresence(@Nullable String OnlinePresence) {
        this.mOnlinePresence = OnlinePresence;
        synchronized(this) {
            // 0x40 feeds only the 0xc0 mask, which sets textView2's text.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true tells the
        // base class that the binding is dirty and needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMediaLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmMediaCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMediaLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMediaLoading, int fieldId) {
        // A LiveData change is reported with BR._all; any other field id is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMediaCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMediaCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a setter running during this pass sets
            // fresh bits for another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmMediaLoadingViewVISIBLEViewGONE = 0;
        java.lang.String vmMediaCountInt0StringValueOfVmMediaCount = null;
        id.jalvevio.android.ui.chat.contact_info.ContactInfoViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmMediaLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmMediaCount = null;
        int vmMediaCountInt0ViewGONEViewVISIBLE = 0;
        boolean vmMediaCountInt0 = false;
        int vmMediaCountSafeUnboxVmMediaCountGetValue = 0;
        java.lang.Integer vmMediaCountGetValue = null;
        java.lang.String muteType = mMuteType;
        java.lang.Long muteUntil = mMuteUntil;
        java.lang.Boolean muted = mMuted;
        java.lang.String onlinePresence = mOnlinePresence;
        java.lang.Boolean vmMediaLoadingGetValue = null;
        int mutedViewVISIBLEViewGONE = 0;
        boolean vmMediaLoadingValueOfVmMediaLoadingGetValue = false;
        boolean mutedSafeUnboxMuted = false;

        // 0x87 is the union of the two view-model masks below, so this block is skipped when only
        // the mute or presence values changed.
        if ((dirtyFlags & 0x87L) != 0) {


            if ((dirtyFlags & 0x85L) != 0) {

                    if (vm != null) {
                        // read vm.mediaLoading
                        vmMediaLoading = vm.getMediaLoading();
                    }
                    // Passing null when there is no view model drops any observer on slot 0;
                    // otherwise the new LiveData is observed and the previous one released.
                    updateLiveDataRegistration(0, vmMediaLoading);


                    // With no view model or no LiveData the value stays null, and safeUnbox turns
                    // null into false, so the progress bar is hidden.
                    if (vmMediaLoading != null) {
                        // read vm.mediaLoading.getValue()
                        vmMediaLoadingGetValue = vmMediaLoading.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(vm.mediaLoading.getValue())
                    vmMediaLoadingValueOfVmMediaLoadingGetValue = ViewDataBinding.safeUnbox(vmMediaLoadingGetValue);
                if((dirtyFlags & 0x85L) != 0) {
                    if(vmMediaLoadingValueOfVmMediaLoadingGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(vm.mediaLoading.getValue()) ? View.VISIBLE : View.GONE
                    vmMediaLoadingViewVISIBLEViewGONE = ((vmMediaLoadingValueOfVmMediaLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Runs for a new view model, a mediaCount change, or a full rebind.
            if ((dirtyFlags & 0x86L) != 0) {

                    if (vm != null) {
                        // read vm.mediaCount
                        vmMediaCount = vm.getMediaCount();
                    }
                    updateLiveDataRegistration(1, vmMediaCount);


                    // Example: a value of 3 gives the text "3" and a visible rvPreview. A null
                    // value unboxes to 0, giving the text "0" and a GONE rvPreview.
                    if (vmMediaCount != null) {
                        // read vm.mediaCount.getValue()
                        vmMediaCountGetValue = vmMediaCount.getValue();
                    }


                    // read (ViewDataBinding.safeUnbox(vm.mediaCount.getValue())) > (0)
                    vmMediaCountInt0 = (ViewDataBinding.safeUnbox(vmMediaCountGetValue)) > (0);
                if((dirtyFlags & 0x86L) != 0) {
                    if(vmMediaCountInt0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(vm.mediaCount.getValue())
                    vmMediaCountSafeUnboxVmMediaCountGetValue = ViewDataBinding.safeUnbox(vmMediaCountGetValue);
                    // read (ViewDataBinding.safeUnbox(vm.mediaCount.getValue())) > (0) ? View.VISIBLE : View.GONE
                    vmMediaCountInt0ViewGONEViewVISIBLE = ((vmMediaCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read String.valueOf(ViewDataBinding.safeUnbox(vm.mediaCount.getValue()))
                    vmMediaCountInt0StringValueOfVmMediaCount = java.lang.String.valueOf(vmMediaCountSafeUnboxVmMediaCountGetValue);
            }
        }
        // Example: muted null or false gives GONE for textView10, and true gives VISIBLE.
        if ((dirtyFlags & 0xa0L) != 0) {

                // read ViewDataBinding.safeUnbox(muted)
                mutedSafeUnboxMuted = ViewDataBinding.safeUnbox(muted);
            if((dirtyFlags & 0xa0L) != 0) {
                if(mutedSafeUnboxMuted) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read ViewDataBinding.safeUnbox(muted) ? View.VISIBLE : View.GONE
                mutedViewVISIBLEViewGONE = ((mutedSafeUnboxMuted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x86L) != 0) {

                // The count text and the list visibility come from the same unboxed count, so they
                // always update together.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmMediaCountInt0StringValueOfVmMediaCount);
            this.rvPreview.setVisibility(vmMediaCountInt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            this.progressBar.setVisibility(vmMediaLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.textView10.setVisibility(mutedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            // Runs when muteUntil or muteType changes or on a full rebind, but not when muted
            // changes; both values may be null here.
            id.jalvevio.android.utils.BindingAdapters.setMuted(this.textView10, muteUntil, muteType);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // A null onlinePresence is passed straight to the text adapter for textView2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, onlinePresence);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mediaLoading
        flag 1 (0x2L): vm.mediaCount
        flag 2 (0x4L): vm
        flag 3 (0x8L): muteType
        flag 4 (0x10L): muteUntil
        flag 5 (0x20L): muted
        flag 6 (0x40L): onlinePresence
        flag 7 (0x80L): null
        flag 8 (0x100L): vm.mediaLoading.getValue() is false
        flag 9 (0x200L): vm.mediaLoading.getValue() is true
        flag 10 (0x400L): vm.mediaCount.getValue() > 0 is false
        flag 11 (0x800L): vm.mediaCount.getValue() > 0 is true
        flag 12 (0x1000L): safeUnbox(muted) is false
        flag 13 (0x2000L): safeUnbox(muted) is true
    */
}
