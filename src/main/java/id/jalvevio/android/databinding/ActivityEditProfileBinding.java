/*
 * Declares typed view references and two bindable view-model slots for the activity_edit_profile
 * layout. It also provides static factories that inflate or bind that layout. A concrete subclass
 * supplies the variable setters and the update logic. Callers get an instance from inflate or
 * bind, then assign view models through setVmedit and setVm. The getters only return the last
 * assigned value, which may be null.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;
import id.jalvevio.android.ui.editprofile.EditProfileViewModel;
import id.jalvevio.android.ui.main.fragment.account.AccountViewModel;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView btnEmailVerification;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSave;
    @NonNull
    public final android.widget.ImageView camera;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout editProfileLayout;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.EditText etStatus;
    @NonNull
    public final ProgressBar imageLoad;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView imgAvatar;
    @NonNull
    public final android.widget.ProgressBar loadingSpinner;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView materialTextView;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout textInputNama;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout textInputStatus;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    @Bindable
    protected EditProfileViewModel mVmedit;
    @Bindable
    protected AccountViewModel mVm;

    /**
     * _localFieldCount sizes the parent's table of observable registrations. The views arrive
     * already located in the inflated hierarchy and are stored once, since every field is final.
     */
    protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , com.google.android.material.textview.MaterialTextView btnEmailVerification
        , com.google.android.material.button.MaterialButton btnSave
        , android.widget.ImageView camera
        , androidx.constraintlayout.widget.ConstraintLayout editProfileLayout
        , android.widget.EditText etName
        , android.widget.EditText etStatus
        , ProgressBar imageLoad
        , de.hdodenhof.circleimageview.CircleImageView imgAvatar
        , android.widget.ProgressBar loadingSpinner
        , com.google.android.material.textview.MaterialTextView materialTextView
        , com.google.android.material.textfield.TextInputLayout textInputNama
        , com.google.android.material.textfield.TextInputLayout textInputStatus
        , com.google.android.material.appbar.MaterialToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.btnEmailVerification = btnEmailVerification;
        this.btnSave = btnSave;
        this.camera = camera;
        this.editProfileLayout = editProfileLayout;
        this.etName = etName;
        this.etStatus = etStatus;
        this.imageLoad = imageLoad;
        this.imgAvatar = imgAvatar;
        this.loadingSpinner = loadingSpinner;
        this.materialTextView = materialTextView;
        this.textInputNama = textInputNama;
        this.textInputStatus = textInputStatus;
        this.toolbar = toolbar;
    }

    /**
     * The concrete binding stores the value and records that dependent views need refreshing.
     * getVmedit only reads the stored field.
     */
    public abstract void setVmedit(@Nullable EditProfileViewModel Vmedit);
    @Nullable
    public EditProfileViewModel getVmedit() {
        return mVmedit;
    }

    public abstract void setVm(@Nullable AccountViewModel Vm);
    @Nullable
    public AccountViewModel getVm() {
        return mVm;
    }

    /**
     * Uses DataBindingUtil's default component. With attachToRoot true the layout is added to
     * root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate variants end here, passing the layout id so the binding class for this
        // layout is created.
        return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
    }
    /**
     * No parent is given, so the root view gets no container layout parameters and stays
     * unattached.
     */
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
    }
    /**
     * Binds an already inflated view, which must be the root of activity_edit_profile, using the
     * default component.
     */
    public static ActivityEditProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding created for this layout id is an
        // ActivityEditProfileBinding.
        return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
    }
}
