/*
 * Extends the chat SDK's PeldavikChatFragment with channel join and mute controls, contact
 * sharing, sender names taken from local contacts, and file uploads sent through
 * ChatjaUploadService and FileManagerApi. The newInstance factories pack the room plus either a
 * Chatroom or a User into the arguments, and onCreateChatComponents reads them before calling
 * super. onActivityCreated then builds the ChatRoomPresenter and registers the upload broadcast
 * receiver, which onDestroy unregisters. Upload progress, success and failure come back through
 * the UploadCallback methods, which update the adapter and the SDK presenter. Picked contacts
 * return through onActivityResult, are sent one at a time, and are tracked in the comments list
 * until their send succeeds.
 */
package com.peldavik.kiwari.appmaster.ui.chatroom;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.analytics.achmadsyifa.mobiletrackingsystems.TrackingManager;
import com.jalvodex.id.jalvevio.model.media.ModelMedia;
import com.jalvodex.id.jalvevio.model.media.ModelMediaResponse;
import com.jalvodex.id.jalvevio.mvvm.api.FileManagerApi;
import com.peldavik.kiwari.appmaster.R2;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.ChatPreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.Admins;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.PhoneContact;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.service.ChatjaUploadService;
import com.peldavik.kiwari.appmaster.ui.sendphonebook.SendPhoneBookActivity;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.kiwari.appmaster.util.MimeTypes;
import com.peldavik.kiwari.appmaster.util.MultipartUtil;
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.R;
import com.peldavik.sdk.chat.core.PeldavikCore;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.model.PeldavikContact;
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi;
import com.peldavik.sdk.chat.core.util.PeldavikTextUtil;
import com.peldavik.sdk.presenter.PeldavikChatPresenter;
import com.peldavik.sdk.ui.adapter.PeldavikChatAdapter;
import com.peldavik.sdk.ui.fragment.PeldavikBaseChatFragment;
import com.peldavik.sdk.ui.fragment.PeldavikChatFragment;
import com.peldavik.sdk.util.PeldavikPermissionsUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.io.FilenameUtils;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;

import timber.log.Timber;

/**
 * Implements ChatRoomView so ChatRoomPresenter can report join results, progress and contact
 * lookups. It also implements ChatjaUploadService.UploadCallback so the upload service can report
 * sending, progress, success and failure back here.
 */
public class ChatRoomFragment extends PeldavikChatFragment implements ChatRoomView, ChatjaUploadService.UploadCallback {
    /**
     * Argument key for the Chatroom model, read by resolveChannel.
     */
    protected static final String EXTRA_CHATROOM = "extra_chatroom";
    /**
     * Argument key for the User model, read by resolveUser.
     */
    protected static final String EXTRA_USER = "extra_user";
    /**
     * Obtained from ChatjaUploadService.bindReceiver in onActivityCreated and passed to
     * unregisterReceiver in onDestroy.
     */
    BroadcastReceiver activeReceiver;
    /**
     * Collects non-system comments from channel pages in onLoadMore. It grows across calls, and
     * the whole accumulated list is passed to addOrUpdate after each page.
     */
    List<PeldavikComment> peldavikCommentsList = new ArrayList<>();
    /**
     * Non-official contacts loaded from Realm in initPresenter. onLoadMore matches sender emails
     * against it, and it stays empty until initPresenter has run.
     */
    List<User> users = new ArrayList<>();
    /**
     * Contact comments that are still being sent. sendContacts adds them and onSuccessSendComment
     * removes them by unique id.
     */
    List<PeldavikComment> comments = new ArrayList<>();
    @BindView(R2.id.contact_loading)
    ProgressBar progressBar;
    protected Chatroom chatroom;
    protected User user;
    protected User currentUser;
    /**
     * Holds the room's vibration-enabled flag from ChatPreferencesHelper. When it is true the mute
     * button is shown, otherwise the unmute button.
     */
    protected boolean isMute;
    /**
     * Dialog created in onLoadView, shown while picked contacts are sent, and dismissed in
     * onSuccessSendComment.
     */
    public AlertDialog loading;
    /**
     * Request code for SendPhoneBookActivity, matched again in onActivityResult.
     */
    protected static final int PICK_CONTACT_REQUEST = 2;
    private ChatRoomPresenter presenter;
    /**
     * Set only when the hosting activity implements joinListener, in onAttach;
     * showSuccessJoinChannel calls it.
     */
    private joinListener joinListener;

