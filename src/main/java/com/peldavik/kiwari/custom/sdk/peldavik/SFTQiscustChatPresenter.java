/*
 * Sends, resends and receives file attachments in a chat room through an SFT file-transfer
 * service, and turns each finished upload into a custom chat comment that carries the returned SFT
 * id. It extends PeldavikChatPresenter and uses its view, room, pendingTask map,
 * commentSuccess/commentFail hooks and bindToLifecycle. A send goes in a fixed order: a network
 * check, then a contact search that yields the recipient's phone number, then doUpload, then
 * posting the comment. Downloads go through doDownload with the caller's password, and openFile
 * then shows the result through a FileProvider URI. Forwarding and sticker sending rebuild
 * comments for the current room and post them through the same chat API.
 */
package com.peldavik.kiwari.custom.sdk.peldavik;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldavik.kiwari.KiwariApp;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.util.DataUtil;
import com.peldavik.kiwari.databinding.DialogWaitingOtpBinding;
import com.peldavik.qisme.auth.data.local.QAuthCache;
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.R;
import com.peldavik.sdk.chat.core.PeldavikCore;
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember;
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi;
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil;
import com.peldavik.sdk.chat.core.util.PeldavikErrorLogger;
import com.peldavik.sdk.chat.core.util.PeldavikFileUtil;
import com.peldavik.sdk.chat.core.util.PeldavikTextUtil;
import com.peldavik.sdk.presenter.PeldavikChatPresenter;
import com.peldavik.sdk.util.PeldavikImageUtil;

import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.Images;
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Emitter;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import sft.service.api.SFTApiService;
import sft.service.api.entity.Receiver;
import sft.service.response.api.StoreDataFileResponseError;

/**
 * Adds two fields to the superclass state: the file-transfer service and the hosting activity.
 * Every network result is routed back through the inherited view and pendingTask.
 */
public class SFTQiscustChatPresenter extends PeldavikChatPresenter {
    /**
     * Taken from the application object once, in the constructor. All uploads, downloads and
     * status updates use this one instance.
     */
    private SFTApiService mSftApiService;
    /**
     * Kept so the network check inside sendFile can reach the connectivity system service from a
     * stream callback.
     */
    private Activity mActivity;

    /**
     * The activity's application must be a KiwariApp, or the cast throws ClassCastException before
     * any field is set.
     */
    public SFTQiscustChatPresenter(SFTQiscustChatPresenter.View view, PeldavikChatRoom room, Activity activity) {
        super(view, room);
        mSftApiService = ((KiwariApp)activity.getApplication()).getSftApiService();
        mActivity = activity;
    }

