// Stands in for the Jitsi Meet SDK's JitsiMeetActivityDelegate (org.jitsi.meet.sdk): forwards host activity events; here it tracks the resumed host.
package org.jitsi.meet.sdk;

import android.app.Activity;
import android.content.Intent;

public class JitsiMeetActivityDelegate {
    private static Activity currentHost;

    public static Activity getCurrentHost() {
        return currentHost;
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /** Back in a conference is handled by the host when nothing of Jitsi's own is open. */
    public static void onBackPressed() {
        if (currentHost != null) currentHost.finish();
    }

    public static void onHostDestroy(Activity activity) {
        if (currentHost == activity) currentHost = null;
    }

    public static void onHostPause(Activity activity) {
        if (currentHost == activity) currentHost = null;
    }

    public static void onHostResume(Activity activity) {
        currentHost = activity;
    }

    public static void onNewIntent(Intent intent) {
    }

    /**
     * This stub leaves the body empty, so no PermissionListener hears the result, while the SDK
     * passes the result to the listener it stored.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
