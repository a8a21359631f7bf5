/*
 * Declares one accessor for the Bitmap that an implementation supplies.
 */
package id.jalvevio.android.ui.media.photo_editor.view.imagezoom.graphic;

import android.graphics.Bitmap;

public interface IBitmapDrawable {

    Bitmap getBitmap();
}
