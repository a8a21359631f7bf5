/*
 * Screen that lets the user search their contacts by name and act on a chosen contact. onCreate
 * binds views with ButterKnife, then sets up the progress dialog, the presenter and the list.
 * onStart asks the presenter for contacts, which come back through showContacts into
 * SearchContactAdapter. Each keystroke runs the adapter's filter, and when filtering finishes
 * doSmth shows or hides the no-results panel. Row, photo and star taps come back through
 * SearchContactListener. Opening a regular contact's dialog waits on a contact permission grant,
 * and the chosen User is held in the user field between the request and onPermissionsGranted.
 */
package com.peldavik.kiwari.appmaster.ui.searchcontact;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.ui.main.contact.ContactDialog;
import com.peldavik.kiwari.appmaster.ui.official.OfficialAccountActivity;
import com.peldavik.kiwari.appmaster.ui.profile.ProfileActivity;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.sdk.ui.fragment.PeldavikBaseChatFragment;
import com.peldavik.sdk.util.PeldavikPermissionsUtil;
import com.peldavik.tracker.Tracker;

import java.util.List;

import timber.log.Timber;

public class SearchContactActivity extends AppCompatActivity implements SearchContactMvpView, SearchContactAdapter.SearchContactListener, PeldavikPermissionsUtil.PermissionCallbacks {

