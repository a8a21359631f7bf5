// Stand-in for androidx.camera (CameraX older than 1.5.3, which Maven Central does not serve; the
// app calls PreviewView.createSurfaceProvider()): the members the app calls only. There is no
// camera device here: pictures are written as plain frames the size of the target aspect ratio.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.camera.core.Preview;

/** Shows the (absent) camera's frames: a black surface once a Preview is attached. */
public class PreviewView extends FrameLayout {
    /**
     * A plain FrameLayout whose surface provider only paints the view black, where CameraX's
     * PreviewView shows camera frames.
     */
    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider createSurfaceProvider() {
        return aspectRatio -> setBackgroundColor(Color.BLACK);
    }
}
