/*
 * Base activity for data-bound screens. onCreate applies the stored night-mode and language
 * preferences, locks portrait orientation, inflates the subclass layout into binding, registers
 * with EventBus and starts observing two view models. A logout can arrive as LiveData from either
 * view model; it stops the background services and then calls finishAffinity. A network listener,
 * registered between onResume and onPause, shows a non-cancelable bottom sheet while connectivity
 * is lost and dismisses it on recovery. Helper methods read font scale, locale, login state and
 * the stored user from the shared AppPrefs instance.
 */
package id.jalvevio.android

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.zenrovio.mojitokcore.Zenrovio
import com.peldavik.sdk.chat.core.PeldavikCore
import id.jalvevio.android.services.PortsipService
import id.jalvevio.android.ui.auth.AuthViewModel
import id.jalvevio.android.ui.auth.OtpLoginActivity
import id.jalvevio.android.ui.modal.ModalBottomSheet
import id.jalvevio.android.utils.CaProgress
import id.jalvevio.android.utils.getDefaultLocaleLanguage
import id.jalvevio.android.utils.network.NetworkListener
import id.jalvevio.android.utils.setDefaultLocale
import id.jalvevio.data.services.contact.ContactWatchService
import id.jalvevio.domain.event.ForbiddenAuthEvent
import id.jalvevio.domain.models.user.CaUser
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.stopService
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

abstract class JalveVioActivity<T : ViewDataBinding> : AppCompatActivity() {

    /**
     * Subclasses return the layout resource that onCreate inflates with DataBindingUtil; binding
     * can only be read after that call.
     */
    abstract fun getLayoutResId(): Int

    lateinit var binding: T
        protected set

    /**
     * Resolved from Koin when the activity object is constructed, so it is already usable when
     * darkmodeCheck runs before super.onCreate.
     */
    val prefs: AppPrefs = getKoin().get()

    /**
     * The three values stored under the "scale" preference and matched by setTextSize.
     */
    companion object {
        const val scaleKecil = "Kecil"
        const val scaleSedang = "Sedang"
        const val scaleBesar = "Besar"
    }

    val caProgress = CaProgress()
    /**
     * Created on first access, which is observeVm during onCreate; NONE skips synchronisation, so
     * access has to stay on one thread.
     */
    private val vm by lazy(mode = LazyThreadSafetyMode.NONE) {
        getViewModel<JalveVioViewModel>()
    }

    private val vmAuth by lazy(mode = LazyThreadSafetyMode.NONE) {
        getViewModel<AuthViewModel>()
    }

    /**
     * Stops logout dialogs from stacking when several ForbiddenAuthEvents arrive; it is never
     * reset, so the dialog appears at most once per activity instance.
     */
    private var logoutDialogShown = false
    internal val modalBottomSheet = ModalBottomSheet().apply {
        setCancelable(false)
    }
    /**
     * Lets repeated connectivity callbacks skip showing the sheet twice or dismissing it when it
     * is not shown.
     */
    internal var modalBottomSheetShown = false
    var networkAvailable: Boolean = false
    private val networkReceiver by lazy {
        // The first lambda runs when the network becomes available and the second when it is lost;
        // each also updates networkAvailable.
        NetworkListener.create({
            networkAvailable = true
            if (modalBottomSheetShown) {
                modalBottomSheet.dismiss()
                modalBottomSheetShown = false
            }
        }, {
            networkAvailable = false
            if (!modalBottomSheetShown) {
                modalBottomSheet.show(supportFragmentManager, "ModalBottomSheet")
                modalBottomSheetShown = true
            }
        })
    }

