/*
 * Binds the document preview layout. It keeps the caption text field in sync with the view model's
 * caption LiveData in both directions and shows or hides the mention and thumbnail lists from
 * showMention and mediaSize. Setters and LiveData changes set dirty bits; executeBindings reads
 * and clears them and updates only the views whose inputs changed. On the first pass it installs a
 * listener that writes typed text back into vm.caption. The LiveData is observed through local
 * field slot 0, so a caption change starts a rebind through onFieldChange.
 */
package id.jalvevio.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.jalvevio.android.R;

public class ActivityAttachmentDocumentPreviewBindingImpl extends ActivityAttachmentDocumentPreviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views looked up by id fill slots 4 to 13; slots 1 to 3 hold the mention list, the
        // caption field and the thumbnail list, which the constructor tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.pager, 6);
        sViewsWithIds.put(R.id.linearLayout20, 7);
        sViewsWithIds.put(R.id.linearLayout5, 8);
        sViewsWithIds.put(R.id.add_media, 9);
        sViewsWithIds.put(R.id.btn_emoji, 10);
        sViewsWithIds.put(R.id.btn_kirim, 11);
        sViewsWithIds.put(R.id.view12, 12);
        sViewsWithIds.put(R.id.relativeBackground, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener capsandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called when the caption text changes: reads the field's current text and writes it into
        // vm.caption, but only when both vm and its caption LiveData are non-null.
        @Override
        public void onChange() {
            // Inverse of vm.caption.getValue()
            //         is vm.caption.setValue((java.lang.String) (caption))
            java.lang.String caption = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(caps);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.caption != null
            boolean vmCaptionJavaLangObjectNull = false;
            // vm.caption
            androidx.lifecycle.MutableLiveData<java.lang.String> vmCaption = null;
            // vm
            id.jalvevio.android.ui.attachment.document.AttachmentDocumentViewModel vm = mVm;



            // Reads mVm once into a local, so a setVm that runs during this call cannot switch
            // models halfway through.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCaption = vm.getCaption();

                vmCaptionJavaLangObjectNull = (vmCaption) != (null);
                if (vmCaptionJavaLangObjectNull) {




                    // setValue has to run on the main thread, which holds here because text-change
                    // callbacks come from the view.
                    vmCaption.setValue(((java.lang.String) (caption)));
                }
            }
        }
    };

    public ActivityAttachmentDocumentPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Fourteen slots: the root plus thirteen views, in the slots that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAttachmentDocumentPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One local field slot, slot 0, which executeBindings uses to watch vm.caption.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (id.jalvevio.android.utils.view.SpXEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[5]
            , (android.view.View) bindings[12]
            );
        // Clears the tags on the views in slots 1 to 3 once they have been resolved.
        this.caps.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvMention.setTag(null);
        this.rvThumbnail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings and is the only bit that installs
                // the text watcher, so invalidateAll refreshes every view.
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
        // Maps each variable id to its setter and returns false for any id not listed.
        if (46 == variableId) {
            setHidePlus((java.lang.Boolean) variable);
        }
        else if (156 == variableId) {
            setVm((id.jalvevio.android.ui.attachment.document.AttachmentDocumentViewModel) variable);
        }
        else if (82 == variableId) {
            setMediaSize((java.lang.Integer) variable);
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
            // Only stores the value; it sets no flag and requests no rebind.
            this.mHidePlus = HidePlus;
    }
    @Override
    public void setVm(@Nullable id.jalvevio.android.ui.attachment.document.AttachmentDocumentViewModel Vm) {
        // Flag 0x4 makes the next pass look up the caption LiveData of the new model again and
        // move the observer to it.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public void setMediaSize(@Nullable java.lang.Integer MediaSize) {
        // Flag 0x8 only recomputes the thumbnail list's visibility.
        this.mMediaSize = MediaSize;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setShowMention(@Nullable java.lang.Boolean ShowMention) {
        // Flag 0x10 only recomputes the mention list's visibility.
        this.mShowMention = ShowMention;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; changes reported for any other slot are ignored and
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCaption((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCaption(androidx.lifecycle.MutableLiveData<java.lang.String> VmCaption, int fieldId) {
        // Field id 0 means the LiveData value itself changed; setting 0x1 and returning true
        // schedules the caption rebind.
        if (fieldId == 0) {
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
        // Takes the flags and clears them in one locked step, so changes made during this pass set
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCaption0 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCaption = null;
        java.lang.Integer mediaSize = mMediaSize;
        java.lang.Boolean showMention = mShowMention;
        int rvMentionAndroidViewVisibleShowMentionViewGONE = 0;
        int rvThumbnailAndroidViewVisibleMediaSizeViewGONE = 0;
        boolean mediaSizeGt0 = false;
        boolean showMentionUnboxed = false;
        boolean vmCaptionJavaLangObjectNull = false;
        id.jalvevio.android.ui.attachment.document.AttachmentDocumentViewModel vm = mVm;

        // Mask 0x25 covers a caption value change, a new vm or invalidateAll.
        if ((dirtyFlags & 0x25L) != 0) {
                if (vm != null) {
                    // read vm.caption
                    vmCaption = vm.getCaption();
                }
                // Moves observation in slot 0 to the current LiveData; a null vm passes null,
                // which leaves no caption observed.
                updateLiveDataRegistration(0, vmCaption);
                // read vm.caption != null ? vm.caption.getValue() : null
                vmCaptionJavaLangObjectNull = (vmCaption) != (null);
                // With no LiveData, vmCaption0 stays null and the caption field is given null
                // text.
                if (vmCaptionJavaLangObjectNull) {
                    // read vm.caption.getValue()
                    vmCaption0 = vmCaption.getValue();
                }
        }
        // safeUnbox turns a null mediaSize into 0; for example, 2 gives VISIBLE, while 0 or null
        // gives GONE.
        if ((dirtyFlags & 0x28L) != 0) {
                // read mediaSize > 0
                mediaSizeGt0 = androidx.databinding.ViewDataBinding.safeUnbox(mediaSize) > 0;
            if((dirtyFlags & 0x28L) != 0) {
                if(mediaSizeGt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read mediaSize > 0 ? View.VISIBLE : View.GONE
                rvThumbnailAndroidViewVisibleMediaSizeViewGONE = ((mediaSizeGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // A null showMention unboxes to false, so the mention list is GONE.
                showMentionUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(showMention);
            if((dirtyFlags & 0x30L) != 0) {
                if(showMentionUnboxed) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read showMention ? View.VISIBLE : View.GONE
                rvMentionAndroidViewVisibleShowMentionViewGONE = ((showMentionUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x25L) != 0) {
            // Pushes the LiveData value into the field; typing in the field flows back through
            // capsandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caps, vmCaption0);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Installed only for 0x20, which invalidateAll sets, so the inverse listener is
            // attached on the first pass and not on later ones.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.caps, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, capsandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Updated only when showMention changed or on a full invalidation.
            this.rvMention.setVisibility(rvMentionAndroidViewVisibleShowMentionViewGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Applies the thumbnail visibility worked out from mediaSize above.
            this.rvThumbnail.setVisibility(rvThumbnailAndroidViewVisibleMediaSizeViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.caption
        flag 2 (0x4L): vm
        flag 3 (0x8L): mediaSize
        flag 4 (0x10L): showMention
        flag 5 (0x20L): null
        flag 6 (0x40L): mediaSize > 0 is false
        flag 7 (0x80L): mediaSize > 0 is true
        flag 8 (0x100L): showMention is false
        flag 9 (0x200L): showMention is true
    flag mapping end*/
}
