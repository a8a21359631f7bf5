/*
 * Turns shared content into plain files, all through the application context and one private copy
 * loop. shareFrom copies a content uri into the cache directory under its display name.
 * getRealPathFromUri uses shareFrom to give any uri a file path. saveFile copies an existing file
 * into app storage.
 */
package com.peldavik.kiwari.appmaster.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;

import com.peldavik.kiwari.appmaster.KiwariMasterApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies shared content into files the app can read and send.
 */
public class FileUtil {

    /** Copies the content behind a shared uri into the cache, keeping its display name. */
    public static File shareFrom(Uri uri) throws IOException {
        Context context = KiwariMasterApp.getInstance();
        // Fallback name for when the provider gives no usable display name; the millisecond time
        // keeps such copies apart.
        String name = "shared_" + System.currentTimeMillis();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0 && cursor.getString(index) != null) {
                    // Only the last path part is used, and "." and ".." are refused, so the copy
                    // always lands directly in the cache directory.
                    String shown = new File(cursor.getString(index)).getName();
                    if (!shown.isEmpty() && !shown.equals(".") && !shown.equals("..")) name = shown;
                }
            }
        } catch (RuntimeException ignored) {
        }
        // If the name query failed, the copy still runs with the fallback name. Two shares with
        // the same display name write to the same file.
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null for some providers, and that is turned into an
            // IOException.
            if (in == null) throw new IOException("Cannot open " + uri);
            copy(in, out);
        }
        return file;
    }

    /** Copies a file into the app's download folder and returns the copy. */
    public static File saveFile(File file) {
        File dir = KiwariMasterApp.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // External app storage may be unavailable, so internal files storage is the fallback.
        if (dir == null) dir = KiwariMasterApp.getInstance().getFilesDir();
        File target = new File(dir, file.getName());
        try (InputStream in = new java.io.FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        } catch (IOException e) {
            target.delete(); // a failed copy is no file: the upload service reports it as corrupted
        }
        return target;
    }

    /** The file path of a file uri, or of a copy of the content behind any other uri. */
    public static String getRealPathFromUri(Context context, Uri uri) {
        // A file uri already names a path, so nothing is copied.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try {
            // Any other scheme is copied into the cache, so each call makes a new copy. A failed
            // copy gives null.
            return shareFrom(uri).getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies in 8 KB chunks until read reports the end of the stream. Neither stream is closed
        // here; the callers' try blocks close them.
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
    }
}
