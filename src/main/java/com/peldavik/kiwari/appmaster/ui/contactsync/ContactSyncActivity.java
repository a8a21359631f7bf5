/*
 * Reads the phone's contacts once READ_CONTACTS is granted and hands them to ContactSyncPresenter
 * for syncing, with a progress bar and a retry path. onCreate keeps the screen on, builds the
 * presenter, requests the permission, calls presenter.getMeFeatures and marks the install as no
 * longer fresh. A grant reads every phone row and starts the sync. A denial or a sync error hides
 * the progress bar and shows a retry button that requests the permission again. The presenter
 * drives the rest through ContactSyncMvpView: progress percentages, another sync, or a move to the
 * main or profile screen, and either move finishes this activity.
 */
package com.peldavik.kiwari.appmaster.ui.contactsync;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavik.kiwari.appmaster.KiwariMasterApp;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.PhoneContact;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.ui.profile.ProfileActivity;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.sdk.util.PeldavikPermissionsUtil;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import timber.log.Timber;

public class ContactSyncActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks, ContactSyncMvpView, PeldavikPermissionsUtil.PermissionCallbacks{

    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.btn_retry)
    Button btnRetry;
    @BindView(R.id.tv__progress_percentage)
    TextView progress;
    /**
     * Request code sent with the permission request; EasyPermissions hands it back in
     * onPermissionsGranted and onPermissionsDenied.
     */
    private final int RC_READ_CONTACT = 1004;

    protected ContactSyncPresenter presenter;
    String[] perms = {Manifest.permission.READ_CONTACTS};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_sync);
        // Keeps the display from sleeping while this activity is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ButterKnife.bind(this);

        // The presenter must exist before the permission request and getMeFeatures, since a grant
        // leads to presenter.syncContacts.
        initPresenter();
        showReadContactsPermission();
        presenter.getMeFeatures();

        // Cleared on every creation, whatever the outcome of the permission request or the sync.
        PreferencesHelper.getInstance().putFreshInstall(false);
    }

    protected void initPresenter() {
        DataManager dataManager = new DataManager(RetrofitService.Creator.getInstance(),
                PreferencesHelper.getInstance(),
                RealmHelper.getInstance());
        presenter = new ContactSyncPresenter(dataManager);
        presenter.attachView(this);
    }

    /**
     * Gives one PhoneContact per phone-number row, so a contact with two numbers appears twice
     * under the same name; each number goes through AndroidUtil.normalizePhoneNumber. A null or
     * empty cursor gives an empty list. Any exception stops the read and returns what was gathered
     * so far.
     */
    private List<PhoneContact> getContactPhoneNumbers() {

        List<PhoneContact> phoneContacts = new ArrayList<>();

        try {
            // Selects only the number and display name, with no filter and no sort order.
            Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME}, null, null, null);
            Timber.d("Contacts...");
            if (null != phones) {
                // Loop over cursor
                phones.moveToFirst();

                // On an empty cursor moveToFirst fails and isAfterLast is already true, so the
                // loop body never runs.
                while (phones.isAfterLast() == false) {

                    String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    String contactName = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));

                    phoneContacts.add(new PhoneContact(AndroidUtil.normalizePhoneNumber(phoneNumber), contactName));

                    phones.moveToNext();
                }
                phones.close();
            }
        } catch (Exception e) {
        }
        return phoneContacts;
    }

    protected void showReadContactsPermission() {

        // Passes the rationale dialog's icon, title, text and button labels together with the
        // request code and the permission list.
        PeldavikPermissionsUtil.requestPermissions(this,
                R.drawable.ic_permission_contact,
                getResources().getString(R.string.txt_permsission_contact_title),
                getResources().getString(R.string.txt_permsission_contact_rationale),
                R.string.txt_grant,
                R.string.txt_denied,
                RC_READ_CONTACT,
                perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        // Switches to the progress view first; getContactPhoneNumbers then runs inside this
        // callback, before the list goes to the presenter.
        toggleLayout(getString(R.string.txt_sync_granted), false);
        presenter.syncContacts(getContactPhoneNumbers());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        toggleLayout(getString(R.string.txt_sync_denied), true);
        // The same button serves denial and error, so its label is reset on each path; both paths
        // lead to continueRetrySync.
        btnRetry.setText("Grant Permission");
    }

    @OnClick(R.id.btn_retry)
    public void continueRetrySync(){
        showReadContactsPermission();
    }
    @Override
    public void syncContacts() {
        // Reads the contacts again and starts a new sync without asking for the permission again.
        presenter.syncContacts(getContactPhoneNumbers());
    }

    @Override
    public void startMainActivity() {
        // Only this path marks the sync as done; startProfileActivity leaves the flag alone.
        PreferencesHelper.getInstance().setSynced(true);
        Intent intent = new Intent(this, KiwariMasterApp.mainActivityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        // Passing 0 for both animations switches screens with no transition.
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void startProfileActivity() {
        startActivity(new Intent(this, ProfileActivity.class));

        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void showError() {
        // Fixed error text; the retry button leads back through showReadContactsPermission.
        toggleLayout("Terjadi Kesalahan. Coba dalam beberapa saat lagi.", true);
        btnRetry.setText("Retry");
    }

    @Override
    public void setSyncProgress(int percent) {
        progressBar.setProgress(percent);
        // The label is the number followed by " %", so 42 reads "42 %".
        progress.setText(percent+" %");
    }

    /**
     * isError true hides the progress bar and shows the retry button; false does the reverse. The
     * percentage label is never hidden here.
     */
    private void toggleLayout(String description, boolean isError){
        tvDescription.setText(description);
        progressBar.setVisibility(isError ? View.GONE : View.VISIBLE);
        btnRetry.setVisibility(isError ? View.VISIBLE : View.GONE);
    }
}
