/*
 * Screen that lets the user pick phone contacts to invite by SMS. The presenter loads device
 * contacts on a background task while a non-cancelable progress dialog shows, then pushes the list
 * back through showContact, which feeds the adapter. Typing in the search box filters that adapter
 * by name and, after a 50 ms debounce, switches between the list and a no-results panel. Tapping a
 * row asks the presenter to toggle its tag, which updates the invite button's count. Pressing the
 * button makes the presenter return the tagged numbers to sendInvites, which opens an SMS
 * composer.
 */
package com.peldavik.kiwari.appmaster.ui.invitecontact;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.PhoneContact;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.kiwari.appmaster.util.SpaceLastItemDecoration;
import com.peldavik.qisme.appmaster.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class InviteContactActivity extends AppCompatActivity implements InviteContactMvpView {
    @BindView(R.id.rv_invite_contacts)
    RecyclerView rvInvite;
    @BindView(R.id.btnInvite)
    AppCompatButton btnInvite;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.rlNoResults)
    RelativeLayout rlNoResults;
    @BindView(R.id.tvNoResults)
    TextView tvNoResults;

    /**
     * Loading dialog built by setProgressAlertDialog; its inflated progress bar and percentage
     * text are kept in the two fields below.
     */
    AlertDialog progressDialog;

    private TextView myPercentage;
    private ProgressBar myProgressbar;

    private InviteContactPresenter presenter;
    InviteContactAdapter adapter;
    protected RecyclerView.LayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_contact);
        // Must run before any view field is touched, because the BindView fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);

        tvTitle.setText(getString(R.string.txt_invite_title));
        initPresenter();
        initAdapter();
        initSearch();
        // The dialog has to be built before loading starts, because showLoading calls setMax on
        // the progress bar that only setProgressAlertDialog assigns.
        progressDialog = setProgressAlertDialog();
        presenter.getContactWithLoading();
    }

    private void initPresenter() {
        // The presenter is attached at once so that its getMvpView calls from
        // getContactWithLoading reach this activity.
        presenter = new InviteContactPresenter(new DataManager(RetrofitService.Creator.getInstance(),
                PreferencesHelper.getInstance(), RealmHelper.getInstance()));
        presenter.attachView(this);
    }

    private void initAdapter() {
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        adapter = new InviteContactAdapter(this);
        rvInvite.setLayoutManager(layoutManager);
        rvInvite.addItemDecoration(new SpaceLastItemDecoration());
        rvInvite.setAdapter(adapter);
    }

    /**
     * Builds the loading dialog but does not show it. As a side effect it stores the dialog's
     * progress bar and percentage text so setProgressUpdate can write to them.
     * setCancelable(false) keeps back presses and outside taps from dismissing it while contacts
     * load.
     */
    private AlertDialog setProgressAlertDialog(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View view = this.getLayoutInflater().inflate(R.layout.dialog_sendphonebook_loadcontact,
                null);
        myProgressbar = view.findViewById(R.id.progressbarDialog);
        myPercentage = view.findViewById(R.id.tv_percentage);
        alertDialogBuilder.setView(view);
        alertDialogBuilder.setCancelable(false);
        return alertDialogBuilder.create();
    }

    private void initSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            // Main-looper handler, so the debounced runnable touches views on the UI thread.
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable workRunnable;

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                // Runs before the edit lands, so this filters with the old text and sets the clear
                // icon from it. For example, deleting the last character still sees one character,
                // and the icon stays visible until the next change.
                String query = etSearch.getText().toString().toLowerCase().trim();
                adapter.getFilter().filter(query);
                ivClear.setVisibility(query.equals("") ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Refilters with the new text. Filter work is asynchronous, so the list updates
                // when the filter publishes, not when this call returns.
                adapter.getFilter().filter(s);
                tvNoResults.setText(getString(R.string.txt_no_results, s));
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Cancels the pending update, so a burst of keystrokes within 50 ms runs doSmth
                // only once, with the last text.
                handler.removeCallbacks(workRunnable);
                workRunnable = () -> doSmth(editable.toString());

                handler.postDelayed(workRunnable, 50);
            }
        });

        // Hides the keyboard only when an Enter key event comes with the action; returning false
        // lets the field's default action handling continue.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                AndroidUtil.hideKeyboard(InviteContactActivity.this, v);
            }
            return false;
        });
    }

    /**
     * Shows exactly one of the no-results panel and the list, based on the adapter's count at the
     * moment the delayed runnable fires. With 0 items the panel appears with the query in its
     * message and the list is GONE; otherwise it is the reverse.
     */
    final void doSmth(String query) {
        int adapterCount = adapter.getItemCount();

        tvNoResults.setText(getString(R.string.txt_no_results, query));
        rlNoResults.setVisibility(adapterCount == 0 ? View.VISIBLE : View.GONE);
        rvInvite.setVisibility(adapterCount != 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.ivBack)
    public void setBack() {
        finish();
    }

    /**
     * Reads every phone row from the contacts provider with its number and display name,
     * normalising each number. An empty cursor ends the loop at once because moveToFirst leaves it
     * after the last row. Any exception is swallowed, and the rows collected so far are returned.
     */
    private List<PhoneContact> getContactPhoneNumbers() {
        List<PhoneContact> phoneList = new ArrayList<>();
        try {
            Cursor phones = getContentResolver()
                    .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            new String[]{
                                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME},
                            null, null, null);
            Timber.d("Contacts...");

            if (phones != null) {
                phones.moveToFirst();
                while (!phones.isAfterLast()) {
                    String number = phones
                            .getString(
                                    phones.getColumnIndex(
                                            ContactsContract.CommonDataKinds.Phone.NUMBER));
                    String name = phones
                            .getString(
                                    phones.getColumnIndex(
                                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));

                    phoneList.add(new PhoneContact(AndroidUtil.normalizePhoneNumber(number), name));
                    phones.moveToNext();
                }
                phones.close();
            }
        } catch (Exception ignored) {
            // Do Nothing
        }
        return phoneList;
    }

    @OnClick(R.id.ivClear)
    public void setClear() {
        // Clearing the text fires the TextWatcher, so the adapter is filtered with an empty query
        // and shows every named contact again.
        etSearch.setText(null);
        etSearch.setText(null);
    }

    @Override
    public void showToast(String errorMessage) {

    }

    @OnClick(R.id.btnInvite)
    public void goInvite(){
        // The presenter collects the tagged numbers and calls back sendInvites.
        presenter.getTagged();
    }

    /**
     * Called from each row's click listener; the presenter toggles the tag and pushes the updated
     * list and count back here.
     */
    public void onContactClicked(PhoneContact contact){
        presenter.doTagging(contact);
    }

    @Override
    public void showContact(List<PhoneContact> contacts) {
        // Replaces both the full list and the filtered list with this one list, so an active
        // search query is not reapplied until the text changes again.
        adapter.setContactData(contacts);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCount(int data) {
        // For example, 3 tagged contacts show the button with 3 formatted into its label; 0 hides
        // it.
        if (data > 0){
            btnInvite.setVisibility(View.VISIBLE);
            btnInvite.setText(getString(R.string.txt_invite_button, data));
        } else {
            btnInvite.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        // A maximum of 100 lets setProgressUpdate pass percentages straight to the bar. When the
        // dialog is null it is only rebuilt here, not shown.
        myProgressbar.setMax(100);
        if (progressDialog != null){
            progressDialog.show();
        } else {
            progressDialog = setProgressAlertDialog();
        }
    }

    @Override
    public void dismissLoading() {
        if (progressDialog != null){
            progressDialog.dismiss();
        }
    }

    @Override
    public void sendInvites(List<String> phones) {
        // Every number is followed by a comma and a space, so [A, B] becomes "sms:A, B, " and an
        // empty list yields just "sms:".
        StringBuilder uri = new StringBuilder("sms:");
        for (int i = 0; i < phones.size(); i++){
            uri.append(phones.get(i)).append(", ");
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setType("vnd.android-dir/mms-sms");
        intent.setData(Uri.parse(uri.toString()));

        // The invite text is passed as the sms_body extra so the messaging app can prefill it.
        intent.putExtra("sms_body", getString(R.string.txt_invite_message));
        startActivity(intent);
    }

    @Override
    public void setProgressUpdate(int percentage) {
        // For 40, the bar sits at 40 of 100 and the label reads "40 %".
        myProgressbar.setProgress(percentage);
        myPercentage.setText(percentage+" %");
    }
}
