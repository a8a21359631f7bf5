/*
 * Checks that the app's splash layout inflates through the generated R class, with the data
 * binding root tag and a Lottie view under the expected id.
 */
package id.jalvevio.android

import android.app.Application
import android.view.LayoutInflater
import com.airbnb.lottie.LottieAnimationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuildTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun splashLayoutInflatesThroughR() {
        val root = LayoutInflater.from(context).inflate(R.layout.activity_splash, null)
        // This is the tag data binding puts on a layout's root view, so a different value means
        // the layout was not processed as a binding layout.
        assertEquals("layout/activity_splash_0", root.tag)
        assertTrue(root.findViewById<LottieAnimationView>(R.id.lt_animation) != null)
    }
}
