/*
 * Stores and looks up local and remote resources for chat comments on Android on top of an ORMLite
 * base class. Downloaded images are cached as PNG files under the app's files directory, and a
 * RemoteDrawable row indexes each one by kind and id. Recording files for a comment are found
 * through RecordingComment rows, with PayloadData JSON as the fallback for attachment URLs.
 * Comment thumbnails, blurred preview URLs, and writes of bitmaps, streams and downloads into
 * MediaStore are handled here too. The thumbnail DAO is created in initialize, so initialize must
 * run before any thumbnail method.
 */
package com.peldavik.kiwari.peldavik.api.db.spi;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;
import com.peldavik.kiwari.peldavik.api.android.entity.CommentThumbnail;
import com.peldavik.kiwari.peldavik.api.conf.AppConfig;
import com.peldavik.kiwari.peldavik.api.db.PeldavikDatabase;
import com.peldavik.kiwari.peldavik.api.db.PeldavikResourceDatabaseAndroid;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.drawable.RemoteDrawable;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.chatroom.PayloadData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.recording.RecordingComment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.sql.SQLException;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.io.FilenameUtils;
import org.json.JSONException;
import org.json.JSONObject;

import qiscusapi.JalvevioDaoManager;
import qiscusapi.JalvevioTableUtils;

/**
 * Adds Android-specific storage on top of the ORMLite base: the RemoteDrawable, RecordingComment
 * and PayloadData DAOs and connectionSource are inherited, while the CommentThumbnail DAO is
 * declared and created here.
 */
public class PeldavikResourceDatabaseOrmLiteAndroidImpl extends PeldavikResourceDatabaseOrmLiteImpl implements PeldavikResourceDatabaseAndroid {

    public PeldavikResourceDatabaseOrmLiteAndroidImpl(AppConfig config) {
        super(config);
    }

