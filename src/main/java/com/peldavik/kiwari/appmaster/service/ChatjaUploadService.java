/*
 * Runs chat file attachments through a started Android service. Each start intent carries a room,
 * a file, an optional caption and optionally a comment being replied to or a comment to resend.
 * onStartCommand turns the intent into a pending comment, uploads the file through the
 * CustomUploader, then posts the comment with the returned file URL. Static startUpload and
 * startResendUpload build those intents, and bindReceiver registers a receiver that turns the
 * service's broadcasts back into UploadCallback calls. Every broadcast uses the action
 * ACTION_UPLOAD plus ":" plus the room id and names its step in EXTRA_ACTION. The pending comment
 * is written to the data store before the upload, after its URL is filled in, and again with the
 * server's copy.
 */
package com.peldavik.kiwari.appmaster.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;

import com.jalvodex.id.jalvevio.model.media.FileManager;
import com.jalvodex.id.jalvevio.model.media.ModelMediaResponse;
import com.jalvodex.id.jalvevio.mvvm.api.FileManagerApi;
import com.peldavik.kiwari.appmaster.util.FileUtil;
import com.peldavik.kiwari.appmaster.util.MimeTypes;
import com.peldavik.kiwari.appmaster.util.MultipartUtil;
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.R;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi;
import com.peldavik.sdk.chat.core.util.PeldavikFileUtil;
import com.peldavik.sdk.chat.core.util.PeldavikTextUtil;
import com.peldavik.sdk.presenter.PeldavikChatPresenter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.io.FilenameUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.internal.schedulers.ExecutorScheduler;

public class ChatjaUploadService extends Service {
    /**
     * Intent extra keys. ROOM, FILE, CAPTION, REPLIED_COMMENT and RESEND_COMMENT are read by
     * onStartCommand. COMMENT, PROGRESS, ERROR and ACTION travel on the broadcasts back to
     * UploadBroadcastReceiver.
     */
    private static final String EXTRA_ROOM = "ROOM";
    private static final String EXTRA_FILE = "FILE";
    private static final String EXTRA_REPLIED_COMMENT = "REPLIED_COMMENT";
    private static final String EXTRA_CAPTION = "CAPTION";
    private static final String EXTRA_COMMENT = "COMMENT";
    private static final String EXTRA_PROGRESS = "EXTRA_PROGRESS";
    private static final String EXTRA_ERROR = "EXTRA_ERROR";
    private static final String EXTRA_ACTION = "ACTION";
    private static final String EXTRA_RESEND_COMMENT = "RESEND_COMMENT";

    /**
     * ACTION_UPLOAD is the prefix of every broadcast action, and the constants used with
     * EXTRA_ACTION name the step. For room 42, a progress event is the action "ACTION_UPLOAD:42"
     * with EXTRA_ACTION set to ACTION_PROGRESS_UPLOAD.
     */
    private static final String ACTION_UPLOAD_SENDING = "ACTION_UPLOAD_SENDING";
    private static final String ACTION_UPLOAD_UPDATE_COMMENT = "ACTION_UPLOAD_UPDATE_COMMENT";
    private static final String ACTION_UPLOAD_FAIL_COMMENT = "ACTION_UPLOAD_FAIL_COMMENT";
    private static final String ACTION_SUCCESS_SEND_COMMENT = "ACTION_SUCCESS_SEND_COMMENT";
    private static final String ACTION_UPLOAD = "ACTION_UPLOAD";
    private static final String ACTION_FAIL_SEND_COMMENT = "ACTION_FAIL_SEND_COMMENT";
    private static final String ACTION_UPLOAD_ERROR = "ACTION_UPLOAD_ERROR";
    private static final String ACTION_UPLOAD_SENT = "ACTION_UPLOAD_SENT";
    private static final String ACTION_PROGRESS_UPLOAD = "ACTION_PROGRESS_UPLOAD";

    /**
     * Being static, this list is shared by every instance of the service. It holds start intents
     * that arrived while busy was true, and the loop in onStartCommand reads its head, so they are
     * taken in arrival order.
     */
    private static List<Intent> queuedIntents = new ArrayList<>();
    /**
     * Set on entry to the loop in onStartCommand and reset on both returns from it, including the
     * early return for a missing or empty file.
     */
    private static boolean busy = false;

