/*
 * Talks to a chat backend's REST endpoints over OkHttp. It fetches and caches a directory of
 * official accounts, builds local outgoing Comment objects of several types, posts comments, reads
 * room and participant data, marks comments read, deletes messages and uploads files with progress
 * reporting. Most requests are enqueued on the OkHttpClient from AppConfig or handed to the
 * inherited parseHttpGetAsync, so network results reach the caller later through caller-supplied
 * callbacks rather than return values. The comment posters all target one post_comment endpoint
 * with a form body that differs in type, comment and payload, and each wraps its request in a
 * Runnable so the failure callback can hand that Runnable back for a resend. The only mutable
 * state is the official-account cache, written by a successful fetch and read by the failure
 * fallback, the keyword filter and clearCache.
 */
package com.peldavik.kiwari.peldavik.api.spi;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldavik.kiwari.peldavik.api.PeldavikApiChatRestApiService;
import com.peldavik.kiwari.peldavik.api.PeldavikApiChatService;
import com.peldavik.kiwari.peldavik.api.PeldavikBaseApiService;
import com.peldavik.kiwari.peldavik.api.conf.AppConfig;
import com.peldavik.kiwari.peldavik.api.db.PeldavikAuthDatabase;
import com.peldavik.kiwari.peldavik.api.db.PeldavikDatabase;
import com.peldavik.kiwari.peldavik.api.db.spi.PeldavikAuthDatabaseOrmLiteImpl;
import com.peldavik.kiwari.peldavik.api.db.spi.PeldavikChatDatabaseOrmLiteImpl;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.auth.LocalUserData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.dto.chatlist.ChatList;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.chatroom.RoomInfo;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.CommentReply;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Payload;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.Contact;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.participant.ParticipantData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.official_contact.GroupedOfficialAccount;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.official_contact.OfficialAccount;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.official_contact.OfficialAccountData;
import com.peldavik.kiwari.peldavik.api.spi.chat.chain.CommentProcessorRootChain;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PeldavikApiChatRestApiServiceImpl extends PeldavikBaseApiService implements PeldavikApiChatRestApiService {

    /**
     * Supplies the base URIs through buildForUri, the app id header value and the OkHttpClient
     * that the request methods enqueue on.
     */
    AppConfig mAppConfig;
    /**
     * Last non-empty official-account list from a successful fetch; null means nothing has been
     * fetched yet or clearCache was called. It is written on an OkHttp callback thread and read by
     * filterGroupedOfficialAccount and by the failure fallback in fetch.
     */
    List<OfficialAccount> cachedOfficialAccounts = null;

    /**
     * Only stores the config; no request is made until one of the methods is called.
     */
    public PeldavikApiChatRestApiServiceImpl(AppConfig mAppConfig) {
        this.mAppConfig = mAppConfig;
    }

    @Override
    public void getOfficialAccount(String accessToken, final OfficialAccountCallback callback) {
        // Delegates straight to fetch. With a null callback the request still runs, but nothing is
        // reported and, because the success branch also checks the callback, nothing is cached.
        fetch(accessToken, callback);
    }

    private void fetch(String accessToken, OfficialAccountCallback mCallback) {
        // The access token travels as a query parameter rather than a header; addQueryParameter
        // encodes it, so characters such as '&' stay inside the parameter value.
        String url = HttpUrl.parse(mAppConfig.buildForUri(false, "api/v2/contacts/discover")).newBuilder()
                .addQueryParameter("access_token", accessToken)
                .build().toString();

        Request.Builder builder = new Request.Builder().url(url);
        // Only the app id header is sent here, not the identity headers that the comment posters
        // add.
        builder.addHeader("PELDAVIK_SDK_APP_ID", mAppConfig.getAppId());
        try {
            // parseHttpGetAsync deserializes the body into OfficialAccountData and answers through
            // the anonymous callback. The catch below covers only exceptions thrown while starting
            // the request.
            parseHttpGetAsync(mAppConfig, mAppConfig.getOkHttp(), OfficialAccountData.class,builder, new HttpGetParserAsyncCallback<OfficialAccountData>() {

                @Override
                public void onFailureGetResult(Exception anyError) {
                    // On an asynchronous failure a previously cached list is delivered as if the
                    // fetch had succeeded. The failure callback fires only when there is no cache.
                    if (mCallback != null){
                        if (cachedOfficialAccounts != null) {
                            mCallback.onGetOfficialAccount(new GroupedOfficialAccount(cachedOfficialAccounts));
                        } else {
                            mCallback.onGetOfficialAccountFailure(anyError);
                        }
                    }
                }

                @Override
                public void onGetResult(OfficialAccountData responseData) {
                    // An empty list fires no callback and leaves the cache unchanged. The callback
                    // runs before the cache is replaced, so a filter call made from inside
                    // onGetOfficialAccount still sees the previous list.
                    if (!responseData.getData().isEmpty() && mCallback != null) {
                        mCallback.onGetOfficialAccount(new GroupedOfficialAccount(responseData.getData()));
                        cachedOfficialAccounts = responseData.getData();
                    }
                }

            });

        } catch (Exception ex) {
            // Setup failures are logged at SEVERE and reported straight to the failure callback
            // without consulting the cache, unlike the asynchronous failure path above.
            Logger.getLogger(PeldavikApiChatRestApiServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
            if (mCallback != null){
                mCallback.onGetOfficialAccountFailure(ex);
            }
        }
    }

    private void sendFcm(){

        JSONObject requestObj = new JSONObject();
        requestObj.put("to", "<FCM_DEVICE_TOKEN>");
        JSONObject data = new JSONObject();
        data.put("body", "test offline3R");
        data.put("nick", "dd");
        requestObj.put("data", data);
        MediaType MEDIA_TYPE_MARKDOWN
                = MediaType.parse("application/json; charset=utf-8");
        OkHttpClient client = new OkHttpClient();
        String postBody = ""
                + "{\n"
                + "  \"data\": {\n"
                + "    \"body\": \"Test body from curl\"\n"
                + "  },\n"
                + "  \"registration_ids\": [\n"
                + "    \"<FCM_DEVICE_TOKEN>\"\n"
                + "  ],\n"
                + "  \"apns\": {\n"
                + "    \"headers\": {\n"
                + "      \"apns-priority\": \"10\"\n"
                + "    }\n"
                + "  },\n"
                + "  \"webpush\": {\n"
                + "    \"headers\": {\n"
                + "      \"Urgency\": \"high\"\n"
                + "    }\n"
                + "  },\n"
                + "  \"android\": {\n"
                + "    \"priority\": \"high\"\n"
                + "  },\n"
                + "  \"priority\": 10\n"
                + "}";
        RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, postBody);
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url("https://fcm.googleapis.com/fcm/send")
                .header("Authorization", "key=<FCM_SERVER_KEY>")
                .post(body)
                .build();


        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                System.out.println(response.body().string());
            }
        };

        okhttp3.Call call = client.newCall(request);
        call.enqueue(callback);
    }

    /**
     * Manual run entry point. It opens a local database file through AppConfig, initializes the
     * auth and chat stores and connects over MQTT as the stored user. It then asks for the inbox
     * once connected and prints the comment, typing, delivery, read and presence events that
     * arrive.
     */
    public static void main(String[] args) {
        AppConfig mAppConfig = new AppConfig(new File("//Users/devuser/Downloads/jalvevio.db"));
        PeldavikAuthDatabase mAuthDatabase = new PeldavikAuthDatabaseOrmLiteImpl(mAppConfig);
        mAuthDatabase.initialize(new PeldavikDatabase.InitializeOptions(false, false));
        mAuthDatabase.getUserData();
        PeldavikApiChatRestApiService mApiSerivce = new PeldavikApiChatRestApiServiceImpl(mAppConfig);
        new PeldavikChatDatabaseOrmLiteImpl(mAppConfig).initialize(new PeldavikDatabase.InitializeOptions(false, false));


        PeldavikAuthDatabase db = new PeldavikAuthDatabaseOrmLiteImpl(mAppConfig);
        db.initialize(new PeldavikDatabase.InitializeOptions(false));
        PeldavikApiChatServiceMqttImpl mqtt = new PeldavikApiChatServiceMqttImpl(mAppConfig, new CommentProcessorRootChain());
        mqtt.connect(db.getUserData(), new PeldavikApiChatService.ChatHandler() {
            // Counts subscriptions made by this handler, so only the room of the first received
            // comment is subscribed.
            int roomSubscribeCount = 0;
            @Override
            public void onDisconnected(Exception cause) {
                throw new UnsupportedOperationException("Not supported yet.");
            }

            @Override
            public void onConnected(boolean connectedByPong, String message) {
                // The inbox check runs each time onConnected fires, whatever connectedByPong says.
                mqtt.checkMyInbox();
            }

            @Override
            public void onCommentReceived(Comment receivedComment, JSONObject dataPayload, Payload payload) {
                System.out.println(receivedComment.getExtras().getAdditionalProperties());
                if (roomSubscribeCount == 0) {
                    mqtt.subscribeRoom(receivedComment.getRoomId());
                    roomSubscribeCount ++;
                }
                System.out.println("##############");
                System.out.println(receivedComment.getClass());
            }

            @Override
            public void onMessageCannotBeParsed(byte[] raw) {

            }

            @Override
            public void onMessageCannotBeParsed(byte[] payload, Exception cause) {
            }

            @Override
            public void onUserTyping(long roomId, boolean typing, String username) {
                System.out.println("user typing " + typing);            }

            @Override
            public void onCommentDelivered(String roomUniqueId, long commentId, String identityToken, long roomID) {
                System.out.println("delivered "+ roomUniqueId);
            }

            @Override
            public void onCommentRead(String roomUniqueId, long commentId, String identityToken, long roomId) {
                System.out.println("comment read " + commentId);
            }

            @Override
            public void onUserStatusOnlineChange(String userName, boolean online, Date lastActive) {
                System.out.println("ochange " + userName + " " + online);
            }

            @Override
            public void onNeedToDeleteComment(String roomUniqueIds, String commentIds, Long roomId) {
                throw new UnsupportedOperationException("Not supported yet.");
            }
        });
    }

    /**
     * Case-sensitive substring match on each cached account's full name, keeping cache order; for
     * example, keyword "an" keeps "Hannah" but drops "Ann". With no cache the result is an empty
     * group rather than null.
     */
    @Override
    public GroupedOfficialAccount filterGroupedOfficialAccount(String keyword) {
        List<OfficialAccount> accounts = new ArrayList<>();
        if (cachedOfficialAccounts != null) {
            for (OfficialAccount account : cachedOfficialAccounts) {
                // A null keyword is mapped to "" because String.contains throws on null, and every
                // string contains "", so null or empty keeps every cached account.
                if (account.getFullname().contains(keyword == null ? "" : keyword)) {
                    accounts.add(account);
                }
            }
        }
        return new GroupedOfficialAccount(accounts);
    }

    @Override
    public void clearCache() {
        // After clearing, filters return an empty group, and a failed fetch reports failure
        // instead of serving old accounts until a later fetch succeeds.
        cachedOfficialAccounts = null;
    }

    /**
     * Sends a plain text comment. A sent comment comes back with adapterPosition set; a failure
     * carries the exception, the position, unique_temp_id, roomId and the Runnable that performs
     * the send.
     */
    @Override
    public void postCommentText(final LocalUserData mLocalUserData, final String comment, final long roomId, final String unique_temp_id, final PostCommentCallback mCallback, int adapterPosition) {

        final int adapterPositionRef = adapterPosition;

        Runnable task = new Runnable() {
            // Holds the task itself, because inside the anonymous Callback below "this" means the
            // Callback, not the Runnable.
            Runnable nthis;

            @Override
            public void run() {
                // Assigned at the start of every run, so a resent task keeps handing the same
                // Runnable to the failure callback.
                nthis = this;
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("token", mLocalUserData.getPeldavikToken());
                builder.add("comment", comment);
                builder.add("topic_id", String.valueOf(roomId));
                // The caller's temporary id is sent as given; String.valueOf turns a null into the
                // text "null" instead of failing.
                builder.add("unique_temp_id", String.valueOf(unique_temp_id));
                builder.add("type", "text");
                // Text comments send an empty JSON object for both payload and extras.
                builder.add("payload", "{}");
                builder.add("extras", new JSONObject().toString());

                // The comment endpoints are built with buildForUri(true, …), while the discover,
                // conversation and upload endpoints use false.
                okhttp3.Request.Builder msgCustomBuilder = new okhttp3.Request.Builder().post(builder.build()).url(mAppConfig.buildForUri(true, "api/v2/mobile/post_comment"));
                // Adds headers derived from the identity token, the user's email and the config;
                // the returned builder is the one used from here on.
                msgCustomBuilder = applyPeldavikHeaders(msgCustomBuilder, mLocalUserData.getIdentityToken(), mLocalUserData.getMyPeldavikMail(), mAppConfig);
                mAppConfig.getOkHttp().newCall(msgCustomBuilder.build()).enqueue(new Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                        e.printStackTrace();
                        if (mCallback != null) {
                            mCallback.onCommentFailureSent(e, adapterPositionRef, unique_temp_id, roomId, nthis);
                        }
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, Response resp) throws IOException {
                        // parse reads the response. A null result skips all further handling, so
                        // neither callback fires on that path.
                        JSONObject commentObj = parse(resp, this, call);
                        System.out.println(commentObj);
                        if (commentObj != null) {
                            System.out.println(commentObj.getJSONObject("results").getJSONObject("comment"));
                            // The server's comment sits under results.comment and is mapped to
                            // Comment by parseTo. A missing key makes getJSONObject throw
                            // JSONException inside this OkHttp callback.
                            Comment c = parseTo(commentObj.getJSONObject("results").getJSONObject("comment"), Comment.class, this, call);
                            if (mCallback != null && c != null) {
                                // Copies the caller's position onto the server's comment, so the
                                // caller gets back the same position it passed in.
                                c.setAdapterPosition(adapterPositionRef);
                                mCallback.onCommentSent(c);
                            }
                        }


                    }
                });

            }
        };
        // run() executes synchronously on the caller's thread: the form body is built here and
        // only the HTTP exchange is asynchronous. Running the same task again from
        // onCommentFailureSent rebuilds the body and resends with the same unique_temp_id.
        task.run();
    }

    @Override
    public void createConversation(LocalUserData mLocalUserData, long qid) {
        // Starts a conversation with user qid as a form POST carrying the access token. The method
        // reports nothing to its caller: the response body is only printed and failures only
        // logged.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("access_token", mLocalUserData.getAccessToken());
        builder.add("target_user_id", String.valueOf(qid));
        okhttp3.Request.Builder createConversationRequest = new okhttp3.Request.Builder().post(builder.build()).url(mAppConfig.buildForUri(false, "api/v1/chat/conversations"));
        createConversationRequest = applyPeldavikHeaders(createConversationRequest, mLocalUserData.getIdentityToken(), mLocalUserData.getMyPeldavikMail(), mAppConfig);
        mAppConfig.getOkHttp().newCall(createConversationRequest.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                System.out.println(response.body().string());
            }
        });
    }

    @Override
    public void getRoomInfo(LocalUserData mLocalUserData, long roomId, GetRoomInfoCallback mCallback) {
        // Looks up one room with token and id as query parameters, sending the app id header but
        // not the identity headers.
        String url = HttpUrl.parse(mAppConfig.buildForUri(true, "api/v2/mobile/get_room_by_id")).newBuilder()
                .addQueryParameter("token", mLocalUserData.getPeldavikToken())
                .addQueryParameter("id", String.valueOf(roomId))
                .build().toString();

        System.out.println(">>>>> " + roomId);

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url);
        builder.addHeader("PELDAVIK_SDK_APP_ID", mAppConfig.getAppId());

        mAppConfig.getOkHttp().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (mCallback != null) {
                    mCallback.onGetRoomInfoFailure(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reading the body, JSON parsing and Jackson mapping share one try. A non-JSON
                // body, a missing results.room or a RoomInfo mapping error therefore all end in
                // onGetRoomInfoFailure.
                try {
                    // The inherited stream reader consumes the body even when mCallback is null,
                    // but parsing happens only when there is a callback.
                    String resp = PeldavikApiChatRestApiServiceImpl.toString(response.body().byteStream());
                    if (mCallback != null) {
                        JSONObject responseObj = new JSONObject(resp);
                        System.out.println(responseObj);
                        JSONObject rawroom = responseObj.getJSONObject("results").getJSONObject("room");
                        // The room object is serialized back to text so that a new Jackson
                        // ObjectMapper, created per response, can bind it to RoomInfo.
                        RoomInfo roomInfo = new ObjectMapper().readValue(rawroom.toString(), RoomInfo.class);
                        if (mCallback != null) {
                            mCallback.onGetRoomInfo(roomInfo);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (mCallback != null) {
                        mCallback.onGetRoomInfoFailure(ex);
                    }
                }
            }
        });

    }

    /**
     * Builds a local reply comment for room y without any network call; its fields mirror what
     * postCommentReply later sends. latestComment must not be empty: its first element becomes the
     * comment-before link, and an empty list throws IndexOutOfBoundsException.
     */
    @Override
    public CommentReply generateCommentReply(LocalUserData mLocalUserData, List<Comment> latestComment, ChatList y, Comment repliedComment, String message) {
        CommentReply replyComment = new CommentReply();
        replyComment.setIsPublicChannel(false);
        replyComment.setEmail(mLocalUserData.getMyPeldavikMail());
        replyComment.setCommentBeforeIdStr(latestComment.get(0).getIdStr());
        replyComment.setCommentBeforeId(latestComment.get(0).getId());
        replyComment.setIsOwned(true);
        replyComment.setMessage(message);
        replyComment.setRoomId(y.getId());
        // Each call gets a fresh random UUID. It becomes the unique_temp_id that postCommentReply
        // sends and that failure callbacks return.
        replyComment.setUniqueTempId(UUID.randomUUID().toString());
        replyComment.setUnixNanoTimestamp(System.nanoTime());
        // Seconds come from milliseconds by integer division, so 1234567 ms gives 1234.
        replyComment.setUnixTimestamp(System.currentTimeMillis() / 1000);
        replyComment.setType("text");
        replyComment.setRepliedCommentId(repliedComment.getId());
        replyComment.setRepliedCommentMessage(repliedComment.getMessage());
        replyComment.setRepliedCommentSenderUsername(repliedComment.getUsername());
        replyComment.setRepliedCommentSenderEmail(repliedComment.getEmail());
        replyComment.setRepliedCommentType(repliedComment.getType());
        replyComment.setRepliedCommentPayload(repliedComment.getPayload());
        // The payload repeats the replied-comment fields under the same keys that postCommentReply
        // puts in its form payload, so the local copy and the posted data agree.
        JSONObject repliedCommentPayload = new JSONObject();
        try {
            repliedCommentPayload.put("text", message)
                    .put("replied_comment_id", repliedComment.getId())
                    .put("replied_comment_message", repliedComment.getMessage())
                    .put("replied_comment_sender_username", repliedComment.getUsername())
                    .put("replied_comment_sender_email", repliedComment.getEmail())
                    .put("replied_comment_type", repliedComment.getType())
                    .put("replied_comment_payload", repliedComment.getPayload());
        } catch (JSONException e) {
            // A JSONException is only printed. The payload then holds whichever keys were added
            // before the failure.
            e.printStackTrace();
        }
        replyComment.setPayload(repliedCommentPayload.toString());
        return replyComment;
    }


    /**
     * Same base fields as the reply builder, but with type "text", no payload and no state. It
     * carries the same requirement that latestComment is not empty.
     */
    @Override
    public Comment generateCommentText(LocalUserData mLocalUserData, List<Comment> latestComment, String message, ChatList y) {
        Comment online = new Comment();
        online.setIsPublicChannel(false);
        online.setEmail(mLocalUserData.getMyPeldavikMail());
        online.setCommentBeforeIdStr(latestComment.get(0).getIdStr());
        online.setCommentBeforeId(latestComment.get(0).getId());
        online.setIsOwned(true);
        online.setMessage(message);
        online.setRoomId(y.getId());
        online.setUniqueTempId(UUID.randomUUID().toString());
        online.setUnixNanoTimestamp(System.nanoTime());
        online.setUnixTimestamp(System.currentTimeMillis() / 1000);
        online.setType("text");
        return online;
    }

    /**
     * Marks mComment as read in its room with a form POST carrying the user token. Only the app id
     * header is sent.
     */
    @Override
    public void notifyCommentRead(LocalUserData mLocalUserData, Comment mComment, long lastCommentReceivedId, CommentReadCallback mCallback) {
        String url = HttpUrl.parse(mAppConfig.buildForUri(true, "api/v2/mobile/update_comment_status")).newBuilder()
                .build().toString();

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", mLocalUserData.getPeldavikToken());
        builder.add("room_id", String.valueOf(mComment.getRoomId()));
        // The read marker is the comment's own id; for example, comment 42 in room 7 sends
        // room_id=7 and last_comment_read_id=42.
        builder.add("last_comment_read_id", String.valueOf(mComment.getId()));
        builder.add("last_comment_received_id", String.valueOf(0));

        okhttp3.Request.Builder req = new okhttp3.Request.Builder().post(builder.build()).url(url);
        req.addHeader("PELDAVIK_SDK_APP_ID", mAppConfig.getAppId());
        System.out.println("REQUESTING COMMENT READ");
        mAppConfig.getOkHttp().newCall(req.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println("comment read failure");
                e.printStackTrace();
                if (mCallback != null) {
                    mCallback.onCommentReadFailure(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    System.out.println("comment read SUCCESS");
                    String resp = PeldavikApiChatRestApiServiceImpl.toString(response.body().byteStream());
                    if (mCallback != null) {
                        // The body is parsed only to check that it is JSON. Any JSON body counts
                        // as success and returns the original comment; a non-JSON body goes to
                        // onCommentReadFailure.
                        JSONObject responseObj = new JSONObject(resp);
                        if (mCallback != null) {
                            mCallback.onCommentReadSuccess(mComment);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (mCallback != null) {
                        mCallback.onCommentReadFailure(ex);
                    }
                }
            }
        });
    }


    /**
     * Uploads the file at filePath as multipart form data and returns at once with a handle whose
     * cancel aborts the call. Progress goes to onTransferUploadFile while the body is written. The
     * upload then ends in onUploadSuccess with the server URL, onGetErrorResponse with the
     * server's message, or onErrorUpload for I/O and parsing failures.
     */
    @Override
    public UploadProgress uploadFile(LocalUserData mLocalUserData, String filePath, BaseUploadCallback mCallback) {

        // The file part is named raw_file and carries the file's base name, so "a/b/photo.png" is
        // sent as "photo.png". The file content is read only when OkHttp writes the body.
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("raw_file", new File(filePath).getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), new File(filePath)))
                .addFormDataPart("access_token", mLocalUserData.getAccessToken())
                .build();

        // Wrapping the multipart body in UploadRequestBodyDelegate is what produces progress
        // reports; length and content type are passed through from the multipart body.
        Request request = new Request.Builder()
                .url(mAppConfig.buildForUri(false, "api/v1/files/uploader"))
                .post(new UploadRequestBodyDelegate(requestBody, mCallback))
                .build();

        Call call = mAppConfig.getOkHttp().newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (mCallback != null) {
                    mCallback.onErrorUpload(e);
                }
                call.cancel();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                try {
                    String resp = PeldavikApiChatRestApiServiceImpl.toString(response.body().byteStream());
                    if (mCallback != null) {
                        JSONObject responseObj = new JSONObject(resp);
                        // The presence of an "error" key decides the branch, whatever the HTTP
                        // status code.
                        if (!responseObj.has("error")) {
                            // Success needs data.url; a missing key throws JSONException, which is
                            // reported through onErrorUpload.
                            JSONObject object = responseObj.getJSONObject("data");
                            String uri = object.getString("url");
                            if (mCallback != null) {
                                mCallback.onUploadSuccess(uri);
                            }
                        } else {
                            String errorMessage = responseObj.getJSONObject("error").getString("message");
                            mCallback.onGetErrorResponse(errorMessage);
                        }
                    }
                } catch (Exception ex) {
                    if (mCallback != null) {
                        mCallback.onErrorUpload(ex);
                    }
                } finally {
                    // Closing the response in finally releases the connection on every path,
                    // including after parse errors.
                    response.close();
                    call.cancel();
                }
            }
        });

        // The handle captures the same Call, so cancelling before completion makes OkHttp call
        // onFailure and therefore onErrorUpload.
        return new UploadProgress() {
            @Override
            public void cancel() {
                call.cancel();
            }
        };
    }

    /**
     * Wraps a request body and reports upload progress to the callback while it is written.
     */
    public static class UploadRequestBodyDelegate extends RequestBody {

        /**
         * Sink of the most recent writeTo call; replaced on each call.
         */
        private CountingSink mCountingSink;
        /**
         * Receives progress from CountingSink and errors from writeTo and CountingSink.
         */
        private BaseUploadCallback mCallback;
        /**
         * Wrapped body whose bytes, length and content type are passed through unchanged.
         */
        RequestBody requestBody;

        public UploadRequestBodyDelegate(RequestBody requestBody, BaseUploadCallback mCallback) {
            this.mCallback = mCallback;
            this.requestBody = requestBody;
        }

        @Override
        public long contentLength() throws IOException {
            // CountingSink reports this length as the total in each progress update.
            return requestBody.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            try {
                System.out.println(">>>>> writing");
                // A new CountingSink for each writeTo means the byte count starts at zero each
                // time the body is written, for example when OkHttp writes it again on a retry.
                mCountingSink = new CountingSink(sink);
                // Okio.buffer batches writes, so progress is reported per buffered chunk rather
                // than per write made by the wrapped body.
                BufferedSink bufferedSink = Okio.buffer(mCountingSink);
                requestBody.writeTo(bufferedSink);
                // Without this flush the last buffered bytes would stay in bufferedSink. They
                // would neither reach the network sink nor be counted in the final progress
                // report.
                bufferedSink.flush();
            } catch (Exception ex) {
                // Errors raised while writing are passed to onErrorUpload and not rethrown from
                // writeTo.
                mCallback.onErrorUpload(ex);
            }
        }

        @Override
        public MediaType contentType() {
            // The content type, including the multipart boundary, comes from the wrapped body.
            return requestBody.contentType();
        }

        protected final class CountingSink extends ForwardingSink {

            /**
             * Running total for this sink only, in bytes.
             */
            private long bytesWritten = 0;

            public CountingSink(Sink sink) {
                super(sink);
            }

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Bytes are forwarded before they are counted. A write that throws therefore
                // leaves the total unchanged and reports no progress for that chunk.
                super.write(source, byteCount);
                try {
                    bytesWritten += byteCount;
                    if (mCallback != null) {
                        // Reports cumulative bytes against the full length; for example, a
                        // 20000-byte body flushed in chunks of 8192, 8192 and 3616 reports 8192,
                        // 16384 and 20000. An exception from contentLength or the callback goes to
                        // onErrorUpload.
                        mCallback.onTransferUploadFile(bytesWritten, contentLength());
                    }
                } catch (Exception ex) {
                    if (mCallback != null) {
                        mCallback.onErrorUpload(ex);
                    }
                }
            }
        }
    }

    /**
     * Posts a prepared CommentReply with type "reply", taking room, temp id and text from it. The
     * payload is rebuilt from the reply's replied-comment fields rather than taken from its stored
     * payload.
     */
    @Override
    public void postCommentReply(final LocalUserData mLocalUserData, final CommentReply mCommentReply, final PostCommentCallback mCallback) {

        Runnable task = new Runnable() {
            Runnable nthis;

            @Override
            public void run() {
                nthis = this;
                System.out.println(mCommentReply.getMessage() + " <<!!");
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("token", mLocalUserData.getPeldavikToken());
                builder.add("comment", mCommentReply.getMessage());
                builder.add("topic_id", String.valueOf(mCommentReply.getRoomId()));
                builder.add("unique_temp_id", String.valueOf(mCommentReply.getUniqueTempId()));
                builder.add("type", "reply");
                JSONObject repliedCommentPayload = new JSONObject();
                try {
                    repliedCommentPayload.put("text", mCommentReply.getMessage())
                            .put("replied_comment_id", mCommentReply.getRepliedCommentId())
                            .put("replied_comment_message", mCommentReply.getRepliedCommentMessage())
                            .put("replied_comment_sender_username", mCommentReply.getRepliedCommentSenderUsername())
                            .put("replied_comment_sender_email", mCommentReply.getRepliedCommentSenderEmail())
                            .put("replied_comment_type", mCommentReply.getRepliedCommentType())
                            .put("replied_comment_payload", mCommentReply.getRepliedCommentPayload());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    // If this step throws, the send is abandoned without calling either callback.
                    builder.add("payload", repliedCommentPayload.toString());
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    return;
                }
                builder.add("extras", new JSONObject().toString());

                okhttp3.Request.Builder msgCustomBuilder = new okhttp3.Request.Builder().post(builder.build()).url(mAppConfig.buildForUri(true, "api/v2/mobile/post_comment"));
                msgCustomBuilder = applyPeldavikHeaders(msgCustomBuilder, mLocalUserData.getIdentityToken(), mLocalUserData.getMyPeldavikMail(), mAppConfig);
                mAppConfig.getOkHttp().newCall(msgCustomBuilder.build()).enqueue(new Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                        e.printStackTrace();
                        if (mCallback != null) {
                            // Position 0 is reported because this method receives no adapter
                            // position.
                            mCallback.onCommentFailureSent(e, 0, mCommentReply.getUniqueTempId(), mCommentReply.getRoomId(), nthis);
                        }
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, Response resp) throws IOException {
                        JSONObject commentObj = parse(resp, this, call);
                        System.out.println(commentObj);
                        if (commentObj != null) {
                            System.out.println(commentObj.getJSONObject("results").getJSONObject("comment"));
                            JSONObject c = commentObj.getJSONObject("results").getJSONObject("comment");
                            Comment sentComment = parseTo(commentObj.getJSONObject("results").getJSONObject("comment"), Comment.class, this, call);
                            if (sentComment != null) {
                                // The server's payload object replaces what parseTo produced and
                                // is stored as JSON text. getJSONObject throws if the server's
                                // payload is absent or not an object.
                                sentComment.setPayload(c.getJSONObject("payload").toString());
                            }
                            if (mCallback != null && sentComment != null) {
                                mCallback.onCommentSent(sentComment);
                            }
                        }


                    }
                });

            }
        };
        task.run();
    }

    /**
     * Posts a file_attachment comment for an already uploaded file. url is the remote location,
     * comment is the message text, and caption plus the file name go into the payload.
     */
    @Override
    public void postCommentAttachment(final LocalUserData mLocalUserData, final String comment, final long roomId, final String unique_temp_id, final PostCommentCallback mCallback, final int adapterPosition, final String url, final String caption) {

        Runnable task = new Runnable() {
            @Override
            public void run() {
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("token", mLocalUserData.getPeldavikToken());
                builder.add("comment", comment);
                builder.add("topic_id", String.valueOf(roomId));
                builder.add("unique_temp_id", String.valueOf(unique_temp_id));
                builder.add("type", "file_attachment");
                JSONObject obj = new JSONObject();
                try {
                    // File.getName keeps the text after the last separator, so "a/b/report.pdf"
                    // gives file_name "report.pdf".
                    String name = new File(url).getName();
                    obj.put("url", url).put("caption", caption).put("file_name", name);
                    builder.add("payload", obj.toString());
                } catch (JSONException e3) {
                    e3.printStackTrace();
                    // Returning here skips the request and every callback.
                    return;
                }
                builder.add("extras", new JSONObject().toString());

                okhttp3.Request.Builder msgCustomBuilder = new okhttp3.Request.Builder().post(builder.build()).url(mAppConfig.buildForUri(true, "api/v2/mobile/post_comment"));
                msgCustomBuilder = applyPeldavikHeaders(msgCustomBuilder, mLocalUserData.getIdentityToken(), mLocalUserData.getMyPeldavikMail(), mAppConfig);
                // Captured after the body is built; running the task again rebuilds the body and
                // resends with the same unique_temp_id.
                Runnable nthis = this;
                mAppConfig.getOkHttp().newCall(msgCustomBuilder.build()).enqueue(new Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                        e.printStackTrace();
                        if (mCallback != null) {
                            mCallback.onCommentFailureSent(e, adapterPosition, unique_temp_id, roomId, nthis);
                        }
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, Response resp) throws IOException {
                        JSONObject commentObj = parse(resp, this, call);
                        System.out.println(commentObj);
                        if (commentObj != null) {
                            System.out.println(commentObj.getJSONObject("results").getJSONObject("comment"));
                            JSONObject c = commentObj.getJSONObject("results").getJSONObject("comment");
                            Comment comment = parseTo(commentObj.getJSONObject("results").getJSONObject("comment"), Comment.class, this, call);
                            if (comment != null) {
                                comment.setPayload(c.getJSONObject("payload").toString());
                            }
                            if (mCallback != null && comment != null) {
                                // The caller's adapterPosition is returned on success, just as it
                                // is on failure.
                                comment.setAdapterPosition(adapterPosition);
                                mCallback.onCommentSent(comment);
                            }
                        }


                    }
                });

            }
        };
        task.run();
    }

    /**
     * Local attachment placeholder with the shared base fields and state "sending"; the text and
     * contact builders leave state unset.
     */
    @Override
    public Comment generateCommentAttachment(LocalUserData mLocalUserData, List<Comment> latestComment, String message, ChatList y, String payload) {
        Comment c = new Comment();
        c.setIsPublicChannel(false);
        c.setEmail(mLocalUserData.getMyPeldavikMail());
        c.setCommentBeforeIdStr(latestComment.get(0).getIdStr());
        c.setCommentBeforeId(latestComment.get(0).getId());
        c.setIsOwned(true);
        c.setMessage(message);
        c.setRoomId(y.getId());
        c.setUniqueTempId(UUID.randomUUID().toString());
        c.setUnixNanoTimestamp(System.nanoTime());
        c.setUnixTimestamp(System.currentTimeMillis() / 1000);
        c.setType("file_attachment");
        c.setState("sending");
        return c;
    }

    /**
     * Delegates to the inherited tambalPeldavikBackendChatType with the sender name and contacts.
     * Any exception is logged at SEVERE and turned into a null return, so callers must handle
     * null.
     */
    @Override
    public RoomInfo fixPeldavikChatRoomType(RoomInfo rustamex, String senderUsername, List<Contact> contact) {
        try {

            return tambalPeldavikBackendChatType(rustamex, senderUsername, contact);
        } catch (Exception ex) {
            Logger.getLogger(PeldavikApiChatRestApiServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }

    }

    /**
     * Local file_attachment placeholder in state "sending". Its payload describes an sft entry:
     * type "sft" plus content with file_name (the base name of localPath), local_path, sft_id and
     * the sender's username.
     */
    @Override
    public Comment generateSecureCommentAttachment(LocalUserData mLocalUserData, List<Comment> latestComment, String message, ChatList y, String payload, String sftId, String localPath) {
        Comment c = new Comment();
        c.setIsPublicChannel(false);
        c.setEmail(mLocalUserData.getMyPeldavikMail());
        c.setCommentBeforeIdStr(latestComment.get(0).getIdStr());
        c.setCommentBeforeId(latestComment.get(0).getId());
        c.setIsOwned(true);
        c.setMessage(message);
        c.setRoomId(y.getId());
        c.setUniqueTempId(UUID.randomUUID().toString());
        c.setUnixNanoTimestamp(System.nanoTime());
        c.setUnixTimestamp(System.currentTimeMillis() / 1000);
        c.setType("file_attachment");
        c.setState("sending");

        JSONObject json = new JSONObject();
        try {
            json.put("type", "sft");
            JSONObject content = new JSONObject();
            content.put("file_name", new File(localPath).getName());
            content.put("local_path", localPath);
            content.put("sft_id", sftId);
            content.put("sender", mLocalUserData.getPeldavikUsername());
            json.put("content", content);

        } catch (JSONException ex) {
            // Only printed; the payload keeps whichever keys were added before the failure.
            ex.printStackTrace();
        }
        c.setPayload(json.toString());
        return c;
    }

    /**
     * Posts a location comment and returns its payload JSON synchronously, before the server
     * answers, as the same text that goes into the form.
     */
    @Override
    public String postCommentLocation(final LocalUserData mLocalUserData, final long roomId, final String unique_temp_id, final PostCommentCallback mCallback, int adapterPosition, double longitude, double latitude, String name, String address, String mapsUrl) {
        // Built once outside the task, so every run, including a resend from the failure callback,
        // posts the identical payload.
        final JSONObject json = new JSONObject();
        try {
            json.put("name", name)
                    .put("address", address)
                    .put("latitude", latitude)
                    .put("longitude", longitude)
                    .put("map_url", mapsUrl);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        int adapterPositionRef = adapterPosition;
        Runnable task = new Runnable() {
            @Override
            public void run() {

                FormBody.Builder builder = new FormBody.Builder();
                builder.add("token", mLocalUserData.getPeldavikToken());
                // Location comments send empty comment text; the place data travels only in the
                // payload.
                builder.add("comment", "");
                builder.add("topic_id", String.valueOf(roomId));
                builder.add("unique_temp_id", String.valueOf(unique_temp_id));
                builder.add("type", "location");
                builder.add("payload", json.toString());
                builder.add("extras", new JSONObject().toString());

                okhttp3.Request.Builder msgCustomBuilder = new okhttp3.Request.Builder().post(builder.build()).url(mAppConfig.buildForUri(true, "api/v2/mobile/post_comment"));
                msgCustomBuilder = applyPeldavikHeaders(msgCustomBuilder, mLocalUserData.getIdentityToken(), mLocalUserData.getMyPeldavikMail(), mAppConfig);
                Runnable nthis = this;
                mAppConfig.getOkHttp().newCall(msgCustomBuilder.build()).enqueue(new Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                        e.printStackTrace();
                        if (mCallback != null) {
                            mCallback.onCommentFailureSent(e, adapterPositionRef, unique_temp_id, roomId, nthis);
                        }
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, Response resp) throws IOException {
                        JSONObject commentObj = parse(resp, this, call);
                        System.out.println(commentObj);
                        if (commentObj != null) {
                            System.out.println(commentObj.getJSONObject("results").getJSONObject("comment"));
                            JSONObject json = commentObj.getJSONObject("results").getJSONObject("comment");
                            Comment loc = parseTo(json, Comment.class, this, call);
                            // The server payload is copied only when parseTo left the payload null
                            // and the server object has one, so a payload that parseTo already
                            // filled is kept.
                            if (loc != null && loc.getPayload() == null && json.has("payload")) {
                                loc.setPayload(json.getJSONObject("payload").toString());
                            }
                            if (mCallback != null && loc != null) {
                                loc.setAdapterPosition(adapterPositionRef);
                                mCallback.onCommentSent(loc);
                            }
                        }


                    }
                });

            }
        };
        task.run();
        return json.toString();
    }

    /**
     * Local contact_person comment whose payload holds the name under "name" and the phone number
     * under "value"; for example, "Ana" and "555" give {"name":"Ana","value":"555"}.
     */
    @Override
    public Comment generateContactComment(LocalUserData mLocalUserData, List<Comment> latestComment, String message, ChatList y, String name, String phoneNumber) {
        Comment c = new Comment();
        c.setIsPublicChannel(false);
        c.setEmail(mLocalUserData.getMyPeldavikMail());
        c.setCommentBeforeIdStr(latestComment.get(0).getIdStr());
        c.setCommentBeforeId(latestComment.get(0).getId());
        c.setIsOwned(true);
        c.setMessage(message);
        c.setRoomId(y.getId());
        c.setUniqueTempId(UUID.randomUUID().toString());
        c.setUnixNanoTimestamp(System.nanoTime());
        c.setUnixTimestamp(System.currentTimeMillis() / 1000);
        c.setType("contact_person");
        JSONObject payload = new JSONObject();
        try {
            payload = new JSONObject().put("name", name).put("value", phoneNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        c.setPayload(payload.toString());
        return c;
    }

    /**
     * Generic sender: type, message and payload are sent as mComment holds them, and extras is
     * always "{}". Failures report position 0 with the comment's own temp id and room.
     */
    @Override
    public void postComment(final LocalUserData mLocalUserData, final Comment mComment, final PostCommentCallback mCallback) {

        Runnable task = new Runnable() {
            @Override
            public void run() {
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("token", mLocalUserData.getPeldavikToken());
                builder.add("comment", mComment.getMessage());
                builder.add("topic_id", String.valueOf(mComment.getRoomId()));
                builder.add("unique_temp_id", String.valueOf(mComment.getUniqueTempId()));
                builder.add("type", mComment.getType());
                builder.add("payload", mComment.getPayload());
                builder.add("extras", "{}");

                okhttp3.Request.Builder msgCustomBuilder = new okhttp3.Request.Builder().post(builder.build()).url(mAppConfig.buildForUri(true, "api/v2/mobile/post_comment"));
                msgCustomBuilder = applyPeldavikHeaders(msgCustomBuilder, mLocalUserData.getIdentityToken(), mLocalUserData.getMyPeldavikMail(), mAppConfig);
                Runnable nthis = this;
                mAppConfig.getOkHttp().newCall(msgCustomBuilder.build()).enqueue(new Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                        e.printStackTrace();
                        if (mCallback != null) {
                            mCallback.onCommentFailureSent(e, 0, mComment.getUniqueTempId(), mComment.getRoomId(), nthis);
                        }
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, Response resp) throws IOException {
                        JSONObject commentObj = parse(resp, this, call);
                        System.out.println(commentObj);
                        if (commentObj != null) {
                            System.out.println(commentObj.getJSONObject("results").getJSONObject("comment"));
                            Comment c = parseTo(commentObj.getJSONObject("results").getJSONObject("comment"), Comment.class, this, call);
                            if (mCallback != null && c != null) {
                                // The server's comment is passed on as parsed, without the
                                // position or payload copying that the other posters do.
                                mCallback.onCommentSent(c);
                            }
                        }


                    }
                });

            }
        };
        task.run();
    }

    /**
     * Posts a custom comment with empty text whose payload announces an sft file: type "sft" with
     * content sft_id, sender, file_name and local_path. id must be a decimal long, because the
     * NumberFormatException from Long.parseLong is not caught here and leaves this method before
     * any request is sent.
     */
    @Override
    public void postCommentSFT(final LocalUserData mLocalUserData, final String sender, final String id,
            final String url, final String fileName, final String localPath, final long roomId, final String utempId,
            final PostCommentCallback mCallback) {

        Runnable task = new Runnable() {
            @Override
            public void run() {
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("token", mLocalUserData.getPeldavikToken());
                builder.add("comment", "");
                builder.add("topic_id", String.valueOf(roomId));
                builder.add("unique_temp_id", String.valueOf(utempId));
                builder.add("type", "custom");
                JSONObject obj = new JSONObject();
                try {
                    String name = new File(url).getName();
                    try {
                        // sft_id is sent as a JSON number, parsed from the id string.
                        JSONObject content = new JSONObject().put("sft_id", Long.parseLong(id)).put("sender", sender).put("file_name", fileName).put("local_path", localPath);
                        obj.put("type", "sft").put("content", content);

                    } catch (JSONException e3) {
                        e3.printStackTrace();
                    }
                    builder.add("payload", obj.toString());
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    return;
                }

                okhttp3.Request.Builder msgCustomBuilder = new okhttp3.Request.Builder().post(builder.build()).url(mAppConfig.buildForUri(true, "api/v2/mobile/post_comment"));
                msgCustomBuilder = applyPeldavikHeaders(msgCustomBuilder, mLocalUserData.getIdentityToken(), mLocalUserData.getMyPeldavikMail(), mAppConfig);
                Runnable nthis = this;
                mAppConfig.getOkHttp().newCall(msgCustomBuilder.build()).enqueue(new Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                        e.printStackTrace();
                        if (mCallback != null) {
                            // Failures report position 0 together with the caller's utempId and
                            // room.
                            mCallback.onCommentFailureSent(e, 0, utempId, roomId, nthis);
                        }
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, Response resp) throws IOException {
                        JSONObject commentObj = parse(resp, this, call);
                        System.out.println(commentObj);
                        if (commentObj != null) {
                            System.out.println("PSFT1 - " + commentObj.getJSONObject("results").getJSONObject("comment"));
                            Comment c = parseTo(commentObj.getJSONObject("results").getJSONObject("comment"), Comment.class, this, call);;
                            if (c != null) {
                                // The returned comment carries the locally built payload,
                                // replacing whatever parseTo read.
                                c.setPayload(obj.toString());
                            }
                            if (mCallback != null && c != null) {
                                mCallback.onCommentSent(c);
                            }
                        }


                    }
                });

            }
        };
        task.run();

    }

    /**
     * Deletes messages by unique id with a JSON body on an HTTP DELETE. isDFE and isHDelete fill
     * is_delete_for_everyone and is_hard_delete, and the user token is sent in the body as well as
     * through the identity headers.
     */
    @Override
    public void deleteComment(final LocalUserData mLocalUserData, final boolean isDFE, final boolean isHDelete, final long roomId, final DeleteCommentCallback mCallback, final String... uniqueCommentIds) {
        JSONObject body = new JSONObject();
        body.put("token", mLocalUserData.getPeldavikToken());
        body.put("is_delete_for_everyone", isDFE);
        body.put("is_hard_delete", isHDelete);
        JSONArray array = new JSONArray();
        // Ids are sent in argument order; calling with no ids sends an empty unique_ids array.
        for (String str : uniqueCommentIds) {
            array.put(str);
        }
        body.put("unique_ids", array);

        // JSON is the media type constant inherited from the base service.
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(JSON, body.toString());

        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder().delete(requestBody).url(mAppConfig.buildForUri(true, "api/v2/sdk/delete_messages"));
        requestBuilder = applyPeldavikHeaders(requestBuilder, mLocalUserData.getIdentityToken(), mLocalUserData.getMyPeldavikMail(), mAppConfig);

        mAppConfig.getOkHttp().newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                e.printStackTrace();
                if (mCallback != null) {
                    mCallback.onCommentDeleteFailure(roomId, e);
                }
            }

            @Override
            public void onResponse(okhttp3.Call call, Response resp) throws IOException {
                JSONObject deleteCommentResponse = parse(resp, this, call);
                System.out.println(deleteCommentResponse);
                if (deleteCommentResponse != null) {
                    // Success needs a "results" key; a parsed body without it fires neither
                    // callback. The success callback receives the same ids that were sent.
                    if (deleteCommentResponse.has("results") && mCallback != null) {
                        mCallback.onCommentDeleted(roomId, uniqueCommentIds);
                    }

                }

            }
        });
    }

    /**
     * Posts a custom comment asking to unlock an sft file. The payload has type "req_unlock_sft"
     * and content with sft_id, from (the user's email), my_number, file_name and my_name.
     */
    @Override
    public void postCommentRequestUnlockSFT(final LocalUserData mLocalUserData, long sftId, String fileName,
            final long roomId, final PostCommentCallback mCallback) {
        Runnable task = new Runnable() {
            @Override
            public void run() {

                JSONObject content = new JSONObject();
                JSONObject obj = new JSONObject();
                try {
                    content.put("sft_id", sftId);
                    content.put("from", mLocalUserData.getMyPeldavikMail());
                    content.put("my_number", mLocalUserData.getMyNumber());
                    content.put("file_name", fileName);
                    content.put("my_name", mLocalUserData.getMyNumber());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                obj.put("type", "req_unlock_sft").put("content", content);

                // The temp id is generated inside run, so a resend through the failure callback's
                // Runnable posts with a new id. The caller sees that id only through
                // onCommentFailureSent.
                final String uid = UUID.randomUUID().toString();
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("token", mLocalUserData.getPeldavikToken());
                builder.add("comment", "");
                // String concatenation renders roomId the same way String.valueOf does in the
                // other posters.
                builder.add("topic_id", "" + roomId);
                builder.add("unique_temp_id", uid);
                builder.add("type", "custom");
                builder.add("payload", obj.toString());
                builder.add("extras", "{}");

                okhttp3.Request.Builder msgCustomBuilder = new okhttp3.Request.Builder().post(builder.build()).url(mAppConfig.buildForUri(true, "api/v2/mobile/post_comment"));
                msgCustomBuilder = applyPeldavikHeaders(msgCustomBuilder, mLocalUserData.getIdentityToken(), mLocalUserData.getMyPeldavikMail(), mAppConfig);
                Runnable nthis = this;
                mAppConfig.getOkHttp().newCall(msgCustomBuilder.build()).enqueue(new Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                        e.printStackTrace();
                        if (mCallback != null) {
                            mCallback.onCommentFailureSent(e, 0, uid, roomId, nthis);
                        }
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, Response resp) throws IOException {
                        JSONObject commentObj = parse(resp, this, call);
                        System.out.println(commentObj);
                        if (commentObj != null) {
                            System.out.println(commentObj.getJSONObject("results").getJSONObject("comment"));
                            Comment comment = parseTo(commentObj.getJSONObject("results").getJSONObject("comment"), Comment.class, this, call);
                            if (comment != null) {
                                // The returned comment carries the locally built payload,
                                // replacing whatever parseTo read.
                                comment.setPayload(obj.toString());
                            }
                            if (mCallback != null && comment != null) {
                                mCallback.onCommentSent(comment);
                            }
                        }


                    }
                });

            }
        };
        task.run();
    }

    /**
     * Answers an unlock request. It posts the same payload type and content fields as
     * postCommentRequestUnlockSFT, plus content.accept taken from isAccepted.
     */
    @Override
    public void postCommentResponseUnlockSFT(final LocalUserData mLocalUserData, long sftId, String fileName,
            final long roomId, boolean isAccepted, final PostCommentCallback mCallback) {
        Runnable task = new Runnable() {
            @Override
            public void run() {

                JSONObject content = new JSONObject();
                JSONObject obj = new JSONObject();
                try {
                    content.put("accept", isAccepted);
                    content.put("sft_id", sftId);
                    content.put("from", mLocalUserData.getMyPeldavikMail());
                    content.put("my_number", mLocalUserData.getMyNumber());
                    content.put("file_name", fileName);
                    content.put("my_name", mLocalUserData.getMyNumber());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                obj.put("type", "req_unlock_sft").put("content", content);

                // A new random id is generated on each run, as in the request method, so a resend
                // uses a different id.
                final String uid = UUID.randomUUID().toString();
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("token", mLocalUserData.getPeldavikToken());
                builder.add("comment", "");
                builder.add("topic_id", "" + roomId);
                builder.add("unique_temp_id", uid);
                builder.add("type", "custom");
                builder.add("payload", obj.toString());
                builder.add("extras", "{}");

                okhttp3.Request.Builder msgCustomBuilder = new okhttp3.Request.Builder().post(builder.build()).url(mAppConfig.buildForUri(true, "api/v2/mobile/post_comment"));
                msgCustomBuilder = applyPeldavikHeaders(msgCustomBuilder, mLocalUserData.getIdentityToken(), mLocalUserData.getMyPeldavikMail(), mAppConfig);
                Runnable nthis = this;
                mAppConfig.getOkHttp().newCall(msgCustomBuilder.build()).enqueue(new Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                        e.printStackTrace();
                        if (mCallback != null) {
                            mCallback.onCommentFailureSent(e, 0, uid, roomId, nthis);
                        }
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, Response resp) throws IOException {
                        JSONObject commentObj = parse(resp, this, call);
                        System.out.println(commentObj);
                        if (commentObj != null) {
                            System.out.println(commentObj.getJSONObject("results").getJSONObject("comment"));
                            Comment comment = parseTo(commentObj.getJSONObject("results").getJSONObject("comment"), Comment.class, this, call);
                            if (comment != null) {
                                // The returned comment carries the locally built payload,
                                // including the accept flag.
                                comment.setPayload(obj.toString());
                            }
                            if (mCallback != null && comment != null) {
                                mCallback.onCommentSent(comment);
                            }
                        }


                    }
                });

            }
        };
        task.run();
    }


    /**
     * Lists the participants of conversation roomId with a GET that carries the access token as a
     * query parameter and the app id header. parseHttpGetAsync maps the body to ParticipantData,
     * and its data list goes to onGetContact.
     */
    @Override
    public void getContactFromRoom(String token, long roomId, final GetContactFromRoomCallback mGetContactFromRoomCallback) {
        try {
            System.out.println("GEtting contect in this room");
            // roomId is concatenated into the path, so 15 gives
            // api/v1/chat/conversations/15/participants.
            String url = HttpUrl.parse(mAppConfig.buildForUri(false, "api/v1/chat/conversations/"  + roomId  + "/participants")).newBuilder()
                    .addQueryParameter("access_token", token)
                    .build().toString();
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url);
            builder.addHeader("PELDAVIK_SDK_APP_ID", mAppConfig.getAppId());

            parseHttpGetAsync(mAppConfig, mAppConfig.getOkHttp(), ParticipantData.class,builder, new HttpGetParserAsyncCallback<ParticipantData>() {
                @Override
                public void onGetResult(ParticipantData jsonObject) {
                    if (mGetContactFromRoomCallback != null) {
                        mGetContactFromRoomCallback.onGetContact(jsonObject.getData());
                    }
                }

                @Override
                public void onFailureGetResult(Exception ex) {
                    if (mGetContactFromRoomCallback != null) {
                        mGetContactFromRoomCallback.onFailureGetListContact(ex);
                    }
                    ex.printStackTrace();
                }
            });

        } catch (IOException ex) {
            if (mGetContactFromRoomCallback != null) {
                mGetContactFromRoomCallback.onFailureGetListContact(ex);
            }

            ex.printStackTrace();
        }
    }

    public static void main6(String[] args) {
        AppConfig mAppConfig = new AppConfig(new File("//Users/devuser/Downloads/lchataja.db"));
        PeldavikAuthDatabase mAuthDatabase = new PeldavikAuthDatabaseOrmLiteImpl(mAppConfig);
        mAuthDatabase.initialize(new PeldavikDatabase.InitializeOptions(false));
        LocalUserData mLocalUserData = mAuthDatabase.getUserData();
        new PeldavikChatDatabaseOrmLiteImpl(mAppConfig).initialize(new PeldavikDatabase.InitializeOptions(false));
        new PeldavikAuthServiceOkHttpImpl(mAppConfig);
        PeldavikApiChatRestApiService mApiSerivce = new PeldavikApiChatRestApiServiceImpl(mAppConfig);

    }


}
