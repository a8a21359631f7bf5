/*
 * Decides where the app starts. Without a network it hands off to the retry screen; otherwise it
 * asks the Play in-app update service for a newer build and either starts an update flow or moves
 * on. Moving on goes through nextActivity, which sends a logged-in user to the main screen,
 * carrying any deep-link invite from the launching intent, and takes anyone else through a login
 * animation to onboarding or OTP login. The update manager and install listener created in
 * onCreate are registered in onResume and unregistered in onDestroy. updateType is set before the
 * flow starts and is read back in onActivityResult.
 */
package id.jalvevio.android.ui.splash

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivitySplashBinding
import id.jalvevio.android.ui.auth.OtpLoginActivity
import id.jalvevio.android.ui.main.MainActivity
import id.jalvevio.android.ui.onboarding.OnBoardingActivity
import id.jalvevio.android.utils.isNetworkConnected
import org.jetbrains.anko.startActivity

class SplashActivity : JalveVioActivity<ActivitySplashBinding>() {

    override fun getLayoutResId(): Int = R.layout.activity_splash
    /**
     * Stays null when onCreate returns early for lack of network, so the ?.let blocks in onResume
     * and onDestroy then do nothing.
     */
    private var updateManager: AppUpdateManager? = null
    private var updateListener: InstallStateUpdatedListener? = null

    /**
     * Request code passed to both startUpdateFlowForResult calls here and matched in
     * onActivityResult.
     */
    val UPDATE_CODE = 99
    var updateType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pushes the login state into the layout's data-binding variable before any navigation
        // decision.
        binding.isLoggedIn = isLoggedIn()

        // Returning here skips initUpdate, so this instance has no update check and no install
        // listener.
        if (!isNetworkConnected(this)) {
            startActivity<NoNetworkActivity>()
            finish()
            return
        }
        initUpdate()