    @BindView(R.id.rlSearchContact)
    RelativeLayout rlSearchContact;
    @BindView(R.id.rvContacts)
    RecyclerView rvContacts;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rlNoResults)
    RelativeLayout rlNoResults;
    @BindView(R.id.tvNoResults)
    TextView tvNoResults;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;
    private SearchContactPresenter presenter;
    /**
     * Last contact tapped in onClickLContact, kept so onPermissionsGranted can open the dialog for
     * that same contact once the permission request returns.
     */
    private User user;

    SearchContactAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_contact);
        // Binding must come before the init calls, since initView uses rvContacts and etSearch,
        // which stay null until ButterKnife fills them.
        unbinder = ButterKnife.bind(this);

        initProgress();
        initPresenter();
        initView();
    }

    private void initProgress() {
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so back or an outside tap cannot close it while a favorite toggle runs;
        // only dismissLoading closes it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.txt_pd_please_wait));
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvContacts.setLayoutManager(layoutManager);
        // The activity is passed both as the context the view holders keep and as the listener
        // that receives row, photo and favorite clicks.
        adapter = new SearchContactAdapter(this, this);
        rvContacts.setAdapter(adapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering runs asynchronously through android.widget.Filter, and the listener
                // fires after publishResults has swapped in the filtered list, so doSmth reads the
                // new item count rather than the old one.
                adapter.getFilter().filter(charSequence.toString(), new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int i) {
                        doSmth(charSequence.toString());
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the clear icon only while the field holds text, so it disappears once
                // setClear empties the field.
                if (editable.length() != 0){
                    ivClear.setVisibility(View.VISIBLE);
                }else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });
        SearchContactActivity activity = this;
        // Hides the keyboard on an Enter key event; keyEvent is null for some editor actions,
        // hence the null check first, and returning false leaves the event to default handling.
        etSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER){
                AndroidUtil.hideKeyboard(activity, textView);
            }
            return false;
        });
    }

    /**
     * Runs after each filter pass with the query. For example, query "xyz" matching no full name
     * gives itemCount 0, so the panel shows the no-results text formatted with "xyz"; any match
     * hides the panel, though its text is still updated.
     */
    final void doSmth(String s){
        int itemCount = adapter.getItemCount();
        tvNoResults.setText(getString(R.string.txt_no_results, s));
        rlNoResults.setVisibility(itemCount == 0 ? View.VISIBLE : View.GONE);
    }

    private void initPresenter() {
        // Builds a DataManager from the shared remote service, preferences and Realm singletons,
        // used for the presenter's contact lookups and favorite calls.
        DataManager dataManager = new DataManager(RetrofitService.Creator.getInstance(), PreferencesHelper.getInstance(), RealmHelper.getInstance());
        presenter = new SearchContactPresenter(dataManager);
        // Attaching here, before onStart, matters because getContacts calls checkViewAttached
        // first.
        presenter.attachView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Timber.d("onStart");

        // Reloads from local storage each time the screen becomes visible, so changes made in
        // screens opened from here show on return; setUsers resets the shown list to the full
        // list.
        presenter.getContacts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Timber.d("onDestroy");

        // Pairs with attachView in onCreate.
        presenter.detachView();
    }

    @Override
    public void showEmptyContact() {
    }

    @Override
    public void showContacts(List<User> users) {
        // setUsers points both the full and the filtered list at the same list, so every contact
        // shows until the next filter pass; the notify is needed because setUsers does not notify.
        adapter.setUsers(users);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void dismissLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showToast(String message) {
        AndroidUtil.toast(this, message);
    }

    @Override
    public void onClickLContact(User user) {
        this.user = user;
        // Category 1 opens ProfileActivity and category 3 opens OfficialAccountActivity; any other
        // category is treated as a regular contact that needs the contact permission before its
        // dialog opens.
        if (user.getContactCategory() == 1){
            Tracker.track("click-own-profile");
            startActivity(new Intent(this, ProfileActivity.class));
        }else if(user.getContactCategory() == 3){
            startActivity(new Intent(this, OfficialAccountActivity.class));
        }else {
            trackFirstTime();
            if (!PeldavikPermissionsUtil.hasPermissions(this, PeldavikBaseChatFragment.CONTACT_PERMISSION)) {
                // 133 is the same request code that onPermissionsGranted checks; returning here
                // defers the dialog to that callback.
                PeldavikPermissionsUtil.requestPermissions(this, getString(com.peldavik.sdk.R.string.peldavik_permission_request_title), 133, PeldavikBaseChatFragment.CONTACT_PERMISSION);
                return;
            }
            ContactDialog.newInstance(user).show(getSupportFragmentManager(), "contact_dialog");
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the request made in onClickLContact opens the dialog, using the stored user field.
        if (requestCode == 133) {
            ContactDialog.newInstance(user).show(getSupportFragmentManager(), "contact_dialog");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to the permission utility, passing this activity as the
        // callbacks target for the granted or denied outcome.
        PeldavikPermissionsUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The utility first handles permissions set to never ask again; then an info dialog is
        // shown, and its OK button opens this app's system settings page so the permission can be
        // granted there.
        PeldavikPermissionsUtil.checkDeniedPermissionsNeverAskAgain(this,
                getString(com.peldavik.sdk.R.string.peldavik_permission_message), com.peldavik.sdk.R.string.peldavik_grant, com.peldavik.sdk.R.string.peldavik_denny, perms);

        new AlertDialog.Builder(this)
                .setTitle(com.peldavik.sdk.R.string.peldavik_info)
                .setMessage(R.string.peldavik_permission_request_title)
                .setCancelable(false)
                .setPositiveButton(R.string.peldavik_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package URI makes the settings intent open this app's details screen
                        // rather than a general list.
                        i.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(i);
                    }
                })
                .create().show();
    }

    @Override
    public void onPhotoClicked(User user) {
        // Photo taps on categories 1 and 3 do nothing; other contacts open the dialog straight
        // away.
        if(user.getContactCategory() != 3 && user.getContactCategory() != 1)
            ContactDialog.newInstance(user).show(getSupportFragmentManager(), "contact_dialog");
    }

    @Override
    public void onClickFavorite(User user) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when an input method is currently accepting text, before the
        // toggle starts.
        if (imm.isAcceptingText()){
            AndroidUtil.hideKeyboard(this, rlSearchContact);
        }
        presenter.toggleFavorite(user);
    }

    private void trackFirstTime() {
        // Fires the first-contact tracking event once; the preference flag is cleared right after,
        // so later taps skip it.
        if (PreferencesHelper.getInstance().isFirstimeClickContact()){
            Tracker.track("click-contact-first-time");
            PreferencesHelper.getInstance().setFirstimeClickContact(false);
        }
    }

    @OnClick(R.id.ivBack)
    public void setBack(){
        onBackPressed();
    }

    @OnClick(R.id.ivClear)
    public void setClear(){
        // Clearing the text triggers the watcher, which re-filters with an empty query, matching
        // every contact with a full name, and hides ivClear.
        etSearch.setText(null);
        etSearch.setText(null);
    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK with the launching intent to the caller before closing.
        setResult(RESULT_OK, getIntent());
        finish();
        super.onBackPressed();
    }
}