    /**
     * Lets the host activity learn that a channel was joined and receive the subscriber name
     * chosen in showSuccessJoinChannel.
     */
    public interface joinListener {
        void onJoinListener(boolean status, String username);
    }

    /**
     * Records the channel-join event in showSuccessJoinChannel.
     */
    TrackingManager trackingManager = new TrackingManager();

    @Override
    protected int getResourceLayout() {
        return super.getResourceLayout();
    }

    /**
     * Stores only the room parcel. Bundle.getParcelable returns null for absent keys, so
     * resolveChannel and resolveUser leave chatroom and user null for fragments made this way.
     */
    public static ChatRoomFragment newInstance(PeldavikChatRoom peldavikChatRoom) {
        ChatRoomFragment fragment = new ChatRoomFragment();
        Bundle args = new Bundle();
        args.putParcelable("chat_room_data", peldavikChatRoom);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Channel variant: stores the Chatroom and the has-joined flag besides the shared extras. The
     * casts need forwardComments to be an ArrayList or null, and shareFiles and shareContacts to
     * be Serializable lists or null; any other list throws ClassCastException here.
     */
    public static ChatRoomFragment newInstance(PeldavikChatRoom peldavikChatRoom, String extraStartingMessage, List<File>
            shareFiles, List<PeldavikContact> shareContacts, boolean extraAutoSend, List<PeldavikComment> forwardComments,
                                               PeldavikComment scrollToComment, Chatroom chatroom, boolean hasJoined) {
        ChatRoomFragment fragment = new ChatRoomFragment();
        Bundle args = new Bundle();
        args.putParcelable("chat_room_data", peldavikChatRoom);
        args.putString("extra_starting_message", extraStartingMessage);
        args.putSerializable("extra_share_files", (Serializable) shareFiles);
        args.putSerializable("extra_share_contacts", (Serializable) shareContacts);
        args.putBoolean("extra_auto_send", extraAutoSend);
        args.putParcelableArrayList("extra_forward_comments", (ArrayList<? extends Parcelable>)
                forwardComments);
        args.putParcelable("extra_scroll_to_comment", scrollToComment);
        args.putParcelable(ChatRoomFragment.EXTRA_CHATROOM, chatroom);
        args.putBoolean("extra_has_joined", hasJoined);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Direct-chat variant: same extras as the channel form, but it stores the User under
     * EXTRA_USER instead of a Chatroom and sets no has-joined flag.
     */
    public static ChatRoomFragment newInstance(PeldavikChatRoom peldavikChatRoom, String extraStartingMessage, List<File>
            shareFiles, List<PeldavikContact> shareContacts, boolean extraAutoSend, List<PeldavikComment> forwardComments,
                                               PeldavikComment scrollToComment, User user) {
        ChatRoomFragment fragment = new ChatRoomFragment();
        Bundle args = new Bundle();
        args.putParcelable("chat_room_data", peldavikChatRoom);
        args.putString("extra_starting_message", extraStartingMessage);
        args.putSerializable("extra_share_files", (Serializable) shareFiles);
        args.putSerializable("extra_share_contacts", (Serializable) shareContacts);
        args.putBoolean("extra_auto_send", extraAutoSend);
        args.putParcelableArrayList("extra_forward_comments", (ArrayList<? extends Parcelable>)
                forwardComments);
        args.putParcelable("extra_scroll_to_comment", scrollToComment);
        args.putParcelable(ChatRoomFragment.EXTRA_USER, user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void addContact() {
        if (PeldavikPermissionsUtil.hasPermissions(getActivity(), CONTACT_PERMISSION)) {
            Intent intent = new Intent(getContext(), SendPhoneBookActivity.class);
            Long idRoom = peldavikChatRoom.getId();
            // With no reply preview view the extra is null, so the contacts are sent without a
            // reply target.
            PeldavikComment comment = replyPreviewView != null ? replyPreviewView.getOriginComment() : null;
            intent.putExtra("roomid", idRoom);
            intent.putExtra("repliedComment", comment);

            startActivityForResult(intent, PICK_CONTACT_REQUEST);
            hideAttachmentPanel();
        } else {
            requestContactPermission();
        }
    }

    @Override
    protected void onLoadView(View view) {
        super.onLoadView(view);
        // The lambda reads presenter and chatroom when clicked. The presenter is created in
        // onActivityCreated, after this setup.
        joinChannelTextView.setOnClickListener(view1 -> presenter
                .joinChannelChatRoom(chatroom.getCreator().getId(),
                        peldavikChatRoom.getUniqueId()));
        channelMuteView.setOnClickListener(view1 -> {
            // Muting stores vibration as disabled for this room id and swaps the buttons; the
            // unmute listener below does the reverse.
            ChatPreferencesHelper.getInstance().setEnableVibration(peldavikChatRoom.getId(), false);
            channelMuteView.setVisibility(View.GONE);
            channelUnMuteView.setVisibility(View.VISIBLE);
        });

        channelUnMuteView.setOnClickListener(view1 -> {
            ChatPreferencesHelper.getInstance().setEnableVibration(peldavikChatRoom.getId(), true);
            channelMuteView.setVisibility(View.VISIBLE);
            channelUnMuteView.setVisibility(View.GONE);
        });
        // The dialog is built here, so showAlertLoading must not run before the view has loaded.
        loading = AndroidUtil.setLoading(getContext());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity mActivity = getActivity();
        if (mActivity instanceof joinListener) {
            joinListener = (joinListener) mActivity;
        }
    }

    @Override
    public void initRoomData(PeldavikChatRoom peldavikChatRoom, List<PeldavikComment> comments) {
        super.initRoomData(peldavikChatRoom, comments);

        List<PeldavikComment> comment_list = new ArrayList<>();
        User contact;
        for (int i = 0; i < comments.size(); i++) {
            PeldavikComment comment = comments.get(i);
            if (comment.getReplyTo() != null) {
                // The reply's sender is renamed before the comment's own sender; both use the
                // presenter's email lookup.
                contact = presenter.getContactByPeldavikEmail(comment.getReplyTo().getSenderEmail());
                if (contact != null) {
                    comment.getReplyTo().setSender(contact.getFullname());
                }
            }
            contact = presenter.getContactByPeldavikEmail(comment.getSenderEmail());
            if (contact != null) {
                comment.setSender(contact.getFullname());
            }

            // Only channels drop system events. For example, with three comments of which one is a
            // system_event, a channel shows two, while a direct chat shows all three, already
            // renamed in place.
            if (peldavikChatRoom.isChannel() && !comments.get(i).getType().toString().equalsIgnoreCase("system_event")) {
                comment_list.add(comments.get(i));
            }

        }

        if (peldavikChatRoom.isChannel()) {
            showComments(comment_list);
        } else {
            showComments(comments);
        }
    }

    /**
     * Zeroes all four margins of the inherited rootChild; it is called only for channel rooms.
     */
    private void setChannelMessageBox() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) rootChild.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        rootChild.setLayoutParams(layoutParams);
    }

    @Override
    public void onLoadMore(List<PeldavikComment> comments) {
        for (int i = 0; i < comments.size(); i++) {
            for (User user : users) {
                // Each comment needs a non-null sender email, and a comment with a reply needs a
                // non-null reply sender email, for these comparisons.
                if (comments.get(i).getSenderEmail().equalsIgnoreCase(user.getPeldavikEmail())) {
                    comments.get(i).setSender(user.getFullname());
                }
                if (comments.get(i).getReplyTo() != null && comments.get(i).getReplyTo().getSenderEmail().equalsIgnoreCase(user.getPeldavikEmail())) {
                    comments.get(i).getReplyTo().setSender(user.getFullname());
                }
            }
            if (peldavikChatRoom.isChannel() && !comments.get(i).getType().toString().equalsIgnoreCase("system_event")) {
                peldavikCommentsList.add(comments.get(i));
            }
        }
        // Channels pass the accumulated filtered list; other rooms pass this page's comments as
        // received.
        if (peldavikChatRoom.isChannel()) {
            chatAdapter.addOrUpdate(peldavikCommentsList);
        } else {
            chatAdapter.addOrUpdate(comments);
        }

    }

    @Override
    protected void onCreateChatComponents(Bundle savedInstanceState) {
        resolveChannel(savedInstanceState);
        resolveUser();
        currentUser = PreferencesHelper.getInstance().getLoggedInUser();
        super.onCreateChatComponents(savedInstanceState);

        // In a channel the message box is reserved for admins; everyone else sees the join button,
        // or the mute or unmute button once joined.
        if (peldavikChatRoom.isChannel()) {
            setChannelMessageBox();
            isMute = ChatPreferencesHelper.getInstance().isEnableVibration(peldavikChatRoom.getId());
            // hasJoined is inherited. Until the user joins, only the join button is visible.
            if (!hasJoined) {
                joinChannelTextView.setVisibility(View.VISIBLE);
                messageEditTextContainer.setVisibility(View.GONE);
                channelUnMuteView.setVisibility(View.GONE);
                channelMuteView.setVisibility(View.GONE);
            } else {
                // Admin entries rewrite the visibility in order until the current user matches,
                // which ends the loop. An empty admin list leaves the views as the layout set them.
                for (Admins admins : chatroom.getAdmins()) {
                    if (admins.getId() == currentUser.getId()) {
                        messageEditTextContainer.setVisibility(View.VISIBLE);
                        joinChannelTextView.setVisibility(View.GONE);
                        break;
                    } else {
                        messageEditTextContainer.setVisibility(View.GONE);
                        if (isMute) {
                            joinChannelTextView.setVisibility(View.GONE);
                            channelMuteView.setVisibility(View.VISIBLE);
                        } else {
                            joinChannelTextView.setVisibility(View.GONE);
                            channelUnMuteView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } else {
            // Direct and group rooms always get the message box and no channel controls.
            messageEditTextContainer.setVisibility(View.VISIBLE);
            channelMuteView.setVisibility(View.GONE);
            joinChannelTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void deleteCommentsForEveryone(List<PeldavikComment> comments) {
        super.deleteCommentsForEveryone(comments);
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).isAttachment()) {
                String fileId;
                try {
                    fileId = comments.get(i).getExtras().getString("file_id");
                    // The deletion is asynchronous. A response is only logged by status code, and
                    // a network failure shows a long toast.
                    FileManagerApi.getApi().deleteFile(fileId, "hard").enqueue(new Callback<ModelMedia>() {
                        @Override
                        public void onResponse(Call<ModelMedia> call, Response<ModelMedia> response) {
                            Timber.d("filemanager delete %s", response.code());
                        }

                        @Override
                        public void onFailure(Call<ModelMedia> call, Throwable t) {
                            Toast.makeText(getContext(), t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected PeldavikChatPresenter getPeldavikChatPresenter(PeldavikBaseChatFragment<PeldavikChatAdapter> view, PeldavikChatRoom
            peldavikChatRoom) {
        return new PeldavikChatPresenter(
                view, peldavikChatRoom,
                new PeldavikChatPresenter.CustomUploader() {
                    @Override
                    public Observable<Uri> uploadFile(File file, PeldavikApi.ProgressListener progressListener,
                                                      PeldavikComment comment) {
                        // Marks the comment as transferring before the upload Observable is
                        // created.
                        comment.setDownloading(true);
                        return ChatRoomFragment.this.uploadFile(comment, file, file.getName(), progressListener);
                    }
                }, this) {
            @Override
            public void sendFile(File file, String caption, PeldavikComment peldavikComment) {
                // Rejects missing or empty files. For example, a zero-byte file shows the
                // corrupted-file error and starts no upload.
                if (!file.exists() || file.length() <= 0) {
                    view.showError(PeldavikTextUtil.getString(R.string.peldavik_corrupted_file));
                    return;
                }
                // Clears the inherited shared-file list so the same shared files are not picked up
                // again.
                if (shareFiles != null) {
                    shareFiles.clear();
                }
                // The upload runs in ChatjaUploadService, and this fragment is passed in to
                // receive its UploadCallback reports.
                ChatjaUploadService.startUpload(ChatRoomFragment.this.getContext(), peldavikChatRoom, file, peldavikComment, caption, ChatRoomFragment.this);
            }

            @Override
            public void cancelUpload(Context context) {
                Intent intentService = new Intent(context, ChatjaUploadService.class);
                context.stopService(intentService);
            }

            @Override
            public void resendComment(PeldavikComment peldavikComment) {
                peldavikComment.setState(PeldavikComment.STATE_SENDING);
                peldavikComment.setTime(new Date());
                if (peldavikComment.isAttachment()) {
                    resendFile(peldavikComment);
                } else {
                    sendComment(peldavikComment);
                }
            }

            private void resendFile(PeldavikComment peldavikComment) {
                view.onSendingComment(peldavikComment);
                // An attachment URI starting with http is already uploaded, so it is forwarded.
                // Anything else is treated as a local file path.
                if (peldavikComment.getAttachmentUri().toString().startsWith("http")) {
                    forwardFile(peldavikComment);
                } else {
                    File file = new File(peldavikComment.getAttachmentUri().toString());
                    // A local file that no longer exists is marked failed, saved to the data store
                    // and reported as failed, without starting any upload.
                    if (!file.exists()) {
                        peldavikComment.setDownloading(false);
                        peldavikComment.setState(PeldavikComment.STATE_FAILED);
                        Peldavik.getDataStore().addOrUpdate(peldavikComment);
                        view.onFailedSendComment(peldavikComment);
                        return;
                    }
                    // Resends the file with a null caption through the service's resend entry
                    // point.
                    ChatjaUploadService.startResendUpload(ChatRoomFragment.this.getContext(), file, peldavikComment, peldavikChatRoom, null, ChatRoomFragment.this);
                }
            }
        };
    }

    @Override
    public void onErrorUpload(Throwable error) {
        if (peldavikChatPresenter.getView() != null)
            peldavikChatPresenter.getView().showError(error.getMessage());
    }

    @Override
    public void onCommentFail(PeldavikComment peldavikComment, Throwable error) {
        onFailedSendComment(peldavikComment);
        peldavikChatPresenter.commentFail(error, peldavikComment);
    }

    @Override
    public void onUploadSending(PeldavikComment peldavikComment) {
        if (peldavikChatPresenter.getView() != null)
            peldavikChatPresenter.getView().onSendingComment(peldavikComment);
    }

    @Override
    public void onCommentSuccess(PeldavikComment peldavikComment) {
        peldavikChatPresenter.commentSuccess(peldavikComment);
    }

    @Override
    public void onSuccessSendComment(PeldavikComment peldavikComment, BroadcastReceiver activeReceiver) {
        onSuccessSendComment(peldavikComment);
        peldavikComment.setState(PeldavikComment.STATE_DELIVERED);
        peldavikComment.setProgress(100);
        Peldavik.getDataStore().addOrUpdate(peldavikComment);
    }

    @Override
    public void onSuccessSendComment(PeldavikComment peldavikComment) {
        String url = null;
        Pattern pattern = Patterns.WEB_URL;
        Matcher matcher = pattern.matcher(peldavikComment.getMessage());

        if (matcher.find())
            url = peldavikComment.getMessage().substring(matcher.start(), matcher.end());
        String rawType = "normal";
        if (peldavikComment.getRawType() != null)
            rawType = peldavikComment.getRawType();

        // Comments whose message starts with "[file]" only update the adapter and return early.
        // They skip the pending-contact cleanup and the dialog dismissal below.
        if (peldavikComment.getMessage().startsWith("[file]")) {
            chatAdapter.addOrUpdate(peldavikComment);
            return;
        } else if (url == null || rawType.equals("file_manager")) {
            chatAdapter.addOrUpdate(peldavikComment);
        } else {
            Log.e("XFileManager", "UploadingLink " + url + " " + peldavikComment.getRawType());
            String roomId = String.valueOf(peldavikChatRoom.getId());
            String uniqueId = roomId;
            String caption = roomId;
            // The room id serves as unique id, room id and caption for the link record. The
            // outcome is only printed.
            FileManagerApi.getApi().uploadLink(
                    uniqueId, roomId, caption, url, "link").enqueue(new Callback<ModelMedia>() {
                @Override
                public void onResponse(Call<ModelMedia> call, Response<ModelMedia> response) {
                    System.out.println("success");
                }

                @Override
                public void onFailure(Call<ModelMedia> call, Throwable t) {
                    System.out.println("failure");
                }
            });
            chatAdapter.addOrUpdate(peldavikComment);
        }

        // Drop the matching pending contact comment from the tracking list
        int flag = -1;
        // Finds the first pending contact comment with the same unique id; both unique ids must be
        // non-null for the comparison.
        for (int i = 0; i < comments.size(); i++) {
            PeldavikComment comment = comments.get(i);
            String comment_state = comment.getUniqueId();
            String comment_origin = peldavikComment.getUniqueId();
            boolean value = comment_state.equals(comment_origin);

            System.out.println(value);

            if (comment.getUniqueId().equals(peldavikComment.getUniqueId())) {
                flag = i;
                break;
            }
        }
        if (flag != -1) {
            comments.remove(flag);
        }
        // A second removal by equals covers an entry equal to the sent comment that was not
        // matched by unique id.
        if (comments.contains(peldavikComment)) {
            comments.remove(peldavikComment);
        }
        // The dialog is dismissed once no contact comments remain pending. The check after it also
        // dismisses it while contacts are still pending.
        if (comments.isEmpty() && loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    @Override
    public void onUploadProgress(long percentage, PeldavikComment peldavikComment) {
        int position = chatAdapter.findPosition(peldavikComment);

        if (position != -1) {
            PeldavikComment temp = chatAdapter.getData().get(position);
            temp.setProgress((int) percentage);
        }
    }

    @Override
    public void onSuccessSendAutoStarter(PeldavikComment peldavikComment) {
        if (user.getAdditionalInfos().getAutoResponder() != null) {
            presenter.triggerAutoResponder(peldavikChatRoom, user);
        }
    }

    @Override
    public void onDestroy() {
        getContext().unregisterReceiver(activeReceiver);
        super.onDestroy();
    }

    @Override
    public void onFailedSendComment(PeldavikComment peldavikComment) {
        chatAdapter.addOrUpdate(peldavikComment);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPresenter();
        activeReceiver = ChatjaUploadService.bindReceiver(getContext(), ChatRoomFragment.this, peldavikChatRoom);
    }

    private void initPresenter() {
        // Builds a DataManager from the Retrofit, preferences and Realm singletons, attaches this
        // fragment as the presenter's view, and caches the non-official contacts.
        DataManager dataManager = new DataManager(RetrofitService.Creator.getInstance(),
                PreferencesHelper.getInstance(), RealmHelper.getInstance());
        presenter = new ChatRoomPresenter(dataManager);
        presenter.attachView(this);
        users = dataManager.getRealmHelper().getAllNonOfficialContacts();

        // Only a direct chat with no stored comment gets automatic messages. The auto-starter is
        // sent if present, and otherwise the auto responder is triggered directly if present.
        if (user != null) {
            if (PeldavikCore.getDataStore().getLatestComment(peldavikChatRoom.getId()) == null) {
                if (user.getAdditionalInfos() != null) {
                    if (user.getAdditionalInfos().getAutoStarter() != null) {
                        PeldavikComment peldavikComment = PeldavikComment.generateMessage(peldavikChatRoom.getId(),
                                user.getAdditionalInfos().getAutoStarter());
                        presenter.sendComment(peldavikComment);
                    }
                    if (user.getAdditionalInfos().getAutoStarter() == null && user.getAdditionalInfos().getAutoResponder() != null)
                        presenter.triggerAutoResponder(peldavikChatRoom, user);
                }
            }
        }

    }


    /**
     * Reads the Chatroom from the fragment arguments; the bundle passed in is replaced by
     * getArguments().
     */
    private void resolveChannel(Bundle aArguments) {
        aArguments = getArguments();
        chatroom = aArguments.getParcelable(EXTRA_CHATROOM);
    }

    /**
     * Reads the User from the fragment arguments; it stays null when the channel factory was used.
     */
    private void resolveUser() {
        Bundle aArguments = getArguments();
        user = aArguments.getParcelable(EXTRA_USER);
    }

    @Override
    public void onLoadCommentsError(Throwable throwable) {
        super.onLoadCommentsError(throwable);
        if (peldavikChatRoom.isChannel()) {
            messageEditTextContainer.setVisibility(View.GONE);
            if (!hasJoined) {
                joinChannelTextView.setVisibility(View.VISIBLE);
                channelUnMuteView.setVisibility(View.GONE);
                channelMuteView.setVisibility(View.GONE);
            } else {
                if (isMute) {
                    channelMuteView.setVisibility(View.VISIBLE);
                    channelUnMuteView.setVisibility(View.GONE);
                } else {
                    channelMuteView.setVisibility(View.GONE);
                    channelUnMuteView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            messageEditTextContainer.setVisibility(View.VISIBLE);
            joinChannelTextView.setVisibility(View.GONE);
            channelMuteView.setVisibility(View.GONE);
            channelUnMuteView.setVisibility(View.GONE);
        }
    }

    @Override
    protected PeldavikChatAdapter onCreateChatAdapter() {
        return new ChatRoomAdapter(getActivity(),
                peldavikChatRoom.isGroup());
    }

    @Override
    public void showContactForCall(User user, boolean isVideo) {

    }

    @Override
    public void showContact(User user) {

    }

    @Override
    public void showContactBot(User user) {

    }

    @Override
    public void onChatCleared() {

    }

    @Override
    public void voiceCall(User user) {

    }

    @Override
    public void videoCall(User user) {

    }

    @Override
    public void showDialogRemoved(Chatroom chatroom) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showSuccessJoinChannel(Chatroom chatroom) {
        joinChannelTextView.setVisibility(View.GONE);
        channelMuteView.setVisibility(View.VISIBLE);
        String name = "";
        if (chatroom.getCreator() != null) {
            name = chatroom.getCreator().getAdditionalInfos().getSubscriber();
        } else {
            name = chatroom.getAdditionalInfos().getSubscriber();
        }
        joinListener.onJoinListener(true, name);
        trackingManager.addEventUserActivity("Chat Room Channel", "Join Chat Room Channel", chatroom.getChatName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PICK_CONTACT_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    List<PeldavikContact> peldavikContacts = new ArrayList<>();
                    List<PhoneContact> listContact = data.getParcelableArrayListExtra("data");
                    PeldavikComment contactReply = data.getParcelableExtra("reply");

                    showAlertLoading();
                    for (PhoneContact contact : listContact) {
                        PeldavikContact peldavikContact = new PeldavikContact(contact.getContact_name(), contact.getPhone_number(), "phone");
                        peldavikContacts.add(peldavikContact);
                    }
                    sendContacts(peldavikContacts, contactReply);
                }
            }
        }
    }

    @Override
    public void showProgress() {
        try {
            progressBar.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {
        try {
            progressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccessSendFile(PeldavikComment peldavikComment, File fileTo) {
        super.onSuccessSendFile(peldavikComment, fileTo);
    }

    /**
     * Uploads a file to the file manager under a random name. For example, "photo.jpg" is sent as
     * a fresh UUID followed by ".jpg"; the fileName parameter is overwritten. The returned
     * Observable emits the file's public URL.
     */
    private Observable<Uri> uploadFile(PeldavikComment peldavikComment, final File file, String fileName,
                                       final PeldavikApi.ProgressListener progressListener) {
        // The MIME type is looked up from the original file extension.
        final String mimeType = MimeTypes.getMimeType(FilenameUtils.getExtension(file.getName()));

        boolean isImage = mimeType != null && mimeType.startsWith("image/");
        boolean isVideo = mimeType != null && mimeType.startsWith("video/");
        String extension = FilenameUtils.getExtension(file.getName());

        final String uuid = UUID.randomUUID().toString();
        fileName = uuid + "." + extension;
        final String finalFileName1 = fileName;
        final String finalFileName = fileName;

        RequestBody requestBody = RequestBody.create(file, okhttp3.MediaType.parse("multipart/form-data"));

        MultipartBody.Part feedbackMultipartBody = MultipartBody.Part.createFormData("file_manager[sender_id]",
                String.valueOf(peldavikChatRoom.getId()));

        MultipartBody.Part receiverMultipart = MultipartBody.Part.createFormData("file_manager[receiver_id]",
                String.valueOf(peldavikComment.getRoomId()));

        MultipartBody.Part mediaIdMultipart = MultipartBody.Part.createFormData("file_manager[room_id]",
                String.valueOf(peldavikComment.getRoomId()));

        MultipartBody.Part mediaType = MultipartBody.Part.createFormData("file_manager[media_type]", "media");

        MultipartBody.Part resourceFileName = MultipartBody.Part.createFormData("file_manager[original_filename]", finalFileName1);

        MultipartBody.Part uniqueIdMultipartBody = MultipartBody.Part.createFormData("file_manager[media]", finalFileName1, requestBody);

        MultipartBody.Part resourceTypeMultipart = MultipartBody.Part.createFormData("file_manager[media]", finalFileName1, requestBody);
        MultipartBody.Part reference_id = MultipartBody.Part.createFormData("file_manager[chat_id]", String.valueOf(peldavikChatRoom.getId()));
        MultipartBody.Part temp_url = MultipartBody.Part.createFormData("file_manager[caption]", finalFileName1);

        Log.e("XFileManager", "UploadingFile");

        Log.e("XFileManager", "UploadingFile ");

        RequestBody bodyProgress = RequestBody.create(MediaType.parse("application/octet-stream"), file);

        // Wraps an octet-stream body of the file so byte progress is forwarded to the SDK's
        // progress listener as the request is written.
        MultipartUtil.ProgressRequestBody customProgressRequestBody = new MultipartUtil.ProgressRequestBody(bodyProgress, num -> {
            progressListener.onProgress(num);
        });

        MultipartBody.Part mediaPart = MultipartBody.Part.createFormData("file_manager[media]", finalFileName, customProgressRequestBody);

        // fromCallable defers the request until subscription, and execute() then blocks the
        // subscribing thread. The arguments are chat room id, comment room id twice, file name,
        // media part, "media", file name, chat room id and comment unique id, in the order
        // uploadBerkasV2 declares them.
        return Observable.fromCallable(() -> {
            ModelMediaResponse response = FileManagerApi.getApi().uploadBerkasV2(
                    RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(peldavikChatRoom.getId())),
                    RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(peldavikComment.getRoomId())),
                    RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(peldavikComment.getRoomId())),
                    RequestBody.create(MediaType.parse("multipart/form-data"), finalFileName1),
                    mediaPart,
                    RequestBody.create(MediaType.parse("multipart/form-data"), "media"),
                    RequestBody.create(MediaType.parse("multipart/form-data"), finalFileName1),
                    RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(peldavikChatRoom.getId())),
                    RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(peldavikComment.getUniqueId()))
            ).execute().body();

            // A null body or null file-manager entry throws inside the callable, which the
            // Observable delivers as an error.
            return Uri.parse(response.getFileManagers().getPublicUrl());
        });
    }

    @Override
    public void onSuccessSendComment(PeldavikComment peldavikComment, File fileTo, String url) {
        super.onSuccessSendComment(peldavikComment, fileTo, url);
    }

    @Override
    public void onSuccessClearChat() {
        hideProgress();
    }

    /**
     * Shows the dialog created in onLoadView.
     */
    public void showAlertLoading() {
        loading.show();
    }

    /**
     * Sends each contact as its own contact comment, using the unique id returned by sendContact,
     * and records it as pending. For example, three contacts add three entries, and each
     * successful send removes one in onSuccessSendComment.
     */
    public void sendContacts(List<PeldavikContact> peldavikContacts, PeldavikComment peldavikComment) {
        for (PeldavikContact contact : peldavikContacts) {
            PeldavikComment qcomment = PeldavikComment.generateContactMessage(peldavikChatRoom.getId(), contact);
            qcomment.setUniqueId(peldavikChatPresenter.sendContact(peldavikChatRoom.getId(), contact, peldavikComment));
            comments.add(qcomment);
        }
    }
}