        if (updateManager != null) {
            val appUpdate = updateManager!!.appUpdateInfo
            // Flexible is the default. onActivityResult reads updateType to decide whether the
            // update flow's result continues into the app.
            updateType = AppUpdateType.FLEXIBLE

            appUpdate.addOnSuccessListener { result ->
                Log.d("NLOG", "Current Store | code : ${result.availableVersionCode()} levels : ${result.updatePriority()}")
                if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    Log.d("NLOG", "Update Available")
                    // Only an available version code of exactly 130 switches the flow to
                    // immediate; any other available update stays flexible.
                    if (result.availableVersionCode() == 130) {
                        updateType = AppUpdateType.IMMEDIATE
                    }
                    // If the flow cannot start, the exception is caught and logged, and
                    // nextActivity is not called on this path.
                    try {
                        updateManager!!.startUpdateFlowForResult(result, updateType, this, UPDATE_CODE)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.d("NLOG", "update error : $e")
                    }
                } else {
                    // With no update available, or when the info query fails (the failure listener
                    // below), the app continues straight to navigation.
                    Log.d("NLOG", "No Update Available")
                    nextActivity()
                }
            }
            .addOnFailureListener {
                nextActivity()
            }
        }
    }

    internal fun nextActivity() {
        if (isLoggedIn()) {
            gotoMainOrSync()
        } else {
            // A user who is not logged in waits for the animation to end, because onAnimationEnd
            // is the only path here to gotoLogin.
            binding.ltAnimation.playAnimation()
            binding.ltAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    gotoLogin()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}

            })
        }
    }

    private fun initUpdate() {
        updateManager = AppUpdateManagerFactory.create(this)
        // A downloaded install prompts a restart, and unknown, failed or canceled installs close
        // this screen. Other states, such as downloading, match no branch and change nothing.
        updateListener = InstallStateUpdatedListener { state ->
            Log.d("NLOG", "Update state : ${state.installStatus()}")
            when (state.installStatus()) {
                InstallStatus.DOWNLOADED -> { // After the update is downloaded, show a notification and request user confirmation to restart the app.
                    popupSnackbarForCompleteUpdate()
                }
                InstallStatus.UNKNOWN -> finish()
                InstallStatus.FAILED -> finish()
                InstallStatus.CANCELED -> finish()
            }
        }
    }

    internal fun popupSnackbarForCompleteUpdate() {
        // LENGTH_INDEFINITE keeps the prompt up until the user taps RESTART, which calls
        // completeUpdate to install the downloaded update.
        updateManager?.let { manager ->
            val snackbar =
                Snackbar.make(
                        binding.root,
                        "An update has just been downloaded.",
                        Snackbar.LENGTH_INDEFINITE
                )
            snackbar.setAction("RESTART") {
                manager.completeUpdate()
            }
            snackbar.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Checks that the update is not stalled during 'onResume()'.
        updateManager?.let { manager ->
            updateListener?.let {
                // This registration is paired with the unregister call in onDestroy.
                manager.registerListener(it)
            }
            manager.appUpdateInfo
                .addOnSuccessListener { appUpdateInfo ->
                    if (appUpdateInfo.updateAvailability()
                            == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        // If an in-app update is already running, resume the update.
                        manager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                this,
                                UPDATE_CODE)
                    }
                    // Also covers a download that finished while the activity was in the
                    // background, showing the restart prompt again.
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        popupSnackbarForCompleteUpdate()
                    }
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        updateManager?.let { updateManager ->
            updateListener?.let {
                updateManager.unregisterListener(it)
            }
        }
    }

    /**
     * Builds the MainActivity intent for a deep link. The authority picks the extra key, and the
     * URI path minus its first character is the value, so a path "/abc123" under the user
     * authority gives extras_invite_user = "abc123". An unmatched authority or a missing path
     * still opens MainActivity, with no extra.
     */
    private fun getExtras(authority: String) {
        val mIntent = Intent(this, MainActivity::class.java)

        intent.data?.let { uri ->
            uri.path?.let { path ->
                when (authority) {
                    "user.app.example", "user" -> mIntent.putExtra(
                            "extras_invite_user", path.drop(1)
                    )

                    "bot", "bot.app.example" -> mIntent.putExtra(
                            "extras_invite_bot", path.drop(1)
                    )

                    "group", "group.app.example" -> mIntent.putExtra(
                            "extras_invite_group", path.drop(1)
                    )

                    "oa", "oa.app.example" -> mIntent.putExtra(
                        "extras_invite_oa", path.drop(1)
                    )

                    "link.app.example", "channel" -> mIntent.putExtra(
                            "extras_invite_channel", path.drop(1)
                    )
                    else -> mIntent
                }
            }
        }
        startActivity(mIntent)
        finish()
        // The fade pair is applied right after startActivity and finish, so it replaces the
        // default transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun gotoMainOrSync() {

        // Any authority on the launching intent's data, even one getExtras does not recognise,
        // takes the deep-link path.
        intent?.data?.authority?.let { authority ->
            getExtras(authority)
        } ?: run {
            startActivity<MainActivity>()
            finish()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    private fun gotoLogin() {
        // The preference defaults to false, so login goes through onboarding first until
        // skip_onboarding is stored as true.
        val isOnBoardingSkipped = prefs.getBooleanValue("skip_onboarding", false)
        if (isOnBoardingSkipped) {
            startActivity<OtpLoginActivity>()
        } else {
            startActivity<OnBoardingActivity>()
        }
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A flexible update, accepted or declined, lets the user in. A declined immediate one
        // closes the app.
        if (requestCode == UPDATE_CODE && (resultCode != Activity.RESULT_OK || updateType == AppUpdateType.FLEXIBLE)) {
            if (updateType == AppUpdateType.FLEXIBLE) {
                nextActivity()
            } else {
                Toast.makeText(this, "Please Update App!", Toast.LENGTH_SHORT
                ).show()
                finish()
            }
        }
    }
}
