/*
 * Makes the tool pager move only when code sets its page.
 */
package id.jalvevio.android.ui.media.photo_editor.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** The editor's tool pager: pages change only from code, not by swiping. */
class CustomViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    /**
     * Never intercepting lets touches reach the page content, and rejecting them here stops swipe
     * paging. setCurrentItem still changes pages.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = false

    override fun onTouchEvent(ev: MotionEvent?): Boolean = false
}
