/*
 * Drives the app's start flows under Robolectric against a stub HTTP server whose base URL is
 * published through the jalvevio.server system property. show sets up a screen, records its
 * controller for teardown, reports a network to every connectivity callback it registered and
 * drains the main looper. next then waits for the screen another one started and builds it from
 * that exact intent, so a flow chains screen by screen. await polls a condition for up to 15
 * seconds while advancing the looper's virtual clock, letting server threads and posted work both
 * progress. tearDown resets the screens, Koin, the chat SDK user, the server and the property.
 */
package id.jalvevio.android.start

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.google.gson.Gson
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount
import id.jalvevio.android.R
import id.jalvevio.android.ui.auth.OtpLoginActivity
import id.jalvevio.android.ui.auth.OtpVerifyActivity
import id.jalvevio.android.ui.auth.RegisterActivity
import id.jalvevio.android.ui.main.MainActivity
import id.jalvevio.android.ui.main.fragment.account.MainAccountFragment
import id.jalvevio.android.ui.main.fragment.call.MainCallFragment
import id.jalvevio.android.ui.main.fragment.chat.MainChatFragment
import id.jalvevio.android.ui.main.fragment.group.MainGroupFragment
import id.jalvevio.android.ui.onboarding.OnBoardingActivity
import id.jalvevio.android.ui.splash.NoNetworkActivity
import id.jalvevio.android.ui.splash.SplashActivity
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.ui.search.SearchActivity
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import android.net.Uri
import id.jalvevio.domain.models.user.CaUser
import id.jalvevio.domain.usecases.OtpLoginUseCase
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.util.ReflectionHelpers
import stubserver.AppRoutes
import stubserver.State
import stubserver.StubServer

