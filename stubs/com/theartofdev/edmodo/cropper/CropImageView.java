// Stand-in for CropImageView of theartofdev android-image-cropper 2.8.0, which no registry serves:
// the called members only. It loads an image from a URI, keeps a centred crop window of the set aspect
// ratio and hands back the cropped bitmap.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import java.io.InputStream;

public class CropImageView extends FrameLayout {

    public enum ScaleType { FIT_CENTER, CENTER, CENTER_CROP, CENTER_INSIDE }

    public enum CropShape { RECTANGLE, OVAL }

    public enum Guidelines { OFF, ON_TOUCH, ON }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Bitmap bitmap;
        private final Uri uri;
        private final Exception error;
        private final int sampleSize;

        CropResult(Bitmap bitmap, Uri uri, Exception error, int sampleSize) {
            this.bitmap = bitmap;
            this.uri = uri;
            this.error = error;
            this.sampleSize = sampleSize;
        }

        public Bitmap getBitmap() { return bitmap; }

        public Uri getUri() { return uri; }

        public Exception getError() { return error; }

        public int getSampleSize() { return sampleSize; }
    }

    private final ImageView imageView;
    private Bitmap bitmap;
    private OnSetImageUriCompleteListener setImageListener;
    private OnCropImageCompleteListener cropListener;
    /**
     * Scale type, crop shape and guidelines are only stored and read back: nothing here draws a
     * crop window or changes how the image is scaled, as the library does.
     */
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private CropShape cropShape = CropShape.RECTANGLE;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private int aspectX = 1;
    private int aspectY = 1;
    private boolean fixAspectRatio;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) { setImageListener = listener; }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) { cropListener = listener; }

    public ScaleType getScaleType() { return scaleType; }

    public void setScaleType(ScaleType scaleType) { this.scaleType = scaleType; }

    public CropShape getCropShape() { return cropShape; }

    public void setCropShape(CropShape cropShape) { this.cropShape = cropShape; }

    public Guidelines getGuidelines() { return guidelines; }

    public void setGuidelines(Guidelines guidelines) { this.guidelines = guidelines; }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        aspectX = aspectRatioX;
        aspectY = aspectRatioY;
        fixAspectRatio = true;
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) { this.fixAspectRatio = fixAspectRatio; }

    /**
     * The view holds no progress bar, so this flag is only stored; the library shows one while an
     * image loads.
     */
    private boolean showProgressBar = true;
    private boolean autoZoomEnabled = true;

    /** Whether a progress bar shows while an image loads. */
    public void setShowProgressBar(boolean showProgressBar) { this.showProgressBar = showProgressBar; }

    public boolean isShowProgressBar() { return showProgressBar; }

    /** Whether the view zooms in on the crop window; this stand-in keeps the image fitted either way. */
    public void setAutoZoomEnabled(boolean autoZoomEnabled) { this.autoZoomEnabled = autoZoomEnabled; }

    public boolean isAutoZoomEnabled() { return autoZoomEnabled; }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
    }

    /** Loads the image (on the calling thread) and reports to the listener. */
    public void setImageUriAsync(Uri uri) {
        // The listener has already fired when this returns, unlike the library, which decodes in
        // the background.
        Exception error = null;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            Bitmap decoded = BitmapFactory.decodeStream(in);
            if (decoded == null) throw new IllegalArgumentException("Cannot decode " + uri);
            setImageBitmap(decoded);
        } catch (Exception e) {
            error = e;
        }
        if (setImageListener != null) setImageListener.onSetImageUriComplete(this, uri, error);
    }

    /** The largest centred window of the aspect ratio (the whole image when the ratio is free). */
    public Bitmap getCroppedImage() {
        if (bitmap == null) return null;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (!fixAspectRatio) return bitmap;
        int cw = w;
        int ch = w * aspectY / aspectX;
        if (ch > h) {
            ch = h;
            cw = h * aspectX / aspectY;
        }
        return Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, Math.max(1, cw), Math.max(1, ch));
    }

    /**
     * Also synchronous: the listener gets the result before this returns, where the library crops
     * in the background.
     */
    public void getCroppedImageAsync() {
        CropResult result;
        try {
            Bitmap cropped = getCroppedImage();
            result = cropped == null
                    ? new CropResult(null, null, new IllegalStateException("No image set"), 1)
                    : new CropResult(cropped, null, null, 1);
        } catch (Exception e) {
            result = new CropResult(null, null, e, 1);
        }
        if (cropListener != null) cropListener.onCropImageComplete(this, result);
    }
}
