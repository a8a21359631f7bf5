/*
 * Shows the contacts picked on SendPhoneBookActivity as one checkable row per phone number, and
 * returns the checked rows to whoever opened the picker. onCreate reads the intent, flattens the
 * picked contacts into rows and hands them to the adapter. The adapter keeps the ticked rows in
 * its checkedPhonebook list, and sendPhonebook reads that list when the next button is tapped. The
 * result is set on the picker activity through its static field, and then both activities finish.
 */
package com.peldavik.kiwari.appmaster.ui.sendphonebook;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.peldavik.kiwari.appmaster.model.pojo.PhoneBookV2;
import com.peldavik.kiwari.appmaster.model.pojo.PhoneContact;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.kiwari.appmaster.util.SpaceLastItemDecoration;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import java.util.ArrayList;
import java.util.List;

public class PreviewSendPhonebookActivity extends AppCompatActivity implements PreviewSendPhonebookMvpView {

    @BindView(R.id.rv_phonebook_preview)
    RecyclerView rvPreviewPhonebook;
    @BindView(R.id.fab_next)
    FloatingActionButton fab;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    /**
     * Message being replied to, taken from the intent; when present it goes back with the result
     * under the key "reply".
     */
    private PeldavikComment repliedComment;

    /**
     * Flattened rows built by resolveIntent; after setPreviewPhonebook the adapter holds this same
     * list object.
     */
    private List<PhoneContact> previewPhonebook = new ArrayList<>();
    private long roomid;
    private PreviewSendPhonebookPresenter presenter;
    private PreviewSendPhonebookAdapter adapter;

    private AlertDialog loading;
    final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_send_phonebook);
        ButterKnife.bind(this);

        // resolveIntent must run first because it fills roomid for the presenter and the rows for
        // the adapter. initAdapter must run before setPreviewPhonebook because that call needs the
        // adapter it creates.
        resolveIntent();
        initPresenter(roomid);
        initLoading();
        initAdapter();

        adapter.setPreviewPhonebook(previewPhonebook);
        adapter.notifyDataSetChanged();


    }

    public void initLoading() {
        loading = AndroidUtil.setLoading(this);
    }

    public void initPresenter(long roomid) {
        presenter = new PreviewSendPhonebookPresenter(roomid);
    }

    public void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvPreviewPhonebook.addItemDecoration(new SpaceLastItemDecoration());
        rvPreviewPhonebook.setLayoutManager(layoutManager);
        adapter = new PreviewSendPhonebookAdapter(this);
        rvPreviewPhonebook.setAdapter(adapter);
    }

    @OnClick(R.id.ivBack)
    public void setBack() {
        finish();
    }

    @OnClick(R.id.fab_next)
    public void sendPhonebook() {
        // With nothing checked, only a toast is shown and the screen stays open.
        if (adapter.checkedPhonebook.size() > 0) {
            Intent intent = new Intent();
            // checkedPhonebook starts as an ArrayList, and this cast relies on that.
            intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) adapter.checkedPhonebook);
            if (repliedComment != null) {
                intent.putExtra("reply", repliedComment);
            }
            // The result goes on the picker activity, not on this one, because the picker started
            // this screen without a request code; finishing the picker hands the result to the
            // picker's own caller.
            SendPhoneBookActivity.activitySendPhonebook.setResult(RESULT_OK, intent);
            finish();
            SendPhoneBookActivity.activitySendPhonebook.finish();
        } else {
            Toast.makeText(this, "Tidak ada kontak yang anda pilih", Toast.LENGTH_SHORT).show();
        }
    }

    public void resolveIntent() {
        Intent intent = getIntent();
        // Falls back to 0 when the extra is missing.
        roomid = intent.getLongExtra("roomid", 0);
        Log.d("DDLOG", "roomid in preview" + roomid);
        Bundle arrayPhoneBook = getIntent().getExtras();
        repliedComment = (PeldavikComment) intent.getParcelableExtra("repliedComment");
        if (arrayPhoneBook != null) {
            List<PhoneBookV2> picked = arrayPhoneBook.getParcelableArrayList("List");
            // Each contact gives one row per number, so a contact with two numbers becomes two
            // rows with the same name.
            for (PhoneBookV2 phBook : picked) {
                for (String number : phBook.getPhone_numbers()) {
                    PhoneContact phoneContact = new PhoneContact();
                    phoneContact.setPhone_number(number);
                    phoneContact.setContact_name(phBook.getName());
                    previewPhonebook.add(phoneContact);
                }
            }
        }
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showLoading() {
        // loading is created in onCreate by initLoading, so showLoading and dismissLoading work
        // only after that.
        loading.show();
    }

    @Override
    public void dismissLoading() {
        loading.dismiss();
    }


}
