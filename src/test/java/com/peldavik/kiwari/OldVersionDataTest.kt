package com.peldavik.kiwari

import android.app.Application
import androidx.fragment.app.FragmentFactory
import com.peldavik.kiwari.appmaster.util.BottomSheetInvitation
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Old-version screens and rows that must survive the system rebuilding or reloading them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OldVersionDataTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test fun invitationSheetIsRebuiltByClassNameOnRecreate() {
        val fragment = FragmentFactory().instantiate(context.classLoader, BottomSheetInvitation::class.java.name)
        assertTrue(fragment is BottomSheetInvitation)
    }
}
