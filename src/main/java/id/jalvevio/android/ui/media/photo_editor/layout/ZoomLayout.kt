/*
 * Holds the text input and other views, and scales all its direct children together.
 */
package id.jalvevio.android.ui.media.photo_editor.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Holds the text sticker panel and scales it to fit. */
class ZoomLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Every direct child gets the same scale on both axes, applied around the child's own pivot,
     * which is its centre by default.
     */
    fun setChildScale(scale: Float) {
        for (i in 0 until childCount) {
            getChildAt(i).apply {
                scaleX = scale
                scaleY = scale
            }
        }
    }
}
