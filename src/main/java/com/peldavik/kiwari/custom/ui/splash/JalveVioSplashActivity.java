/*
 * Splash screen that decides where the app goes at launch. onCreate tracks the screen, clears the
 * conference flag and, when an update is required, posts the force-update screen for 500 ms later.
 * handleNext checks in order: forced update, logged-in status, an already set-up SDK user, a
 * cached phone number, and finally getNextActivity's choice of onboarding or auth. Given the
 * configured main activity class, gotoActivity opens MainTabbedActivity instead. The shared
 * handler's pending posts are dropped in onDestroy.
 */
package com.peldavik.kiwari.custom.ui.splash;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.peldavik.kiwari.R;
import com.peldavik.kiwari.appmaster.KiwariMasterApp;
import com.peldavik.kiwari.appmaster.config.SpecificAppConfig;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.ui.forceupdate.ForceUpdateActivity;
import com.peldavik.kiwari.appmaster.ui.main.MainTabbedActivity;
import com.peldavik.kiwari.appmaster.ui.splash.SplashActivity;
import com.peldavik.kiwari.custom.ui.pager.JalveVioOnBoardingActivity;
import com.peldavik.kiwari.custom.utils.AutoStartPermissionHelper;
import com.peldavik.qisme.auth.data.local.QAuthCache;
import com.peldavik.qisme.auth.ui.auth.QismeAuthActivity;
import com.peldavik.qisme.auth.ui.verification.QismeAuthVerificationActivity;
import com.peldavik.sdk.Peldavik;
import com.peldavik.tracker.Tracker;

public class JalveVioSplashActivity extends SplashActivity {

    /**
     * Request code that onActivityResult matches to recognize the battery-optimization result.
     */
    private static final int MY_IGNORE_OPTIMIZATION_REQUEST = 0b10110;
    boolean isIgnoringBatteryOptimizations = false;
    private final Handler handler = new Handler();

    @Override
    protected int getContentView() {
        return R.layout.jalvevio_activity_splash;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        Tracker.track("splashscreen");
        PreferencesHelper.getInstance().setConferenceRunning(false);

        // Same check as the first branch of handleNext, but posted here with a shorter 500 ms
        // delay.
        if (PreferencesHelper.getInstance().isMustUpdateApp()) {
            handler.postDelayed(() -> gotoActivity(ForceUpdateActivity.class, false), 500);
        }
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending post on this handler, such as the 500 ms force-update
        // or the 1500 ms verification start, so none opens a screen after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PowerManager.isIgnoringBatteryOptimizations exists only from API 23, hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requestCode == MY_IGNORE_OPTIMIZATION_REQUEST) {
                PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
                isIgnoringBatteryOptimizations = pm.isIgnoringBatteryOptimizations(getPackageName());
                // If the app is still not exempt, it falls back to asking for auto-start
                // permission.
                if (!isIgnoringBatteryOptimizations) {
                    AutoStartPermissionHelper.getInstance().getAutoStartPermission(this);
                }
            }
        }
    }

    @Override
    protected Class<? extends AppCompatActivity> getNextActivity() {
        // Onboarding only when the feature flag is on and the install is fresh. For example, a
        // fresh install with the flag off goes straight to the auth screen.
        boolean isNeedAuth = PreferencesHelper.getInstance().isFreshInstall();
        return (SpecificAppConfig.ONBOARDING_FEATURE && isNeedAuth) ? JalveVioOnBoardingActivity.class
                : QismeAuthActivity.class;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void gotoActivity(Class<?> clazz, boolean finishCurrent) {
        // Only the exact configured main class is redirected. Every other class passes through
        // unchanged.
        if (KiwariMasterApp.mainActivityClass.equals(clazz)) {
            super.gotoActivity(MainTabbedActivity.class, finishCurrent);
        } else {
            super.gotoActivity(clazz, finishCurrent);
        }
    }

    @Override
    protected void handleNext() {
        Tracker.track("splashscreen");

        // Order decides precedence: a required update wins over everything, and a logged-in user
        // reaches main before the SDK-user check runs.
        if (PreferencesHelper.getInstance().isMustUpdateApp()) {
            gotoActivity(ForceUpdateActivity.class, false, 1500);
        } else if (PreferencesHelper.getInstance().getLoggedInStatus()) {
            gotoActivity(KiwariMasterApp.mainActivityClass, false, 500);
        } else if (Peldavik.hasSetupUser()) {
            // A set-up SDK user without logged-in status is signed out here rather than sent to
            // another screen.
            signOut();
        } else if (!QAuthCache.Companion.getPhoneNumber().equals("")) {
            handler.postDelayed(() -> {
                startActivity(this, QismeAuthVerificationActivity.class, QismeAuthActivity.class);
            }, 1500);
        } else {
            gotoActivity(getNextActivity(), false, 1500);
        }
    }

    /**
     * Builds a new task whose first intent clears any existing task, with parent at the bottom and
     * targetActivity on top. Pressing back from the target therefore lands on parent instead of
     * the splash.
     */
    private static void startActivity(Context context, Class targetActivity, Class parent) {
        Intent intent = new Intent(context, parent);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Intent targetIntent = new Intent(context, targetActivity);
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addNextIntent(intent);
        taskStackBuilder.addNextIntent(targetIntent);
        taskStackBuilder.startActivities();
    }
}
