/*
 * Lets the user search their chats: it reads pinned room ids from the launching intent, builds a
 * presenter over a DataManager, and asks it for the chat list, which returns through showChats
 * into SearchChatAdapter. Typing runs the adapter's filter and, once results are published,
 * updates the no-results panel through doSmth. showComments appends message rows and refreshes
 * that panel the same way. Choosing a result opens its room and closes this screen.
 */
package com.peldavik.kiwari.appmaster.ui.searchchat;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.kiwari.appmaster.util.ChatRoomNavigator;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;

import java.util.ArrayList;
import java.util.List;

public class SearchChatActivity extends AppCompatActivity implements SearchChatMvpView, SearchChatAdapter.SearchChatsListener {

    SearchChatPresenter presenter;

    private Unbinder unbinder;

    @Override
    public void showChats(List<Chatroom> chatrooms, List<PeldavikChatRoom> peldavikChatrooms, List<Long> pinned) {
        // The adapter sorts the given lists in place, so the caller's lists are reordered too.
        adapter.setChatrooms(chatrooms, peldavikChatrooms, pinned);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyChat() {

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

    }

    @Override
    public void showComments(List<Chatroom> chatrooms) {
        // addAsMessages appends without notifying, so this notify is what shows the new rows;
        // doSmth then recounts with the current trimmed query.
        adapter.addAsMessages(chatrooms);
        adapter.notifyDataSetChanged();
        doSmth(etSearch.getText().toString().trim());
    }

    @Override
    public void onClickLChatroom(Chatroom chatroom, PeldavikChatRoom room) {
        ChatRoomNavigator.openChatRoom(this, room).start();
        // Finishing after starting the room means back from the room does not return here.
        finish();
    }

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.rlSearchChat)
    RelativeLayout rlSearchChat;
    @BindView(R.id.rvChats)
    RecyclerView rvChats;
    @BindView(R.id.rlNoResults)
    RelativeLayout rlNoResults;
    @BindView(R.id.tvNoResults)
    TextView tvNoResults;

    SearchChatAdapter adapter;
    List<Long> pinned;

    private ProgressDialog progressDialog;
    private List<Chatroom> chatroomList = new ArrayList<>();

    @OnClick(R.id.ivBack)
    public void setBack() {
        finish();
    }

    @OnClick(R.id.ivClear)
    public void setClear() {
        etSearch.setText(null);
        etSearch.setText(null);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       // The launching intent must carry a serializable list of Long ids under "PINNED"; it is
       // read before binding and later passed to the presenter.
       pinned = (List<Long>)getIntent().getExtras().getSerializable("PINNED");
        setContentView(R.layout.activity_search_chat);
        // Binding must precede initView, which uses rvChats and etSearch; initProgress precedes
        // initData so the dialog exists if the presenter calls showLoading while fetching.
        unbinder = ButterKnife.bind(this);
        initPresenter();
        initView();
        initProgress();
        initData();
    }

    private void initData() {
        presenter.getChats(pinned);
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvChats.setLayoutManager(layoutManager);
        adapter = new SearchChatAdapter(this, this);
        rvChats.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String query = editable.toString().trim();
                // Filtering runs off the UI thread; this listener runs after results are
                // published, so doSmth sees the filtered item count.
                adapter.getFilter().filter(query, count -> doSmth(query));
            }
        });

        // Only a key event carrying ENTER hides the keyboard; a null event does nothing. Returning
        // false leaves the default editor action handling in place.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if(event != null) {
                if(event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    AndroidUtil.hideKeyboard(SearchChatActivity.this, v);
                }
            }
            return false;
        });
    }

    /**
     * Shows the no-results panel exactly when the adapter has zero rows, with the query in its
     * text; an empty result for "abc" shows the panel naming abc.
     */
    final void doSmth(String editable) {
        int size = adapter.getItemCount();
        tvNoResults.setText(getString(R.string.txt_no_results, editable));
        rlNoResults.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
    }

    private void initPresenter() {
        // Each screen builds its own DataManager from the shared singletons; attachView lets the
        // presenter call back into this activity.
        DataManager dataManager = new DataManager(RetrofitService.Creator.getInstance() ,PreferencesHelper.getInstance(), RealmHelper.getInstance());
        presenter = new SearchChatPresenter(dataManager);
        presenter.attachView(this);
    }

    private void initProgress() {
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the dialog stays up until dismissLoading runs.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.txt_pd_please_wait));
    }
}