    /**
     * Default CustomUploader that getUpload always calls through. The field is package-private and
     * non-final, so code in the same package can put another uploader in its place before a start
     * command runs.
     */
    CustomUploader uploader = new CustomUploader() {
        FileManager fileManager = null;

        // Only the progress-reporting body is built when this is called. The Retrofit call is
        // created, enqueued and waited on inside the callable, so nothing is sent until the
        // returned Observable is subscribed. Both comment parameters receive the same object from
        // getUpload.
        @Override
        public rx.Observable<FileManager> uploadFile(File file, PeldavikApi.ProgressListener listener, PeldavikComment comment, PeldavikChatRoom chatRoom, PeldavikComment peldavikComment) {
            // Picks the media type field: "media" when the MIME type found for the extension
            // starts with image/ or video/, otherwise "doc", including when no MIME type is found.
            // If the lookup gives video/mp4 for a .mp4 file, that file is sent as "media".
            String mimeType = MimeTypes.getMimeType(FilenameUtils.getExtension(file.getName()));
            String mediaType;
            if (mimeType == null) {
                mediaType = "doc";
            } else if (mimeType.startsWith("image/") || mimeType.startsWith("video/")) {
                mediaType = "media";
            } else {
                mediaType = "doc";
            }
            String fileExtension = FilenameUtils.getExtension(file.getName());
            String fileName = PeldavikFileUtil.splitFileName(file.getName())[0] + "." + fileExtension;

            MediaType multiPart = MediaType.parse("multipart/form-data");
            RequestBody requestBody = RequestBody.create(file, multiPart);
            MultipartBody.Part mediaFile = MultipartBody.Part.createFormData("file_manager[media]", fileName, requestBody); // media
            MultipartBody.Part body = MultipartBody.Part.createFormData("file_manager[media]", fileName, requestBody); // media
            MultipartBody.Part chatId = MultipartBody.Part.createFormData("file_manager[chat_id]", String.valueOf(chatRoom.getId()));
            MultipartBody.Part fieldFileCaption = MultipartBody.Part.createFormData("file_manager[caption]", fileName); //file name;
            Log.e("XFileManager", "UploadingFile");
            Log.e("XFileManager", "UploadingFile ");

            RequestBody fileBodyWithProgress = RequestBody.create(
                    MediaType.parse("application/octet-stream"),
                    file
            );
            // Wraps the raw file body so progress reports from ProgressRequestBody reach the
            // listener passed in by getUpload. This body, not requestBody above, is the one placed
            // in the file_manager[media] part of the request.
            MultipartUtil.ProgressRequestBody progressRequestBody = new MultipartUtil.ProgressRequestBody(fileBodyWithProgress, progress -> {
                listener.onProgress(progress);
            });

            Log.e("XFileManager", "UploadingFile " + peldavikComment.getSenderEmail());
            Log.e("XFileManager", "UploadingFile " + String.valueOf(peldavikComment.getRoomId()));
            Log.e("XFileManager", "UploadingFile " + String.valueOf(peldavikComment.getRoomId()));
            Log.e("XFileManager", "UploadingFile " + fileName);
            Log.e("XFileManager", "UploadingFile #body");
            Log.e("XFileManager", "UploadingFile " + mediaType);
            Log.e("XFileManager", "UploadingFile " + fileName);
            Log.e("XFileManager", "UploadingFile " + String.valueOf(chatRoom.getId()));

            // fromCallable defers the network work to subscription time and runs it on the
            // subscribing thread. onStartCommand sets that thread with subscribeOn to a
            // single-thread executor, so the latch wait below does not block the thread that
            // called subscribe.
            Observable<FileManager> response = Observable.fromCallable(() -> {
                // The nine arguments are positional and must follow the parameter order of
                // uploadBerkasV2. Here they are the sender email, the comment's room id twice, the
                // file name, the file part with progress, the media type, the file name again, the
                // chat room id and the comment's unique id.
                Call<ModelMediaResponse> call = FileManagerApi.getApi()
                        .uploadBerkasV2(
                                RequestBody.create(MediaType.parse("multipart/form-data"),
                                        peldavikComment.getSenderEmail()),
                                RequestBody.create(MediaType.parse("multipart/form-data"),
                                        String.valueOf(peldavikComment.getRoomId())),
                                RequestBody.create(MediaType.parse("multipart/form-data"),
                                        String.valueOf(peldavikComment.getRoomId())),

                                RequestBody.create(MediaType.parse("multipart/form-data"),
                                        fileName),
                                MultipartBody.Part.createFormData("file_manager[media]",
                                        fileName,
                                        progressRequestBody),
                                RequestBody.create(MediaType.parse("multipart/form-data"),
                                        mediaType),

                                RequestBody.create(MediaType.parse("multipart/form-data"),
                                        fileName),
                                RequestBody.create(MediaType.parse("multipart/form-data"),
                                        String.valueOf(chatRoom.getId())),
                                RequestBody.create(MediaType.parse("multipart/form-data"),
                                        String.valueOf(peldavikComment.getUniqueId()))
                        );

                // Block until the asynchronous upload call has finished
                CountDownLatch latch = new CountDownLatch(1);
                // One-element arrays let the Retrofit callback, which may run on another thread,
                // hand its result or failure back to the callable. The latch's countDown and await
                // make those writes visible to the waiting thread.
                FileManager[] result = new FileManager[1];
                Throwable[] failure = new Throwable[1];
                call.enqueue(new Callback<ModelMediaResponse>() {
                    @Override
                    public void onResponse(Call<ModelMediaResponse> call, Response<ModelMediaResponse> response) {

                        // A null body leaves this call's result null.
                        if (response.body() != null) {
                            // getFileManagers yields the single FileManager that the callable
                            // later emits.
                            result[0] = response.body().getFileManagers();
                        }
                        latch.countDown();
                    }

                    @Override
                    public void onFailure(Call<ModelMediaResponse> call, Throwable t) {
                        // This records the failure for the callable to rethrow. It still counts
                        // the latch down so the blocked callable returns.
                        failure[0] = t;
                        latch.countDown();
                    }
                });

                // Waits without a timeout, so the callable returns only after one of the two
                // callbacks has counted the latch down.
                latch.await();
                if (failure[0] != null) {
                    // Callable.call may only throw Exception, so an Error or other non-Exception
                    // Throwable is wrapped before being rethrown. Either way the Observable ends
                    // with onError.
                    throw failure[0] instanceof Exception ? (Exception) failure[0] : new Exception(failure[0]);
                }
                // With a null body this emits null. The flatMap in onStartCommand then throws on
                // getPublicUrl and the stream ends in the error handlers.
                return result[0];
            });
            return response;
        }
    };

