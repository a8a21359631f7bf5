/*
 * Concrete binding for the OTP login screen that keeps the phone field in step with the view
 * model's AuthFields in both directions. The view model's AuthFields object is observed as local
 * field 0; its changes set dirty bits through onChangeVmAuthFields, and the setters set their own
 * bits. executeBindings reads and clears the dirty mask, then updates the auth button's enabled
 * state, the phone text, its focus listener, its text watcher and the error label. Text the user
 * types flows back through etPhoneNumberChanged into AuthFields.setPhone.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.jalvevio.android.ui.auth.AuthViewModel;
import id.jalvevio.ccp.CountryCodePicker;

public class ActivityOtpLoginBindingImpl extends ActivityOtpLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(id.jalvevio.android.R.id.logo, 4);
        sViewsWithIds.put(id.jalvevio.android.R.id.textView2, 5);
        sViewsWithIds.put(id.jalvevio.android.R.id.textView3, 6);
        sViewsWithIds.put(id.jalvevio.android.R.id.linearLayout, 7);
        sViewsWithIds.put(id.jalvevio.android.R.id.ccp, 8);
        sViewsWithIds.put(id.jalvevio.android.R.id.tv_footnote, 9);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPhoneNumberChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.authFields.phone
            //         is vm.authFields.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhoneNumber);
            // localize variables for thread safety
            // VM
            id.jalvevio.android.ui.auth.AuthViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.authFields != null
            boolean vmAuthFieldsJavaLangObjectNull = false;
            // vm.authFields
            id.jalvevio.android.ui.auth.AuthFields vmAuthFields = null;



            // If the view model or its AuthFields is null, the typed text is not stored anywhere.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmAuthFields = vm.getAuthFields();

                vmAuthFieldsJavaLangObjectNull = (vmAuthFields) != (null);
                if (vmAuthFieldsJavaLangObjectNull) {




                    vmAuthFields.setPhone(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityOtpLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, one for each indexed view from 0 (coordinator) to 9 (footnote).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityOtpLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the view model's AuthFields while it is observed.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (CountryCodePicker) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.btnAuth.setTag(null);
        this.coordinator.setTag(null);
        this.etPhoneNumber.setTag(null);
        this.txtError.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is "everything invalid"; every mask tested in executeBindings includes
                // it, so each binding runs.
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
        // Ids 156, 74 and 34 match the ids the vm and error text setters notify with; a value of
        // the wrong type throws ClassCastException.
        if (156 == variableId) {
            setVm((id.jalvevio.android.ui.auth.AuthViewModel) variable);
        }
        else if (74 == variableId) {
            setLang((CountryCodePicker.Language) variable);
        }
        else if (34 == variableId) {
            setErrorText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable AuthViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks the view model as replaced, which makes executeBindings read
            // AuthFields, the phone text and the focus listener again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public void setLang(@Nullable CountryCodePicker.Language Lang) {
        // executeBindings never reads the language, so this setter only stores it and sets no
        // dirty bit.
        this.mLang = Lang;
    }
    @Override
    public void setErrorText(@Nullable java.lang.String ErrorText) {
        this.mErrorText = ErrorText;
        synchronized(this) {
            // Bit 0x8 reaches only the error label's text and visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other slot is ignored.
                return onChangeVmAuthFields((id.jalvevio.android.ui.auth.AuthFields) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAuthFields(id.jalvevio.android.ui.auth.AuthFields VmAuthFields, int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 154) {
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
        synchronized(this) {
            // Read and clear under the lock, so a bit set while this pass runs survives for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // VM.phoneOnFocusChangeListener
        android.view.View.OnFocusChangeListener vmPhoneOnFocusChangeListener = null;
        // VM.authFields
        id.jalvevio.android.ui.auth.AuthFields vmAuthFields = null;
        // VM.authFields.phone
        java.lang.String vmAuthFieldsPhone = null;
        // VM.authFields.valid
        boolean vmAuthFieldsValid = false;
        // errorText.length() > 0
        boolean errorTextLength0 = false;
        // errorText.length() > 0 ? View.VISIBLE : View.GONE
        int errorTextVisibility = android.view.View.VISIBLE;
        // VM
        id.jalvevio.android.ui.auth.AuthViewModel vm = mVm;
        java.lang.String errorText = mErrorText;

        // Mask 0x33 covers all-properties change 0x1, new vm 0x2, property 154 (0x10) and
        // invalidate-all 0x20.
        if ((dirtyFlags & 0x33L) != 0) {
                if (vm != null) {
                    // read VM.authFields
                    vmAuthFields = vm.getAuthFields();
                }
                // Moves observation to the current AuthFields, or drops it when that is null, so
                // later changes reach onFieldChange.
                updateRegistration(0, vmAuthFields);

                // With no AuthFields, valid stays false and phone stays null, so the button is
                // disabled and the field is cleared.
                if (vmAuthFields != null) {
                    // read VM.authFields.valid
                    vmAuthFieldsValid = vmAuthFields.isValid();
                    if ((dirtyFlags & 0x23L) != 0) {
                        // read VM.authFields.phone
                        vmAuthFieldsPhone = vmAuthFields.getPhone();
                    }
                }
                // The listener belongs to the view model itself, so only a new vm or a full
                // invalidation reads it again.
                if ((dirtyFlags & 0x22L) != 0 && vm != null) {
                    // read VM.phoneOnFocusChangeListener
                    vmPhoneOnFocusChangeListener = vm.getPhoneOnFocusChangeListener();
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {
                // read errorText.length() > 0
                errorTextLength0 = (errorText != null ? errorText.length() : 0) > 0;
                if((dirtyFlags & 0x28L) != 0) {
                    if(errorTextLength0) {
                            // Bits 0x40 and 0x80 record which branch was taken; nothing later in
                            // this method reads them.
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read errorText.length() > 0 ? View.VISIBLE : View.GONE
                if (!errorTextLength0) {
                    errorTextVisibility = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x33L) != 0) {
            this.btnAuth.setEnabled(vmAuthFieldsValid);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // TextViewBindingAdapter.setText skips text that already matches, so the round trip
            // through etPhoneNumberChanged does not rewrite the same text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneNumber, vmAuthFieldsPhone);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            id.jalvevio.android.utils.BindingAdapters.bindFocusChange(this.etPhoneNumber, vmPhoneOnFocusChangeListener);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The watcher is installed only on a full invalidation, in practice the first pass
            // after construction, so it is not added again on later changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneNumberChanged);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Visibility and text are set together, so an empty message never leaves a blank
            // visible label.
            this.txtError.setVisibility(errorTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtError, errorText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
