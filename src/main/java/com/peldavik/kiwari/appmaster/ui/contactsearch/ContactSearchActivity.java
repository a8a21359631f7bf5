/*
 * Lets the user look up one contact by phone number or by email, depending on
 * SpecificAppConfig.SIGN_IN_METHOD, and then shows either that contact's avatar and name or a
 * not-found panel. onCreate binds the views, sets up the input for the active sign-in method and
 * builds a ContactSearchPresenter over a DataManager. onStart fills in the dial prefix from the
 * SIM country and wires the keyboard search action. searchContact checks the input locally and
 * passes it to the presenter only when valid; results come back through the ContactSearchMvpView
 * callbacks. countryCodeString is shared state: onStart sets it, the country picker changes it,
 * and every phone search reads it.
 */
package com.peldavik.kiwari.appmaster.ui.contactsearch;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.peldavik.kiwari.appmaster.KiwariMasterApp;
import com.peldavik.kiwari.appmaster.config.SpecificAppConfig;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.CountryCode;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.util.CountryCodeUtil;
import com.peldavik.nirmana.Nirmana;
import com.peldavik.qisme.appmaster.R;

public class ContactSearchActivity extends AppCompatActivity implements ContactSearchMvpView{

    /**
     * Row holding the country prefix; initView shows it only for phone sign-in.
     */
    @BindView(R.id.layout_country_code)
    LinearLayout layoutCountryCode;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    @BindView(R.id.et_contact_input)
    EditText etContactInput;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.layout_not_found)
    LinearLayout layoutNotFound;
    @BindView(R.id.layout_contact)
    LinearLayout layoutContact;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Created in onCreate and detached in onDestroy; every search and add request goes through it.
     */
    private ContactSearchPresenter presenter;
    /**
     * Created on the first showLoading and reused afterwards, so null means loading has never been
     * shown.
     */
    private ProgressDialog progressDialog;

    /**
     * Country code as upper-cased from the SIM, or as taken from the picked CountryCode; it is
     * turned into a dial prefix only when displayed or when a phone search is built.
     */
    private String countryCodeString;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_search);
        // Must run before initView, which reads the bound fields; bind also hooks up the @OnClick
        // methods.
        ButterKnife.bind(this);

        initView();
        initPresenter();
    }

    /**
     * With any SIGN_IN_METHOD other than 1 or 2, neither branch runs, so the row visibility, hint
     * and input type stay as the layout defines them.
     */
    private void initView() {
        initToolbar();

        // 1 = phone sign-in, 2 = email sign-in
        switch (SpecificAppConfig.SIGN_IN_METHOD) {
            case 1:
                layoutCountryCode.setVisibility(View.VISIBLE);
                etContactInput.setHint("Phone Number");
                // Digits only: the user types the number without the prefix, and searchContact
                // puts the prefix in front.
                etContactInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 2:
                layoutCountryCode.setVisibility(View.GONE);
                etContactInput.setHint("Email");
                etContactInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
        }
    }

    private void initToolbar(){
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar.
        getSupportActionBar().setTitle(R.string.txt_search_contact);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_primary_green_24dp);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // android.R.id.home is the up arrow enabled in initToolbar; it acts like Back, and
        // returning true consumes the event.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initPresenter() {
        DataManager dataManager = new DataManager(RetrofitService.Creator.getInstance(),
                PreferencesHelper.getInstance(), RealmHelper.getInstance());
        presenter = new ContactSearchPresenter(dataManager);
        // Attached before any user action, so presenter callbacks can reach this view from the
        // first search on.
        presenter.attachView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every return to the foreground, so the SIM country replaces any country picked
        // in the dialog each time the activity restarts.
        TelephonyManager phoneMgr = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        countryCodeString = phoneMgr.getSimCountryIso().toUpperCase();
        tvCountryCode.setText(CountryCodeUtil.findPrefixPhoneNumber(countryCodeString));

        // Set again on each onStart, which replaces the previous listener; returning false keeps
        // the editor's default handling of the action.
        etContactInput.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                searchContact();
            }
            return false;
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view reference given to the presenter in initPresenter.
        presenter.detachView();
    }

    @OnClick(R.id.tv_country_code)
    public void selectCountryCode() {
        // Preselects the entry at CountryCodeUtil.findPosition for the current code. The clicked
        // index goes straight to CountryCodeUtil.getCountryCode, so getAll and getCountryCode must
        // list countries in the same order. Picking an entry updates both countryCodeString and
        // the shown prefix, then closes the dialog.
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(CountryCodeUtil.getAll(), CountryCodeUtil.findPosition(countryCodeString),(dialog, item) -> {
                    CountryCode countryCode = CountryCodeUtil.getCountryCode(item);
                    countryCodeString = countryCode.getCode();
                    tvCountryCode.setText(countryCode.getPrefixPhoneNumber());

                    dialog.dismiss();
                })
                .show();
    }

    @OnClick(R.id.iv_search)
    public void searchContact() {
        // Reached from the search icon and from the keyboard search action set in onStart.
        closeSoftKeyboard();

        // The prefix is recomputed from countryCodeString rather than read back from
        // tvCountryCode. It is joined to the input with no separator, so prefix P and input
        // 8123456 are sent as P8123456.
        String countryCode = CountryCodeUtil.findPrefixPhoneNumber(countryCodeString);
        String contactInput = etContactInput.getText().toString().trim();

        switch (SpecificAppConfig.SIGN_IN_METHOD) {
            case 1:
                // Only the typed part is matched, not the prefix; empty input fails the match and
                // shows the error instead of searching.
                if (Patterns.PHONE.matcher(contactInput).matches()) {
                    presenter.searchContactByPhone(countryCode + contactInput);
                } else {
                    etContactInput.setError("Please insert a valid phone number!");
                    etContactInput.requestFocus();
                }
                break;
            case 2:
                if (Patterns.EMAIL_ADDRESS.matcher(contactInput).matches()) {
                    presenter.searchContactByEmail(contactInput);
                } else {
                    etContactInput.setError("Please insert a valid email!");
                    etContactInput.requestFocus();
                }
                break;
        }
    }

    private void closeSoftKeyboard() {
        // Hide the keyboard only when some view has focus
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @OnClick(R.id.btn_add)
    public void addContact() {
        // Takes no argument; this activity keeps no record of the contact being shown.
        presenter.addContact();
    }

    @Override
    public void startMainActivity() {
        Intent intent = new Intent(this, KiwariMasterApp.mainActivityClass);
        // CLEAR_TASK with NEW_TASK empties the whole task, so Back from the main screen cannot
        // return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        // One dialog is reused across loading cycles, so its message is set only once.
        if (progressDialog != null)
            progressDialog.show();
        else {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.txt_pd_please_wait));
            progressDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        // Does nothing if showLoading was never called.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void showBot(User bot) {
        // The placeholder drawable shows until the avatar from getAvatarUrl loads; dontAnimate
        // skips the change animation, and centerCrop fills ivPhoto by cropping the overflow.
        Nirmana.getInstance().get()
                .setDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.drawable.ic_person_white_24dp)
                        .dontAnimate()
                        .centerCrop())
                .load(bot.getAvatarUrl())
                .into(ivPhoto);

        tvName.setText(bot.getFullname());

        // The result panel and the not-found panel exclude each other: showBot and
        // showContactNotFound each show one and hide the other.
        layoutNotFound.setVisibility(View.GONE);
        layoutContact.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContactNotFound() {
        layoutNotFound.setVisibility(View.VISIBLE);
        layoutContact.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
