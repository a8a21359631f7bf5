/*
 * Lets the user pick several chat rooms or contacts and forward to each of them a list of comments
 * received through the launching intent. onCreate reads the comments, builds a presenter over a
 * DataManager, and sets up three lists: a horizontal strip of tagged picks, recent chats, and
 * searchable contacts. It then asks the presenter for contacts. Tapping a contact tags it through
 * the presenter and the next button submits the tags. goToSendForward forwards straight to a
 * picked room, or first asks the presenter to resolve a picked user's room. The showContacts flag
 * decides which list and which header controls are visible.
 */
package com.peldavik.kiwari.appmaster.ui.forwardmultiply;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.peldavik.kiwari.appmaster.KiwariMasterApp;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.kiwari.appmaster.util.ChatRoomNavigator;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

public class ForwardMultiplyActivity extends AppCompatActivity implements ForwardMultiplyMvpView {

    public static final String EXTRA_FORWARDED = "is_forwarded";
    /**
     * Intent key under which generateIntent stores the comments and resolveForwardComments reads
     * them back, so both sides must use this same key.
     */
    private static final String EXTRA_FORWARD_COMMENTS = "extra_forward_comments";
    /**
     * The views below are filled by ButterKnife.bind in onCreate, so they are null before that
     * call and again after the binding is unbound.
     */
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.rv_tagged_contacts)
    RecyclerView rvTaggedContacts;
    @BindView(R.id.rv_contacts)
    RecyclerView rvContacts;
    @BindView(R.id.rv_lastchat)
    RecyclerView rvLastchat;
    @BindView(R.id.fab_next)
    FloatingActionButton fabNext;
    @BindView(R.id.llSearchBox)
    LinearLayout llSearchBox;
    @BindView(R.id.llSearchIcon)
    LinearLayout llSearchIcon;
    @BindView(R.id.rlListTitle)
    RelativeLayout rlListTitle;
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
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvListTitle)
    TextView tvListTitle;


    private ForwardMultiplyTaggedContactAdapter taggedContactAdapter;
    private ForwardMultiplyNormalContactAdapter normalContactAdapter;
    ForwardMultiplyLastChatAdapter lastChatAdapter;
    private ForwardMultiplyPresenter presenter;
    /**
     * False shows the recent-chat list and the search icon; true shows the contact list and the
     * search box (see switchView).
     */
    private boolean showContacts = false;
    private ProgressDialog progressDialog;
    /**
     * Comments to forward. Stays null when the launching intent has no such extra; it is handed to
     * the presenter and to chat-room navigation.
     */
    private List<PeldavikComment> forwardComments;
    /**
     * Picks saved by goToSendForward so that gotoLastPickForward can later open the last one.
     */
    private List<RealmObject> realmObjects;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forward_multiply);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.txt_forward_title));
        tvListTitle.setText(getString(R.string.search_contact_group));
        // Must run before initPresenter, because the presenter is constructed with
        // forwardComments.
        resolveForwardComments();

        initPresenter();
        // All adapters must exist before switchView, which calls switchTitle and reads
        // taggedContactAdapter's item count.
        initRvTaggedContacts();
        initRvLastChat();
        initRvContacts();
        switchView();
        // Requests contact data only after every view and adapter is ready to receive it.
        presenter.getContacts();

    }

    private void initPresenter() {
        // Builds the DataManager from the Retrofit, preferences and Realm singletons, then
        // attaches this activity as the presenter's view; onDestroy detaches it.
        DataManager dataManager = new DataManager(RetrofitService.Creator.getInstance(),
                PreferencesHelper.getInstance(),
                RealmHelper.getInstance());

        presenter = new ForwardMultiplyPresenter(dataManager,
                forwardComments);
        presenter.attachView(this);
    }

    private void initRvTaggedContacts() {
        // Tagged picks scroll horizontally as a strip above the main lists.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        rvTaggedContacts.setLayoutManager(layoutManager);

        taggedContactAdapter = new ForwardMultiplyTaggedContactAdapter(this);
        rvTaggedContacts.setAdapter(taggedContactAdapter);
    }

    private void initRvLastChat() {
        rvLastchat.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lastChatAdapter = new ForwardMultiplyLastChatAdapter(this);
        rvLastchat.setAdapter(lastChatAdapter);
    }

    private void initRvContacts() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        rvContacts.setLayoutManager(layoutManager);

        normalContactAdapter = new ForwardMultiplyNormalContactAdapter(this);
        rvContacts.setAdapter(lastChatAdapter);
        // Every edit re-filters the recent-chat adapter. Android's Filter runs the filtering on a
        // worker thread and publishes later, so a count read right after filter() may not reflect
        // the new query yet.
        etSearch.addTextChangedListener(new TextWatcher() {
            private Handler handler = new Handler(Looper.getMainLooper());
            private Runnable workRunnable;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before the edit is applied, so the query read here is the old text; the
                // clear icon shows whenever that old trimmed text is non-blank.
                String filterQuery = etSearch.getText().toString().toLowerCase().trim();
                lastChatAdapter.getFilter().filter(filterQuery);
                ivClear.setVisibility(filterQuery.equals("") ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters again with the new text as typed; ForwardFilter lower-cases it itself.
                lastChatAdapter.getFilter().filter(s);
                tvNoResults.setText(getString(R.string.txt_no_results, s));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Debounce the no-results check until typing pauses
                handler.removeCallbacks(workRunnable);
                // Each keystroke cancels the pending check and reschedules it, so doSmth runs once
                // the text has been stable for 50 ms. For example, typing "ab" quickly gives one
                // call with "ab".
                workRunnable = () -> doSmth(s.toString());
                handler.postDelayed(workRunnable, 50);
            }
        });

        etSearch.setOnEditorActionListener((view, i, keyEvent) -> {
            // Hides the keyboard on an Enter key event; returning false lets the default editor
            // action still run.
            if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                AndroidUtil.hideKeyboard(ForwardMultiplyActivity.this, view);
            }
            return false;
        });
    }

    // Shows the no-results notice when the contact list is empty
    final void doSmth(String text) {
        // The count comes from normalContactAdapter. Zero shows rlNoResults with the query in its
        // text; any other count hides it.
        int count = normalContactAdapter.getItemCount();
        tvNoResults.setText(getString(R.string.txt_no_results, text));
        rlNoResults.setVisibility(count != 0 ? View.GONE: View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initPresenter and releases the presenter's link to this view.
        presenter.detachView();
    }

    /**
     * Called from the contact lists to add a pick; the tagged set itself lives in the presenter.
     */
    public void onNormalContactClicked(RealmObject object) {
        presenter.tagContact(object);
    }

    /**
     * The overload is chosen by the argument's static type, so a tagged User and a tagged Chatroom
     * reach different presenter overloads.
     */
    public void onTaggedContactClicked(User user) {
        presenter.removeTaggedContact(user);
    }

    public void onTaggedContactClicked(Chatroom chatroom) {
        presenter.removeTaggedContact(chatroom);
    }

    @OnClick(R.id.fab_next)
    public void goToAddSubjects() {
        presenter.submitTaggedContacts();
    }

    @Override
    public void showTaggedObjects(List<RealmObject> objects) {
        taggedContactAdapter.setObjects(objects);
        taggedContactAdapter.notifyDataSetChanged();
        rvTaggedContacts.scrollToPosition(objects.size() - 1);
        Integer i = taggedContactAdapter.getItemCount();
        fabNext.setVisibility(i > 0 ? View.VISIBLE : View.GONE);
        switchTitle();
    }

    @Override
    public void showEmptyContact() {

    }

    @Override
    public void goToSendForward(List<RealmObject> realmObjects) {
        if (realmObjects.size() <= 1) {
            if (realmObjects.get(0) instanceof Chatroom) {
                Chatroom chatroom = (Chatroom) realmObjects.get(0);
                // Long.parseLong throws NumberFormatException if the room id is not a decimal
                // number.
                presenter.forward(Long.parseLong(chatroom.getPeldavikRoomId()), forwardComments);
            } else if (realmObjects.get(0) instanceof User) {
                User tmp = (User) realmObjects.get(0);
                presenter.checkChatroomUser(tmp.getPeldavikEmail(), tmp.getId());
            }
        } else {
            for (RealmObject realmObject : realmObjects) {
                if (realmObject instanceof Chatroom)
                    presenter.forward(Long.parseLong(((Chatroom) realmObject).getPeldavikRoomId()), forwardComments);
                else if (realmObject instanceof User) {
                    User user = (User) realmObject;
                    presenter.checkChatroomUser(user.getPeldavikEmail(), user.getId());
                }
            }
        }
        this.realmObjects = realmObjects;
    }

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
        // Does nothing if showLoading has never run.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showToast(String message) {
        // Uses a Snackbar anchored to the coordinator on API 21 and above, and a Toast on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG).show();
        else
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.ivBack)
    public void setBack() {
        // Back arrow returns to the recent-chat view.
        showContacts = false;
        switchView();
    }
    @OnClick(R.id.ivClear)
    public void setClear() {
        // Clearing the text fires the search watcher, which filters with an empty query. That
        // matches every non-null name, so the full list comes back.
        etSearch.setText(null);
        etSearch.setText(null);
    }
    @OnClick(R.id.ivSearch)
    public void showContacts() {
        // Search icon switches to the contact list and search box, and focuses the input.
        showContacts = true;
        switchView();
    }

    @OnClick(R.id.ivBackMinimize)
    public void showlastChat () {
       // Closes the screen without forwarding.
       finish();
    }

    private void switchView() {
        // Toggles the two lists and the two header controls as pairs, so exactly one of each is
        // visible. Only contact mode requests focus for etSearch.
        if (showContacts) {
            rvLastchat.setVisibility(View.GONE);
            rvContacts.setVisibility(View.VISIBLE);
            llSearchBox.setVisibility(View.VISIBLE);
            llSearchIcon.setVisibility(View.GONE);
            etSearch.requestFocus();
        } else {
            rvLastchat.setVisibility(View.VISIBLE);
            rvContacts.setVisibility(View.GONE);
            llSearchBox.setVisibility(View.GONE);
            llSearchIcon.setVisibility(View.VISIBLE);
        }
        switchTitle();
    }

    private void switchTitle() {
        // The header is tinted while any pick is tagged, and set to colour 0 (fully transparent)
        // otherwise.
        if (taggedContactAdapter.getItemCount() > 0) {
            rlListTitle.setBackgroundColor(getResources().getColor(R.color.greyTransparent));
        } else {
            rlListTitle.setBackgroundColor(0);
        }
    }

    public void onItemClicked(Chatroom chatroom) {
        // Opens the given room with the forward comments attached, instead of going through
        // tagging.
        ChatRoomNavigator.openChatRoom(this, chatroom)
                .withForwardComments(forwardComments)
                .withParentClass(KiwariMasterApp.mainActivityClass)
                .setAutoSendExtra(false)
                .start();
    }

    public void onItemClicked(User user) {
        // Same as the Chatroom overload, but starts a chat with the given user.
        ChatRoomNavigator.startChatWith(this, user)
                .withForwardComments(forwardComments)
                .withParentClass(KiwariMasterApp.mainActivityClass)
                .setAutoSendExtra(false)
                .start();
    }

    protected void resolveForwardComments() {
        // Leaves forwardComments null when the extra is absent.
        if (getIntent().hasExtra(EXTRA_FORWARD_COMMENTS)) {
            forwardComments = getIntent().getParcelableArrayListExtra(EXTRA_FORWARD_COMMENTS);
        }
    }

    public static Intent generateIntent(Context context, List<PeldavikComment> comments) {
        Intent intent = new Intent(context, ForwardMultiplyActivity.class);
        // The cast checks only that comments is an ArrayList, so any other List implementation
        // throws ClassCastException here.
        intent.putParcelableArrayListExtra(EXTRA_FORWARD_COMMENTS, (ArrayList<? extends Parcelable>) comments);

        return intent;
    }

    @Override
    public void showForwardableObjects(List<RealmObject> forwardableObjects) {
        normalContactAdapter.setForwardableObjectsFilter(forwardableObjects);
        normalContactAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLastChatObject(List<RealmObject> lastChatObjects) {
        lastChatAdapter.setForwardableObjectsFilter(lastChatObjects);
        lastChatAdapter.notifyDataSetChanged();
    }

    protected void goToLastPickUser(List<RealmObject> realmObjects) {
        // Opens a chat with the last pick, which must be a User or the cast throws; no forward
        // comments are attached on this path.
        User user = (User) realmObjects.get(realmObjects.size() - 1);
        ChatRoomNavigator.startChatWith(this, user)
                .withParentClass(KiwariMasterApp.mainActivityClass)
                .setAutoSendExtra(false)
                .start();
    }

    protected void goToLastPickChatroom(List<RealmObject> realmObjects) {
        // Opens the last pick, which must be a Chatroom or the cast throws; no forward comments
        // are attached on this path.
        Chatroom chatroom = (Chatroom) realmObjects.get(realmObjects.size() - 1);
        ChatRoomNavigator.openChatRoom(this, chatroom)
                .withParentClass(KiwariMasterApp.mainActivityClass)
                .setAutoSendExtra(false)
                .start();
    }

    @Override
    public void gotoLastPickForward() {
        if (realmObjects.isEmpty()) {
            return;
        }

        RealmObject realmObject = realmObjects.get(realmObjects.size() - 1);
        if (realmObject instanceof Chatroom) {
            goToLastPickChatroom(realmObjects);
        } else if (realmObject instanceof User) {
            goToLastPickUser(realmObjects);
        }
    }
}
