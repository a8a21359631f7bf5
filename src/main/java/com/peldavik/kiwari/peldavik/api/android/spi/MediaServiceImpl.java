/*
 * Wraps Android's MediaStore and related platform services: it queries the external files
 * collection for images, videos and documents by MIME type, loads thumbnails and full bitmaps by
 * MediaStore id, resolves ids to files on disk, and writes JPEG bitmaps back as new image rows.
 * getAllDocuments handles a SupportedDocumentVariant itself by OR-ing its MIME types and hands a
 * plain entry to getAllDocumentsByMime. The only shared state is the Context given to the
 * constructor, through which the resolver, display metrics, RenderScript, FileProvider and
 * activity launches are reached. It also blurs bitmaps with RenderScript, fetches a bitmap over
 * HTTP on an AsyncTask, and opens files with a view or install intent, copying local content into
 * Downloads first.
 */
package com.peldavik.kiwari.peldavik.api.android.spi;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.util.Size;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.peldavik.kiwari.peldavik.api.android.MediaService;
import com.peldavik.kiwari.peldavik.api.android.entity.JalveVioDocument;
import com.peldavik.kiwari.peldavik.api.android.entity.MediaImage;
import com.peldavik.kiwari.peldavik.api.android.entity.RangeDate;
import com.peldavik.kiwari.peldavik.api.android.entity.SortedMediaImage;
import com.peldavik.kiwari.peldavik.api.android.entity.SupportedDocumentVariant;
import com.peldavik.kiwari.peldavik.api.android.entity.SupportedDocuments;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;

public class MediaServiceImpl implements MediaService {
  /**
   * Context supplied at construction and used by most methods here; nothing checks it for null, so
   * a null context only fails when a method first uses it.
   */
  Context mContext;

  public MediaServiceImpl(Context context) {
    mContext = context;
  }

