package id.jalvevio.android.group

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityCreateGroupDetailBindingImpl
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The group details screen refuses a group without a name: its done button is enabled only by a
 * name longer than five characters (the screen's binding counts the typed name).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GroupNameRuleTest {
    @Test fun doneIsRefusedUntilTheGroupHasAName() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // Bound directly: the app's DataBinderMapperImpl is not in the build yet.
        val root = LayoutInflater.from(context).inflate(R.layout.activity_create_group_detail, null)
        val binding = ActivityCreateGroupDetailBindingImpl(null, root)

        binding.stringCount = 0
        binding.executePendingBindings()
        assertFalse(binding.fabDone.isEnabled)

        binding.stringCount = "Hikers".length
        binding.executePendingBindings()
        assertTrue(binding.fabDone.isEnabled)
    }
}
