/*
 * Implements the analytics contract with the Play install referrer, Firebase Analytics, Facebook
 * app events and a local CampaignData table. initApp stores the application and callback, starts
 * an asynchronous referrer connection and opens the DAO. When the connection reports OK, the
 * referrer string and a Firebase instance are stored, and if a callback exists the Facebook SDK is
 * configured and initialized. Its onInitialized then reports success with the referrer and creates
 * the event logger. logUserInstall needs the referrer and Firebase from that OK path, doTagging
 * needs the logger from onInitialized, and the campaign methods need only the DAO.
 */
package id.jalvevio.android.analytic.spi;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;

import id.jalvevio.android.analytic.AnalyticService;
import id.jalvevio.android.analytic.AppConfig;
import id.jalvevio.android.analytic.CampaignData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AnalyticServiceFacebookAndGoogle implements AnalyticService, InstallReferrerStateListener, FacebookSdk.InitializeCallback {

    /**
     * Static so activateApp runs at most once per process, even across several instances.
     */
    private static boolean FB_INITIALIZED;
    private InstallReferrerClient referrerClient;
    /**
     * Kept so onInitialized can report the referrer after the Facebook SDK finishes.
     */
    ReferrerDetails response = null;
    private Dao<CampaignData, ?> mCampaignDataDao;

    private AnalyticCallback mCallback;
    private Application mApplication;
    private FirebaseAnalytics mFirebaseAnalytics;
    private AppEventsLogger logger;
    private String installReferrer;
    private AppConfig appConfig;


    @Override
    public void logUserInstall(){
        Log.i("Xlog", " "+installReferrer);
        // Stays null until the referrer connection returns OK, so an earlier call logs nothing.
        if(installReferrer!=null) {
            try {
                // The referrer is a bare query string. The dummy URL prefix lets Uri parse it. For
                // example, "utm_source=google&utm_medium=cpc" gives referrerParams {utm_source=google,
                // utm_medium=cpc}.
                String url = "https://play.google.com/?" + installReferrer;

                Uri refUrl = Uri.parse(url);

                String host = refUrl.getAuthority();
                String path = refUrl.getPath();
                String scheme = refUrl.getScheme();

                Map<String, Object> referrerParams = new HashMap<>();

                Set<String> paramNames = refUrl.getQueryParameterNames();

                for (String param : paramNames) {
                    List<String> all = refUrl.getQueryParameters(param);
                    // Only the first value of a repeated parameter is kept, so
                    // "utm_source=a&utm_source=b" records a.
                    if (!all.isEmpty()) {
                        Log.i("GetValue", " " + param + "  " + all.get(0));
                        referrerParams.put(param, all.get(0));
                    }
                }

                // Keys absent from the referrer give null, and the Bundle stores those nulls as
                // they are.
                String utmSource = (String) referrerParams.get("utm_source");
                String utmMedium = (String) referrerParams.get("utm_medium");
                String utmTerm = (String) referrerParams.get("utm_term");
                String utmContent = (String) referrerParams.get("utm_content");
                String utmCampaign = (String) referrerParams.get("utm_campaign");

                Bundle params = new Bundle();
                params.putString("Source", utmSource);
                params.putString("Medium", utmMedium);
                params.putString("Term", utmTerm);
                params.putString("Content", utmContent);
                params.putString("Campaign", utmCampaign);



                mFirebaseAnalytics.logEvent("Install", params);
                mFirebaseAnalytics.logEvent("TestAppJalveVio", params);
                // A row is written only when the table is empty, so the first recorded campaign
                // and its accomplished flag survive later calls.
                if (mCampaignDataDao.countOf() == 0) {
                    mCampaignDataDao.deleteBuilder().delete();
                    mCampaignDataDao.create(new CampaignData(utmSource,utmMedium, utmTerm,utmContent,utmCampaign));
                }


                Log.e("LogRef", "DataSettedUp");

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void initApp(Application mApplication, AnalyticCallback callback) {
            this.mCallback = callback;
            this.mApplication = mApplication;

            appConfig = new AppConfig("campaign");

            try {
                referrerClient = InstallReferrerClient.newBuilder(mApplication).build();
                // The connection completes asynchronously into onInstallReferrerSetupFinished or
                // onInstallReferrerServiceDisconnected on this object. If DAO creation below then
                // throws, the callback gets a failure but may still receive a later success.
                referrerClient.startConnection(this);
                mCampaignDataDao = DaoManager.createDao(appConfig.getConnectionSource(mApplication),CampaignData.class);
            } catch (Exception e) {
                if (null != callback) {
                    callback.onInitAnalyticFail(e);
                }
            }



    }

    @Override
    public boolean isRequestRedirectCampaignAccomplished() {
        try {
            List<CampaignData> list = mCampaignDataDao.queryForAll();
            if (!list.isEmpty()) {
                return list.get(0).isAccomplished();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no row, or on any error, the redirect counts as accomplished. Only the first row is
        // consulted.
        return true;
    }

    @Override
    public void setRequestRedirectCampaignAccomplished() {
        try {
            // Marks every row. On an empty table nothing changes, and the check above still
            // returns true.
            mCampaignDataDao.updateBuilder().updateColumnValue("accomplished", true).update();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getCampaignName() {
        try {
        List<CampaignData> list=  mCampaignDataDao.queryForAll();
        if(!list.isEmpty()) {
            return list.get(0).getCampaign();
        }
        }catch (Exception ex){ex.printStackTrace();}
        // Null when no campaign row exists or the query fails.
        return null;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // Response codes other than the three handled here fall through with no callback at all.
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                // Connection established.
                try {
                    // If this throws RemoteException, response and installReferrer stay unset and
                    // the callback hears neither success nor failure.
                    response = referrerClient.getInstallReferrer();
                    String referrerUrl = response.getInstallReferrer();
                    mFirebaseAnalytics = FirebaseAnalytics.getInstance(mApplication);
                    installReferrer = response.getInstallReferrer();
                    Log.i("Referr", "Installed "+referrerUrl+ " "+installReferrer);
                    // Without a callback the Facebook SDK is not initialized here, so
                    // onInitialized never runs and logger stays null.
                    if(null != mCallback) {
                        FacebookSdk.setIsDebugEnabled(true);
                        FacebookSdk.setAutoLogAppEventsEnabled(true);
                        FacebookSdk.setAdvertiserIDCollectionEnabled(true);
                        FacebookSdk.setIsDebugEnabled(true);
                        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
                        FacebookSdk.sdkInitialize(mApplication, this);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;

            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                // API not available on the current Play Store app.
                Log.i("Referr", "Installed NS");
                if (null != mCallback) {
                    mCallback.onInitAnalyticFail(new Exception("Unsupported google app"));
                }
                break;

            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                // Connection couldn't be established.
                Log.i("Referr", "Installed SE");
                if (null != mCallback) {
                    mCallback.onInitAnalyticFail(new Exception("Service Unavailable"));
                }
                break;

        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        // Reported as a failure even if a success was already delivered.
        if (null != mCallback) {
            mCallback.onInitAnalyticFail(new Exception("Disconnected"));
        }
    }

    @Override
    public void onInitialized() {
        // mCallback and response are non-null here, because sdkInitialize is reached only after
        // response is set and mCallback is checked.
        mCallback.onInitAnalyticSuccess(response.getInstallReferrer());
        if(!FB_INITIALIZED) {
            FB_INITIALIZED = true;

            AppEventsLogger.activateApp(mApplication);
        }
        // A new logger replaces the previous one on every initialization.
        logger = AppEventsLogger.newLogger(mApplication);
    }

    @Override
    public void trackVIewContent(String content) {
    }

    @Override
    public void doTagging(String eventCode, String content) {
            // The content goes under fb_mobile_content_view and eventCode is the event name.
            // doTagging("ViewItem", "shoes") logs ViewItem with that one parameter, and flush
            // sends it at once instead of waiting for a batch.
            Bundle params = new Bundle();
            params.putString("fb_mobile_content_view", content);
            logger.logEvent(eventCode, params);
            logger.flush();
    }
}
