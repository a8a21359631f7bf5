/*
 * Runs a Jitsi Meet conference in a plain FragmentActivity. It forwards lifecycle, activity
 * results, permission results and new intents to JitsiMeetActivityDelegate, which keeps the
 * embedded view working. PreferencesHelper holds a conference-running flag and start time: joining
 * sets them, and the flag is cleared when the conference terminates or the back button closes it.
 * The activity is subscribed to EventBus from onCreate to onDestroy, and a ConferenceToggle event
 * brings it back to the front with the same room.
 */
package com.peldavik.kiwari.appmaster.ui.conference;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.facebook.react.modules.core.PermissionListener;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.sdk.R;
import com.peldavik.sdk.util.PeldavikPermissionsUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jitsi.meet.sdk.JitsiMeetActivityDelegate;
import org.jitsi.meet.sdk.JitsiMeetActivityInterface;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;
import org.jitsi.meet.sdk.JitsiMeetUserInfo;
import org.jitsi.meet.sdk.JitsiMeetView;
import org.jitsi.meet.sdk.JitsiMeetViewListener;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Hosts a Jitsi conference. The flow is: read the room from the intent, get the runtime
 * permissions, get the overlay permission, then join. A full grant or a return from app settings
 * calls requestPermissionPromp again, so the flow resumes from whichever step is still missing.
 */