    /**
     * Routes a resend by the comment's extra payload. If the payload has "sft" set true, the file
     * at its "url" entry is uploaded again. Any other comment goes to the superclass resend. A
     * null payload is read as "{}", so it takes the plain path. A JSONException, such as a missing
     * "url", is only printed: the comment is neither resent nor marked failed.
     */
    public void resendComment(PeldavikComment peldavikComment, PeldavikChatRoom peldavikChatRoom){
        try {
            // Example: payload {"sft":"true","url":"/files/a.pdf"} reaches sendFile with
            // /files/a.pdf. getBoolean also accepts the string "true", and sendFile stores the
            // flag as that string.
            JSONObject payload = new JSONObject(peldavikComment.getExtraPayload()==null?"{}":peldavikComment.getExtraPayload());
            if(payload.has("sft")){
                boolean lock = payload.getBoolean("sft");
                if(lock) {
                    // Passing the existing comment makes sendFile reuse it instead of creating and
                    // showing a second one.
                    sendFile(new File(payload.getString("url")), peldavikChatRoom, peldavikComment);
                }else {
                    super.resendComment(peldavikComment);
                }
            }else {
                super.resendComment(peldavikComment);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Convenience overload that passes null for the second comment argument.
     */
    public void sendFile(@NonNull File file, PeldavikChatRoom peldavikChatRoom,final PeldavikComment peldavikComment) {
        sendFile(file,peldavikChatRoom,peldavikComment,null);
    }

    /**
     * Prepares the attachment, picks the recipient and builds or reuses the comment, then starts
     * an asynchronous chain. The chain checks the network, looks up the recipient, uploads and
     * posts. The method returns before any upload work runs; results arrive through view callbacks
     * and commentSuccess/commentFail.
     */
    public void sendFile(@NonNull File file, PeldavikChatRoom peldavikChatRoom, final PeldavikComment peldavikComment, final PeldavikComment peldavikComment2) {
        try {
            PeldavikAccount peldavikAccount = Peldavik.getPeldavikAccount();
            File finalFile;
            // Non-images and GIFs are copied through PeldavikFileUtil.saveFile. Other images are
            // uploaded from their original location.
            if (!PeldavikImageUtil.isImage(file) || file.getName().endsWith(".gif")) {
                finalFile = PeldavikFileUtil.saveFile(file);
            } else {
                finalFile = file;
            }
            // The existence check is on the caller's file. When it is missing, the view shows the
            // corrupted-file message and nothing is queued or sent.
            if (!file.exists()) {
                this.view.showError(PeldavikTextUtil.getString(R.string.peldavik_corrupted_file));
                return;
            }

            // A new DataManager is built on every call from the shared singletons. It supplies
            // only the access token and the contact search below.
            final DataManager manager = new DataManager(RetrofitService.Creator.getInstance(), PreferencesHelper.getInstance(), RealmHelper.getInstance());
            String username = null, email = null;
            // Takes the first member whose email differs from the current account's, which in a
            // two-person room is the other party. If no member qualifies, email stays null and the
            // contact search below is made with a null email.
            for (PeldavikRoomMember i : peldavikChatRoom.getMember()) {
                if (!i.getEmail().equals(peldavikAccount.getEmail())) {
                    username = i.getUsername();
                    email = i.getEmail();
                    break;
                }
            }
            final String finalEmail = email;

            final PeldavikComment commentToSend;
            // A fresh send creates the local comment and shows it at once, before any network
            // work.
            if (peldavikComment == null) {
                // Created with the local file path, an empty caption and the file name; the
                // visible message is then set to the file name.
                commentToSend = SFTPeldavikComment.generateFileAttachmentMessage(room.getId(), finalFile.getPath(), "", file.getName());
                commentToSend.setMessage(file.getName());

                // Any exception from the view callback is swallowed, so the upload still goes
                // ahead.
                try {
                    this.view.onSendingComment(commentToSend);

                } catch (Exception e) {
                }

                // The payload is marked with "sft" and state "failed" before sending, so
                // resendComment can route this comment back here. The flatMap below replaces the
                // whole payload once the upload succeeds.
                try {
                    JSONObject extraPayload = new JSONObject(commentToSend.getExtraPayload());
                    extraPayload.put("sft","true");
                    extraPayload.put("state","failed");
                    commentToSend.setExtraPayload(extraPayload.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                // A resend keeps the comment that is already in the list and its payload.
                commentToSend = peldavikComment;
            }
            // Effectively-final copy so the anonymous classes and lambdas below can capture it.
            final File newFile=finalFile;

            // Emits a single Boolean for the current network state. Because of the subscribeOn on
            // the main thread below, the check runs there; observeOn moves the rest of the chain
            // to an io thread.
            Observable.create(new Action1<Emitter<Boolean>>() {

                @Override
                public void call(Emitter<Boolean> emitter) {
                    ConnectivityManager cm = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
                    // A null active network and a network that is not connected are both treated
                    // as offline.
                    boolean isNetworkAvailable = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
                    emitter.onNext(isNetworkAvailable);
                }
            }, Emitter.BackpressureMode.BUFFER)
                    .observeOn(Schedulers.io())
                    .cast(Boolean.class)
                    .doOnNext(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean isNetworkAvailable) {
                            if (isNetworkAvailable) {
                                // The stored access token authorizes a contact search by the
                                // recipient's email. The recipient's phone number from that search
                                // becomes the upload's "to".
                                String token = manager.getPreferencesHelper().getAccessToken();
                                // If the contact search fails, the comment is saved to the data
                                // store, marked failed and reported to the view. No upload is
                                // attempted.
                                manager.getRetrofitService().searchContactByPeldavikEmail(token, finalEmail).doOnError(new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        Peldavik.getDataStore().addOrUpdate(commentToSend);
                                        commentFail(throwable, commentToSend);

                                        view.onFailedSendComment(commentToSend);
                                    }
                                }).doOnNext(response -> {
                                        // DataUtil converts the search response into a User. Its
                                        // phone number and the phone number cached in QAuthCache
                                        // become the receiver and sender of the upload.
                                        User user= DataUtil.getData(response, User.class);

                                        // The subscription is stored in pendingTask under this
                                        // comment, the same map the other send methods fill.
                                        Subscription subscribe = doUpload(newFile, commentToSend, new PeldavikApi.ProgressListener() {
                                            @Override
                                            public void onProgress(long percentage) {
                                                // Upload percentages from doUpload are written onto
                                                // the comment as it goes.
                                                commentToSend.setProgress((int) percentage);
                                            }
                                        },QAuthCache.Companion.getPhoneNumber(), user.getPhoneNumber())
                                                .doOnNext(new Action1<Object>() {
                                                    @Override
                                                    public void call(Object object) {

                                                    }
                                                })
                                                .subscribeOn(Schedulers.io())
                                                .flatMap(new Func1<Object, Observable<PeldavikComment>>() {
                                                    @Override
                                                    public Observable<PeldavikComment> call(Object sftId) {
                                                        commentToSend.setRawType("custom");
                                                        JSONObject jsonPayload=new JSONObject();
                                                        commentToSend.setMessage(file.getName());
                                                        try {
                                                            jsonPayload.put("type","sft")
                                                                    .put("content",new JSONObject()
                                                                            .put("sft_id",sftId)
                                                                            .put("sender",peldavikAccount.getUsername())
                                                                            .put("file_name",newFile.getName())
                                                                            .put("local_path",file.getAbsolutePath()));
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                        commentToSend.setExtraPayload(jsonPayload.toString());
                                                        commentToSend.updateAttachmentUrl(sftId.toString());
                                                        return PeldavikApi.getInstance().postComment(commentToSend);
                                                    }
                                                }).doOnNext(new Action1<PeldavikComment>() {
                                                    @Override
                                                    public void call(PeldavikComment peldavikComment) {
                                                        // The comment the server returns is forced back to
                                                        // custom and marked not downloading before it is
                                                        // handed to commentSuccess.
                                                        peldavikComment.setRawType("custom");
                                                        peldavikComment.setDownloading(false);
                                                        commentSuccess(peldavikComment);
                                                    }
                                                }).doOnError(new Action1<Throwable>() {
                                                    @Override
                                                    public void call(Throwable throwable) {
                                                        // Any error from the upload or the post passes
                                                        // through this hook with its real cause. It then
                                                        // also reaches onError below.
                                                        commentFail(throwable, commentToSend);

                                                    }
                                                }).subscribe(new Subscriber<PeldavikComment>() {
                                                    @Override
                                                    public void onCompleted() {
                                                    }

                                                    @Override
                                                    public void onError(Throwable error) {
                                                        error.printStackTrace();
                                                        // For every failure cause, the view is told that
                                                        // this local comment failed.
                                                        commentFail(new Exception("no connection"), commentToSend);
                                                        view.onFailedSendComment(commentToSend);
                                                    }

                                                    @Override
                                                    public void onNext(PeldavikComment peldavikComment) {
                                                    }
                                                });

                                        pendingTask.put(commentToSend, subscribe);
                                }).subscribe();
                            } else {
                                // Offline: the comment fails at once. The view call is posted to
                                // the UI thread because this branch runs on an io thread.
                                commentFail(new Exception("no connection"), commentToSend);
                                PeldavikAndroidUtil.runOnUIThread(() -> view.onFailedSendComment(commentToSend), 0);
                            }
                        }
                    }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the callback-based upload in a cold Observable, so nothing starts until it is
     * subscribed. sendFile subscribes on an io thread. On success it emits the SFT id once and
     * completes; on failure it emits an error.
     */
    private Observable<Object> doUpload(final File finalFile, final PeldavikComment peldavikComment, final PeldavikApi.ProgressListener listener,String from,String to) {
        return Observable.create(new Action1<Emitter<Object>>() {

            @Override
            public void call(final Emitter<Object> emitter) {
                try {
                    // A new key from generateKey goes with each upload.
                    String keyString = mSftApiService.generateKey();
                    final PeldavikAccount peldavikAccount = PeldavikCore.getPeldavikAccount();
                    // Carries the recipient's and the sender's phone numbers for the service.
                    final Receiver receiver = new Receiver(to,1L,1L,from);
                    // The extension comes from MimeTypeMap. It is an empty string when the path
                    // has no recognizable extension.
                    mSftApiService.uploadFile(finalFile,
                            MimeTypeMap.getFileExtensionFromUrl(finalFile.getAbsolutePath()),
                            peldavikAccount.getUsername(),
                            keyString,
                            new SFTApiService.UploadCallback() {
                        @Override
                        public void onUploadDone(String key, Long sftId) {
                            emitter.onNext(sftId);
                            emitter.onCompleted();
                            JSONObject payload=new JSONObject();
                            try {
                                JSONObject content=new JSONObject()
                                        .put("sft_id",sftId)
                                        .put("sender", Peldavik.getPeldavikAccount().getUsername())
                                        .put("file_name",finalFile.getName())
                                        .put("local_path",finalFile.getAbsolutePath())
                                        .put("local_path",finalFile.getAbsolutePath())
                                        .put("type","sft")
                                        ;
                                payload.put("type","sft").put("content",content);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            peldavikComment.setExtraPayload(payload.toString());
                        }

                        @Override
                        public void onUploadError(StoreDataFileResponseError storeDataFileResponseError) {
                            // The service's error object is wrapped in a plain Exception, so
                            // subscribers handle one error path for service errors and transport
                            // failures.
                            emitter.onError(new Exception(storeDataFileResponseError.getException()));
                        }

                        @Override
                        public void onUploadFailure(Exception e) {
                            emitter.onError(e);
                        }

                        @Override
                        public void onUploadTransfered(long transfered, long total) {
                            // Multiplying before dividing keeps integer precision. Example: 512 of
                            // 2048 bytes gives 51200/2048 = 25. Long arithmetic keeps the product
                            // from overflowing for any realistic size.
                            int progress=(int)((transfered * 100)/total);
                            listener.onProgress(progress);
                        }
                    },receiver);
                } catch (Exception e) {
                    // Anything thrown while starting the upload, including from generateKey or a
                    // null account, is delivered as a stream error instead of escaping the
                    // subscription.
                    emitter.onError(e);
                }
            }
        }, Emitter.BackpressureMode.BUFFER);
    }


    /**
     * Reports a new status for an SFT id and file name. Only after the service confirms it is the
     * comment posted as an unlock request. A failed status update is only logged, and the comment
     * is not sent.
     */
    public void updateStatus(long sftId, String fileName, SFTApiService.FILE_STATUS type, PeldavikComment peldavikComment) {
        mSftApiService.updateStatusFile(sftId, fileName, type, new SFTApiService.UpdateStatusCallback() {
            @Override
            public void onStatusUpdated(long l, String s, SFTApiService.FILE_STATUS file_status) {
                sendRequestUnlockSFT(peldavikComment);
            }

            @Override
            public void onStatusUpdateFailure(Exception e) {
                Log.e("XLOG","ERR",e);
            }
        });
    }

    /**
     * Adds the callback that shows a comment in the requesting state after an unlock request or
     * response has been posted. The presenter's view must implement it for those methods to work.
     */
    public interface View extends PeldavikChatPresenter.View{
        void setCommentToRequestingState(PeldavikComment peldavikComment);
    }

    /**
     * Cold Observable that downloads an SFT file into the SDK's file location and emits the
     * resulting File once. The username and password are passed to the service as credentials.
     */
    public Observable<File> doDownload(final String fileName, final long sftId, final String username, final String password, final PeldavikApi.ProgressListener listener) {
        return Observable.create(new Action1<Emitter<File>>() {

            @Override
            public void call(final Emitter<File> emitter) {

                    // Only the last path segment is kept, so "../docs/a.pdf" becomes "a.pdf". An
                    // empty name, "." or ".." is rejected with an IOException before anything is
                    // downloaded.
                    String localName = new File(fileName).getName();
                    if (localName.isEmpty() || localName.equals(".") || localName.equals("..")) {
                        emitter.onError(new IOException("Invalid file name: " + fileName));
                        return;
                    }

                    // The target path comes from PeldavikFileUtil.generateFilePath for the bare
                    // name.
                    final File file = new File(PeldavikFileUtil.generateFilePath(localName));

                    mSftApiService.downloadFile(sftId, file, username, password, new SFTApiService.DownloadCallback() {
                        @Override
                        public void onDownloadDone(String fileName, File file) {
                            // Emits the File the service hands back, then completes.
                            emitter.onNext(file);
                            emitter.onCompleted();
                        }

                        @Override
                        public void onDownloadError(StoreDataFileResponseError storeDataFileResponseError) {
                            emitter.onError(new Exception(storeDataFileResponseError.getException()));
                        }

                        @Override
                        public void onDownloadFailure(Exception e) {
                            emitter.onError(e);
                        }

                        @Override
                        public void onDownloadTransfered(long transfered, long total) {
                            // Same integer percentage as the upload, for example 300 of 1200 bytes
                            // gives 25.
                            int progress=(int)((transfered * 100)/total);
                            listener.onProgress(progress);
                        }
                    });
            }
        }, Emitter.BackpressureMode.BUFFER);
    }

    /**
     * Downloads the file behind a received SFT comment and opens it. The content object must hold
     * sft_id, file_name, my_number and from, or a JSONException is printed and no download starts.
     * my_number is sent as the username and fPass as the password. mBinding and dialog are
     * optional and may be null.
     */
    public void downloadFile(final Context context, final PeldavikComment peldavikComment,String fPass,DialogWaitingOtpBinding mBinding,AlertDialog dialog) {

        // A comment that is already downloading is ignored, so repeated taps do not start parallel
        // downloads.
        if (peldavikComment.isDownloading()) {
            return;
        }

        try {
            JSONObject payload = new JSONObject(peldavikComment.getExtraPayload());

            JSONObject payloadContent = payload.getJSONObject("content");
            long sftId = payloadContent.getLong("sft_id");
            String fileNameSource = payloadContent.getString("file_name");
            String username = payloadContent.getString("my_number");
            String sender = payloadContent.getString("from");
            // Set before subscribing, and cleared on both the success path and the error path
            // below.
            peldavikComment.setDownloading(true);
            doDownload(fileNameSource, sftId, username, fPass, new PeldavikApi.ProgressListener() {
                @Override
                public void onProgress(long percentage) {
                    peldavikComment.setProgress((int) percentage);
                    if(mBinding!=null){
                        mBinding.setProgress((int)percentage);
                    }
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .doOnNext(new Action1<File>() {
                        @Override
                        public void call(File file) {
                            // The system is told about the new file, and the local path is saved
                            // under the room and comment id, so the check at the end of this
                            // method can find it later.
                            PeldavikFileUtil.notifySystem(file);
                            peldavikComment.setDownloading(false);
                            Peldavik.getDataStore().addOrUpdateLocalPath(peldavikComment.getRoomId(), peldavikComment.getId(), file.getAbsolutePath());

                        }
                    })
                    .subscribe(new Action1<File>() {
                        @Override
                        public void call(File file) {
                            // Success refreshes the list, closes the waiting dialog if one was
                            // given, and opens the file.
                            view.notifyDataChanged();
                            if(dialog!=null){
                                dialog.dismiss();
                            }
                            openFile(context, file);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                            peldavikComment.setDownloading(false);
                            // Failure clears the flag and shows a non-cancelable alert that only
                            // offers a dismiss button.
                            new AlertDialog.Builder(context)
                                    .setMessage(context.getResources().getString(R.string.peldavik_failed_download_file))
                                    .setPositiveButton(context.getString(com.peldavik.kiwari.R.string.dismiss), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    })
                                    .setCancelable(false)
                                    .show();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This runs right after the download is started, not after it ends, so it acts only on a
        // path stored earlier for this comment. Audio plays, images open in the photo viewer, and
        // other files go to the view with a MIME type derived from the extension.
        File localPath = Peldavik.getDataStore().getLocalPath(peldavikComment.getId());
        if (localPath != null) {
            if (peldavikComment.getType() == PeldavikComment.Type.AUDIO) {
                peldavikComment.playAudio();
            } else if (peldavikComment.getType() == PeldavikComment.Type.IMAGE) {
                view.startPhotoViewer(peldavikComment);
            } else {
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(peldavikComment.getExtension());
                view.onFileDownloaded(localPath, mimeType);
            }
        }

    }

    /**
     * Posts the given comment unchanged as an unlock request. Success puts it into the requesting
     * state; failure goes to commentFail and, for the current room, to onFailedSendComment. The
     * subscription is kept in pendingTask.
     */
    public void sendRequestUnlockSFT(final PeldavikComment peldavikComment) {
        // Throws ClassCastException if the view does not implement this class's View.
        final SFTQiscustChatPresenter.View view = (SFTQiscustChatPresenter.View) this.view;

        Subscription subscription = PeldavikApi.getInstance().postComment(peldavikComment)
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        commentFail(throwable, peldavikComment);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PeldavikComment>() {
                    @Override
                    public void call(PeldavikComment postedComment) {
                        view.setCommentToRequestingState(peldavikComment);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // Failures are shown only for comments of the room this presenter
                        // displays.
                        if (peldavikComment.getRoomId() == room.getId()) {
                            SFTQiscustChatPresenter.this.view.onFailedSendComment(peldavikComment);
                        }
                    }
                });

        pendingTask.put(peldavikComment, subscription);
    }

    /**
     * Uses the same pipeline as sendRequestUnlockSFT. The comment is posted exactly as given, so
     * the caller puts the response into its payload beforehand.
     */
    public void sendRequestResponseUnlockSFT(final PeldavikComment peldavikComment,boolean approved) {
        final SFTQiscustChatPresenter.View view = (SFTQiscustChatPresenter.View) this.view;

        Subscription subscription = PeldavikApi.getInstance().postComment(peldavikComment)
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        commentFail(throwable, peldavikComment);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PeldavikComment>() {
                    @Override
                    public void call(PeldavikComment postedComment) {
                        view.setCommentToRequestingState(peldavikComment);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // As in the request path, the view hears about the failure only when the
                        // comment belongs to this room.
                        if (peldavikComment.getRoomId() == room.getId()) {
                            SFTQiscustChatPresenter.this.view.onFailedSendComment(peldavikComment);
                        }
                    }
                });

        pendingTask.put(peldavikComment, subscription);
    }

    /**
     * Copies the file into the app cache directory under the same name, which replaces any earlier
     * copy of that name, and opens the copy through a FileProvider URI. If the copy fails, a
     * failed-download toast is shown and nothing is opened.
     */
    public void openFile(Context context, File file) {
        file.setReadable(true,true);
        File cacheDirectory = context.getCacheDir();

        File cacheFileAlt = new File(cacheDirectory,
                file.getName());

        try {
            IOUtils.copy(new FileInputStream(file),new FileOutputStream(cacheFileAlt));
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, context.getResources().getString(R.string.peldavik_failed_download_file), Toast.LENGTH_LONG).show();
            return;
        }


        // Serving the cache copy requires the provider configured for
        // Peldavik.getProviderAuthorities() to cover the cache directory; FileProvider throws
        // IllegalArgumentException otherwise.
        Uri contentUri = FileProvider.getUriForFile(context,
                Peldavik.getProviderAuthorities(),
                cacheFileAlt);
        Intent i = new Intent(Intent.ACTION_VIEW);
        // The MIME type comes from the original file's extension. It is null when the extension is
        // unknown.
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file)
                .toString());
        String mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(extension);

        // APKs open an installer instead. On Android N and later this is ACTION_INSTALL_PACKAGE
        // with a read grant; on older versions it is ACTION_VIEW with the package-archive type and
        // a new-task flag.
        if (file.getName()
                .endsWith(".apk")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                intent.setData(contentUri);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(intent);
            } else {
                Intent promptInstall = new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(contentUri,
                                "application/vnd.android.package-archive");
                promptInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(promptInstall);
            }
        } else {
            i.setDataAndType(contentUri, mimeType);
            i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(contentUri, mimeType);
            // If no app can handle the type, ActivityNotFoundException is caught and a toast names
            // the file.
            try {
                context.startActivity(i);
            }catch (Exception e){
                e.printStackTrace();
                Toast.makeText(context,"No Activity To Handle for file "+file.getName(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Rebuilds each comment as a new comment in the current room, adds is_forwarded to its extras
     * and sends it through resendComment. Posts are staggered on the UI thread by 100 ms per
     * position; three comments go out at 0, 100 and 200 ms. A null room forwards nothing.
     */
    @Override
    public void forward(List<PeldavikComment> commentList) {
        if (room == null) {
            return;
        }

        for (int i = 0; i < commentList.size(); i++) {
            // Captured as a final copy so the delayed lambda reads the right element.
            final int index = i;
            PeldavikAndroidUtil.runOnUIThread(() -> {
                PeldavikComment peldavikComment = commentList.get(index);
                PeldavikComment forwardComment = null;
                // Contacts and locations are regenerated from their data. Image, audio, file and
                // video comments are rebuilt as forwarded attachments. Every other type becomes a
                // plain text message with the same text.
                if (peldavikComment.getType() == PeldavikComment.Type.CONTACT) {
                    forwardComment = PeldavikComment.generateContactMessage(room.getId(), peldavikComment.getContact());
                } else if (peldavikComment.getType() == PeldavikComment.Type.LOCATION) {
                    forwardComment = PeldavikComment.generateLocationMessage(room.getId(), peldavikComment.getLocation());
                } else if (peldavikComment.getType() == PeldavikComment.Type.IMAGE) {
                    forwardComment = generateForwardFileAttachmentMessage(room.getId(), peldavikComment);
                } else if (peldavikComment.getType() == PeldavikComment.Type.AUDIO) {
                    forwardComment = generateForwardFileAttachmentMessage(room.getId(), peldavikComment);
                } else if (peldavikComment.getType() == PeldavikComment.Type.FILE) {
                    forwardComment = generateForwardFileAttachmentMessage(room.getId(), peldavikComment);
                } else if (peldavikComment.getType() == PeldavikComment.Type.VIDEO) {
                    forwardComment = generateForwardFileAttachmentMessage(room.getId(), peldavikComment);
                } else if (room != null) {
                    forwardComment = PeldavikComment.generateMessage(room.getId(), peldavikComment.getMessage());
                }

                JSONObject extraPayload = new JSONObject();

                // Existing extras are extended rather than replaced, so the original extras stay
                // in the forwarded comment.
                if (forwardComment.getExtras() != null) {
                    extraPayload = forwardComment.getExtras();
                }

                try {
                    extraPayload.put("is_forwarded", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                forwardComment.setExtras(extraPayload);
                // Sending through this class's resendComment means an "sft" flag in the forwarded
                // comment's payload routes it to sendFile.
                resendComment(forwardComment);
            }, 100 * i);
        }
    }

    /**
     * Sends a sticker as a custom comment whose text is "sticker". The payload is
     * Jackson-serialized StickerToSend, shaped
     * {"type":"sticker","content":{"images":…,"sticker_id":…,"stickerId":…}}, with the same id
     * under both keys. The comment is shown right away, and the post's result goes to
     * commentSuccess or commentFail.
     */
    @Override
    public void sendSticker(Sticker sticker, PeldavikChatRoom peldavikChatRoom) {
        final PeldavikComment peldavikComment = PeldavikComment.generateMessage(peldavikChatRoom.getId(), "sticker");

        peldavikComment.setRawType("custom");
        StickerToSend s = new StickerToSend();
        StickerContentToSend content = new StickerContentToSend();
        content.setImages(sticker.getImages());
        content.setSticker_id(sticker.getId());
        content.setStickerId(sticker.getId());
        s.setContent(content);
        try {
            // If serialization fails, the error is printed and the comment is still posted with
            // the payload it was generated with.
            peldavikComment.setExtraPayload(new ObjectMapper().writeValueAsString(s));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        view.onSendingComment(peldavikComment);

        Subscription subscription = PeldavikApi.getInstance().postComment(peldavikComment)
                .doOnSubscribe(() -> Peldavik.getDataStore().addOrUpdate(peldavikComment))
                .doOnNext(commentSuccess -> commentSuccess(commentSuccess))
                .doOnError(throwable -> commentFail(throwable, peldavikComment))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(sentComment -> {
                    // The view hears about success or failure only when the comment belongs to the
                    // room this presenter shows.
                    if (sentComment.getRoomId() == room.getId()) {
                        view.onSuccessSendComment(sentComment);
                    }
                }, throwable -> {
                    PeldavikErrorLogger.print(throwable);
                    throwable.printStackTrace();
                    if (peldavikComment.getRoomId() == room.getId()) {
                        view.onFailedSendComment(peldavikComment);
                    }
                });

        // Kept in pendingTask under the local comment, like the other sends.
        pendingTask.put(peldavikComment, subscription);
    }

    /**
     * Jackson builds the top-level sticker payload from these getters; type defaults to "sticker".
     */
    class StickerToSend {
        String type = "sticker";
        StickerContentToSend content;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public StickerContentToSend getContent() {
            return content;
        }

        public void setContent(StickerContentToSend content) {
            this.content = content;
        }
    }

    /**
     * Jackson takes property names from the getters, so the same id is written as both
     * "sticker_id" and "stickerId".
     */
    class StickerContentToSend{
        Images images;
        String sticker_id;
        String stickerId;

        public String getSticker_id() {
            return sticker_id;
        }

        public void setSticker_id(String sticker_id) {
            this.sticker_id = sticker_id;
        }

        public String getStickerId() {
            return stickerId;
        }

        public void setStickerId(String stickerId) {
            this.stickerId = stickerId;
        }

        public Images getImages() {
            return images;
        }

        public void setImages(Images images) {
            this.images = images;
        }
    }

}
