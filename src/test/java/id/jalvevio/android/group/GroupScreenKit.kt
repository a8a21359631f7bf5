/*
 * Runs whole activities under Robolectric against a StubServer whose URL is published in the
 * jalvevio.server system property. Koin is not started here: koin reads the global context, so it
 * works only once the booted application has started Koin. launch records each controller so that
 * stop can tear the screens down in reverse order before Koin, the chat SDK user and the server
 * go. The helpers find rows, dialogs and started intents through Robolectric shadows, and they
 * idle the main looper after each click so that posted work runs.
 */
package id.jalvevio.android.group

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount
import id.jalvevio.data.local.dao.ContactDao
import id.jalvevio.data.local.entities.ContactEntity
import id.jalvevio.domain.models.user.CaUser
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.AppRoutes
import stubserver.State
import stubserver.StubServer

/**
 * Screen tests of the group part: the stand-in server and the app as the manifest's App boots it
 * (Koin with every module, the chat SDK stand-in, the Room database), signed in the way the app
 * keeps a signed-in user ("user" and "is_logged_in" prefs and the chat SDK account).
 */
class GroupScreenKit {
    /**
     * Port 0 lets the server choose a free port, and baseUrl() then carries that port into the
     * property.
     */
    val server: StubServer = StubServer.start(0).also { System.setProperty("jalvevio.server", it.baseUrl()) }
    /**
     * A getter, so every call reads the current global Koin; after stopKoin the lookup fails.
     */
    val koin get() = GlobalContext.get()
    /**
     * Controllers are kept in launch order, and stop walks them backwards.
     */
    private val started = mutableListOf<ActivityController<*>>()

    // The screens are closed so that none stays subscribed to the app's EventBus after the test.
    fun stop() {
        // The newest screen goes first; each is paused, stopped and destroyed.
        started.reversed().forEach { it.pause().stop().destroy() }
        stopKoin()
        PeldavikCore.clearUser()
        server.stop()
        System.clearProperty("jalvevio.server")
        androidx.work.impl.WorkManagerImpl.setDelegate(null) // lets the next test initialize WorkManager
    }

    fun addUser(phone: String, name: String): State.User = AppRoutes.addUser(server.state, phone, name)

    fun signIn(u: State.User) {
        // Both token fields get the user's token, and the remaining fields are null, false or
        // empty.
        val user = CaUser(u.id, u.token, u.token, u.name, u.phone, null, null, null, false, null, "", null, "", u.email, false)
        koin.get<AppPrefs>().setValue("user", Gson().toJson(user))
        // Sets is_logged_in as well as the user, which GroupTestKit does not.
        koin.get<AppPrefs>().setValue("is_logged_in", true)
        // Clearing first lets a second signIn in the same test switch users.
        PeldavikCore.clearUser()
        PeldavikCore.setUserWithIdentityToken(u.token, object : PeldavikCore.SetUserListener {
            override fun onSuccess(peldavikAccount: PeldavikAccount) {}
            // An SDK error is rethrown from the callback rather than recorded.
            override fun onError(throwable: Throwable) { throw throwable }
        })
        // Blocks until the SDK reports a user, up to await's 15-second limit.
        await("sign-in") { PeldavikCore.hasSetupUser() }
    }

    /** A contact of the phone already synced into the app's contact table. */
    fun saveContact(u: State.User) = runBlocking {
        // The id is narrowed to Int for the entity; the fields other than id, name, phone and
        // email are fixed values.
        koin.get<ContactDao>().saveContact(ContactEntity(u.id.toInt(), u.name, null, "", u.phone, "", null, u.email, "", null,
            null, null, "62", "Indonesia", false, false, true, false, false, false, ""))
    }