    /**
     * Returning null means clients cannot bind, so the service is used only as a started service.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Runs on the main thread for each start request. When not busy, it sets busy and loops while
     * currentIntent is non-null, starting one asynchronous upload per pass; when busy, it only
     * appends the intent to queuedIntents. subscribe returns once the work is scheduled on its
     * executor, so a pass does not wait for the transfer. Every path returns START_STICKY.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!busy) {
            busy = true;
            Intent currentIntent = intent;
            // If the system restarts the sticky service with a null intent, the loop is skipped
            // and busy is cleared straight away.
            while (currentIntent != null) {
                // The room field is overwritten for each intent. Each upload keeps its own copy
                // for its broadcasts and room checks.
                room = intent.getParcelableExtra(EXTRA_ROOM);
                File file = (File) intent.getSerializableExtra(EXTRA_FILE);
                // The rest of the pass checks, uploads and links the file that FileUtil.saveFile
                // returns, not the one taken from the intent.
                file = FileUtil.saveFile(file);
                PeldavikComment repliedComment = intent.getParcelableExtra(EXTRA_REPLIED_COMMENT);
                String caption = intent.getStringExtra(EXTRA_CAPTION);

                // A missing or empty file ends the start command with an error broadcast. Intents
                // already in queuedIntents stay there until a later start command drains them.
                if (!file.exists() || file.length() <= 0) {
                    // The error broadcast carries an Exception holding the localized
                    // corrupted-file string. No comment is created or stored for this file.
                    sendBroadcast(new Intent(ACTION_UPLOAD + ":" + room.getId())
                            .putExtra(EXTRA_ACTION, ACTION_UPLOAD_ERROR)
                            .putExtra(EXTRA_ERROR, new Exception(PeldavikTextUtil.getString(R.string.peldavik_corrupted_file))));
                    busy = false;
                    return START_STICKY;
                }

                // A replied comment yields a new reply message. Otherwise the comment passed by
                // startResendUpload is reused, and a new file attachment message is generated only
                // when there is none.
                PeldavikComment peldavikComment;
                if (repliedComment != null) {
                     // Until the upload finishes, the reply's message and its "url" extra hold the
                     // local file path. The flatMap step below replaces both with uploaded URLs.
                     peldavikComment = PeldavikComment.generateReplyMessage(room.getId(),
                            String.format("[file] %s [/file]", file.getPath()), repliedComment);
                    JSONObject extras = new JSONObject();
                    try {
                        // A null caption is stored as an empty string, and finalCaption below
                        // carries that value into the post-upload extras of the reply.
                        caption = caption == null ? "" : caption;
                        extras.put("url", file.getPath())
                                .put("caption", caption)
                                .put("file_name", file.getName())
                                .put("size", file.length())
                                .put("pages", 1)
                                .put("encryption_key", "")
                                .put("type", getFileType(file.getName()));
                    } catch (JSONException e) {
                        // A failed put leaves the extras with the keys added before it, and those
                        // extras are still set on the comment.
                        e.printStackTrace();
                    }
                    peldavikComment.setExtras(extras);
                }
                else {
                    peldavikComment = intent.getParcelableExtra(EXTRA_RESEND_COMMENT);
                    if (peldavikComment == null) {
                        peldavikComment = PeldavikChatPresenter.generateFileAttachmentMessage(room.getId(), file.getName(), file.length(), file.getPath(), caption, 0, "");
                    }
                }

                // The comment is marked as downloading before the SENDING broadcast, so the
                // broadcast copy carries the flag. doOnNext clears it on the comment the server
                // returns.
                peldavikComment.setDownloading(true);
                sendBroadcast(new Intent(ACTION_UPLOAD + ":" + room.getId())
                        .putExtra(EXTRA_ACTION, ACTION_UPLOAD_SENDING)
                        .putExtra(EXTRA_COMMENT, peldavikComment));

                // Stored before the upload starts, so the pending comment exists in the data store
                // even if the upload or post later fails.
                Peldavik.getDataStore().addOrUpdate(peldavikComment);

                // Lambdas can capture only effectively final locals, and caption, file and the
                // comment are each assigned more than once above, hence these copies.
                PeldavikComment finalPeldavikComment = peldavikComment;
                PeldavikChatRoom finalRoom = room;
                String finalCaption = caption;
                File finalFile = file;
                // subscribeOn moves the callable, with its blocking wait, onto one new
                // single-thread pool, and observeOn hands the FileManager to the flatMap body on a
                // second new pool. doOnSubscribe repeats the store from above when the
                // subscription happens.
                getUpload(file, peldavikComment, room)
                        .observeOn(new ExecutorScheduler(Executors.newFixedThreadPool(1)))
                        .subscribeOn(new ExecutorScheduler(Executors.newFixedThreadPool(1)))
                        .doOnSubscribe(() -> Peldavik.getDataStore().addOrUpdate(finalPeldavikComment))
                        .flatMap(fileManager -> {
                            // Rebuilds the comment around the uploaded file. A reply gets full
                            // file extras and a payload text; any other comment gets the server's
                            // file id, extension, type and thumbnail. Both get the message "[file]
                            // <public url> [/file]". The comment is then stored, and posting it
                            // becomes the stream's next step, so a post failure also reaches
                            // doOnError.
                            JSONObject obj = new JSONObject();
                            try {
                                String file_url = fileManager.getPublicUrl();
                                // A thumbnail URL of 7 characters or fewer falls back to the
                                // public URL. A 5-character thumbnail gives the public URL, while
                                // a 40-character one is used as is. A null thumbnail URL makes
                                // this line throw and ends in the error handlers.
                                String thumbnail_url = (fileManager.getThumbnailUrl().length() > 7) ? fileManager.getThumbnailUrl() : fileManager.getPublicUrl();
                                if (finalPeldavikComment.getType() == PeldavikComment.Type.REPLY) {
                                    obj.put("url", file_url)
                                            .put("thumbnail_url", thumbnail_url)
                                            .put("caption", finalCaption)
                                            .put("file_name", finalFile.getName())
                                            .put("size", finalFile.length())
                                            .put("pages", 1)
                                            .put("encryption_key", "")
                                            .put("type", getFileType(finalFile.getName()));
                                    finalPeldavikComment.setExtras(obj);

                                    try {
                                        JSONObject payload = new JSONObject(finalPeldavikComment.getExtraPayload());
                                        // The reply's payload text points at the thumbnail URL,
                                        // while its message below points at the public URL. A
                                        // payload that does not parse as JSON is left as it was,
                                        // and the message is still set.
                                        payload.put("text", String.format("[file] %s [/file]", thumbnail_url));

                                        finalPeldavikComment.setExtraPayload(payload.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    finalPeldavikComment.setMessage(String.format("[file] %s [/file]", file_url));
                                } else {
                                    // Non-reply comments, whether new or resent, take the server's
                                    // file id, extension, media type and raw thumbnail URL,
                                    // without the fallback used for replies.
                                    obj.put("file_id", fileManager.getId())
                                            .put("file_extension", fileManager.getExtension())
                                            .put("file_type", fileManager.getMediaType())
                                            .put("thumbnail_url", fileManager.getThumbnailUrl());
                                    finalPeldavikComment.setExtras(obj);
                                    try {
                                        // Any exception here, including a JSONException, leaves
                                        // the payload unchanged. The message below is set either
                                        // way.
                                        JSONObject payload = new JSONObject(finalPeldavikComment.getExtraPayload());
                                        payload.put("url", file_url);
                                        finalPeldavikComment.setExtraPayload(payload.toString());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    finalPeldavikComment.setMessage(String.format("[file] %s [/file]", file_url));
                                }
                            } catch (JSONException e) {
                                // A JSONException from building the extras skips the rest of that
                                // branch, but the comment is still stored and posted below.
                                e.printStackTrace();
                            }

                            Peldavik.getDataStore().addOrUpdate(finalPeldavikComment);
                            // The Observable from postComment replaces the FileManager stream, so
                            // doOnNext and subscribe receive the comment returned by the post.
                            return PeldavikApi.getInstance().postComment(finalPeldavikComment);
                        })
                        .doOnNext(success -> {
                            // The server's comment is stored, and its id is linked to the saved
                            // file's absolute path, before the UPDATE_COMMENT broadcast.
                            Peldavik.getDataStore().addOrUpdate(success);
                            Peldavik.getDataStore().addOrUpdateLocalPath(success.getRoomId(), success.getId(), finalFile.getAbsolutePath());
                            // Only the broadcast copy sees this flag change, because the store
                            // calls above ran before it.
                            success.setDownloading(false);
                            sendBroadcast(new Intent(ACTION_UPLOAD + ":" + finalRoom.getId())
                                    .putExtra(EXTRA_ACTION, ACTION_UPLOAD_UPDATE_COMMENT)
                                    .putExtra(EXTRA_COMMENT, success));
                        })
                        .doOnError(throwable -> {

                            // Runs for a failed upload or a failed post, before the subscriber's
                            // error handler. The local comment is marked failed and sent with
                            // ACTION_UPLOAD_FAIL_COMMENT. The error is wrapped in an Exception so
                            // it can travel as a Serializable extra.
                            String errorMsg = throwable.getMessage();
                            Log.e("NLOG", "errorMsg => " + errorMsg);
                            // failed state
                            finalPeldavikComment.setState(PeldavikComment.STATE_FAILED);
                            sendBroadcast(new Intent(ACTION_UPLOAD + ":" + finalRoom.getId())
                                    .putExtra(EXTRA_ACTION, ACTION_UPLOAD_FAIL_COMMENT)
                                    .putExtra(EXTRA_COMMENT, finalPeldavikComment)
                                    .putExtra(EXTRA_ERROR, new Exception(throwable)));
                        })
                        .subscribe(sentComment -> {
                            // The success broadcast is dropped when the comment does not belong
                            // to this upload's room.
                            if (finalRoom == null || sentComment.getRoomId() != finalRoom.getId()) {
                                return;
                            }

                            sendBroadcast(new Intent(ACTION_UPLOAD + ":" + finalRoom.getId())
                                    .putExtra(EXTRA_ACTION, ACTION_SUCCESS_SEND_COMMENT)
                                    .putExtra(EXTRA_COMMENT, sentComment));
                        }, throwable -> {
                            // Receives the same error after doOnError. A failure therefore
                            // produces ACTION_UPLOAD_FAIL_COMMENT and then, when the room check
                            // passes, ACTION_FAIL_SEND_COMMENT for the room.
                            throwable.printStackTrace();

                            String errorMsg = throwable.getMessage();
                            Log.e("NLOG", "errorMsg => " + errorMsg);

                            // The same room check applies here, so the ACTION_FAIL_SEND_COMMENT
                            // broadcast goes only to this upload's room.
                            if (finalRoom == null || finalPeldavikComment.getRoomId() != finalRoom.getId()) {
                                return;
                            }

                            sendBroadcast(new Intent(ACTION_UPLOAD + ":" + finalRoom.getId())
                                    .putExtra(EXTRA_ACTION, ACTION_FAIL_SEND_COMMENT)
                                    .putExtra(EXTRA_COMMENT, finalPeldavikComment));

                        });

                // The first intent of a drain was never queued, so removing it is a no-op. Later
                // intents are taken from the head of queuedIntents.
                queuedIntents.remove(currentIntent);
                currentIntent = !queuedIntents.isEmpty() ? queuedIntents.get(0) : null;
            }
            // Reached only after the loop ends. Uploads started inside it may still be running,
            // since busy covers only the loop itself.
            busy = false;
            return START_STICKY;
        }
        // While busy, the intent is only queued. It becomes currentIntent when the running loop
        // next reads the head of the list.
        queuedIntents.add(intent);
        return START_STICKY;
    }

    /**
     * Progress is cast to int for the comment but broadcast as a long. The action uses the
     * room argument.
     */
    protected rx.Observable<FileManager> getUpload(File file, PeldavikComment comment, PeldavikChatRoom room) {
        // Each progress report updates the comment and broadcasts ACTION_PROGRESS_UPLOAD with the
        // comment attached, so receivers get the value and the comment in one intent. The same
        // comment object is passed as both comment arguments of uploadFile.
        return uploader.uploadFile(file, (progress) -> {
            comment.setProgress((int) progress);
            sendBroadcast(new Intent(ACTION_UPLOAD + ":" + room.getId())
                    .putExtra(EXTRA_ACTION, ACTION_PROGRESS_UPLOAD)
                    .putExtra(EXTRA_PROGRESS, progress)
                    .putExtra(EXTRA_COMMENT, comment));
        }, comment, room, comment);
    }


