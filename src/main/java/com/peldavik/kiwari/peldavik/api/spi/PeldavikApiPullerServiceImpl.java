/*
 * Pulls everything a user can sync from the chat backend over HTTP and returns it as one
 * AllUserData. Both getAllData variants first page through the user's rooms. For each room they
 * fetch comments and participants and merge the participants into a map keyed by email, then fetch
 * official accounts. Requests go through two generic helpers: parseHttpGet retries one GET until a
 * callback reports a non-empty result, and parseHttpGetPaging follows pages through a callback
 * that builds each next request. The OkHttp client, base URLs and app id come from the AppConfig,
 * and the sync database receives comments or payloads saved during the pull.
 */
package com.peldavik.kiwari.peldavik.api.spi;

import com.peldavik.kiwari.peldavik.api.PeldavikApiPullerService;
import com.peldavik.kiwari.peldavik.api.PeldavikBaseApiService;
import com.peldavik.kiwari.peldavik.api.conf.AppConfig;
import com.peldavik.kiwari.peldavik.api.db.PeldavikAuthDatabase;
import com.peldavik.kiwari.peldavik.api.db.PeldavikDatabase;
import com.peldavik.kiwari.peldavik.api.db.PeldavikSyncDatabase;
import com.peldavik.kiwari.peldavik.api.db.spi.PeldavikAuthDatabaseOrmLiteImpl;
import com.peldavik.kiwari.peldavik.api.db.spi.PeldavikChatDatabaseOrmLiteImpl;
import com.peldavik.kiwari.peldavik.api.db.spi.PeldavikSyncDatabaseOrmLiteImpl;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.auth.LocalUserData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.chatroom.PayloadData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.chatroom.RoomInfo;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.chatroom.RoomInfoData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.CommentsData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.Contact;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.ContactData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.official_account.OfficialAccount;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.official_account.OfficialAccountData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.participant.ParticipantData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.sync.AllUserData;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import lombok.SneakyThrows;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Pulls a user's rooms, comments, participants and official accounts from the Peldavik HTTP API.
 * Every request carries the app id in the PELDAVIK_SDK_APP_ID header. Depending on the getAllData
 * variant, comments are collected in memory, handed to a callback per room, or written straight
 * into the sync database.
 */
public class PeldavikApiPullerServiceImpl<T> extends PeldavikBaseApiService implements PeldavikApiPullerService {

    public static final String CHATROOM_BOT = "chatroom_bot";
    public static final String CHATROOM_GROUP = "chatroom_group";
    public static final String CHATROOM_CHANNEL = "chatroom_channel";
    public static final String CHATROOM_NORMAL = "chatroom_normal";
    public static final String CHATROOM_OFFICIAL = "chatroom_official";

    /**
     * Source of the OkHttp client, of the endpoint URLs built by buildForUri and of the app id
     * sent in each request header.
     */
    AppConfig mNetworkConfigOkHttp;

    Map<String, Contact> contactCache = new HashMap<>();

    /**
     * Sync database that receives comment batches from saveCommentsFromRoom, payloads from the
     * background thread in getCommentsFromRoom, and the initialize call.
     */
    PeldavikSyncDatabase mPeldavikDatabase;

    /**
     * Stores both collaborators as given; nothing is contacted until a pull method or initialize
     * is called.
     */
    public PeldavikApiPullerServiceImpl(AppConfig mNetworkConfigOkHttp, PeldavikSyncDatabase peldavikDatabase) {
        this.mNetworkConfigOkHttp = mNetworkConfigOkHttp;
        this.mPeldavikDatabase = peldavikDatabase;
    }

    /**
     * Fetches the discoverable official accounts with the access token as a query parameter.
     * Through parseHttpGet, an empty data list counts as a failed try, so a reply with no accounts
     * is requested up to ten times and then yields an empty list.
     */
    private List<OfficialAccount> getOfficialAccounts(OkHttpClient client, String accessToken) throws Exception {
        String s = HttpUrl.parse(mNetworkConfigOkHttp.buildForUri(false, "api/v2/contacts/discover")).newBuilder()
                .addQueryParameter("access_token", accessToken)
                .build().toString();
        Request.Builder builder = new Request.Builder().url(s);
        builder.addHeader("PELDAVIK_SDK_APP_ID", mNetworkConfigOkHttp.getAppId());
        return parseHttpGet(client, OfficialAccountData.class, builder, new HttpGetParserCallback<OfficialAccountData, OfficialAccount>() {
            @Override
            public boolean isEmpty(OfficialAccountData raw) {
                return raw.getData().isEmpty();
            }

            @Override
            public List<OfficialAccount> getResult(OfficialAccountData data) {
                return data.getData();
            }
        });
    }

