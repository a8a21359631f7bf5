/*
 * Lets the signed-in user edit their profile name, status and avatar, and shows the phone number
 * and date of birth. onCreate binds the views, builds the presenter over a DataManager and
 * requests the initial data, which arrives through the ProfileMvpView methods. Changing the avatar
 * goes from a permission check to a camera-or-gallery choice, then through onActivityResult into a
 * square crop, and finally to presenter.updateAvatar with the cropped URI. The save button is
 * enabled only while the trimmed name is non-empty, and saveProfile further requires more than
 * three characters.
 */
package com.peldavik.kiwari.appmaster.ui.profile;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.analytics.achmadsyifa.mobiletrackingsystems.TrackingManager;
import com.bumptech.glide.request.RequestOptions;
import com.peldavik.kiwari.appmaster.KiwariMasterApp;
import com.peldavik.kiwari.appmaster.config.SpecificAppConfig;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.ui.contactsync.ContactSyncActivity;
import com.peldavik.kiwari.appmaster.ui.fullscreenimage.FullscreenActivity;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.kiwari.appmaster.util.JalvevioCommonUtil;
import com.peldavik.kiwari.appmaster.util.DateUtil;
import com.peldavik.nirmana.Nirmana;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.chat.core.data.local.PeldavikCacheManager;
import com.peldavik.sdk.ui.fragment.PeldavikBaseChatFragment;
import com.peldavik.sdk.util.PeldavikImageUtil;
import com.peldavik.sdk.util.PeldavikPermissionsUtil;
import com.peldavik.tracker.Tracker;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import timber.log.Timber;

