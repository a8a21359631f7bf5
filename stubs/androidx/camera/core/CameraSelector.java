// Stand-in for androidx.camera (CameraX older than 1.5.3, which Maven Central does not serve; the
// app calls PreviewView.createSurfaceProvider()): the members the app calls only. There is no
// camera device here: pictures are written as plain frames the size of the target aspect ratio.
package androidx.camera.core;

public final class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector(LENS_FACING_FRONT);
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(LENS_FACING_BACK);

    final int lensFacing;

    private CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
