// Stand-in for PhotoView 2.3.0 (com.github.chrisbanes:PhotoView), which no registry serves: an image
// view used by the media viewer and gallery pages. Zooming is left out; it shows the image as is.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends androidx.appcompat.widget.AppCompatImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
