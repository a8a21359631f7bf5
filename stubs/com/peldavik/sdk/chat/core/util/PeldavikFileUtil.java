/* Stand-in for the chat SDK's file helpers (com.peldavik.sdk, missing): written from its callers. */
package com.peldavik.sdk.chat.core.util;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import com.peldavik.sdk.chat.core.PeldavikCore;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class PeldavikFileUtil {
    public interface CameraListener { void onResult(Uri uri); }

    private PeldavikFileUtil() {}

    /** The SDK's own folder for sent and received files. */
    public static File getFilesDir() {
        File base = PeldavikCore.getApps() != null ? PeldavikCore.getApps().getExternalFilesDir(null) : null;
        if (base == null) base = PeldavikCore.getApps() != null ? PeldavikCore.getApps().getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        File dir = new File(base, "Peldavik");
        dir.mkdirs();
        return dir;
    }

    public static String generateFilePath(String fileName) {
        return new File(getFilesDir(), fileName).getAbsolutePath();
    }

    /** Copies a file into the SDK folder (unless it is there already) and returns the copy. */
    public static File saveFile(File file) {
        if (file.getParentFile() != null && file.getParentFile().equals(getFilesDir())) return file;
        File target = new File(generateFilePath(file.getName()));
        try {
            if (file.exists()) Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            return file;
        }
        return target.exists() ? target : file;
    }

    /** A file name split at its last dot: {name, extension} ({name, ""} without a dot). */
    public static String[] splitFileName(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? new String[]{fileName, ""} : new String[]{fileName.substring(0, dot), fileName.substring(dot + 1)};
    }

    /** The text after the last dot of a name, lower case ("" without one). */
    public static String getExtension(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase();
    }

    /** The small rendition of an uploaded image: the server serves it with ?thumbnail=1. */
    public static String getThumbnailURL(String url) {
        if (url == null || url.isEmpty() || !url.startsWith("http")) return url;
        return url + (url.contains("?") ? "&" : "?") + "thumbnail=1";
    }

    public static void notifySystem(File file) {
        if (PeldavikCore.getApps() != null) {
            MediaScannerConnection.scanFile(PeldavikCore.getApps(), new String[]{file.getAbsolutePath()}, null, null);
        }
    }

    /** Takes a photo with the system camera into the SDK folder and hands its Uri to the listener. */
    @SuppressWarnings("deprecation")
    public static void openCamera(Activity activity, CameraListener listener) {
        File photo = new File(generateFilePath("IMG_" + System.currentTimeMillis() + ".jpg"));
        CameraFragment f = new CameraFragment();
        f.photo = photo;
        f.listener = listener;
        activity.getFragmentManager().beginTransaction().add(f, "peldavik_camera").commitAllowingStateLoss();
    }

    /** Headless fragment that owns the camera request and its result. */
    @SuppressWarnings("deprecation")
    public static class CameraFragment extends Fragment {
        File photo;
        CameraListener listener;

        @Override public void onCreate(android.os.Bundle state) {
            super.onCreate(state);
            if (photo == null) return;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
            startActivityForResult(intent, 7101);
        }

        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == 7101 && resultCode == Activity.RESULT_OK && listener != null && photo.exists()) listener.onResult(Uri.fromFile(photo));
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
