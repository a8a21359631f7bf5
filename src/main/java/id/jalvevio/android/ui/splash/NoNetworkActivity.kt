/*
 * Shown when the splash screen finds no network; the retry button restarts SplashActivity, which
 * checks the connection again.
 */
package id.jalvevio.android.ui.splash

import android.os.Bundle
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityNetworkBinding
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity

class NoNetworkActivity : JalveVioActivity<ActivityNetworkBinding>() {

    override fun getLayoutResId(): Int = R.layout.activity_network

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnCobaLagi.onClick {
            startActivity<SplashActivity>()
            // Finishing keeps this screen off the back stack, so a retry that is still offline
            // opens a fresh copy instead of stacking copies.
            finish()
        }
    }
}
