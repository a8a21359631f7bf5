// Stand-in for androidx.camera (CameraX older than 1.5.3, which Maven Central does not serve; the
// app calls PreviewView.createSurfaceProvider()): the members the app calls only. There is no
// camera device here: pictures are written as plain frames the size of the target aspect ratio.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Surface;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int FLASH_MODE_AUTO = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;

    private int flashMode;
    private final int aspectRatio;
    /**
     * Starts at ROTATION_0, while CameraX starts from the default display's rotation.
     */
    private int targetRotation = Surface.ROTATION_0;

    private ImageCapture(int flashMode, int aspectRatio) {
        this.flashMode = flashMode;
        this.aspectRatio = aspectRatio;
    }

    public int getFlashMode() { return flashMode; }

    public void setFlashMode(int flashMode) { this.flashMode = flashMode; }

    public int getTargetRotation() { return targetRotation; }

    public void setTargetRotation(int rotation) { this.targetRotation = rotation; }

    /**
     * Writes one JPEG frame (1280 wide, 16:9 or 4:3, turned for portrait rotations) to the
     * requested file, then reports on the executor. Fails when the use case is not bound.
     */
    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        if (!bound) {
            executor.execute(() -> callback.onError(new ImageCaptureException("Not bound to a valid Camera", null)));
            return;
        }
        int w = 1280;
        int h = aspectRatio == AspectRatio.RATIO_16_9 ? 720 : 960;
        // ROTATION_0 with 16:9 writes 720 by 1280, ROTATION_90 with 4:3 writes 1280 by 960;
        // CameraX picks a size the camera supports.
        if (targetRotation == Surface.ROTATION_0 || targetRotation == Surface.ROTATION_180) {
            int t = w; w = h; h = t;
        }
        try {
            File parent = options.file.getParentFile();
            if (parent != null) parent.mkdirs();
            Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            try (OutputStream out = new FileOutputStream(options.file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            frame.recycle();
            Uri saved = Uri.fromFile(options.file);
            executor.execute(() -> callback.onImageSaved(new OutputFileResults(saved)));
        } catch (Exception e) {
            executor.execute(() -> callback.onError(new ImageCaptureException("Cannot save capture result", e)));
        }
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) { this.savedUri = savedUri; }

        public Uri getSavedUri() { return savedUri; }
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) { this.file = file; }

        public static final class Builder {
            private final File file;

            public Builder(File file) { this.file = file; }

            public OutputFileOptions build() { return new OutputFileOptions(file); }
        }
    }

    public static final class Builder {
        private int flashMode = FLASH_MODE_OFF;
        private int aspectRatio = AspectRatio.RATIO_4_3;

        public Builder setFlashMode(int flashMode) {
            this.flashMode = flashMode;
            return this;
        }

        public Builder setTargetAspectRatio(int aspectRatio) {
            this.aspectRatio = aspectRatio;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(flashMode, aspectRatio);
        }
    }
}
