/*
 * Keeps the app's contact tables in step with a remote contacts REST API, using ORMLite DAOs for
 * local storage and a shared OkHttp client for HTTP. initialize must run before any storage
 * method, because it creates the DAOs that every database-backed method reads. Sync methods post
 * device contacts to versioned endpoints, one per contact (syncContact), in chunks through
 * performSYNCV2 (syncContactV2) or all at once (syncContactV3). syncContact and the V2 paths then
 * store the non-bot contacts the server returns in the synchronized-contact table. Lookup methods
 * answer later questions by phone number or by the peldavikEmail column. Most failures are logged
 * or printed and turned into false, null or an empty list rather than thrown.
 */
package com.peldavik.kiwari.peldavik.api.spi;

import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.peldavik.kiwari.peldavik.api.PeldavikApiContactService;
import com.peldavik.kiwari.peldavik.api.PeldavikBaseApiService;
import com.peldavik.kiwari.peldavik.api.conf.AppConfig;
import com.peldavik.kiwari.peldavik.api.db.PeldavikAuthDatabase;
import com.peldavik.kiwari.peldavik.api.db.PeldavikDatabase;
import com.peldavik.kiwari.peldavik.api.db.spi.PeldavikAuthDatabaseOrmLiteImpl;
import com.peldavik.kiwari.peldavik.api.db.spi.PeldavikChatDatabaseOrmLiteImpl;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.auth.LocalUserData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.local_contact.LocalContact;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.local_contact.NewlyAddedContact;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.Contact;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.ToSyncContactContainer;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.sync.SyncData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.sync.SynchronizedContact;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.remote_contact.RemoteContact;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.remote_contact.RemoteContactData;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import qiscusapi.JalvevioDaoManager;

/**
 * Calls parse, parseTo, parseHttpGet, toString and JSON, which it does not declare itself. Network
 * work is blocking except in findRemoteContact. Each database method assumes initialize has
 * already filled the DAO fields.
 */
public class PeldavikApiContactServiceImpl extends PeldavikBaseApiService implements PeldavikApiContactService {

    /**
     * Supplies every endpoint URL through buildForUri, the OkHttp client used for all requests and
     * the ORMLite connection source behind the DAOs.
     */
    AppConfig mAppConfig;

    /**
     * These DAOs stay null until initialize assigns them, so a storage method called before
     * initialize ends in a NullPointerException.
     */
    private Dao<LocalContact, ?> daoLocalContact;
    private Dao<Contact, ?> daoContact;
    private Dao<SynchronizedContact, ?> daoSynchronizedContacts;
    private Dao<NewlyAddedContact, ?> daoNewlyAddedContacts;

    /**
     * Only stores the config. No DAO or table is touched until initialize is called.
     */
    public PeldavikApiContactServiceImpl(AppConfig mAppConfig) {
        this.mAppConfig = mAppConfig;
    }


