/*
 * Declares the media and document operations of the Android layer: opening files, fetching a
 * bitmap from a URL through a listener that gets either the image or the exception, blurring and
 * loading images or thumbnails by image id, saving a bitmap to the content resolver, listing
 * documents by supported type or mime, listing gallery images flat or grouped under RangeDate
 * buckets, mapping ids or images to files, and looking up mime types.
 */
package com.peldavik.kiwari.peldavik.api.android;

import android.graphics.Bitmap;
import android.net.Uri;

import com.peldavik.kiwari.peldavik.api.android.entity.JalveVioDocument;
import com.peldavik.kiwari.peldavik.api.android.entity.MediaImage;
import com.peldavik.kiwari.peldavik.api.android.entity.RangeDate;
import com.peldavik.kiwari.peldavik.api.android.entity.SortedMediaImage;
import com.peldavik.kiwari.peldavik.api.android.entity.SupportedDocuments;

import java.io.File;
import java.util.List;

public interface MediaService {

    int openFile(File file, String mode);

    int openFile(Uri uri, String encoding, String mode);

    void getBitmapFromUrl(String url,MediaService.BitmapFetchListener mBitmapFetchListener);

    public interface BitmapFetchListener{

        public void onGetBitmap(Bitmap result);

        public void onFailedGetBimap(Exception e);

    }

    Bitmap blur(Bitmap overlay, float scaleRatio);

    Bitmap loadBitmap(long imageId,int width,int height);

    Bitmap loadThumbnail(long imageId,int width,int height);

    Uri saveBitmapToContentResolver(String originFilename,Bitmap bitmap);

    List<JalveVioDocument> getAllDocuments(SupportedDocuments supportedDocuments);

    List<JalveVioDocument> getAllDocumentsByMime(String mime);

    List<SupportedDocuments> getAllSupportedDocuments();

    List<MediaImage> getAllMedia();

    List<SortedMediaImage> getAllMediaSoryByDate(RangeDate... dates);

    File getRealPathFromUri(long id);

    List<File> convertMediaImageToRealPath(List<MediaImage> mediaImages);

    String getMimeType(String path);

    String getMimeType(File path);


}
