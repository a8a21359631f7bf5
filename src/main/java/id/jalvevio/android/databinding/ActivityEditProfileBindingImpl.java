/*
 * Binds the edit-profile screen's views to an EditProfileViewModel (vmedit) and an
 * AccountViewModel (vm), and pushes edits in the name and status fields back into the model.
 * Setters and the observed-field callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes a snapshot of those bits and re-reads only the model values whose
 * flags are set. It re-registers observers on the objects it read and writes to the affected
 * views. The two InverseBindingListeners carry typed text into EditProfileFields, and a
 * save-button click goes through _internalCallbackOnClick to vmedit.editProf().
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import id.jalvevio.android.R;

/**
 * Implementing the OnClickListener.Listener interface lets a single callback object, mCallback19,
 * route clicks back into _internalCallbackOnClick along with a source id.
 */
public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding implements id.jalvevio.android.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 7 through 14 of the bindings array. Slots 0 to 6 have no entry
        // here because mapBindings locates them by their binding tags, which is why only those
        // views get setTag(null) in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.camera, 9);
        sViewsWithIds.put(R.id.loading_spinner, 10);
        sViewsWithIds.put(R.id.text_input_nama, 11);
        sViewsWithIds.put(R.id.text_input_status, 12);
        sViewsWithIds.put(R.id.materialTextView, 13);
        sViewsWithIds.put(R.id.btnEmailVerification, 14);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback19;
    // Inverse Binding Event Handlers
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change in etName, because executeBindings installs this listener as
        // the text watcher's attribute-changed hook. It copies the current text into
        // EditProfileFields.setName, and if vmedit or its editProfileFields is null the typed text
        // is dropped.
        @Override
        public void onChange() {
            // Inverse of vmeditEditProfileFields.name
            //         is vmeditEditProfileFields.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
            id.jalvevio.android.ui.editprofile.EditProfileFields vmeditEditProfileFields = null;
            // vmeditEditProfileFields != null
            boolean vmeditEditProfileFieldsJavaLangObjectNull = false;
            // vmedit != null
            boolean vmeditJavaLangObjectNull = false;
            // vmedit
            id.jalvevio.android.ui.editprofile.EditProfileViewModel vmedit = mVmedit;



            vmeditJavaLangObjectNull = (vmedit) != (null);
            if (vmeditJavaLangObjectNull) {


                // The fields object is fetched again on each change, so the write goes to whatever
                // instance vmedit holds now rather than the one from the last bind.
                vmeditEditProfileFields = vmedit.getEditProfileFields();
                vmeditEditProfileFieldsJavaLangObjectNull = (vmeditEditProfileFields) != (null);
                if (vmeditEditProfileFieldsJavaLangObjectNull) {




                    vmeditEditProfileFields.setName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etStatusandroidTextAttrChanged = new InverseBindingListener() {
        // Follows the same path as the name listener, but reads etStatus and writes through
        // setBio.
        @Override
        public void onChange() {
            // Inverse of vmeditEditProfileFields.bio
            //         is vmeditEditProfileFields.setBio((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etStatus);
            id.jalvevio.android.ui.editprofile.EditProfileFields vmeditEditProfileFields = null;
            // vmeditEditProfileFields != null
            boolean vmeditEditProfileFieldsJavaLangObjectNull = false;
            // vmedit != null
            boolean vmeditJavaLangObjectNull = false;
            // vmedit
            id.jalvevio.android.ui.editprofile.EditProfileViewModel vmedit = mVmedit;



            vmeditJavaLangObjectNull = (vmedit) != (null);
            if (vmeditJavaLangObjectNull) {


                vmeditEditProfileFields = vmedit.getEditProfileFields();
                vmeditEditProfileFieldsJavaLangObjectNull = (vmeditEditProfileFields) != (null);
                if (vmeditEditProfileFieldsJavaLangObjectNull) {




                    vmeditEditProfileFields.setBio(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
            
    /**
     * Starts with every bit set. The constructor then calls invalidateAll, which replaces this
     * value with 0x100 so that the first executeBindings runs every block.
     */
    private long mDirtyFlags = -1L;

    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the number of view slots to collect, indices 0 through 14 of the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching localFieldId cases 0 through 4 in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[8]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.btnSave.setTag(null);
        this.editProfileLayout.setTag(null);
        this.etName.setTag(null);
        this.etStatus.setTag(null);
        this.imageLoad.setTag(null);
        this.imgAvatar.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so a later lookup or bind of the same root finds
        // this instance.
        setRootTag(root);
        // listeners
        mCallback19 = new id.jalvevio.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind only after all view fields and mCallback19 have been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x100 alone is enough because every mask tested in
                // executeBindings contains 0x100.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 156 and 157 are the only variable ids accepted; any other id returns false so the
            // caller knows the value was not applied. A value of the wrong type fails the cast
            // with a ClassCastException.
            if (156 == variableId) {
                setVm((id.jalvevio.android.ui.main.fragment.account.AccountViewModel) variable);
        }
        else if (157 == variableId) {
                setVmedit((id.jalvevio.android.ui.editprofile.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable id.jalvevio.android.ui.main.fragment.account.AccountViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 makes the next bind re-read vm.mUser and its avatar URL.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public void setVmedit(@Nullable id.jalvevio.android.ui.editprofile.EditProfileViewModel Vmedit) {
        this.mVmedit = Vmedit;
        synchronized(this) {
            // Bit 0x40 appears in every vmedit-related mask, so a new vmedit re-reads all values
            // derived from it and re-registers all five observed slots.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration or
        // updateLiveDataRegistration in executeBindings, and each cast here must match the type
        // registered in that slot. Returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmeditEditProfileFieldsNameError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmeditEditProfileFieldsBioError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmeditIsLoadingProfile((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmeditEditProfileFields((id.jalvevio.android.ui.editprofile.EditProfileFields) object, fieldId);
            case 4 :
                return onChangeVmeditIsLoadingImage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmeditEditProfileFieldsNameError(androidx.databinding.ObservableField<java.lang.Integer> VmeditEditProfileFieldsNameError, int fieldId) {
        // fieldId 0 means the observed object reported a change as a whole; other ids are ignored
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmeditEditProfileFieldsBioError(androidx.databinding.ObservableField<java.lang.Integer> VmeditEditProfileFieldsBioError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmeditIsLoadingProfile(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmeditIsLoadingProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmeditEditProfileFields(id.jalvevio.android.ui.editprofile.EditProfileFields VmeditEditProfileFields, int fieldId) {
        // A whole-object change sets 0x8, which refreshes name, bio, both errors and isValid
        // together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 154) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmeditIsLoadingImage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmeditIsLoadingImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives mid-bind sets
        // fresh bits and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        id.jalvevio.android.ui.main.fragment.account.AccountViewModel vm = mVm;
        id.jalvevio.domain.models.user.CaUser vmMUser = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmeditEditProfileFieldsNameError = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmeditEditProfileFieldsBioError = null;
        boolean vmeditEditProfileFieldsIsValid = false;
        java.lang.Integer vmeditEditProfileFieldsNameErrorGet = null;
        java.lang.String vmMUserAvatarUrl = null;
        id.jalvevio.android.ui.editprofile.EditProfileViewModel vmedit = mVmedit;
        android.view.View.OnFocusChangeListener vmeditNameOnFocusChangeListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmeditIsLoadingImage = null;
        java.lang.Boolean vmeditIsLoadingImageGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmeditIsLoadingImageGetValue = false;
        int loadingImageVisibility = 0;
        int loadingProfileVisibility = 0;
        java.lang.Integer vmeditEditProfileFieldsBioErrorGet = null;
        java.lang.String vmeditEditProfileFieldsName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmeditIsLoadingProfile = null;
        java.lang.Boolean vmeditIsLoadingProfileGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmeditIsLoadingProfileGetValue = false;
        android.view.View.OnFocusChangeListener vmeditBioOnFocusChangeListener = null;
        id.jalvevio.android.ui.editprofile.EditProfileFields vmeditEditProfileFields = null;
        java.lang.String vmeditEditProfileFieldsBio = null;

        // Only a new vm or a full invalidate refreshes the avatar. vm.mUser is read but not
        // observed, so a later change inside it shows only after setVm or invalidateAll.
        if ((dirtyFlags & 0x120L) != 0) {



                if (vm != null) {
                    // read vm.mUser
                    vmMUser = vm.getMUser();
                }


                if (vmMUser != null) {
                    // read vm.mUser.avatarUrl
                    vmMUserAvatarUrl = vmMUser.getAvatar_url();
                }
        }
        // 0x1df covers every vmedit-related flag; when none is set, all the model reads below are
        // skipped.
        if ((dirtyFlags & 0x1dfL) != 0) {


            // 0x150 is set when isLoadingImage changed, vmedit was replaced, or on a full
            // invalidate.
            if ((dirtyFlags & 0x150L) != 0) {

                        if (vmedit != null) {
                            // read vmedit.isLoadingImage()
                            vmeditIsLoadingImage = vmedit.isLoadingImage();
                        }
                // Moves observer slot 4 onto the LiveData just read, or onto nothing if it is
                // null, so later value changes reach onChangeVmeditIsLoadingImage.
                updateLiveDataRegistration(4, vmeditIsLoadingImage);


                        // safeUnbox turns a null LiveData or a null value into false, so imageLoad
                        // stays GONE until the LiveData holds true.
                        if (vmeditIsLoadingImage != null) {
                            // read vmedit.isLoadingImage().getValue()
                            vmeditIsLoadingImageGetValue = vmeditIsLoadingImage.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vmedit.isLoadingImage().getValue())
                        androidxDatabindingViewDataBindingSafeUnboxVmeditIsLoadingImageGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmeditIsLoadingImageGetValue);
                if((dirtyFlags & 0x150L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmeditIsLoadingImageGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vmedit.isLoadingImage().getValue()) ? View.VISIBLE : View.GONE
                loadingImageVisibility = ((androidxDatabindingViewDataBindingSafeUnboxVmeditIsLoadingImageGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1cb includes the nameError, bioError and isValid bits because those values are
            // read through editProfileFields, so the reference must be refetched whenever any of
            // them is needed.
            if ((dirtyFlags & 0x1cbL) != 0) {



                    if (vmedit != null) {
                        // read vmedit.editProfileFields
                        vmeditEditProfileFields = vmedit.getEditProfileFields();
                    }
                    // Slot 3 watches the fields object itself, and re-registering here makes it
                    // follow vmedit to a new fields instance.
                    updateRegistration(3, vmeditEditProfileFields);
            }
            // 0x144 is set when isLoadingProfile changed, vmedit was replaced, or on a full
            // invalidate. It drives mboundView1's visibility the same way slot 4 drives imageLoad,
            // using slot 2.
            if ((dirtyFlags & 0x144L) != 0) {

                        if (vmedit != null) {
                            // read vmedit.isLoadingProfile()
                            vmeditIsLoadingProfile = vmedit.isLoadingProfile();
                        }
                updateLiveDataRegistration(2, vmeditIsLoadingProfile);


                        if (vmeditIsLoadingProfile != null) {
                            // read vmedit.isLoadingProfile().getValue()
                            vmeditIsLoadingProfileGetValue = vmeditIsLoadingProfile.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vmedit.isLoadingProfile().getValue())
                        androidxDatabindingViewDataBindingSafeUnboxVmeditIsLoadingProfileGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmeditIsLoadingProfileGetValue);
                if((dirtyFlags & 0x144L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmeditIsLoadingProfileGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vmedit.isLoadingProfile().getValue()) ? View.VISIBLE : View.GONE
                loadingProfileVisibility = ((androidxDatabindingViewDataBindingSafeUnboxVmeditIsLoadingProfileGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Worked case: a nameError change sets 0x1. Since 0x1 & 0x1cb is nonzero,
            // editProfileFields is refetched, and 0x1 & 0x149 re-reads and reapplies the error.
            // Because 0x1 & 0x148 is 0, the name text is not rewritten.
            if ((dirtyFlags & 0x149L) != 0) {


                        if (vmeditEditProfileFields != null) {
                            // read vmedit.editProfileFields.nameError
                            vmeditEditProfileFieldsNameError = vmeditEditProfileFields.getNameError();
                        }
                // If editProfileFields is null, this passes null, slot 0 observes nothing, and the
                // name error value stays null.
                updateRegistration(0, vmeditEditProfileFieldsNameError);


                        if (vmeditEditProfileFieldsNameError != null) {
                            // read vmedit.editProfileFields.nameError.get()
                            vmeditEditProfileFieldsNameErrorGet = vmeditEditProfileFieldsNameError.get();
                        }
            }
            if ((dirtyFlags & 0x14aL) != 0) {


                        if (vmeditEditProfileFields != null) {
                            // read vmedit.editProfileFields.bioError
                            vmeditEditProfileFieldsBioError = vmeditEditProfileFields.getBioError();
                        }
                updateRegistration(1, vmeditEditProfileFieldsBioError);


                        if (vmeditEditProfileFieldsBioError != null) {
                            // read vmedit.editProfileFields.bioError.get()
                            vmeditEditProfileFieldsBioErrorGet = vmeditEditProfileFieldsBioError.get();
                        }
            }
            // Name and bio are refreshed only on a whole-object change of editProfileFields, a new
            // vmedit, or a full invalidate, never on error or isValid changes.
            if ((dirtyFlags & 0x148L) != 0) {


                        if (vmeditEditProfileFields != null) {
                            // read vmedit.editProfileFields.name
                            vmeditEditProfileFieldsName = vmeditEditProfileFields.getName();
                        }
            }
            // isValid stays false when editProfileFields is null, which leaves btnSave disabled.
            if ((dirtyFlags & 0x1c8L) != 0) {


                        if (vmeditEditProfileFields != null) {
                            // read vmedit.editProfileFields.isValid
                            vmeditEditProfileFieldsIsValid = vmeditEditProfileFields.isValid();
                        }
            }
            if ((dirtyFlags & 0x148L) != 0) {


                        if (vmeditEditProfileFields != null) {
                            // read vmedit.editProfileFields.bio
                            vmeditEditProfileFieldsBio = vmeditEditProfileFields.getBio();
                        }
            }
        }
        // The focus listeners are read only when vmedit is set or on a full invalidate, since they
        // are not observed.
        if ((dirtyFlags & 0x140L) != 0) {



                if (vmedit != null) {
                    // read vmedit.nameOnFocusChangeListener
                    vmeditNameOnFocusChangeListener = vmedit.getNameOnFocusChangeListener();
                    // read vmedit.bioOnFocusChangeListener
                    vmeditBioOnFocusChangeListener = vmedit.getBioOnFocusChangeListener();
                }
        }
        // The click callback and the text watchers are fixed objects held by this binding, so they
        // are attached only on a full invalidate.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnSave.setOnClickListener(mCallback19);
            // Passing etNameandroidTextAttrChanged as the attribute-changed listener is what
            // carries typed text back to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etStatus, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etStatusandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1c8L) != 0) {

            this.btnSave.setEnabled(vmeditEditProfileFieldsIsValid);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // text, so writing back a value the user just typed does not replace the text or fire
            // the watcher again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, vmeditEditProfileFieldsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etStatus, vmeditEditProfileFieldsBio);
        }
        if ((dirtyFlags & 0x149L) != 0) {

            // Receives the boxed error value as is, which is null when there is no fields object
            // or no error set.
            id.jalvevio.android.utils.BindingAdapters.setError(this.etName, vmeditEditProfileFieldsNameErrorGet);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            id.jalvevio.android.utils.BindingAdapters.bindFocusChange(this.etName, vmeditNameOnFocusChangeListener);
            id.jalvevio.android.utils.BindingAdapters.bindFocusChange(this.etStatus, vmeditBioOnFocusChangeListener);
        }
        if ((dirtyFlags & 0x14aL) != 0) {

            id.jalvevio.android.utils.BindingAdapters.setError(this.etStatus, vmeditEditProfileFieldsBioErrorGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            this.imageLoad.setVisibility(loadingImageVisibility);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // A null vm or null mUser passes a null URL.
            id.jalvevio.android.utils.BindingAdapters.setGlideImageNoResize(this.imgAvatar, vmMUserAvatarUrl);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            // mboundView1 is bound here but not exposed by the base class, so only this binding
            // updates it.
            this.mboundView1.setVisibility(loadingProfileVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vmedit != null
        boolean vmeditJavaLangObjectNull = false;
        // vmedit
        id.jalvevio.android.ui.editprofile.EditProfileViewModel vmedit = mVmedit;


        // sourceId is not checked because mCallback19, created with source 1, is the only
        // callback. A click while vmedit is null does nothing.
        vmeditJavaLangObjectNull = (vmedit) != (null);
        if (vmeditJavaLangObjectNull) {




            vmedit.editProf();
        }
    }
    /* flag mapping
        flag 0 (0x1L): vmedit.editProfileFields.nameError
        flag 1 (0x2L): vmedit.editProfileFields.bioError
        flag 2 (0x4L): vmedit.isLoadingProfile()
        flag 3 (0x8L): vmedit.editProfileFields
        flag 4 (0x10L): vmedit.isLoadingImage()
        flag 5 (0x20L): vm
        flag 6 (0x40L): vmedit
        flag 7 (0x80L): vmedit.editProfileFields.isValid
        flag 8 (0x100L): all (invalidateAll)
    flag mapping end*/
}
