/*
 * Shows one contact's profile and the actions on it: chat, shared media, room notification
 * options, voice and video calls, blocking, and saving the contact to the phone book. The user
 * arrives as JSON in the launch intent. onCreate binds the views and creates the presenter before
 * parsing that user, because parsing asks the presenter for a local contact. onStart then hands
 * the user to the presenter, and the presenter, attached as this activity's view, answers through
 * the show*, loadAvatar and block callbacks. Saving a contact launches the system insert screen,
 * reads the new contact's numbers in onActivityResult, stores them and starts a contact sync, and
 * finish then returns the result to the caller.
 */
package com.peldavik.kiwari.appmaster.ui.contactprofile;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.analytics.achmadsyifa.mobiletrackingsystems.TrackingManager;
import com.jalvodex.id.jalvevio.view.MediaActivity;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.peldavik.kiwari.appmaster.KiwariMasterApp;
import com.peldavik.kiwari.appmaster.config.SpecificAppConfig;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.PhoneContact;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.model.pojo.UserCall;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.ui.chatoptions.ChatOptionsActivity;
import com.peldavik.kiwari.appmaster.ui.fullscreenimage.FullscreenActivity;
import com.peldavik.kiwari.appmaster.ui.main.call.LocalStorage;
import com.peldavik.kiwari.appmaster.ui.main.call.RingingCallActivity;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.kiwari.appmaster.util.ChatRoomNavigator;
import com.peldavik.kiwari.appmaster.util.JalvevioCommonUtil;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.sync.SynchronizedContact;
import com.peldavik.meet.MeetTerminatedConfEvent;
import com.peldavik.meet.PeldavikMeet;
import com.peldavik.nirmana.Nirmana;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.qisme.auth.data.local.QAuthCache;
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.data.model.PeldavikChatConfig;
import com.peldavik.sdk.ui.fragment.PeldavikBaseChatFragment;
import com.peldavik.sdk.util.PeldavikPermissionsUtil;

import id.co.cyrezo.jalvevio.tambal.service.SyncContactService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * Acts as the MVP view for ContactProfilePresenter, as the callback for contact sync, and as the
 * receiver of runtime permission results for the media screen.
 */
public class ContactProfileActivity extends AppCompatActivity implements ContactProfileMvpView, SyncContactService.SyncContactCallback, PeldavikPermissionsUtil.PermissionCallbacks {

