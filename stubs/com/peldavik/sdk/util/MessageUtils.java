/* Stand-in for the older chat SDK's MessageUtils (com.peldavik.sdk.util; minimal: the members uib calls; owner chatui). */
package com.peldavik.sdk.util;

import android.net.Uri;

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.model.PeldavikContact;
import com.peldavik.sdk.chat.core.data.model.PeldavikLocation;

import org.json.JSONObject;

public final class MessageUtils {
    private MessageUtils() {}

    /** "image", "video", "audio" or "file" by the name's extension. */
    public static String getFileType(String fileName) {
        String ext = fileName == null || fileName.lastIndexOf('.') < 0 ? "" : fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "jpg": case "jpeg": case "png": case "gif": case "webp": return "image";
            case "mp4": case "3gp": case "mkv": case "webm": return "video";
            case "mp3": case "m4a": case "aac": case "ogg": case "wav": return "audio";
            default: return "file";
        }
    }

    public static boolean isReplyLocation(PeldavikComment comment) {
        return comment.getExtras() != null && "location".equals(comment.getExtras().optString("type"));
    }

    public static boolean isReplyContact(PeldavikComment comment) {
        return comment.getExtras() != null && "contact_person".equals(comment.getExtras().optString("type"));
    }

    public static boolean isReplyAttachment(PeldavikComment comment) {
        return comment.getExtras() != null && comment.getExtras().has("url");
    }

    public static PeldavikLocation getLocation(JSONObject extras) {
        PeldavikLocation location = new PeldavikLocation();
        location.setName(extras.optString("name"));
        location.setAddress(extras.optString("address"));
        location.setMapUrl(extras.optString("map_url"));
        location.setLatitude(extras.optDouble("latitude", 0));
        location.setLongitude(extras.optDouble("longitude", 0));
        return location;
    }

    public static PeldavikContact getContact(JSONObject extras) {
        return new PeldavikContact(extras.optString("name"), extras.optString("value"), extras.optString("type"));
    }

    public static Uri getAttachmentUri(PeldavikComment comment) {
        return Uri.parse(comment.getExtras().optString("url"));
    }

    public static String getAttachmentName(PeldavikComment comment) {
        String url = comment.getExtras().optString("url");
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
