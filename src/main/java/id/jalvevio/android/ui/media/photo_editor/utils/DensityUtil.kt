/*
 * Converts density-independent pixels to screen pixels.
 */
package id.jalvevio.android.ui.media.photo_editor.utils

import android.content.Context

object DensityUtil {
    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at density
     * 2.75 is 27.5, which becomes 28.
     */
    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}
