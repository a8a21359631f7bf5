/*
 * Keeps the registration screen's views in step with AuthViewModel in both directions. Setting the
 * view model, or a change reported by one of six watched observables, only sets bits in
 * mDirtyFlags and requests a rebind. The six observables are the fields object, its three error
 * fields and two loading LiveData. executeBindings later copies and clears those bits, re-reads
 * only the values whose bits are set, re-registers the observables it reads, and pushes text,
 * errors, focus listeners, btnDone's enabled state and two progress bars' visibility. Three
 * text-change listeners carry user edits back into the registration fields. Every access to the
 * dirty bits holds this object's lock.
 */
package id.jalvevio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 7 to 13 of the bindings array, for views that are reached by id.
     * Slots 0 to 6 are the views whose binding tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.img_avatar, 9);
        sViewsWithIds.put(R.id.loading_spinner, 10);
        sViewsWithIds.put(R.id.text_input_nama, 11);
        sViewsWithIds.put(R.id.text_input_email, 12);
        sViewsWithIds.put(R.id.cb_newsletter, 13);
    }
    /**
     * These two progress bars are not exposed as public fields. mboundView1 follows vm.loading and
     * mboundView2 follows vm.isLoadingImage.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array: one slot per view the binding needs, indices 0 to
        // 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots (0 to 5) used by updateRegistration and
        // updateLiveDataRegistration. Each index cast here must match the slot that the view was
        // given through its tag or through sViewsWithIds.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.CheckBox) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.AutoCompleteTextView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[8]
            );
        // The layout tags on these views served only to locate them in mapBindings. Clearing them
        // frees each view's tag for other use.
        this.btnDone.setTag(null);
        this.etEmail.setTag(null);
        this.etName.setTag(null);
        this.etStatus.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.registerLayout.setTag(null);
        // Tags the root with this binding, so that DataBindingUtil lookups on the same view return
        // this object instead of creating another.
        setRootTag(root);
        // Starts with a full rebind so the first pass sets every view, including the text
        // watchers, which bind only on the 0x100 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This replaces the field's all-ones starting value
                // during construction. 0x100 is part of every mask tested in executeBindings, so
                // this bit alone runs every block.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any dirty bit is still waiting for executeBindings. There are no
        // included child bindings to consult.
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
        // 156: binding variable "vm"
        if (156 == variableId) {
            setVm((id.jalvevio.android.ui.auth.AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable id.jalvevio.android.ui.auth.AuthViewModel Vm) {
        // Bit 0x40 is part of every view-model mask in executeBindings. Replacing the view model
        // therefore re-reads all of its values and moves every observable registration to the new
        // model's objects. notifyPropertyChanged informs callbacks that observe this binding
        // itself.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmRegistrationFieldsEmailError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmRegistrationFieldsNameError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmRegistrationFields((id.jalvevio.android.ui.auth.RegistrationFields) object, fieldId);
            case 3 :
                return onChangeVmRegistrationFieldsBioError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmIsLoadingImage((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeVmRegistrationFieldsEmailError(androidx.databinding.ObservableField<java.lang.Integer> VmRegistrationFieldsEmailError, int fieldId) {
        // Example: emailError.set(...) arrives with fieldId 0 and sets bit 0x1. In the next pass,
        // among the inner masks only 0x1cf and 0x145 match 0x1, so only the email error is re-read
        // and applied to etEmail.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRegistrationFieldsNameError(androidx.databinding.ObservableField<java.lang.Integer> VmRegistrationFieldsNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The fields object reports two kinds of change. fieldId 0 sets 0x4, which matches every mask
     * derived from the fields object. Bindable id 154 sets 0x80, which matches only the 0x1ff,
     * 0x1cf and 0x1c4 masks, so only btnDone's enabled state is refreshed. Any other property id,
     * such as a change to email, is ignored, so the text being typed is not pushed back into its
     * own field.
     */
    private boolean onChangeVmRegistrationFields(id.jalvevio.android.ui.auth.RegistrationFields VmRegistrationFields, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 154: bindable property "isValid"
        else if (fieldId == 154) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRegistrationFieldsBioError(androidx.databinding.ObservableField<java.lang.Integer> VmRegistrationFieldsBioError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * LiveData changes arrive here with fieldId 0. Bit 0x10 matches only the 0x150 block, so only
     * mboundView2's visibility is recomputed.
     */
    private boolean onChangeVmIsLoadingImage(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsLoadingImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 matches only the 0x160 block, which drives mboundView1's visibility.
     */
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The dirty bits are copied and cleared under the lock. A change that arrives while this
        // pass runs therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mVm once gives the whole pass a single view model. When any link in a chain is
        // null, the locals keep their null, false or 0 defaults, and those defaults are applied.
        // Example: with vm null, the texts and errors are set to null, btnDone is disabled and
        // both progress bars become GONE.
        id.jalvevio.android.ui.auth.AuthViewModel vm = mVm;
        java.lang.Integer vmRegistrationFieldsEmailErrorGet = null;
        int vmLoadingImageVisibility = 0;
        java.lang.Integer vmRegistrationFieldsBioErrorGet = null;
        android.view.View.OnFocusChangeListener vmBioOnFocusChangeListener = null;
        java.lang.String vmRegistrationFieldsGetEmail = null;
        id.jalvevio.android.ui.auth.RegistrationFields vmRegistrationFields = null;
        java.lang.Boolean vmLoadingGetValue = null;
        java.lang.Integer vmRegistrationFieldsNameErrorGet = null;
        java.lang.Boolean vmIsLoadingImageGetValue = null;
        android.view.View.OnFocusChangeListener vmEmailOnFocusChangeListener = null;
        java.lang.String vmRegistrationFieldsGetName = null;
        java.lang.String vmRegistrationFieldsGetBio = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmRegistrationFieldsEmailError = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmRegistrationFieldsNameError = null;
        boolean vmRegistrationFieldsIsValid = false;
        androidx.databinding.ObservableField<java.lang.Integer> vmRegistrationFieldsBioError = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmLoading = null;
        int vmLoadingVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsLoadingImage = null;
        android.view.View.OnFocusChangeListener vmNameOnFocusChangeListener = null;

        // 0x1ff covers bits 0 to 8, which are all the flags that need a value from the view model.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // The focus listeners depend only on vm, so they are re-read only for a new view model
            // (0x40) or a full rebind (0x100).
            if ((dirtyFlags & 0x140L) != 0) {
                    if (vm != null) {
                        // read vm.bioOnFocusChangeListener
                        vmBioOnFocusChangeListener = vm.getBioOnFocusChangeListener();
                        // read vm.emailOnFocusChangeListener
                        vmEmailOnFocusChangeListener = vm.getEmailOnFocusChangeListener();
                        // read vm.nameOnFocusChangeListener
                        vmNameOnFocusChangeListener = vm.getNameOnFocusChangeListener();
                    }
            }
            // 0x1cf covers every bit that needs the fields object. Re-registering slot 2 keeps the
            // change listener on whichever fields object vm now returns. Registering null, which
            // happens when vm is null, drops the listener from the previous object.
            if ((dirtyFlags & 0x1cfL) != 0) {

                        if (vm != null) {
                            // read vm.registrationFields
                            vmRegistrationFields = vm.getRegistrationFields();
                        }
                        updateRegistration(2, vmRegistrationFields);

                // Text is read only when the fields object, vm or a full rebind is dirty.
                if ((dirtyFlags & 0x144L) != 0) {

                            if (vmRegistrationFields != null) {
                                // read vm.registrationFields.email
                                vmRegistrationFieldsGetEmail = vmRegistrationFields.getEmail();
                                // read vm.registrationFields.name
                                vmRegistrationFieldsGetName = vmRegistrationFields.getName();
                                // read vm.registrationFields.bio
                                vmRegistrationFieldsGetBio = vmRegistrationFields.getBio();
                            }
                }
                if ((dirtyFlags & 0x145L) != 0) {

                            if (vmRegistrationFields != null) {
                                // read vm.registrationFields.emailError
                                vmRegistrationFieldsEmailError = vmRegistrationFields.getEmailError();
                            }
                            // Each error field is re-registered in its own slot (0 email, 1 name,
                            // 3 bio) before it is read. If the fields object swaps in a different
                            // ObservableField, the listener therefore moves to the new one.
                            updateRegistration(0, vmRegistrationFieldsEmailError);

                            if (vmRegistrationFieldsEmailError != null) {
                                // read vm.registrationFields.emailError.get()
                                vmRegistrationFieldsEmailErrorGet = vmRegistrationFieldsEmailError.get();
                            }
                }
                // isValid is re-read on 0x80 as well as on the fields-wide bits. This is how a
                // validity change on its own refreshes btnDone.
                if ((dirtyFlags & 0x1c4L) != 0) {

                            if (vmRegistrationFields != null) {
                                // read vm.registrationFields.isValid
                                vmRegistrationFieldsIsValid = vmRegistrationFields.isValid();
                            }
                }
                if ((dirtyFlags & 0x146L) != 0) {

                            if (vmRegistrationFields != null) {
                                // read vm.registrationFields.nameError
                                vmRegistrationFieldsNameError = vmRegistrationFields.getNameError();
                            }
                            updateRegistration(1, vmRegistrationFieldsNameError);

                            if (vmRegistrationFieldsNameError != null) {
                                // read vm.registrationFields.nameError.get()
                                vmRegistrationFieldsNameErrorGet = vmRegistrationFieldsNameError.get();
                            }
                }
                if ((dirtyFlags & 0x14cL) != 0) {

                            if (vmRegistrationFields != null) {
                                // read vm.registrationFields.bioError
                                vmRegistrationFieldsBioError = vmRegistrationFields.getBioError();
                            }
                            updateRegistration(3, vmRegistrationFieldsBioError);

                            if (vmRegistrationFieldsBioError != null) {
                                // read vm.registrationFields.bioError.get()
                                vmRegistrationFieldsBioErrorGet = vmRegistrationFieldsBioError.get();
                            }
                }
            }

                // The two loading flags hang directly off vm, so they sit outside the fields block
                // and need neither 0x4 nor 0x80.
                if ((dirtyFlags & 0x150L) != 0) {

                        if (vm != null) {
                            // read vm.isLoadingImage
                            vmIsLoadingImage = vm.isLoadingImage();
                        }
                        // LiveData registered here is observed only once a lifecycle owner is set
                        // on the binding. With a null or unset value, safeUnbox yields false, so
                        // the bar stays GONE until the value is true.
                        updateLiveDataRegistration(4, vmIsLoadingImage);

                        if (vmIsLoadingImage != null) {
                            // read vm.isLoadingImage.getValue()
                            vmIsLoadingImageGetValue = vmIsLoadingImage.getValue();
                        }

                        boolean isLoadingImageGetValueJavaLangObjectNull = false;
                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isLoadingImage.getValue())
                        isLoadingImageGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(vmIsLoadingImageGetValue);
                    if((dirtyFlags & 0x150L) != 0) {
                        if(isLoadingImageGetValueJavaLangObjectNull) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                        // read isLoadingImage.getValue() ? View.VISIBLE : View.GONE
                        vmLoadingImageVisibility = ((isLoadingImageGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x160L) != 0) {

                        if (vm != null) {
                            // read vm.loading
                            vmLoading = vm.isLoading();
                        }
                        // This follows the same pattern as slot 4, for vm.isLoading(), and the
                        // resulting visibility goes to mboundView1.
                        updateLiveDataRegistration(5, vmLoading);

                        if (vmLoading != null) {
                            // read vm.loading.getValue()
                            vmLoadingGetValue = vmLoading.getValue();
                        }

                        boolean loadingGetValueJavaLangObjectNull = false;
                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue())
                        loadingGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue);
                    if((dirtyFlags & 0x160L) != 0) {
                        if(loadingGetValueJavaLangObjectNull) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                        // read loading.getValue() ? View.VISIBLE : View.GONE
                        vmLoadingVisibility = ((loadingGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each apply block uses the same mask as the block that computed its value. A view is
        // therefore written only when one of its inputs changed, and never with a value that this
        // pass skipped.
        if ((dirtyFlags & 0x1c4L) != 0) {

            // Example: the fields object fires id 154 with isValid now true. Bit 0x80 runs only
            // the 0x1c4 blocks and enables btnDone, leaving text and errors untouched.
            this.btnDone.setEnabled(vmRegistrationFieldsIsValid);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, vmRegistrationFieldsGetEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, vmRegistrationFieldsGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etStatus, vmRegistrationFieldsGetBio);
        }
        if ((dirtyFlags & 0x145L) != 0) {

            // The error arrives as the Integer held by the ObservableField and may be null.
            id.jalvevio.android.utils.BindingAdapters.setError(this.etEmail, vmRegistrationFieldsEmailErrorGet);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            id.jalvevio.android.utils.BindingAdapters.bindFocusChange(this.etEmail, vmEmailOnFocusChangeListener);
            id.jalvevio.android.utils.BindingAdapters.bindFocusChange(this.etName, vmNameOnFocusChangeListener);
            id.jalvevio.android.utils.BindingAdapters.bindFocusChange(this.etStatus, vmBioOnFocusChangeListener);
        }
        // Watchers are attached only on the full-rebind bit, not on each view-model change. This
        // is enough because the listeners read mVm each time they fire, so edits follow a replaced
        // view model without re-attaching.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etStatus, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etStatusandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x146L) != 0) {

            id.jalvevio.android.utils.BindingAdapters.setError(this.etName, vmRegistrationFieldsNameErrorGet);
        }
        if ((dirtyFlags & 0x14cL) != 0) {

            id.jalvevio.android.utils.BindingAdapters.setError(this.etStatus, vmRegistrationFieldsBioErrorGet);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            this.mboundView1.setVisibility(vmLoadingVisibility);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            this.mboundView2.setVisibility(vmLoadingImageVisibility);
        }
    }
    /**
     * Fires after the user edits etEmail. It reads the current text as a String and stores it in
     * the current view model's fields. If the view model or its fields object is null, the edit is
     * not stored anywhere.
     */
    private androidx.databinding.InverseBindingListener etEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.registrationFields.email
            java.lang.String enclosedValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // vm
            id.jalvevio.android.ui.auth.AuthViewModel vm = mVm;
            if (vm != null) {
                id.jalvevio.android.ui.auth.RegistrationFields vmRegistrationFields = vm.getRegistrationFields();
                if (vmRegistrationFields != null) {
                    vmRegistrationFields.setEmail(enclosedValue);
                }
            }
        }
    };
    /**
     * Works like the email listener, copying etName into setName.
     */
    private androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.registrationFields.name
            java.lang.String enclosedValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // vm
            id.jalvevio.android.ui.auth.AuthViewModel vm = mVm;
            if (vm != null) {
                id.jalvevio.android.ui.auth.RegistrationFields vmRegistrationFields = vm.getRegistrationFields();
                if (vmRegistrationFields != null) {
                    vmRegistrationFields.setName(enclosedValue);
                }
            }
        }
    };
    /**
     * Works like the email listener, copying etStatus into setBio, so the status field is backed
     * by the bio property.
     */
    private androidx.databinding.InverseBindingListener etStatusandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.registrationFields.bio
            java.lang.String enclosedValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etStatus);
            // vm
            id.jalvevio.android.ui.auth.AuthViewModel vm = mVm;
            if (vm != null) {
                id.jalvevio.android.ui.auth.RegistrationFields vmRegistrationFields = vm.getRegistrationFields();
                if (vmRegistrationFields != null) {
                    vmRegistrationFields.setBio(enclosedValue);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.registrationFields.emailError
        flag 1 (0x2L): vm.registrationFields.nameError
        flag 2 (0x4L): vm.registrationFields
        flag 3 (0x8L): vm.registrationFields.bioError
        flag 4 (0x10L): vm.isLoadingImage
        flag 5 (0x20L): vm.loading
        flag 6 (0x40L): vm
        flag 7 (0x80L): vm.registrationFields.isValid
        flag 8 (0x100L): full rebind
        flag 9 (0x200L): vm.isLoadingImage.getValue() is false
        flag 10 (0x400L): vm.isLoadingImage.getValue() is true
        flag 11 (0x800L): vm.loading.getValue() is false
        flag 12 (0x1000L): vm.loading.getValue() is true
    flag mapping end*/
}
