/*
 * Shows a list of official accounts and channels and routes a tap on one of them to the matching
 * screen. onCreate sets the toolbar and attaches a presenter built on a DataManager, and the list
 * adapter is created on the first onStart. The presenter fills the list through getAllContacts and
 * drives the progress dialog and toasts. A row tap arrives through officialClick, which records a
 * first-time event and then opens an existing chatroom, fetches a channel, or shows the account
 * description. A fetched channel comes back through getChannel, which starts a chat with it.
 */
package com.peldavik.kiwari.appmaster.ui.official;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.peldavik.kiwari.appmaster.KiwariMasterApp;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.Channel;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.ui.botsearch.BotSearchActivity;
import com.peldavik.kiwari.appmaster.ui.officialdescription.OfficialDescriptionActivity;
import com.peldavik.kiwari.appmaster.util.ChatRoomNavigator;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.tracker.Tracker;

import java.util.List;

public class OfficialAccountActivity extends AppCompatActivity implements OfficialAccountMvpView, OfficialAccountAdapter.OfficialListener {

    @BindView(R.id.rv_contacts)
    RecyclerView rvContacts;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.button_search)
    ImageView buttonSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    private OfficialAccountPresenter presenter;
    private OfficialAccountAdapter adapter;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_official_account);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Removes the default activity title from the toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        initPresenter();
    }

    private void initPresenter() {
        DataManager dataManager = new DataManager(RetrofitService.Creator.getInstance(), PreferencesHelper.getInstance(), RealmHelper.getInstance());
        presenter = new OfficialAccountPresenter(dataManager);
        presenter.attachView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The layout manager and adapter are set on the first start and kept on later starts,
        // together with their users.
        if (adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rvContacts.setLayoutManager(layoutManager);
            adapter = new OfficialAccountAdapter(this, this, getApplicationContext());
            rvContacts.setAdapter(adapter);
        }
    }

    public void onItemClicked(User user) {
        // A non-null chatroom from the presenter is opened directly. Without one, a channel is
        // fetched by its username and the result returns through getChannel, while any other
        // account opens OfficialDescriptionActivity with the user serialized to JSON under
        // "user_json".
        Chatroom chatroom = presenter.getOfficialChatroom(user);
        if (chatroom == null) {
            if (user.isChannel()) {
                presenter.getChannel(user.getAdditionalInfos().getUsername(), user);
            } else {
                Intent goToDescContact = new Intent(this, OfficialDescriptionActivity.class);
                goToDescContact.putExtra("user_json", new Gson().toJson(user));
                startActivity(goToDescContact);
            }
        } else {
            ChatRoomNavigator.openChatRoom(this, chatroom).start();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * The event is sent only while the first-time flag is set; the flag is cleared right after, so
     * later taps skip tracking.
     */
    private void trackFirstTime(){
        if (PreferencesHelper.getInstance().isFirstimeClickContact()){
            Tracker.track("click-contact-first-time");
            PreferencesHelper.getInstance().setFirstimeClickContact(false);
        }
    }

    /**
     * Replaces the adapter's users and redraws every row; this relies on onStart having already
     * created the adapter.
     */
    @Override
    public void getAllContacts(List<User> users) {
        adapter.setUsers(users);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.button_search)
    public void newContactClicked() {
        Intent goToBotSearch =  new Intent(this, BotSearchActivity.class);
        startActivity(goToBotSearch);
    }

    @Override
    public void showEmptyContact() {
    }

    /**
     * The dialog is created on the first call and reused after that; since setCancelable is never
     * called, it keeps the default cancelable behaviour.
     */
    @Override
    public void showLoading() {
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
        // A dismiss before any showLoading finds no dialog and does nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getChannel(Channel channel) {
        // Reached after onItemClicked asked the presenter for a channel; the chat starts with the
        // app's main activity class set as its parent.
        ChatRoomNavigator.startChatWith(this, channel).withParentClass(KiwariMasterApp.mainActivityClass).start();
    }

    @Override
    public void officialClick(User user) {
        // The first-time event is checked on every account tap, before any navigation starts.
        trackFirstTime();
        onItemClicked(user);
    }

    @OnClick(R.id.ivBack)
    public void onBackClicked() {
        onBackPressed();
    }
}
