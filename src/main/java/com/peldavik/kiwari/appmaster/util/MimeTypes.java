/*
 * Looks up the platform's MIME map by lower-cased extension, so "PDF" gives application/pdf. Null
 * or unknown extensions fall back to the generic binary type.
 */
package com.peldavik.kiwari.appmaster.util;

import android.webkit.MimeTypeMap;

/**
 * The MIME type of a file extension.
 */
public class MimeTypes {
    public static String getMimeType(String extension) {
        String type = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        return type != null ? type : "application/octet-stream";
    }
}
