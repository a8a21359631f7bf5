/*
 * Bootstraps the whole app when the process starts and keeps one shared instance. onCreate runs a
 * fixed chain. It installs the security provider, runs the subclass config hooks, builds the
 * DataManager, then sets up the auth flow, the trackers, the live chatroom handler, Realm, the
 * Peldavik chat SDK, Crashlytics and the EventBus subscription. Then it adds the notification
 * channel, the activity-lifecycle launch tracking and a background device-token registration. The
 * DataManager must exist before the auth and comment-handler setup, which both read it. The static
 * flags and the prefs file are shared by the lifecycle callbacks to tell a first launch, a launch
 * and a resume apart. Concrete subclasses fill in the empty environment hooks and the abstract
 * campaign methods.
 */
package com.peldavik.kiwari.appmaster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.analytics.achmadsyifa.mobiletrackingsystems.DeviceSpecsImpl;
import com.analytics.achmadsyifa.mobiletrackingsystems.LocationImpl;
import com.analytics.achmadsyifa.mobiletrackingsystems.NetworkOperatorImpl;
import com.analytics.achmadsyifa.mobiletrackingsystems.TimerImpl;
import com.analytics.achmadsyifa.mobiletrackingsystems.TrackingManager;
import com.analytics.achmadsyifa.mobiletrackingsystems.TrackingParameters;
import com.ashokvarma.gander.Gander;
import com.ashokvarma.gander.imdb.GanderIMDB;
import com.ashokvarma.gander.persistence.GanderPersistence;
import com.crashlytics.android.Crashlytics;
import com.facebook.stetho.Stetho;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.gson.JsonObject;
import com.peldavik.kiwari.appmaster.config.SpecificAppConfig;
import com.peldavik.kiwari.appmaster.exception.AuthenticationException;
import com.peldavik.kiwari.appmaster.exception.MaintenanceExecption;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.ChatPreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.service.ContactJobService;
import com.peldavik.kiwari.appmaster.service.ContactService;
import com.peldavik.kiwari.appmaster.ui.contactsync.ContactSyncActivity;
import com.peldavik.kiwari.appmaster.ui.forwardmultiply.ForwardMultiplyActivity;
import com.peldavik.kiwari.appmaster.ui.maintenance.MaintenanceActivity;
import com.peldavik.kiwari.appmaster.ui.messageinfo.MessageInfoActivity;
import com.peldavik.kiwari.appmaster.ui.profile.ProfileActivity;
import com.peldavik.kiwari.appmaster.util.BroadcastStatisticUpdaterUtil;
import com.peldavik.kiwari.appmaster.util.ChatRoomNavigator;
import com.peldavik.kiwari.appmaster.util.DataUtil;
import com.peldavik.kiwari.appmaster.util.NotifBadgeUtil;
import com.peldavik.kiwari.appmaster.util.NotificationChannelUtil;
import com.peldavik.kiwari.appmaster.util.RealTimeChatroomHandler;
import com.peldavik.kiwari.appmaster.util.SystemEventUtil;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.qisme.auth.QAuth;
import com.peldavik.qisme.auth.data.local.QAuthCache;
import com.peldavik.qisme.auth.data.model.QIdentity;
import com.peldavik.qisme.auth.ui.auth.QismeAuthActivity;
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.chat.core.PeldavikCore;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.model.PeldavikImageCompressionConfig;
import com.peldavik.sdk.chat.core.event.PeldavikCommentReceivedEvent;
import com.peldavik.sdk.data.model.PeldavikMentionConfig;
import com.peldavik.sdk.data.model.PeldavikNotificationBuilderInterceptor;
import com.peldavik.sdk.data.model.PeldavikNotificationChannelInterceptor;
import com.peldavik.tracker.Tracker;
import com.uphyca.stetho_realm.RealmInspectorModulesProvider;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.matomo.sdk.TrackerBuilder;
import org.matomo.sdk.extra.DimensionQueue;
import org.matomo.sdk.extra.DownloadTracker;
import org.matomo.sdk.extra.MatomoApplication;
import org.matomo.sdk.extra.TrackHelper;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public abstract class KiwariMasterApp extends MatomoApplication {
    /**
     * Resolved once by reflection when the class loads; it stays null, with the stack trace
     * printed, if the class is absent. It serves as the parent activity for chat rooms opened from
     * a notification.
     */
    public static final Class mainActivityClass = getMainActivityClass();
    /**
     * Assigned at the start of onCreate, so getInstance returns null only before the Application
     * has been created.
     */
    protected static KiwariMasterApp INSTANCE;
    public static boolean onBackKey;
    /**
     * Set only by the lifecycle callbacks below: true while the first-run launch is still pending,
     * false once a normal launch is recorded.
     */
    public static boolean onFirstLaunch;
    /**
     * Static and set to true on every activity pause. Nothing shown sets it back, so after the
     * first pause in a process it stays true.
     */
    public static boolean onPause;
    public static boolean onResume;
    public DataManager dataManager;
    protected RealTimeChatroomHandler chatroomHandler;
    /**
     * Counts taps on the auth screen logo; see changeProductionStatus.
     */
    protected int changingProductionCount = 0;
    private DimensionQueue mDimensionQueue;
    /**
     * Label of the last launch or resume event sent to the TrackingManager.
     */
    String launchType;
    TrackingManager trackingManager;

    public static KiwariMasterApp getInstance() {
        return INSTANCE;
    }

    /**
     * Returns null instead of throwing when the class is missing, so a missing activity never
     * stops the Application from loading.
     */
    private static Class getMainActivityClass() {
        try {
            return Class.forName("com.peldavik.kiwari.appmaster.ui.main.MainTabbedActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onCreate() {

        super.onCreate();
        INSTANCE = this;

        try {
            // Updates the security provider through Google Play services. Both failures are only
            // printed, so startup continues on the existing provider.
            ProviderInstaller.installIfNeeded(getApplicationContext());
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }

        Timber.d("Application onCreate...");

        // Subclass hook, empty here; it runs before the environment hook so that either hook can
        // rely on what it sets.
        setSpecificAppConfig();

        // The environment is read from preferences once per process. Toggling it through the
        // hidden dialog only takes effect after the app restarts.
        if (PreferencesHelper.getInstance().isProduction()) {
            setProductionConfig();
        } else {
            setStagingConfig();
        }
        // Must run before initQismeAuth and initCommentHandler, which both dereference
        // dataManager.
        initDataManager();
        initQismeAuth();
        initPeldavikTracker();
        initJalvevioTracker();
        initCommentHandler();
        initRealm();
        setupPeldavikSdk();


        // Crashlytics is started before the user identity is attached below.
        Fabric.with(this, new Crashlytics());

        // Tags crash reports with the logged-in user's phone, email and name. It relies on
        // getLoggedInUser returning a user whenever the logged-in status is true.
        if (PreferencesHelper.getInstance().getLoggedInStatus()) {
            User user = PreferencesHelper.getInstance().getLoggedInUser();
            Crashlytics.setUserIdentifier(user.getPhoneNumber());
            Crashlytics.setUserEmail(user.getPeldavikEmail());
            Crashlytics.setUserName(user.getFullname());
        }

        // EventBus refuses a second registration of the same subscriber, so the check keeps a
        // repeated onCreate from failing. Registering routes comments, forced logouts and
        // maintenance events to the @Subscribe methods below.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initDefaultNotificationChannel();


        // The callbacks use trackingManager and prefs, which are only assigned on the next lines.
        // This works because activities are created only after Application.onCreate returns.
        initActivityCallback();

        trackingManager = new TrackingManager(getApplicationContext());
        // Private prefs file holding the "firstrun" and "launch" flags read by the lifecycle
        // callbacks.
        prefs = getSharedPreferences("com.peldavik.kiwari", MODE_PRIVATE);

        // Fills the static TrackingParameters with the stored user so later tracking events carry
        // the user's id, name, phone and avatar.
        User loggedInUser = dataManager.getPreferencesHelper().getLoggedInUser();
        if (loggedInUser != null) {
            TrackingParameters.userId = String.valueOf(loggedInUser.getId());
            TrackingParameters.name = loggedInUser.getFullname();
            TrackingParameters.phone = loggedInUser.getPhoneNumber();
            TrackingParameters.avaUrl = loggedInUser.getAvatarUrl();
        }

        // Sends one app-details event with the platform name and the configured app version, then
        // collects location, device and network-operator data once at startup.
        trackingManager.addEventAppDetails("Android", SpecificAppConfig.APP_VERSION);
        new LocationImpl(getApplicationContext()).getLocation();
        new DeviceSpecsImpl(getApplicationContext()).getAllParameter();
        new NetworkOperatorImpl(getApplicationContext()).getAllParameter();

        // Re-register the device token in the background when a user is already set up
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                try {
                    // Runs only when the chat SDK already has a user, which means a returning
                    // user. A fresh DataManager is built here and replaces the field. The result
                    // is logged on the main thread, and any exception thrown while building or
                    // subscribing is caught and logged.
                    if (PeldavikCore.hasSetupUser()) {
                        dataManager = new DataManager(
                                RetrofitService.Creator.getInstance(),
                                PreferencesHelper.getInstance(),
                                RealmHelper.getInstance()
                        );
                        dataManager.registerDeviceToken()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object -> Log.e("XLOG", "registering device token ok"),
                                        throwable -> Log.e("XLOG", "registering device token FAILURE", throwable));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("XLOG", "registering device token FAILURE", e);
                }
                return null;
            }

            // Adds nothing after the background work; the task exists only for its side effect.
            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
            }
        }.execute();
    }




    /**
     * Set in onCreate and read only from the lifecycle callbacks.
     */
    SharedPreferences prefs;
    private void initActivityCallback() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {


            }
            @Override
            public void onActivityStarted(Activity activity) {
                // The splash activity is recognised by its class name in the activity's string
                // form. The session timer runs for every other activity and is stopped again in
                // onActivityPaused for the same set.
                if (!activity.toString().contains("com.peldavik.kiwari.custom.ui.splash.JalveVioSplashActivity")) {
                    TimerImpl.startTimer();
                }
                //tracking to get launch/first launch
                if (prefs.getBoolean("firstrun", true)) {
                    onFirstLaunch = true;
                    if (activity.toString().contains("com.peldavik.kiwari.custom.ui.splash.JalveVioSplashActivity")) {

                        prefs.edit().putBoolean("firstrun", false).commit();
                        launchType = "First Launch";
                        TrackingParameters.activity1 = "Start : "+activity;
                        trackingManager.addEventLaunchResume(launchType);
                    }
                } else if (prefs.getBoolean("launch", true)) {
                    if (!onPause) {
                        if (activity.toString().contains("com.peldavik.kiwari.custom.ui.splash.JalveVioSplashActivity")) {
                            onFirstLaunch = false;
                            launchType = "Launch";
                            TrackingParameters.activity1 = "Start : "+activity;
                            trackingManager.addEventLaunchResume(launchType);
                        }
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

                // Process-wide lifecycle state, logged and used as a string in the condition
                // below.
                String onResumeActivity = ProcessLifecycleOwner.get().getLifecycle().getCurrentState().toString();
                Log.d("data_string_tracking9", onResumeActivity);

                // "On Resume" is sent only after some activity has already paused in this process,
                // so the first resume of a cold start is never counted. ContactSyncActivity is
                // excluded from this.
                if (onPause && !activity.toString().contains("com.peldavik.kiwari.appmaster.ui.contactsync.ContactSyncActivity") && onResumeActivity == "STARTED") {

                    launchType = "On Resume";
                    onResume = true;
                    TrackingParameters.activity1 = "Start : "+activity;
                    trackingManager.addEventLaunchResume(launchType);

                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Flags that the app has left at least one activity; start and resume tracking
                // read this.
                onPause = true;

                // Pairs with the timer start in onActivityStarted; the splash screen is skipped in
                // both. Each pause is logged with the activity and placeholder values.
                if (!activity.toString().contains("com.peldavik.kiwari.custom.ui.splash.JalveVioSplashActivity")) {
                    TimerImpl.stopTimer();
                    trackingManager.addEventUserActivity("Pause : "+activity, "N/A", "N/A");
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * Notification channels exist only from Android O. The channel id comes from the chat
     * preferences and uses the default notification sound.
     */
    private void initDefaultNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationChannelUtil notificationChannelUtil = new NotificationChannelUtil(this);
            notificationChannelUtil.createChannel(ChatPreferencesHelper.getInstance().getRingtoneChannel(), "chat", uri);
        }

    }

    /**
     * From Android O a background start of a plain service is refused, so a foreground job service
     * is used there. An IllegalStateException from either start is ignored, and the call then
     * simply does nothing.
     */
    public void initContactObserver() {
        int sdkVersion = Build.VERSION.SDK_INT;

        try {
            if (sdkVersion >= Build.VERSION_CODES.O) {
                startForegroundService(new Intent(this, ContactJobService.class));

            } else {
                startService(new Intent(this, ContactService.class));

            }
        } catch (IllegalStateException isE) {

        }
    }

    /**
     * Combines the remote service, the preferences and the Realm singletons behind one
     * DataManager.
     */
    private void initDataManager() {
        dataManager = new DataManager(
                RetrofitService.Creator.getInstance(),
                PreferencesHelper.getInstance(),
                RealmHelper.getInstance()
        );
    }

    /**
     * Chooses the auth engine URL from the same production flag used in onCreate.
     */
    protected String getQismeBaseUrl() {
        return dataManager.getPreferencesHelper().isProduction() ?
                SpecificAppConfig.QISME_ENGINE_BASE_URL_PRODUCTION :
                SpecificAppConfig.QISME_ENGINE_BASE_URL_STAGING;
    }

    protected void initQismeAuth() {
        boolean isProduction = dataManager.getPreferencesHelper().isProduction();
        // Non-production builds show a "Staging" label on the auth screen; production shows an
        // empty label.
        String labelText = isProduction ? "" : "Staging";
        QAuth.Config config = new QAuth.ConfigBuilder()
                .setAppId(SpecificAppConfig.QISME_ENGINE_APP_ID)
                .setBaseUrl(getQismeBaseUrl())
                .setAuthType(SpecificAppConfig.SIGN_IN_METHOD)
                .setLogo(R.drawable.ic_logo_chat_aja_28)
                .setisShowAppName(false)
                .setVerificationCallback(new QAuth.VerificationCallback() {
                    @Override
                    public void onSuccess(QIdentity identity, Context context) {

                        QAuth.Companion.getInstance();
                        // The device token is registered first. Then the cached identity token is
                        // used to set the Peldavik user, on the io thread, with the result on main.
                        dataManager.registerDeviceToken()
                                .map(id -> QAuthCache.Companion.getIdentityToken())
                                .flatMap(Peldavik::setUserAsObservable)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(peldavikAccount -> {

                                    // A null full name in the identity marks a new account. It is
                                    // flagged as a first registration and sent to ProfileActivity;
                                    // otherwise the user goes to ContactSyncActivity. NEW_TASK is
                                    // needed because the start is made from the Application, and
                                    // CLEAR_TASK removes the auth screens from the back stack.
                                    boolean isRegisteredUser = QAuth.Companion.getInstance().getIdentity().getFullname() != null;
                                    if (!isRegisteredUser) {
                                        PreferencesHelper.getInstance().putFirstRegisterAccount(true);
                                    }
                                    Intent intent = new Intent(context, isRegisteredUser ? ContactSyncActivity.class : ProfileActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);

                                }, throwable ->
                                        Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT)
                                                .show());
                    }

                    @Override
                    public void onError(@NotNull Throwable throwable) {
                        // Any failed verification is shown as a short toast with the error
                        // message.
                        Toast.makeText(KiwariMasterApp.this, throwable.getMessage(), Toast.LENGTH_SHORT)
                                .show();
                    }
                })
                .setNumberCallback(new QAuth.NumberCallback() {
                    @Override
                    public void onError(@NotNull String errorMessage) {
                        // A phone-number error sends the user to the maintenance screen in a fresh
                        // task.
                        Intent intent = new Intent(KiwariMasterApp.this, MaintenanceActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                })
                .setOnClickLogo(this::changeProductionStatus)
                .setTextLabel(labelText)
                .build();

        QAuth.Companion.init(this, config);
    }

    /**
     * Example: taps one to six only raise the counter; on the seventh it reaches 7, which is above
     * 6, so the dialog opens and the counter resets to 0.
     */
    protected void changeProductionStatus(View view) {
        changingProductionCount++;
        if (changingProductionCount > 6) {
            openDialogForChangingProductionStatus(view);
            changingProductionCount = 0;
        }
    }

    /**
     * The dialog cannot be cancelled by tapping outside it. Proceed flips the stored production
     * flag, logs the old value and asks the user to kill the app, since the flag is read only at
     * startup.
     */
    private void openDialogForChangingProductionStatus(View view) {
        new AlertDialog.Builder(view.getContext())
                .setMessage("You will go to backyard of the app. Proceed?")
                .setPositiveButton("Proceed",
                        (dialogInterface, i) -> {
                            boolean isproductionNOW = PreferencesHelper.getInstance().isProduction();
                            PreferencesHelper.getInstance().setProduction(!isproductionNOW);
                            Log.e("XAPP", " ISPROD? " + isproductionNOW);
                            Toast.makeText(view.getContext(), "Please kill the app...", Toast.LENGTH_SHORT).show();
                            dialogInterface.dismiss();
                        })
                .setNegativeButton("Cancel", (dialogInterface, i) -> dialogInterface.dismiss())
                .setCancelable(false)
                .show();

    }

    /**
     * Starts the chat usage tracker with the same app id as the chat SDK.
     */
    private void initPeldavikTracker() {
        Tracker.init(this, Tracker.Config.Builder()
                .setPeldavikAppId(SpecificAppConfig.PELDAVIK_SDK_APP_ID)
                .build());
    }

    private void initJalvevioTracker() {
        onInitTracker();
    }

    /**
     * Shares the DataManager built earlier; onReceivedComment feeds it every incoming comment.
     */
    private void initCommentHandler() {
        chatroomHandler = new RealTimeChatroomHandler(dataManager);
    }

    /**
     * Registers Stetho debugging with the default dump plugins and a Realm inspector for the
     * WebKit inspector.
     */
    private void initStetho() {
        Stetho.initialize(Stetho.newInitializerBuilder(this)
                .enableDumpapp(Stetho.defaultDumperPluginsProvider(this))
                .enableWebKitInspector(RealmInspectorModulesProvider.builder(this).build())
                .build());
    }

    /**
     * Sets up Gander network logging storage and its app shortcut, then opens its viewer activity.
     */
    private void initGander() {
        Gander.setGanderStorage(GanderPersistence.getInstance(this));
        Gander.setGanderStorage(GanderIMDB.getInstance());
        Gander.addAppShortcut(this);
        this.startActivity(Gander.getLaunchIntent(this));
    }

    /**
     * Schema version 2. When a schema change would need a migration, Realm deletes and recreates
     * the file, so local data is lost instead of the open failing.
     */
    private void initRealm() {
        Realm.init(this);
        RealmConfiguration configuration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .schemaVersion(2)
                .build();

        Realm.setDefaultConfiguration(configuration);
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated process environments, so on devices this
        // close is not reached.
        Realm.getDefaultInstance().close();
        super.onTerminate();
    }

    /**
     * PELDAVIK SDK SETTINGS
     */

    protected void setupPeldavikSdk() {

        // Captured so the lambdas below can start activities from the Application.
        KiwariMasterApp app = this;

        // Starts the chat SDK with its app id, base URL and a custom realtime server.
        Peldavik.initWithCustomServer(this,
                SpecificAppConfig.PELDAVIK_SDK_APP_ID,
                SpecificAppConfig.PELDAVIK_SDK_BASE_URL,
                "ssl://mqtt.peldavik.com:1885");
        Peldavik.getChatConfig()
                .setBlockContactEnable(false)
                .setEnableLog(false)
                .setEnableFcmPushNotification(true)
                .setOnlyEnablePushNotificationOutsideChatRoom(true) //if enabled, push notification will be posted only when user not in the chat room
                .setNotificationBigIcon(R.drawable.ic_logo_chat_aja_28) //Set notification large icon
                .setNotificationSmallIcon(R.drawable.ic_logo_chat_aja_28) //set notification small icon
                .setMentionConfig(new PeldavikMentionConfig()
                        .setEnableMention(true))
                .setRingtone(Uri.parse(ChatPreferencesHelper.getInstance().getRingtone())) //set customizable ringtone
                .setNotificationClickListener((context, comment) -> {
                    // Tapping a "remove_member" system-event notification does nothing. Any other
                    // tap marks the comment as read for broadcast statistics and opens its room,
                    // with the main activity as parent so Back returns there.
                    if (SystemEventUtil.isSystemEvent(comment)) {
                        if (SystemEventUtil.getExtraPayloadType(comment).equals("remove_member")) {
                            return;
                        }
                    }

                    BroadcastStatisticUpdaterUtil.getInstance().handleComment(comment, "read");
                    ChatRoomNavigator.openChatRoom(context, comment)
                            .withParentClass(mainActivityClass)
                            .start();
                })
                .setSwipeRefreshColorScheme(R.color.colorPrimary, R.color.colorAccent)
                .setLeftBubbleColor(R.color.leftBubble)
                .setLeftBubbleTextColor(R.color.peldavik_primary_text)
                .setLeftBubbleTimeColor(R.color.peldavik_secondary_text)
                .setLeftLinkTextColor(R.color.peldavik_primary_text)
                .setLeftProgressFinishedColor(R.color.colorPrimary)
                .setTitleColor(R.color.peldavik_primary_text)
                .setSubtitleColor(R.color.peldavik_secondary_text)
                .setRightBubbleColor(R.color.rightBuble)
                .setRightProgressFinishedColor(R.color.colorPrimaryLight)
                .setSelectedBubbleBackgroundColor(R.color.colorPrimary)
                .setReadIconColor(R.color.colorPrimary)
                .setAppBarColor(R.color.white)
                .setSystemMessageBubbleColor(R.color.eventMessageBuble)
                .setAccentColor(R.color.colorAccent)
                .setAccountLinkingTextColor(R.color.colorPrimary)
                .setAccountLinkingBackground(R.color.accountLinkingBackground)
                .setButtonBubbleTextColor(R.color.colorPrimary)
                .setButtonBubbleBackBackground(R.color.accountLinkingBackground)
                .setReplyBarColor(R.color.colorPrimary)
                .setReplySenderColor(R.color.colorPrimary)
                .setCancelRecordIcon(R.drawable.ic_cancel_record)
                .setEmptyRoomImageResource(R.drawable.ic_empty_chat_room)
                .setEmptyRoomTitle(getString(R.string.txt_empty_room_title))
                .setEmptyRoomSubtitle(getString(R.string.txt_empty_room_subtitle))
                .setEnableTakePicture(false)
                .setPeldavikImageCompressionConfig(new PeldavikImageCompressionConfig()
                        .setMaxHeight(1920f)
                        .setMaxWidth(1080f)
                        .setQuality(100))
                .setNotificationBuilderInterceptor(getNotificationBuilderInterceptor())
                .setCustomNotificationChannel(true)
                .setNotificationChannelInterceptor(new PeldavikNotificationChannelInterceptor() {
                    // Needed because custom channels are enabled: each room's notification goes to
                    // the ringtone channel stored for that room.
                    @Override
                    public String intercept(PeldavikComment peldavikComment) {
                        return ChatPreferencesHelper.getInstance().getRoomRingtoneChannel(peldavikComment.getRoomId());
                    }
                })
                .setEnableForwardComment(true)
                .setForwardCommentHandler(peldavikComments -> {
                    // Both handlers start activities from the Application context, which requires
                    // NEW_TASK.
                    app.startActivity(ForwardMultiplyActivity.generateIntent(app, peldavikComments).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                })
                .setEnableCommentInfo(true)
                .setCommentInfoHandler(peldavikComment -> {
                    app.startActivity(MessageInfoActivity.generateIntent(app, peldavikComment).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                })
                .getDeleteCommentConfig()
                .setEnableDeleteComment(true)
                .setEnableHardDelete(true);

        int sdk = Build.VERSION.SDK_INT;
        //Both branches set the status bar color to white
        if (sdk < 23 && sdk > Build.VERSION_CODES.KITKAT) {
            Peldavik.getChatConfig()
                    .setStatusBarColor(R.color.white);
        } else {
            Peldavik.getChatConfig()
                    .setStatusBarColor(R.color.white);
        }

        // Inline reply from notifications exists from Android N, so it is enabled only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Peldavik.getChatConfig()
                    .setEnableReplyNotification(true)
                    .setInlineReplyColor(R.color.colorPrimary);
        }
    }

    /**
     * EventBus delivers on the posting thread by default. The chatroom list is updated first, then
     * the comment is checked for a new-contact event.
     */
    @Subscribe
    public void onReceivedComment(PeldavikCommentReceivedEvent event) {
        chatroomHandler.updateChatrooms(event.getPeldavikComment());
        handleNewUserInConntact(event.getPeldavikComment());
    }

    /**
     * A "new_user_in_contact" system event carries a user object in its payload. It is parsed with
     * the shared Gson and saved as a Realm contact. Any failure, such as a missing key or a bad
     * payload, is printed and ignored.
     */
    private void handleNewUserInConntact(PeldavikComment peldavikComment) {
        try {
            if (SystemEventUtil.isSystemEvent(peldavikComment)) {
                if (SystemEventUtil.isSystemEventType(peldavikComment, "new_user_in_contact")) {
                    JsonObject user = SystemEventUtil.getPayloadInsideExtraPayload(peldavikComment)
                            .get("user").getAsJsonObject();
                    User userObject = DataUtil.getGson().fromJson(user, User.class);
                    dataManager.getRealmHelper().saveContact(userObject);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RealTimeChatroomHandler getChatroomHandler() {
        return chatroomHandler;
    }

    /**
     * Any AuthenticationException posted to the bus signs the user out and reopens the auth screen
     * in a fresh task, with "isForceLogout" set.
     */
    @Subscribe
    public void forceLogout(AuthenticationException e) {
        dataManager.signOut(true);
        Intent intent = new Intent(this, QismeAuthActivity.class);
        intent.putExtra("isForceLogout", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Subscribe
    public void maintenance(MaintenanceExecption e) {
        Intent intent = new Intent(this, MaintenanceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    /**
     * Empty environment hooks for subclasses. setSpecificAppConfig runs first, then exactly one of
     * the other two, chosen by the production flag.
     */
    public void setStagingConfig() {
    }

    public void setProductionConfig() {
    }

    public void setSpecificAppConfig() {
    }

    /**
     * Returning false stops the notification from being posted; returning true lets the configured
     * builder post it.
     */
    protected PeldavikNotificationBuilderInterceptor getNotificationBuilderInterceptor() {
        return new PeldavikNotificationBuilderInterceptor() {
            @Override
            public boolean intercept(NotificationCompat.Builder builder, PeldavikComment peldavikComment) {

                if (SystemEventUtil.isSystemEvent(peldavikComment)) {
                    JsonObject extraPayload = SystemEventUtil.getExtraPayload(peldavikComment);
                    // For system events the inner "payload" object is read from the extra payload
                    // for the call check below.
                    JsonObject payload = extraPayload.get("payload").getAsJsonObject();

                    if (peldavikComment.getExtraPayload() != null) {
                        // Example: a "remove_member" or "left_room" event whose object_email
                        // equals the current user's email deletes that room from the local store
                        // and posts nothing. Events about other users fall through.
                        String currentUserEmail = PreferencesHelper.getInstance().getLoggedInUser().getPeldavikEmail();
                        switch (SystemEventUtil.getExtraPayloadType(extraPayload)) {
                            case "remove_member":
                                if (currentUserEmail.equals(extraPayload.get("object_email").getAsString())) {
                                    long roomId = peldavikComment.getRoomId();
                                    Peldavik.getDataStore().deleteChatRoom(roomId);
                                    return false;
                                }
                                break;

                            case "left_room":
                                if (currentUserEmail.equals(extraPayload.get("object_email").getAsString())) {
                                    long roomId = peldavikComment.getRoomId();
                                    Peldavik.getDataStore().deleteChatRoom(roomId);
                                    return false;
                                }
                                break;
                        }
                    }

                    // Call system events never raise a chat notification.
                    if (payload.has("system_event_type")) {
                        if (payload.get("system_event_type").getAsString().equals("call")) {
                            return false;
                        }
                    }
                }


                // The badge is raised before the mute check, so muted rooms still add to the
                // unread count.
                NotifBadgeUtil.increaseUnreadCount(1);

                // Either the global switch or the room's own switch being off suppresses the
                // notification.
                if (!ChatPreferencesHelper.getInstance().isEnableNotification()
                        || !ChatPreferencesHelper.getInstance().isEnableNotification(peldavikComment.getRoomId())) {
                    return false;
                }

                Uri ringtoneUri = Uri.parse(ChatPreferencesHelper.getInstance().getRingtone(peldavikComment.getRoomId()));
                boolean vibrate = ChatPreferencesHelper.getInstance().isEnableVibration(peldavikComment.getRoomId());
                int lightColor = ChatPreferencesHelper.getInstance().getLedColor(peldavikComment.getRoomId());
                // Android's pattern alternates wait and vibrate: wait 100 ms, vibrate 300, pause
                // 600, vibrate 300, pause 100.
                long[] pattern = {100, 300, 600, 300, 100};

                // Per-room sound, with the room's LED color on for 3000 ms and off for 2000 ms.
                builder.setSound(ringtoneUri)
                        .setLights(lightColor, 3000, 2000);
                if (vibrate) {
                    builder.setVibrate(pattern);
                }
                return true;
            }
        };
    }

    /**
     *  matomo
     */
    @Override
    public TrackerBuilder onCreateTrackerConfig() {
        // Matomo tracker for the site URL from resources with site id 1.
        return TrackerBuilder.createDefault(getResources().getString(R.string.matomo_site_url), 1);
    }



    private void onInitTracker() {

        /**
         * Perform setup of Tracker /what to tracker/ on program start
         */
        Timber.plant(new Timber.DebugTree());
        // Sends a Matomo download event identified by the APK checksum.
        TrackHelper.track().download().identifier(new DownloadTracker.Extra.ApkChecksum(this)).with(getTracker());
        // Queue of custom dimension values that Matomo attaches to later tracked events.
        mDimensionQueue = new DimensionQueue(getTracker());
        mDimensionQueue.add(0, "test");


        // Log every tracked request
        getTracker().addTrackingCallback(me -> {
            Timber.i("Tracker.Callback.onTrack(%s)", me);
            return me;
        });


    }

    /**
     * Campaign hooks each concrete app must implement.
     */
    public abstract String getCampaignName();

    public abstract boolean isNeedToOpenCampaign();

    public abstract void makeCampaignAccomplished();

}