public class ProfileActivity extends AppCompatActivity
        implements ProfileMvpView, EasyPermissions.PermissionCallbacks, PeldavikPermissionsUtil.PermissionCallbacks {
    @BindView(R.id.coordinator_layout) CoordinatorLayout coordinatorLayout;
    @BindView(R.id.iv_edit_name) ImageView ivEditName;
    @BindView(R.id.et_name) EditText etName;
    @BindView(R.id.iv_edit_phone) ImageView ivEditPhone;
    /**
     * The phone number is a plain TextView, so it is shown here but cannot be edited.
     */
    @BindView(R.id.et_phone) TextView etPhone;
    @BindView(R.id.iv_edit_bio) ImageView ivEditBio;
    @BindView(R.id.et_status) EditText etStatus;
    @BindView(R.id.btn_save) Button btnSave;
    @BindView(R.id.iv_photo) ImageView ivPhoto;
    @BindView(R.id.et_dob) EditText etDob;

    private ProfilePresenter presenter;
    /**
     * Created on the first showLoading and reused on later calls.
     */
    private ProgressDialog progressDialog;
    private Toast mToast;

    /**
     * Assigned last in onCreate, after the first data request. Only saveProfile uses it.
     */
    TrackingManager trackingManager;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jalvevio_profile);
        ButterKnife.bind(this);
        initToolbar();
        initPresenter();
        initView();
        presenter.getInitialData();
        Tracker.track("update-profile-page");
        trackingManager = new TrackingManager(this.getApplicationContext());
    }

    public void initView() {
        initToolbar();
        if (presenter.isFirstSignIn()){
            etDob.setVisibility(View.GONE);
        }else {
            etDob.setVisibility(View.GONE);
        }
    }

    private void initToolbar() {
        JalvevioCommonUtil.setToolbar(this,"Ubah Profil");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initPresenter() {
        DataManager dataManager =
                new DataManager(
                        RetrofitService.Creator.getInstance(),
                        PreferencesHelper.getInstance(),
                        RealmHelper.getInstance()
                );
        presenter = new ProfilePresenter(dataManager);
        presenter.attachView(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initPresenter.
        presenter.detachView();
    }

    @Override public void onBackPressed() {
        // The launching intent goes back with RESULT_OK, so the caller gets a result even when
        // nothing was saved.
        setResult(RESULT_OK, getIntent());
        finish();
        super.onBackPressed();
    }

    @OnClick(R.id.iv_edit_photo) public void inputPhoto() {
        requestPermissionPromp();
    }

    /*
     * Take image from camera or gallery request permission
     */
    private void requestPermissionPromp() {
        // Only CAMERA_PERMISSION is checked here. Without it the request goes to
        // PeldavikPermissionsUtil, and onPermissionsGranted reopens this prompt.
        if (PeldavikPermissionsUtil.hasPermissions(this, PeldavikBaseChatFragment.CAMERA_PERMISSION)) {
            final String[] sourceOptions = new String[] {
                    getString(R.string.txt_from_camera), getString(R.string.txt_from_gallery)
            };

            // The -1 leaves no item checked. A tap acts at once and dismisses the dialog: index 0
            // opens the camera and index 1 the gallery.
            new AlertDialog.Builder(this).setSingleChoiceItems(sourceOptions, -1, (dialog, which) -> {
                if (which == 0) {
                    openCamera();
                } else if (which == 1) {
                    openGallery();
                }
                dialog.dismiss();
            }).show();
        } else {
            requestCameraPermission();
        }
    }

    /**
     * EasyPermissions calls this again after a grant for RC_CAMERA_READ_STORAGE. It asks for
     * camera and storage read together and shows the same source dialog as requestPermissionPromp.
     */
    @AfterPermissionGranted(RC_CAMERA_READ_STORAGE)
    private void selectImageFrom() {
        String[] perms = {
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
        };
        if (EasyPermissions.hasPermissions(this, perms)) {
            final String[] sourceOptions = new String[] {
                    getString(R.string.txt_from_camera), getString(R.string.txt_from_gallery)
            };

            new AlertDialog.Builder(this).setSingleChoiceItems(sourceOptions, -1, (dialog, which) -> {
                if (which == 0) {
                    openCamera();
                } else if (which == 1) {
                    openGallery();
                }
                dialog.dismiss();
            }).show();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "You must allow permissions",
                    RC_CAMERA_READ_STORAGE, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which dispatches to onPermissionsGranted,
        // onPermissionsDenied and any method annotated for that request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The prompt reopens only when the camera permission is now held, so a partial grant does
        // not trigger another request from here.
        if (PeldavikPermissionsUtil.hasPermissions(this, PeldavikBaseChatFragment.CAMERA_PERMISSION)) {
            requestPermissionPromp();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Once a permission is permanently denied, the system no longer shows its own prompt, so
        // the user is sent to the app settings dialog instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /*
     * Take image from camera
     */
    private void openCamera() {
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app can handle image capture, nothing happens and the user gets no message.
        if (intent.resolveActivity(getPackageManager()) != null) {
            File file = null;
            try {
                // If the file cannot be created, a message is shown and file stays null, so the
                // camera is not started.
                file = PeldavikImageUtil.createImageFile();
            } catch (IOException e) {
                showToast("Failed to write temporary picture!");
            }
            if (file != null) {
                // Below API 21 a plain file URI goes to the camera. From 21 a FileProvider content
                // URI under the Peldavik authority is used, since newer releases reject file URIs
                // passed to other apps.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this,
                            Peldavik.getProviderAuthorities(), file));
                }
                // The result arrives in onActivityResult under
                // CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE.
                startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
            }
        }
    }
    /*
     * Take image from gallery
     */
    private void openGallery() {
        final Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);

        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, GET_GALLERY_IMAGE_REQUEST_CODE);
        }
    }

    /*
     * For Get permission from camera and write/read external storage
     * Request and check permission via PeldavikPermissionUtil
     */
    protected void requestCameraPermission() {
        // The dialog title comes from the SDK's own string resources.
        if (!PeldavikPermissionsUtil.hasPermissions(this, PeldavikBaseChatFragment.CAMERA_PERMISSION)) {
            PeldavikPermissionsUtil.requestPermissions(this,
                    getString(com.peldavik.sdk.R.string.peldavik_permission_request_title),
                    128, PeldavikBaseChatFragment.CAMERA_PERMISSION);
        }
    }

    @OnClick(R.id.et_dob)
    public void setDob() {
        final Date date = new Date();
        int[] dateSplit;
        if (etDob.getText().toString().trim().isEmpty()) {
            dateSplit =  DateUtil.getDateSplitNow();
        } else {
            dateSplit = DateUtil.getDateSplit(date);
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DatePickerTheme, (view, year, month, dayOfMonth) -> {
            // DatePicker months are zero-based, hence the +1, and no zero padding is added. For
            // example, 5 March 1990 becomes "1990-3-5". Locale.US keeps the digits ASCII.
            etDob.setText(String.format(Locale.US, "%d-%d-%d", year, month + 1, dayOfMonth));
        }, dateSplit[0], dateSplit[1], dateSplit[2]);
        datePickerDialog.setTitle("Set Date Of Birth");
        // Capping the picker at the current time rules out a birth date in the future.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    /*
     * Check enabling or disabling save button
     */
    @OnTextChanged({ R.id.et_name, R.id.et_dob }) public void checkForEnablingSaveButton() {
        final String tempName = etName.getText().toString().trim();
        switch (SpecificAppConfig.SIGN_IN_METHOD) {
            case 1:
                if (tempName.isEmpty()) {
                    disableSaveButton();
                    break;
                } else {
                    enableSaveButton();
                }
                break;
            case 2:
                if (tempName.isEmpty()) {
                    disableSaveButton();
                    break;
                } else {
                    enableSaveButton();
                }
                break;
        }
    }
    /*
     * Enable save button
     */
    private void enableSaveButton() {
        btnSave.setEnabled(true);
    }
    /*
     * Disable save button
     */
    private void disableSaveButton() {
        btnSave.setEnabled(false);
    }

    @OnClick(R.id.btn_save) public void saveProfile() {
        // Returns early when AndroidUtil reports a rapid repeat click, so one double tap cannot
        // send two saves.
        if (AndroidUtil.isRapidClicks()) return;
        final String name = etName.getText().toString().trim();
        final String status = etStatus.getText().toString();
        // The length is checked after trimming. For example, "  Budi " trims to 4 characters and
        // is saved, while "Ani" (3) shows the message and puts focus back on the name field.
        if(name.length()>3){
            if (!presenter.isFirstSignIn()) {
                // Outside first sign-in the date of birth goes as an empty string. On first
                // sign-in it goes as null. The second and fourth arguments are null in both cases,
                // and the status is sent untrimmed.
                final String dob = "";
                presenter.saveProfile(name, null, dob, null, status);

                trackingManager.addEventUserActivity("Edit Profile", name, status);
            } else {
                presenter.saveProfile(name, null, null, null, status);

                trackingManager.addEventUserActivity("Edit Profile", name, status);
            }
        }else{
            showToast("Nama minimal 4 karakter");
            etName.requestFocus();
        }
    }

    /*
     * Get result from activity result after take image
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE
                && resultCode == RESULT_OK) {  //when selecting photo or take new photo
            // The captured image is found through PeldavikCacheManager's last image path rather
            // than through the result intent, which may carry no data when EXTRA_OUTPUT was set.
            startCropImageActivity(Uri.parse(PeldavikCacheManager.getInstance().getLastImagePath()));
        } else if (requestCode == GET_GALLERY_IMAGE_REQUEST_CODE
                && resultCode == RESULT_OK
                && data != null
                && data.getData() != null) {
            // A gallery result needs a non-null intent and URI, so a cancelled or empty pick falls
            // through and is ignored.
            startCropImageActivity(data.getData());
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // A successful crop passes the cropped file URI to the presenter. A crop error is only
            // logged, and a cancelled crop does nothing.
            if (resultCode == RESULT_OK) {
                // Saving image to avatar url
                Uri resultUri = result.getUri();
                presenter.updateAvatar(resultUri);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Timber.d(error);
            }
        }
        // super runs last so that fragments hosted by this activity still receive their results.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void startCropImageActivity(Uri imageUri) {
        CropImage.activity(imageUri)
                .setAspectRatio(1, 1)
                .start(this);
    }
    @Override public void loadAvatar(String imageUrl) {
        Nirmana.getInstance()
                .get()
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .placeholder(R.drawable.ic_person_white_24dp)
                                .dontAnimate()
                                .centerCrop())
                .load(imageUrl)
                .into(ivPhoto);
    }

    @Override public void showStatus(String status) {
        etStatus.setText(status);
    }

    @Override public void showName(String name) {
        etName.setText(name);
    }

    @Override
    public void showDateOfBirth(String dateOfBirth) {
        etDob.setText(dateOfBirth);
    }

    @Override public void showPhoneNumber(String phoneNumber) {
        etPhone.setText(phoneNumber);
    }

    @Override public void startMainActivity() {
        Intent intent = new Intent(ProfileActivity.this, KiwariMasterApp.mainActivityClass);
        // CLEAR_TASK with NEW_TASK clears the current task, so the main activity becomes its only
        // screen and back does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override public void showLoading() {
        if (progressDialog != null) {
            progressDialog.show();
        } else {
            progressDialog = new ProgressDialog(ProfileActivity.this);
            progressDialog.setMessage(getString(R.string.txt_pd_please_wait));
            progressDialog.show();
        }
    }

    @Override public void dismissLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showToast(String message) {
        // Hides the soft keyboard before showing the message as a snackbar on the coordinator
        // layout.
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(coordinatorLayout.getWindowToken(), 0);
        JalvevioCommonUtil.showSnackbarToast(message, coordinatorLayout, this);
    }

    @Override public void startContactSyncActivity() {
        Intent intent = new Intent(ProfileActivity.this, ContactSyncActivity.class);
        startActivity(intent);
        // finish takes the profile screen off the back stack once contact sync has started.
        finish();
    }

    @OnClick(R.id.iv_edit_name) public void focusOnName() {
        etName.requestFocus();
        etName.setFocusableInTouchMode(true);
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, not just until focus
        // moves.
        inputMethodManager.showSoftInput(etName, InputMethodManager.SHOW_FORCED);
    }

    @OnClick(R.id.iv_edit_phone) public void focusOnPhone() {
    }

    @OnClick(R.id.iv_edit_bio) public void focusOnBio() {
        etStatus.requestFocus();
        etStatus.setFocusableInTouchMode(true);
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(etStatus, InputMethodManager.SHOW_FORCED);
    }

    private String imageSrc;
    private String imageLabel;
    @OnClick(R.id.iv_photo) public void startPhotoViewer() {
        if (AndroidUtil.isRapidClicks()) return;
        // Read from the presenter's user data on every tap. A null avatar URL shows a message
        // instead of opening the full-screen viewer.
        imageSrc = presenter.getUserData().getAvatarUrl();
        imageLabel = presenter.getUserData().getFullname();
        if (imageSrc != null) {
            FullscreenActivity itemClick = new FullscreenActivity();
            Intent intent = itemClick.generateIntent(this, this.imageSrc, this.imageLabel);
            startActivity(intent);
        } else {
            showToast("Error rendering image");
        }
    }


    /**
     * These codes tell the camera, gallery and permission flows apart in onActivityResult and in
     * the EasyPermissions callbacks.
     */
    private final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1000;
    private final int GET_GALLERY_IMAGE_REQUEST_CODE = 1001;
    private final static int RC_CAMERA_READ_STORAGE = 1002;
}
