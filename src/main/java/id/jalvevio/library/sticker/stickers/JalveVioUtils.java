/*
 * Static helper that turns density-independent sizes into whole pixels.
 */
package id.jalvevio.library.sticker.stickers;

import android.content.Context;

/**
 * Small helpers for the sticker picker.
 */
public class JalveVioUtils {

    /** Converts dp to whole pixels with the display density of the given context. */
    public static int dpToPx(Context context, int dp) {
        // At density 2.625, 10 dp is 26.25 and rounds to 26.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
