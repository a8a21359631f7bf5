/*
 * Lets the user pick participants for a new group. The activity builds its own DataManager and
 * presenter, shows selectable contacts in a vertical list and chosen ones in a horizontal strip,
 * and forwards taps on either list to the presenter. The presenter works out the new lists and
 * pushes them back through showContacts and showTaggedContacts. A search box filters the contact
 * adapter and shows a no-results panel when nothing matches. The next button asks the presenter to
 * submit; the chosen users then travel as JSON to the subject screen, and an OK result from that
 * screen hands the JSON, temporary group name and avatar URL back to the presenter.
 */
package com.peldavik.kiwari.appmaster.ui.creategroupparticipants;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.ui.groupaddsubjects.CreateGroupAddSubjectsActivity;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.qisme.appmaster.R;

import java.util.List;

public class CreateGroupAddParticipantsActivity extends AppCompatActivity implements CreateGroupAddParticipantsMvpView {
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
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.tv_participant_count_value)
    TextView tvParticipantsCountValue;

    NormalContactAdapter normalContactAdapter;
    /**
     * Identifies the subject screen's result in onActivityResult.
     */
    private static final int SUBJECT_GROUP_REQUEST_CODE = 1212;
    private CreateGroupAddParticipantsPresenter presenter;
    private ProgressDialog progressDialog;
    private TaggedContactAdapter taggedContactAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jalvevio_group_create);
        // Views must be bound, and both adapters created, before getContacts runs. getContacts
        // calls straight back into showContacts and showTaggedContacts, which use the
        // RecyclerViews and the count label.
        ButterKnife.bind(this);
        initPresenter();
        initRvTaggedContacts();
        initRvContacts();
        presenter.getContacts();
    }

    private void initPresenter() {
        // The DataManager is assembled here from the Retrofit, preferences and Realm singletons
        // rather than passed in.
        DataManager manager = new DataManager(RetrofitService.Creator.getInstance(), PreferencesHelper.getInstance(), RealmHelper.getInstance());
        presenter = new CreateGroupAddParticipantsPresenter(manager);
        presenter.attachView(this);
    }

    private void initRvTaggedContacts() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvTaggedContacts.setLayoutManager(linearLayoutManager);
        taggedContactAdapter = new TaggedContactAdapter(this);
        rvTaggedContacts.setAdapter(taggedContactAdapter);
    }

    private void initRvContacts() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(CreateGroupAddParticipantsActivity.this, RecyclerView.VERTICAL, false);
        rvContacts.setLayoutManager(layoutManager);
        normalContactAdapter = new NormalContactAdapter(CreateGroupAddParticipantsActivity.this);
        rvContacts.setAdapter(normalContactAdapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the box has text.
                if (s.toString().isEmpty()) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
                // Filtering is asynchronous; the adapter's item count reflects the new query only
                // once onFilterComplete runs. That is why the no-results panel is updated there
                // rather than right after filter().
                normalContactAdapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        doSmth(s.toString());

                    }
                });
            }
        });

        etSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            // keyEvent is null for soft-keyboard actions, so only a real Enter key hides the
            // keyboard. Returning false leaves the default editor-action handling in place.
            if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                AndroidUtil.hideKeyboard(CreateGroupAddParticipantsActivity.this, textView);
            }
            return false;
        });
    }

    /**
     * Runs after each filter pass. For example, a query "zz" that matches nobody leaves 0 items,
     * so the panel appears with that query in its text; any match hides it.
     */
    final void doSmth(String charSequence) {
        int pos = normalContactAdapter.getItemCount();
        tvNoResults.setText(getString(R.string.txt_no_results, charSequence));
        rlNoResults.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter from calling back into a destroyed activity.
        presenter.detachView();
    }

    @OnClick(R.id.ivClear)
    public void setClear() {
        etSearch.setText(null);
        etSearch.setText(null);
    }

    @OnClick(R.id.ivBack)
    public void setBack() {
        finish();
    }

    /**
     * Called from a NormalContactViewHolder row; the presenter tags the user or untags them if
     * already tagged.
     */
    public void onNormalContactClicked(User user) {
        presenter.tagContact(user);
    }

    /**
     * Called from a TaggedContactViewHolder chip; the presenter untags the user.
     */
    public void onTaggedContactClicked(User user) {
        presenter.removeTaggedContact(user);
    }

    @OnClick(R.id.fab_next)
    public void goToAddSubjects() {
        presenter.submitTaggedContacts();
    }

    @Override
    public void showContacts(List<User> normalContacts) {
        // Gets the full list after every tagging change so the check marks refresh.
        normalContactAdapter.setUsersFilter(normalContacts);
        normalContactAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTaggedContacts(List<User> taggedContacts) {
        taggedContactAdapter.setUsers(taggedContacts);
        taggedContactAdapter.notifyDataSetChanged();
        // Keeps the newest chip in view. The count label comes from the adapter's item count after
        // the new list is set.
        rvTaggedContacts.scrollToPosition(taggedContacts.size() - 1);
        Integer participantCount = taggedContactAdapter.getItemCount();
        tvParticipantsCountValue.setText(participantCount.toString());

    }

    @Override
    public void showEmptyContact() {

    }

    @Override
    public void goToAddSubjects(List<User> taggedContacts) {
        Intent addSubjectIntent = new Intent(CreateGroupAddParticipantsActivity.this, CreateGroupAddSubjectsActivity.class);
        // The selection is passed as JSON under "tagged_users_json". onActivityResult reads the
        // same key back.
        String taggedContactsJson = new Gson().toJson(taggedContacts);
        addSubjectIntent.putExtra("tagged_users_json", taggedContactsJson);
        startActivityForResult(addSubjectIntent, SUBJECT_GROUP_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int resultCode, int responseCode, Intent data) {
        super.onActivityResult(resultCode, responseCode, data);
        // Here resultCode carries the request code and responseCode the result code, so this
        // matches an OK result from the subject screen.
        if (responseCode == RESULT_OK && resultCode == SUBJECT_GROUP_REQUEST_CODE) {
            String taggedContactsJson = data.getStringExtra("tagged_users_json");
            // The presenter rebuilds the selection from the returned JSON; the temporary name and
            // avatar URL are then stored in preferences.
            presenter.setTaggedList(taggedContactsJson);
            presenter.setTempGroupName(data.getStringExtra("group_name_temp"));

            presenter.setTempGroupAvatarUrl(data.getStringExtra("group_avatar_url_temp"));
        }
    }

    @Override
    public void showLoading() {
        // One dialog is created on first use and reused on later calls.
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
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showToast(String message) {
        // On Lollipop and newer a long Snackbar is anchored to the coordinator layout; older
        // devices get a short Toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }





}
