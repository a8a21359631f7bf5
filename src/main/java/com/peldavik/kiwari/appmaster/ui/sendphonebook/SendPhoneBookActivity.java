/*
 * Lets the user search the phonebook, tag contacts into a horizontal strip, and then open
 * PreviewSendPhonebookActivity with the tagged contacts. onCreate reads the room id and replied
 * comment, attaches SendPhonebookPresenter, builds both lists and the progress dialog, and then
 * asks the presenter for the phonebook. The presenter holds the data and answers through the view
 * methods: it fills the lists, drives the progress dialog, and opens the preview. The static
 * activitySendPhonebook field lets the preview screen set this screen's result and close it.
 */
package com.peldavik.kiwari.appmaster.ui.sendphonebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.peldavik.kiwari.appmaster.model.pojo.PhoneBookV2;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import java.util.ArrayList;
import java.util.List;

public class SendPhoneBookActivity extends AppCompatActivity implements SendPhonebookMvpView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.rv_phonebook)
    RecyclerView rvPhonebook;
    @BindView(R.id.rv_tagged_phonebook)
    RecyclerView rvTaggedPhonebook;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.fab_next)
    FloatingActionButton fabNext;
    @BindView(R.id.rl_no_results)
    RelativeLayout rlNoResults;
    @BindView(R.id.tv_no_results)
    TextView tvNoResults;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    AlertDialog progressDialog;
    private ProgressBar myProgressbar;
    private TextView myPercentage;

    /**
     * Boxed, but filled from getLongExtra, so it is 0 rather than null when no room id was passed;
     * it goes unchanged to the preview screen.
     */
    Long roomid;
    /**
     * Holds the running instance, set in onCreate, so PreviewSendPhonebookActivity can set this
     * screen's result and finish it; it points at the last created instance.
     */
    public static Activity activitySendPhonebook;
    PeldavikComment repliedComment;

    private SendPhonebookPresenter presenter;
    private TaggedPhonebookAdapter taggedPhonebookAdapter;
    SendPhonebookNormalAdapter normalPhonebookAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_phone_book);
        ButterKnife.bind(this);
        activitySendPhonebook = this;

        Intent intent = getIntent();
        roomid = intent.getLongExtra("roomid", 0);
        repliedComment = (PeldavikComment) intent.getParcelableExtra("repliedComment");
        Log.d("DDLOG", "roomid = " + roomid);

        initPresenter();
        initAdapterNormalPhonebook();
        initAdapterTaggedPhonebook();
        // Must run before the presenter is asked for data, because setProgressbar and
        // setProgressUpdate use this dialog and the progress bar and percentage views this call
        // creates.
        progressDialog = setProgressAlertDialog();
        // The presenter answers through showPhonbook and the progress methods.
        presenter.shownormalphonebook();
    }


    public void initPresenter() {
        presenter = new SendPhonebookPresenter();
        // Attaching lets the presenter call back into the view methods below.
        presenter.attachView(this);
    }

    public void initAdapterNormalPhonebook() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvPhonebook.setLayoutManager(layoutManager);
        normalPhonebookAdapter = new SendPhonebookNormalAdapter(this);
        rvPhonebook.setAdapter(normalPhonebookAdapter);
        // Emptying the field fires the text watcher below, which filters the list with an empty
        // keyword and hides the clear icon.
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {

            Handler handler = new Handler(Looper.getMainLooper());
            Runnable workRunnable;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs before the edit, so this filters with the old text; onTextChanged then
                // filters again with the new text.
                String keyword = etSearch.getText().toString().toLowerCase().trim();
                normalPhonebookAdapter.getFilter().filter(keyword);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters with the new text and makes the no-results message quote it.
                normalPhonebookAdapter.getFilter().filter(charSequence);
                tvNoResults.setText(getString(R.string.txt_no_results, charSequence));

                // clear icon follow edittext content
                ivClear.setVisibility(charSequence.toString().trim().equals("") ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Cancels the pending check so that, of several edits within 50 ms, only the last
                // one runs doSmth. For example, typing "a" then "b" quickly posts a check for "a",
                // removes it, and posts one for "ab".
                handler.removeCallbacks(workRunnable);
                workRunnable = () -> doSmth(editable.toString());
                handler.postDelayed(workRunnable, 50 /*delay*/);
            }
        });
    }

    public void initAdapterTaggedPhonebook() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvTaggedPhonebook.setLayoutManager(layoutManager);
        taggedPhonebookAdapter = new TaggedPhonebookAdapter(this);
        rvTaggedPhonebook.setAdapter(taggedPhonebookAdapter);
    }

    /**
     * Shows the no-results panel only when the filtered adapter holds zero items, and quotes the
     * keyword in its message.
     */
    final void doSmth(String keyword) {
        int itemsCount = normalPhonebookAdapter.getItemCount();

        tvNoResults.setText(getString(R.string.txt_no_results, keyword));
        rlNoResults.setVisibility(itemsCount != 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called when a contact in the main list is tapped; the presenter updates the tagged list and
     * reports back through showTaggedPhonebook.
     */
    public void onNormalPhonebookClicked(PhoneBookV2 phonebook) {
        presenter.tagPhonebook(phonebook);
    }

    @Override
    public void showPhonbook(List<PhoneBookV2> phonebooks) {
        normalPhonebookAdapter.setSendAblePhonebook(phonebooks);
        normalPhonebookAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTaggedPhonebook(List<PhoneBookV2> taggedPhonebooks) {
        taggedPhonebookAdapter.setPhonebookTag(taggedPhonebooks);
        taggedPhonebookAdapter.notifyDataSetChanged();
        // Scrolls to the newest tag, which is the last item; with 3 tags that is position 2.
        rvTaggedPhonebook.scrollToPosition(taggedPhonebooks.size() - 1);
        Integer data = taggedPhonebookAdapter.getItemCount();
        // The next button is shown only while at least one contact is tagged.
        fabNext.setVisibility(data > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.fab_next)
    public void goToAddSubjects() {
        // The presenter answers through goToSendPhoneBook with the contacts to preview.
        presenter.submitTaggedPhonebook();
    }

    @OnClick(R.id.ivBack)
    public void setBack() {
        finish();
    }

    @Override
    public void goToSendPhoneBook(List<PhoneBookV2> data) {
        // Started without a request code. The preview screen sets this activity's result through
        // activitySendPhonebook and finishes both screens, so the result reaches whatever started
        // this one.
        Intent intent = new Intent(this, PreviewSendPhonebookActivity.class);
        intent.putExtra("roomid", roomid);
        intent.putExtra("repliedComment", repliedComment);
        intent.putParcelableArrayListExtra("List", (ArrayList<? extends Parcelable>) data);
        startActivity(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void setProgressbar() {
        // Progress runs from 0 to 100, which setProgressUpdate shows followed by " %".
        myProgressbar.setMax(100);
        progressDialog.show();
    }

    @Override
    public void setProgressUpdate(int progressUpdate) {
        myProgressbar.setProgress(progressUpdate);
        myPercentage.setText(progressUpdate + " %");
    }

    @Override
    public void dismissProgressBar() {
        progressDialog.dismiss();
    }

    /**
     * Tapping a tag asks the presenter to remove it; the strip is redrawn through
     * showTaggedPhonebook.
     */
    public void onTaggedPhonebookClicked(PhoneBookV2 taggedPhonebooks) {
        presenter.removeTaggedPhonebook(taggedPhonebooks);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private AlertDialog setProgressAlertDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        // The dialog's own layout supplies the bar and percentage text, which are kept in fields
        // for the progress methods.
        View mView = getLayoutInflater().inflate(R.layout.dialog_sendphonebook_loadcontact, null);
        myProgressbar = (ProgressBar) mView.findViewById(R.id.progressbarDialog);
        myPercentage = (TextView) mView.findViewById(R.id.tv_percentage);
        mBuilder.setView(mView);
        // Not cancelable, so the dialog stays until dismissProgressBar closes it.
        mBuilder.setCancelable(false);
        AlertDialog mDialog = mBuilder.create();
        return mDialog;

    }
}
