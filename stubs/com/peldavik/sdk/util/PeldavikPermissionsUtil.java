package com.peldavik.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the older chat SDK's runtime-permission helper, written from its callers.
 */
public final class PeldavikPermissionsUtil {
    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {
        void onPermissionsGranted(int requestCode, List<String> perms);
        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public static boolean hasPermissions(Context context, String... perms) {
        if (context == null) return false;
        for (String p : perms) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static void requestPermissions(Object host, String rationale, int requestCode, String... perms) {
        if (host instanceof Activity) ActivityCompat.requestPermissions((Activity) host, perms, requestCode);
        else if (host instanceof Fragment) ((Fragment) host).requestPermissions(perms, requestCode);
    }

    /** The form with a dialog icon, title and button labels; the request is the same. */
    public static void requestPermissions(Object host, int icon, String title, String rationale, int positiveButton, int negativeButton, int requestCode, String... perms) {
        requestPermissions(host, rationale, requestCode, perms);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        for (Object r : receivers) {
            if (r instanceof PermissionCallbacks) {
                if (!granted.isEmpty()) ((PermissionCallbacks) r).onPermissionsGranted(requestCode, granted);
                if (!denied.isEmpty()) ((PermissionCallbacks) r).onPermissionsDenied(requestCode, denied);
            }
        }
    }

    /** True when some permission was denied for good; the stand-in shows no dialog. */
    public static boolean checkDeniedPermissionsNeverAskAgain(Object host, String rationale, int positiveButton, int negativeButton, List<String> deniedPerms) {
        Activity activity = host instanceof Activity ? (Activity) host : host instanceof Fragment ? ((Fragment) host).getActivity() : null;
        if (activity == null) return false;
        for (String p : deniedPerms) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) return true;
        }
        return false;
    }
}
