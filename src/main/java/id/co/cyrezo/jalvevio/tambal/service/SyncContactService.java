/*
 * Reads every phone row from the device contacts provider, normalizes each number, uploads the
 * numbers to a server and reports progress, synchronized contacts and failures back through
 * broadcasts limited to the app's own package. Callers use startSync, listen or getSyncResult,
 * which start the service with an EXTRA_MESSAGE and register receivers that turn broadcasts into
 * callback calls. onStartCommand injects dependencies for every non-null intent, then either runs
 * a sync or replays stored synchronized contacts in slices. A sync over 1000 phone rows goes
 * through chunkFIrstContact and chunkAllContacts on a background task; smaller ones go through
 * getAllContacts and onFinishGetContact. These methods share mlLocalContacts as the upload buffer,
 * mLocalUserData for tokens and contactCursor for the row scan.
 */
package id.co.cyrezo.jalvevio.tambal.service;

import android.accounts.Account;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.TrafficStats;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.util.Log;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.common.util.IOUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.peldavik.kiwari.peldavik.api.PeldavikApiContactService;
import com.peldavik.kiwari.peldavik.api.android.ContactService;
import com.peldavik.kiwari.peldavik.api.conf.AppConfigAndroid;
import com.peldavik.kiwari.peldavik.api.db.PeldavikChatDatabaseAndroid;
import com.peldavik.kiwari.peldavik.api.db.PeldavikDatabase;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.auth.LocalUserData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.local_contact.LocalContact;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.ToSyncContactContainer;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.sync.SyncData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.sync.SynchronizedContact;
import com.peldavik.kiwari.peldavik.api.spi.PeldavikApiContactServiceImpl;

import id.co.cyrezo.jalvevio.tambal.service.modules.DaggerSyncContactInjector;
import id.co.cyrezo.jalvevio.tambal.threading.SerialExecutor;

import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ForkJoinPool;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.inject.Inject;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Per-run state lives in instance fields that are reset at the start of each MESSAGE_SYNC command,
 * so the buffers belong to whichever run is active. onChunked fulfils the chunked-sync callback
 * contract of the injected contact service.
 */
public class SyncContactService extends Service implements PeldavikApiContactService.ChunkedSyncContact {
    /**
     * ACTION_GET_SYNC_CONTACT carries slices of stored contacts for
     * GetSyncedCOntactBroadcastReceiver. ACTION_SYNC_CONTACT carries progress, success and
     * failure, told apart by EXTRA_STATUS, for SyncContactBroadcastReceiver.
     */
    public static final String ACTION_GET_SYNC_CONTACT = "ACTION_GET_SYNC_CONTACT";
    public static final String ACTION_SYNC_CONTACT_PROGRESS = "ACTION_SYNC_CONTACT_PROGRESS";
    public static final String ACTION_SYNC_CONTACT = "ACTION_SYNC_CONTACT";
    /**
     * MESSAGE_GET_SYNCED and MESSAGE_SYNC are the two EXTRA_MESSAGE values onStartCommand acts on.
     */
    public static final String MESSAGE_GET_SYNCED = "MESSAGE_GET_SYNCED";
    public static final String EXTRA_PROGRESS = "EXTRA_PROGRESS";
    /**
     * EXTRA_STATUS holds SUCCESS, FAILURE or the EXTRA_PROGRESS string itself, which
     * broadcastProgress reuses as a status value.
     */
    public static final String EXTRA_STATUS = "EXTRA_STATUS";
    public static final String SUCCESS = "SUCCESS";
    public static final String FAILURE = "FAILURE";
    public static final String EXTRA_DATA = "EXTRA_DATA";
    public static final String EXTRA_ERROR = "EXTRA_ERROR";
    /**
     * EXTRA_LAST marks the broadcast that ends a batch sequence. Receivers read a missing flag as
     * false.
     */
    public static final String EXTRA_LAST = "EXTRA_LAST";
    public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    public static final String MESSAGE_SYNC = "MESSAGE_SYNC";
    /**
     * Content type for the JSON POST body that startChunk builds on each attempt.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * All injected fields stay null until onStartCommand runs the Dagger injector, so no method
     * may touch them before that point.
     */
    @Inject
    PeldavikApiContactService mPeldavikApiContactService;
    @Inject
    PeldavikChatDatabaseAndroid mPeldavikChatDatabaseAndroid;
    @Inject
    PeldaVikApiRestoreContactService mRestoreContactService;
    @Inject
    AppConfigAndroid mAppConfig;
    @Inject
    ContactService mContactService;
    /**
     * Shared by chunkFIrstContact and chunkAllContacts. The second method closes the first
     * method's cursor and queries again from the first row.
     */
    private Cursor contactCursor;
    /**
     * Static, so it is shared by all instances. onStartCommand sets it true and then false before
     * returning, even while the large-sync background task is still running.
     */
    private static boolean started = false;
    /**
     * Phone row count from getCountContacts. It selects the sync path and is used only in log
     * output afterwards.
     */
    int count;
    /**
     * Set by getAllContacts when the stored local contact list is empty.
     */
    boolean forceSyncAll = false;
    private List<SynchronizedContact> synchronizedContactsInit = new ArrayList<>();
    /**
     * Upload buffer of LocalContact entries. After an upload the methods assign a fresh list
     * rather than clearing, so the list handed to the contact service is not changed afterwards.
     */
    private List<LocalContact> mlLocalContacts = new ArrayList<>();
    /**
     * Maps a normalized number to its LocalContact. A later row with the same number replaces the
     * earlier entry, and a null normalized number becomes the HashMap's null key.
     */
    private Map<String, LocalContact> rawContactsId=new HashMap<>();
    /**
     * Cleared at each sync and otherwise only printed by syncUnmarkedContact.
     */
    private List<String> addedPhoneNumber=new ArrayList<>();
    /**
     * Built in onStartCommand from the EXTRA_ATOKEN and EXTRA_ITOKEN extras. Every upload and
     * fetch reads its access token.
     */
    private LocalUserData mLocalUserData;

