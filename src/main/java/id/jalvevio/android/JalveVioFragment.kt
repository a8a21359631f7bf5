/*
 * Base fragment that inflates a layout chosen by each subclass through data binding and answers
 * login questions from stored preferences. The binding exists only after onCreateView has run, so
 * reading binding earlier throws. Preferences come from Koin when the fragment is constructed, and
 * isLoggedIn and caUser both read the same stored user string.
 */
package id.jalvevio.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.peldavik.sdk.chat.core.PeldavikCore
import id.jalvevio.android.utils.CaProgress
import id.jalvevio.domain.models.user.CaUser
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs
import org.koin.android.ext.android.getKoin

abstract class JalveVioFragment<T : ViewDataBinding> : Fragment() {

    private lateinit var _binding: T
    protected val binding: T
        get() = _binding

    /**
     * Resolved at construction, so Koin must already be started before any subclass is
     * instantiated.
     */
    val prefs: AppPrefs = getKoin().get()
    val caProgress = CaProgress()

    abstract fun getLayoutResId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        _binding = DataBindingUtil.inflate(layoutInflater, getLayoutResId(), viewGroup, false)

        return _binding.root
    }

    fun isLoggedIn(): Boolean {
        val isLoggedIn = prefs.getBooleanValue("is_logged_in", false)
        val user = prefs.getStringValue("user", "")
        // All three must hold: the stored flag, a non-empty stored user, and a Peldavik user already
        // set up.
        return isLoggedIn && user != "" && PeldavikCore.hasSetupUser()
    }

    fun caUser(): CaUser? {
        val user = prefs.getStringValue("user", "")
        // An empty stored string stands for no saved user; any other value is parsed as CaUser
        // JSON.
        return if (user == "")
            null
        else Gson().fromJson(user, CaUser::class.java)
    }
}