    @Override
    public void initialize(PeldavikDatabase.InitializeOptions options) {
        // The base initialization runs first, before the thumbnail DAO is built from the inherited
        // connectionSource.
        super.initialize(options);
        try {
            daoCommentThumbnail = JalvevioDaoManager.createDao(connectionSource, CommentThumbnail.class);
            // createTable adds the table if it is missing. dropIfExists then only empties the
            // thumbnail rows and keeps the table. An SQLException is only logged, so initialization
            // never fails from here.
            if(options.createTable) {
                JalvevioTableUtils.createTableIfNotExists(connectionSource, CommentThumbnail.class);
            }
            if(options.dropIfExists){
                TableUtils.clearTable(connectionSource, CommentThumbnail.class);
            }
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikResourceDatabaseOrmLiteAndroidImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    
    @Override
    public void saveResourceDrawable(Context getContext, String kind, String id, Bitmap bitmap, int saveOnExists){
        try{
            // The lookup key is the pair of id and kind; queryForFirst means only the first row
            // counts if duplicates exist.
            RemoteDrawable drawable = daoRemoteDrawable.queryBuilder().where().eq("id", id).and().eq("kind", kind).queryForFirst();
            if(drawable == null){
                String path = saveImage(getContext, kind, id, bitmap);
                if(path != null){
                    daoRemoteDrawable.create(new RemoteDrawable(id, kind, path, "SUCCESS"));
                }else{
                    // IllegalArgumentException is unchecked and the handler below catches only
                    // SQLException, so a failed file write reaches the caller while database
                    // errors are only logged.
                    throw new IllegalArgumentException("cannot save "+kind+" "+id+"  ");
                }
            }else{
                // 0 means the existing image gets replaced
                if(saveOnExists == 0){
                    // Any saveOnExists value other than 0 leaves the stored file and row
                    // untouched. The old file is deleted before saveImage writes the new one to
                    // filesDir/kind/id.png, and the row then points to that path.
                    new File(drawable.getPath()).delete();
                    String path = saveImage(getContext, kind, id, bitmap);
                    if(path != null){
                        // This goes through the three-argument constructor, which takes no status
                        // value, unlike the create above that records SUCCESS.
                        daoRemoteDrawable.createOrUpdate(new RemoteDrawable(id, kind, path));
                    }else{
                        throw new IllegalArgumentException("cannot save "+kind+" "+id+"  ");
                    }
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikResourceDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }

    }
    
    @Override
    public Drawable getResourceDrawable(String kind, String id){
        Drawable dr = null;
        try {
            // Every failure returns null: no row, a file missing on disk, a decoding exception or
            // an SQLException. Drawable.createFromPath also returns null on its own when the file
            // cannot be decoded.
            RemoteDrawable drawable = daoRemoteDrawable.queryBuilder().where().eq("id", id).and().eq("kind", kind).queryForFirst();
            if(drawable == null){
                dr = null;
            }else{
                try{
                    if(new File(drawable.getPath()).exists()){
                        dr = Drawable.createFromPath(drawable.getPath());
                    }
                }catch(Exception e){
                    e.printStackTrace();
                    dr = null;
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikResourceDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return dr;
    }

    @Override
    public String getImage(Context c,String set,String id){
        // Builds the same filesDir/set/id.png location that saveImage writes to, so this finds
        // images cached by saveResourceDrawable. The directory is created as a side effect even
        // for a plain lookup.
        File myDir = new File(c.getFilesDir(), "/"+set+"/");
        if(!myDir.exists()){
            myDir.mkdirs();
        }
        File f = new File (myDir, id+ ".png");
        if (!f.exists()) {
            return null;
        }
        return f.getAbsolutePath();
    }

    @Override
    public String saveImage(Context c,String set,String id,Bitmap finalBitmap) {
        // The output location is filesDir/set/id.png, and FileOutputStream truncates any file
        // already there.
        File myDir = new File(c.getFilesDir(), "/"+set+"/");
        if(!myDir.exists()){
            myDir.mkdirs();
        }
        File file = new File (myDir, id+ ".png");
        String path =  file.getAbsolutePath();
        try {
            // try-with-resources closes the stream before the media scan runs. If the bitmap was
            // already recycled nothing is written, but the empty file remains and its path is
            // still returned.
            try (FileOutputStream out = new FileOutputStream(file)) {
                if(!finalBitmap.isRecycled()){
                    finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } 
            }
            //save to gallery;
            galleryAddPic(c, path);
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE with a file Uri so the media scanner indexes the
     * newly written PNG; the method does not wait for the scan to finish.
     */
    private void galleryAddPic(Context c, String imagePath) {
       Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
       File f = new File(imagePath);
       Uri contentUri = Uri.fromFile(f);
       mediaScanIntent.setData(contentUri);
       c.sendBroadcast(mediaScanIntent);
   }

    @Override
    public Uri getRecordingUriFromComment(Comment comment){
        // Lookup runs in this order: the comment's unique temp id, then its numeric id, then the
        // attachment URL in the payload JSON. A null numeric id becomes 0, which
        // getRecordingByCommentId treats as no id.
        System.out.println("FIND FROM UNIQUE ID "+comment.getUniqueTempId());
        Uri uri = getRecordingByCommentUniqueId(comment.getUniqueTempId());

        System.out.println("RESULT "+uri);
        if(uri == null){
            System.out.println("TRYING FROM COMMENT ID "+comment.getIdStr());
            uri = getRecordingByCommentId(comment.getId() == null ? 0 : comment.getId());
            System.out.println("RESULT "+uri);
            System.out.println("RECORD FROM UID "+uri);
        }
        if(uri != null){
            return uri;
        }else{
            String urlAttachment = null;
            if(uri == null){
                System.out.println("GETTING FROM PDATA ");
                urlAttachment = getUrlAttachmentFromPayloadData(comment);
                System.out.println("RESULT "+urlAttachment);
            }
            if(urlAttachment != null){
                // The payload fallback returns a remote URL parsed as a Uri rather than a local
                // file Uri, so callers may get either form.
                return Uri.parse(urlAttachment);
            }else{
                return null;
            }
        }
    }
    /**
     * Resolves a numeric comment id to a local file Uri through the id column of RecordingComment.
     * When there is no such row, it returns the attachment URL from the PayloadData row with the
     * same commentId. It returns null for 0, for a missing file, or when any exception occurs;
     * exceptions are logged.
     */
    @Override
    public Uri getRecordingByCommentId(long commentId) {
        //get from db by comment id

        if(commentId == 0){
            return null;
        }
        try {
            RecordingComment c = daoRecordingComments.queryBuilder().where().eq("id", commentId).queryForFirst();
            System.out.println("get from uid " + c);
            if(c == null){
                //mungkin di payload data...
                PayloadData payloadData = daoPayloadData.queryBuilder().where().eq("commentId", commentId).queryForFirst();
                if(payloadData != null){
                    String url = payloadData.getUrlAttachmentFromJson();
                    if(url != null){
                        return Uri.parse(url);
                    }
                }
                return null;
            }else{
                System.out.println("get from uid "+c.getPath());
                // The file comes from getValidPath, not getPath, and it must exist on disk before
                // a Uri is returned.
                File f = c.getValidPath();
                if(!f.exists()){
                    return null;
                }
                if(f != null){
                    return Uri.fromFile(f);
                }else{
                    return null;
                }
            }
        } catch (Exception ex) {
            Logger.getLogger(PeldavikResourceDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * Resolves the same way as getRecordingByCommentId but keys on the uniqueId column of both
     * tables; a null id returns null at once. Errors in the payload fallback return null without
     * logging.
     */
    @Override
    public Uri getRecordingByCommentUniqueId(String uniqueId){
        if(uniqueId == null){
            return null;
        }
        try {
            RecordingComment c = daoRecordingComments.queryBuilder().where().eq("uniqueId", uniqueId).queryForFirst();
            System.out.println("get from uid " + c);
            if(c != null) {
                File f = c.getValidPath();
                System.out.println("get from uid "+c.getPath()+" "+f.exists());
                if(!f.exists()){
                    return null;
                }

                if(f != null){
                    return Uri.fromFile(f);
                }else{
                    return null;
                }
            }else{
                //mungkin di payload data...
                try {
                    PayloadData payloadData = daoPayloadData.queryBuilder().where().eq("uniqueId", uniqueId).queryForFirst();
                    if(payloadData != null){
                        String url = payloadData.getUrlAttachmentFromJson();
                        if(url != null){
                            return Uri.parse(url);
                        }
                    }
                }catch (Exception ex){
                    return null;
                }
                return null;
            }
        } catch (Exception ex) {
            Logger.getLogger(PeldavikResourceDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    /**
     * Runs in the opposite order to getRecordingUriFromComment: numeric id first, then unique temp
     * id. There is no third step; payload URLs come only through each helper's own
     * getUrlAttachmentFromJson fallback.
     */
    @Override
    public Uri getRecordingByComment(Comment comment){
        Uri result = getRecordingByCommentId(comment.getId() == null ? 0 : comment.getId());
        System.out.println("RESULT FROM GET COMMENT ID "+result);
        if(result == null) {
            result = getRecordingByCommentUniqueId(comment.getUniqueTempId());
            System.out.println("RESULT FROM GET COMMENT UID "+result);
        }
        return result;
    }

    /**
     * Reads the PayloadData row for the comment's numeric id and returns payload.url from its
     * JSON, but only when the row's type equals file_attachment, ignoring case.
     */
    @Override
    public String getUrlAttachmentFromPayloadData(Comment comment) {
        try {
            System.out.println("GET FROM PDATA "+comment.getIdStr());
            PayloadData payloadData = daoPayloadData.queryBuilder().where().eq("commentId", comment.getId()).queryForFirst();
            System.out.println("RESULT GET FROM PDATA "+payloadData);
            if(payloadData != null && payloadData.getJson() != null){
                if(payloadData.getType().equalsIgnoreCase("file_attachment")){
                    String json = payloadData.getJson();
                    System.out.println("GET JSON "+json);
                    // For {"payload":{"url":"u"}} the result is u, but a top-level url as in
                    // {"url":"u"} gives null because only the nested object is read.
                    JSONObject jsonObject = new JSONObject(json);
                    if(jsonObject.has("payload")){
                        jsonObject = jsonObject.getJSONObject("payload");
                        if(jsonObject.has("url")){
                            return jsonObject.getString("url");
                        }else{
                            return null;
                        }
                    }else{
                        return null;
                    }
                }else{
                    return null;
                }

            }else{
                return null;
            }
        } catch (Exception e) {
            // Malformed JSON, or a row whose type is null (equalsIgnoreCase then throws
            // NullPointerException), ends up here: it is logged and null is returned.
            Logger.getLogger(PeldavikResourceDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, e);
            return null;
        }
    }

    /**
     * Fills in a missing payload with the raw PayloadData JSON. It tries commentId when the id is
     * non-null and non-zero, then uniqueId. The same comment object is changed and returned, and a
     * comment that already has a payload comes back without any query.
     */
    @Override
    public Comment completePayloadDataFromComment(Comment comment) {
        try {
            if(comment.getPayload() != null){
                return comment;
            }

            PayloadData payloadData = null;
            //try from comment id...
            if(comment.getId() != null && comment.getId() != 0) {
                payloadData = daoPayloadData.queryBuilder().where().eq("commentId", comment.getId()).queryForFirst();
            }

            //try from unique id
            if(payloadData == null && comment.getUniqueTempId() != null){
                //try from uniqueId
                payloadData = daoPayloadData.queryBuilder().where().eq("uniqueId", comment.getUniqueTempId()).queryForFirst();
            }
            if(payloadData != null){
                comment.setPayload(payloadData.getJson());
            }
            return comment;
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikResourceDatabaseOrmLiteAndroidImpl.class.getName()).log(Level.SEVERE, null, ex);
            // A database error is logged and then thrown again as an unchecked
            // UnsupportedOperationException, so callers get an exception instead of an unfilled
            // comment.
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }

    /**
     * Created in initialize and null until then; the save methods would throw without it, and the
     * lookup would return null.
     */
    protected Dao<CommentThumbnail,?> daoCommentThumbnail;


    /**
     * Skips comments with no numeric id because thumbnail rows are keyed by comment id.
     * createOrUpdate replaces an existing row with the same entity id, and the Uri is stored as a
     * string that getThumbnailFromCommentId parses back.
     */
    @Override
    public void saveCommentThumbnail(Comment comment, Uri uri) {
        if(comment.getId() != null){
            try {
                daoCommentThumbnail.createOrUpdate(new CommentThumbnail(comment.getId(), uri.toString()));
            } catch (SQLException e) {
                Logger.getLogger(PeldavikResourceDatabaseOrmLiteAndroidImpl.class.getName()).log(Level.SEVERE, null, e);
            }
        }
    }

    @Override
    public void saveCommentThumbnail(long commentId, Uri uri) {
        try {
            daoCommentThumbnail.createOrUpdate(new CommentThumbnail(commentId, uri.toString()));
        } catch (SQLException e) {
            Logger.getLogger(PeldavikResourceDatabaseOrmLiteAndroidImpl.class.getName()).log(Level.SEVERE, null, e);
        }
    }

    /**
     * Queries the commentId column and uses the first match. Any exception, including a DAO that
     * was never initialized, gives null instead of propagating.
     */
    @Override
    public Uri getThumbnailFromCommentId(long commentId) {
        try {
            CommentThumbnail ct = daoCommentThumbnail.queryBuilder().where().eq("commentId", commentId).queryForFirst();
            if(ct != null){
                return Uri.parse(ct.getThumbUri());
            }
            return null;
        }catch(Exception e){
            return null;
        }
    }

    /**
     * Runs the same rewrite as getBlurUrlFromImageUrl on a fixed sample URL and prints the result.
     * The sample's trailing space disappears because everything from the last dot onward is
     * replaced by .png.
     */
    public static void main(String[] args) {
        String url = "https://cdn.example/prod/video/upload/sample1234/screen-capture+(2).mp4 ";
        int indexVideoServer = url.indexOf("upload/");
        String blurUrl = null;
        if(indexVideoServer > 0){
            String server = url.substring(0, indexVideoServer+"upload/".length());
            blurUrl = server + "w_320,h_320,c_limit,e_blur:300/";
            String afterV = url.substring(indexVideoServer+"upload/".length());

            int indexOfDot = afterV.lastIndexOf('.');
            if(indexOfDot > 0){
                afterV = afterV.substring(0,indexOfDot);
            }
            blurUrl+=afterV;
            blurUrl+=".png";
        }

        System.out.println(blurUrl);
    }

    /**
     * Inserts a fixed transformation segment right after the first upload/ and swaps the extension
     * for .png. Example: a/upload/v1/clip.mp4 has the index 2, so server is a/upload/ and the rest
     * is v1/clip.mp4. That is trimmed to v1/clip, giving
     * a/upload/w_320,h_320,c_limit,e_blur:300/v1/clip.png.
     */
    @Override
    public String getBlurUrlFromImageUrl(String imageUrl) {
        String uri = imageUrl;
        int indexVideoServer = uri.indexOf("upload/");
        String blurUrl = null;
        if(indexVideoServer > 0){
            String server = uri.substring(0, indexVideoServer+"upload/".length());
            blurUrl = server + "w_320,h_320,c_limit,e_blur:300/";
            String afterV = uri.substring(indexVideoServer+"upload/".length());

            int indexOfDot = afterV.lastIndexOf('.');
            // When the remainder has no dot, or its only dot is at index 0, nothing is trimmed
            // before .png is appended.
            if(indexOfDot > 0){
                afterV = afterV.substring(0,indexOfDot);
            }
            blurUrl+=afterV;
            blurUrl+=".png";
        }else{
            // A URL without upload/, or one where upload/ starts at index 0, comes back unchanged.
            blurUrl = imageUrl;
        }
        return blurUrl;
    }

    @Override
    public String getBlurThumbnailUriFromPayload(String payload) {
        String urlString = null;
        if(payload != null) {
            try {
                JSONObject jpayload = new JSONObject(payload);
                if(jpayload.has("url")){
                    urlString = jpayload.getString("url");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                urlString = null;
            }
        }

        if(urlString == null){
            return null;
        }

        return getBlurUrlFromImageUrl(urlString);
    }

    @Override
    public void guessFileSize(String uri, GuessFileSizeListener listener) {
        new GuessFileSizeAsyncTask(uri, listener).execute();
    }



    /**
     * Shared MimeTypeMap singleton that maps an extension from FilenameUtils.getExtension (given
     * without the dot) to a MIME type. For example, photo.png gives png and then image/png; an
     * unknown or empty extension yields null.
     */
    MimeTypeMap mMap = MimeTypeMap.getSingleton();
    /**
     * Inserts a MediaStore image row first, then writes the bitmap into the Uri it returns, always
     * as PNG at quality 100 whatever extension displayName has. On any exception the inserted row
     * is deleted so no empty entry stays behind; that case and a null insert result both return
     * null.
     */
    @Override
    public Uri saveBitmapToContentResolver(Context context, Bitmap bitmap, String displayName) {

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, displayName);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        values.put(MediaStore.Images.Media.DESCRIPTION, "");

        values.put(MediaStore.Images.Media.MIME_TYPE, mMap.getMimeTypeFromExtension(FilenameUtils.getExtension(displayName)));
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis());
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
        ContentResolver cr = context.getContentResolver();
        Uri url = null;
        try
        {
            url = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if(url == null){
                return null;
            }
            OutputStream imageOut = cr.openOutputStream(url);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, imageOut);
            imageOut.flush();
            imageOut.close();
            return url;
        }
        catch(Exception e) {
            if(url != null){
                cr.delete(url, null, null);
            }
            return null;
        }

    }

    /**
     * Works in two network steps: a HEAD probe for the total length, then an OkHttp GET whose body
     * is streamed into a new MediaStore image row. The listener gets onProgress per chunk and then
     * onUriSaved, or onUriFailuresSave on a network, HTTP or write error.
     */
    @Override
    public void saveUrlToContentResolver(Context mContext, String url, final String fname, final UriSavingListener mListener) {
        new GuessFileSizeAsyncTask(url, new GuessFileSizeListener() {
            @Override
            public void onGetFileLength(String url, long length) {
                // This runs in onPostExecute on the main thread; enqueue keeps the download off
                // it, and OkHttp calls the callbacks below on its own worker thread, so the
                // listener methods are called from that thread.
                Request request = new Request.Builder()
                        .url(url)
                        .build();
                mAppConfig.getOkHttp().newCall(request)
                        .enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                if(mListener != null){
                                    mListener.onUriFailuresSave(e);
                                }
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                if (response.isSuccessful()) {
                                    Uri url = null;
                                    ContentValues values = new ContentValues();
                                    values.put(MediaStore.Images.Media.TITLE, fname);
                                    values.put(MediaStore.Images.Media.DISPLAY_NAME, fname);
                                    values.put(MediaStore.Images.Media.DESCRIPTION, "");
                                    // The MIME type is fixed to image/jpeg whatever fname or the
                                    // response content is.
                                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                                    values.put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis());
                                    values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
                                    ContentResolver cr = mContext.getContentResolver();

                                    try {
                                        url = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                                        if (url == null) {
                                            return;
                                        }
                                        OutputStream out = cr.openOutputStream(url);
                                        InputStream in = response.body().byteStream();

                                        byte[] buf = new byte[1024];
                                        int count = 0;
                                        long progress = 0;
                                        // The listener check follows every read, including the
                                        // final read that returns -1, so the last onProgress
                                        // repeats the finished total. length is the HEAD result
                                        // and is -1 when the size was unknown.
                                        while (count != -1) {
                                            count = in.read(buf);
                                            if (count != -1) {
                                                out.write(buf, 0, count);
                                                progress += count;
                                            }

                                            if (mListener != null) {
                                                mListener.onProgress(url, progress, length);
                                            }

                                        }

                                        in.close();
                                        out.flush();
                                        out.close();

                                        if (mListener != null) {
                                            mListener.onUriSaved(url);
                                        }
                                    } catch (Exception e) {
                                        // Deleting the half-written row on failure keeps an
                                        // incomplete entry out of MediaStore.
                                        if (url != null) {
                                            cr.delete(url, null, null);
                                        }
                                        if(mListener != null){
                                            mListener.onUriFailuresSave(e);
                                        }
                                        return;
                                    }
                                }else{
                                    // A non-2xx status is reported as a generic exception, and the
                                    // response body is not read in that case.
                                    if(mListener != null){
                                        mListener.onUriFailuresSave(new Exception("err http"));
                                    }
                                }
                            }
                        });
            }
        }).execute();
    }

    /**
     * Copies the caller's InputStream into a new MediaStore video row in 1 KB chunks and returns
     * its Uri. It returns null when insert returns null or any step throws, and in the second case
     * the row is deleted. The input stream is closed here after a complete copy.
     */
    @Override
    public Uri saveVideoStreamToContentResolver(Context context, InputStream is, String displayName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, displayName);
        values.put(MediaStore.Video.Media.DISPLAY_NAME, displayName);
        values.put(MediaStore.Video.Media.DESCRIPTION, "");
        // Up to API 23 the DATA column points to a randomly named file in the app's external
        // Movies directory that keeps the display name's extension, so clip.mp4 becomes a random
        // UUID plus .mp4. Newer versions leave file placement to MediaStore.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            File fPath = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            File fName = new File(fPath, UUID.randomUUID().toString() + "." + FilenameUtils.getExtension(displayName));
            values.put(MediaStore.Video.Media.DATA, fName.getAbsolutePath());
        }
        values.put(MediaStore.Video.Media.MIME_TYPE, mMap.getMimeTypeFromExtension(FilenameUtils.getExtension(displayName)));
        values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis());
        values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
        ContentResolver cr = context.getContentResolver();
        Uri url = null;
        try
        {
            url = cr.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            if(url == null){
                return null;
            }
            OutputStream out = cr.openOutputStream(url);

            byte[] buf = new byte[1024];
            int count = 0;
            while (count != -1) {
                count = is.read(buf);
                if (count != -1) {
                    out.write(buf, 0, count);
                }
            }
            is.close();
            out.flush();
            out.close();

            return url;
        }
        catch(Exception e) {
            if(url != null){
                cr.delete(url, null, null);
            }
            return null;
        }
    }

    /**
     * An AsyncTask that sends a HEAD request to read Content-Length without downloading the body.
     * doInBackground returns an Integer or null, and onPostExecute turns that into a long for the
     * listener.
     */
    class GuessFileSizeAsyncTask extends AsyncTask{

        String urlString;
        GuessFileSizeListener mListener;

        public GuessFileSizeAsyncTask(String uri, GuessFileSizeListener mListener){
            this.urlString = uri;
            this.mListener = mListener;
        }

        @Override
        protected Object doInBackground(Object... objects) {
            URLConnection urlConnection = null;
            try {
                URL url = new URL(urlString);
                urlConnection = url.openConnection();
                // HEAD applies only to HTTP(S) connections; other URL schemes open with their
                // default behaviour.
                if(urlConnection instanceof HttpURLConnection)
                {
                    ((HttpURLConnection)urlConnection).setRequestMethod("HEAD");
                }
                // getInputStream sends the request, and getContentLength then reads the header,
                // returning -1 when it is absent or larger than Integer.MAX_VALUE.
                urlConnection.getInputStream();
                int size = urlConnection.getContentLength();
                return size;
            } catch (IOException e) {
                // Any IOException, including a malformed URL, gives null, which onPostExecute maps
                // to -1.
                return null;
            }finally {
                // Disconnecting in finally releases the HTTP connection after both success and
                // failure.
                if(urlConnection instanceof HttpURLConnection)
                {
                    ((HttpURLConnection)urlConnection).disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            long length = -1;
            if(o != null){
                if(o instanceof Integer){
                    length = ((Integer)o);
                }else if (o instanceof Long){
                    length = ((Long)o);
                }else{
                    length = -1;
                }
            }else{
                length = -1;
            }

            if(mListener != null){
                mListener.onGetFileLength(urlString, length);
            }
        }
    }
}
