/*
 * Posts a chat comment of type file_attachment to the server's post_comment endpoint and turns the
 * reply into a Comment for the caller. The request is built on the calling thread, sent
 * asynchronously through the OkHttp client from AppConfig, and answered through the
 * PostCommentCallback. The work sits in a Runnable that is handed back on network failure, so the
 * caller can run it again to retry the same post with the same temporary id.
 */
package com.peldavik.kiwari.peldavik.api.spi;

import com.peldavik.kiwari.peldavik.api.PeldavikApiChatRestApiService;
import com.peldavik.kiwari.peldavik.api.PeldavikBaseApiService;
import com.peldavik.kiwari.peldavik.api.conf.AppConfig;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.auth.LocalUserData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PeldavikApiChatRestApiServiceAndroidImmpl extends PeldavikApiChatRestApiServiceImpl {
    public PeldavikApiChatRestApiServiceAndroidImmpl(AppConfig mAppConfig) {
        super(mAppConfig);
    }

    @Override
    public void postCommentAttachment(final LocalUserData mLocalUserData, final String comment, final long roomId, final String unique_temp_id, final PeldavikApiChatRestApiService.PostCommentCallback mCallback, final int adapterPosition, final String pathFile, final String caption) {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                FormBody.Builder formData = new FormBody.Builder();
                formData.add("token", mLocalUserData.getPeldavikToken());
                formData.add("comment", comment);
                formData.add("topic_id", String.valueOf(roomId));
                // String.valueOf on a null id yields the text "null", so the field is present in
                // the form either way.
                formData.add("unique_temp_id", String.valueOf(unique_temp_id));
                formData.add("type", "file_attachment");
                // The payload travels as a JSON string inside the form; url is the path string as
                // given and file_name is its last segment, e.g. /sdcard/a/b.png gives b.png.
                JSONObject payload = new JSONObject();

                try {
                    File mFile = new File(pathFile);
                    String fileName = mFile.getName();

                    payload.put("url", pathFile)
                            .put("caption", caption)
                            .put("file_name", fileName);

                    formData.add("payload", payload.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                    // If the payload cannot be built, the post is abandoned with no request sent
                    // and no callback made.
                    return;
                }

                formData.add("extras", new JSONObject().toString());
                Request.Builder requestBuilder = new Request.Builder()
                        .post(formData.build())
                        .url(mAppConfig.buildForUri(true, "api/v2/mobile/post_comment"));

                Request.Builder newBuilder = applyPeldavikHeaders(requestBuilder,
                        mLocalUserData.getIdentityToken(),
                        mLocalUserData.getMyPeldavikMail(),
                        mAppConfig);

                // Keeps a reference to this Runnable for the failure callback, since inside the
                // anonymous Callback the word this would mean the Callback.
                final Runnable finalRunnable = this;
                mAppConfig.getOkHttp()
                        .newCall(newBuilder.build())
                        .enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                e.printStackTrace();
                                if (mCallback != null)
                                    mCallback.onCommentFailureSent(e, adapterPosition, unique_temp_id, roomId, finalRunnable);
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // parse receives this Callback and the Call; when it returns null
                                // nothing further is reported to mCallback.
                                JSONObject jsonResponse = parse(response, this, call);
                                if (jsonResponse != null) {
                                    System.out.println(jsonResponse.toString());
                                    try {
                                        System.out.println(jsonResponse.getJSONObject("results").getJSONObject("comment"));
                                        JSONObject jsonComment = jsonResponse.getJSONObject("results").getJSONObject("comment");
                                        Comment sentComment = PeldavikBaseApiService.parseTo(jsonResponse.getJSONObject("results")
                                                .getJSONObject("comment"),
                                                Comment.class,
                                                this,
                                                call);

                                        if (mCallback != null && sentComment != null) {
                                            // The parsed Comment gets the raw payload object's
                                            // JSON text and the list position from the request, so
                                            // the caller can match the reply to the row it showed
                                            // while sending.
                                            sentComment.setPayload(jsonComment.getJSONObject("payload").toString());
                                            sentComment.setAdapterPosition(adapterPosition);
                                            mCallback.onCommentSent(sentComment);
                                        }

                                    } catch (JSONException e) {
                                        // A reply lacking results.comment or its payload is only
                                        // logged; mCallback receives neither success nor failure.
                                        Logger.getLogger(PeldavikApiChatRestApiServiceAndroidImmpl.class.getName()).log(Level.SEVERE, null, e);
                                    }
                                }
                            }
                        });
            }
        };
        // Runs the first attempt directly on the caller's thread; only the HTTP call itself is
        // asynchronous.
        runnable.run();
    }
}
