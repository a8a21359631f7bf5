/*
 * Shows the splash layout and, after a 1500 ms delay, routes to the next screen: a forced update,
 * the main activity for a logged-in user, or onboarding or auth otherwise. All delayed navigation
 * goes through one lazily created Handler. onDestroy clears that Handler, so a closed splash never
 * opens a later screen.
 */
package com.peldavik.kiwari.appmaster.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.peldavik.kiwari.appmaster.KiwariMasterApp;
import com.peldavik.kiwari.appmaster.config.SpecificAppConfig;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.ui.forceupdate.ForceUpdateActivity;
import com.peldavik.kiwari.appmaster.ui.pager.PagerActivity;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.qisme.auth.ui.auth.QismeAuthActivity;
import com.peldavik.sdk.Peldavik;
import com.peldavik.tracker.Tracker;

public class SplashActivity extends AppCompatActivity {

    private Handler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getContentView());

        handleNext();
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * The checks run in priority order, so a pending forced update wins even over a logged-in
     * session. If the SDK still holds a user while the app's login flag is off, the session is
     * signed out and the auth screen opens at once, without the delay.
     */
    protected void handleNext() {

        Tracker.track("splashscreen");

        if (PreferencesHelper.getInstance().isMustUpdateApp()) {
            gotoActivity(ForceUpdateActivity.class, false, 1500);
        } else if (PreferencesHelper.getInstance().getLoggedInStatus()) {
            gotoActivity(KiwariMasterApp.mainActivityClass, false, 1500);
        } else if (Peldavik.hasSetupUser()) {
            signOut();
        } else {
            gotoActivity(getNextActivity(), false, 1500);
        }
    }

    protected int getContentView() {
        return R.layout.activity_splash;
    }

    protected void signOut() {
        KiwariMasterApp.getInstance().getDataManager().signOut(true);
        gotoActivity(QismeAuthActivity.class, false);
    }

    protected Class<? extends AppCompatActivity> getNextActivity() {
        return SpecificAppConfig.ONBOARDING_FEATURE ? PagerActivity.class : QismeAuthActivity.class;
    }

    /**
     * new Handler() binds to the calling thread's looper, which here is the main thread reached
     * from onCreate.
     */
    protected void gotoActivity(Class<?> target, boolean isAnim, long delay) {
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(() -> gotoActivity(target, isAnim), delay);
    }

    /**
     * When isAnim is true, both the intent flag and overridePendingTransition(0, 0) suppress the
     * transition. finish removes the splash so that Back does not return to it.
     */
    protected void gotoActivity(Class<?> target, boolean isAnim) {
        Intent intent = new Intent(this, target);
        if (isAnim) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        startActivity(intent);
        if (isAnim) {
            overridePendingTransition(0, 0);
        }
        finish();
    }
}