    /**
     * Contract for the uploader field: return an Observable that emits the uploaded file's
     * FileManager and reports progress through the listener. onStartCommand subscribes once per
     * upload and treats onError as a failed upload.
     */
    public interface CustomUploader {
        rx.Observable<FileManager> uploadFile(File file, PeldavikApi.ProgressListener progressListener, PeldavikComment comment, PeldavikChatRoom room, PeldavikComment peldavikComment);
    }

    /**
     * Uploads the file synchronously with call.execute on the calling thread, so it has to run off
     * the Android main thread, which rejects network calls. It returns the public URL from the
     * response as a Uri. The file is named with a random UUID plus the original extension, so
     * "report.pdf" is sent as "<random uuid>.pdf".
     */
    private Uri uploadFile(PeldavikChatRoom chatRoom,
                           PeldavikComment peldavikComment,
                           File file,
                           String mediaType,
                           PeldavikApi.ProgressListener progressListener) {
        String mimeType = MimeTypes.getMimeType(FilenameUtils.getExtension(file.getName()));
        if (mimeType == null) {
            mediaType = "doc";
        } else if (mimeType.startsWith("image/") || mimeType.startsWith("video/")) {
            mediaType = "media";
        } else {
            mediaType = "doc";
        }
        /// Get Extinsion
        String fileExtension = FilenameUtils.getExtension(file.getName());
        String fileName = UUID.randomUUID().toString() + "." + fileExtension;

        MediaType multiPart = MediaType.parse("multipart/form-data");

        RequestBody requestBody = RequestBody.create(file, multiPart);
        MultipartBody.Part senderId = MultipartBody.Part.createFormData("file_manager[sender_id]", String.valueOf(chatRoom.getId()));
        MultipartBody.Part recieverId = MultipartBody.Part.createFormData("file_manager[receiver_id]", String.valueOf(peldavikComment.getRoomId()));
        MultipartBody.Part roomId = MultipartBody.Part.createFormData("file_manager[room_id]", String.valueOf(peldavikComment.getRoomId()));
        MultipartBody.Part fieldMediaType = MultipartBody.Part.createFormData("file_manager[media_type]", "media");
        MultipartBody.Part originalFileName = MultipartBody.Part.createFormData("file_manager[original_filename]", fileName); //file name;
        MultipartBody.Part mediaFile = MultipartBody.Part.createFormData("file_manager[media]", fileName, requestBody); // media
        MultipartBody.Part body = MultipartBody.Part.createFormData("file_manager[media]", fileName, requestBody); // media
        MultipartBody.Part roomid = MultipartBody.Part.createFormData("file_manager[chat_id]", String.valueOf(chatRoom.getId()));
        MultipartBody.Part fieldFileCaption = MultipartBody.Part.createFormData("file_manager[caption]", fileName);
        Log.e("XFileManager", "UploadingFile");
        Log.e("XFileManager", "UploadingFile ");

        RequestBody fileBodyWithProgress = RequestBody.create(
                MediaType.parse("application/octet-stream"),
                file
        );
        MultipartUtil.ProgressRequestBody progressRequestBody = new MultipartUtil.ProgressRequestBody(fileBodyWithProgress, progress -> {
            progressListener.onProgress(progress);
        });
        Call<ModelMediaResponse> call = FileManagerApi.getApi()
                .uploadBerkasV2(
                        RequestBody.create(MediaType.parse("multipart/form-data"),
                                String.valueOf(chatRoom.getId())),
                        RequestBody.create(MediaType.parse("multipart/form-data"),
                                String.valueOf(peldavikComment.getRoomId())),
                        RequestBody.create(MediaType.parse("multipart/form-data"),
                                String.valueOf(peldavikComment.getRoomId())),

                        RequestBody.create(MediaType.parse("multipart/form-data"),
                                fileName),

                        MultipartBody.Part.createFormData("file_manager[media]",
                                fileName,
                                progressRequestBody),
                        RequestBody.create(MediaType.parse("multipart/form-data"),
                                "media"),

                        RequestBody.create(MediaType.parse("multipart/form-data"),
                                fileName),
                        RequestBody.create(MediaType.parse("multipart/form-data"),
                                String.valueOf(chatRoom.getId())),
                        RequestBody.create(MediaType.parse("multipart/form-data"),
                                String.valueOf(peldavikComment.getUniqueId()))

                );
        ModelMediaResponse responseBody = null;
        Response<ModelMediaResponse> response = null;
        try {
            // execute blocks until the response arrives or an IOException is thrown.
            response = call.execute();
        } catch (IOException e) {

            e.printStackTrace();
        }

        responseBody = response.body();

        String url = responseBody.getFileManagers().getPublicUrl();
        return Uri.parse(url);
    }


