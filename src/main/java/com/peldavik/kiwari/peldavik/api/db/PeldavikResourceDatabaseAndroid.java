/*
 * Android extension of the resource store that works with Uris, Bitmaps and streams. It saves
 * media to the content resolver and stores and fetches comment thumbnails and recordings by
 * comment, numeric id or unique id. It also resolves attachment and blur URLs from payload data.
 * URL downloads and file-size probes report through listener callbacks instead of return values.
 */
package com.peldavik.kiwari.peldavik.api.db;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;

import java.io.InputStream;

public interface PeldavikResourceDatabaseAndroid extends PeldavikResourceDatabase {
    /**
     * Receives the url that was probed together with the byte length found for it.
     */
    interface GuessFileSizeListener {
        void onGetFileLength(String url, long length);
    }

    /**
     * Callbacks for saving a URL: progress as downloaded and total counts for the source Uri, the
     * saved Uri on success, or the exception on failure.
     */
    interface UriSavingListener {
        void onProgress(Uri uriOrigin, long downloaded, long total);

        void onUriSaved(Uri uri);

        void onUriFailuresSave(Exception e);
    }

    Uri getThumbnailFromCommentId(long commentId);

    void guessFileSize(String url, GuessFileSizeListener listener);

    void saveCommentThumbnail(Comment comment, Uri uri);

    Uri getRecordingByCommentUniqueId(String commentUniqueId);

    Uri saveVideoStreamToContentResolver(Context context, InputStream is, String name);

    Uri saveBitmapToContentResolver(Context context, Bitmap bitmap, String fileName);

    void saveCommentThumbnail(long commentId, Uri uri);

    Uri getRecordingByCommentId(long commentId);

    /**
     * Returns nothing, so the caller learns the outcome only through the UriSavingListener passed
     * in.
     */
    void saveUrlToContentResolver(Context context, String urls, String name, UriSavingListener uriSavingListener);

    String getUrlAttachmentFromPayloadData(Comment comment);

    Drawable getResourceDrawable(String nama_resource_tanpa_ekstensi_file, String folder_resource_string);

    Comment completePayloadDataFromComment(Comment comment);

    String saveImage(Context context, String skripsi, String imageType, Bitmap kertas);

    void saveResourceDrawable(Context context, String fileName, String nama, Bitmap bmp, int quality);

    String getImage(Context context, String name, String imageType);

    Uri getRecordingByComment(Comment comment);

    String getBlurThumbnailUriFromPayload(String blurUrl);

    String getBlurUrlFromImageUrl(String localPathUri);

    Uri getRecordingUriFromComment(Comment comment);
}