    fun <A : Activity> launch(type: Class<A>, intent: Intent? = null): A {
        val controller = if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)
        // setup() takes the activity through create, start and resume. The controller is recorded
        // before idling, so stop can close it even if idling throws.
        return controller.setup().get().also { started.add(controller); idle() }
    }

    /** Opens the activity [from] started last, as the system would. */
    fun <A : Activity> next(from: Activity, type: Class<A>): A {
        // Consumes the started intent, so a second call on the same activity sees the next one.
        // fail throws, and the cast to Nothing only satisfies the elvis type.
        val intent = shadowOf(from).nextStartedActivity ?: fail("${from.javaClass.simpleName} started nothing") as Nothing
        // Compares class names, so an intent with no component fails too.
        if (intent.component?.className != type.name) fail("started ${intent.component?.className}, not ${type.name}")
        return launch(type, intent)
    }

    fun idle() {
        // Three looper passes with short sleeps give work posted from background threads a chance
        // to reach the main looper.
        repeat(3) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    fun await(what: String, check: () -> Boolean) {
        // 15-second deadline; the check runs before each pass, so a check that is already true
        // returns without idling.
        val end = System.currentTimeMillis() + 15_000
        while (!check()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            // Each pass drains the main looper, so LiveData posts and UI callbacks land between
            // checks.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Scrolls the list to the row showing [text] once it is there and clicks it. */
    fun clickRow(list: RecyclerView, text: String) {
        var row: View? = null
        // Rows are rebuilt on every poll, so the click waits for data that loads after the screen
        // opens.
        await("a row showing $text") { row = rowViews(list).firstOrNull { v -> rowText(v).any { it.contains(text) } }; row != null }
        row!!.performClick()
        idle()
    }

    /** The text of each row the list shows. */
    fun rows(list: RecyclerView): List<String> = rowViews(list).map { rowText(it).joinToString(" ") }

    /**
     * A row is found only after the list has scrolled to it and been measured and laid out at 1080
     * by 1920, because the RecyclerView has holders only for laid-out positions. Positions with no
     * holder are dropped.
     */
    private fun rowViews(list: RecyclerView): List<View> = (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { i ->
        list.scrollToPosition(i)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(i)?.itemView
    }

    /** What a row shows: its texts and the values its data binding is bound to (rows whose layout binds no text). */
    private fun rowText(v: View): List<String> {
        // Reads by reflection the binding's fields whose names start with m, skipping the mDirty
        // and mbound ones, so rows that bind their text through variables still match. The class
        // walk stops at ViewDataBinding, so that class's own fields are left out.
        val bound = DataBindingUtil.getBinding<ViewDataBinding>(v)?.let { b ->
            generateSequence<Class<*>>(b.javaClass) { it.superclass }.takeWhile { it != ViewDataBinding::class.java }
                .flatMap { it.declaredFields.asSequence() }.filter { it.name.startsWith("m") && !it.name.startsWith("mDirty") && !it.name.startsWith("mbound") }
                .mapNotNull { f -> f.isAccessible = true; f.get(b)?.toString() }.toList()
        }.orEmpty()
        // Bound values come first, then the texts of TextViews found by walking the view tree.
        return bound + when (v) {
            is android.widget.TextView -> listOf(v.text.toString())
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { rowText(v.getChildAt(it)) }
            else -> emptyList()
        }
    }

    /** Clicks the row at [position] (rows that show no text, like "add member"). */
    fun clickRowAt(list: RecyclerView, position: Int) {
        // Waits until the count of rows with a holder exceeds position.
        await("row $position") { rowViews(list).size > position }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** The dialog the screen shows last (MaterialAlertDialogBuilder builds appcompat dialogs). */
    fun dialog(): androidx.appcompat.app.AlertDialog =
        org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog

    /** Clicks the view [id] in the dialog or sheet the screen shows last. */
    fun clickInDialog(id: Int) {
        // Goes through ShadowDialog directly, so it works for any dialog or sheet, not only an
        // AlertDialog.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        idle()
    }

    /** Picks the item showing [text] in the last dialog's list. */
    fun pick(text: String) {
        val list = dialog().listView
        // Takes the first item whose toString contains the text; if none does, the failure lists
        // every item.
        val i = (0 until list.adapter.count).firstOrNull { list.adapter.getItem(it).toString().contains(text) }
            ?: fail("no item $text in ${(0 until list.adapter.count).map { list.adapter.getItem(it) }}") as Nothing
        // performItemClick needs a view, so one is made from the adapter for that position.
        list.performItemClick(list.adapter.getView(i, null, list), i, list.adapter.getItemId(i))
        idle()
    }

    /** Answers yes in the last dialog. */
    fun yes() {
        dialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Hands [from] the result of the screen it started last, as the system does when that screen finishes. */
    fun deliver(from: Activity, finished: Activity) {
        // Prefers the intent started for a result and falls back to the next plain start; peeking
        // leaves both in place.
        val started = shadowOf(from).peekNextStartedActivityForResult()?.intent ?: shadowOf(from).peekNextStartedActivity()
        // Hands back the finished screen's result code and data, as the system would.
        shadowOf(from).receiveResult(started, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
        idle()
    }

    /**
     * Reads the room while holding server.state's monitor; an unknown id throws a
     * NullPointerException.
     */
    fun room(id: Long): State.Room = synchronized(server.state) { server.state.rooms[id]!! }
}
