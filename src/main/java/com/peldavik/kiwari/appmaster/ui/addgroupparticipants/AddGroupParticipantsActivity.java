/*
 * Lets the user pick contacts to add to an existing chat room. The room arrives as Gson JSON under
 * CHAT_ROOM_DATA and is handed to AddGroupParticipantsPresenter. The presenter loads and filters
 * contacts and calls back through showContacts and showTaggedContacts to fill the vertical contact
 * list and the horizontal tagged strip. Tapping a row tags or untags a user through the presenter,
 * the search box re-filters on every keystroke, and the next button submits the tagged users. On
 * success the updated room is returned to the caller as JSON with RESULT_OK.
 */
package com.peldavik.kiwari.appmaster.ui.addgroupparticipants;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.qisme.appmaster.R;

import java.util.List;

public class AddGroupParticipantsActivity extends AppCompatActivity
        implements AddGroupParticipantsMvpView {

    /**
     * One key serves the launch extra, the saved instance state and the result intent, so all
     * three carry the room as Gson JSON.
     */
    protected static final String CHAT_ROOM_DATA = "chat_room_data";
    @BindView(R.id.rv_tagged_contacts)
    RecyclerView rvTaggedContacts;
    @BindView(R.id.rv_contacts)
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

    protected Chatroom chatroom;

    private AddGroupParticipantsPresenter presenter;
    private TaggedContactAdapter taggedContactAdapter;
    NormalContactAdapter normalContactAdapter;
    private ProgressDialog progressDialog;

    public static Intent generateIntent(Context context, Chatroom chatroom) {
        Intent intent = new Intent(context, AddGroupParticipantsActivity.class);
        // The room is serialized to JSON because resolveChatRoom reads it back with Gson.
        intent.putExtra(CHAT_ROOM_DATA, new Gson().toJson(chatroom));
        return intent;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_group_participants);
        ButterKnife.bind(this);

        // Order matters: the presenter is built with the resolved room, and both adapters must
        // exist before getContacts because the show callbacks write into them and doSmth reads
        // normalContactAdapter.
        resolveChatRoom(savedInstanceState);
        initPresenter();
        initProgress();
        initRvTaggedContacts();
        initRvContacts();

        presenter.getContacts();
        initView();

    }

    private void initView() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke filters by the trimmed text, then doSmth updates the no-results
                // panel from the adapter's item count at that moment.
                presenter.getContactsFilterByKeyword(s.toString().trim());
                AddGroupParticipantsActivity.this.doSmth(etSearch.getText().toString());
                // This check is not trimmed, so text of only spaces still shows the clear icon.
                if (!s.toString().isEmpty()) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard is hidden only for Enter key events; returning false leaves the default
            // editor action handling in place.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                AndroidUtil.hideKeyboard(AddGroupParticipantsActivity.this, v);
            }
            return false;
        });
    }

    /**
     * Example: query "bo" with 0 items shows the panel with txt_no_results formatted with "bo";
     * any count above zero hides it.
     */
    final void doSmth(String query) {
        int count = normalContactAdapter.getItemCount();

        tvNoResults.setText(getString(R.string.txt_no_results, query));
        rlNoResults.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }

    private void resolveChatRoom(Bundle savedInstanceState) {
        Gson gson = new Gson();
        // The intent extra is tried first, then saved state; with neither, the activity is
        // finished.
        chatroom = gson.fromJson(getIntent().getStringExtra(CHAT_ROOM_DATA), Chatroom.class);
        if (chatroom == null && savedInstanceState != null) {
            chatroom = gson.fromJson(savedInstanceState.getString(CHAT_ROOM_DATA), Chatroom.class);
        }
        if (chatroom == null) {
            finish();
            return;
        }
    }

    private void initProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.txt_pd_please_wait));
    }

    private void initPresenter() {
        DataManager manager = new DataManager(
                RetrofitService.Creator.getInstance(),
                PreferencesHelper.getInstance(),
                RealmHelper.getInstance()
        );

        presenter = new AddGroupParticipantsPresenter(manager, chatroom);
        // Attaching lets the presenter call the show, loading and result methods on this activity.
        presenter.attachView(this);
    }

    private void initRvTaggedContacts() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvTaggedContacts.setLayoutManager(manager);
        taggedContactAdapter = new TaggedContactAdapter(this);
        rvTaggedContacts.setAdapter(taggedContactAdapter);
    }

    private void initRvContacts() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvContacts.setLayoutManager(manager);
        normalContactAdapter = new NormalContactAdapter(this);
        rvContacts.setAdapter(normalContactAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    public void onNormalContactClicked(User user) {
        // Clearing the search text fires onTextChanged with an empty string, which resets the
        // filter and hides the clear icon before the tag change.
        etSearch.setText("");
        presenter.tagContact(user);
    }

    public void onTaggedContactClicked(User user) {
        etSearch.setText("");
        presenter.removeTaggedContact(user);
    }

    @OnClick(R.id.fab_next)
    public void addContacts() {
        presenter.submitTaggedContacts();
    }

    @Override
    public void showContacts(List<User> users) {
        normalContactAdapter.setUsersListFiltered(users);
        normalContactAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTaggedContacts(List<User> users) {
        taggedContactAdapter.setUsers(users);
        taggedContactAdapter.notifyDataSetChanged();
        // Scrolls the horizontal strip to the last tagged user in the list.
        rvTaggedContacts.scrollToPosition(users.size() - 1);
    }

    @Override
    public void onParticipantsAdded(Chatroom chatroom) {
        // The updated room goes back under CHAT_ROOM_DATA as JSON before the activity closes.
        Intent result = new Intent();
        result.putExtra(CHAT_ROOM_DATA, new Gson().toJson(chatroom));
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void showEmptyContact() {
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
    public void showToast(String toast) {
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets resolveChatRoom restore the room when the intent extra is absent.
        outState.putString(CHAT_ROOM_DATA, new Gson().toJson(chatroom));
    }

    @OnClick(R.id.ivBack)
    public void setBack() {
        finish();
    }

    @OnClick(R.id.ivClear)
    public void setClear() {
        // Setting null empties the field, which fires the same filter reset as clearing it on a
        // contact tap.
        etSearch.setText(null);
        etSearch.setText(null);
    }

}