    /**
     * Injection is not done here because the staging choice comes from the start intent, which
     * only onStartCommand sees.
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }


    /**
     * Counts rows in the phone data table, so a contact with two numbers counts twice. A null
     * cursor throws here, which the caller's catch turns into a FAILURE broadcast.
     */
    private int getCountContacts() {
        ContentResolver cr = getContentResolver();
        return cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null).getCount();
    }


    /**
     * The service is only started, never bound. Clients exchange data through intents and
     * broadcasts instead.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * START_STICKY lets the system restart the service with a null intent. That case returns
     * before injection, so no sync is attempted on restart.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            Log.e("DATALOGSYNC", "STARTING DCOMMAND RETURN NULL INTENT");
            return Service.START_STICKY;
        }
        Log.e("DATALOGSYNC", "STARTING DCOMMAND");
        // The extra must be present and true to pick the staging injector. A missing extra or
        // false uses the default component.
        if ((intent.hasExtra("EXTRA_STAGING") && intent.getBooleanExtra("EXTRA_STAGING", false))) {
            DaggerSyncContactInjector.builder()
                    .injectStaging(this);
        } else {
            DaggerSyncContactInjector.builder()
                    .inject(this);
        }
        // Both the database and the contact service are initialized with the same options before
        // either is read. This runs on every command, not only on sync.
        mPeldavikChatDatabaseAndroid.initialize(new PeldavikDatabase.InitializeOptions(false, true));
        mPeldavikApiContactService.initialize(new PeldavikDatabase.InitializeOptions(false, true));
        Log.e("DATALOGSYNC", "SYNC CREATED");
        // Each non-null intent must carry EXTRA_MESSAGE. The static starters always set it, and
        // this check sits outside the try block.
        if (intent.getStringExtra(EXTRA_MESSAGE).equals(MESSAGE_SYNC)) {
            try {
                Log.e("DATALOGSYNC", "PREPARING SYNC CONTACT");
                // Buffers from a previous run are emptied so a restarted sync does not carry over
                // old contacts.
                mlLocalContacts.clear();
                synchronizedContactsInit.clear();
                rawContactsId.clear();
                addedPhoneNumber.clear();

                String atoken = intent.getStringExtra("EXTRA_ATOKEN");
                String itoken = intent.getStringExtra("EXTRA_ITOKEN");
                mLocalUserData = new LocalUserData();
                mLocalUserData.setAccessToken(atoken);
                mLocalUserData.setIdentityToken(itoken);
                started = true;
                Log.e("DATALOGSYNC", "BROADCASTING");

                broadcastSyncContactStarted();
                Log.e("DATALOGSYNC", "GETTING ALL CONTACTS");

                count = getCountContacts();

                // The threshold is strict. At 1000 rows the synchronous getAllContacts path runs,
                // and at 1001 rows the chunked background path runs.
                if (count > 1000) {
                    try {
                        mlLocalContacts = new ArrayList<>();

                        Log.e("DATALOGSYNC", "CLEARING ");

                        // Both passes run one after the other on one background thread, and
                        // progress 100 is sent only after both return. The surrounding catch only
                        // sees errors from creating or starting the task, not from doInBackground.
                        new AsyncTask() {

                            @Override
                            protected Object doInBackground(Object[] params) {

                                first = true;
                                chunkFIrstContact();
                                Log.e("DATALOGSYNC", "RECOVERING ");
                                chunkAllContacts();

                                broadcastProgress(100);
                                return null;
                            }
                        }.execute();
                    } catch (Exception e) {
                        Log.e("DATALOGSYNC", "PROCESS FAIL ", e);
                    }
                } else {
                    // getAllContacts reads the provider on the thread that delivered the command,
                    // which is the main thread for a service. Only the upload in
                    // onFinishGetContact moves to the background.
                    getAllContacts();
                    Log.e("DATALOGSYNC", "FINISHING");
                    onFinishGetContact();
                }

                // This is reached as soon as the background work is scheduled, not when it
                // completes.
                started = false;


            } catch (Exception e) {
                e.printStackTrace();
                Log.e("DATALOGSYNC", "FAILURE ", e);

                // The exception goes into the intent as a Serializable extra.
                // SyncContactBroadcastReceiver casts it back to Exception.
                Intent listSyncedContactIntent = new Intent(ACTION_SYNC_CONTACT);
                listSyncedContactIntent.putExtra(EXTRA_STATUS, FAILURE);
                listSyncedContactIntent.putExtra(EXTRA_ERROR, e);
                sendBroadcast(listSyncedContactIntent);
            }
        } else if (intent.getStringExtra(EXTRA_MESSAGE).equals(MESSAGE_GET_SYNCED)) {
            // The cast requires the stored list to be an ArrayList. The list is read after
            // injection and initialize above.
            ArrayList<SynchronizedContact> contacts = (ArrayList<SynchronizedContact>) mPeldavikApiContactService.getSynchronizedContacts();
            // Slices of 100, the last one possibly shorter. With 250 contacts, sent is 3 and the
            // slices are 0..100, 100..200 and 200..250. The final broadcast carries EXTRA_LAST
            // true, so GetSyncedCOntactBroadcastReceiver calls onSyncContactDone for it.
            if (contacts.size() > 100) {
                int sent = (contacts.size() + 99) / 100;
                for (int i = 0; i < sent; i++) {
                    int start = i * 100;
                    int end = Math.min((i + 1) * 100, contacts.size());
                    List<SynchronizedContact> synchronizedContactSub = contacts.subList(start, end);
                    // Each subList view is copied into a new ArrayList because
                    // putParcelableArrayListExtra takes an ArrayList.
                    ArrayList<SynchronizedContact> tmp = new ArrayList<>();
                    for (SynchronizedContact synchronizedContact : synchronizedContactSub) {
                        tmp.add(synchronizedContact);
                    }
                    Intent listSyncedContactIntent = new Intent(ACTION_GET_SYNC_CONTACT);
                    listSyncedContactIntent.putParcelableArrayListExtra(EXTRA_DATA,tmp );
                    listSyncedContactIntent.putExtra(EXTRA_LAST, i == sent - 1);
                    sendBroadcast(listSyncedContactIntent);
                }
            } else {
                // A list of 100 or fewer entries, including an empty one, goes out as a single
                // broadcast flagged last.
                Intent listSyncedContactIntent = new Intent(ACTION_GET_SYNC_CONTACT);
                listSyncedContactIntent.putParcelableArrayListExtra(EXTRA_DATA, contacts);
                listSyncedContactIntent.putExtra(EXTRA_LAST, true);
                sendBroadcast(listSyncedContactIntent);
            }
        }


        return START_STICKY;
    }

    /**
     * Scans phone rows until one contact is buffered, uploads that single contact with
     * syncContactV3, then stops. A false result or an exception after buffering sends FAILURE and
     * returns. The background task still calls chunkAllContacts afterwards, and that method
     * rescans every row, so the first row also lands in its first batch.
     */
    private void chunkFIrstContact() {
        Log.e("DATALOGSYNC", "CHUNK FIRST");

        List<LocalContact> localContact = mPeldavikApiContactService.getLocalContact();

        contactCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME},
                null,
                null,
                null
        );
        if (contactCursor != null) {
            int totalContact = contactCursor.getCount();
            int contactCount = 0;

            while (contactCursor.moveToNext()) {
                // Progress maps rows to 0..49. With 400 rows, row index 200 gives 200/400*50 = 25,
                // truncated to an int. totalContact is nonzero here because moveToNext succeeded.
                final int progress = (int) ((((float) contactCount) / ((float) totalContact)) * 50);
                // If the broadcast throws, the row is skipped and contactCount is not incremented,
                // so the next row reports the same progress.
                try {
                    broadcastProgress(progress);
                } catch (Exception e) {
                    e.printStackTrace();
                    continue;
                }

                try {
                    String msisdn = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    final String displayName = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    // The normalizer may return null. The LocalContact then stores an empty
                    // number, while rawContactsId still uses null as the key.
                    String normalizeMsisdn = mContactService.normalizePhoneNumber(msisdn, "62");

                    if (mlLocalContacts.indexOf(normalizeMsisdn) == -1) {
                        LocalContact contact = new LocalContact(normalizeMsisdn == null ? "" : normalizeMsisdn, displayName);
                        rawContactsId.put(normalizeMsisdn, contact);

                        mlLocalContacts.add(contact);

                        // sync the first contact right away, the rest is handled by chunkAllContacts
                        if (mlLocalContacts.size() >= 1) {

                            // The one-item buffer is uploaded. On false, a FAILURE broadcast with
                            // a generated exception naming the service class is sent and the
                            // method returns.
                            boolean addOrUpdate = mPeldavikApiContactService.syncContactV3(mLocalUserData, mlLocalContacts, false, true);

                            if (!addOrUpdate) {
                                Intent listSyncedContactIntent = new Intent(ACTION_SYNC_CONTACT);
                                listSyncedContactIntent.putExtra(EXTRA_STATUS, FAILURE);
                                listSyncedContactIntent.putExtra(EXTRA_ERROR, new Exception("Run contact failure sv3 " + mPeldavikApiContactService.getClass().getName()));
                                sendBroadcast(listSyncedContactIntent);

                                return;
                            }
                            mlLocalContacts = new ArrayList<>();
                            break;
                        }
                    }
                } catch (Exception e) {
                    // An exception with a non-empty buffer ends the pass with FAILURE. An
                    // exception before anything is buffered skips the row and the scan goes on.
                    if (!mlLocalContacts.isEmpty()) {
                        Log.e("DATALOGSYNC", "FIRST SYNC FAIL ", e);
                        Intent listSyncedContactIntent = new Intent(ACTION_SYNC_CONTACT);
                        listSyncedContactIntent.putExtra(EXTRA_STATUS, FAILURE);
                        listSyncedContactIntent.putExtra(EXTRA_ERROR, e);
                        sendBroadcast(listSyncedContactIntent);
                        return;
                    }
                }
                contactCount++;
            }

            // Anything still buffered when the scan ends is posted through startChunk.
            if (!mlLocalContacts.isEmpty()) {
                startChunk(false);
                mlLocalContacts = new ArrayList<>();
            }

        }
    }


    /**
     * The status extra holds the EXTRA_PROGRESS constant, which is the case label
     * SyncContactBroadcastReceiver switches on.
     */
    private void broadcastProgress(final int progress) {
        Intent listSyncedContactIntent = new Intent(ACTION_SYNC_CONTACT);
        listSyncedContactIntent.putExtra(EXTRA_STATUS, EXTRA_PROGRESS);
        listSyncedContactIntent.putExtra(EXTRA_PROGRESS, progress);
        sendBroadcast(listSyncedContactIntent);
    }

    /**
     * totalSynced grows by 800 per startChunk call, whatever the batch size, plus the final batch
     * size. It is only logged. first is set by the background task.
     */
    int totalSynced = 0;
    boolean first=false;
    /**
     * Uploads the whole buffer with syncContactV3, then fetches the server list with
     * getRemoteContactV2 and broadcasts it as SUCCESS slices. isLast comes from the caller and is
     * combined with each slice's end flag.
     */
    private void runSyncContact(boolean isLast) {
        try {
            // Tags socket traffic from this thread for network statistics. Any failure to tag is
            // ignored so the sync still runs.
            TrafficStats.setThreadStatsTag(10000);
        } catch (Exception e) {

        }
        Log.e("DATALOGSYNC", "STARTING SYNC");

        try {
            Log.e("DATALOGSYNC", " STARTING ADD OR UPDATE CONTACT");
            // The call has an empty body, so no started broadcast is actually sent.
            broadcastSyncContactStarted();
            boolean addOrUpdate = mPeldavikApiContactService.syncContactV3(mLocalUserData, mlLocalContacts, false, true);

            // A false result from the upload sends FAILURE and skips the fetch, so no SUCCESS
            // broadcast follows.
            if (!addOrUpdate) {
                Intent listSyncedContactIntent = new Intent(ACTION_SYNC_CONTACT);
                listSyncedContactIntent.putExtra(EXTRA_STATUS, FAILURE);
                listSyncedContactIntent.putExtra(EXTRA_ERROR, new Exception("Run contact failure sv3 " + mPeldavikApiContactService.getClass().getName()));
                sendBroadcast(listSyncedContactIntent);

                return;
            }


            List<SynchronizedContact> synchronizedContacts = mPeldavikApiContactService.getRemoteContactV2(mLocalUserData);

            // Slices of 100 with sent = size/100 + 1. For 250 entries, sent is 3 and the slices
            // are 0..100, 100..200 and 200..250, with only the third marked as the end. For 300
            // entries, sent is 4 and the fourth slice 300..300 is empty but carries the end flag,
            // while the 200..300 slice does not.
            if (synchronizedContacts.size() > 100) {
                int sent = (synchronizedContacts.size() / 100) + 1;
                for (int i = 0; i < sent; i++) {
                    int start = i * 100;
                    int end = (i + 1) * 100;
                    boolean isEnd = false;
                    if (end > synchronizedContacts.size()) {
                        end = synchronizedContacts.size();
                        isEnd = true;
                    }
                    if (start > synchronizedContacts.size()) {
                        start = synchronizedContacts.size();
                    }

                    List<SynchronizedContact> synchronizedContactSub = synchronizedContacts.subList(start, end);
                    ArrayList<SynchronizedContact> tmp = new ArrayList<>();
                    for (SynchronizedContact synchronizedContact : synchronizedContactSub) {
                        tmp.add(synchronizedContact);
                    }

                    Intent listSyncedContactIntent = new Intent(ACTION_SYNC_CONTACT);
                    listSyncedContactIntent.putExtra(EXTRA_STATUS, SUCCESS);
                    listSyncedContactIntent.putExtra(EXTRA_LAST, isLast && isEnd);
                    listSyncedContactIntent.putParcelableArrayListExtra(EXTRA_DATA, tmp);
                    sendBroadcast(listSyncedContactIntent);

                }
            } else {
                Intent listSyncedContactIntent = new Intent(ACTION_SYNC_CONTACT);
                listSyncedContactIntent.putExtra(EXTRA_STATUS, SUCCESS);
                listSyncedContactIntent.putExtra(EXTRA_LAST, isLast);
                // The cast requires getRemoteContactV2 to return an ArrayList. Otherwise the catch
                // below reports FAILURE.
                listSyncedContactIntent.putParcelableArrayListExtra(EXTRA_DATA, (ArrayList<SynchronizedContact>) synchronizedContacts);
                sendBroadcast(listSyncedContactIntent);
            }
            Log.e("XLOG", "GET RESULT SYNC CONTACT " + synchronizedContacts.size());
        } catch (Exception e) {
            Log.e("DATALOGSYNC", " ERR ", e);
            e.printStackTrace();

            Intent listSyncedContactIntent = new Intent(ACTION_SYNC_CONTACT);
            listSyncedContactIntent.putExtra(EXTRA_STATUS, FAILURE);
            listSyncedContactIntent.putExtra(EXTRA_ERROR, e);
            sendBroadcast(listSyncedContactIntent);
        }


    }

    /**
     * Intentionally empty in this class. Its call sites send nothing.
     */
    private void broadcastSyncContactStarted() {
    }

    /**
     * Every broadcast this service sends passes through here and is limited to the app's own
     * package, so only receivers inside the app see contact data.
     */
    @Override
    public void sendBroadcast(Intent intent) {
        intent.setPackage(getPackageName());
        super.sendBroadcast(intent);
    }

    /**
     * Uploads the buffer built by getAllContacts on a background task. ForkJoinPool exists from
     * API 21, which is why the version check guards the SerialExecutor path, and only that path
     * sends progress 75. Progress 100 is sent right after scheduling on the calling thread, so
     * receivers may get 100 before 75 and before the sync result.
     */
    private void onFinishGetContact() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            new AsyncTask() {

                @Override
                protected Object doInBackground(Object[] params) {

                    broadcastProgress(75);

                    runSyncContact(true);

                    return null;
                }
            }.executeOnExecutor(new SerialExecutor(new ForkJoinPool()));
        } else {
            new AsyncTask() {

                @Override
                protected Object doInBackground(Object[] params) {

                    runSyncContact(true);

                    return null;
                }
            }.execute();
        }
        broadcastProgress(100);
        try {
            // Tags traffic on the calling thread as well. Failures are ignored.
            TrafficStats.setThreadStatsTag(10000);
        } catch (Exception e) {

        }
    }


    /**
     * Returns the display name of every contact, or null when the provider has no rows or the
     * query fails. A null cursor makes the close call throw, which the generic catch absorbs, so
     * null is returned.
     */
    private ArrayList<String> fetchContactsCProviderClient() {
        List<LocalContact> localContact = mPeldavikApiContactService.getLocalContact();
        ContentResolver cr = getContentResolver();
        final ContentProviderClient contentProviderClient = cr.acquireContentProviderClient(ContactsContract.Contacts.CONTENT_URI);

        Cursor cur = null;
        ArrayList<String> storedNames = null;
        try {
            cur = contentProviderClient.query(
                    ContactsContract.Contacts.CONTENT_URI,
                    null, null, null, null);
            if ((cur != null ? cur.getCount() : 0) > 0) {
                storedNames = new ArrayList<String>();
                // Rows are collected until the cursor sits on the last row, and that row is added
                // after the loop. With three rows the loop adds rows 0 and 1 and the check adds
                // row 2. With one row the loop is skipped and the check adds it.
                cur.moveToFirst();
                while (!cur.isLast()) {
                    for (int i = 0; i < cur.getColumnCount(); i++) {

                    }
                    String displayName = cur.getString(cur.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                    storedNames.add(displayName);
                    cur.moveToNext();
                }
                if (cur.isLast()) {
                    String displayName = cur.getString(cur.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                    storedNames.add(displayName);
                }
            }
            cur.close();
        } catch (RemoteException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();

        }
        return storedNames;
    }

    /**
     * Copies the buffer, serializes it to JSON and POSTs it to the add_or_update endpoint with the
     * access token as a query parameter. A serialization failure is logged and the attempt sends
     * an empty body.
     */
    private void startChunk(boolean isLast) {
        Log.e("XLOG", "RUNNING 50 SYNCS " + totalSynced + " / " + count + " " + mlLocalContacts.size());

        totalSynced += 800;
        List<LocalContact> localContacts = new ArrayList<>();
        // The copy keeps this request independent of later reassignments of mlLocalContacts.
        localContacts.addAll(mlLocalContacts);
        ToSyncContactContainer toSyncContactContainer = ToSyncContactContainer.fromListContact(localContacts);
        final HttpUrl join = HttpUrl.parse(mAppConfig.buildForUri(false, "api/v2/contacts/add_or_update")).newBuilder()
                .addQueryParameter("access_token", mLocalUserData.getAccessToken())
                .build();


        String json = "";
        ObjectMapper mapper = new ObjectMapper();
        try {

            mapper.configure(DeserializationFeature.FAIL_ON_MISSING_CREATOR_PROPERTIES, true);
            json = mapper.writeValueAsString(toSyncContactContainer);
        } catch (JsonProcessingException e) {
            Logger.getLogger(PeldavikApiContactServiceImpl.class.getName()).log(Level.SEVERE, (String) null, e);

        }

        String uri = join.toString();

        boolean isCallsucess = false;
        int retryCount = 0;
        // Up to three attempts. An attempt counts as successful only when the response is read and
        // parsed into SyncData without throwing. After the third failure the loop ends without a
        // broadcast.
        while (!isCallsucess && retryCount < 3) {
            RequestBody body = RequestBody.create(JSON, json);
            Request httpRequest = new Request.Builder()
                    .url(uri)
                    .post(body)
                    .build();

            try {
                Response response = mAppConfig.getOkHttp()
                        .newCall(httpRequest)
                        .execute();
                InputStream in = response.body().byteStream();

                StringBuilder out = new StringBuilder();
                byte[] b = new byte[1024];
                // n starts at 0, so the first pass appends nothing and only reads. Each later pass
                // appends the bytes just read until read returns -1.
                for (int n = 0; n != -1; n = in.read(b)) {
                    if (n != -1) {
                        out.append(new String(b, 0, n));
                    }
                }
                in.close();
                String data = out.toString();
                StringWriter writer = new StringWriter();

                // The pretty-printed response and request are appended to out after data was taken
                // from it, so data stays the raw response text.
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                JsonParser jp = new JsonParser();
                JsonElement je = jp.parse(data);
                gson.toJson(je, out);

                JsonElement request = jp.parse(json);
                gson.toJson(request, out);


                ObjectMapper objectMapper = new ObjectMapper();

                SyncData syncData = objectMapper.readValue(data, SyncData.class);
                List<SynchronizedContact> response_contacts = syncData.getData();
                List<SynchronizedContact> valid = new ArrayList<>();
                for (SynchronizedContact synchronizedContact : response_contacts) {
                    synchronizedContact.describeContents();
                    // Entries whose trimmed name is the literal text null, or whose number is
                    // blank, are left out of valid. A null name or number throws instead, which
                    // fails the whole attempt.
                    if (synchronizedContact.getFullname().trim().equals("null") || synchronizedContact.getPhoneNumber().trim().isEmpty()) {
                        continue;
                    }
                    valid.add(synchronizedContact);
                }
                isCallsucess = true;
            } catch (Exception e) {
                e.printStackTrace();
                // A failed attempt sleeps two seconds on this background thread before the next
                // try.
                retryCount++;
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }


    /**
     * Rescans every phone row into batches of 800 sent through startChunk(false), sends a final
     * startChunk(true) even when the buffer is empty, writes back the stored local contacts, then
     * fetches the full server list and broadcasts it as SUCCESS groups. The fetch retries up to
     * three times and sends no FAILURE when all attempts fail.
     */
    private void chunkAllContacts() {
        Log.e("DATALOGSYNC", "CHUNK ALL");

        List<LocalContact> localContact = mPeldavikApiContactService.getLocalContact();

        // Batch size. With 2000 rows, startChunk runs at 800 and at 1600 buffered entries, and the
        // remaining 400 go in the final startChunk(true).
        int SYNC_CONTACT_COUNT = 800;
        // Releases the cursor left open by chunkFIrstContact before the fresh scan.
        if (contactCursor != null) contactCursor.close();
        contactCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME},
                null,
                null,
                null
        );
        if (contactCursor != null) {
            int totalContact = contactCursor.getCount();
            int contactCount = 0;

            while (contactCursor.moveToNext()) {
                // The same 0..49 mapping as the first pass, so reported progress starts again from
                // 0.
                final int progress = (int) ((((float) contactCount) / ((float) totalContact)) * 50);
                try {
                    broadcastProgress(progress);
                } catch (Exception e) {
                    e.printStackTrace();
                    continue;
                }

                try {
                    String msisdn = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));


                    final String displayName = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));

                    String normalizeMsisdn = mContactService.normalizePhoneNumber(msisdn, "62");

                    if (mlLocalContacts.indexOf(normalizeMsisdn) == -1) {
                        LocalContact contact = new LocalContact(normalizeMsisdn == null ? "" : normalizeMsisdn, displayName);
                        rawContactsId.put(normalizeMsisdn, contact);

                        mlLocalContacts.add(contact);

                        if (mlLocalContacts.size() >= SYNC_CONTACT_COUNT) {
                            startChunk(false);
                            mlLocalContacts = new ArrayList<>();
                        }
                    }
                } catch (Exception e) {
                }
                contactCount++;
            }

            // The list read at the start of this method is passed back to the contact service
            // without changes made here.
            mPeldavikApiContactService.updateLocaContact(localContact);

            if (mlLocalContacts == null) {
                mlLocalContacts = new ArrayList<>();
            }

            // Both branches call startChunk(true). When the buffer is empty, an empty contact list
            // is posted. Only the non-empty branch adds to totalSynced.
            if (!mlLocalContacts.isEmpty()) {
                Log.e("XLOG", "RUNNING 50 SYNCS LAST ");
                Log.e("XLOG", "RUNNING 50 SYNCS " + totalSynced + " / " + count + " " + mlLocalContacts.size());

                totalSynced += mlLocalContacts.size();
                startChunk(true);
                mlLocalContacts.clear();
            } else {
                startChunk(true);
                mlLocalContacts.clear();
            }


            Log.e("XLOG", "RUNNING 50 SYNCS LAST END  " + mLocalUserData.getAppId() + " ");

            // GET of the contact list, authenticated by the access token in the query string and
            // in a Token authorization header, plus an app id header from the config.
            final HttpUrl join = HttpUrl.parse(mAppConfig.buildForUri(false, "api/v2/contacts/")).newBuilder()
                    .addQueryParameter("access_token", mLocalUserData.getAccessToken())
                    .build();
            String uri = join.toString();

            boolean isCallsucess = false;
            int retryCount = 0;
            while (!isCallsucess && retryCount < 3) {
                try {
                    Request.Builder requestBuilder = new Request.Builder().url(uri);
                    requestBuilder.addHeader("PELDAVIK_SDK_APP_ID", mAppConfig.getAppId());
                    requestBuilder.addHeader("Authorization", "Token " + mLocalUserData.getAccessToken());

                    Request request = requestBuilder.build();
                    Response response = mAppConfig.getOkHttp().newCall(request).execute();
                    InputStream responseStream = response.body().byteStream();
                    String responses = new String(IOUtils.readInputStreamFully(responseStream), "UTF-8");
                    System.out.println(responses);
                    // The body must be a JSON object. An array or other value throws here and
                    // counts as a failed attempt.
                    JSONObject obj = new JSONObject(responses);
                    ObjectMapper objectMapper = new ObjectMapper();

                    SyncData syncData = objectMapper.readValue(obj.toString(), SyncData.class);
                    List<SynchronizedContact> response_contacts = syncData.getData();

                    // Groups of 300, sent = size/300 + 1, each split into broadcasts of 101
                    // entries. For 250 entries there is one group, broadcast as 101, 101 and then
                    // the remaining 48 with EXTRA_LAST true. For 700 entries there are three
                    // groups, and each group's closing broadcast carries EXTRA_LAST true.
                    int SYNC_CONTACT_COUNT_SUCCESS = 300;
                    int sent = (response_contacts.size() / SYNC_CONTACT_COUNT_SUCCESS) + 1;
                    for (int i = 0; i < sent; i++) {
                        int start = i * SYNC_CONTACT_COUNT_SUCCESS;
                        int end = (i + 1) * SYNC_CONTACT_COUNT_SUCCESS;
                        boolean isEnd = false;
                        if (end > response_contacts.size()) {
                            end = response_contacts.size();
                            isEnd = true;
                        }

                        // When the size is an exact multiple of 300, the extra group starts and
                        // ends at the size, giving an empty broadcast flagged last.
                        if (start > response_contacts.size()) {
                            start = response_contacts.size();
                        }
                        List<SynchronizedContact> synchronizedContactSub = response_contacts.subList(start, end);
                        ArrayList<SynchronizedContact> tmp = new ArrayList<>();
                        for (SynchronizedContact synchronizedContact : synchronizedContactSub) {
                            tmp.add(synchronizedContact);
                        }

                        ArrayList<SynchronizedContact> subList = new ArrayList<>();
                        for (SynchronizedContact synchronizedContact : tmp) {
                            subList.add(synchronizedContact);
                            // The size test follows the add, so a broadcast fires when the list
                            // reaches 101 entries. It carries the group's end flag, not a fixed
                            // true.
                            if (subList.size() > 100) {
                                Intent listSyncedContactIntent = new Intent(ACTION_SYNC_CONTACT);
                                listSyncedContactIntent.putExtra(EXTRA_STATUS, SUCCESS);
                                listSyncedContactIntent.putExtra(EXTRA_LAST, isEnd);
                                System.out.println("SENT " + subList.size() + " " + isEnd);
                                listSyncedContactIntent.putParcelableArrayListExtra(EXTRA_DATA, subList);
                                sendBroadcast(listSyncedContactIntent);
                                subList.clear();
                            }
                        }

                        Intent listSyncedContactIntent = new Intent(ACTION_SYNC_CONTACT);
                        listSyncedContactIntent.putExtra(EXTRA_STATUS, SUCCESS);
                        listSyncedContactIntent.putExtra(EXTRA_LAST, true);
                        System.out.println("SENT " + subList.size() + " " + isEnd);
                        listSyncedContactIntent.putParcelableArrayListExtra(EXTRA_DATA, subList);
                        sendBroadcast(listSyncedContactIntent);
                        subList.clear();
                        isCallsucess = true;
                    }
                } catch (Exception e) {
                    // A failed fetch or parse waits two seconds and retries. Groups broadcast
                    // before the failure are sent again on the next attempt.
                    retryCount++;
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                }
            }

        }
        Log.e("XLOG", "FINISH GET ALL CONTACT");

    }

    /**
     * Builds mlLocalContacts from every phone row without uploading; onFinishGetContact does the
     * upload afterwards. The local cursor here hides the contactCursor field, so the chunked
     * passes never see it.
     */
    private void getAllContacts() {
        ArrayList<String> stringArrayList = fetchContactsCProviderClient();
        List<LocalContact> localContact = mPeldavikApiContactService.getLocalContact();
        Cursor contactCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME},
                null,
                null,
                null
        );
        if (contactCursor != null) {
            int totalContact = contactCursor.getCount();
            int contactCount = 0;

            while (contactCursor.moveToNext()) {
                final int progress = (int) ((((float) contactCount) / ((float) totalContact)) * 50);
                try {
                    broadcastProgress(progress);
                } catch (Exception e) {
                    continue;
                }

                try {
                    String msisdn = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    final String displayName = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));

                    String normalizeMsisdn = mContactService.normalizePhoneNumber(msisdn, "62");
                    if (mlLocalContacts.indexOf(normalizeMsisdn) == -1) {
                        LocalContact contact = new LocalContact(normalizeMsisdn == null ? "" : normalizeMsisdn, displayName);
                        rawContactsId.put(normalizeMsisdn, contact);

                        mlLocalContacts.add(contact);

                        // forceSyncAll is set when the stored local contact list is empty, checked
                        // once for each newly buffered row.
                        if (localContact.isEmpty()) {
                            forceSyncAll = true;
                        }

                    }
                } catch (Exception e) {

                }
                contactCount++;
            }

            mPeldavikApiContactService.updateLocaContact(localContact);
        }
        Log.e("XLOG", "FINISH GET ALL CONTACT");

    }

    /**
     * The account argument is not read. The body only logs the size of rawContactsId and the
     * contents of addedPhoneNumber.
     */
    private void syncUnmarkedContact(Account peldavikAccount) {
        Log.e("MARKINGID ", " "+rawContactsId.size() +" "+addedPhoneNumber);
    }

    /**
     * Forwards every ACTION_GET_SYNC_CONTACT slice to the callback, then calls onSyncContactDone
     * after the slice flagged last. A null callback makes it ignore all broadcasts.
     */
    public static class GetSyncedCOntactBroadcastReceiver extends BroadcastReceiver {
        GetSyncedContactCallback mGetSyncedContactCallback;

        public GetSyncedCOntactBroadcastReceiver(GetSyncedContactCallback getSyncedContactCallback) {
            mGetSyncedContactCallback = getSyncedContactCallback;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (mGetSyncedContactCallback != null) {

                ArrayList<SynchronizedContact> synchronizedContacts = intent.getParcelableArrayListExtra(EXTRA_DATA);
                mGetSyncedContactCallback.onGetSynchronizedContacts(synchronizedContacts);
                if (intent.hasExtra(EXTRA_LAST)) {
                    if (intent.getBooleanExtra(EXTRA_LAST, false)) {
                        mGetSyncedContactCallback.onSyncContactDone();
                    }
                }
            }
        }
    }

    /**
     * Dispatches ACTION_SYNC_CONTACT broadcasts by EXTRA_STATUS to the three callback methods.
     * Broadcasts without a status, or with an unknown one, are ignored.
     */
    public static class SyncContactBroadcastReceiver extends BroadcastReceiver {
        SyncContactCallback mSyncContactCallback;

        public SyncContactBroadcastReceiver(SyncContactCallback syncContactCallback) {
            mSyncContactCallback = syncContactCallback;
        }

        /**
         * Drops a progress value equal to the previous one. It starts at 0, so values 0, 0, 1, 1,
         * 2 produce callbacks for 1 and 2 only.
         */
        int lastProgress = 0;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra(EXTRA_STATUS)) {
                switch (intent.getStringExtra(EXTRA_STATUS)) {
                    case SUCCESS:
                        ArrayList<SynchronizedContact> synchronizedContacts = intent.getParcelableArrayListExtra(EXTRA_DATA);
                        // A SUCCESS broadcast without EXTRA_LAST, such as the one from onChunked,
                        // reports last as false.
                        boolean last = intent.getBooleanExtra(EXTRA_LAST, false);
                        if (mSyncContactCallback != null) {
                            mSyncContactCallback.onContactSynchorinzed(synchronizedContacts, last);
                        }
                        break;
                    case EXTRA_PROGRESS:
                        // Defaults to -1 when the extra is missing, which differs from
                        // lastProgress and is forwarded.
                        int progress = intent.getIntExtra(EXTRA_PROGRESS, -1);
                        if (mSyncContactCallback != null) {
                            if (lastProgress != progress) {
                                mSyncContactCallback.onSyncContactProgress(progress);
                                lastProgress = progress;
                            }
                        }
                        break;
                    case FAILURE:
                        Exception exception = (Exception) intent.getSerializableExtra(EXTRA_ERROR);
                        if (mSyncContactCallback != null) {
                            mSyncContactCallback.onContactSyncFailure(exception);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Sends SUCCESS with an empty list and no EXTRA_LAST, so listeners get an empty, non-final
     * batch for each chunk notification.
     */
    @Override
    public void onChunked() {
        ArrayList<SynchronizedContact> synchronizedContacts = new ArrayList<>();
        Intent listSyncedContactIntent = new Intent(ACTION_SYNC_CONTACT);
        listSyncedContactIntent.putExtra(EXTRA_STATUS, SUCCESS);
        listSyncedContactIntent.putParcelableArrayListExtra(EXTRA_DATA, synchronizedContacts);
        sendBroadcast(listSyncedContactIntent);
    }

    /**
     * Registers the receiver before starting the service, so the first slice cannot arrive
     * unheard. The intent has no EXTRA_STAGING, so the default injector runs. The caller owns the
     * returned receiver and must unregister it.
     */
    public static GetSyncedCOntactBroadcastReceiver getSyncResult(Context context, GetSyncedContactCallback getSyncedContactCallback) {
        GetSyncedCOntactBroadcastReceiver mGetSyncedCOntactBroadcastReceiver = new GetSyncedCOntactBroadcastReceiver(getSyncedContactCallback);
        context.registerReceiver(mGetSyncedCOntactBroadcastReceiver, new IntentFilter(ACTION_GET_SYNC_CONTACT));

        Intent getSyncedCOntactIntent = new Intent(context, SyncContactService.class);
        getSyncedCOntactIntent.putExtra(EXTRA_MESSAGE, MESSAGE_GET_SYNCED);


        context.startService(getSyncedCOntactIntent);
        return mGetSyncedCOntactBroadcastReceiver;
    }

    /**
     * Only registers a receiver for ACTION_SYNC_CONTACT and does not start a sync. This lets a
     * caller follow a run started elsewhere.
     */
    public static SyncContactBroadcastReceiver listen(Context context, SyncContactCallback syncContactCallback) {
        SyncContactBroadcastReceiver mSyncContactBroadcastReceiver = new SyncContactBroadcastReceiver(syncContactCallback);
        context.registerReceiver(mSyncContactBroadcastReceiver, new IntentFilter(ACTION_SYNC_CONTACT));
        return mSyncContactBroadcastReceiver;
    }

    /**
     * Starts a MESSAGE_SYNC command and registers a receiver for its results. Called on the main
     * thread, onStartCommand runs only after this returns, so registration comes first. The caller
     * must unregister the returned receiver.
     */
    public static SyncContactBroadcastReceiver startSync(Context context, String atoken, String itoken, SyncContactCallback syncContactCallback, boolean staging) {

        Intent syncContactIntent = new Intent(context, SyncContactService.class);
        syncContactIntent.putExtra(EXTRA_MESSAGE, MESSAGE_SYNC);
        syncContactIntent.putExtra("EXTRA_ATOKEN", atoken);
        syncContactIntent.putExtra("EXTRA_ITOKEN", itoken);
        syncContactIntent.putExtra("EXTRA_STAGING", staging);


        context.startService(syncContactIntent);

        SyncContactBroadcastReceiver mSyncContactBroadcastReceiver = new SyncContactBroadcastReceiver(syncContactCallback);
        context.registerReceiver(mSyncContactBroadcastReceiver, new IntentFilter(ACTION_SYNC_CONTACT));
        return mSyncContactBroadcastReceiver;
    }

    /**
     * Receives SUCCESS batches with their last flag, deduplicated progress values and FAILURE
     * exceptions from SyncContactBroadcastReceiver.
     */
    public interface SyncContactCallback {

        void onContactSynchorinzed(List<SynchronizedContact> synchronizedContacts, boolean last);

        void onSyncContactProgress(int progress);

        void onContactSyncFailure(Exception e);
    }

    /**
     * Receives stored contact slices, then one onSyncContactDone after the slice flagged last.
     */
    public interface GetSyncedContactCallback {

        void onGetSynchronizedContacts(List<SynchronizedContact> synchronizedContacts);

        void onSyncContactDone();
    }
}