    /**
     * Each method matches one EXTRA_ACTION value: SENDING, PROGRESS, UPDATE_COMMENT, FAIL_COMMENT,
     * SUCCESS_SEND_COMMENT and UPLOAD_ERROR, in declaration order. The calls come from
     * UploadBroadcastReceiver on the thread the receiver is run on.
     */
    public interface UploadCallback {
        void onUploadSending(PeldavikComment peldavikComment);

        void onUploadProgress(long progress, PeldavikComment peldavikComment);

        void onCommentSuccess(PeldavikComment peldavikComment);

        void onCommentFail(PeldavikComment peldavikComment, Throwable error);

        void onSuccessSendComment(PeldavikComment peldavikComment, BroadcastReceiver receiver);

        void onErrorUpload(Throwable error);
    }

    /**
     * Registered by bindReceiver with an IntentFilter for one room's action, so it receives only
     * that room's broadcasts. The stored room is read only for the log lines.
     */
    private static class UploadBroadcastReceiver extends BroadcastReceiver {
        UploadCallback uploadCallback;
        PeldavikChatRoom peldavikChatRoom;

        public UploadBroadcastReceiver(UploadCallback uploadCallback, PeldavikChatRoom peldavikChatRoom) {
            Log.e("XUPLOAD", " BINDING INTENT " + ACTION_UPLOAD + ":" + peldavikChatRoom.getId());
            this.uploadCallback = uploadCallback;
            this.peldavikChatRoom = peldavikChatRoom;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("XUPLOAD", " RECEIVING INTENT " + ACTION_UPLOAD + ":" + intent.getAction() + " " + intent.getStringExtra(EXTRA_ACTION) + "  -> " + EXTRA_ACTION + ":" + peldavikChatRoom.getId() + " " + uploadCallback + " " + intent.getAction().equals(EXTRA_ACTION + ":" + peldavikChatRoom.getId()));
            // Every broadcast from this service sets EXTRA_ACTION, and the switch needs it, since
            // switching on a null string throws NullPointerException. Values without a case
            // produce no callback.
            switch (intent.getStringExtra(EXTRA_ACTION)) {
                case ACTION_UPLOAD_SENDING:
                    uploadCallback.onUploadSending(intent.getParcelableExtra(EXTRA_COMMENT));
                    break;
                case ACTION_UPLOAD_UPDATE_COMMENT:
                    uploadCallback.onCommentSuccess(intent.getParcelableExtra(EXTRA_COMMENT));
                    break;
                case ACTION_UPLOAD_FAIL_COMMENT:
                    // The error extra is read back as the Exception that the service wrapped
                    // around the original Throwable.
                    uploadCallback.onCommentFail(intent.getParcelableExtra(EXTRA_COMMENT), (Throwable) intent.getSerializableExtra(EXTRA_ERROR));
                    break;
                case ACTION_SUCCESS_SEND_COMMENT:
                    // Passes the receiver itself, so the callback holds the same instance that
                    // bindReceiver registered.
                    uploadCallback.onSuccessSendComment(intent.getParcelableExtra(EXTRA_COMMENT), this);
                    break;
                case ACTION_PROGRESS_UPLOAD:
                    uploadCallback.onUploadProgress(intent.getLongExtra(EXTRA_PROGRESS, 0), intent.getParcelableExtra(EXTRA_COMMENT));
                    break;
                case ACTION_UPLOAD_ERROR:
                    uploadCallback.onErrorUpload((Throwable) intent.getSerializableExtra(EXTRA_ERROR));
                    break;
            }
        }
    }

