/*
 * Boots the app from SplashActivity against a local StubServer on a free port and lets the main
 * looper run until the splash starts its next screen. It then builds that screen, renders its
 * window into a PNG under target and asserts that a new user lands on onboarding. The server URL
 * reaches the app through the "jalvevio.server" system property. That property is set when the
 * test instance is built and cleared in tearDown, together with the Koin context.
 */
package id.jalvevio.android.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import id.jalvevio.android.ui.onboarding.OnBoardingActivity
import id.jalvevio.android.ui.splash.SplashActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/** README's start: the stand-in server, App and SplashActivity reach onboarding for a new user; a screenshot of it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartAppTest {
    /**
     * Port 0 lets the system pick a free port, and the property is set before any activity starts,
     * so the app talks to this server.
     */
    private val server = StubServer.start(0).also { System.setProperty("jalvevio.server", it.baseUrl()) }

    @After fun tearDown() { stopKoin(); server.stop(); System.clearProperty("jalvevio.server") }

    @Test fun startsAndShowsFirstScreen() {
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 5_000
        // Waits at most five seconds, in 100 ms looper steps plus real sleeps, because the splash
        // may depend on both delayed messages and background threads.
        while (System.currentTimeMillis() < end && shadowOf(activity).peekNextStartedActivity() == null) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(50) }
        // peek leaves the intent queued; if no intent came, the splash itself is rendered and the
        // final assertion fails.
        shadowOf(activity).peekNextStartedActivity()?.let { activity = Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get() }
        val view = activity.window.decorView
        // The qualifiers fix the screen at 360x640dp and xhdpi, so the decor view is 720x1280 px,
        // and native graphics mode makes draw produce real pixels.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start screen (${activity.javaClass.simpleName}): ${file.absolutePath}")
        assertEquals(OnBoardingActivity::class.java, activity.javaClass)
    }
}
