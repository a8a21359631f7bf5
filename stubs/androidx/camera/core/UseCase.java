// Stand-in for androidx.camera (CameraX older than 1.5.3, which Maven Central does not serve; the
// app calls PreviewView.createSurfaceProvider()): the members the app calls only. There is no
// camera device here: pictures are written as plain frames the size of the target aspect ratio.
package androidx.camera.core;

/** What ProcessCameraProvider binds: Preview and ImageCapture. */
public abstract class UseCase {
    boolean bound;
}