  /**
   * Returns one MediaImage per image or video row in the external files table, ordered by
   * DATE_MODIFIED newest first; the stored date is DATE_ADDED, so the list order follows
   * modification time rather than the dateAdded values it carries.
   */
  @Override
  public List<MediaImage> getAllMedia() {
    long time = System.currentTimeMillis();
    List<MediaImage> mediaImageRealmList = new ArrayList<>();
    ContentResolver contentResolver = mContext.getContentResolver();
    Uri uri = MediaStore.Files.getContentUri("external");
    String selection =
        MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
            + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;

    String sort = MediaStore.Images.Media.DATE_MODIFIED + " DESC";
    // A null projection returns every column, which is what lets the getColumnIndex lookups below
    // find each named column.
    Cursor cursor = contentResolver.query(uri,
        null, selection, null, sort);

    while (cursor.moveToNext()) {
      int columnCount = cursor.getColumnCount();
      int idCol = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);
      int sizeCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
      int mimeTypeCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE);
      int widthCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.WIDTH);
      int heightCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.HEIGHT);
      int nameCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME);
      int dateAddedCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED);
      long id = cursor.getLong(idCol);
      long size = cursor.getLong(sizeCol);
      String mimeType = cursor.getString(mimeTypeCol);
      int width = cursor.getInt(widthCol);
      int height = cursor.getInt(heightCol);
      String name = cursor.getString(nameCol);
      long dateAdded = cursor.getLong(dateAddedCol);

      mediaImageRealmList.add(new MediaImage(id, size, mimeType, width, height, name, dateAdded));
    }

    return mediaImageRealmList;
  }

  /**
   * Runs the same image-or-video query as getAllMedia and files each row under the first
   * RangeDate, in argument order, whose isRangeDayBetween accepts the pair (timeNow, dateAdded).
   * Rows no range accepts are dropped, and ranges that collect no rows produce no
   * SortedMediaImage. Example: with ranges passed as today then this week, an item from today
   * lands only in today, because the search stops at the first match.
   */
  @Override
  public List<SortedMediaImage> getAllMediaSoryByDate(RangeDate... rangeDates) {
    // Keys are the RangeDate arguments themselves; a bucket list is created only when its range
    // receives its first row.
    Map<RangeDate, List<MediaImage>> map = new HashMap<>();
    List<SortedMediaImage> listSortedMediaImage = new ArrayList<>();

    ContentResolver contentResolver = mContext.getContentResolver();
    Uri uri = MediaStore.Files.getContentUri("external");
    String selection =
        MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
            + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;

    String sort = MediaStore.Images.Media.DATE_MODIFIED + " DESC";

    // Taken once before the loop, so every row is compared against the same instant.
    long timeNow = System.currentTimeMillis();
    Cursor cursor = contentResolver.query(uri,
        null, selection, null, sort);

    MediaStore.Images.Thumbnails.getThumbnail(mContext.getContentResolver(), 1L,
        MediaStore.Images.Thumbnails.MINI_KIND, null);

    while (cursor.moveToNext()) {
      int columnCount = cursor.getColumnCount();
      int idCol = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);
      int sizeCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
      int mimeTypeCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE);
      int widthCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.WIDTH);
      int heightCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.HEIGHT);
      int nameCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME);
      int dateAddedCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED);
      long id = cursor.getLong(idCol);
      long size = cursor.getLong(sizeCol);
      String mimeType = cursor.getString(mimeTypeCol);
      int width = cursor.getInt(widthCol);
      int height = cursor.getInt(heightCol);
      String name = cursor.getString(nameCol);
      long dateAdded = cursor.getLong(dateAddedCol);

      MediaImage mediaImage = new MediaImage(id, size, mimeType, width, height, name, dateAdded);
      // The labelled break below leaves only this inner loop; the cursor loop continues with the
      // next row, so each row ends up in at most one bucket.
      RANGE_DATE:
      for (RangeDate rangeDate : rangeDates) {
        if (rangeDate.isRangeDayBetween(timeNow, dateAdded)) {
          if (map.containsKey(rangeDate)) {
            List<MediaImage> mediaImages = map.get(rangeDate);
            mediaImages.add(mediaImage);
          } else {
            List<MediaImage> mediaImages = new ArrayList<>();
            mediaImages.add(mediaImage);
            map.put(rangeDate, mediaImages);
          }
          break RANGE_DATE;
        }
      }
    }

    // Each non-empty bucket becomes one SortedMediaImage; HashMap iteration decides the order, so
    // the result is not ordered like the rangeDates arguments.
    for (Map.Entry<RangeDate, List<MediaImage>> entry : map.entrySet()) {
      RangeDate key = entry.getKey();
      List<MediaImage> value = entry.getValue();
      System.out.println("added " + key + " " + value.size());
      SortedMediaImage sortedMediaImage = new SortedMediaImage(key, value);
      listSortedMediaImage.add(sortedMediaImage);
    }

    return listSortedMediaImage;
  }

  /**
   * On Android Q and later asks ContentResolver.loadThumbnail for a thumbnail of the requested
   * size, logging any exception and returning null; on older versions it uses the legacy MINI_KIND
   * thumbnail for the id.
   */
  @Override
  public Bitmap loadThumbnail(long id, int width, int height) {
    ContentResolver resolver = mContext.getContentResolver();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      try {
        // The URI is the images collection with the id appended as a path segment, e.g. id 42
        // gives EXTERNAL_CONTENT_URI followed by /42.
        return resolver.loadThumbnail(
            Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id)),
            new Size(width, height), null);
      } catch (Exception e) {
        Logger.getLogger(MediaServiceImpl.class.getName()).log(Level.SEVERE, null, e);
      }
      return null;
    } else {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.outWidth = width;
      options.outHeight = height;
      return MediaStore.Images.Thumbnails.getThumbnail(resolver,
          id,
          MediaStore.Images.Thumbnails.MINI_KIND,
          options);
    }
  }

  /**
   * Decodes the whole image for the id through MediaStore.Images.Media.getBitmap; an IOException
   * is logged at SEVERE and null is returned.
   */
  @Override
  public Bitmap loadBitmap(long id, int width, int height) {

    ContentResolver resolver = mContext.getContentResolver();
    try {
      Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
      Bitmap bitmap = MediaStore.Images.Media.getBitmap(resolver, uri);

      return bitmap;
    } catch (IOException e) {
      Logger.getLogger(MediaServiceImpl.class.getName()).log(Level.SEVERE, null, e);
    }
    return null;
  }

  /**
   * Looks up the DATA column for an image id and returns that path as a File only if it exists on
   * disk; no matching row or a missing file both give null.
   */
  @Override
  public File getRealPathFromUri(long id) {
    String[] proj = { MediaStore.Images.Media.DATA };
    Uri imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
    String[] selectionIds = {String.valueOf(id)};
    // The id is both appended to the URI and bound as the _ID=? argument, so only that single row
    // can match.
    Cursor cursor = mContext.getContentResolver().query(imageUri, proj, MediaStore.Images.Media._ID + "=?", selectionIds, null);
    // getColumnIndexOrThrow throws IllegalArgumentException if DATA is absent from the result
    // rather than returning -1.
    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
    if (cursor.moveToFirst()) {
      String path = cursor.getString(column_index);
      final File f = new File(path);
      return f.exists() ? f : null;
    }
    return null;
  }

  /**
   * Builds the same catalogue on each call, in this order: pdf, the "doc" variant, the "ppt"
   * variant, the "xls" variant, txt. Each variant holds two extension and MIME pairs; variants sit
   * in the same list as plain entries, which is why getAllDocuments tells them apart with
   * instanceof.
   */
  @Override
  public List<SupportedDocuments> getAllSupportedDocuments() {
    SupportedDocumentVariant supportedWord = new SupportedDocumentVariant("doc");
    supportedWord.getDocuments()
        .add(new SupportedDocuments("docx",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"));
    supportedWord.getDocuments().add(new SupportedDocuments("doc", "application/msword"));

    SupportedDocumentVariant supportedPpt = new SupportedDocumentVariant("ppt");
    supportedPpt.getDocuments()
        .add(new SupportedDocuments("ppt", "application/vnd.ms-powerpoint"));
    supportedPpt.getDocuments()
        .add(new SupportedDocuments("pptx",
              "application/vnd.openxmlformats-officedocument.presentationml.presentation"));
    SupportedDocumentVariant supportedXls = new SupportedDocumentVariant("xls");
    supportedXls.getDocuments()
        .add(new SupportedDocuments("xlsx",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"));
    supportedXls.getDocuments()
        .add(new SupportedDocuments("xls", "application/vnd.ms-excel"));

    List<SupportedDocuments> supportedDocuments = new ArrayList<>();
    supportedDocuments.add(new SupportedDocuments("pdf", "application/pdf"));
    supportedDocuments.add(supportedWord);
    supportedDocuments.add(supportedPpt);
    supportedDocuments.add(supportedXls);
    supportedDocuments.add(new SupportedDocuments("txt", "text/plain"));
    return supportedDocuments;
  }

  /**
   * For a variant, builds one query with a MIME_TYPE=? clause per member joined by OR, each
   * member's MIME bound as an argument; any other entry is passed to getAllDocumentsByMime with
   * its own MIME. Example: the "doc" variant yields two clauses joined by one OR, with the docx
   * MIME and then the msword MIME as arguments.
   */
  @Override
  public List<JalveVioDocument> getAllDocuments(SupportedDocuments jalveVioDocument) {
    if(jalveVioDocument instanceof SupportedDocumentVariant) {
      StringBuilder selection = new StringBuilder();
      List<SupportedDocuments> documents = ((SupportedDocumentVariant) jalveVioDocument).getDocuments();
      String [] selectionArgs = new String[documents.size()];
      for(int i = 0; i < documents.size(); i++) {
        SupportedDocuments document = documents.get(i);
        selection.append(MediaStore.Files.FileColumns.MIME_TYPE).append("=?");
        // OR is added only between clauses, so a one-member variant produces a single clause with
        // no trailing OR.
        if(i+1 != documents.size()) {
          selection.append(" OR ");
        }
        // Binding MIME strings through selectionArgs keeps them out of the SQL text and pairs
        // argument i with clause i.
        selectionArgs[i] = document.getMime();
      }
      Cursor c = mContext.getContentResolver().query(
        MediaStore.Files.getContentUri("external"),
        null,
        selection.toString(),
        selectionArgs,
        MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
      List<JalveVioDocument> results = new ArrayList<>();
      while (c.moveToNext()) {
        String path = c.getString(c.getColumnIndex(MediaStore.Files.FileColumns.DATA));
        String name = c.getString(c.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME));
        // DISPLAY_NAME can be null; the last segment of the DATA path is used instead, e.g.
        // a/b/report.pdf gives report.pdf.
        if(name == null) {
          name = new File(path).getName();
        }
        long size = c.getLong(c.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
        long id = c.getLong(c.getColumnIndex(MediaStore.Files.FileColumns._ID));
        // The MIME is read per row here because rows can match any member of the variant.
        String mime = c.getString(c.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE));

        results.add(new JalveVioDocument(path, name, size, id, mime));
      }
      c.close();
      return results;
    } else {
      return getAllDocumentsByMime(jalveVioDocument.getMime());
    }

  }

  /**
   * Queries rows with exactly this MIME type, newest modification first. Any exception while
   * querying or reading ends the loop and the rows gathered so far are returned; a null cursor
   * throws on moveToNext, is caught, and gives an empty list.
   */
  @Override
  public List<JalveVioDocument> getAllDocumentsByMime(String mimeType) {
    ContentResolver resolver = mContext.getContentResolver();
    Uri uri = MediaStore.Files.getContentUri("external");
    String selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
    String[] selectionArgs = {mimeType};
    List<JalveVioDocument> results = new ArrayList<>();
    Cursor c = null;

    try {
      c = resolver.query(uri, null, selection, selectionArgs,
          MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
      while (c.moveToNext()) {
        String path = c.getString(c.getColumnIndex(MediaStore.Files.FileColumns.DATA));

        String name = c.getString(c.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME));
        if(name == null) {
          name = new File(path).getName();
        }
        long size = c.getLong(c.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
        long id = c.getLong(c.getColumnIndex(MediaStore.Files.FileColumns._ID));

        // The requested mimeType is stored instead of reading the column, since the selection only
        // matches rows equal to it.
        results.add(new JalveVioDocument(path, name, size, id, mimeType));
      }
    } catch (Exception e) {
      // partial results are returned
    } finally {
      // c stays null when query itself throws, so the close is skipped in that case.
      if (null != c) {
        try {
          c.close();
        } catch (Exception ex) {
          // ignored
        }
      }
    }
    return results;
  }

  /**
   * Maps each item to its file on disk by reading DATA from the images collection or the video
   * collection for its id. Items with no row or whose file no longer exists are skipped, so the
   * result can be shorter than the input and its positions need not match; e.g. three items with
   * one deleted file give two files.
   */
  @Override
  public List<File> convertMediaImageToRealPath(List<MediaImage> mediaImages) {
    ContentResolver resolver = mContext.getContentResolver();
    List<File> files = new ArrayList<>();
    for(MediaImage mediaImage : mediaImages) {
      Cursor cursor;
      String path = null;
      // Any MIME that does not start with "image", video included, is looked up in the video
      // collection.
      if(mediaImage.getMimeType().startsWith("image")) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Uri imageUri =
            Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(mediaImage.getId()));
        cursor = resolver.query(imageUri, proj, null, null, null);
        if(cursor.moveToFirst()) {
          int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
          path = cursor.getString(column_index);
        }
      } else {
        String[] proj = {MediaStore.Video.Media.DATA};
        Uri imageUri =
            Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf(mediaImage.getId()));
        cursor = resolver.query(imageUri, proj, null, null, null);
        if(cursor.moveToFirst()) {
          int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
          path = cursor.getString(column_index);
        }
      }
      // Closes the cursor from whichever branch ran, after the path has been read.
      cursor.close();

      if(path != null) {
        File file = new File(path);
        if(file.exists()) {
          files.add(file);
        }
      }
    }
    return files;
  }

  /**
   * Inserts a new image row named name with a JPEG MIME, writes the bitmap into it as quality-100
   * JPEG, then stores a 50 by 50 MICRO_KIND thumbnail made from the row's MINI_KIND thumbnail.
   * Returns the new URI, or null when insert returns null or any later step throws; in the
   * throwing case the inserted row is deleted first.
   */
  @Override
  public Uri saveBitmapToContentResolver(String name, Bitmap bitmap) {
    ContentValues values = new ContentValues();
    values.put(MediaStore.Images.Media.TITLE, name);
    values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
    values.put(MediaStore.Images.Media.DESCRIPTION, "");
    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
    values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis());
    values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
    ContentResolver resolver = mContext.getContentResolver();
    Uri uri = null;
    try{
      uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
      if(uri == null) {
        return null;
      }
      final OutputStream imageOut = resolver.openOutputStream(uri);
      try {
        // An exception from compress is swallowed here, so the method goes on to the thumbnail
        // step; the finally still closes the stream.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageOut);
      } catch(final Exception exception) {

      } finally {
        imageOut.close();
      }
      // parseId reads the trailing numeric segment of the inserted URI, e.g. a URI ending in /57
      // gives 57, which ties the thumbnail row to this image.
      long id = ContentUris.parseId(uri);
      Bitmap thumb = MediaStore.Images.Thumbnails.getThumbnail(resolver, id, MediaStore.Images.Thumbnails.MINI_KIND, null);
      // If getThumbnail returned null, storeThumbnail throws on source.getWidth, and the outer
      // catch deletes the new row and returns null.
      storeThumbnail(resolver, thumb, id, 50f, 50f, MediaStore.Images.Thumbnails.MICRO_KIND);
    } catch(final Exception exception) {
      if(uri != null) {
        resolver.delete(uri, null, null);
      }
      return null;
    }
    return uri;
  }

  /**
   * Scales source to width by height, inserts a Thumbnails row of the given kind linked by
   * IMAGE_ID, and writes the scaled bitmap into it as JPEG. Returns the scaled bitmap, or null
   * when opening or writing the stream fails.
   */
  private Bitmap storeThumbnail(
      ContentResolver cr,
      Bitmap source,
      long id,
      float width,
      float height,
      int kind) {

    float originalWidth = source.getWidth();
    float originalHeight = source.getHeight();

    // Create a matrix for the scaling and add the scaling data
    Matrix matrix = new Matrix();
    // Each axis is scaled on its own, so aspect ratio is not kept: a 512 by 384 source with a 50
    // by 50 target gives scaleX about 0.098 and scaleY about 0.130, and both sides come out near
    // 50.
    float scaleX = width / originalWidth;
    float scaleY = height / originalHeight;
    matrix.setScale(scaleX, scaleY);
    // Filtering is on, so the downscale is smoothed rather than sampled nearest-neighbour.
    Bitmap thumb = Bitmap.createBitmap(source, 0, 0,
        source.getWidth(),
        source.getHeight(), matrix,
        true
    );

    ContentValues values = new ContentValues(4);
    values.put(MediaStore.Images.Thumbnails.KIND, kind);
    // The id is cast to int, so an id beyond the int range would wrap to a different value.
    values.put(MediaStore.Images.Thumbnails.IMAGE_ID, (int)id);
    // The actual scaled size is recorded, since createBitmap rounds and may differ slightly from
    // the requested width and height.
    values.put(MediaStore.Images.Thumbnails.HEIGHT, thumb.getHeight());
    values.put(MediaStore.Images.Thumbnails.WIDTH, thumb.getWidth());

    // A null url makes openOutputStream throw an exception these catches do not handle, so it
    // reaches the caller.
    Uri url = cr.insert(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,values);

    try {
      OutputStream thumbOut = cr.openOutputStream(url);
      thumb.compress(Bitmap.CompressFormat.JPEG, 100, thumbOut);
      thumbOut.close();
      return thumb;
    } catch (FileNotFoundException ex) {
      Log.e("IMAGE_COMPRESSION_ERROR", "File not found");
      ex.printStackTrace();
      return null;
    } catch (IOException ex) {
      Log.e("IMAGE_COMPRESSION_ERROR", "IO Exception");
      ex.printStackTrace();
      return null;
    }
  }

  /**
   * Returns null for a null bitmap and the same bitmap unchanged for radius 0. Otherwise the
   * radius is clamped to 1 through 25, so a negative or 0.5 radius becomes 1 and 40 becomes 25,
   * and the image is scaled to a square whose side is xdpi / 160 * 40 rounded; e.g. xdpi 320 gives
   * 80, so the result is 80 by 80 whatever the input shape.
   */
  @Override
  public Bitmap blur(Bitmap sentBitmap, float radius) {
    if (sentBitmap != null) {
      if (radius == 0) {
        return sentBitmap;
      }
      if (radius < 1) {
        radius = (float) 1;
      }
      if (radius > 25) {
        radius = (float) 25;
      }
      int downScaleFactor = Math.round(mContext.getResources().getDisplayMetrics().xdpi / 160 * 40);
      Bitmap scaledBitmap = Bitmap.createScaledBitmap(sentBitmap, downScaleFactor, downScaleFactor, false);
      Bitmap bitmap = Bitmap.createBitmap(scaledBitmap);

      // Each call creates its own RenderScript context and destroys it along with the script and
      // both allocations before returning.
      RenderScript rs = RenderScript.create(mContext);

      ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
      Allocation tmpIn = Allocation.createFromBitmap(rs, scaledBitmap);
      Allocation tmpOut = Allocation.createFromBitmap(rs, bitmap);
      theIntrinsic.setRadius(radius);
      theIntrinsic.setInput(tmpIn);
      theIntrinsic.forEach(tmpOut);
      // copyTo moves the blurred pixels from the output allocation back into the Java bitmap that
      // is returned.
      tmpOut.copyTo(bitmap);
      tmpIn.destroy();
      tmpOut.destroy();
      theIntrinsic.destroy();
      rs.destroy();

      return bitmap;
    } else {
      return null;
    }
  }

  /**
   * The extension comes from the absolute path via commons-io; MimeTypeMap returns null when the
   * extension is unknown or there is none.
   */
  @Override
  public String getMimeType(File file) {
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilenameUtils.getExtension(file.getAbsolutePath()));
  }

  @Override
  public String getMimeType(String filePath) {
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilenameUtils.getExtension(filePath));
  }

  /**
   * Downloads and decodes the image in the background; the IOException itself is returned as the
   * task result, so one Object carries either outcome. onPostExecute then calls onFailedGetBimap
   * for an Exception or onGetBitmap for a Bitmap; if decodeStream returns null, neither callback
   * runs.
   */
  @Override
  public void getBitmapFromUrl(final String src, final BitmapFetchListener listener) {
    new AsyncTask() {

      @Override
      protected Object doInBackground(Object... objects) {
        try {
          URL url = new URL(src);
          HttpURLConnection connection = (HttpURLConnection) url.openConnection();
          connection.setDoInput(true);
          connection.connect();
          InputStream input = connection.getInputStream();
          Bitmap myBitmap = BitmapFactory.decodeStream(input);
          return myBitmap;
        } catch (IOException e) {
          return e;
        }
      }

      @Override
      protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        if(listener != null) {
          if(o instanceof Exception) {
            listener.onFailedGetBimap((Exception) o);
          } else if(o instanceof Bitmap) {
            listener.onGetBitmap((Bitmap) o);
          }
        }
      }
    }.execute();
  }

  /**
   * Wraps the file as a file URI and delegates, using the file's own name as the target name.
   */
  @Override
  public int openFile(File file, String authority) {
    return openFile(Uri.fromFile(file), file.getName(), authority);
  }

  /**
   * Returns 1 once an intent has been sent and -1 when the copy fails, the target escapes
   * Downloads, or starting the view activity throws. Any URI whose string does not start with
   * "http" is treated as local: it is copied into public Downloads and replaced by a FileProvider
   * URI for the given authority. The extension is taken from the original URI string, so the MIME
   * type follows the original name.
   */
  @Override
  public int openFile(Uri uri, String filename, String authority) {
    System.out.println("TESTURI " + uri.toString());
    // e.g. a URI ending in report.pdf gives "pdf"; with no extension this is empty and MimeTypeMap
    // yields a null type.
    String extension = FilenameUtils.getExtension(uri.toString());
    if(!uri.toString().startsWith("http")) {
      // Copy local content into Downloads and share it through the FileProvider
      File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
      File newFile = new File(downloads, filename);
      // An existing name gets a random UUID prefix, so report.pdf becomes the UUID text followed
      // by report.pdf, and the earlier file is not overwritten.
      if(newFile.exists()) {
        newFile = new File(downloads, UUID.randomUUID().toString() + filename);
      }
      // Rejects a filename whose segments, such as "..", resolve outside Downloads, before any
      // bytes are copied.
      if(!isInsideDirectory(downloads, newFile)) {
        return -1;
      }
      System .out.println("copy " + uri.getPath() + " to " + newFile.getAbsolutePath());
      try {
        IOUtils.copy(mContext.getContentResolver().openInputStream(uri), new FileOutputStream(newFile));
      } catch (IOException e) {
        e.printStackTrace();
        return -1;
      }
      // FileProvider throws IllegalArgumentException if newFile is not under a path configured for
      // this authority.
      Uri uriForFile = FileProvider.getUriForFile(mContext, authority, newFile);
      mContext.grantUriPermission(mContext.getPackageName(), uriForFile, Intent.FLAG_GRANT_READ_URI_PERMISSION);
      System.out.println("TESTURI@ " + uri.toString());
      uri = uriForFile;
    }

    Intent intent = new Intent(Intent.ACTION_VIEW);

    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    Log.e("XYZ", "MIMETYPE " + mimeType);
    Log.e("XYZ", "");
    // contains matches any extension with "apk" inside it. From Android N the install intent
    // carries a read grant; before N a view intent with the package-archive type and a new-task
    // flag is used. Exceptions from either startActivity are not caught here.
    if (extension.contains("apk")) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Intent promptInstall = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        promptInstall.setData(uri);
        promptInstall.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(promptInstall);
      } else {
        Intent promptInstall = new Intent(Intent.ACTION_VIEW);
        promptInstall.setDataAndType(uri, "application/vnd.android.package-archive");
        promptInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(promptInstall);
      }
    } else {
      intent.setDataAndType(uri, mimeType);
      intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      intent.setDataAndType(uri, mimeType);
      try {
        mContext.startActivity(intent);
      } catch (Exception e) {
        e.printStackTrace();
        return -1;
      }
      return 1;
    }
    return 1;
  }

  /**
   * Compares canonical paths, which resolve ".." and symbolic links, e.g. Download/../a becomes a
   * sibling path and fails. The appended separator stops a sibling such as Download2 from passing
   * the prefix test; an IOException counts as outside.
   */
  private static boolean isInsideDirectory(File dir, File file) {
    try {
      String base = dir.getCanonicalPath() + File.separator;
      return file.getCanonicalPath().startsWith(base);
    } catch (IOException e) {
      return false;
    }
  }
}
