/*
 * Concrete binding for the gallery-filter layout. Each of the five setters stores its variable,
 * sets one dirty bit (0x2 hidePlus, 0x4 vm, 0x8 mediaSize, 0x10 penerima, 0x20 showMention),
 * notifies the property id and requests a rebind. A change in the observed vm.caption LiveData
 * sets 0x1, and 0x40 means everything is invalid. executeBindings snapshots the bits and derives
 * visibility and text only for inputs whose bits are set. It writes a view only when one of that
 * view's inputs changed. The caps field is two-way: caption values flow into the text, and edits
 * flow back through capsandroidTextAttrChanged into vm.caption.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.jalvevio.android.R;

public class ActivityGalleryFilterBindingImpl extends ActivityGalleryFilterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 13 come from this id table. Slots 1 to 5 are the bound views (rvMention,
        // addMedia, caps, rvThumbnail, tvReceiver), and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362674, 6);
        sViewsWithIds.put(id.jalvevio.android.R.id.app_bar, 7);
        sViewsWithIds.put(id.jalvevio.android.R.id.toolbar, 8);
        sViewsWithIds.put(id.jalvevio.android.R.id.linearLayout5, 9);
        sViewsWithIds.put(id.jalvevio.android.R.id.btn_emoji, 10);
        sViewsWithIds.put(id.jalvevio.android.R.id.btn_kirim, 11);
        sViewsWithIds.put(id.jalvevio.android.R.id.relativeBackground, 12);
        sViewsWithIds.put(id.jalvevio.android.R.id.linearLayout2, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener capsandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the caps text changes, through the text watcher installed on a full
        // invalidation. It copies the current text into vm.caption, and if vm or its caption is
        // null the edit goes nowhere. The setValue fires onChangeVmCaption and a rebind that
        // writes the same text back. TextViewBindingAdapter.setText skips text that already
        // matches, so the cycle stops there.
        @Override
        public void onChange() {
            // caps.getText()
            java.lang.String capsGetText = null;
            // vm.caption
            androidx.lifecycle.MutableLiveData<java.lang.String> vmCaption1 = null;
            // vm.caption != null
            boolean vmCaptionJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            id.jalvevio.android.ui.media.gallery.GalleryViewModel vm = mVm;
            capsGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(caps);



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmCaption1 = vm.getCaption();

                vmCaptionJavaLangObjectNull = (vmCaption1) != (null);
                if (vmCaptionJavaLangObjectNull) {




                    vmCaption1.setValue(((java.lang.String) capsGetText));
                }
            }
        }
    };

    public ActivityGalleryFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array, indices 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityGalleryFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, slot 0, which executeBindings fills with
        // vm.caption through updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (id.jalvevio.android.utils.view.SpXEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (id.jalvevio.android.utils.CustomViewPager) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // The layout tags on the root and the five bound views are cleared once mapping has used
        // them.
        this.addMedia.setTag(null);
        this.caps.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvMention.setTag(null);
        this.rvThumbnail.setTag(null);
        this.tvReceiver.setTag(null);
        // invalidateAll runs last, after every view field is assigned, because the first pass
        // writes to all of them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-invalidation bit. Every mask that guards a view write includes
                // it, so a full pass rewrites every bound view and also installs the caps text
                // watcher.
                mDirtyFlags = 0x40L;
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
        // Ids not listed return false. A value of the wrong type throws ClassCastException from
        // the cast.
        boolean variableSet = true;
        // 46: hidePlus, 156: vm, 82: mediaSize, 103: penerima, 132: showMention
        if (46 == variableId) {
            setHidePlus((java.lang.Boolean) variable);
        }
        else if (156 == variableId) {
            setVm((id.jalvevio.android.ui.media.gallery.GalleryViewModel) variable);
        }
        else if (82 == variableId) {
            setMediaSize((java.lang.Integer) variable);
        }
        else if (103 == variableId) {
            setPenerima((java.lang.String) variable);
        }
        else if (132 == variableId) {
            setShowMention((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHidePlus(@Nullable java.lang.Boolean HidePlus) {
        this.mHidePlus = HidePlus;
        synchronized(this) {
            // 0x2 feeds only the addMedia visibility, through mask 0x4a.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable id.jalvevio.android.ui.media.gallery.GalleryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 selects the caption path (mask 0x45), which re-registers the observer on the new
            // view model's caption.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public void setMediaSize(@Nullable java.lang.Integer MediaSize) {
        this.mMediaSize = MediaSize;
        synchronized(this) {
            // 0x8 recomputes both addMedia (mask 0x4a) and rvThumbnail (mask 0x48).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setPenerima(@Nullable java.lang.String Penerima) {
        this.mPenerima = Penerima;
        synchronized(this) {
            // 0x10 reformats tvReceiver (mask 0x50).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setShowMention(@Nullable java.lang.Boolean ShowMention) {
        this.mShowMention = ShowMention;
        synchronized(this) {
            // 0x20 recomputes rvMention (mask 0x60).
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is vm.caption, registered in executeBindings; no other fields are
        // observed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCaption((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCaption(androidx.lifecycle.MutableLiveData<java.lang.String> VmCaption, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change matters, so it schedules a rebind.
            // 0x1 appears only in mask 0x45, so only the caption path and the caps text are
            // redone.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock, so changes made during the pass
            // set fresh bits and cause another pass. Bits added below go only into this local
            // copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals, so every check and write in this pass sees one
        // consistent set of values.
        java.lang.Boolean hidePlus = mHidePlus;
        id.jalvevio.android.ui.media.gallery.GalleryViewModel vm = mVm;
        java.lang.Integer mediaSize = mMediaSize;
        java.lang.String penerima = mPenerima;
        java.lang.Boolean showMention = mShowMention;
        boolean androidXDatabindingViewDataBindingSafeUnboxShowMention = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxHidePlus = false;
        int androidXDatabindingViewDataBindingSafeUnboxShowMentionViewGoneViewVisible = 0;
        int androidXDatabindingViewDataBindingSafeUnboxMediaSize1ViewVisibleViewGone = 0;
        boolean androidXDatabindingViewDataBindingSafeUnboxMediaSize5 = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxMediaSize5HidePlus = false;
        int androidXDatabindingViewDataBindingSafeUnboxMediaSize5HidePlusViewVisibleViewGone = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCaption = null;
        java.lang.String vmCaptionValue = null;
        java.lang.String javaLangStringTvReceiverResourcesGetStringRStringMediaSendToPenerima = null;
        int androidXDatabindingViewDataBindingSafeUnboxMediaSize = 0;
        boolean androidXDatabindingViewDataBindingSafeUnboxMediaSize1 = false;

        // Mask 0x4a covers full invalidation, mediaSize or hidePlus, and a null mediaSize unboxes
        // to 0. The branch bits OR-ed into the local dirtyFlags record which way each test went.
        // 0x1000 (below 5) is checked further down to decide whether hidePlus is read at all.
        if ((dirtyFlags & 0x4aL) != 0) {

                // read ViewDataBinding.safeUnbox(mediaSize)
                androidXDatabindingViewDataBindingSafeUnboxMediaSize = androidx.databinding.ViewDataBinding.safeUnbox(mediaSize);


                // read ViewDataBinding.safeUnbox(mediaSize) < 5
                androidXDatabindingViewDataBindingSafeUnboxMediaSize5 = (androidXDatabindingViewDataBindingSafeUnboxMediaSize) < (5);
            if((dirtyFlags & 0x4aL) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxMediaSize5) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            // rvThumbnail depends only on mediaSize, so this part is skipped when only hidePlus
            // changed. Example: mediaSize 1 gives 1 > 1 false, so GONE, while mediaSize 2 gives
            // VISIBLE.
            if((dirtyFlags & 0x48L) != 0) {
                // read ViewDataBinding.safeUnbox(mediaSize) > 1
                androidXDatabindingViewDataBindingSafeUnboxMediaSize1 = (androidXDatabindingViewDataBindingSafeUnboxMediaSize) > (1);
                if((dirtyFlags & 0x48L) != 0) {
                    if(androidXDatabindingViewDataBindingSafeUnboxMediaSize1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(mediaSize) > 1 ? View.VISIBLE : View.GONE
                    androidXDatabindingViewDataBindingSafeUnboxMediaSize1ViewVisibleViewGone = ((androidXDatabindingViewDataBindingSafeUnboxMediaSize1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // penerima is the format argument of @string/media_send_to, read through tvReceiver's
        // resources.
        if ((dirtyFlags & 0x50L) != 0) {



                // read @string/media_send_to
                javaLangStringTvReceiverResourcesGetStringRStringMediaSendToPenerima = tvReceiver.getResources().getString(R.string.media_send_to, penerima);
        }
        // A null showMention unboxes to false, so rvMention is GONE unless the flag is exactly
        // true.
        if ((dirtyFlags & 0x60L) != 0) {

                // read ViewDataBinding.safeUnbox(showMention)
                androidXDatabindingViewDataBindingSafeUnboxShowMention = androidx.databinding.ViewDataBinding.safeUnbox(showMention);
            if((dirtyFlags & 0x60L) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxShowMention) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read ViewDataBinding.safeUnbox(showMention) ? View.VISIBLE : View.GONE
                androidXDatabindingViewDataBindingSafeUnboxShowMentionViewGoneViewVisible = ((androidXDatabindingViewDataBindingSafeUnboxShowMention) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }


        // hidePlus is read only when mediaSize is below 5. Otherwise the local stays false, and
        // the ternary below yields false anyway.
        if ((dirtyFlags & 0x1000L) != 0) {



                // read !ViewDataBinding.safeUnbox(hidePlus)
                androidXDatabindingViewDataBindingSafeUnboxHidePlus = !androidx.databinding.ViewDataBinding.safeUnbox(hidePlus);
        }
        // addMedia shows only when mediaSize < 5 and hidePlus is not true. With mediaSize 3 and
        // hidePlus null, !false is true, so VISIBLE. With mediaSize 3 and hidePlus true, it is
        // GONE. With mediaSize 5 it is GONE without hidePlus being read.
        if ((dirtyFlags & 0x4aL) != 0) {

                // read ViewDataBinding.safeUnbox(mediaSize) < 5 ? !ViewDataBinding.safeUnbox(hidePlus) : false
                androidXDatabindingViewDataBindingSafeUnboxMediaSize5HidePlus = ((androidXDatabindingViewDataBindingSafeUnboxMediaSize5) ? (androidXDatabindingViewDataBindingSafeUnboxHidePlus) : (false));
            if((dirtyFlags & 0x4aL) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxMediaSize5HidePlus) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read (mediaSize < 5 && !hidePlus) ? View.VISIBLE : View.GONE
                androidXDatabindingViewDataBindingSafeUnboxMediaSize5HidePlusViewVisibleViewGone = ((androidXDatabindingViewDataBindingSafeUnboxMediaSize5HidePlus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Mask 0x45 covers full invalidation, a new vm and a change inside the caption LiveData.
        if ((dirtyFlags & 0x45L) != 0) {

                if (vm != null) {
                    // read vm.caption
                    vmCaption = vm.getCaption();
                }
                // Registering slot 0 moves the observer to the current caption LiveData, or drops
                // it when vm or caption is null. The LiveData is observed only while the binding
                // has a lifecycle owner set.
                updateLiveDataRegistration(0, vmCaption);


                // A null vm or caption leaves vmCaptionValue null, which empties caps when it is
                // written below.
                if (vmCaption != null) {
                    // read vm.caption.value
                    vmCaptionValue = vmCaption.getValue();
                }
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            this.addMedia.setVisibility(androidXDatabindingViewDataBindingSafeUnboxMediaSize5HidePlusViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x45L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caps, vmCaptionValue);
        }
        // The watcher that feeds edits back into vm.caption is installed only on a full
        // invalidation.
        if ((dirtyFlags & 0x40L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.caps, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, capsandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.rvMention.setVisibility(androidXDatabindingViewDataBindingSafeUnboxShowMentionViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.rvThumbnail.setVisibility(androidXDatabindingViewDataBindingSafeUnboxMediaSize1ViewVisibleViewGone);
        }
        // tvReceiver is rewritten only when penerima changed or on a full pass.
        if ((dirtyFlags & 0x50L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceiver, javaLangStringTvReceiverResourcesGetStringRStringMediaSendToPenerima);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