/** The start jobs through the screens: a new user signs up, a signed-in user goes straight to main, a link and a share, offline, a wrong code, an empty number. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    /**
     * Port 0 lets the OS pick a free port; the resulting base URL goes into the system property,
     * which tearDown clears again.
     */
    private val server = StubServer.start(0).also { System.setProperty("jalvevio.server", it.baseUrl()) }

    /**
     * Controllers in the order they were set up, so tearDown can close them.
     */
    private val started = mutableListOf<ActivityController<*>>()

    // The screens are closed so that none stays subscribed to the app's EventBus after the test.
    @After fun tearDown() {
        // Reversed so the last screen opened is closed first, each going through pause, stop and
        // destroy.
        started.reversed().forEach { it.pause().stop().destroy() }
        // stopKoin ends the dependency container so the next test's application can start a fresh
        // one.
        stopKoin(); PeldavikCore.clearUser(); server.stop(); System.clearProperty("jalvevio.server")
        androidx.work.impl.WorkManagerImpl.setDelegate(null) // lets the next test initialize WorkManager
    }

    /**
     * Fails after 15 s of wall-clock time. Each round advances the main looper's virtual clock by
     * 100 ms, running posted and delayed tasks, then sleeps 20 ms of real time so background
     * threads can answer; a 500 ms delay thus passes in 5 rounds.
     */
    private fun await(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Starts the screen as the device would (resumed, online). */
    private fun <T : Activity> show(controller: ActivityController<T>): T {
        // The controller is recorded right after setup so tearDown closes it even if a later step
        // fails.
        val activity = controller.setup().get().also { started.add(controller) }
        val cm = activity.getSystemService(ConnectivityManager::class.java)
        // Robolectric reports no connectivity by itself; calling onAvailable on each registered
        // callback makes the screen behave as online. The loop runs over a copy, so changes to the
        // registered set during the calls don't disturb it.
        shadowOf(cm).networkCallbacks.toList().forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        // Runs everything the network callbacks and setup posted.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The screen [from] opens next, started from the intent it sent. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // Only the head of the started-activity queue is looked at, so a different screen started
        // first makes this wait time out. peek leaves the intent queued; nextStartedActivity then
        // takes it, and the new screen gets the extras the old one actually sent.
        await("${type.simpleName} after ${from.javaClass.simpleName}") { shadowOf(from).peekNextStartedActivity()?.component?.className == type.name }
        return show(Robolectric.buildActivity(type, shadowOf(from).nextStartedActivity))
    }

    private fun dialogWith(id: Int): Dialog {
        // The resource entry name only makes a timeout message readable; the returned dialog is
        // the latest one, the one the wait found holding that view.
        await("dialog with ${RuntimeEnvironment.getApplication().resources.getResourceEntryName(id)}") { ShadowDialog.getLatestDialog()?.findViewById<View>(id) != null }
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Builds the room and its greeting under the state's lock, so the server's handler threads
     * never see half-added data. One counter gives both ids: at 4, the room gets 5 and uniqueId
     * r5, the comment 6 and c6. members[0] is the sender, so at least one member is needed.
     */
    private fun room(name: String, type: String, vararg members: State.User): State.Room = synchronized(server.state) {
        val s = server.state
        val room = State.Room().apply { id = s.ids.incrementAndGet(); uniqueId = "r$id"; this.name = name; this.type = type; options = "{}" }
        members.forEach { room.participants.add(it.email) }
        s.rooms[room.id] = room
        s.comments.add(State.Comment().apply {
            id = s.ids.incrementAndGet(); roomId = room.id; uniqueId = "c$id"; email = members[0].email; message = "hello"
            this.type = "text"; payload = "{}"; extras = "{}"; timestamp = System.currentTimeMillis()
        })
        room
    }

    @Test fun newUserSignsUpAndSeesTheirRooms() {
        val budi = AppRoutes.addUser(server.state, "081300002", "Budi")
        // Granted up front; the flow later waits for the contactSynced flag.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        // The process start creates the manifest's startup provider (WorkManager); Robolectric leaves that to the test.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "id.jalvevio.android.androidx-startup")
        val splash = show(Robolectric.buildActivity(SplashActivity::class.java))

        val onBoarding = next(splash, OnBoardingActivity::class.java)
        onBoarding.binding.nextBtn.performClick()
        assertEquals(1, onBoarding.binding.slider.currentItem)
        onBoarding.binding.skipBtn.performClick() // back to the first slide, where it skips
        onBoarding.binding.skipBtn.performClick()

        val login = next(onBoarding, OtpLoginActivity::class.java)
        login.binding.etPhoneNumber.setText("081234567890")
        login.binding.btnAuth.performClick()
        val tos = dialogWith(R.id.cb_dialog_check)
        assertFalse("the terms can't be accepted before they are scrolled", tos.findViewById<CheckBox>(R.id.cb_dialog_check).isEnabled)
        // The checkbox stays disabled until the message is scrolled. Dispatching the scroll event
        // on the view tree observer, reached by reflection, fires the scroll listeners without a
        // real scroll; the 700 ms of virtual time lets any delayed enabling run.
        ReflectionHelpers.callInstanceMethod<Any>(tos.findViewById<View>(R.id.sv_dialog_message).viewTreeObserver, "dispatchOnScrollChanged")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        val accept = tos.findViewById<CheckBox>(R.id.cb_dialog_check)
        assertTrue("the terms can be accepted once scrolled", accept.isEnabled)
        accept.performClick()

        val verify = next(login, OtpVerifyActivity::class.java)
        // The typed local number loses its leading 0 and gains +62: 081234567890 becomes
        // +6281234567890.
        assertEquals("+6281234567890", verify.binding.phoneNumber)
        // The stub server keeps the code it issued for the number, so the right code is typed.
        verify.binding.pin.setText(server.state.otpFor("081234567890"))
        verify.binding.btnAuth.performClick()

        val register = next(verify, RegisterActivity::class.java)
        // Ana exists on the server only after verification; her room with Budi is added before
        // registration ends so the chat list can show it.
        val ana = server.state.userByPhone("081234567890")!!
        room("Budi", "single", budi, ana)
        register.binding.etName.setText("Ana Lestari")
        register.binding.btnDone.performClick()
        dialogWith(R.id.btn_izinkan).findViewById<View>(R.id.btn_izinkan).performClick()

        val main = next(register, MainActivity::class.java)
        // The server's record of Ana now carries the name typed on the register screen.
        assertEquals("Ana Lestari", ana.name)
        val prefs = GlobalContext.get().get<AppPrefs>()
        // The main screen is already open when the sync may still be running; the stored flag
        // marks its end.
        await("the contact sync") { prefs.getBooleanValue("contactSynced", false) }
        val fragments = main.supportFragmentManager.fragments
        listOf(MainChatFragment::class.java, MainGroupFragment::class.java, MainCallFragment::class.java, MainAccountFragment::class.java)
            .forEach { type -> assertTrue(type.simpleName, fragments.any { type.isInstance(it) }) }
        val chats = fragments.filterIsInstance<MainChatFragment>().single()
        await("the chat list") { chats.mAdapter.itemCount > 0 }
        // Budi's room is the only one Ana belongs to, so the list holds exactly one entry.
        assertEquals(listOf("Budi"), (0 until chats.mAdapter.itemCount).map { chats.mAdapter.getItem(it)!!.name })
    }

    /** A user who signed in before: the stored profile and login flag, and the chat SDK's session. */
    private fun signedIn(phone: String, name: String): State.User {
        val u = AppRoutes.addUser(server.state, phone, name)
        val prefs = GlobalContext.get().get<AppPrefs>()
        // The profile is stored as Gson JSON under the key user, with the server token in both
        // token slots.
        prefs.setValue("user", Gson().toJson(CaUser(u.id, u.token, u.token, u.name, u.phone, null, null, null, false, null, "", null, "", u.email, false)))
        prefs.setValue("is_logged_in", true)
        // onError rethrows, so a failed sign-in surfaces instead of only timing out in the wait
        // below.
        PeldavikCore.setUserWithIdentityToken(u.token, object : PeldavikCore.SetUserListener {
            override fun onSuccess(peldavikAccount: PeldavikAccount) {}
            override fun onError(throwable: Throwable) { throw throwable }
        })
        await("chat sign-in") { PeldavikCore.hasSetupUser() }
        return u
    }

    @Test fun signedInUserGoesStraightToMain() {
        signedIn("081300001", "Ana")
        val splash = show(Robolectric.buildActivity(SplashActivity::class.java))
        next(splash, MainActivity::class.java)
    }

    /** Play offers no update here, so the splash goes on by itself; the result of an accepted flexible update is then handed in as Play returns it. */
    @Test fun acceptingAFlexibleUpdateGoesOnIntoTheApp() {
        signedIn("081300001", "Ana")
        val splash = show(Robolectric.buildActivity(SplashActivity::class.java))
        // The splash moves on by itself; that first intent is cleared so the assertion sees only
        // what the update result starts.
        await("the first way into the app") { shadowOf(splash).peekNextStartedActivity() != null }
        shadowOf(splash).clearNextStartedActivities()
        shadowOf(splash).callOnActivityResult(splash.UPDATE_CODE, Activity.RESULT_OK, null)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
    }

    /** A link the manifest sends to the splash screen, a share it sends to the main screen; each goes where its handler leads. */
    @Test fun linkAndShareOpenTheAppWhereTheirHandlersLead() {
        signedIn("081300001", "Ana")
        val budi = AppRoutes.addUser(server.state, "081300002", "Budi")
        val pm = RuntimeEnvironment.getApplication().packageManager
        // Lets the package manager pick the activity the manifest routes the intent to and makes
        // it explicit, so the test opens what a real launch would; the !! fails the test if
        // nothing matches.
        fun resolved(intent: Intent) = intent.setClassName(RuntimeEnvironment.getApplication(), pm.resolveActivity(intent, 0)!!.activityInfo.name)

        // The path carries Budi's number, and the test expects a room with Budi to open.
        val link = resolved(Intent(Intent.ACTION_VIEW, Uri.parse("jalvevio://user/081300002")).addCategory(Intent.CATEGORY_BROWSABLE))
        val main = next(show(Robolectric.buildActivity(SplashActivity::class.java, link)), MainActivity::class.java)
        await("the room with Budi") { shadowOf(main).peekNextStartedActivity()?.component?.className == ChatRoomActivity::class.java.name }
        assertTrue(shadowOf(main).nextStartedActivity.getParcelableExtra<PeldavikChatRoom>("room")!!.member.any { it.email == budi.email })

        // The shared text ends up in the files_path list extra handed to the search screen.
        val share = resolved(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "halo"))
        val shared = show(Robolectric.buildActivity(MainActivity::class.java, share))
        val search = shadowOf(shared).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search.component!!.className)
        assertEquals(listOf("halo"), search.getStringArrayListExtra("files_path"))
    }

    /** A link with nothing after its host still leads to the main screen. */
    @Test fun linkWithAnEmptyPathOpensMain() {
        signedIn("081300001", "Ana")
        // Targeted explicitly at the splash, with a host and no path.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("jalvevio://user")).setClassName(RuntimeEnvironment.getApplication(), SplashActivity::class.java.name)
        next(show(Robolectric.buildActivity(SplashActivity::class.java, link)), MainActivity::class.java)
    }

    /** Offline, the splash screen opens the offline screen and nothing after it. */
    @Test fun offlineStartShowsOnlyTheOfflineScreen() {
        signedIn("081300001", "Ana")
        // No active network info means offline; show is not used below because it would report a
        // network.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).also { started.add(it) }.setup().get()
        // A fixed wait instead of await, since the test checks that nothing more happens: 20
        // rounds give 4 s of virtual time.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(50) }
        // Drains every started intent until none is left, so any screen after the offline one
        // breaks the equality.
        val opened = generateSequence { shadowOf(splash).nextStartedActivity }.map { it.component!!.className }.toList()
        assertEquals(listOf(NoNetworkActivity::class.java.name), opened)
    }

    @Test fun wrongCodeShowsTheErrorAndStaysOnVerify() {
        // Asks for a code so the server holds one for the number; the verify screen is then
        // started directly with the extras login would send.
        runBlocking { GlobalContext.get().get<OtpLoginUseCase>().invoke("+6281234567890") }
        val right = server.state.otpFor("081234567890")!!
        val intent = Intent(RuntimeEnvironment.getApplication(), OtpVerifyActivity::class.java)
            .putExtra("phoneNumber", "+6281234567890").putExtra("typedPhone", "081234567890").putExtra("typedCode", "+62")
        val verify = show(Robolectric.buildActivity(OtpVerifyActivity::class.java, intent))
        // A code sure to differ from the right one: 0000, or 1111 when the right code is 0000.
        verify.binding.pin.setText(if (right == "0000") "1111" else "0000")
        verify.binding.btnAuth.performClick()

        val error = dialogWith(android.R.id.message)
        assertEquals(verify.getString(R.string.auth_wrong_passcode), error.findViewById<TextView>(android.R.id.message).text.toString())
        assertEquals(View.VISIBLE, verify.binding.textView4.visibility)
        // One wrong attempt shows the counter at 1.
        assertEquals(verify.getString(R.string.txt_auth_verification_txt_invalid_pin_counter, 1), verify.binding.textView4.text.toString())
        assertNull(shadowOf(verify).peekNextStartedActivity())
        assertFalse(verify.isFinishing)
    }

    @Test fun emptyPhoneNumberKeepsTheButtonOff() {
        val login = show(Robolectric.buildActivity(OtpLoginActivity::class.java))
        assertFalse(login.binding.btnAuth.isEnabled)
        login.binding.etPhoneNumber.setText("081234567890")
        // Runs any work the text change posted before the button state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(login.binding.btnAuth.isEnabled)
        login.binding.etPhoneNumber.setText("")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(login.binding.btnAuth.isEnabled)
    }
}
