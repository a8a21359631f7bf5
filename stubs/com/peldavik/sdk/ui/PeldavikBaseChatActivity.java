/*
 * Stand-in for the older chat SDK's chat room screen base (com.peldavik.sdk.ui.PeldavikBaseChatActivity):
 * written from its callers. Reads the room and its extras from the intent, shows the chat fragment
 * the subclass makes in R.id.fragment_container, and offers the hooks subclasses override.
 */
package com.peldavik.sdk.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;

import rx.subjects.PublishSubject;

import com.peldavik.sdk.R;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.model.PeldavikContact;
import com.peldavik.sdk.presenter.PeldavikUserStatusPresenter;
import com.peldavik.sdk.ui.fragment.PeldavikBaseChatFragment;

import java.io.File;
import java.util.Date;
import java.util.List;

public abstract class PeldavikBaseChatActivity extends AppCompatActivity implements ActionMode.Callback,
        PeldavikUserStatusPresenter.View {
    protected static final String CHAT_ROOM_DATA = "chat_room_data";

    protected PeldavikChatRoom peldavikChatRoom;
    protected String startingMessage;
    protected boolean hasJoined;
    protected List<File> shareFiles;
    protected List<PeldavikContact> shareContacts;
    protected boolean autoSendExtra;
    protected List<PeldavikComment> forwardCommentsData;
    protected PeldavikComment scrollToComment;
    protected PeldavikBaseChatFragment chatFragment;
    protected ActionMode actionMode;
    protected PeldavikUserStatusPresenter userStatusPresenter = new PeldavikUserStatusPresenter(this);
    private final PublishSubject<Object> destroyed = PublishSubject.create();

    protected abstract int getResourceLayout();

    protected abstract void onLoadView();

    protected abstract PeldavikBaseChatFragment onCreateChatFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResourceLayout());
        onLoadView();
        onSetStatusBarColor();
        onViewReady(savedInstanceState);
    }

    protected void onSetStatusBarColor() {
    }

    protected void onViewReady(Bundle savedInstanceState) {
        resolveChatRoom(savedInstanceState);
        resolveStartingMessage();
        resolveStartingJoined();
        resolveShareFiles();
        resolveShareContacts();
        resolveAutoSendExtra();
        resolveForwardComments();
        resolveScrollToComment();
        binRoomData();
        applyChatConfig();
        if (savedInstanceState == null) {
            chatFragment = onCreateChatFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, chatFragment)
                    .commit();
        }
    }

    protected void resolveChatRoom(Bundle savedInstanceState) {
        peldavikChatRoom = getIntent().getParcelableExtra(CHAT_ROOM_DATA);
        if (peldavikChatRoom == null && savedInstanceState != null) {
            peldavikChatRoom = savedInstanceState.getParcelable(CHAT_ROOM_DATA);
        }
        if (peldavikChatRoom == null) {
            finish();
        }
    }

    protected void resolveStartingMessage() { startingMessage = getIntent().getStringExtra("extra_starting_message"); }

    protected void resolveStartingJoined() {
        hasJoined = getIntent().getBooleanExtra("extra_has_joined", peldavikChatRoom != null && peldavikChatRoom.getHasJoined());
    }

    @SuppressWarnings("unchecked")
    protected void resolveShareFiles() { shareFiles = (List<File>) getIntent().getSerializableExtra("extra_share_files"); }

    @SuppressWarnings("unchecked")
    protected void resolveShareContacts() { shareContacts = (List<PeldavikContact>) getIntent().getSerializableExtra("extra_share_contacts"); }

    protected void resolveAutoSendExtra() { autoSendExtra = getIntent().getBooleanExtra("auto_send", false); }

    protected void resolveForwardComments() { forwardCommentsData = getIntent().getParcelableArrayListExtra("extra_forward_comments"); }

    protected void resolveScrollToComment() { scrollToComment = getIntent().getParcelableExtra("extra_scroll_to_comment"); }

    /** Shows the room's name as the screen title. */
    protected void binRoomData() {
        if (peldavikChatRoom != null) setTitle(peldavikChatRoom.getName());
    }

    protected void applyChatConfig() {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(CHAT_ROOM_DATA, peldavikChatRoom);
    }

    /** Starts (or ends, for none) the selection action mode for the selected comments. */
    public void onCommentSelected(List<PeldavikComment> selectedComments) {
        if (selectedComments.isEmpty()) {
            if (actionMode != null) actionMode.finish();
        } else if (actionMode == null) {
            actionMode = startSupportActionMode(this);
        }
        if (actionMode != null) actionMode.setTitle(String.valueOf(selectedComments.size()));
    }

    public void onUserTyping(String user, boolean typing) {
    }

    @Override
    public void onUserStatusChanged(String user, boolean online, Date lastActive) {
    }

    /** Ends a stream when this screen is destroyed. */
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bind(destroyed);
    }

    @Override
    protected void onDestroy() {
        destroyed.onNext(this);
        userStatusPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        actionMode = null;
    }
}
