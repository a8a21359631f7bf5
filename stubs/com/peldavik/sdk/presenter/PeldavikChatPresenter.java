/*
 * Stand-in for the older chat SDK's chat room presenter (com.peldavik.sdk.presenter.PeldavikChatPresenter):
 * written from its callers. Loads, sends, resends, deletes and forwards comments of one room through
 * the chat SDK stand-in (PeldavikApi, PeldavikDataStore) and reports to its View.
 */
package com.peldavik.sdk.presenter;

import android.net.Uri;

import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.model.PeldavikContact;
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;
import android.content.Context;

import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;

import id.co.cyrezo.jalvevio.sticker.pojo.Sticker;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class PeldavikChatPresenter {

    public interface View {
        void showError(String message);

        void initRoomData(PeldavikChatRoom peldavikChatRoom, List<PeldavikComment> comments);

        void showComments(List<PeldavikComment> comments);

        void onLoadMore(List<PeldavikComment> comments);

        void onLoadCommentsError(Throwable throwable);

        void onSendingComment(PeldavikComment comment);

        void onSuccessSendComment(PeldavikComment comment);

        void onFailedSendComment(PeldavikComment comment);

        void onNewComment(PeldavikComment comment);

        void onCommentDeleted(PeldavikComment comment);

        void notifyDataChanged();

        void startPhotoViewer(PeldavikComment comment);

        void onFileDownloaded(File file, String mimeType);
    }

    /** Bus event: invite the members of a group room to a conference with this title. */
    public static class ConferenceInvites {
        private final String title;
        private final PeldavikChatRoom peldavikChatRoom;

        public ConferenceInvites(String title, PeldavikChatRoom peldavikChatRoom) {
            this.title = title;
            this.peldavikChatRoom = peldavikChatRoom;
        }

        public String getTitle() { return title; }
    }

    /** Uploads a file the app's own way (instead of the chat server's upload), emitting its URL. */
    public interface CustomUploader {
        Observable<Uri> uploadFile(File file, PeldavikApi.ProgressListener progressListener, PeldavikComment comment);
    }

    protected View view;
    protected PeldavikChatRoom room;
    protected CustomUploader customUploader;
    /** Running sends by comment, so they can be cancelled. */
    protected final Map<PeldavikComment, Subscription> pendingTask = new HashMap<>();
    private final PublishSubject<Object> detached = PublishSubject.create();

    public PeldavikChatPresenter(View view, PeldavikChatRoom room) {
        this.view = view;
        this.room = room;
    }

    public PeldavikChatPresenter(View view, PeldavikChatRoom room, CustomUploader customUploader, Fragment host) {
        this(view, room);
        this.customUploader = customUploader;
    }

    public View getView() {
        return view;
    }

    /** Ends a stream when this presenter is detached from its view. */
    protected <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bind(detached);
    }

    /** A sent comment: stored with its server state. */
    public void commentSuccess(PeldavikComment comment) {
        pendingTask.remove(comment);
        comment.setState(PeldavikComment.STATE_ON_PELDAVIK);
        Peldavik.getDataStore().addOrUpdate(comment);
    }

    /** A comment that could not be sent: stored as failed. */
    public void commentFail(Throwable throwable, PeldavikComment comment) {
        pendingTask.remove(comment);
        comment.setState(PeldavikComment.STATE_FAILED);
        Peldavik.getDataStore().addOrUpdate(comment);
    }

    /** A copy of an attachment comment for another room (same file URL, name and caption). */
    protected PeldavikComment generateForwardFileAttachmentMessage(long roomId, PeldavikComment comment) {
        PeldavikComment forward = PeldavikComment.generateFileAttachmentMessage(roomId,
                comment.getAttachmentUri() == null ? "" : comment.getAttachmentUri().toString(), comment.getCaption(), comment.getAttachmentName());
        forward.setExtraPayload(comment.getExtraPayload());
        return forward;
    }

    /** A file comment for a local file that is not uploaded yet (the url is the local path until then). */
    public static PeldavikComment generateFileAttachmentMessage(long roomId, String fileName, long size, String localPath,
                                                               String caption, int pages, String encryptionKey) {
        PeldavikComment comment = PeldavikComment.generateFileAttachmentMessage(roomId, localPath, caption, fileName);
        try {
            JSONObject payload = new JSONObject(comment.getExtraPayload());
            payload.put("size", size);
            payload.put("pages", pages);
            payload.put("encryption_key", encryptionKey == null ? "" : encryptionKey);
            comment.setExtraPayload(payload.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        comment.setState(PeldavikComment.STATE_PENDING);
        return comment;
    }

    public void loadComments(int count) {
        Peldavik.getDataStore().getObservableComments(room.getId(), count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(comments -> view.initRoomData(room, comments), view::onLoadCommentsError);
    }

    public void loadOlderCommentThan(PeldavikComment comment) {
        Peldavik.getDataStore().getObservableOlderCommentsThan(comment, room.getId(), 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onLoadMore, view::onLoadCommentsError);
    }

    public void sendComment(PeldavikComment comment) {
        comment.setState(PeldavikComment.STATE_SENDING);
        Peldavik.getDataStore().addOrUpdate(comment);
        view.onSendingComment(comment);
        PeldavikApi.getInstance().postComment(comment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sent -> {
                    sent.setState(PeldavikComment.STATE_ON_PELDAVIK);
                    Peldavik.getDataStore().addOrUpdate(sent);
                    if (sent.getRoomId() == room.getId()) view.onSuccessSendComment(sent);
                }, throwable -> {
                    comment.setState(PeldavikComment.STATE_FAILED);
                    Peldavik.getDataStore().addOrUpdate(comment);
                    if (comment.getRoomId() == room.getId()) view.onFailedSendComment(comment);
                });
    }

    public void sendComment(String text) {
        sendComment(PeldavikComment.generateMessage(room.getId(), text));
    }

    public void resendComment(PeldavikComment comment) {
        if (comment.isAttachment() && comment.getAttachmentUri() != null
                && new File(comment.getAttachmentUri().toString()).exists()) {
            sendFile(new File(comment.getAttachmentUri().toString()), comment);
        } else {
            sendComment(comment);
        }
    }

    /** Sends a contact card, replying to the given comment when there is one; returns the new comment's unique id. */
    public String sendContact(long roomId, PeldavikContact contact, PeldavikComment repliedComment) {
        PeldavikComment comment = PeldavikComment.generateContactMessage(roomId, contact);
        if (repliedComment != null) comment.setReplyTo(repliedComment);
        sendComment(comment);
        return comment.getUniqueId();
    }

    public void sendFile(File file) {
        sendFile(file, generateFileAttachmentMessage(room.getId(), file.getName(), file.length(), file.getPath(), "", 0, ""));
    }

    /** Uploads the file, then posts the comment with the uploaded URL. */
    public void sendFile(File file, PeldavikComment comment) {
        comment.setState(PeldavikComment.STATE_SENDING);
        Peldavik.getDataStore().addOrUpdate(comment);
        view.onSendingComment(comment);
        PeldavikApi.ProgressListener progress = percentage -> comment.setProgress((int) percentage);
        Observable<Uri> upload = customUploader != null ? customUploader.uploadFile(file, progress, comment)
                : PeldavikApi.getInstance().upload(file, progress);
        Subscription subscription = upload
                .flatMap((Uri uri) -> {
                    comment.updateAttachmentUrl(uri.toString());
                    return PeldavikApi.getInstance().postComment(comment);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sent -> {
                    sent.setState(PeldavikComment.STATE_ON_PELDAVIK);
                    Peldavik.getDataStore().addOrUpdate(sent);
                    Peldavik.getDataStore().addOrUpdateLocalPath(sent.getRoomId(), sent.getId(), file.getAbsolutePath());
                    if (sent.getRoomId() == room.getId()) view.onSuccessSendComment(sent);
                }, throwable -> {
                    comment.setState(PeldavikComment.STATE_FAILED);
                    Peldavik.getDataStore().addOrUpdate(comment);
                    if (comment.getRoomId() == room.getId()) view.onFailedSendComment(comment);
                });
        pendingTask.put(comment, subscription);
    }

    /** Sends a copy of each comment into this room. */
    public void forward(List<PeldavikComment> comments) {
        for (PeldavikComment comment : comments) {
            PeldavikComment copy = PeldavikComment.generateMessage(room.getId(), comment.getMessage());
            copy.setRawType(comment.getRawType());
            copy.setExtraPayload(comment.getExtraPayload());
            sendComment(copy);
        }
    }

    public void deleteComments(List<PeldavikComment> comments) {
        List<String> ids = new ArrayList<>();
        for (PeldavikComment c : comments) ids.add(c.getUniqueId());
        PeldavikApi.getInstance().deleteMessages(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deleted -> {
                    for (PeldavikComment c : comments) {
                        Peldavik.getDataStore().delete(c);
                        view.onCommentDeleted(c);
                    }
                }, throwable -> view.showError(throwable.getMessage()));
    }

    /** Sends an already uploaded attachment again (its URL stays). */
    public void forwardFile(PeldavikComment comment) {
        sendComment(comment);
    }

    public void sendFile(File file, String caption, PeldavikComment comment) {
        sendFile(file, comment);
    }

    public void cancelUpload(Context context) {
        for (Subscription s : pendingTask.values()) s.unsubscribe();
        pendingTask.clear();
    }

    /** Sends a sticker as a custom comment with the sticker's payload. */
    public void sendSticker(Sticker sticker, PeldavikChatRoom peldavikChatRoom) {
        JSONObject content = new JSONObject();
        try {
            content.put("sticker_id", sticker.getId());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        sendComment(PeldavikComment.generateCustomMessage(peldavikChatRoom.getId(), "sticker", "sticker", content));
    }

    public void deleteComment(PeldavikComment comment) {
        List<PeldavikComment> one = new ArrayList<>();
        one.add(comment);
        deleteComments(one);
    }

    /** A permission the screen asked for was granted; the stand-in has no action waiting on one. */
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    public void detachView() {
        detached.onNext(this);
    }
}
