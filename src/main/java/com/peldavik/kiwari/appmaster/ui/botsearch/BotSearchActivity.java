/*
 * Screen where the user types a bot username, sees the matching bot's avatar and details, and
 * enters a password to add that bot. onCreate binds the views, builds a BotSearchPresenter over a
 * DataManager and attaches itself as the presenter's view. The search field's editor action and
 * the add button hand input to the presenter. The presenter calls back into the BotSearchMvpView
 * methods here to toggle the loading dialog, show the found or not-found layout, show a snackbar
 * message or, after a successful add, open the main screen. showBot stores the bot id in
 * contactId, which the add button sends later, so a bot must be shown before adding.
 */
package com.peldavik.kiwari.appmaster.ui.botsearch;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.analytics.achmadsyifa.mobiletrackingsystems.TrackingManager;
import com.bumptech.glide.request.RequestOptions;
import com.peldavik.kiwari.appmaster.KiwariMasterApp;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.kiwari.appmaster.util.JalvevioCommonUtil;
import com.peldavik.nirmana.Nirmana;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.qisme.appmaster.R2;
import com.peldavik.sdk.ui.JalvevioWebviewActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class BotSearchActivity extends AppCompatActivity implements BotSearchMvpView {

    @BindView(R2.id.et_username_input) EditText etUsernameInput;
    @BindView(R2.id.iv_cancel_search) ImageView ivCancelSearch;
    @BindView(R2.id.layout_not_found) LinearLayout layoutNotFound;
    @BindView(R2.id.iv_photo) CircleImageView ivPhoto;
    @BindView(R2.id.et_password) EditText etPassword;
    @BindView(R2.id.btn_add) Button btnAdd;
    @BindView(R2.id.layout_found) LinearLayout layoutFound;
    @BindView(R2.id.tv_fullname_bot) TextView tvFullnameBot;
    @BindView(R2.id.tv_username) TextView tvUsername;
    @BindView(R2.id.coordinator) CoordinatorLayout coordinatorLayout;
    @BindView(R2.id.tv_find_out_bot) TextView tvFindOutBot;

    private ProgressDialog progressDialog;
    private BotSearchPresenter presenter;
    /**
     * Id of the bot last passed to showBot; it is null until then, and onBtnAddClickedAdd unboxes
     * it with intValue.
     */
    Long contactId;
    TrackingManager trackingManager = new TrackingManager();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bot_search);

        // Must run before the init calls below, since they read the bound view fields.
        ButterKnife.bind(this);

        initToolbar();
        initPresenter();
        initEditTextSearch();

        setFindBotText();

        trackingManager.addEventUserActivity("Bot Search", "N/A", "N/A");
    }

    protected void initEditTextSearch() {
        etUsernameInput.requestFocus();
        etUsernameInput.setImeActionLabel("Cari", KeyEvent.KEYCODE_ENTER);
        // Any editor action, not only the one labelled above, runs the search. The lambda returns
        // searchBotUsername's result, which is always true, so the action is always consumed.
        etUsernameInput.setOnEditorActionListener((v, actionId, event) -> searchBotUsername());

        // On each edit, beforeTextChanged hides the cancel icon and onTextChanged then shows it.
        // The icon therefore ends up visible after any change, including one that empties the
        // field.
        etUsernameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ivCancelSearch.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ivCancelSearch.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void initPresenter() {
        // One DataManager per screen, built from the getInstance and Creator accessors of the
        // remote, preference and Realm helpers; attachView then gives the presenter this activity
        // as its view.
        DataManager dataManager =
                new DataManager(RetrofitService.Creator.getInstance(), PreferencesHelper.getInstance(), RealmHelper.getInstance());
        presenter = new BotSearchPresenter(dataManager);
        presenter.attachView(this);
    }

    @Override
    public void startMainActivity() {
        Toast.makeText(this, getString(R.string.msg_success), Toast.LENGTH_SHORT).show();
        // finish removes this screen, so going back from the main screen does not return here.
        startActivity(new Intent(this, KiwariMasterApp.mainActivityClass));
        finish();
    }

    @Override
    public void showLoading() {
        // Reuses a single dialog across calls, creating it with the please-wait message only on
        // the first call.
        if (progressDialog != null) {
            progressDialog.show();
        } else {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.txt_pd_please_wait));
            progressDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    public void showBot(User user) {

        // The int id is widened to long for storage, and onBtnAddClickedAdd narrows it back with
        // intValue, so the value comes back unchanged.
        contactId = (long) user.getId();

        // Placeholder icon while the avatar loads, no crossfade animation, image center-cropped
        // into the circular view.
        Nirmana.getInstance().get()
                .setDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.drawable.ic_person_white_24dp)
                        .dontAnimate()
                        .centerCrop())
                .load(user.getAvatarUrl())
                .into(ivPhoto);

        // Found and not-found layouts are toggled as a pair so exactly one is visible;
        // showBotNotFound does the reverse.
        layoutFound.setVisibility(View.VISIBLE);
        layoutNotFound.setVisibility(View.GONE);

        tvUsername.setText(user.getFullname());
        tvFullnameBot.setText(user.getPhoneNumber());

    }

    @Override
    public void passwordFailed() {

    }

    private void closeSoftKeyboard() {
        View view = this.getCurrentFocus();
        // The keyboard is hidden through the focused view's window token, so with no focused view
        // nothing happens.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void showBotNotFound() {
        layoutFound.setVisibility(View.GONE);
        layoutNotFound.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(String message) {
        JalvevioCommonUtil.showSnackbarToast(message, coordinatorLayout, this);
    }

    @OnClick(R2.id.iv_cancel_search)
    public void onIvSearchClicked() {
        // Clearing the text fires the watcher from initEditTextSearch, which leaves the cancel
        // icon visible.
        etUsernameInput.setText("");
    }

    public boolean searchBotUsername() {
        closeSoftKeyboard();
        // Trimmed so input of only spaces counts as empty; for example "  " becomes length 0 and
        // shows the error instead of searching.
        String botUsername = etUsernameInput.getText().toString().trim();
        if (botUsername.length() > 0){
            presenter.searchBotName(botUsername);
        } else {
            // Empty input never reaches the presenter: the cancel icon is hidden, and the field is
            // flagged with an error and refocused.
            ivCancelSearch.setVisibility(View.GONE);
            etUsernameInput.setError("Mohon periksa inputan Anda!");
            etUsernameInput.requestFocus();
        }

        return true;
    }

    @OnClick(R2.id.btn_add)
    public void onBtnAddClickedAdd() {
        closeSoftKeyboard();
        // Only a non-blank password is sent, together with the id stored by the last showBot call.
        String password = etPassword.getText().toString().trim();
        if (password.length() > 0){
            presenter.addBot(contactId.intValue(), password);
            // Tracked as soon as the request starts, not when it succeeds.
            trackingManager.addEventUserActivity("Bot Search", "Add Bot", contactId.toString());
        } else {
            etPassword.setError("Please insert a password!");
            etPassword.requestFocus();
        }
    }

    @OnClick(R2.id.tv_find_out_bot)
    public void gotoABoutBot(){

        // Skips both opening the page and the tracking event when AndroidUtil.isRapidClicks
        // reports true.
        if (AndroidUtil.isRapidClicks()) return;

        startActivity(JalvevioWebviewActivity.generateIntent(this, "Tentang Bot", getResources().getString(R.string.link_webview_about_bot)));

        trackingManager.addEventUserActivity("Bot", "About Bot", "N/A");
    }

    private void initToolbar() {
        JalvevioCommonUtil.setToolbar(this, "Tambah Bot");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button acts like the back button; other items get the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Colours the tail of the TextView's existing layout text, from character index 10 to the end.
     * For example, a 30-character text gets characters 10 through 29 highlighted. The text must be
     * at least 10 characters long, because setSpan throws when start exceeds the length.
     */
    protected void setFindBotText(){
        String findBotText = tvFindOutBot.getText().toString();
        SpannableString spannableString = new SpannableString(findBotText);
        ForegroundColorSpan foregroundColorSpan =
                new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorQismeAuthHighlight));
        spannableString.setSpan(
                foregroundColorSpan,
                10,
                findBotText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        tvFindOutBot.setText(spannableString);
    }

}