    /**
     * Fetches the remote contact list asynchronously from api/v1/contacts, passing the access
     * token as a query parameter, and returns before any reply arrives.
     */
    @Override
    public void findRemoteContact(LocalUserData data, FindRemoteCallback mCallback) {
        String url = HttpUrl.parse(mAppConfig.buildForUri(false,"api/v1/contacts")).newBuilder()
                .addQueryParameter("access_token", data.getAccessToken())
                .build().toString();

        Request.Builder builder = new Request.Builder().url(url);
        // enqueue hands the call to OkHttp's dispatcher, so both callback methods run on a
        // background thread, not the caller's thread.
        mAppConfig.getOkHttp().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (mCallback != null) {
                    mCallback.onFailureGetRemoteContact(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (mCallback != null) {
                    // If parse or parseTo gives null, handling stops here and neither callback
                    // method is invoked for this reply. The response is closed only after
                    // onGetRemoteContact has run.
                    JSONObject jsonObject = parse(response, this, call);
                    if (jsonObject != null) {
                        RemoteContactData remoteContactData = parseTo(jsonObject, RemoteContactData.class, this, call);
                        if (remoteContactData != null) {
                            if (mCallback != null) {
                                mCallback.onGetRemoteContact(remoteContactData.getData());
                                response.close();
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Diagnostic pass that prints which stored local contacts also appear in the remote list. It
     * writes nothing to any table. It returns early if the remote fetch fails.
     */
    @Override
    public void synchronizeLocalContact(LocalUserData data, List<LocalContact> mLocalContactList) {

        List<RemoteContact> mRemoteContacts = getRemoteContact(data);
        if (mRemoteContacts == null) {
            return;
        }
        for (RemoteContact contact: mRemoteContacts) {
            System.out.println(contact.getFullname());
        }

        // Reads the local contacts from daoLocalContact, so initialize must already have run.
        List<LocalContact> mLocalContacts = getLocalContact();

        for (LocalContact c: mLocalContacts) {
            boolean contains = false;
            for (RemoteContact rc: mRemoteContacts) {
                // Only the local number is trimmed, and the match needs exact string equality. "
                // 0811" matches a remote "0811", but "+62811" does not match "62811".
                if (c.getPhoneNumber().trim().equals(rc.getPhoneNumber())) {
                    contains = true;
                    break;
                }
            }
            if (contains) {
                System.out.println(contains+" "+c.getName());
            } else {
                // Each local contact with no remote match costs one blocking POST through
                // isContactRegisteredInApp, so this loop must run off the Android main thread.
                System.out.println(c.getName()+" not synced registered ? "+isContactRegisteredInApp(data, c.getPhoneNumber()));

            }
        }
    }

    /**
     * Standalone run against a database file. The auth database is initialized before getUserData
     * so the token can be read, and the contact service is initialized before getLocalContact so
     * its DAO exists. All stored local contacts then go through the 100-per-request V2 sync.
     */
    public static void main(String[] args) {
        AppConfig appConfig = new AppConfig(new File("//Users/example-user/Downloads/jalvevio.db"));
        PeldavikAuthDatabase peldavikAuthDatabase = new PeldavikAuthDatabaseOrmLiteImpl(appConfig);
        peldavikAuthDatabase.initialize(new PeldavikDatabase.InitializeOptions(false));
        LocalUserData localUserData = peldavikAuthDatabase.getUserData();

        peldavikAuthDatabase.initialize(new PeldavikDatabase.InitializeOptions(false));
        new PeldavikChatDatabaseOrmLiteImpl(appConfig);
        PeldavikApiContactService contactService = new PeldavikApiContactServiceImpl(appConfig);
        contactService.initialize(new PeldavikDatabase.InitializeOptions(false));

        contactService.syncContactV2(localUserData, contactService.getLocalContact(), true, true);
    }


    /**
     * Blocking GET of api/v1/contacts/ that parseHttpGet turns into a list. The anonymous callback
     * tells it how to test a reply for emptiness and where the list sits in RemoteContactData.
     * Returns null on IOException, which makes synchronizeLocalContact stop early.
     */
    private List<RemoteContact> getRemoteContact(LocalUserData data) {
        String url = HttpUrl.parse(mAppConfig.buildForUri(false,"api/v1/contacts/")).newBuilder()
                .addQueryParameter("access_token", data.getAccessToken())
                .build().toString();

        Request.Builder builder = new Request.Builder().url(url);
        try {
            List<RemoteContact> remoteContacts = parseHttpGet(mAppConfig, mAppConfig.getOkHttp(), RemoteContactData.class,
                    builder, new HttpGetParserCallback<RemoteContactData, RemoteContact>() {
                        @Override
                        public boolean isEmpty(RemoteContactData data) {
                            return data.getData().isEmpty();
                        }

                        @Override
                        public List<RemoteContact> getResult(RemoteContactData data) {
                            return data.getData();
                        }
                    });

            return remoteContacts;

        } catch (IOException ex) {
            Logger.getLogger(PeldavikApiContactServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }


    /**
     * Returns every stored local contact. On a SQL error it returns null rather than an empty
     * list, so callers must check for null.
     */
    @Override
    public List<LocalContact> getLocalContact() {
        try {
            return daoLocalContact.queryForAll();
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikApiContactServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    /**
     * Creates the four DAOs first, then optionally ensures the tables exist, then optionally
     * empties them. Because creation comes before clearing, setting both flags on a fresh database
     * gives four empty tables instead of a failed clear. dropIfExists only deletes rows; the
     * tables stay. A SQLException stops the remaining steps and is logged, but DAOs assigned
     * before it keep their values.
     */
    @Override
    public void initialize(PeldavikDatabase.InitializeOptions options) {
        try {
            ConnectionSource connectionSource = mAppConfig.getConnectionSource();

            daoLocalContact = JalvevioDaoManager.createDao(connectionSource, LocalContact.class);
            daoSynchronizedContacts = JalvevioDaoManager.createDao(connectionSource, SynchronizedContact.class);
            daoNewlyAddedContacts = JalvevioDaoManager.createDao(connectionSource, NewlyAddedContact.class);
            daoContact = JalvevioDaoManager.createDao(connectionSource, Contact.class);

            if (options.createTable) {
                TableUtils.createTableIfNotExists(connectionSource, LocalContact.class);
                TableUtils.createTableIfNotExists(connectionSource, SynchronizedContact.class);
                TableUtils.createTableIfNotExists(connectionSource, NewlyAddedContact.class);
                TableUtils.createTableIfNotExists(connectionSource, Contact.class);
            }

            if (options.dropIfExists) {
                TableUtils.clearTable(connectionSource, LocalContact.class);
                TableUtils.clearTable(connectionSource, SynchronizedContact.class);
                TableUtils.clearTable(connectionSource, NewlyAddedContact.class);
                TableUtils.clearTable(connectionSource, Contact.class);
            }
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikAuthDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Blocking POST to api/v1/contacts/search with a JSON body holding phone_number. Only HTTP 404
     * means not registered. Every other status code gives true, including 401 or 500. An
     * IOException gives false.
     */
    @Override
    public Boolean isContactRegisteredInApp(LocalUserData data, String phoneNumber) {
        String url = HttpUrl.parse(mAppConfig.buildForUri(false,"api/v1/contacts/search")).newBuilder()
                .addQueryParameter("access_token", data.getAccessToken())
                .build().toString();

        JSONObject paramsJson = new JSONObject();
        paramsJson.put("phone_number", phoneNumber);
        RequestBody body = RequestBody.create(JSON, paramsJson.toString());
        Request request = new Request.Builder().url(url).post(body).build();

        try {

            Response response = mAppConfig.getOkHttp().newCall(request).execute();
            if (response.code() == 404)
                return false;
            else
                return true;

        } catch (IOException ex) {
            Logger.getLogger(PeldavikApiContactServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }

    /**
     * Posts each contact separately to api/v2/contacts/add_or_update, then fetches the full list
     * from api/v1/contacts/ and optionally stores it. For three contacts, that is three POSTs
     * followed by one GET. The return value reflects only the final fetch and the storage step, so
     * a failed individual POST is logged and still allows true.
     */
    @Override
    public Boolean syncContact(LocalUserData data, List<LocalContact> mToSyncMobileContact,
                               boolean clearExistingData, boolean useResultToUpdateLocalDatabase) {

        if (clearExistingData) {
            try {
                TableUtils.clearTable(mAppConfig.getConnectionSource(), SynchronizedContact.class);
            } catch (SQLException ex) {
                Logger.getLogger(PeldavikApiContactServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        for (LocalContact localContact: mToSyncMobileContact) {
            // fromListContact takes a list, so each contact is wrapped in a one-element list.
            // Every request therefore carries exactly one contact.
            List<LocalContact> singleLocalContacts = new ArrayList<>();
            singleLocalContacts.add(localContact);
            ToSyncContactContainer mSyncContact = ToSyncContactContainer.fromListContact(singleLocalContacts);

            String url = HttpUrl.parse(mAppConfig.buildForUri(false, "api/v2/contacts/add_or_update")).newBuilder()
                    .addQueryParameter("access_token", data.getAccessToken())
                    .build().toString();

            // DeserializationFeature settings do not affect writeValueAsString, so this mapper
            // behaves as a plain serializer here.
            ObjectMapper objectMapper = new ObjectMapper();
            objectMapper.configure(DeserializationFeature.FAIL_ON_MISSING_CREATOR_PROPERTIES, true);
            RequestBody body;
            try {
                body = RequestBody.create(JSON, objectMapper.writeValueAsString(mSyncContact));
            } catch (JsonProcessingException e) {
                Logger.getLogger(PeldavikApiContactServiceImpl.class.getName()).log(Level.SEVERE, null, e);
                // A serialization failure ends the whole method with false. Contacts already
                // posted stay posted, later ones are skipped, and so is the final fetch.
                return false;
            }

            Request request = new Request.Builder().url(url).post(body).build();

            try {
                Response response = mAppConfig.getOkHttp().newCall(request).execute();
                try {
                    System.out.println("syncing "+localContact.getName()+" "+localContact.getPhoneNumber());
                    // The reply is read only to print it. Its content is not checked, so an error
                    // reply from the server still lets the loop move on.
                    String jsonData = toString(response.body().byteStream());
                    JSONObject jsonObject = new JSONObject(jsonData);
                    System.out.println("> "+jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (IOException ex) {
                Logger.getLogger(PeldavikApiContactServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
            }
        }


        String url = HttpUrl.parse(mAppConfig.buildForUri(false, "api/v1/contacts/")).newBuilder()
                .addQueryParameter("access_token", data.getAccessToken())
                .build().toString();

        Request.Builder builder = new Request.Builder().url(url);
        try {
            List<SynchronizedContact> synchronizedContactList = parseHttpGet(
                    mAppConfig, mAppConfig.getOkHttp(),
                    SyncData.class, builder,
                    new HttpGetParserCallback<SyncData, SynchronizedContact>() {

                        @Override
                        public boolean isEmpty(SyncData data) {
                            return data.getData().isEmpty();
                        }

                        @Override
                        public List<SynchronizedContact> getResult(SyncData data) {
                            return data.getData();
                        }
                    });

            // The table is cleared a second time after the fetch. When both flags are true, it
            // then holds only the rows from this reply. With clearExistingData true and
            // useResultToUpdateLocalDatabase false, the table ends up empty.
            if (clearExistingData) {
                TableUtils.clearTable(mAppConfig.getConnectionSource(), SynchronizedContact.class);
            }

            if (useResultToUpdateLocalDatabase) {

                System.out.println("XLOGG updating SYNC " + synchronizedContactList.size());
                for (SynchronizedContact sc : synchronizedContactList) {
                    // Bot entries from the server are never stored in the synchronized table.
                    if (!sc.getIsBot()) {
                        daoSynchronizedContacts.createOrUpdate(sc);
                    }
                }

                // The posted device contacts are written to the local table only on this path,
                // after the server list has been stored.
                for (LocalContact ls : mToSyncMobileContact) {
                    System.out.println("XLOGG updating " + ls.getPhoneNumber() + " " + ls.getName() + " " + ls.getLastName());
                    daoLocalContact.createOrUpdate(ls);
                }
            }
            return true;
        } catch (IOException ex) {
            Logger.getLogger(PeldavikApiContactServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikApiContactServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }

        return false;
    }

    /**
     * Posts one chunk to the v2 sync endpoint and stores the non-bot contacts from the reply. It
     * returns false when the request body cannot be serialized, the request fails or the reply
     * cannot be parsed or stored; these failures are also logged.
     */
    private boolean performSYNCV2(List<LocalContact> c, LocalUserData d) {
        // The whole chunk goes into one container, so a 100-contact chunk is a single POST to
        // api/v2/contacts/sync.
        ToSyncContactContainer mSyncContact = ToSyncContactContainer.fromListContact(c);

        String url = HttpUrl.parse(mAppConfig.buildForUri(false, "api/v2/contacts/sync")).newBuilder()
                .addQueryParameter("access_token", d.getAccessToken())
                .build().toString();

        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.configure(DeserializationFeature.FAIL_ON_MISSING_CREATOR_PROPERTIES, true);
        RequestBody body;
        try {
            System.out.println(objectMapper.writeValueAsString(mSyncContact));
            body = RequestBody.create(JSON, objectMapper.writeValueAsString(mSyncContact));
        } catch (JsonProcessingException e) {
            Logger.getLogger(PeldavikApiContactServiceImpl.class.getName()).log(Level.SEVERE, null, e);
            return false;
        }

        Request request = new Request.Builder().url(url).post(body).build();

        try {
            Response response = mAppConfig.getOkHttp().newCall(request).execute();
            try {
                String jsonData = toString(response.body().byteStream());
                JSONObject jsonObject = new JSONObject(jsonData);
                System.out.println("> "+jsonObject.toString());

                // With FAIL_ON_MISSING_CREATOR_PROPERTIES on, a reply that lacks a creator
                // property throws here. The catch below then returns false and nothing is stored
                // for this chunk.
                SyncData sd = objectMapper.readValue(jsonObject.toString(), SyncData.class);
                List<SynchronizedContact> synchronizedContactList = sd.getData();

                System.out.println("XLOGG updating SYNC " + synchronizedContactList.size());
                // createOrUpdate matches on the entity id. A contact returned again in a later
                // chunk, or by a later call, updates its row instead of adding a second one.
                for (SynchronizedContact sc : synchronizedContactList) {
                    if (!sc.getIsBot()) {
                        daoSynchronizedContacts.createOrUpdate(sc);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

        } catch (IOException ex) {
            Logger.getLogger(PeldavikApiContactServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }

        return true;
    }

    /**
     * Sends the contacts in chunks of 100 through performSYNCV2. For 250 contacts, the chunks are
     * 100, 100 and 50, giving three requests. An empty list sends nothing and returns true. The
     * local contact table is not written here.
     */
    @Override
    public Boolean syncContactV2(LocalUserData data, List<LocalContact> mToSyncMobileContact,
                               boolean clearExistingData, boolean useResultToUpdateLocalDatabase) {

        if (clearExistingData) {
            try {
                TableUtils.clearTable(mAppConfig.getConnectionSource(), SynchronizedContact.class);
            } catch (SQLException ex) {
                Logger.getLogger(PeldavikApiContactServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        List<LocalContact> chunkedContacts = new ArrayList<>();
        boolean synced = true;
        for (LocalContact localContact: mToSyncMobileContact) {
            chunkedContacts.add(localContact);
            if (chunkedContacts.size() == 100) {
                // &= always evaluates performSYNCV2, so one failed chunk makes the result false
                // but does not stop later chunks from being sent.
                synced &= performSYNCV2(chunkedContacts, data);
                // The same list is reused for the next chunk. This works because performSYNCV2 is
                // blocking and has finished with its argument when it returns.
                chunkedContacts.clear();
            }
        }

        if (!chunkedContacts.isEmpty()) {
            synced &= performSYNCV2(chunkedContacts, data);
            chunkedContacts.clear();
        }

        return synced;
    }

    /**
     * Blocking GET of api/v2/contacts. The non-bot entries are stored in the synchronized table,
     * but the returned list also includes bots. Any exception, whether network, JSON or SQL,
     * yields an empty list. Rows stored before a mid-loop failure remain.
     */
    @Override
    public List<SynchronizedContact> getRemoteContactV2(LocalUserData localUserData) {

        String url = HttpUrl.parse(mAppConfig.buildForUri(false, "api/v2/contacts")).newBuilder()
                .addQueryParameter("access_token", localUserData.getAccessToken())
                .build().toString();
        Request request = new Request.Builder().url(url).build();


        try {
            ObjectMapper objectMapper = new ObjectMapper();
            objectMapper.configure(DeserializationFeature.FAIL_ON_MISSING_CREATOR_PROPERTIES, true);
            Response response = mAppConfig.getOkHttp().newCall(request).execute();
            String jsonData = toString(response.body().byteStream());
            System.out.println(jsonData);
            JSONObject jsonObject = new JSONObject(jsonData);
            System.out.println("> "+jsonObject.toString());

            // With FAIL_ON_MISSING_CREATOR_PROPERTIES on, a reply missing a creator property
            // throws here. The empty-list branch below then handles it before anything is stored.
            SyncData sd = objectMapper.readValue(jsonObject.toString(), SyncData.class);
            List<SynchronizedContact> synchronizedContactList = sd.getData();

            System.out.println("XLOGG updating SYNC " + synchronizedContactList.size());
            for (SynchronizedContact sc : synchronizedContactList) {
                if (!sc.getIsBot()) {
                    daoSynchronizedContacts.createOrUpdate(sc);
                }
            }
            return synchronizedContactList;
        } catch (Exception ex) {
            ex.printStackTrace();
            return new ArrayList<>();
        }

    }

    /**
     * Posts the whole list in one request to api/v3/contacts/sync and stores nothing locally.
     * Success depends on a status field in the JSON body, not on the HTTP code. {"status":200}
     * gives true, and a body with no status field gives false.
     */
    @Override
    public Boolean syncContactV3(LocalUserData data, List<LocalContact> mToSyncMobileContact,
                                 boolean clearExistingData, boolean useResultToUpdateLocalDatabase) {

        if (clearExistingData) {
            try {
                TableUtils.clearTable(mAppConfig.getConnectionSource(), SynchronizedContact.class);
            } catch (SQLException ex) {
                Logger.getLogger(PeldavikApiContactServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        ToSyncContactContainer mSyncContact = ToSyncContactContainer.fromListContact(mToSyncMobileContact);

        String url = HttpUrl.parse(mAppConfig.buildForUri(false, "api/v3/contacts/sync")).newBuilder()
                .addQueryParameter("access_token", data.getAccessToken())
                .build().toString();

        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.configure(DeserializationFeature.FAIL_ON_MISSING_CREATOR_PROPERTIES, true);
        RequestBody body;
        try {
            System.out.println(objectMapper.writeValueAsString(mSyncContact));
            body = RequestBody.create(JSON, objectMapper.writeValueAsString(mSyncContact));
        } catch (JsonProcessingException e) {
            Logger.getLogger(PeldavikApiContactServiceImpl.class.getName()).log(Level.SEVERE, null, e);
            return false;
        }

        Request request = new Request.Builder().url(url).post(body).build();

        try {
            Response response = mAppConfig.getOkHttp().newCall(request).execute();
            try {
                String jsonData = toString(response.body().byteStream());
                JSONObject jsonObject = new JSONObject(jsonData);
                if (jsonObject.has("status") && jsonObject.getInt("status") == 200) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                // A body that is not valid JSON lands here. The method then falls through to the
                // final return false.
                e.printStackTrace();
            }

        } catch (IOException ex) {
            Logger.getLogger(PeldavikApiContactServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }

        return false;
    }

    /**
     * Like the four-argument V2 sync, but with chunks of 50. For 120 contacts, the chunks are 50,
     * 50 and 20. onChunked fires only once, after the final partial chunk. With exactly 100
     * contacts there is no remainder, so onChunked is not called at all.
     */
    @Override
    public Boolean syncContactV2(LocalUserData data, List<LocalContact> mToSyncMobileContact,
                                 boolean clearExistingData, boolean useResultToUpdateLocalDatabase,
                                 ChunkedSyncContact chunkedSyncContact) {

        if (clearExistingData) {
            try {
                TableUtils.clearTable(mAppConfig.getConnectionSource(), SynchronizedContact.class);
            } catch (SQLException ex) {
                Logger.getLogger(PeldavikApiContactServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        Log.e("XLOG", "SYNC PER 100.");
        List<LocalContact> chunkedContacts = new ArrayList<>();
        boolean synced = true;
        for (LocalContact localContact: mToSyncMobileContact) {
            chunkedContacts.add(localContact);
            if (chunkedContacts.size() == 50) {
                Log.e("XLOG", "PERFORMING SYNC PER 100.");
                synced &= performSYNCV2(chunkedContacts, data);
                chunkedContacts.clear();
            }
        }

        if (!chunkedContacts.isEmpty()) {
            Log.e("XLOG", "PERFORMING SYNC PER 100.");
            synced &= performSYNCV2(chunkedContacts, data);
            if (chunkedSyncContact != null) {
                chunkedSyncContact.onChunked();
            }
            chunkedContacts.clear();
        }

        return synced;
    }

    /**
     * Inserts or updates each contact in turn. A row that fails is logged, and the loop continues
     * with the rest.
     */
    @Override
    public void updateLocaContact(List<LocalContact> mToSyncMobileContact) {
        for (LocalContact mContact: mToSyncMobileContact) {
            try {
                daoLocalContact.createOrUpdate(mContact);
            } catch (SQLException ex) {
                Logger.getLogger(PeldavikApiContactServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Counts synchronized rows whose phoneNumber equals the argument exactly. Any count above zero
     * means true. A SQL error gives false, the same answer as "not found".
     */
    @Override
    public boolean isSynchronized(String mobileNumber) {
        long mlong = 0;
        try {
            daoSynchronizedContacts.queryBuilder().setCountOf(true);
            QueryBuilder<SynchronizedContact, ?> createdDao = daoSynchronizedContacts.queryBuilder();
            // ORMLite's countOf on a prepared query needs setCountOf(true) on the builder that
            // prepared it, or it rejects the query.
            createdDao.setCountOf(true);
            createdDao.setWhere((Where) createdDao.where().eq("phoneNumber", mobileNumber));
            PreparedQuery<SynchronizedContact> pq = createdDao.prepare();
            mlong = daoSynchronizedContacts.countOf(pq);
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikApiContactServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
        return mlong > 0;
    }

    /**
     * Same counting approach as isSynchronized, but against the local contact table.
     */
    @Override
    public boolean isLocalContactExists(String mobileNumber) {
        long mlong = 0;
        try {
            daoLocalContact.queryBuilder().setCountOf(true);
            QueryBuilder<LocalContact, ?> createdDao = daoLocalContact.queryBuilder();
            createdDao.setCountOf(true);
            createdDao.setWhere((Where) createdDao.where().eq("phoneNumber", mobileNumber));
            PreparedQuery<LocalContact> pq = createdDao.prepare();
            mlong = daoLocalContact.countOf(pq);
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikApiContactServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
        return mlong > 0;
    }

    /**
     * Single-contact insert-or-update. Failures are logged, not thrown.
     */
    @Override
    public void updateLocaContact(LocalContact m) {
        try {
            daoLocalContact.createOrUpdate(m);
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikApiContactServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Wraps one contact in a list and delegates to the list version. That means one add_or_update
     * POST, then the full-list GET.
     */
    @Override
    public Boolean syncContact(LocalUserData data, LocalContact mToSyncMobileContact,
                               boolean clearExistingData, boolean useResultToUpdateLocalDatabase) {
        List<LocalContact> canbeSyncToServerContact = new ArrayList<>();
        canbeSyncToServerContact.add(mToSyncMobileContact);
        return syncContact(data, canbeSyncToServerContact, clearExistingData, useResultToUpdateLocalDatabase);
    }

    /**
     * Insert-or-update keyed on the entity id, so adding the same contact twice leaves one row.
     */
    @Override
    public void addNewLyAddContact(NewlyAddedContact dt) {
        try {
            daoNewlyAddedContacts.createOrUpdate(dt);
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikApiContactServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Starts with an empty list, so a SQL error returns an empty list rather than null.
     */
    @Override
    public List<NewlyAddedContact> getAddedContacts() {
        List<NewlyAddedContact> newlyAddedContactList = new ArrayList<>();
        try {
            newlyAddedContactList = daoNewlyAddedContacts.queryForAll();
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikApiContactServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return newlyAddedContactList;
    }

    /**
     * ORMLite deletes by the entity's id, so m must carry the id of a stored row for anything to
     * be removed.
     */
    @Override
    public void removeNewlyAddedContact(NewlyAddedContact m) {
        try {
            daoNewlyAddedContacts.delete(m);
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikApiContactServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Returns all stored synchronized contacts, or an empty list if the query fails.
     */
    @Override
    public List<SynchronizedContact> getSynchronizedContacts() {
        List<SynchronizedContact> list = new ArrayList<>();
        try {
            list = daoSynchronizedContacts.queryForAll();
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikApiContactServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return list;
    }

    /**
     * Returns the first row with this exact phoneNumber. If several rows share the number, no
     * order is set, so which one comes back is not defined. Returns null when there is no match or
     * the query fails.
     */
    @Override
    public LocalContact getLocalContactByNumber(String mobileNumber) {
        LocalContact mList = null;
        try {
            mList = daoLocalContact.queryBuilder().where()
                    .eq("phoneNumber", mobileNumber)
                    .queryForFirst();
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikApiContactServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return mList;
    }

    /**
     * Same writes as updateLocaContact, except every exception, not just SQLException, is caught
     * and printed.
     */
    @Override
    public void updateLocalContact(List<LocalContact> lc) {
        for (LocalContact localContact: lc) {
            try {
                daoLocalContact.createOrUpdate(localContact);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Changes only the name column of rows whose phoneNumber matches. Other columns stay as they
     * are, and a contact with no stored row is not inserted. A new UpdateBuilder is made per
     * contact so that WHERE clauses from earlier contacts do not pile up.
     */
    @Override
    public void updateLocalContactNames(List<LocalContact> lc) {
        for (LocalContact localContact: lc) {
            try {
                try {
                    UpdateBuilder<LocalContact, ?> updateBuilder = daoLocalContact.updateBuilder();
                    updateBuilder.updateColumnValue("name", localContact.getName());
                    Where<LocalContact, ?> where = updateBuilder.where();
                    where.eq("phoneNumber", localContact.getPhoneNumber());
                    updateBuilder.update();
                } catch (SQLException ex) {
                    Logger.getLogger(PeldavikAuthDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Deletes each contact by id. Failures are ignored without logging, and the loop continues.
     */
    @Override
    public void deleteLocalContact(List<LocalContact> lc) {
        for (LocalContact localContact: lc) {
            try {
                daoLocalContact.delete(localContact);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Collects the phone numbers of the given contacts and fetches, in one IN query, the
     * synchronized rows whose phoneNumber equals one of them exactly. A SQL error gives an empty
     * list.
     */
    @Override
    public List<SynchronizedContact> getSynchronizedContacts(List<LocalContact> m) {
        try {
            List<String> phoneNumbers = new ArrayList<>();
            for (LocalContact lc: m) {
                phoneNumbers.add(lc.getPhoneNumber());
            }
            return daoSynchronizedContacts.queryBuilder().where()
                    .in("phoneNumber",phoneNumbers).query();
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikApiContactServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
            return new ArrayList<>();
        }

    }

    @Override
    public SynchronizedContact getSynchronizedContacts(String jid) {
        try {
            // The jid is matched against the peldavikEmail column. The method returns null when
            // there is no row or when the query fails.
            return daoSynchronizedContacts.queryBuilder().where()
                    .eq("peldavikEmail", jid)
                    .queryForFirst();
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikApiContactServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }

        return null;
    }
}