    /**
     * Every broadcast in this class goes through here. Setting the package limits delivery to
     * receivers in this app's package.
     */
    @Override
    public void sendBroadcast(Intent intent) {
        Log.e("XUPLOAD", " " + intent.getAction() + " " + intent.getStringExtra(EXTRA_ACTION));
        intent.setPackage(getPackageName());
        super.sendBroadcast(intent);
    }

    /**
     * Callers here pass full file names. The extension that PeldavikFileUtil.getExtension returns
     * is looked up in Android's MimeTypeMap and reduced by substring, checked in order: a type
     * containing "image" gives "image", then "video", then "audio". Any other known type, such as
     * application/pdf, gives "file", and an unknown extension gives null.
     */
    public String getFileType(String extension) {
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        String extensionMimeType = mimeTypeMap.getMimeTypeFromExtension(PeldavikFileUtil.getExtension(extension));
        if (extensionMimeType == null) return null;
        else if (extensionMimeType.contains("image")) return "image";
        else if (extensionMimeType.contains("video")) return "video";
        else if (extensionMimeType.contains("audio")) return "audio";
        else return "file";
    }

    /**
     * Registers a receiver for the room's action string, for room 42 "ACTION_UPLOAD:42", and
     * returns it. The caller owns it and must unregister it with the same context. From TIRAMISU
     * on, it is registered with RECEIVER_NOT_EXPORTED.
     */
    public static BroadcastReceiver bindReceiver(Context context, UploadCallback uploadCallback, PeldavikChatRoom room) {
        UploadBroadcastReceiver target = new UploadBroadcastReceiver(uploadCallback, room);
        IntentFilter filter = new IntentFilter(ACTION_UPLOAD + ":" + room.getId());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(target, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(target, filter);
        }
        return target;
    }

