/*
 * Binds the group info screen's views to a GroupInfoViewModel and a few plain values, using the
 * bits of mDirtyFlags to track which inputs changed. Each setter or LiveData change sets a bit and
 * asks for a rebind. executeBindings then takes and clears the bits under the object lock,
 * recomputes only the values whose bits are set, and writes them into the views. The view model's
 * mediaLoading and mediaCount LiveData are observed through slots 0 and 1, which onFieldChange
 * maps back to their bits. The constructor finds the views through sViewsWithIds and then forces
 * one full pass with invalidateAll.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

/**
 * Fills the view fields declared by ActivityGroupInfoBinding and implements its setters; all
 * change tracking for those setters lives in mDirtyFlags.
 */
public class ActivityGroupInfoBindingImpl extends ActivityGroupInfoBinding {

    /**
     * There are no included layouts, so mapBindings receives null and fills every slot from this
     * layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array: ids fill slots 7 to 30, while slots 0 to 6
     * hold the seven views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 7);
        // This entry uses a raw numeric id rather than an R.id constant; it fills slot 8, which
        // the constructor casts to MaterialToolbar.
        sViewsWithIds.put(2131363044, 8);
        sViewsWithIds.put(R.id.iv_group_avatar, 9);
        sViewsWithIds.put(R.id.tv_group_name, 10);
        sViewsWithIds.put(R.id.tv_group_member_counter, 11);
        sViewsWithIds.put(R.id.layout_info, 12);
        sViewsWithIds.put(R.id.tv_info, 13);
        sViewsWithIds.put(R.id.tv_group_desc, 14);
        sViewsWithIds.put(R.id.view14, 15);
        sViewsWithIds.put(R.id.btnSunyi, 16);
        sViewsWithIds.put(R.id.linearLayout3, 17);
        sViewsWithIds.put(R.id.textView12, 18);
        sViewsWithIds.put(R.id.view2, 19);
        sViewsWithIds.put(R.id.btnMedia, 20);
        sViewsWithIds.put(R.id.textView9, 21);
        sViewsWithIds.put(R.id.imageView4, 22);
        sViewsWithIds.put(R.id.groupLeaveInfo, 23);
        sViewsWithIds.put(R.id.view3, 24);
        sViewsWithIds.put(R.id.tv_member_list, 25);
        sViewsWithIds.put(R.id.btnSearch, 26);
        sViewsWithIds.put(R.id.rvListMemberGroup, 27);
        sViewsWithIds.put(R.id.view15, 28);
        sViewsWithIds.put(R.id.btnClearChatsButton, 29);
        sViewsWithIds.put(R.id.btnDeleteGrup, 30);
    }
    /**
     * Slot 4 has no field in the base class, so the text view that shows the media count is held
     * here.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityGroupInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the slot count: the highest index used, 30, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityGroupInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching the two LiveData registrations, 0 for
        // mediaLoading and 1 for mediaCount, that onFieldChange handles.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[24]
            );
        // Tags are cleared only on the seven views that receive bound values; the other views keep
        // the tags the layout gave them.
        this.coordinator.setTag(null);
        this.ivChangeGroupAvatar.setTag(null);
        this.ivChangeGroupName.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.progressBar.setTag(null);
        this.rvPreview.setTag(null);
        this.textView10.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // Forces a first full pass while every input is still null: the change controls, preview
        // list, progress bar and textView10 all end GONE, and the count text reads "0".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because 0x200 is part of every mask tested in
                // executeBindings, so it alone triggers every branch and smaller bits add nothing.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one left by a setter whose pass has not run
        // yet.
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
        if (80 == variableId) {
            setMediaCount((java.lang.Integer) variable);
        }
        else if (156 == variableId) {
            setVm((id.jalvevio.android.ui.group_info.GroupInfoViewModel) variable);
        }
        else if (21 == variableId) {
            setData((java.lang.Integer) variable);
        }
        else if (4 == variableId) {
            setAdmin((java.lang.Boolean) variable);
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
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMediaCount(@Nullable java.lang.Integer MediaCount) {
        this.mMediaCount = MediaCount;
    }
    @Override
    public void setVm(@Nullable id.jalvevio.android.ui.group_info.GroupInfoViewModel Vm) {
        // Bit 0x8 falls in both 0x209 and 0x20a, so a new view model makes the next pass re-read
        // both LiveData objects and move both observers to them.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable java.lang.Integer Data) {
        this.mData = Data;
    }
    @Override
    public void setAdmin(@Nullable java.lang.Boolean Admin) {
        // Bit 0x20 reaches only the admin branch, which shows or hides the avatar and name change
        // controls together.
        this.mAdmin = Admin;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setMuteType(@Nullable java.lang.String MuteType) {
        // 0x40 from here and 0x80 from setMuteUntil both fall in mask 0x2c0, so changing either
        // value re-runs BindingAdapters.setMuted with both current values.
        this.mMuteType = MuteType;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setMuteUntil(@Nullable java.lang.Long MuteUntil) {
        this.mMuteUntil = MuteUntil;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    public void setMuted(@Nullable java.lang.Boolean Muted) {
        // 0x100 is in mask 0x300 but not in 0x2c0, so changing muted alone updates textView10's
        // visibility without calling BindingAdapters.setMuted.
        this.mMuted = Muted;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmMediaLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmMediaCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMediaLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMediaLoading, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, sets the bit; any other fieldId is
        // ignored and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmMediaCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMediaCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed together under the lock, so a setter that runs during this
        // pass sets bits for the next pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasMedia = false;
        int adminVisibility = 0;
        boolean isAdmin = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmMediaLoading = null;
        java.lang.String mediaCountText = null;
        java.lang.Boolean vmMediaLoadingGetValue = null;
        // Fields are copied to locals once, so the whole pass works from one snapshot even if a
        // setter changes a field midway.
        id.jalvevio.android.ui.group_info.GroupInfoViewModel vm = mVm;
        int mutedVisibility = 0;
        boolean mediaLoading = false;
        boolean isMuted = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmMediaCount = null;
        java.lang.Integer vmMediaCountGetValue = null;
        int mediaCountValue = 0;
        int previewVisibility = 0;
        int progressBarVisibility = 0;
        java.lang.Boolean admin = mAdmin;
        java.lang.String muteType = mMuteType;
        java.lang.Long muteUntil = mMuteUntil;
        java.lang.Boolean muted = mMuted;

        // 0x20b is the union of the two masks below, so the view model is read only when
        // mediaLoading, mediaCount, the view model itself or invalidateAll changed.
        if ((dirtyFlags & 0x20bL) != 0) {

            if ((dirtyFlags & 0x209L) != 0) {

                    if (vm != null) {
                        // read vm.mediaLoading
                        vmMediaLoading = vm.getMediaLoading();
                    }
                    // Registration runs on every pass, even when vm is null, so slot 0 always
                    // points at the current LiveData; passing null drops any observer left on an
                    // earlier view model.
                    updateLiveDataRegistration(0, vmMediaLoading);


                    // safeUnbox turns null into false, so a null vm, null LiveData or unset value
                    // all end as false and the progress bar becomes GONE.
                    if (vmMediaLoading != null) {
                        // read vm.mediaLoading.getValue()
                        vmMediaLoadingGetValue = vmMediaLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.mediaLoading.getValue())
                    mediaLoading = androidx.databinding.ViewDataBinding.safeUnbox(vmMediaLoadingGetValue);
                if((dirtyFlags & 0x209L) != 0) {
                    if(mediaLoading) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.mediaLoading.getValue()) ? View.VISIBLE : View.GONE
                    progressBarVisibility = ((mediaLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20aL) != 0) {

                    if (vm != null) {
                        // read vm.mediaCount
                        vmMediaCount = vm.getMediaCount();
                    }
                    // Slot 1 follows the same rule as slot 0: re-registered on each pass, with
                    // null clearing any earlier observer.
                    updateLiveDataRegistration(1, vmMediaCount);


                    // Null becomes 0 after safeUnbox. A count of null or 0 hides the preview and
                    // shows "0"; a count of 3 shows the preview and "3"; a negative count also
                    // hides the preview.
                    if (vmMediaCount != null) {
                        // read vm.mediaCount.getValue()
                        vmMediaCountGetValue = vmMediaCount.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.mediaCount.getValue())
                    mediaCountValue = androidx.databinding.ViewDataBinding.safeUnbox(vmMediaCountGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.mediaCount.getValue()) > 0
                    hasMedia = ((mediaCountValue) > (0));
                    // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(vm.mediaCount.getValue()))
                    mediaCountText = java.lang.String.valueOf(mediaCountValue);
                if((dirtyFlags & 0x20aL) != 0) {
                    if(hasMedia) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.mediaCount.getValue()) > 0 ? View.VISIBLE : View.GONE
                    previewVisibility = ((hasMedia) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // A null admin unboxes to false, which hides both change controls.
        if ((dirtyFlags & 0x220L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(admin)
                    isAdmin = androidx.databinding.ViewDataBinding.safeUnbox(admin);
                if((dirtyFlags & 0x220L) != 0) {
                    if(isAdmin) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(admin) ? View.VISIBLE : View.GONE
                    adminVisibility = ((isAdmin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x300 covers muted and invalidateAll; a null muted unboxes to false and hides
        // textView10.
        if ((dirtyFlags & 0x300L) != 0) {

                        // read androidx.databinding.ViewDataBinding.safeUnbox(muted)
                        isMuted = androidx.databinding.ViewDataBinding.safeUnbox(muted);
                    if((dirtyFlags & 0x300L) != 0) {
                        if(isMuted) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(muted) ? View.VISIBLE : View.GONE
                        mutedVisibility = ((isMuted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only after every value is computed, and each write uses the same mask
        // as its value, so views whose inputs did not change keep their state.
        if ((dirtyFlags & 0x220L) != 0) {

            this.ivChangeGroupAvatar.setVisibility(adminVisibility);
            this.ivChangeGroupName.setVisibility(adminVisibility);
        }
        if ((dirtyFlags & 0x20aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mediaCountText);
            this.rvPreview.setVisibility(previewVisibility);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.textView10.setVisibility(mutedVisibility);
        }
        // Mask 0x2c0 joins muteType, muteUntil and invalidateAll; both values are passed on as
        // they are, null included.
        if ((dirtyFlags & 0x2c0L) != 0) {

            id.jalvevio.android.utils.BindingAdapters.setMuted(this.textView10, muteUntil, muteType);
        }
    }
    /**
     * Every bit starts set, but the constructor's invalidateAll replaces this with 0x200 before
     * any pass; the mapping below gives the meaning of each bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm.mediaLoading
        0x2L: vm.mediaCount
        0x8L: vm
        0x20L: admin
        0x40L: muteType
        0x80L: muteUntil
        0x100L: muted
        0x200L: invalidateAll
        0x400L / 0x800L: vm.mediaLoading value false / true
        0x1000L / 0x2000L: admin false / true
        0x4000L / 0x8000L: vm.mediaCount value <= 0 / > 0
        0x10000L / 0x20000L: muted false / true
    flag mapping end*/
}
