package id.jalvevio.android

import android.app.Application
import android.view.LayoutInflater
import com.airbnb.lottie.LottieAnimationView
import id.jalvevio.domain.di.utilsModule
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuildTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun domainPrefsThroughKoinKeepValues() {
        val koin = startKoin { androidContext(context); modules(utilsModule) }.koin
        val prefs = koin.get<AppPrefs>()
        prefs.setValue("user", "{\"name\":\"Ana\"}")
        assertEquals("{\"name\":\"Ana\"}", AppPrefs.getInstance(context).getStringValue("user", ""))
        prefs.clear()
        assertEquals("", prefs.getStringValue("user", ""))
    }

    @Test
    fun splashLayoutInflatesThroughR() {
        val root = LayoutInflater.from(context).inflate(R.layout.activity_splash, null)
        assertEquals("layout/activity_splash_0", root.tag)
        assertTrue(root.findViewById<LottieAnimationView>(R.id.lt_animation) != null)
    }
}