    /**
     * Results come back only as broadcasts, so a receiver from bindReceiver for the same room is
     * needed to hear them. A null replied comment gives a plain file attachment message, or the
     * resend path when a resend comment is present.
     */
    public static void startUpload(Context context, PeldavikChatRoom room, File file, PeldavikComment replied, String caption, UploadCallback uploadCallback) {
        Intent intent = new Intent(context, ChatjaUploadService.class);
        intent.putExtra(EXTRA_ROOM, room);
        intent.putExtra(EXTRA_FILE, file);
        intent.putExtra(EXTRA_REPLIED_COMMENT, replied);
        intent.putExtra(EXTRA_CAPTION, caption);
        context.startService(intent);
    }

    /**
     * resendComment must be non-null because its caption is read here. With no replied comment in
     * this intent, onStartCommand reuses resendComment as the comment to upload and post.
     */
    public static void startResendUpload(Context context, File file, PeldavikComment resendComment,
                                         PeldavikChatRoom room, PeldavikComment comment,
                                         UploadCallback uploadCallback) {
        Intent intent = new Intent(context, ChatjaUploadService.class);
        intent.putExtra(EXTRA_ROOM, room);
        intent.putExtra(EXTRA_FILE, file);
        intent.putExtra(EXTRA_RESEND_COMMENT, resendComment);
        intent.putExtra(EXTRA_COMMENT, comment);
        intent.putExtra(EXTRA_CAPTION, resendComment.getCaption());
        context.startService(intent);
    }

    /**
     * Holds the room of the intent most recently taken from the start command. Each upload copies
     * it when it starts.
     */
    PeldavikChatRoom room;
}
