/*
 * Stand-in for the older chat SDK's chat room fragment base (com.peldavik.sdk.ui.fragment.PeldavikBaseChatFragment):
 * written from its callers. Inflates the room layout, finds its views by id, shows the room's comments
 * in the adapter and sends what is typed through PeldavikChatPresenter.
 */
package com.peldavik.sdk.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.R;
import com.peldavik.sdk.data.model.PeldavikChatConfig;
import com.peldavik.sdk.chat.core.data.local.PeldavikCacheManager;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.model.PeldavikContact;
import com.peldavik.sdk.chat.core.event.PeldavikCommentReceivedEvent;
import com.peldavik.sdk.presenter.PeldavikChatPresenter;
import com.peldavik.sdk.ui.adapter.PeldavikChatAdapter;
import com.peldavik.sdk.ui.view.PeldavikReplyPreviewView;
import com.peldavik.sdk.util.PeldavikPermissionsUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class PeldavikBaseChatFragment<T extends PeldavikChatAdapter> extends Fragment
        implements PeldavikChatPresenter.View, PeldavikPermissionsUtil.PermissionCallbacks,
        SwipeRefreshLayout.OnRefreshListener {

    public static final String[] CAMERA_PERMISSION = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] FILE_PERMISSION = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] AUDIO_PERMISSION = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] CONTACT_PERMISSION = {Manifest.permission.READ_CONTACTS};
    protected static final int RC_CAMERA_PERMISSION = 128, RC_AUDIO_PERMISSION = 129, RC_FILE_PERMISSION = 130,
            RC_CONTACT_PERMISSION = 133;

    /** Host screens that let the user tag chat rooms get the chosen rooms. */
    public interface ChatSelectedListener {
        void onChatSelected(List<PeldavikChatRoom> chatRooms);
    }

    protected PeldavikChatRoom peldavikChatRoom;
    protected T chatAdapter;
    protected PeldavikChatPresenter peldavikChatPresenter;

    protected View rootView;
    protected ViewGroup rootChild;
    protected View emptyChatHolder;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected RecyclerView messageRecyclerView;
    protected EditText messageEditText;
    protected View messageEditTextContainer;
    protected View sendButton;
    protected View addPanel;
    protected PeldavikReplyPreviewView replyPreviewView;
    protected TextView joinChannelTextView;
    protected View channelMuteView;
    protected View channelUnMuteView;
    protected ImageView toggleEmojiButton;
    protected PeldavikComment repliedComment;
    protected PeldavikChatConfig chatConfig = Peldavik.getChatConfig();

    protected String startingMessage;
    protected List<File> shareFiles;
    protected List<PeldavikContact> shareContacts;
    protected boolean autoSendExtra;
    protected List<PeldavikComment> forwardComments;
    protected PeldavikComment scrollToComment;
    protected boolean hasJoined;

    protected abstract int getResourceLayout();

    protected abstract T onCreateChatAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getResourceLayout(), container, false);
        onLoadView(view);
        return view;
    }

    /** Finds the room screen's views by their ids (absent ones stay null). */
    protected void onLoadView(View view) {
        rootView = view;
        rootChild = view.findViewById(R.id.root_child);
        emptyChatHolder = view.findViewById(R.id.empty_chat);
        swipeRefreshLayout = view.findViewById(R.id.swipe_layout);
        messageRecyclerView = view.findViewById(R.id.list_message);
        messageEditText = view.findViewById(R.id.field_message);
        messageEditTextContainer = view.findViewById(R.id.field_message_container);
        sendButton = view.findViewById(R.id.button_send);
        addPanel = view.findViewById(R.id.add_panel);
        replyPreviewView = view.findViewById(R.id.reply_preview);
        joinChannelTextView = view.findViewById(R.id.text_channel_join);
        channelMuteView = view.findViewById(R.id.lin_channel_mute);
        channelUnMuteView = view.findViewById(R.id.lin_channel_unmute);
        toggleEmojiButton = view.findViewById(R.id.button_add_emoticon);
        if (toggleEmojiButton != null) toggleEmojiButton.setOnClickListener(v -> toggleEmoji());
        if (sendButton != null) sendButton.setOnClickListener(v -> sendMessage());
        View addImage = view.findViewById(R.id.add_image);
        if (addImage != null) addImage.setOnClickListener(v -> addImage());
        View addFile = view.findViewById(R.id.add_file);
        if (addFile != null) addFile.setOnClickListener(v -> addFile());
        View addContact = view.findViewById(R.id.add_contact);
        if (addContact != null) addContact.setOnClickListener(v -> addContact());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onCreateChatComponents(savedInstanceState);
    }

    /** Reads the room and share extras from the arguments, makes the adapter and presenter, loads the comments. */
    protected void onCreateChatComponents(Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        peldavikChatRoom = args.getParcelable("chat_room_data");
        startingMessage = args.getString("extra_starting_message");
        @SuppressWarnings("unchecked") List<File> files = (List<File>) args.getSerializable("extra_share_files");
        shareFiles = files;
        @SuppressWarnings("unchecked") List<PeldavikContact> contacts = (List<PeldavikContact>) args.getSerializable("extra_share_contacts");
        shareContacts = contacts;
        autoSendExtra = args.getBoolean("extra_auto_send");
        forwardComments = args.getParcelableArrayList("extra_forward_comments");
        scrollToComment = args.getParcelable("extra_scroll_to_comment");
        hasJoined = args.getBoolean("extra_has_joined", peldavikChatRoom != null && peldavikChatRoom.getHasJoined());

        chatAdapter = onCreateChatAdapter();
        chatAdapter.setOnItemClickListener((v, position) -> onItemCommentClick(chatAdapter.getData().get(position)));
        chatAdapter.setOnLongItemClickListener((v, position) -> onItemCommentLongClick(chatAdapter.getData().get(position)));
        if (messageRecyclerView != null) messageRecyclerView.setAdapter(chatAdapter);
        if (swipeRefreshLayout != null) swipeRefreshLayout.setOnRefreshListener(this);
        if (messageEditText != null && startingMessage != null) messageEditText.setText(startingMessage);

        peldavikChatPresenter = getPeldavikChatPresenter(this, peldavikChatRoom);
        peldavikChatPresenter.loadComments(20);
        handleForward();
    }

    @SuppressWarnings("unchecked")
    protected PeldavikChatPresenter getPeldavikChatPresenter(PeldavikBaseChatFragment<T> view, PeldavikChatRoom room) {
        return new PeldavikChatPresenter(view, room);
    }

    protected void handleForward() {
        if (forwardComments != null && !forwardComments.isEmpty()) {
            peldavikChatPresenter.forward(forwardComments);
            forwardComments = null;
        }
    }

    /** The room in front is known to the cache, so comments coming into it leave its unread count at zero. */
    @Override
    public void onResume() {
        super.onResume();
        if (peldavikChatRoom != null) PeldavikCacheManager.getInstance().setLastChatActivity(true, peldavikChatRoom.getId());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (peldavikChatRoom != null) PeldavikCacheManager.getInstance().setLastChatActivity(false, peldavikChatRoom.getId());
    }

    /** Sends a sticker picked in the emoji popup to the room. */
    protected void sendSticker(id.co.cyrezo.jalvevio.sticker.pojo.Sticker sticker, PeldavikChatRoom room) {
        peldavikChatPresenter.sendSticker(sticker, room);
    }

    protected void sendMessage() {
        if (messageEditText == null) return;
        String message = messageEditText.getText().toString().trim();
        if (message.isEmpty()) return;
        PeldavikComment replied = replyPreviewView == null ? null : replyPreviewView.getOriginComment();
        if (replied != null) {
            peldavikChatPresenter.sendComment(PeldavikComment.generateReplyMessage(peldavikChatRoom.getId(), message, replied));
            replyPreviewView.close();
        } else {
            peldavikChatPresenter.sendComment(message);
        }
        messageEditText.setText("");
    }

    protected void addImage() {
    }

    protected void toggleEmoji() {
    }

    protected void dismissEmoji() {
    }

    protected void setupEmojiPopup() {
    }

    protected void safeToggleEmoji() {
    }

    protected void requestPermissions() {
    }

    /** A click: toggles selection while comments are selected, offers resending a failed one. */
    protected void onItemCommentClick(PeldavikComment comment) {
        if (!getSelectedComments().isEmpty()) {
            toggleSelectComment(comment);
        } else if (comment.getState() == PeldavikComment.STATE_FAILED) {
            showFailedCommentDialog(comment);
        }
    }

    protected void onItemCommentLongClick(PeldavikComment comment) {
        toggleSelectComment(comment);
    }

    protected void toggleSelectComment(PeldavikComment comment) {
        comment.setSelected(!comment.isSelected());
        chatAdapter.notifyDataSetChanged();
        if (getActivity() instanceof com.peldavik.sdk.ui.PeldavikBaseChatActivity) {
            ((com.peldavik.sdk.ui.PeldavikBaseChatActivity) getActivity()).onCommentSelected(getSelectedComments());
        }
    }

    /** Puts the comment in the reply preview above the message field. */
    public void replyComment(PeldavikComment comment) {
        repliedComment = comment;
        if (replyPreviewView != null) replyPreviewView.bind(comment);
        focusEditText();
    }

    protected void showFailedCommentDialog(PeldavikComment comment) {
        new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.peldavik_failed_send_message_dialog_title)
                .setPositiveButton(R.string.peldavik_resend, (d, w) -> peldavikChatPresenter.resendComment(comment))
                .setNegativeButton(R.string.peldavik_delete, (d, w) -> peldavikChatPresenter.deleteComment(comment))
                .show();
    }

    /** Deletes the comments for every member of the room. */
    public void deleteCommentsForEveryone(List<PeldavikComment> comments) {
        peldavikChatPresenter.deleteComments(comments);
    }

    public void onSuccessSendFile(PeldavikComment comment, File file) {
        chatAdapter.addOrUpdate(comment);
    }

    public void onSuccessSendComment(PeldavikComment comment, File file, String url) {
        onSuccessSendComment(comment);
    }

    public void onSuccessClearChat() {
        chatAdapter.clear();
    }

    protected void addFile() {
    }

    protected void addContact() {
    }

    protected void hideAttachmentPanel() {
        if (addPanel != null) addPanel.setVisibility(View.GONE);
    }

    protected void focusEditText() {
        if (messageEditText != null) messageEditText.requestFocus();
    }

    protected void requestContactPermission() {
        PeldavikPermissionsUtil.requestPermissions(this, getString(R.string.peldavik_permission_request_title),
                RC_CONTACT_PERMISSION, CONTACT_PERMISSION);
    }

    @Override
    public void showComments(List<PeldavikComment> comments) {
        chatAdapter.addOrUpdate(comments);
        if (emptyChatHolder != null) emptyChatHolder.setVisibility(chatAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    // ---- PeldavikChatPresenter.View ------------------------------------------------------------
    @Override
    public void initRoomData(PeldavikChatRoom peldavikChatRoom, List<PeldavikComment> comments) {
        this.peldavikChatRoom = peldavikChatRoom;
        showComments(comments);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /** A comment of this room arrived on the realtime feed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentReceivedEvent(PeldavikCommentReceivedEvent event) {
        PeldavikComment comment = event.getPeldavikComment();
        if (peldavikChatRoom != null && chatAdapter != null && comment.getRoomId() == peldavikChatRoom.getId()) {
            onNewComment(comment);
        }
    }

    @Override
    public void onLoadMore(List<PeldavikComment> comments) {
        chatAdapter.addOrUpdate(comments);
    }

    @Override
    public void onLoadCommentsError(Throwable throwable) {
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onSendingComment(PeldavikComment comment) {
        chatAdapter.addOrUpdate(comment);
        if (emptyChatHolder != null) emptyChatHolder.setVisibility(View.GONE);
    }

    @Override
    public void onSuccessSendComment(PeldavikComment comment) {
        chatAdapter.addOrUpdate(comment);
    }

    @Override
    public void onFailedSendComment(PeldavikComment comment) {
        chatAdapter.addOrUpdate(comment);
    }

    @Override
    public void onNewComment(PeldavikComment comment) {
        chatAdapter.addOrUpdate(comment);
    }

    @Override
    public void onCommentDeleted(PeldavikComment comment) {
        chatAdapter.remove(comment);
    }

    @Override
    public void notifyDataChanged() {
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String message) {
        if (getContext() != null) Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startPhotoViewer(PeldavikComment comment) {
    }

    @Override
    public void onFileDownloaded(File file, String mimeType) {
    }

    @Override
    public void onRefresh() {
        List<PeldavikComment> data = chatAdapter.getData();
        if (!data.isEmpty()) peldavikChatPresenter.loadOlderCommentThan(data.get(data.size() - 1));
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
    }

    // ---- permissions -----------------------------------------------------------------------
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PeldavikPermissionsUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    /** Comments the user has selected in the list. */
    protected List<PeldavikComment> getSelectedComments() {
        return chatAdapter == null ? new ArrayList<>() : chatAdapter.getSelectedComments();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
}
