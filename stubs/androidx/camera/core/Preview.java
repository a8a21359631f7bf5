// Stand-in for androidx.camera (CameraX older than 1.5.3, which Maven Central does not serve; the
// app calls PreviewView.createSurfaceProvider()): the members the app calls only. There is no
// camera device here: pictures are written as plain frames the size of the target aspect ratio.
package androidx.camera.core;

public final class Preview extends UseCase {
    /** Receives the preview frames; PreviewView hands one out. */
    public interface SurfaceProvider {
        void onSurfaceRequested(int aspectRatio);
    }

    private final int aspectRatio;
    private SurfaceProvider surfaceProvider;

    private Preview(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
        // Calls the provider at once with an aspect ratio; CameraX sends a SurfaceRequest once
        // bound to a camera.
        if (provider != null) provider.onSurfaceRequested(aspectRatio);
    }

    public static final class Builder {
        private int aspectRatio = AspectRatio.RATIO_4_3;

        public Builder setTargetAspectRatio(int aspectRatio) {
            this.aspectRatio = aspectRatio;
            return this;
        }

        public Preview build() {
            return new Preview(aspectRatio);
        }
    }
}