    /**
     * Non-callback variant. When skipComments is true, each room's comments are paged straight
     * into the sync database and the returned allComments list stays empty. When it is false,
     * comments from all rooms are gathered in memory and returned. Any failure is logged and
     * rethrown, so no partial AllUserData is returned.
     */
    @Override
    public AllUserData getAllData(String peldavikToken, String accessToken, String identityToken, String myPeldavikMail, boolean skipComments) throws Exception {
        OkHttpClient client = mNetworkConfigOkHttp.getOkHttp();
        AllUserData allData = new AllUserData();
        List<Comment> comments = null;
        try {
            // Rooms come first because every later request is issued per room id.
            List<RoomInfo> roomsInfo = getRoomsInfo(client, peldavikToken);

            System.out.println("finding " + roomsInfo.size() + " data roomchat");
            List<Contact> contacts;
            // Filled only when skipComments is false.
            comments = new ArrayList<>();

            Map<String, Contact> delegatedContact = new HashMap<>();
            Map<RoomInfo, List<Contact>> pairs = new HashMap<>();
            // Rooms are handled in order; an exception in any room aborts the whole pull.
            for (RoomInfo info : roomsInfo) {
                RoomInfo patchedInfo = null;

                System.out.println("finding comments for room " + info.getRoomName() + " #" +info.getId());
                if (skipComments){
                    boolean commentGot = saveCommentsFromRoom(client, peldavikToken, info);
                    if (!commentGot){
                        throw new Exception("error when get comments");
                    }
                }else {
                    List<Comment> roomComments = getCommentsFromRoom(client, peldavikToken, info);
                    comments.addAll(roomComments);
                }

                // Participants are fetched with the access token, while rooms and comments use the
                // peldavik token.
                contacts = getContactFromRoom(client, accessToken, info);
                System.out.println("room " + info.getRoomName() + " has participants " + contacts.size());

                // pairs is keyed by the value this returns, whereas roomsInfos keeps the list
                // exactly as getRoomsInfo produced it.
                patchedInfo = tambalPeldavikBackendChatType(info, myPeldavikMail, contacts);

                // Contacts are deduplicated by Peldavik email across all rooms. The first room that
                // lists a contact supplies the stored instance.
                for (Contact contact : contacts) {
                    if (!delegatedContact.containsKey(contact.getPeldavikEmail())){
                        delegatedContact.put(contact.getPeldavikEmail(), contact);
                    }
                }
                // Each room keeps its full participant list here, duplicates across rooms
                // included; only searchingParticipants is deduplicated.
                pairs.put(patchedInfo, contacts);
                System.out.println("unique contact in this chat " + delegatedContact.size());
            }

            // Official accounts are requested once, after every room has been handled.
            List<OfficialAccount> officialAccounts = getOfficialAccounts(client, accessToken);

            allData.setAllComments(comments);
            allData.setOfficialAccounts(officialAccounts);
            allData.setRoomInfoContactPairs(pairs);
            allData.setRoomsInfos(roomsInfo);
            allData.setSearchingParticipants(delegatedContact);


        } catch (Exception ex) {
            Logger.getLogger(PeldavikApiPullerServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        }
        return allData;
    }

    /**
     * Looks a contact up by Peldavik email with a form POST. trial starts at 1 and the loop runs
     * while it is below 3, so at most two requests are made. After the first failure the log reads
     * "retry 2/3", and after the second it reads "retry 3/3" and null is returned. A null parse
     * also counts as a failed try. Exceptions other than IOException end the lookup at once.
     */
    private Contact getContactByMail(String peldavikToken, String mailThatFailed) throws Exception {
        System.out.println("search for " + mailThatFailed);
        Request.Builder builder = new Request.Builder()
                .url(mNetworkConfigOkHttp.buildForUri(false, "api/v1/contacts/search_by_peldavik_email"))
                .post(new FormBody.Builder()
                        .add("access_token", peldavikToken)
                        .add("peldavik_email", mailThatFailed)
                        .build());
        builder.addHeader("PELDAVIK_SDK_APP_ID", mNetworkConfigOkHttp.getAppId());
        OkHttpClient client = mNetworkConfigOkHttp.getOkHttp();
        int trial = 1;
        while (trial < 3) {
            try {
                JSONObject parse = parse(client.newCall(builder.build()).execute(), null, null);
                if (parse != null) {
                    // The found contact is the data field of the mapped ContactData.
                    ContactData contactData = parseTo(parse, ContactData.class, null, null);
                    System.out.println("found " + contactData.getData().getFullname());
                    return contactData.getData();
                }
            } catch (IOException ex) {
                Logger.getLogger(PeldavikApiPullerServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
            }
            trial++;
            System.out.println("error when try to get " + mailThatFailed + " retry " + trial + "/3");
        }
        return null;
    }

    private List<Contact> getContactFromRoom(OkHttpClient client, String accessToken, final RoomInfo mRoomInfo) throws Exception {

        System.out.println("GEtting contect in this room");
        // The conversation id goes into the path and the access token into the query; the reply
        // lists the room's participants.
        String s = HttpUrl.parse(mNetworkConfigOkHttp.buildForUri(false, "api/v1/chat/conversations/" + mRoomInfo.getIdStr() + "/participants")).newBuilder()
                .addQueryParameter("access_token", accessToken)
                .build().toString();
        Request.Builder builder = new Request.Builder().url(s);
        builder.addHeader("PELDAVIK_SDK_APP_ID", mNetworkConfigOkHttp.getAppId());

        // Through parseHttpGet, a room whose participant list comes back empty is requested again,
        // up to ten times, and then yields an empty list. An IOException on the tries raises an
        // IOException instead.
        return parseHttpGet(client, ParticipantData.class, builder, new HttpGetParserCallback<ParticipantData, Contact>() {
            @Override
            public boolean isEmpty(ParticipantData data) {

                System.out.println("GEtting contect in this room success ");
                return data.getData().isEmpty();
            }

            @Override
            public List<Contact> getResult(final ParticipantData data) {

                System.out.println("GEtting contect in this room success ");
                System.out.println(mRoomInfo.getRoomName() + " " + data.getData().size());
                return data.getData();
            }

        });
    }

    // Pages through the room's comments and stores each batch directly in the database.
    private boolean saveCommentsFromRoom(OkHttpClient client, final String peldavikToken, RoomInfo mRoomInfo) throws Exception {
        boolean allCompleted = false;

        // The first page starts from comment id "0" with after=true. Later pages use the id of the
        // last saved comment with after=false.
        String last_comment_id = "0";
        String url = HttpUrl.parse(mNetworkConfigOkHttp.buildForUri(true, "api/v2/mobile/load_comments")).newBuilder()
                .addQueryParameter("token", peldavikToken)
                .addQueryParameter("topic_id", mRoomInfo.getIdStr())
                .addQueryParameter("last_comment_id", last_comment_id)
                .addQueryParameter("after", "true")
                .build().toString();
        Request.Builder builder = new Request.Builder().url(url);
        builder.addHeader("PELDAVIK_SDK_APP_ID", mNetworkConfigOkHttp.getAppId());
        builder.addHeader("PELDAVIK_SDK_APP_ID", mNetworkConfigOkHttp.getAppId());

        while (!allCompleted) {
            // Up to five tries per page. A page with comments moves to the next page with a fresh
            // count, and the loop ends on an empty page, a null parse or the fifth IOException.
            for (int attempTry = 0; attempTry < 5; attempTry++) {
                try {

                    // Each try builds a fresh request from the current url, so a new page URL set
                    // below takes effect on the next iteration.
                    Request.Builder builder1 = new Request.Builder().url(url);
                    builder1.addHeader("PELDAVIK_SDK_APP_ID", mNetworkConfigOkHttp.getAppId());
                    JSONObject parse = parse(client.newCall(builder1.build()).execute(), null, null);
                    if (parse == null) {
                        System.out.println("json null");
                        allCompleted = true;
                        break;
                    }
                    CommentsData commentsData = parseTo(parse, CommentsData.class, null, null);

                    if (!commentsData.getResults().getComments().isEmpty()) {
                        List<Comment> currentComments = commentsData.getResults().getComments();
                        for (Comment comment : currentComments) {
                            // Every comment in the batch is marked "received" before it is
                            // written.
                            comment.setState("received");
                        }
                        System.out.println("saving " + currentComments.size() + " comments " + currentComments.get(currentComments.size() - 1).getIdStr());

                        // Saving happens per page, so comments from earlier pages stay in the
                        // database even if a later page fails.
                        mPeldavikDatabase.saveComments(currentComments);

                        // The last comment of the batch becomes the cursor for the next request.
                        last_comment_id = currentComments.get(currentComments.size() - 1).getIdStr();
                        url = HttpUrl.parse(mNetworkConfigOkHttp.buildForUri(true, "api/v2/mobile/load_comments")).newBuilder()
                                .addQueryParameter("token", peldavikToken)
                                .addQueryParameter("topic_id", mRoomInfo.getIdStr())
                                .addQueryParameter("last_comment_id", last_comment_id)
                                .addQueryParameter("after", "false")
                                .build().toString();
                        // Set to -1 so the for loop's increment brings it back to 0, giving the
                        // next page five tries again.
                        attempTry = -1;
                        continue;
                    }
                } catch (IOException ex) {
                    Logger.getLogger(PeldavikApiPullerServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
                    // Tries 0 to 3 retry after an IOException; an IOException at try 4 falls
                    // through and ends the room.
                    if (attempTry < 4) {
                        continue;
                    }
                }
                // Reached on an empty page or after the fifth IOException.
                allCompleted = true;
                break;
            }
        }
        return allCompleted;
    }

    /**
     * Collects all comments of one room in memory by paging load_comments through
     * parseHttpGetPaging. Because the callback is the Custom kind, each raw page also passes
     * through parseExtraRaw, which saves that page's payloads on its own thread, and rate-limited
     * pages are retried.
     */
    private List<Comment> getCommentsFromRoom(OkHttpClient client, final String peldavikToken, final RoomInfo mRoomInfo) throws Exception {

        String last_comment_id = "0";
        String url = HttpUrl.parse(mNetworkConfigOkHttp.buildForUri(true, "api/v2/mobile/load_comments")).newBuilder()
                .addQueryParameter("token", peldavikToken)
                .addQueryParameter("topic_id", mRoomInfo.getIdStr())
                .addQueryParameter("last_comment_id", last_comment_id)
                .addQueryParameter("after", "true")
                .build().toString();

        Request.Builder builder = new Request.Builder().url(url);
        builder.addHeader("PELDAVIK_SDK_APP_ID", mNetworkConfigOkHttp.getAppId());

        return parseHttpGetPaging(client, CommentsData.class, builder, new HttpGetParserPAgingCallbackCustom<CommentsData, Comment>() {
            @Override
            public Request.Builder getNextPageRequest(int page, Request.Builder prev, final List<Comment> resulted) {
                return prev.url(HttpUrl.parse(mNetworkConfigOkHttp.buildForUri(true, "api/v2/mobile/load_comments")).newBuilder()
                        .addQueryParameter("token", peldavikToken)
                        .addQueryParameter("topic_id", mRoomInfo.getIdStr())
                        .addQueryParameter("last_comment_id", resulted.get(resulted.size() - 1).getIdStr())
                        .addQueryParameter("after", "false")
                        .build().toString());
            }

            @Override
            public boolean isEmpty(CommentsData data) {
                // An empty comments array ends paging in parseHttpGetPaging.
                return data.getResults().getComments().isEmpty();
            }

            @Override
            public List<Comment> getResult(final CommentsData data) {
                return data.getResults().getComments();
            }

            @Override
            public void parseExtraRaw(JSONObject object) {

                // Works on the raw JSON so the payload can be taken whether it arrives as a string
                // or as an object.
                JSONArray allComments = object.getJSONObject("results").getJSONArray("comments");
                // Payloads are extracted from the raw JSON and saved in the background.
                Thread thread = new Thread(){
                    @Override
                    public void run() {
                        List<PayloadData> payloads = new ArrayList<>();
                        for (int i = 0; i < allComments.length(); i++) {
                            JSONObject jsonObject = allComments.getJSONObject(i);
                            // Empty comment objects are skipped; parsePayloadData would return
                            // null for them.
                            if (jsonObject.length() == 0) {
                                continue;
                            }
                            PayloadData commentId = parsePayloadData(jsonObject);
                            if (jsonObject.length() == 0) {
                                continue;
                            }
                            JSONObject json = null;
                            // A string payload is parsed into an object, and an object payload is
                            // taken as is; either way setJson gets its JSON text.
                            if (jsonObject.get("payload") instanceof String) {
                                json = new JSONObject( jsonObject.getString( "payload" ));
                            } else if (jsonObject.get("payload") instanceof JSONObject) {
                                json = jsonObject.getJSONObject("payload");
                            }

                            if (json != null) {
                                commentId.setJson(json.toString());
                            }

                            payloads.add(commentId);

                        }
                        // One savePayload call per page, with every payload collected from that
                        // page.
                        mPeldavikDatabase.savePayload(payloads);
                    }
                };
                // The thread is started but not joined, so a page's payloads may still be saving
                // after getCommentsFromRoom returns and while later pages are fetched.
                thread.start();

            }
        });
    }

    /**
     * Pages through the user's rooms 100 at a time, with participants included, starting from page
     * "1". Paging stops at the first page with no rooms.
     */
    public List<RoomInfo> getRoomsInfo(OkHttpClient client, final String peldavikToken) throws Exception {

        String url = HttpUrl.parse(mNetworkConfigOkHttp.buildForUri(true, "api/v2/mobile/user_rooms")).newBuilder()
                .addQueryParameter("token", peldavikToken)
                .addQueryParameter("page", "1")
                .addQueryParameter("limit", "100")
                .addQueryParameter("show_participants", "true")
                .build().toString();

        Request.Builder builder = new Request.Builder().url(url);
        builder.addHeader("PELDAVIK_SDK_APP_ID", mNetworkConfigOkHttp.getAppId());

        return parseHttpGetPaging(client, RoomInfoData.class, builder, new HttpGetParserPAgingCallback<RoomInfoData, RoomInfo>() {
            @Override
            public Request.Builder getNextPageRequest(int nextPage, Request.Builder prev, List<RoomInfo> prevResulted) {

                // Example: after the first page parseHttpGetPaging passes nextPage 1, so page "2"
                // is requested; after the second, nextPage 2 gives page "3".
                Request.Builder param = prev.url(HttpUrl.parse(mNetworkConfigOkHttp.buildForUri(true, "api/v2/mobile/user_rooms")).newBuilder()
                        .addQueryParameter("token", peldavikToken)
                        .addQueryParameter("page", (nextPage + 1) + "")
                        .addQueryParameter("limit", "100")
                        .addQueryParameter("show_participants", "true")
                        .build().toString());
                System.out.println("next page " + nextPage);
                return param;
            }

            @Override
            public boolean isEmpty(RoomInfoData contactData) {
                return contactData.getResults().getRoomsInfo().isEmpty();
            }

            @Override
            public List<RoomInfo> getResult(RoomInfoData data) {
                System.out.println("got " + data.getResults().getRoomsInfo().size());
                return data.getResults().getRoomsInfo();
            }
        });
    }

    /**
     * Standalone full sync against a local database file. It sets up the sync and auth databases
     * and pulls everything for the stored user with the callback variant. It then saves rooms,
     * official accounts, comments, contacts and room-contact links, and marks the sync complete.
     */
    public static void main(String[] arg) {
        try {
            // Set before any ORMLite database object is created, so its logging drops to errors
            // only.
            System.setProperty("com.j256.ormlite.logger.level", "ERROR");

            String pathName = "/Users/sample/Downloads/jalvevio.db";
            System.out.println(new File(pathName).getAbsolutePath());
            AppConfig appConfig = new  AppConfig(new File(pathName));

            // Initializes the sync schema through one instance; a second instance is created below
            // for the actual work.
            new PeldavikSyncDatabaseOrmLiteImpl(appConfig).initialize(new PeldavikDatabase.InitializeOptions(true, 1));

            PeldavikSyncDatabase db = new PeldavikSyncDatabaseOrmLiteImpl(appConfig);
            PeldavikApiPullerServiceImpl peldavikApiPullerService = new PeldavikApiPullerServiceImpl(appConfig, db);
            PeldavikAuthDatabase peldavikAuthDatabase = new PeldavikAuthDatabaseOrmLiteImpl(appConfig);
            peldavikAuthDatabase.initialize(new PeldavikDatabase.InitializeOptions(false));

            db.initialize(new PeldavikDatabase.InitializeOptions(true, true));
            new PeldavikChatDatabaseOrmLiteImpl(appConfig);
            // Runs initialize on the service's sync database once more, with isIdempoten set.
            peldavikApiPullerService.initialize(true);



            // All tokens and the user's mail come from the auth database, so a prior login must
            // have stored them.
            LocalUserData userData = peldavikAuthDatabase.getUserData();
            AllUserData allUserData = peldavikApiPullerService.getAllData(
                    userData.getPeldavikToken(),
                    userData.getAccessToken(),
                    userData.getIdentityToken(),
                    userData.getMyPeldavikMail(),
                    new CommentGetCallback() {
                        @Override
                        public void onGetMaxSync(int commentSize) {

                        }

                        @Override
                        public void onGetComments(PeldavikDatabase peldavikDatabase, List<Comment> comments) throws Exception {

                            try {

                                if (!comments.isEmpty()) {
                                    System.out.println(comments.get(0).getPayload());
                                }
                                // Each room's comments are written as soon as they arrive, before
                                // the next room is pulled.
                                db.saveComments(comments);

                            } catch (Exception ex) {
                                ex.printStackTrace();
                                throw ex;
                            }
                        }

                        @Override
                        public void onSynced(int currentProgress, int totalBatch) {

                        }
                    },
                    peldavikAuthDatabase.getUserData());

            List<RoomInfo> qApiData__roomsInfos = allUserData.getRoomsInfos();
            List<OfficialAccount> qApiData__officialAccounts = allUserData.getOfficialAccounts();
            List<Comment> qApiData__comments = allUserData.getAllComments();
            // Values of the email-keyed map, so each contact appears once.
            List<Contact> qApiData__searchingParticipants = new ArrayList<>(allUserData.getSearchingParticipants().values());

            db.saveRoomInfo(qApiData__roomsInfos);
            db.saveOfficialAccounts(qApiData__officialAccounts);
            db.saveComments(qApiData__comments);
            db.saveContacts(qApiData__searchingParticipants);

            // Links every participant with the room it was listed in, using the room objects that
            // key the pairs.
            for (Map.Entry<RoomInfo, List<Contact>> entry : allUserData.getRoomInfoContactPairs().entrySet()) {
                RoomInfo key = entry.getKey();
                List<Contact> value = entry.getValue();

                for (Contact contact : value) {
                    db.assignContactWithRoom(contact, key);
                }
            }

            // Reached only after all saves above succeed; any exception skips it and is printed.
            peldavikAuthDatabase.completeSync();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Passes the flag straight to the sync database's initialize.
     */
    @Override
    public void initialize(boolean isIdempoten) throws Exception {
        mPeldavikDatabase.initialize(new PeldavikDatabase.InitializeOptions(isIdempoten));
    }

    /**
     * Callback variant. Public channels are skipped entirely: no comments, no participants and no
     * entry in the room-contact pairs. They still stay in roomsInfos and count toward progress.
     * Comments are fetched only when a callback is given. Failures are logged and rethrown.
     */
    @Override
    public AllUserData getAllData(String peldavikToken, String accessToken, String identityToken, String myPeldavikMail, CommentGetCallback callback, LocalUserData mLocalUserData) throws Exception {
        OkHttpClient client = mNetworkConfigOkHttp.getOkHttp();
        AllUserData allData = new AllUserData();
        try {
            List<RoomInfo> roomsInfo = getRoomsInfo(client, peldavikToken);

            // The room count is reported before any room is processed, as the maximum for the
            // progress that onSynced reports.
            if (callback != null) {
                callback.onGetMaxSync(roomsInfo.size());
            }

            System.out.println("finding " + roomsInfo.size() + " data roomchat");
            List<Contact> contacts;

            Map<String, Contact> delegatedContact = new HashMap<>();
            Map<RoomInfo, List<Contact>> pairs = new HashMap<>();
            // Progress is 1-based. Example: with 3 rooms, onGetMaxSync(3) is followed by
            // onSynced(1, 3), onSynced(2, 3) and onSynced(3, 3), one after each room whether or
            // not it was skipped.
            int i = 1;
            for (RoomInfo info : roomsInfo) {

                RoomInfo patchedInfo = null;
                    System.out.println("finding comments for room " + info.getRoomName() + " " + info.getRoom_type() + " " + info.getChatType() + " " + info.getIsPublicChannel());
                    boolean noComment = info.getIsPublicChannel();
                    if (!noComment) {

                        if (callback != null) {
                            List<Comment> commentsFromRoom = getCommentsFromRoom(client, peldavikToken, info);
                            for (Comment comment : commentsFromRoom) {
                                comment.setState("received");
                                // Ownership is set by comparing the comment's user id with the
                                // local user's id, so mLocalUserData is dereferenced for every
                                // comment of every non-public room when a callback is given.
                                comment.setIsOwned(comment.getUserId() == mLocalUserData.getMyUserId());
                            }
                            // The callback gets the whole room's comments at once, together with
                            // the sync database.
                            callback.onGetComments(mPeldavikDatabase, commentsFromRoom);
                        }

                        contacts = getContactFromRoom(client, accessToken, info);
                        System.out.println("room " + info.getRoomName() + " has participants " + contacts.size());

                        patchedInfo = tambalPeldavikBackendChatType(info, myPeldavikMail, contacts);

                        for (Contact contact : contacts) {
                            if (!delegatedContact.containsKey(contact.getPeldavikEmail())) {
                                delegatedContact.put(contact.getPeldavikEmail(), contact);
                            }
                        }
                        pairs.put(patchedInfo, contacts);
                    }else {
                        System.out.println( " " + info.getRoomName() + " skipped ");
                    }

                    System.out.println("unique contact in this chat " + delegatedContact.size());

                    if (callback != null) {
                        callback.onSynced(i, roomsInfo.size());
                    }
                    i++;
            }

            // Official accounts follow the room loop; allComments is not set in this variant, so
            // comments reach the caller only through onGetComments.
            List<OfficialAccount> officialAccounts = getOfficialAccounts(client, accessToken);

            allData.setOfficialAccounts(officialAccounts);

            allData.setRoomInfoContactPairs(pairs);
            allData.setRoomsInfos(roomsInfo);
            allData.setSearchingParticipants(delegatedContact);


        } catch (Exception ex) {
            Logger.getLogger(PeldavikApiPullerServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        }
        return allData;
    }


    /**
     * Retries one GET up to ten times and returns the first non-empty result. A reply that parses
     * to null or that the callback calls empty uses up a try, as does an IOException. After ten
     * tries it throws IOException if any try failed with one, and otherwise returns an empty list.
     * SneakyThrows lets checked exceptions from parse and parseTo pass out undeclared. It returns
     * null when no callback is given.
     */
    @SneakyThrows
    private <RawModel, ResultModel> List<ResultModel> parseHttpGet(OkHttpClient client, Class<RawModel> mRawModelClass, Request.Builder builder, HttpGetParserCallback<RawModel, ResultModel> parserCallback) throws IOException {
        if (parserCallback == null) {
            return null;
        }

        List<ResultModel> results = new ArrayList<>();
        int call = 0;
        Exception error = null;
        builder.addHeader("PELDAVIK_SDK_APP_ID", mNetworkConfigOkHttp.getAppId());
        // Example: a room with no participants gets ten requests, each empty, and then an empty
        // list is returned.
        while (call < 10) {
            try {
                Call mCall = client.newCall(builder.build());
                // Clears this Call's overall timeout and deadline so a long response is not cut
                // off by them.
                mCall.timeout().clearDeadline();
                mCall.timeout().clearTimeout();
                // The response is closed at the end of every try, including empty ones.
                try (Response execute = mCall.execute()) {
                    JSONObject parse = parse(execute, null, null);
                    if (parse != null) {
                        System.out.println("get " + parse);
                        RawModel contactData = parseTo(parse, mRawModelClass, null, null);
                        if (parserCallback != null && !parserCallback.isEmpty(contactData)) {
                            results.addAll(parserCallback.getResult(contactData));
                            return results;
                        }
                    }
                }
                // Reached only when the reply was null or empty; the try is spent without
                // recording an error.
                call++;
            } catch (IOException ex) {
                error = ex;
                Logger.getLogger(PeldavikApiPullerServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
                call++;
                System.out.println("retrying " + call);
            }
        }
        if (error != null) {
            error.printStackTrace();
            throw new IOException("cannot parse participants");
        }
        return results;
    }

    /**
     * Follows pages until one is empty, the parse is null or an IOException occurs, and returns
     * everything collected. After each handled page, page is incremented and getNextPageRequest
     * builds the next request from it and from all results so far. Any other exception stops
     * paging and is rethrown after printing. It returns null when no callback is given.
     */
    private <RawModel, ResultModel> List<ResultModel> parseHttpGetPaging(OkHttpClient client, Class<RawModel> mRawModelClass, Request.Builder builder, HttpGetParserPAgingCallback<RawModel, ResultModel> parserCallback) throws Exception {
        if (parserCallback == null) {
            return null;
        }

        List<ResultModel> results = new ArrayList<>();
        int page = 0;
        boolean allCompleted = false;
        Exception error = null;
        System.out.println("load page " + 0);
        builder.addHeader("PELDAVIK_SDK_APP_ID", mNetworkConfigOkHttp.getAppId());
        // Holds the request for the current page; the callback's returned builder replaces it.
        Request.Builder preBuilder = builder;
        while (!allCompleted) {
            boolean success = true;
            try {
                try {
                    JSONObject parse = parse(client.newCall(preBuilder.build()).execute(), null, null);
                    if (parse == null) {
                        System.out.println("json null");
                        allCompleted = true;
                    } else {
                        // Only Custom callbacks get the error check and the raw-page hook.
                        if (parserCallback != null && parserCallback instanceof HttpGetParserPAgingCallbackCustom) {

                            // A reply with an "error" key and status 429 is retried after three
                            // seconds without advancing page. An error reply with any other status
                            // still goes on to be mapped below, but without parseExtraRaw.
                            if (parse.has("error")) {
                                int statusCode = parse.getInt("status");
                                if (statusCode == 429) {
                                    success = false;
                                    System.out.println("rate limiter sleep for 3secs #1");
                                    Thread.currentThread().sleep(3000);
                                }
                            } else {
                                ((HttpGetParserPAgingCallbackCustom) parserCallback).parseExtraRaw(parse);
                            }

                            if (!success) {
                                // Jumps back to the top of the while loop, so the same preBuilder
                                // is sent again.
                                continue;
                            }
                        }

                        RawModel contactsData = parseTo(parse, mRawModelClass, null, null);
                        success = true;
                        System.out.println(parse);
                        if (parserCallback != null) {
                            // An empty page ends paging and adds nothing, though page is still
                            // incremented.
                            if (parserCallback.isEmpty(contactsData)) {
                                allCompleted = true;
                            } else {
                                results.addAll(parserCallback.getResult(contactsData));
                            }
                        }
                        page++;
                    }
                } catch (IOException ex) {
                    Logger.getLogger(PeldavikApiPullerServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
                    // An IOException ends paging and keeps what was collected; it is not rethrown.
                    allCompleted = true;
                }
                if (!success) {
                    continue;
                }
                if (parserCallback != null) {
                    // Nothing collected at all, such as after an empty first page, stops paging
                    // before getNextPageRequest would get an empty list.
                    if (results.isEmpty()) {
                        allCompleted = true;
                        continue;
                    } else {
                        // Also runs after the final empty page, building a request that is never
                        // sent because allCompleted is already set.
                        preBuilder = parserCallback.getNextPageRequest(page, preBuilder, results);
                    }
                }
            } catch (Exception ex) {
                // Any other exception, including one from a callback or from mapping, ends paging
                // and is rethrown after the loop.
                error = ex;
                break;
            }

        }
        if (error != null) {
            error.printStackTrace();
            throw error;
        }
        return results;
    }

    /**
     * Builds a PayloadData from the comment's id, its type and its payload as JSON text. A string
     * payload is parsed first and then serialized again, while an object payload is serialized
     * directly. An empty object, or a payload of any other type, yields null. Example: id 7, type
     * "custom" and payload string "{\"k\":1}" give PayloadData(7, "custom", "{\"k\":1}").
     */
    protected PayloadData parsePayloadData(JSONObject jsonComment) {

        if (jsonComment.length() == 0) {
            return null;
        }
        if (jsonComment.get("payload") instanceof String) {

            JSONObject jsonObject = new JSONObject(jsonComment.getString("payload"));
            PayloadData payloadData = new PayloadData(jsonComment.getLong("id"), jsonComment.getString("type"), jsonObject.toString());

            return payloadData;

        } else if (jsonComment.get("payload") instanceof JSONObject) {

            PayloadData payloadData = new PayloadData(jsonComment.getLong("id"), jsonComment.getString("type"), jsonComment.getJSONObject("payload").toString());

            return payloadData;
        }
        return null;
    }

    /**
     * Adds next-page building for parseHttpGetPaging: nextPage is the count of pages handled so
     * far, and prevResulted is every result collected so far.
     */
    private interface HttpGetParserPAgingCallback<RawModel, ResultModel> extends HttpGetParserCallback<RawModel, ResultModel> {
        Request.Builder getNextPageRequest(int nextPage, Request.Builder prevBuilder, List<ResultModel> prevResulted);
    }

    /**
     * isEmpty decides whether a reply counts: in parseHttpGet an empty reply is retried, and in
     * paging it ends the loop. getResult gives the items added to the results.
     */
    public interface HttpGetParserCallback<RawModel, ResultModel> {
        boolean isEmpty(RawModel data);

        List<ResultModel> getResult(RawModel data);
    }

    /**
     * Marks a paging callback as wanting the raw JSON of each page through parseExtraRaw, which
     * also turns on the 429 retry in parseHttpGetPaging.
     */
    private interface HttpGetParserPAgingCallbackCustom<RawModel, ResultModel> extends HttpGetParserPAgingCallback<RawModel, ResultModel> {
        void parseExtraRaw(JSONObject object);
    }
}
