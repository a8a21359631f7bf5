// Stand-in for androidx.camera (CameraX older than 1.5.3, which Maven Central does not serve; the
// app calls PreviewView.createSurfaceProvider()): the members the app calls only. There is no
// camera device here: pictures are written as plain frames the size of the target aspect ratio.
package androidx.camera.core;

public final class AspectRatio {
    public static final int RATIO_4_3 = 0;
    public static final int RATIO_16_9 = 1;

    private AspectRatio() {}
}
