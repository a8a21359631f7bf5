/*
 * Shows a language picker with English and Indonesian radio options, preselected from the saved
 * "lang" preference. Picking one saves the code, applies the locale, posts a LanguageChanged event
 * on the default EventBus and rebuilds the toolbar in the new language.
 */
package id.jalvevio.android.ui.pengaturan.language

import android.os.Bundle
import android.view.MenuItem
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityLanguageBinding
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onCheckedChange
import java.util.Locale

class LanguageActivity : JalveVioActivity<ActivityLanguageBinding>() {

    override fun getLayoutResId(): Int =
        R.layout.activity_language

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so it already holds false while the base class runs its
        // own onCreate.
        registerEvent = false
        super.onCreate(savedInstanceState)

        setupToolbar()

        val binding = this.binding

        // Falls back to the device language when nothing is saved; any value other than "en" or
        // "in" leaves both radios unchecked.
        when (prefs.getStringValue("lang", Locale.getDefault().language)) {
            "en" -> binding.radGroupLanguages.check(binding.radEnglish.id)
            "in" -> binding.radGroupLanguages.check(binding.radIndonesia.id)
        }

        // Attached after the initial check above, so restoring the saved choice does not call
        // changeLang again.
        binding.radGroupLanguages.onCheckedChange { _, id ->
            when (id) {
                binding.radEnglish.id -> changeLang("en")
                binding.radIndonesia.id -> changeLang("in")
            }
        }
    }

    private fun changeLang(langId: String) {
        prefs.setValue("lang", langId)
        setLocale(langId)
        EventBus.getDefault().post(JalveVioActivity.LanguageChanged(langId))
        // Rerun so the title string is read again under the locale just applied.
        setupToolbar()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.pengaturan_change_language)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
