/*
 * A View subclass with only the context constructor and no drawing.
 */
package id.jalvevio.library.sticker.utils;

import android.content.Context;
import android.view.View;

public class CircleProgressBar extends View {
    public CircleProgressBar(Context context) {
        super(context);
    }
}