    /**
     * EXTRA_NAME, EXTRA_CONTACT_SAVE and EXTRA_USER are written into the result in finish.
     * EXTRA_USER also carries the incoming user JSON, and finish replaces it with the User object
     * under the same key.
     */
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_CONTACT_SAVE = "isContactSave";
    public static final String EXTRA_USER = "user_json";
    /**
     * Request code for the system insert-contact screen, matched in onActivityResult.
     */
    public static final int CODE_SAVE_PHONE_BOOK = 20;
    /**
     * When this permission request is granted, onPermissionsGranted calls onClickMedia again.
     */
    public static final int RC_MEDIA_PERMISSION = 135;
    protected static final int SHOW_MEDIA_DETAIL = 5;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.layout_call)
    LinearLayout layoutCall;
    @BindView(R.id.layout_video)
    LinearLayout layoutVideo;
    @BindView(R.id.layoutNotification)
    LinearLayout layoutNotification;
    @BindView(R.id.layoutPhone)
    LinearLayout layoutPhone;
    @BindView(R.id.btn_block_contact)
    Button blockContact;
    @BindView(R.id.btn_unblock_contact)
    Button unblockContact;
    /**
     * Only the room-aware generateIntent writes these two keys, and resolvePeldavikRoomId reads
     * them.
     */
    private static final String EXTRA_ROOM_ID = "room_id";
    private static final String EXTRA_ROOM_NAME = "room_name";
    private ContactProfilePresenter presenter;
    /**
     * Stays 0 when the screen has no room extras. resolvePeldavikRoomId uses -1 to mean the room
     * id is missing.
     */
    private long peldavikRoomId;
    private String peldavikRoomName;
    private long mLastClickTime = 0L;
    /**
     * Cleared after the first chat tap and never set again in this class, so openChat opens at
     * most one chat room per activity instance.
     */
    private boolean firstClick = true;
    private boolean isContact = true;
    /**
     * Set only after the phone-book insert returns RESULT_OK, and finish reads it to decide
     * whether to set a result.
     */
    private boolean save_contact = false;
    /**
     * Holds the last number passed to showPhoneNumber. onCreateOptionsMenu checks it against the
     * device contacts.
     */
    String phoneNumber;
    private User user;
    private String user_name;
    /**
     * Returned by SyncContactService.startSync. When it is not null, onDestroy unregisters it.
     */
    BroadcastReceiver syncContactReceiver;
    protected boolean isBlocked = false;
    /**
     * Context used to start the ringing screen and to write call state through LocalStorage.
     */
    private Context mContext = this;

    TrackingManager trackingManager = new TrackingManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jalvevio_contact_profile);
        ButterKnife.bind(this);
        // Must run before getUserFromIntent, because that method calls the presenter.
        initPresenter();

        // Hides the phone row for every sign-in method except 1.
        if (SpecificAppConfig.SIGN_IN_METHOD != 1) {
            layoutPhone.setVisibility(View.GONE);
        }

        user = getUserFromIntent();

        // Official accounts show no voice, video or phone rows.
        if (user.isOfficial()) {
            layoutCall.setVisibility(View.GONE);
            layoutVideo.setVisibility(View.GONE);
            layoutPhone.setVisibility(View.GONE);
        }

        // Room extras come only from the room-aware generateIntent. Without them peldavikRoomId
        // stays 0 and the notification row stays hidden.
        if (getIntent().getStringExtra(EXTRA_ROOM_NAME) != null){
            // resolvePeldavikRoomId may call finish, but onCreate still runs its remaining steps
            // after that.
            resolvePeldavikRoomId(savedInstanceState);
            layoutNotification.setVisibility(View.VISIBLE);
        }

        initToolbar();
        // Needs both the user and the bound block buttons, so it runs after both are set up.
        isUserBlocked();
        // Lets onTerminatedConf receive meeting events. onDestroy unregisters this registration.
        EventBus.getDefault().register(ContactProfileActivity.this);
        // Sets up the meeting library with its server before any call can be placed from this
        // screen.
        PeldavikMeet.setup(getApplication(), "https://meet.peldavik.com");
    }

    /**
     * Builds an intent with no room extras, so the notification row stays hidden and the media
     * screen receives room id 0.
     */
    public static Intent generateIntent(Context context, User user) {
        Intent intent = new Intent(context, ContactProfileActivity.class);
        Gson gson = new Gson();
        String userJson = gson.toJson(user);
        intent.putExtra(EXTRA_USER, userJson);
        return intent;
    }

    /**
     * resolvePeldavikRoomId finishes the screen if room_id comes back as -1 or room_name is null, so
     * both must be supplied.
     */
    public static Intent generateIntent(Context context, User user, long room_id, String room_name) {
        Intent intent = new Intent(context, ContactProfileActivity.class);
        Gson gson = new Gson();
        String userJson = gson.toJson(user);
        intent.putExtra(EXTRA_USER, userJson);
        intent.putExtra(EXTRA_ROOM_ID, room_id);
        intent.putExtra(EXTRA_ROOM_NAME, room_name);
        return intent;
    }

    private void initPresenter() {
        // DataManager combines the shared remote service, preferences and Realm helpers.
        DataManager dataManager = new DataManager(RetrofitService.Creator.getInstance(), PreferencesHelper.getInstance(), RealmHelper.getInstance());
        presenter = new ContactProfilePresenter(dataManager);
        presenter.attachView(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Sets the name again on each resume from the user field, which onActivityResult may have
        // renamed after a save.
        user_name = user.getFullname();
        tvName.setText(user_name);

    }

    @Subscribe
    public void onTerminatedConf(MeetTerminatedConfEvent event) {
        LocalStorage.clearCallStage(getApplicationContext());

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the profile data is reloaded when the user returns to this
        // screen. getInitialData receives a freshly parsed user, while checkContact receives the
        // user field.
        presenter.getInitialData(getUserFromIntent());
        presenter.checkContact(user);
    }

    /**
     * Parses the user from the EXTRA_USER JSON. If a local contact has the same Peldavik email, that
     * contact's full name replaces the one in the JSON. Each call returns a new object, and the
     * presenter must already be set.
     */
    private User getUserFromIntent() {
        Intent intent = getIntent();
        String userJson = intent.getStringExtra(EXTRA_USER);
        Gson gson = new Gson();
        User user = gson.fromJson(userJson, User.class);
        User localUser = presenter.getContactByPeldavikEmail(user.getPeldavikEmail());
        if (localUser != null) {
            user.setFullname(localUser.getFullname());
        }
        return user;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == RC_MEDIA_PERMISSION) {
            onClickMedia();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Do nothing
    }

    /**
     * Both branches build the same intent and differ only in is_video. This screen's own account
     * goes into "avatar" and "username", and the contact goes into the "_caller" keys. The room
     * name travels under the "room_id" key.
     */
    public void goToRingingActivity(String avatar, String avatar_to, String username, String username_to, String phone, String email, String room_name, boolean is_video) {
        if (is_video) {
            Intent intent = new Intent(ContactProfileActivity.this, RingingCallActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("avatar", avatar);
            intent.putExtra("avatar_caller", avatar_to);
            intent.putExtra("username", username);
            intent.putExtra("username_caller", username_to);
            intent.putExtra("phone_caller", phone);
            intent.putExtra("email", email);
            intent.putExtra("is_video", true);
            intent.putExtra("room_id", room_name);
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(ContactProfileActivity.this, RingingCallActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("avatar", avatar);
            intent.putExtra("avatar_caller", avatar_to);
            intent.putExtra("username", username);
            intent.putExtra("username_caller", username_to);
            intent.putExtra("phone_caller", phone);
            intent.putExtra("email", email);
            intent.putExtra("is_video", false);
            intent.putExtra("room_id", room_name);
            mContext.startActivity(intent);
        }

    }

    /**
     * With CALL_FEATURE off, this only shows a coming-soon toast. With it on, it generates a room
     * from the contact, opens the ringing screen and sends the presenter an "incoming"/"callee"
     * system event. It then stores the callee's name, the "busy" stage, a UserCall holding the
     * room and email, and a non-group flag. onTerminatedConf clears that stage.
     */
    public void voiceCall(User contact) {
        if (SpecificAppConfig.CALL_FEATURE) {
            String roomCall = AndroidUtil.generateRoomCall(contact);
            String avatar = Peldavik.getPeldavikAccount().getAvatar();
            String avatar_caller = contact.getAvatarUrl();
            String username = Peldavik.getPeldavikAccount().getUsername();
            String username_caller = contact.getFullname();
            String phone_caller = contact.getPhoneNumber();
            String email = contact.getPeldavikEmail();

            goToRingingActivity(avatar, avatar_caller, username, username_caller, phone_caller, email, roomCall, false);
            presenter.systemEventMessege(contact.getPeldavikEmail(), roomCall, false, "incoming", "callee");

            UserCall call = new UserCall();
            call.setRoomid(roomCall);
            call.setEmail(contact.getPeldavikEmail());

            //save call storage
            LocalStorage.saveCalling(mContext, contact.getFullname());
            LocalStorage.saveCallStage(mContext, "busy");
            LocalStorage.saveUserCall(mContext, call);
            LocalStorage.isSaveGroupCall(mContext, false);
        } else {
            Toast.makeText(this, R.string.text_comming_soon, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Works like voiceCall with the video flag set. It writes the same four LocalStorage values in
     * a different order.
     */
    public void videoCall(User contact) {
        if (SpecificAppConfig.CALL_FEATURE) {
            String roomCall = AndroidUtil.generateRoomCall(contact);
            String avatar = Peldavik.getPeldavikAccount().getAvatar();
            String avatar_caller = contact.getAvatarUrl();
            String username = Peldavik.getPeldavikAccount().getUsername();
            String username_caller = contact.getFullname();
            String phone_caller = contact.getPhoneNumber();
            String email = contact.getPeldavikEmail();

            goToRingingActivity(avatar, avatar_caller, username, username_caller, phone_caller, email, roomCall, true);
            presenter.systemEventMessege(contact.getPeldavikEmail(), roomCall, true, "incoming", "callee");

            UserCall call = new UserCall();
            call.setRoomid(roomCall);
            call.setEmail(contact.getPeldavikEmail());

            //save call storage
            LocalStorage.saveUserCall(mContext, call);
            LocalStorage.saveCallStage(mContext, "busy");
            LocalStorage.isSaveGroupCall(mContext, false);
            LocalStorage.saveCalling(mContext, contact.getFullname());
        } else {
            Toast.makeText(this, R.string.text_comming_soon, Toast.LENGTH_SHORT).show();

        }

    }

    @OnClick(R.id.layoutMedia)
    public void onClickMedia() {
        // Taps that AndroidUtil counts as rapid clicks are dropped.
        if (AndroidUtil.isRapidClicks()) return;
        mLastClickTime = SystemClock.elapsedRealtime();

        // Without file permission, this only asks for it. The grant comes back through
        // onPermissionsGranted, which calls this method again.
        if (!PeldavikPermissionsUtil.hasPermissions(this, PeldavikBaseChatFragment.FILE_PERMISSION)) {
            PeldavikPermissionsUtil.requestPermissions(this, getString(com.peldavik.sdk.R.string.peldavik_permission_request_title),
                    RC_MEDIA_PERMISSION,
                    PeldavikBaseChatFragment.FILE_PERMISSION);
        } else {
            Intent intent = new Intent(ContactProfileActivity.this, MediaActivity.class);
            // peldavikRoomId is 0 when the screen was opened without room extras.
            intent.putExtra("EXTRA_ROOM_ID", peldavikRoomId);
            startActivity(intent);
        }

    }

    @OnClick(R.id.layout_chat)
    public void openChat() {

        if (firstClick) {
            mLastClickTime = SystemClock.elapsedRealtime();
            // Parses the user again so that the chat uses the name from the local contact when one
            // matches. Back navigation from the chat goes to the app's main activity class.
            ChatRoomNavigator
                    .startChatWith(ContactProfileActivity.this, getUserFromIntent())
                    .withParentClass(KiwariMasterApp.mainActivityClass)
                    .start();
            firstClick = false;
        }
    }

    @OnClick(R.id.layout_call)
    public void openVoiceCall() {
        // Voice and video calls both go through the confirmation dialog first.
        showConfirmCall(false);
    }

    @OnClick(R.id.layout_video)
    public void openVideoCall() {
        showConfirmCall(true);
    }

    @OnClick(R.id.layoutNotification)
    public void openNotification() {
        if (AndroidUtil.isRapidClicks()) return;
        // This row is visible only when room extras were given, so peldavikRoomId and peldavikRoomName
        // are set by then.
        startActivity(ChatOptionsActivity.generateIntent(this, peldavikRoomId, peldavikRoomName));
    }

    @Override
    public void loadAvatar(String imgUrl) {
        // The person icon shows while the image loads and when the URL gives nothing. The image is
        // center-cropped and not animated.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_person_white_24dp)
                .dontAnimate()
                .centerCrop();
        Nirmana.getInstance().get()
                .setDefaultRequestOptions(requestOptions)
                .load(imgUrl)
                .into(ivPhoto);
    }

    @OnClick(R.id.iv_photo)

    public void startPhotoViewer() {
        FullscreenActivity fullscreenActivity = new FullscreenActivity();
        // Parses the intent user twice, once for the avatar URL and once for the full name, so the
        // viewer gets the local contact name when one matches.
        startActivity(FullscreenActivity.generateIntent(this, getUserFromIntent().getAvatarUrl(), getUserFromIntent().getFullname()));
    }

    @Override
    public void showName(String name) {
        tvName.setText(name);
    }

    @Override
    public void showAddContact(boolean b) {
        // Only stores the flag. Whether the add-contact menu item shows is decided separately in
        // onCreateOptionsMenu.
        isContact = b;
    }

    @Override
    public void showPhoneNumber(String number) {
        tvPhone.setText(number);
        // Kept so that onCreateOptionsMenu can look this number up in the device contacts.
        phoneNumber = number;
    }

    @Override
    public void showStatus(String status) {
        tvStatus.setText(status);
    }

    @Override
    public void showGender(String gender) {
        // Maps the localized male and female strings to their tag strings. Null or any other value
        // gives empty text.
        String genderprofile = "";
        if (gender != null) {
            if (gender.equals(getResources().getString(R.string.txt_male))) {
                genderprofile = getResources().getString(R.string.txt_male_tag);
            } else if (gender.equals(getResources().getString(R.string.txt_female))) {
                genderprofile = getResources().getString(R.string.txt_female_tag);
            }
        }
        tvGender.setText(genderprofile);
    }

    @Override
    public void showAge(int age) {
        // For example, an age of 30 shows as "30 Years Old".
        tvAge.setText(age + " Years Old");
    }

    private void initToolbar() {
        JalvevioCommonUtil.setToolbar(this, "Info Kontak");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_contact, menu);
        MenuItem item = menu.findItem(R.id.contact_add);

        // Hides "add contact" when either the displayed number or the user's own number is already
        // in the device contacts. onActivityResult calls invalidateOptionsMenu so this check runs
        // again after a save.
        if (presenter.contactExists(this, phoneNumber) || presenter.contactExists(this, user.getPhoneNumber())) {
            item.setVisible(false);

        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();

                break;
            case R.id.contact_add:
                // Opens the system insert screen and records an analytics event for the action.
                saveContact();
                trackingManager.addEventUserActivity("Personal Chat", "Add Contact", "N/A");
                break;
            default:

                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);
        // On RESULT_OK, this marks the contact as saved and refreshes the menu. It reads the new
        // contact's name and id from the returned URI, collects every phone number of that
        // contact, stores them through the presenter and starts a contact sync.
        if (requestCode == CODE_SAVE_PHONE_BOOK) {
            if (responseCode == RESULT_OK) {
                save_contact = true;
                isContact = true;
                invalidateOptionsMenu();

                ContentResolver cr = getContentResolver();
                String[] projection = new String[]{ContactsContract.Data.DISPLAY_NAME, ContactsContract.Data._ID};
                // Throws if the insert screen returned RESULT_OK without a data URI.
                Cursor cursor = cr.query(Objects.requireNonNull(intent.getData()), projection, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    // Phone.DISPLAY_NAME and Contacts._ID have the same column names as the
                    // projection's Data.DISPLAY_NAME and Data._ID, so these lookups find the
                    // projected columns.
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    List<PhoneContact> phoneContacts = new ArrayList<>();

                    ContentResolver contactResolver = getContentResolver();
                    // Asks for every phone row whose CONTACT_ID equals the new contact's id. The
                    // contact may have zero or more numbers.
                    Cursor phoneCursor = contactResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{contactId}, null);


                    while (phoneCursor != null && phoneCursor.moveToNext()) {
                        String number = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // Strips whitespace, dashes and parentheses, so "(021) 555-0101" becomes
                        // "0215550101". A leading "+" stays.
                        number = number.replaceAll("[\\s\\-()]", "");
                        PhoneContact phoneContact = new PhoneContact(number, name);
                        phoneContacts.add(phoneContact);
                        // Every row carries the same name, so the repeated assignment leaves the
                        // user's name and the title set to that contact name.
                        user.setFullname(name);
                        tvName.setText(name);

                    }
                    // Runs even when no phone rows were found, in which case the list is empty.
                    presenter.addOrUpdateContacts(phoneContacts);
                    // The tokens come from the auth cache. The last argument is true when
                    // preferences report a non-production environment.
                    syncContactReceiver = id.co.cyrezo.jalvevio.tambal.service.SyncContactService.startSync(this,
                            QAuthCache.Companion.getAccessToken(),
                            QAuthCache.Companion.getIdentityToken(),
                            this,
                            !PreferencesHelper.getInstance().isProduction());

                    if (phoneCursor != null) {
                        phoneCursor.close();
                    }

                } else {
                    // Shown when the returned URI matches no row, even though the result was
                    // RESULT_OK.
                    Toast.makeText(getApplicationContext(), "User canceled adding contacts", Toast.LENGTH_SHORT).show();
                }

                if (cursor != null) {
                    cursor.close();
                }


            } else {
                Toast.makeText(getApplicationContext(), "User canceled adding contacts", Toast.LENGTH_SHORT).show();
            }
        }


    }

    /**
     * Sync progress, results and failures all arrive here and are ignored by this screen.
     */
    @Override
    public void onSyncContactProgress(int i) {

    }

    @Override
    public void onContactSynchorinzed(List<SynchronizedContact> list, boolean b) {

    }

    @Override
    public void onContactSyncFailure(Exception e) {

    }

    /**
     * Reads the room id and name from the intent. When the intent has no id, it falls back to the
     * saved state. For example, room_id 42 with name "general" is kept, but a missing id (-1) or a
     * null name finishes the screen.
     */
    private void resolvePeldavikRoomId(Bundle savedInstanceState) {
        peldavikRoomId = getIntent().getLongExtra(EXTRA_ROOM_ID, -1L);
        peldavikRoomName = getIntent().getStringExtra(EXTRA_ROOM_NAME);
        if (peldavikRoomId == -1L && savedInstanceState != null) {
            // Reads the saved room id as an int, which widens to long. An absent key gives -1 and
            // keeps the sentinel.
            peldavikRoomId = savedInstanceState.getInt(EXTRA_ROOM_ID, -1);
            peldavikRoomName = savedInstanceState.getString(EXTRA_ROOM_NAME);
        }
        if (peldavikRoomId == -1L || peldavikRoomName == null) {
            finish();
        }
    }

    private void saveContact() {

        // Opens the system insert screen prefilled with the displayed name and phone. The
        // "finishActivityOnSaveCompleted" extra asks the contacts app to return here once the
        // contact is saved.
        Intent saveContactInPhoneBook = new Intent(Intent.ACTION_INSERT);
        saveContactInPhoneBook.setType(ContactsContract.Contacts.CONTENT_TYPE);
        saveContactInPhoneBook.putExtra("finishActivityOnSaveCompleted", true);
        saveContactInPhoneBook.putExtra(ContactsContract.Intents.Insert.NAME, tvName.getText().toString());
        saveContactInPhoneBook.putExtra(ContactsContract.Intents.Insert.PHONE, tvPhone.getText().toString());
        startActivityForResult(saveContactInPhoneBook, CODE_SAVE_PHONE_BOOK);
    }

    @Override
    public void finish() {
        // Reuses the launch intent as the result data. When no contact was saved, no result is set
        // and the caller receives RESULT_CANCELED.
        if (save_contact) {
            Intent intent = getIntent();
            intent.putExtra(EXTRA_NAME, tvName.getText().toString());
            intent.putExtra(EXTRA_CONTACT_SAVE, true);
            intent.putExtra(EXTRA_USER, user);
            setResult(RESULT_OK, intent);
        }

        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver exists only if a sync started in onActivityResult.
        if (syncContactReceiver != null) {
            unregisterReceiver(syncContactReceiver);
        }
        EventBus.getDefault().unregister(ContactProfileActivity.this);
    }

    /**
     * Reads the number and display name of every phone row on the device and normalizes each
     * number. Any exception is swallowed, and the list collected up to that point is returned,
     * which may be empty.
     */
    protected List<PhoneContact> getContactPhoneNumbers() {
        List<PhoneContact> phoneContacts = new ArrayList<>();
        try {
            Cursor phones = this.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{
                            ContactsContract.CommonDataKinds.Phone.NUMBER,
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME},
                    null, null, null);

            Timber.d("Contacts...");
            if (phones != null) {
                // On an empty cursor, moveToFirst leaves isAfterLast true, so the loop body never
                // runs.
                phones.moveToFirst();
                for (; !phones.isAfterLast(); phones.moveToNext()) {
                    String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    String displayName = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    phoneContacts.add(new PhoneContact(AndroidUtil.normalizePhoneNumber(phoneNumber), displayName));
                }
                phones.close();
            }
        } catch (Exception e) {
        }

        return phoneContacts;
    }

    /**
     * Hides the block button when the chat config disables blocking. A user who is already blocked
     * sees the unblock button instead. Otherwise the layout's own visibility applies.
     */
    public void isUserBlocked() {
        PeldavikChatConfig peldavikChatConfig = new PeldavikChatConfig();
        if (!peldavikChatConfig.isBlockContactEnable()) {
            blockContact.setVisibility(View.GONE);
        }
        Timber.tag("RLOG").e("isblocked: " + isBlocked + ", isUserBlocked: " + user.isBlocked());
        if (user.isBlocked()) {
            blockContact.setVisibility(View.GONE);
            unblockContact.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_block_contact)
    public void onClickBlockContact() {
        // The button stays disabled with a waiting label until onSuccessBlockContact replaces it
        // with the unblock button.
        blockContact.setEnabled(false);
        blockContact.setText("mohon tunggu..");
        presenter.blockContact();
    }

    @Override
    public void onSuccessBlockContact() {
        blockContact.setVisibility(View.GONE);
        unblockContact.setVisibility(View.VISIBLE);
        isBlocked = true;
    }

    @Override
    public void onSuccessUnblockContact() {
        unblockContact.setVisibility(View.GONE);
        blockContact.setVisibility(View.VISIBLE);
        // Restores the enabled state and label that onClickBlockContact changed, so blocking can
        // run again.
        blockContact.setEnabled(true);
        blockContact.setText("BLOKIR KONTAK");
        isBlocked = false;
    }

    @OnClick(R.id.btn_unblock_contact)
    public void onClickUnblockContact() {
        // Disabled until onSuccessUnblockContact hides it and shows the block button.
        unblockContact.setEnabled(false);
        unblockContact.setText("mohon tunggu..");
        presenter.unblockContact();
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows a untitled, cancelable confirmation dialog with a voice or video logo. Its call button
     * ignores rapid taps, places the matching call when a user is set, and closes the dialog.
     */
    private void showConfirmCall(final boolean isVideoCall) {
        final Dialog dialog = new Dialog(ContactProfileActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm_voip);
        dialog.setCancelable(true);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // The attributes are copied before show and applied after it, so the wrap-content size is
        // set on the window that is actually shown.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        if (isVideoCall) {
            ((ImageView) dialog.findViewById(R.id.logo_voip)).setImageResource(R.drawable.video_red_beta);
        } else {
            ((ImageView) dialog.findViewById(R.id.logo_voip)).setImageResource(R.drawable.call_red_beta);
        }

        dialog.findViewById(R.id.btn_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AndroidUtil.isRapidClicks()) {
                    return;
                }
                if (isVideoCall) {
                    if (user != null) {
                        videoCall(user);
                    }
                } else {
                    if (user != null) {
                        voiceCall(user);
                    }
                }
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_cancel_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.getWindow().setAttributes(lp);

    }
}