    /**
     * Both onCreate and onDestroy read this flag, so EventBus register and unregister stay paired
     * as long as its value does not change between those two calls.
     */
    var registerEvent = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode is set on the delegate before super.onCreate, so creation already uses the
        // chosen mode.
        darkmodeCheck()
        super.onCreate(savedInstanceState)
        // Falls back to the device language when no "lang" preference is stored.
        val lang = prefs.getStringValue("lang", Locale.getDefault().language)
        setLocale(lang)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        binding = DataBindingUtil.setContentView(this, getLayoutResId())
        if (registerEvent) {
            EventBus.getDefault().register(this)
        }
        observeVm()
    }

    private fun observeVm() {
        // Only a true value triggers the full logout: services stop, preferences are wiped, the
        // OTP login screen opens and finishAffinity closes this activity and those below it in the
        // task.
        vm.loggedout.observe(this, Observer {
            if (it == true) {
                stopService<PortsipService>()
                ContactWatchService.setShouldStop(true)
                stopService<ContactWatchService>()
                prefs.clear()
                // Written after clear(), which removes every preference, so this flag survives the
                // reset.
                prefs.setValue("skip_onboarding", true)
                startActivity<OtpLoginActivity>()
                finishAffinity()
            }
        })

        vm.errorData.observe(this, Observer {
            it.message?.let { message ->
                Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
            }
        })

        // Any emitted value takes this path, unlike vm.loggedout; it also logs out of the chat
        // library, but it neither clears preferences nor opens a login screen.
        vmAuth.loggedout.observe(this, Observer {
            Zenrovio.logout()
            stopService<PortsipService>()
            ContactWatchService.setShouldStop(true)
            stopService<ContactWatchService>()
            finishAffinity()
        })
    }

    override fun onResume() {
        // Applied again on resume, so a darkmode preference changed on another screen takes effect
        // when the user returns here.
        darkmodeCheck()
        super.onResume()
        // Paired with unregister in onPause, so the bottom sheet only reacts while this activity
        // is in the foreground.
        NetworkListener.register(this, networkReceiver)
    }

    // for value font size
    fun saveFont(scale: String){
        prefs.setValue("scale", scale)
    }

    fun getFont(): String {
        return prefs.getStringValue("scale", scaleSedang)
    }
    // for seting font size
    fun setTextSize(listTv: List<TextView>) {
        // Example: a stored "Besar" sets each view to 16 sp; with nothing stored, getFont returns
        // scaleSedang, giving 14 sp; an unrecognised value leaves the views unchanged because the
        // when has no else branch.
        val font = getFont()
        for(tv in listTv){
            when(font) {
                scaleSedang -> tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                scaleBesar -> tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                scaleKecil -> tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            }
        }
    }

    // for locale
    fun setLocale(languageCode: String) {
        setDefaultLocale(this, languageCode)
    }

    fun getLocaleLanguage(): String {
        return getDefaultLocaleLanguage()
    }

    // handle keyboard visibility
    protected fun hideSoftKeyboard(activity: Activity) {
        val inputMethodManager =
            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager

        // The token comes from the focused view and is null when nothing in the activity has
        // focus.
        inputMethodManager.hideSoftInputFromWindow(
            activity.currentFocus?.windowToken, 0
        )
    }

    override fun onPause() {
        super.onPause()
        NetworkListener.unregister(this, networkReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (registerEvent) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe
    fun eventForbiddenAuth(forbiddenAuthEvent: ForbiddenAuthEvent) {
        // EventBus calls subscribers on the posting thread by default, so the flag check and the
        // dialog run on the UI thread.
        runOnUiThread {
            if (!logoutDialogShown && forbiddenAuthEvent.forbiddenAuth) {
                logoutDialogShown = true
                showLogoutDialog()
            }
        }
    }

    private fun showLogoutDialog() {
        MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
            .setCancelable(false)
            .setTitle(getString(id.jalvevio.android.R.string.error_unauthorized))
            .setMessage(getString(R.string.error_unauthorized_msg))
            .setPositiveButton(getString(R.string.main_menu_keluar)) { d, _ ->
                d.dismiss()
                // The dialog cannot be cancelled, so this button is its only exit; it dismisses
                // and then logs out through the auth view model.
                vmAuth.logoutLocal()
            }
            .show()
    }

    private fun darkmodeCheck() {
        val darkmode = prefs.getBooleanValue("darkmode", false)
        if (darkmode) {
            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
            // Clearing the light-status-bar bit with and/inv() keeps the other visibility flags
            // intact; the else branch sets the same bit with or for light mode.
            val flag = window.getDecorView().systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            window.decorView.systemUiVisibility = flag
        } else {
            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
            val flag = window.getDecorView().systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.decorView.systemUiVisibility = flag
        }
    }

    fun isLoggedIn(): Boolean {
        val isLoggedIn = prefs.getBooleanValue("is_logged_in", false)
        val userProfile = prefs.getStringValue("user", "")
        // All three must hold: the login flag, a non-empty stored user string, and the chat
        // library reporting a set-up user.
        return isLoggedIn && userProfile != "" && PeldavikCore.hasSetupUser()
    }

    fun caUser(): CaUser? {
        val userProfile = prefs.getStringValue("user", "")
        // An empty string means no stored user and yields null; otherwise Gson parses the stored
        // JSON into CaUser.
        return if (userProfile != "") Gson().fromJson(userProfile, CaUser::class.java) else null
    }

    @Subscribe
    fun onLanguageChanged(event: LanguageChanged) {
        val lang = event.langId
        setLocale(lang)
        // recreate runs onCreate again, and onCreate applies the stored "lang" preference, so that
        // preference decides the language shown afterwards.
        recreate()
    }

    /**
     * Delivered by EventBus to every registered instance of this activity, and each one recreates
     * itself.
     */
    data class LanguageChanged(val langId: String)
}
