/* Stand-in for the older chat SDK's comment helpers (com.peldavik.sdk.util.MessageUtils): written from its callers. */
package com.peldavik.sdk.util;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.model.PeldavikContact;
import com.peldavik.sdk.chat.core.data.model.PeldavikLocation;

import org.json.JSONObject;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public final class MessageUtils {
    private static final List<String> IMAGE = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp");
    private static final List<String> VIDEO = Arrays.asList("mp4", "mkv", "3gp", "mov", "avi", "webm");
    private static final List<String> AUDIO = Arrays.asList("mp3", "m4a", "aac", "ogg", "wav", "amr", "opus");

    private MessageUtils() {
    }

    public static boolean isAttachment(PeldavikComment comment) {
        return comment != null && comment.isAttachment();
    }

    public static String getAttachmentName(PeldavikComment comment) {
        return comment == null ? null : comment.getAttachmentName();
    }

    public static Uri getAttachmentUri(PeldavikComment comment) {
        Uri uri = comment == null ? null : comment.getAttachmentUri();
        return uri == null ? Uri.EMPTY : uri;
    }

    /** "image", "video", "audio" or "file" by the name's extension; null for no name. */
    public static String getFileType(String fileName) {
        if (fileName == null) return null;
        int dot = fileName.lastIndexOf('.');
        String ext = dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase();
        if (IMAGE.contains(ext)) return "image";
        if (VIDEO.contains(ext)) return "video";
        if (AUDIO.contains(ext)) return "audio";
        return "file";
    }

    /** The contact a comment's extras (or payload) carry: name, value, type. */
    public static PeldavikContact getContact(JSONObject extras) {
        JSONObject o = extras == null ? new JSONObject() : extras;
        return new PeldavikContact(o.optString("name"), o.optString("value"), o.optString("type"));
    }

    public static PeldavikLocation getLocation(JSONObject extras) {
        JSONObject o = extras == null ? new JSONObject() : extras;
        PeldavikLocation location = new PeldavikLocation();
        location.setName(o.optString("name"));
        location.setAddress(o.optString("address"));
        location.setMapUrl(o.optString("map_url"));
        location.setLatitude(o.optDouble("latitude", 0));
        location.setLongitude(o.optDouble("longitude", 0));
        return location;
    }

    /** A comment whose extras hold a replied comment ("replied_comment") gives that; otherwise the comment itself. */
    public static PeldavikComment getExtraRepliedMessage(PeldavikComment comment) {
        JSONObject extras = comment.getExtras();
        JSONObject replied = extras == null ? null : extras.optJSONObject("replied_comment");
        return replied == null ? comment : PeldavikComment.fromJson(replied);
    }

    private static String extrasType(PeldavikComment comment) {
        JSONObject extras = comment.getExtras();
        return extras == null ? "" : extras.optString("type");
    }

    public static boolean isReplyLocation(PeldavikComment comment) {
        return comment.getType() == PeldavikComment.Type.REPLY && "location".equals(extrasType(comment));
    }

    public static boolean isReplyContact(PeldavikComment comment) {
        return comment.getType() == PeldavikComment.Type.REPLY && "contact_person".equals(extrasType(comment));
    }

    public static boolean isReplyAttachment(PeldavikComment comment) {
        return comment.getType() == PeldavikComment.Type.REPLY && comment.isAttachment();
    }

    public static void showImage(File file, ImageView imageView) {
        Glide.with(imageView).load(file).into(imageView);
    }

    public static void showImage(String path, ImageView imageView) {
        Glide.with(imageView).load(path).into(imageView);
    }

    /** A small, low-quality version of a remote picture until the file is downloaded. */
    public static void showBlurryImage(String url, ImageView imageView) {
        Glide.with(imageView).load(url).apply(new RequestOptions().override(32, 32)).into(imageView);
    }

    public static void showBlurryImage(PeldavikComment comment, ImageView imageView) {
        showBlurryImage(getAttachmentUri(comment).toString(), imageView);
    }
}
