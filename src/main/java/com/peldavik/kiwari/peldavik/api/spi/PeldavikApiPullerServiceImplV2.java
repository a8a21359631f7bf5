/*
 * Pulls one user's chat data from the backend over HTTP and gathers it into an AllUserData. The
 * room list comes from getRoomsInfo through the paging helper parseHttpGetPaging. Then, for each
 * room, a comment pager writes pages straight into mPeldavikDatabase, and getContactFromRoom loads
 * the participants; both getContactFromRoom and getOfficialAccounts go through the single-response
 * retry helper parseHttpGet. Participants are merged into a map keyed by peldavik email and paired
 * with the RoomInfo returned by tambalPeldavikBackendChatType. main shows one full run: initialize
 * the databases, pull, then save rooms, accounts, comments, contacts and room-contact links, and
 * finally call completeSync.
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
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Both getAllData variants and every helper read the two fields the constructor sets, and nothing
 * in this class reassigns them afterwards.
 */
public class PeldavikApiPullerServiceImplV2<T>
        extends PeldavikBaseApiService
        implements PeldavikApiPullerService {
    /**
     * Source of the OkHttp client, the app id sent as PELDAVIK_SDK_APP_ID and every URL.
     * buildForUri gets true for the mobile endpoints (rooms, comments) and false for the api v1/v2
     * contact and chat endpoints.
     */
    AppConfig mNetworkConfigOkHttp;
    Map<String, Contact> contactCache = new HashMap<>();

    /**
     * Target of saveComments and savePayload while comment pages are paged. initialize forwards
     * its flag here.
     */
    PeldavikSyncDatabase mPeldavikDatabase;

    public static final String CHATROOM_CHANNEL = "chatroom_channel";
    public static final String CHATROOM_GROUP = "chatroom_group";
    public static final String CHATROOM_OFFICIAL = "chatroom_official";
    public static final String CHATROOM_BOT = "chatroom_bot";
    public static final String CHATROOM_NORMAL = "chatroom_normal";

    /**
     * main passes the same database instance it later saves into, so comments written during
     * paging and the data it saves afterwards share one store.
     */
    public PeldavikApiPullerServiceImplV2(AppConfig customNetworkConfigModified, PeldavikSyncDatabase mPeldavikDatabase) {
        this.mNetworkConfigOkHttp = customNetworkConfigModified;
        this.mPeldavikDatabase = mPeldavikDatabase;
    }

    /**
     * isEmpty is always asked before getResult. parseHttpGet returns the first non-empty result,
     * and parseHttpGetPaging treats an empty result as the last page.
     */
    public interface HttpGetParserCallback<RawModel, ResultModel> {
        List<ResultModel> getResult(RawModel rawModel);

        boolean isEmpty(RawModel rawModel);
    }

    /**
     * parseHttpGetPaging calls getNextPageRequest with the number of pages parsed so far, the
     * current builder and all results gathered so far. The builder it returns is used for the next
     * request.
     */
    private interface HttpGetParserPAgingCallback<RawModel, ResultModel> extends HttpGetParserCallback<RawModel, ResultModel> {
        Request.Builder getNextPageRequest(int page, Request.Builder builder, List<ResultModel> list);
    }

    /**
     * For callbacks of this type, parseHttpGetPaging hands each body without an "error" key to
     * parseExtraRaw before parsing it. A body with "error" and status 429 makes it sleep 3 seconds
     * and resend the same request.
     */
    private interface HttpGetParserPAgingCallbackCustom<RawModel, ResultModel> extends HttpGetParserPAgingCallback<RawModel, ResultModel> {
        void parseExtraRaw(JSONObject jSONObject);
    }

    /**
     * function to query official account from peldavik
     * @param client OkHttpClient
     * @param accessToken access token
     * @return list of official account data
     * @throws Exception for any network or parsing error
     */
    private List<OfficialAccount> getOfficialAccounts(OkHttpClient client, String accessToken) throws Exception {
        // access_token travels as a query parameter here, while getContactByMail sends it in a
        // POST form.
        String url = HttpUrl.parse(mNetworkConfigOkHttp.buildForUri(false, "api/v2/contacts/discover")).newBuilder()
                .addQueryParameter("access_token", accessToken).build().toString();

        Request.Builder builder = new Request.Builder().url(url);
        builder.addHeader("PELDAVIK_SDK_APP_ID", mNetworkConfigOkHttp.getAppId());
        // An empty data list counts as no answer. parseHttpGet then re-requests, up to ten
        // attempts, and returns an empty list if none was non-empty and no IOException occurred.
        return parseHttpGet(client, OfficialAccountData.class, builder, new HttpGetParserCallback<OfficialAccountData, OfficialAccount>() {
            public boolean isEmpty(OfficialAccountData rawData) {
                return rawData.getData().isEmpty();
            }

            public List<OfficialAccount> getResult(OfficialAccountData rawData) {
                return rawData.getData();
            }
        });
    }

    /**
     * Rooms are handled one at a time in list order: comments first, then participants, then
     * pairing. Comments never collect in allComments, because both pagers write them into
     * mPeldavikDatabase.
     */
    @Override
    public AllUserData getAllData(String peldavikToken, String accessToken, String identityToken, String myPeldavikMail, boolean fetchChat) throws Exception {
        OkHttpClient client = mNetworkConfigOkHttp.getOkHttp();

        AllUserData finalData = new AllUserData();
        try {
            // Rooms are paged 100 per request until an empty page.
            List<RoomInfo> roomsInfos = getRoomsInfo(client, peldavikToken);
            System.out.println("finding " + roomsInfos.size() + " data roomchat");
            List<Comment> allComments = new ArrayList<>();

            Map<String, Contact> contacts = new HashMap<>();
            Map<RoomInfo,List<Contact>> pairings = new HashMap<>();

            for (RoomInfo roomInfo : roomsInfos) {
                System.out.println("finding comments for room " + roomInfo.getRoomName() + " #" + roomInfo.getId());

                if (fetchChat) {
                    // Writes every page of this room into mPeldavikDatabase as it arrives. Any
                    // non-IO failure propagates out and ends the whole pull.
                    boolean r = saveCommentsFromRoom(client, peldavikToken,  roomInfo);
                    if (!r) {
                        throw new Exception("error when get comments");
                    }
                } else {
                    // getCommentsFromRoom saves its pages itself and returns null or throws, so
                    // this null check leaves allComments unchanged.
                    List<Comment> comments = getCommentsFromRoom(client, peldavikToken, roomInfo);
                    if (comments != null) {
                        allComments.addAll(comments);
                    }
                }

                // Participants are fetched with accessToken, not peldavikToken. An empty
                // participant list is retried by parseHttpGet before it is accepted.
                List<Contact> participants = getContactFromRoom(client, accessToken, roomInfo);
                System.out.println("room " + roomInfo.getRoomName() + " has participants " + participants.size());
                // The RoomInfo returned here, not roomInfo, becomes the key under which this
                // room's participants are stored.
                RoomInfo pairedRoomInfo = tambalPeldavikBackendChatType(roomInfo, myPeldavikMail, participants);

                // Contacts are deduplicated by peldavik email. The first occurrence across rooms is
                // kept.
                for (Contact participant:participants) {
                    if (!contacts.containsKey(participant.getPeldavikEmail())) {
                        contacts.put(participant.getPeldavikEmail(), participant);
                    }
                }
                // The map is a HashMap keyed by RoomInfo, so a later room whose key is equal
                // replaces the earlier participant list.
                pairings.put(pairedRoomInfo, participants);
                System.out.println("unique contact in this chat "+contacts.size());
            }
            // Official accounts are requested once, after every room has been handled.
            List<OfficialAccount> officialAccounts = getOfficialAccounts(client, accessToken);
            finalData.setAllComments(allComments);
            finalData.setOfficialAccounts(officialAccounts);
            finalData.setRoomInfoContactPairs(pairings);
            finalData.setRoomsInfos(roomsInfos);
            finalData.setSearchingParticipants(contacts);
            return finalData;
        } catch (Exception ex) {
            // Logged with no message, then rethrown unchanged, so callers still see the original
            // exception type.
            Logger.getLogger(PeldavikApiPullerServiceImplV2.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        }

    }

    /**
     * get contact from peldavik email
     * @param accessToken access token of current user
     * @param peldavikEmail peldavik_email of contect
     * @return contact data for appid & user id who've requested
     * @throws Exception
     */
    private Contact getContactByMail(String accessToken, String peldavikEmail) throws Exception {
        // Looks up one contact by email with a POST request. Each attempt reuses the same builder,
        // and IOExceptions are logged and retried. Any other exception, for example from parseTo,
        // is not caught here.
        System.out.println("search for "+peldavikEmail);
        Request.Builder requestBuilder = new Request.Builder()
                .url(mNetworkConfigOkHttp.buildForUri(false,"api/v1/contacts/search_by_peldavik_email"))
                .post(new FormBody.Builder()
                        .add("access_token", accessToken)
                        .add("peldavik_email",peldavikEmail).build());
        requestBuilder.addHeader("PELDAVIK_SDK_APP_ID", mNetworkConfigOkHttp.getAppId());

        OkHttpClient client = mNetworkConfigOkHttp.getOkHttp();
        // The loop runs with i = 1 and i = 2, so at most two requests are sent.
        for (int i = 1; i < 3; i++) {
            try {
                Response response = client.newCall(requestBuilder.build()).execute();
                JSONObject baseResponse = parse(response, null, null);
                // The first non-null body returns its contact at once. A null body falls through
                // to the next attempt.
                if (baseResponse != null) {
                    ContactData detailContact = parseTo(baseResponse, ContactData.class, null, null);
                    System.out.println("found "+detailContact.getData().getFullname());
                    return detailContact.getData();
                }
            } catch (IOException ex) {
                Logger.getLogger(PeldavikApiPullerServiceImplV2.class.getName()).log(Level.SEVERE, null, ex);
            }
            System.out.println("error when try to get " + peldavikEmail + " retry " + (i + 1) +"/3");
        }

        // Null once both attempts gave no body.
        return null;
    }

    /**
     * function to query contact from roominfo
     * @param client OkHttpClient
     * @param accessToken access token
     * @param mRoomInfo roominfo objectyou want to query contact from
     * @return contact data
     * @throws Exception
     */
    private List<Contact> getContactFromRoom(OkHttpClient client, String accessToken, RoomInfo mRoomInfo) throws Exception {
        System.out.println("GEtting contect in this room");
        // The room id string is a path segment, so each room gets its own participants URL.
        String url = HttpUrl.parse(mNetworkConfigOkHttp.buildForUri(false, "api/v1/chat/conversations/" + mRoomInfo.getIdStr() + "/participants")).newBuilder()
                .addQueryParameter("access_token", accessToken).build().toString();
        Request.Builder builder = new Request.Builder().url(url);
        builder.addHeader("PELDAVIK_SDK_APP_ID", mNetworkConfigOkHttp.getAppId());

        // Like getOfficialAccounts, an empty participant list is re-requested up to ten times and
        // then accepted as an empty result.
        return parseHttpGet(client, ParticipantData.class, builder,new HttpGetParserCallback<ParticipantData, Contact>() {
            public boolean isEmpty(ParticipantData rawData) {
                System.out.println("GEtting contect in this room success ");
                return rawData.getData().isEmpty();
            }

            public List<Contact> getResult(ParticipantData rawData) {
                System.out.println("GEtting contect in this room success ");
                System.out.println(mRoomInfo.getRoomName()+" "+rawData.getData().size());
                return rawData.getData();
            }
        });
    }

    /**
     * Pages through a room's comments and writes each page to mPeldavikDatabase as it arrives. The
     * first request asks for comments after id 0. Each later request uses the last saved comment
     * as the cursor.
     */
    private boolean saveCommentsFromRoom(OkHttpClient client, String peldavikToken, RoomInfo roomInfo) throws Exception {
        // Holds the last comment of the most recent saved page; it supplies the cursor for the
        // next URL.
        Comment lastComment = null;
        // The first page asks with last_comment_id 0 and after=true. Every later page switches to
        // after=false with the saved cursor.
        String url = HttpUrl.parse(mNetworkConfigOkHttp.buildForUri(true, "api/v2/mobile/load_comments")).newBuilder()
                .addQueryParameter("token", peldavikToken)
                .addQueryParameter("topic_id", roomInfo.getIdStr())
                .addQueryParameter("last_comment_id", "0")
                .addQueryParameter("after", "true")
                .build().toString();

        Request.Builder builder = new Request.Builder().url(url);
        builder.addHeader("PELDAVIK_SDK_APP_ID", mNetworkConfigOkHttp.getAppId());

        builder.addHeader("PELDAVIK_SDK_APP_ID", mNetworkConfigOkHttp.getAppId());
        System.out.println("FINDFORWARDED " + roomInfo.getRoomName());
        boolean done = false;
        // A non-empty page skips the "done = true" below through continue and restarts the five
        // attempts. An IOException retries the same page, up to five attempts in all. An empty
        // page, the last failed attempt or a null JSON body ends the loop at once.
        do {
            for (int i = 0; i < 5; i++) {
                try {
                    // A fresh request is built from url on every attempt, so the cursor written at
                    // the end of a page takes effect on the next pass.
                    Request.Builder builderLoop = new Request.Builder().url(url);
                    builderLoop.addHeader("PELDAVIK_SDK_APP_ID", mNetworkConfigOkHttp.getAppId());
                    Response response = client.newCall(builderLoop.build()).execute();

                    JSONObject baseResponse = parse(response, null, null);

                    if (baseResponse != null) {
                        CommentsData commentData = parseTo(baseResponse, CommentsData.class, null, null);
                        if (!commentData.getResults().getComments().isEmpty()) {
                            List<Comment> comments = commentData.getResults().getComments();
                            for (Comment comment : comments) {
                                // Every fetched comment is marked "received" before it is saved.
                                comment.setState("received");

                                if(comment.getExtras() != null
                                        && comment.getExtras().getAdditionalProperties() != null
                                        && comment.getExtras().getAdditionalProperties().containsKey("is_forwarded")) {
                                    System.out.println("FINDFORWARDED " + comment.getMessage());
                                    try {
                                        // The flag's text goes through Boolean.parseBoolean, so
                                        // only a case-insensitive "true" sets it. If reading it
                                        // throws, the stack trace is printed and the comment is
                                        // still saved.
                                        comment.setForwarded(Boolean.parseBoolean(comment.getExtras().getAdditionalProperties().get("is_forwarded").toString()));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            System.out.println("saving "+comments.size()+" comments "+comments.get(comments.size() - 1).getIdStr());
                            mPeldavikDatabase.saveComments(comments);
                            // The last comment of the page becomes the cursor. For example, a page
                            // ending with a comment whose id string is "120" makes the next URL
                            // carry last_comment_id=120 and after=false.
                            lastComment = comments.get(comments.size() - 1);
                            url=HttpUrl.parse(mNetworkConfigOkHttp.buildForUri(true, "api/v2/mobile/load_comments")).newBuilder()
                                    .addQueryParameter("token", peldavikToken)
                                    .addQueryParameter("topic_id", roomInfo.getIdStr())
                                    .addQueryParameter("last_comment_id", lastComment.getIdStr())
                                    .addQueryParameter("after", "false")
                                    .build().toString();
                            // Setting i to -1 before continue makes i++ yield 0, so the new page
                            // gets a full five attempts.
                            i = -1;
                            continue;
                        }
                    } else {
                        // A null body stops paging, and the method still returns true.
                        System.out.println("json null");
                        done = true;
                        break;
                    }
                } catch (IOException ex) {
                    Logger.getLogger(PeldavikApiPullerServiceImplV2.class.getName()).log(Level.SEVERE, null, ex);
                    // Attempts with i from 0 to 3 retry the same URL. The fifth failure falls
                    // through and stops paging.
                    if (i < 4) {
                        continue;
                    }
                }
                // Reached after an empty page or the last failed attempt; paging stops.
                done = true;
                break;
            }
        } while (!done);
        System.out.println("ENDFINDFORWARDED " + roomInfo.getRoomName());

        // done is true on every normal exit from the loop, so the method either returns true or
        // throws.
        return done;
    }

    /**
     * Same paging as saveCommentsFromRoom, but over HttpURLConnection. It returns null in every
     * path, so comments reach callers only through mPeldavikDatabase.
     */
    private List<Comment> getCommentsFromRoom(OkHttpClient client, String peldavikToken, RoomInfo roomInfo) throws Exception {

        // Same first-page query as saveCommentsFromRoom: cursor 0 and after=true.
        String url = HttpUrl.parse(mNetworkConfigOkHttp.buildForUri(true, "api/v2/mobile/load_comments")).newBuilder()
                .addQueryParameter("token", peldavikToken)
                .addQueryParameter("topic_id", roomInfo.getIdStr())
                .addQueryParameter("last_comment_id", "" + 0)
                .addQueryParameter("after", "true")
                .build().toString();
        System.out.println("FINDFORWARDED " + roomInfo.getRoomName());

        // The loop ends after the first caught exception, so this holds at most one exception.
        Exception lastException = null;
        boolean done = false;
        do {
            // The URL is rebuilt from url on each pass, so the cursor changed at the end of a page
            // takes effect here.
            URL urlApi = new URL(url);
            try {
                // A new connection per pass, with 60-second connect and read timeouts and caching
                // off.
                HttpURLConnection con = (HttpURLConnection) urlApi.openConnection();
                con.setRequestMethod("GET");
                con.setRequestProperty("PELDAVIK_SDK_APP_ID", mNetworkConfigOkHttp.getAppId());
                con.setUseCaches(false);
                con.setDoInput(true);
                con.setReadTimeout(60*1000);
                con.setConnectTimeout(60*1000);

                // Status 429 retries the same URL through continue, which goes to the !done check,
                // with no attempt limit.
                if (con.getResponseCode() != 200) {
                    System.out.println("get code " + con.getResponseCode());
                    con.disconnect();
                    if (con.getResponseCode() == 429) {
                        // Only 429 waits, for 12 seconds, before the retry. Other statuses end
                        // paging with an error.
                        Thread.currentThread().sleep(12*1000);
                        continue;
                    }
                    // Any status other than 200 or 429 becomes an IOException. The catch below
                    // records it, ends paging and rethrows it after the loop.
                    throw new IOException("get code " + con.getResponseCode());
                }
                String stringResult = toString(con.getInputStream());

                // Malformed JSON makes this constructor throw. That exception is caught below like
                // any other and rethrown after paging stops.
                JSONObject jsonResult = new JSONObject(stringResult);
                CommentsData commentData = parseTo(jsonResult, CommentsData.class, null, null);

                // An unparseable body retries the same URL without limit.
                if (commentData == null) {
                    continue;
                }

                List<Comment> comments = commentData.getResults().getComments();
                System.out.println("found comments "+comments.size());
                // The raw comments array is kept beside the parsed list because the payload thread
                // reads the unparsed "payload" field from it.
                final JSONArray allCOmments = jsonResult.getJSONObject("results").getJSONArray("comments");

                // An empty page ends paging with no error.
                if (!comments.isEmpty()) {
                    for (Comment comment : comments) {
                        comment.setState("received");

                        if(comment.getExtras() != null && comment.getExtras().getAdditionalProperties() != null && comment.getExtras().getAdditionalProperties().containsKey("is_forwarded")) {
                            System.out.println("FINDFORWARDED " + comment.getMessage());
                            try {
                                comment.setForwarded(Boolean.parseBoolean(comment.getExtras().getAdditionalProperties().get("is_forwarded").toString()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    System.out.println("saving "+comments.size()+" comments "+comments.get(comments.size() - 1).getIdStr());
                    mPeldavikDatabase.saveComments(comments);
                    url=HttpUrl.parse(mNetworkConfigOkHttp.buildForUri(true, "api/v2/mobile/load_comments")).newBuilder()
                            .addQueryParameter("token", peldavikToken)
                            .addQueryParameter("topic_id", roomInfo.getIdStr())
                            .addQueryParameter("last_comment_id", comments.get(comments.size() - 1).getIdStr())
                            .addQueryParameter("after", "false")
                            .build().toString();
                    // Payloads of this page are parsed from the raw JSON array on a new thread per
                    // page. That thread's savePayload runs alongside the next page's fetch and
                    // saveComments on the same mPeldavikDatabase.
                    new Thread() {
                        @Override
                        public void run() {
                            List<PayloadData> results = new ArrayList<>();
                            // Walks the raw array of the page captured above, not the parsed
                            // comments, so every comment object of that page is visited.
                            for (int i = 0; i < allCOmments.length(); i++) {

                                final JSONObject jsonObject = allCOmments.getJSONObject(i);

                                // Empty JSON objects are skipped and add no entry.
                                if (jsonObject.length() != 0) {
                                    PayloadData payloadData = parsePayloadData(jsonObject);
                                    if (jsonObject.length() != 0) {
                                        JSONObject payload = null;
                                        // payload may arrive as a JSON string or as an object. A
                                        // string is parsed into a JSONObject before it is stored
                                        // as text.
                                        if (jsonObject.get("payload") instanceof String) {
                                            payload = new JSONObject(jsonObject.getString("payload"));
                                        } else if (jsonObject.get("payload") instanceof JSONObject) {
                                            payload = jsonObject.getJSONObject("payload");
                                        }

                                        if (payload != null) {
                                            payloadData.setJson(payload.toString());
                                        }
                                        results.add(payloadData);
                                    }
                                }
                            }
                            // One savePayload call per page, with all entries built from that
                            // page.
                            mPeldavikDatabase.savePayload(results);
                        }
                    }.start();
                    // Goes back to the loop check with done still false, so the next page is
                    // requested from the new cursor.
                    continue;
                } else {

                    // break leaves the loop with lastException still null, so the method returns
                    // null with no error.
                    break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                lastException = ex;
            }
            // Reached only after a caught exception, since every path through the try ends in
            // continue, break or throw.
            done = true;
        } while (!done);
        System.out.println("ENDFINDFORWARDED " + roomInfo.getRoomName());

        if (lastException != null) {
            // Rethrows the one exception that ended paging, after pages already saved stay in the
            // database.
            throw lastException;
        }
        return null;
    }

    /**
     * Pages through the user's rooms, 100 per page with participants included. Public so callers
     * can list rooms without a full pull.
     */
    public List<RoomInfo> getRoomsInfo(OkHttpClient client, String peldavikToken) throws Exception {

        String url = HttpUrl.parse(mNetworkConfigOkHttp.buildForUri(true, "api/v2/mobile/user_rooms")).newBuilder()
                .addQueryParameter("token", peldavikToken)
                .addQueryParameter("page", "1")
                .addQueryParameter("limit", "100")
                .addQueryParameter("show_participants", "true")
                .build().toString();
        Request.Builder builder = new Request.Builder().url(url);
        builder.addHeader("PELDAVIK_SDK_APP_ID", mNetworkConfigOkHttp.getAppId());
        return parseHttpGetPaging(client, RoomInfoData.class, builder, new HttpGetParserPAgingCallback<RoomInfoData, RoomInfo>() {
            // page is the count of pages parsed so far. After the first page, page is 1, so the
            // next URL asks for page=2.
            public Request.Builder getNextPageRequest(int page, Request.Builder builder, List<RoomInfo> result) {

                builder = builder.url(HttpUrl.parse(mNetworkConfigOkHttp.buildForUri(true, "api/v2/mobile/user_rooms")).newBuilder()
                        .addQueryParameter("token", peldavikToken)
                        .addQueryParameter("page", String.valueOf(page + 1))
                        .addQueryParameter("limit", "100")
                        .addQueryParameter("show_participants", "true")
                        .build().toString());
                System.out.println("next page "+page);
                return builder;
            }

            // An empty room list on a page ends paging.
            public boolean isEmpty(RoomInfoData rawData) {
                return rawData.getResults().getRoomsInfo().isEmpty();
            }

            public List<RoomInfo> getResult(RoomInfoData rawData) {
                System.out.println("got "+rawData.getResults().getRoomsInfo().size());
                return rawData.getResults().getRoomsInfo();
            }
        });
    }

    public static void main(String argv[]) {
        try {
            // Sets ORMLite's logger level to ERROR before any database object is created.
            System.setProperty("com.j256.ormlite.logger.level", "ERROR");
            System.out.println(new File("/Users/example-user/Downloads/jalvevio.db").getAbsolutePath());
            AppConfig customNetworkConfig = new AppConfig(new File("/Users/example-user/Downloads/jalvevio.db"));
            PeldavikSyncDatabaseOrmLiteImpl db1 = new PeldavikSyncDatabaseOrmLiteImpl(customNetworkConfig);
            db1.initialize(new PeldavikDatabase.InitializeOptions(true, 1));

            // A second ORMLite sync database on the same config. This one is handed to the puller,
            // so comments and payloads saved during paging land in it.
            PeldavikSyncDatabase database = new PeldavikSyncDatabaseOrmLiteImpl(customNetworkConfig);

            PeldavikApiPullerServiceImplV2 pullerServiceImplV2 = new PeldavikApiPullerServiceImplV2(customNetworkConfig, database);

            PeldavikAuthDatabase peldavikAuthDatabase = new PeldavikAuthDatabaseOrmLiteImpl(customNetworkConfig);
            peldavikAuthDatabase.initialize(new PeldavikDatabase.InitializeOptions(false));

            // initialize databases
            database
                    .initialize(new PeldavikDatabase.InitializeOptions(true, true));
            new PeldavikChatDatabaseOrmLiteImpl(customNetworkConfig);

            // initialize(true) passes true for both options to mPeldavikDatabase, which is the
            // same database initialized just above.
            pullerServiceImplV2.initialize(true);

            LocalUserData localUserData = peldavikAuthDatabase.getUserData();
            // The callback ignores every event but is not null, so comments are fetched for each
            // non-public room.
            AllUserData allUserData = pullerServiceImplV2.getAllData(localUserData.getPeldavikToken(),
                    localUserData.getAccessToken(), localUserData.getIdentityToken(),
                    localUserData.getMyPeldavikMail(), new CommentGetCallback() {
                        @Override
                        public void onGetComments(PeldavikDatabase database, List<Comment> results) throws Exception {

                        }

                        @Override
                        public void onGetMaxSync(int total) {

                        }

                        @Override
                        public void onSynced(int i, int total) {

                        }

                    }, peldavikAuthDatabase.getUserData());
            List<RoomInfo> roomInfos = allUserData.getRoomsInfos();
            List<OfficialAccount> officialAccounts = allUserData.getOfficialAccounts();
            List<Comment> allComments = allUserData.getAllComments();
            // One contact per peldavik email, because the map already merged duplicates across
            // rooms.
            ArrayList<Contact> contacts = new ArrayList<>(allUserData.getSearchingParticipants().values());
            database.saveRoomInfo(roomInfos);
            database.saveOfficialAccounts(officialAccounts);

            database.saveComments(allComments);
            database.saveContacts(contacts);
            // Links each participant to the RoomInfo key it was paired with during the pull.
            for (Map.Entry<RoomInfo, List<Contact>> pairs : allUserData.getRoomInfoContactPairs().entrySet()) {
                RoomInfo key = pairs.getKey();
                List<Contact> value = pairs.getValue();
                for (Contact contact : value) {
                    database.assignContactWithRoom(contact, key);

                }
            }

            // Called only after every save above succeeded. Any exception skips it and is only
            // printed.
            peldavikAuthDatabase.completeSync();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Uses the flag for both initialize options of mPeldavikDatabase.
     */
    @Override
    public void initialize(boolean forceClear) throws Exception {
        mPeldavikDatabase
                .initialize(new PeldavikDatabase.InitializeOptions(forceClear, forceClear));
    }

    /**
     * Variant driven by a callback. Comments are fetched only when callback is not null.
     * Any failure is logged and rethrown.
     */
    @Override
    public AllUserData getAllData(String peldavikToken, String accessToken, String identityToken, String myPeldavikMail,
                                  CommentGetCallback callback, LocalUserData localUserData) throws Exception {
        OkHttpClient client = mNetworkConfigOkHttp.getOkHttp();

        AllUserData finalData = new AllUserData();
        try {
            List<RoomInfo> roomsInfos = getRoomsInfo(client, peldavikToken);
            // onGetMaxSync receives the room count once before the loop. onSynced then reports
            // progress after each room. For example, 3 rooms give onSynced(1,3), onSynced(2,3),
            // onSynced(3,3).
            if (callback != null)
                callback.onGetMaxSync(roomsInfos.size());
            System.out.println("finding " + roomsInfos.size() + " data roomchat");

            Map<String, Contact> contacts = new HashMap<>();
            Map<RoomInfo,List<Contact>> pairings = new HashMap<>();
            int counterRoom = 1;
            for (RoomInfo roomInfo : roomsInfos) {
                System.out.println("finding comments for room " + roomInfo.getRoomName() + " "+roomInfo.getRoom_type() +" "+roomInfo.getChatType() + " "+roomInfo.getIsPublicChannel());


                boolean isPublicChannelTest = roomInfo.getIsPublicChannel();
                // Public channels get no comments, participants or pairing, but they stay in
                // roomsInfos and still count toward onSynced.
                if (!isPublicChannelTest) {
                    if (callback != null) {
                        // getCommentsFromRoom returns null or throws, so onGetComments always
                        // receives null alongside the database that already holds the saved pages.
                        List<Comment> comments = getCommentsFromRoom(client, peldavikToken, roomInfo);
                        callback.onGetComments(mPeldavikDatabase,comments);
                    }


                    List<Contact> participants = getContactFromRoom(client, accessToken, roomInfo);
                    System.out.println("room " + roomInfo.getRoomName() + " has participants " + participants.size());
                    // As in the other variant, the returned RoomInfo keys this room's participant
                    // list.
                    RoomInfo pairedRoomInfo = tambalPeldavikBackendChatType(roomInfo, myPeldavikMail, participants);


                    for (Contact participant : participants) {
                        if (!contacts.containsKey(participant.getPeldavikEmail())) {
                            contacts.put(participant.getPeldavikEmail(), participant);
                        }
                    }
                    pairings.put(pairedRoomInfo, participants);
                } else {
                    System.out.println(" " + roomInfo.getRoomName() + " skipped ");

                }
                System.out.println("unique contact in this chat " + contacts.size());
                if (callback != null)
                    callback.onSynced(counterRoom, roomsInfos.size());
                counterRoom++;
            }

            // setAllComments is never called in this variant. Comments reach callers only through
            // mPeldavikDatabase and the callback.
            List<OfficialAccount> officialAccounts = getOfficialAccounts(client, accessToken);
            finalData.setOfficialAccounts((officialAccounts));
            finalData.setRoomInfoContactPairs(pairings);
            finalData.setRoomsInfos(roomsInfos);
            finalData.setSearchingParticipants(contacts);
            return finalData;
        } catch (Exception ex) {
            // The setters run only after every room succeeded, so a failure is rethrown rather
            // than returning an AllUserData with none of them applied.
            Logger.getLogger(PeldavikApiPullerServiceImplV2.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        }
    }

    /**
     * Sends one GET request and retries it, up to ten attempts, until the body parses to a
     * non-empty result. Results are not merged across attempts: the first non-empty answer is
     * returned alone.
     */
    private <RawModel, ResultModel> List<ResultModel> parseHttpGet(OkHttpClient client, Class<RawModel> rawModel, Request.Builder built, HttpGetParserCallback<RawModel, ResultModel> callback) throws IOException {
        // A null callback returns null without any request.
        if (callback == null) {
            return null;
        }
        List<ResultModel> resultItems = new ArrayList<>();
        built.addHeader("PELDAVIK_SDK_APP_ID", mNetworkConfigOkHttp.getAppId());
        IOException lastException = null;
        for (int i = 0; i < 10; i++) {
            try {
                Call call = client.newCall(built.build());
                // Clears the call's whole-call deadline and timeout, so a slow response is bounded
                // only by the client's connect and read timeouts.
                call.timeout().clearDeadline();
                call.timeout().clearTimeout();
                // try-with-resources closes each response, including empty and null-body ones that
                // lead to a retry.
                try (Response responses = call.execute()) {
                    JSONObject baseResponse = parse(responses, null, null);
                    if (baseResponse != null) {
                        RawModel parse = parseTo(baseResponse, rawModel, null, null);
                        // A null body or an empty result falls through to the next attempt instead
                        // of returning.
                        if (callback != null && !callback.isEmpty(parse)) {
                            resultItems.addAll(callback.getResult(parse));
                            return resultItems;
                        }
                    }
                }
            } catch (IOException ex) {
                lastException = ex;
                Logger.getLogger(PeldavikApiPullerServiceImplV2.class.getName()).log(Level.SEVERE, null, lastException);
                System.out.println("retrying " + (i + 1));
            }
        }
        // After ten null or empty answers with no IOException, the result is an empty list.
        if (lastException == null) {
            return resultItems;
        }
        lastException.printStackTrace();
        // Any IOException during the ten attempts, even one followed by empty answers, turns the
        // exhausted retries into this IOException. Every caller gets the same message.
        throw new IOException("cannot parse participants");
    }

    /**
     * Requests pages until a page is empty, a body is null or an IOException occurs, and collects
     * the results of all pages. After each parsed page, it asks the callback for the next request.
     */
    private <RawModel, ResultModel> List<ResultModel> parseHttpGetPaging(OkHttpClient client, Class<RawModel> rawModel, Request.Builder builder, HttpGetParserPAgingCallback<RawModel, ResultModel> callback) throws Exception {
        if (callback == null) {
            return null;
        }
        List<ResultModel> resultItems = new ArrayList<>();
        System.out.println("load page " + 0);
        int page = 0;
        Request.Builder currentBuilder = builder;
        Exception lastException = null;
        boolean done = false;
        currentBuilder.addHeader("PELDAVIK_SDK_APP_ID", mNetworkConfigOkHttp.getAppId());
        do {
            // Set to false only after a 429 sleep, which skips parsing, the page count and the
            // next-request step, so the same request is resent.
            boolean sleepNow = true;
            try {
                try {
                    // The response is handed straight to parse without being closed here.
                    JSONObject baseResponse = parse(client.newCall(currentBuilder.build()).execute(), null, null);
                    if (baseResponse == null) {
                        System.out.println("json null");
                        done = true;
                    } else {
                        // For plain paging callbacks such as getRoomsInfo's, this block never
                        // runs, so error bodies reach parseTo like any other page.
                        if (callback != null && (callback instanceof HttpGetParserPAgingCallbackCustom)) {
                            if (!baseResponse.has("error")) {
                                ((HttpGetParserPAgingCallbackCustom) callback).parseExtraRaw(baseResponse);
                            } else if (baseResponse.getInt("status") == 429) {
                                System.out.println("rate limiter sleep for 3secs #2");
                                sleepNow = false;
                                Thread.currentThread().sleep(3000);
                            }
                        }
                        if (sleepNow) {
                            RawModel parse = parseTo(baseResponse, rawModel, null, null);
                            if (callback != null) {
                                if (callback.isEmpty(parse)) {
                                    done = true;
                                } else {
                                    resultItems.addAll(callback.getResult(parse));
                                }
                            }
                            // Also counts the final empty page, but done is already set, so the
                            // next request built from it is never sent.
                            page++;
                        }
                    }
                } catch (IOException ex) {
                    Logger.getLogger(PeldavikApiPullerServiceImplV2.class.getName()).log(Level.SEVERE, null, ex);
                    // An IOException ends paging quietly. The pages collected so far are returned
                    // as the result.
                    done = true;
                }
                // Runs only when callback is not null and no 429 sleep happened. If the very first
                // page is empty, resultItems is still empty and paging ends.
                if (!(callback == null || !sleepNow)) {
                    if (resultItems.isEmpty()) {
                        done = true;
                    } else {
                        currentBuilder = callback.getNextPageRequest(page, currentBuilder, resultItems);
                    }
                }
            } catch (Exception ex) {
                // Any other exception, for example from parseTo or a callback, stops paging. It is
                // rethrown below and the collected pages are discarded.
                lastException = ex;
                break;
            }
        } while (!done);

        if (lastException == null) {
            return resultItems;
        }
        lastException.printStackTrace();
        throw lastException;
    }

    /**
     * Builds a PayloadData from the comment's id, type and payload text. A string payload is
     * parsed and re-serialized, so invalid JSON text throws. Returns null for an empty object or a
     * payload of any other type. org.json's get throws when "payload" is missing.
     */
    protected com.peldavik.kiwari.peldavik.api.entity.peldavik.message.chatroom.PayloadData parsePayloadData(JSONObject jsonObject) {

        if (jsonObject.length() != 0) {
            if (jsonObject.get("payload") instanceof String) {
                final JSONObject payload = new JSONObject(jsonObject.getString("payload"));
                return new PayloadData(jsonObject.getLong("id"),
                        jsonObject.getString("type"),
                        payload.toString());
            } else if (jsonObject.get("payload") instanceof JSONObject) {
                return new PayloadData(jsonObject.getLong("id"),
                        jsonObject.getString("type"),
                        jsonObject.getJSONObject("payload").toString());
            }

        }
        return null;
    }
}
