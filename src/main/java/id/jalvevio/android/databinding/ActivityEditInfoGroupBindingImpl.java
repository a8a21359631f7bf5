/*
 * Binds the edit-group-info screen to an EditInfoGroupViewModel, which is held in mVm. It pushes
 * the group name, description, two error values and a validity flag from the view model's
 * groupEditFields into two edit texts and a submit button, and copies typed text back into those
 * fields. Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose inputs
 * changed. A click on submit calls changeGroupInfo with the current room id.
 */
package id.jalvevio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import id.jalvevio.android.R;

public class ActivityEditInfoGroupBindingImpl extends ActivityEditInfoGroupBinding  implements id.jalvevio.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // sIncludes is null because no included layouts are bound. sViewsWithIds maps view ids to
        // slots in the array built by mapBindings, so app_bar, toolbar and text_group_name land at
        // indices 4, 5 and 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.text_group_name, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    /**
     * mapBindings fills a 7-slot array whose indices match the casts in the private constructor.
     */
    public ActivityEditInfoGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityEditInfoGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable slots, matching registrations 0, 1 and 2 in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[5]
            );
        this.etGroupDesc.setTag(null);
        this.etGroupName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new id.jalvevio.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. The click listener and text watchers are attached only
        // under bit 0x40, so they depend on this call or a later invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here: every mask in executeBindings contains
                // 0x40, so this bit alone selects every update.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a rebind is pending that executeBindings has not yet consumed. The
        // lock is needed because setters and change callbacks write the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 122 and 156 are the ids the two setters pass to notifyPropertyChanged. Any other id
        // returns false and the value is dropped.
        boolean variableSet = true;
            if (122 == variableId) {
                setRoomId((java.lang.Long) variable);
            }
            else if (156 == variableId) {
                setVm((id.jalvevio.android.ui.group_info.edit_info_group.EditInfoGroupViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoomId(@Nullable java.lang.Long RoomId) {
        this.mRoomId = RoomId;
        synchronized(this) {
            // Bit 0x8 is in none of the masks in executeBindings, so a new roomId refreshes no
            // view. Its value is read fresh only when submit is clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable id.jalvevio.android.ui.group_info.edit_info_group.EditInfoGroupViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is in every mask except 0x40. A new view model therefore re-reads all
            // values, re-registers its observables and re-attaches its focus listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the fields object, 1 for
        // nameError, 2 for descError. Returning true marks the binding dirty and schedules a
        // rebind; false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmGroupEditFields((id.jalvevio.android.ui.group_info.edit_info_group.EditInfoGroupFields) object, fieldId);
            case 1 :
                return onChangeVmGroupEditFieldsNameError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmGroupEditFieldsDescError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmGroupEditFields(id.jalvevio.android.ui.group_info.edit_info_group.EditInfoGroupFields VmGroupEditFields, int fieldId) {
        // fieldId 0 reports a change to the whole object and sets 0x1, which refreshes texts,
        // errors and the enabled state. Id 154 sets only 0x20. For example, 0x20 & 0x71 is nonzero
        // but 0x20 & 0x51, 0x53 and 0x55 are zero, so only submit's enabled state is recomputed
        // and the typed text is not rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 154) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGroupEditFieldsNameError(androidx.databinding.ObservableField<java.lang.Integer> VmGroupEditFieldsNameError, int fieldId) {
        // Only fieldId 0, the id ObservableField.set reports, marks the name error dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGroupEditFieldsDescError(androidx.databinding.ObservableField<java.lang.Integer> VmGroupEditFieldsDescError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives while views
            // update sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long roomId = mRoomId;
        java.lang.String vmGroupEditFieldsDescription = null;
        id.jalvevio.android.ui.group_info.edit_info_group.EditInfoGroupViewModel vm = mVm;
        android.view.View.OnFocusChangeListener vmDescOnFocusChangeListener = null;
        java.lang.Integer vmGroupEditFieldsNameErrorGet = null;
        id.jalvevio.android.ui.group_info.edit_info_group.EditInfoGroupFields vmGroupEditFields = null;
        java.lang.String vmGroupEditFieldsName = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmGroupEditFieldsNameError = null;
        boolean vmGroupEditFieldsIsValid = false;
        android.view.View.OnFocusChangeListener vmNameOnFocusChangeListener = null;
        java.lang.Integer vmGroupEditFieldsDescErrorGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmGroupEditFieldsDescError = null;

        // 0x77 is every bit except roomId. When vm or its fields are null, the defaults stand:
        // texts and errors become null and submit is disabled.
        if ((dirtyFlags & 0x77L) != 0) {

                    if (vm != null) {
                        // read vm.groupEditFields
                        vmGroupEditFields = vm.getGroupEditFields();
                    }
                    // Registers slot 0 on the current fields object, or drops the old registration
                    // when it is null. Notifications from a replaced fields object then stop
                    // reaching this binding.
                    updateRegistration(0, vmGroupEditFields);

            if ((dirtyFlags & 0x51L) != 0) {

                    if (vmGroupEditFields != null) {
                        // read vm.groupEditFields.description
                        vmGroupEditFieldsDescription = vmGroupEditFields.getDescription();
                        // read vm.groupEditFields.name
                        vmGroupEditFieldsName = vmGroupEditFields.getName();
                    }
            }
            // isValid() is computed, not observed. It is recomputed when the fields object, the
            // 154 notification, vm or a full invalidate marks it.
            if ((dirtyFlags & 0x71L) != 0) {

                    if (vmGroupEditFields != null) {
                        // read vm.groupEditFields.isValid()
                        vmGroupEditFieldsIsValid = vmGroupEditFields.isValid();
                    }
            }
            if ((dirtyFlags & 0x53L) != 0) {

                    if (vmGroupEditFields != null) {
                        // read vm.groupEditFields.nameError
                        vmGroupEditFieldsNameError = vmGroupEditFields.getNameError();
                    }
                    // Registering before get() means later set calls on nameError reach
                    // onFieldChange through slot 1.
                    updateRegistration(1, vmGroupEditFieldsNameError);

                    if (vmGroupEditFieldsNameError != null) {
                        // read vm.groupEditFields.nameError.get()
                        vmGroupEditFieldsNameErrorGet = vmGroupEditFieldsNameError.get();
                    }
            }
            if ((dirtyFlags & 0x55L) != 0) {

                    if (vmGroupEditFields != null) {
                        // read vm.groupEditFields.descError
                        vmGroupEditFieldsDescError = vmGroupEditFields.getDescError();
                    }
                    updateRegistration(2, vmGroupEditFieldsDescError);

                    if (vmGroupEditFieldsDescError != null) {
                        // read vm.groupEditFields.descError.get()
                        vmGroupEditFieldsDescErrorGet = vmGroupEditFieldsDescError.get();
                    }
            }
            if ((dirtyFlags & 0x50L) != 0) {

                    if (vm != null) {
                        // read vm.descOnFocusChangeListener
                        vmDescOnFocusChangeListener = vm.getDescOnFocusChangeListener();
                        // read vm.nameOnFocusChangeListener
                        vmNameOnFocusChangeListener = vm.getNameOnFocusChangeListener();
                    }
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etGroupDesc, vmGroupEditFieldsDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etGroupName, vmGroupEditFieldsName);
        }
        if ((dirtyFlags & 0x55L) != 0) {

            id.jalvevio.android.utils.BindingAdapters.setError(this.etGroupDesc, vmGroupEditFieldsDescErrorGet);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            id.jalvevio.android.utils.BindingAdapters.bindFocusChange(this.etGroupDesc, vmDescOnFocusChangeListener);
            id.jalvevio.android.utils.BindingAdapters.bindFocusChange(this.etGroupName, vmNameOnFocusChangeListener);
        }
        // The watchers and the click handler read mVm only when they fire, so a new vm needs no
        // re-attachment.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etGroupDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etGroupDescandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etGroupName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etGroupNameandroidTextAttrChanged);
            this.submit.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x53L) != 0) {

            id.jalvevio.android.utils.BindingAdapters.setError(this.etGroupName, vmGroupEditFieldsNameErrorGet);
        }
        if ((dirtyFlags & 0x71L) != 0) {

            this.submit.setEnabled(vmGroupEditFieldsIsValid);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        id.jalvevio.android.ui.group_info.edit_info_group.EditInfoGroupViewModel vm = mVm;
        // roomId
        java.lang.Long roomId = mRoomId;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // When vm is null the click does nothing. roomId may be null and is passed on unchanged.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.changeGroupInfo(roomId);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etGroupDescandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etGroupDesc's text changes and copies the text into groupEditFields. If vm or
        // its fields are null, the typed text is stored nowhere.
        @Override
        public void onChange() {
            // Inverse of vm.groupEditFields.description
            java.lang.String vmGroupEditFieldsDescription = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etGroupDesc);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.groupEditFields
            id.jalvevio.android.ui.group_info.edit_info_group.EditInfoGroupFields vmGroupEditFields = null;
            // vm
            id.jalvevio.android.ui.group_info.edit_info_group.EditInfoGroupViewModel vm = mVm;
            // vm.groupEditFields != null
            boolean vmGroupEditFieldsJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmGroupEditFields = vm.getGroupEditFields();

                vmGroupEditFieldsJavaLangObjectNull = (vmGroupEditFields) != (null);
                if (vmGroupEditFieldsJavaLangObjectNull) {




                    vmGroupEditFields.setDescription(((java.lang.String) vmGroupEditFieldsDescription));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etGroupNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same as the description handler, but writes to the name.
        @Override
        public void onChange() {
            // Inverse of vm.groupEditFields.name
            java.lang.String vmGroupEditFieldsName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etGroupName);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.groupEditFields
            id.jalvevio.android.ui.group_info.edit_info_group.EditInfoGroupFields vmGroupEditFields = null;
            // vm
            id.jalvevio.android.ui.group_info.edit_info_group.EditInfoGroupViewModel vm = mVm;
            // vm.groupEditFields != null
            boolean vmGroupEditFieldsJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmGroupEditFields = vm.getGroupEditFields();

                vmGroupEditFieldsJavaLangObjectNull = (vmGroupEditFields) != (null);
                if (vmGroupEditFieldsJavaLangObjectNull) {




                    vmGroupEditFields.setName(((java.lang.String) vmGroupEditFieldsName));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.groupEditFields
        flag 1 (0x2L): vm.groupEditFields.nameError
        flag 2 (0x4L): vm.groupEditFields.descError
        flag 3 (0x8L): roomId
        flag 4 (0x10L): vm
        flag 5 (0x20L): vm.groupEditFields.isValid
        flag 6 (0x40L): null
    flag mapping end*/
}