public class ConferenceActivity extends FragmentActivity
        implements JitsiMeetActivityInterface
        , JitsiMeetViewListener, PeldavikPermissionsUtil.PermissionCallbacks {
    /**
     * Created in onCreate and disposed and nulled in onDestroy; back press and termination call
     * leave() on it.
     */
    private JitsiMeetView view;
    /**
     * Read from the intent in parseChatroomData and reused by toggle to relaunch the same room.
     */
    private String roomId;
    private String roomTitle;
    /**
     * Request code that tells a return from the overlay settings screen apart from a return from
     * app settings in onActivityResult.
     */
    private static final int OVERLAY_PERMISSION_REQUEST_CODE = 66;

    /**
     * Returning from the overlay settings screen joins once the overlay grant is present, and
     * returning from app settings re-runs the permission check, before the result is forwarded to
     * Jitsi.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == OVERLAY_PERMISSION_REQUEST_CODE) {
            if (Settings.canDrawOverlays(this)) {
                // If the overlay grant is still missing after returning, nothing joins and the
                // activity waits.
                setRooms();
            }
        } else if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            requestPermissionPromp();
        }
        // Jitsi receives every result, including the two handled above.
        JitsiMeetActivityDelegate.onActivityResult(
                this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // When the device and the target SDK are both at least M, Jitsi handles back. Otherwise
        // the activity leaves the conference, clears the running flag and finishes.
        if (canRequestOverlayPermission()) {
            JitsiMeetActivityDelegate.onBackPressed();
        } else {
            PreferencesHelper.getInstance().setConferenceRunning(false);
            view.leave();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered first so toggle events arrive for the whole life of the activity; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);

        view = new JitsiMeetView(this);
        setContentView(view);
        view.setListener(this);
        // The room must be read before the permission flow, because setRooms can run synchronously
        // inside it when every grant is already held.
        parseChatroomData();

        requestPermissionPromp();
    }

    private void parseChatroomData() {
        Intent intent = getIntent();
        // Only the id is required; the title may be absent and then the subject is null.
        if (intent.getStringExtra("extra_conference_id") != null) {
            roomId = intent.getStringExtra("extra_conference_id");
            roomTitle = intent.getStringExtra("extra_conference_title");
        } else {
            Toast.makeText(this, "Error parsing data", Toast.LENGTH_SHORT)
                    .show();
            this.finish();
        }
    }

    /**
     * Joins with the logged-in user's avatar, email and full name, with invite turned off and
     * picture-in-picture turned on.
     */
    private void setRooms() {
        User user = PreferencesHelper.getInstance().getLoggedInUser();

        JitsiMeetUserInfo userInfo = new JitsiMeetUserInfo();
        // buildURL returns null for a malformed avatar string, so userInfo can have no avatar.
        userInfo.setAvatar(buildURL(user.getAvatarUrl()));
        userInfo.setEmail(user.getEmail());
        userInfo.setDisplayName(user.getFullname());
        JitsiMeetConferenceOptions options = new JitsiMeetConferenceOptions.Builder()
                .setServerURL(buildURL("https://conf.umeetme.id"))
                .setRoom(roomId)
                .setSubject(roomTitle)
                .setAudioMuted(false)
                .setVideoMuted(false)
                .setAudioOnly(false)
                .setWelcomePageEnabled(false)
                .setUserInfo(userInfo)
                .setFeatureFlag("invite.enabled", false)
                .setFeatureFlag("pip.enabled", true)
                .build();
        view.join(options);

        PreferencesHelper.getInstance().setConferenceRunning(true);
        // elapsedRealtime counts from device boot and ignores wall-clock changes, so readers must
        // compare it against elapsedRealtime too.
        PreferencesHelper.getInstance().setConferenceTime(SystemClock.elapsedRealtime());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        view.dispose();
        view = null;

        JitsiMeetActivityDelegate.onHostDestroy(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every entry must be granted before the flow moves on to the overlay step;
     * requestCameraPermission asks for the whole array, not only the camera.
     */
    public static final String[] CONFERENCE_PERMISSION =
            new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
            };


    private void cekOverlayPermission() {
        // Below M, or when targeting below M, no overlay grant is asked for and the join is
        // immediate.
        if (canRequestOverlayPermission() && !Settings.canDrawOverlays(this)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            // The flow continues in onActivityResult with OVERLAY_PERMISSION_REQUEST_CODE.
            startActivityForResult(intent, OVERLAY_PERMISSION_REQUEST_CODE);
        } else {
            setRooms();
        }
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        Log.d("NLOG", "onPointerCaptureChanged => " + hasCapture);
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);

        Log.d("NLOG", "is Pip => " + isInPictureInPictureMode);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        JitsiMeetActivityDelegate.onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // For example, granting camera but denying audio gives denied = [RECORD_AUDIO], so no join
        // happens. A settings dialog appears only if that denial is permanent.
        if (!denied.isEmpty()) {
            onPermissionsDenied(requestCode, denied);
        } else if (PeldavikPermissionsUtil.hasPermissions(this, CONFERENCE_PERMISSION)) {
            requestPermissionPromp();
        }
        // The result is forwarded to Jitsi whether the grant succeeded or not.
        JitsiMeetActivityDelegate.onRequestPermissionsResult(
                requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Jitsi is told the host resumed in onResume and paused in onStop, so it counts as paused
        // only once the activity is no longer visible.
        JitsiMeetActivityDelegate.onHostResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        JitsiMeetActivityDelegate.onHostPause(this);
    }

    @Nullable
    private URL buildURL(String urlString) {
        try {
            return new URL(urlString);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    /**
     * Both the device and the app's target SDK must be at least M (API 23).
     */
    private boolean canRequestOverlayPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M;
    }

    @Override
    public void onConferenceJoined(Map<String, Object> map) {
        Log.d("NLOG", "CONF JOINED => " + map);
    }

    @Override
    public void onConferenceTerminated(Map<String, Object> map) {
        Log.d("NLOG", "CONF LEAVE => " + map);
        PreferencesHelper.getInstance().setConferenceRunning(false);
        view.leave();
        finish();
    }

    @Override
    public void onConferenceWillJoin(Map<String, Object> map) {
        Log.d("NLOG", "CONF WILL JOINED => " + map);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        requestPermissionPromp();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens app settings; returning from there reaches
        // onActivityResult with DEFAULT_SETTINGS_REQ_CODE.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Jitsi's own permission hook is left empty. Permissions are requested through
     * PeldavikPermissionsUtil instead.
     */
    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {

    }

    /**
     * Uses request code 128 and asks only when at least one conference permission is missing.
     */
    protected void requestCameraPermission() {
        if (!PeldavikPermissionsUtil.hasPermissions(this, CONFERENCE_PERMISSION)) {
            PeldavikPermissionsUtil.requestPermissions(this, this.getString(R.string.peldavik_permission_request_title),
                    128, CONFERENCE_PERMISSION);
        }
    }

    private void requestPermissionPromp() {
        if (PeldavikPermissionsUtil.hasPermissions(this, CONFERENCE_PERMISSION)) {
            cekOverlayPermission();
        } else {
            requestCameraPermission();
        }
    }

    /**
     * EventBus event that toggle reacts to; its fullscreen flag is only logged.
     */
    public static class ConferenceToggle {

        boolean fullscreen;

        public ConferenceToggle(boolean fullscreen) {
            this.fullscreen = fullscreen;
        }

        public boolean isFullscreen() {
            return fullscreen;
        }

        public void setFullscreen(boolean fullscreen) {
            this.fullscreen = fullscreen;
        }
    }

    /**
     * Relaunches this activity with REORDER_TO_FRONT and the same room extras, so an existing
     * instance comes to the front and its onNewIntent passes the intent to Jitsi.
     */
    @Subscribe
    public void toggle(ConferenceToggle event) {
        Log.d("NLOG", "TOGGLE CONFERENCE : " + event.fullscreen);
        Intent i = new Intent(this, ConferenceActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        i.putExtra("extra_conference_id", roomId);
        i.putExtra("extra_conference_title", roomTitle);
        startActivity(i);
    }

}
