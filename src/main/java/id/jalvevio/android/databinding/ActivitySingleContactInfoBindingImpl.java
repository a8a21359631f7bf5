/*
 * Implements the contact-info binding by recording which inputs changed in a long bitmask, so that
 * the next executeBindings pass recomputes only the affected views. Setters and LiveData callbacks
 * OR bits into mDirtyFlags under the instance lock and request a rebind. executeBindings then
 * takes and clears the mask in one locked step. It re-reads the view model's mediaLoading and
 * mediaCount LiveData, moving the observers in slots 0 and 1 to them, and pushes room name,
 * presence, phone, description, media count and mute text into the views. The full-invalidation
 * bit 0x400 belongs to every mask tested, so invalidateAll refreshes every view.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public class ActivitySingleContactInfoBindingImpl extends ActivitySingleContactInfoBinding  {

    /**
     * No layouts are included, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, which covers slots 9 to 30. Slots 0
        // to 8 are the views that carry binding expressions, and mapBindings locates those through
        // their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.profileImage, 11);
        sViewsWithIds.put(R.id.textView3, 12);
        sViewsWithIds.put(R.id.textView6, 13);
        sViewsWithIds.put(R.id.btnNewChat, 14);
        sViewsWithIds.put(R.id.imageView3, 15);
        sViewsWithIds.put(R.id.view, 16);
        sViewsWithIds.put(R.id.textView7, 17);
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Private bound view in slot 1 with no public field; it shows the room name.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Private bound view in slot 5; it shows the media count as text.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivitySingleContactInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 31 is the total number of slots, 0 to 30, that mapBindings fills from the inflated
        // hierarchy.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivitySingleContactInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: slot 0 for vm.mediaLoading and slot 1 for vm.mediaCount,
        // matching both onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[29]
            );
        // Each bound view's lookup tag is cleared once its slot has been read, and setRootTag then
        // links the root view back to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.progressBar.setTag(null);
        this.rvPreview.setTag(null);
        this.textView2.setTag(null);
        this.textView5.setTag(null);
        this.textView8.setTag(null);
        this.tvMutedDate.setTag(null);
        setRootTag(root);
        // Forces a first full pass even before any variable is set. With every variable null, that
        // pass sets the room, presence, phone and description texts to null, sets the media count
        // text to "0", and makes progressBar and rvPreview GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR: the full-invalidation bit 0x400 already covers
                // every narrower bit, so the earlier bits can be dropped.
                mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including right after construction, until
            // executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable to its typed setter by numeric binding id. An unmatched id returns
        // false and changes nothing. A value of the wrong type for a matched id fails the cast
        // with ClassCastException.
        if (156 == variableId) {
            setVm((id.jalvevio.android.ui.chat.contact_info.ContactInfoViewModel) variable);
        }
        else if (99 == variableId) {
            setOtherProfile((id.jalvevio.domain.models.OtherUser) variable);
        }
        else if (88 == variableId) {
            setMuteType((java.lang.String) variable);
        }
        else if (119 == variableId) {
            setRoom((com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom) variable);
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
        else if (87 == variableId) {
            setMuteTime((java.lang.Long) variable);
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
            // Bit 0x4 re-runs both LiveData branches (masks 0x405 and 0x406), so the observers
            // move to the new model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public void setOtherProfile(@Nullable id.jalvevio.domain.models.OtherUser OtherProfile) {
        this.mOtherProfile = OtherProfile;
        synchronized(this) {
            // Bit 0x8 feeds only mask 0x408, which covers textView5 and textView8.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setMuteType(@Nullable java.lang.String MuteType) {
        this.mMuteType = MuteType;
        synchronized(this) {
            // Bit 0x10, together with 0x200 from setMuteTime, feeds mask 0x610 for tvMutedDate.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setRoom(@Nullable com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom Room) {
        this.mRoom = Room;
        synchronized(this) {
            // Bit 0x20 feeds mask 0x420, which sets the room name text in mboundView1.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setMuteUntil(@Nullable java.lang.Long MuteUntil) {
        // Only stores the value. It sets no dirty bit, sends no notification and requests no
        // rebind, and executeBindings never reads mMuteUntil.
        this.mMuteUntil = MuteUntil;
    }
    @Override
    public void setMuted(@Nullable java.lang.Boolean Muted) {
        // Like setMuteUntil, this only stores the value, and no view depends on mMuted.
        this.mMuted = Muted;
    }
    @Override
    public void setOnlinePresence(@Nullable java.lang.String OnlinePresence) {
        this.mOnlinePresence = OnlinePresence;
        synchronized(this) {
            // Bit 0x100 feeds mask 0x500 for textView2.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setMuteTime(@Nullable java.lang.Long MuteTime) {
        this.mMuteTime = MuteTime;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the view model's mediaLoading LiveData and slot 1 its mediaCount,
                // as registered in executeBindings; any other slot reports no change.
                return onChangeVmMediaLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmMediaCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMediaLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMediaLoading, int fieldId) {
        // A LiveData change arrives with field id 0. Returning true makes the base class schedule
        // a rebind that will see the bit set here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMediaCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMediaCount, int fieldId) {
        if (fieldId == 0) {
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
        // Copying and zeroing the mask in one locked step means a setter running during this pass
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmMediaLoading = null;
        java.lang.String stringValueOfVmMediaCountGetValue = null;
        boolean safeUnboxBooleanVmMediaCountGetValueGreaterThan0 = false;
        java.lang.Boolean vmMediaLoadingGetValue = null;
        boolean safeUnboxBooleanVmMediaLoadingGetValue = false;
        int vmMediaLoadingViewVISIBLEViewGONE = 0;
        int vmMediaCountViewVISIBLEViewGONE = 0;
        // Each variable is read once into a local, so the rest of the pass works from one
        // snapshot.
        id.jalvevio.android.ui.chat.contact_info.ContactInfoViewModel vm = mVm;
        id.jalvevio.domain.models.OtherUser otherProfile = mOtherProfile;
        java.lang.String muteType = mMuteType;
        com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom room = mRoom;
        java.lang.String onlinePresence = mOnlinePresence;
        java.lang.Long muteTime = mMuteTime;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmMediaCount = null;
        java.lang.Integer vmMediaCountGetValue = null;
        int safeUnboxVmMediaCountGetValue = 0;
        java.lang.String otherProfileDescription = null;
        java.lang.String otherProfilePhoneNumber = null;
        java.lang.String roomName = null;

        // 0x407 covers the full bit, the vm bit and both LiveData bits. The inner masks split it,
        // so a mediaLoading change alone (0x1) skips the count branch.
        if ((dirtyFlags & 0x407L) != 0) {


            if ((dirtyFlags & 0x405L) != 0) {

                    if (vm != null) {
                        // read vm.mediaLoading
                        vmMediaLoading = vm.getMediaLoading();
                    }
                    // Runs even when the LiveData is null, which replaces whatever slot 0 held
                    // before, so a previous model's LiveData no longer drives this binding.
                    updateLiveDataRegistration(0, vmMediaLoading);


                    if (vmMediaLoading != null) {
                        // read vm.mediaLoading.getValue()
                        vmMediaLoadingGetValue = vmMediaLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.mediaLoading.getValue())
                    safeUnboxBooleanVmMediaLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmMediaLoadingGetValue);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value hides the progress bar.
                if((dirtyFlags & 0x405L) != 0) {
                    if(safeUnboxBooleanVmMediaLoadingGetValue) {
                            dirtyFlags |= 0x1000L;
                    } else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.mediaLoading.getValue()) ? View.VISIBLE : View.GONE
                    vmMediaLoadingViewVISIBLEViewGONE = ((safeUnboxBooleanVmMediaLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The count branch runs for a full refresh, a new view model (0x4) or a mediaCount
            // change (0x2).
            if ((dirtyFlags & 0x406L) != 0) {

                    if (vm != null) {
                        // read vm.mediaCount
                        vmMediaCount = vm.getMediaCount();
                    }
                    // Slot 1 gets the same re-registration rule as slot 0.
                    updateLiveDataRegistration(1, vmMediaCount);


                    if (vmMediaCount != null) {
                        // read vm.mediaCount.getValue()
                        vmMediaCountGetValue = vmMediaCount.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.mediaCount.getValue())
                    safeUnboxVmMediaCountGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmMediaCountGetValue);


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.mediaCount.getValue()) > 0
                safeUnboxBooleanVmMediaCountGetValueGreaterThan0 = (safeUnboxVmMediaCountGetValue) > (0);
                // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(vm.mediaCount.getValue()))
                stringValueOfVmMediaCountGetValue = java.lang.String.valueOf(safeUnboxVmMediaCountGetValue);
                // safeUnbox turns a null Integer into 0. For example, a count of 3 gives the text
                // "3" and a VISIBLE list, while null or 0 gives "0" and GONE; a negative count
                // also hides the list.
                if((dirtyFlags & 0x406L) != 0) {
                    if(safeUnboxBooleanVmMediaCountGetValueGreaterThan0) {
                            dirtyFlags |= 0x4000L;
                    } else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.mediaCount.getValue()) > 0 ? View.VISIBLE : View.GONE
                    vmMediaCountViewVISIBLEViewGONE = ((safeUnboxBooleanVmMediaCountGetValueGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // With no other profile set, phone and description stay null, and the pass clears both
        // texts.
        if ((dirtyFlags & 0x408L) != 0) {

                if (otherProfile != null) {
                    // read otherProfile.description
                    otherProfileDescription = otherProfile.getDescription();
                    // read otherProfile.phoneNumber
                    otherProfilePhoneNumber = otherProfile.getPhoneNumber();
                }
        }
        // With no room set, roomName stays null and the pass clears the title text.
        if ((dirtyFlags & 0x420L) != 0) {

                if (room != null) {
                    // read room.name
                    roomName = room.getName();
                }
        }


        // View writes come only after every value is computed, and each write is guarded by the
        // same mask as its computation, so views whose inputs did not change are left untouched.
        if ((dirtyFlags & 0x405L) != 0) {

            this.progressBar.setVisibility(vmMediaLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, roomName);
        }
        if ((dirtyFlags & 0x406L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringValueOfVmMediaCountGetValue);
            this.rvPreview.setVisibility(vmMediaCountViewVISIBLEViewGONE);
        }
        // 0x500 means a full refresh or a new onlinePresence value.
        if ((dirtyFlags & 0x500L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, onlinePresence);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, otherProfilePhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, otherProfileDescription);
        }
        // 0x610 means a full refresh, a new muteType (0x10) or a new muteTime (0x200). Both values
        // always go to BindingAdapters.setMuted together, so a change to either one recomputes the
        // text.
        if ((dirtyFlags & 0x610L) != 0) {

            id.jalvevio.android.utils.BindingAdapters.setMuted(this.tvMutedDate, muteTime, muteType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
