/*
 * Checks the call history screens against the server held by CallKit. Calls are posted to the
 * server as each caller; then a user signs in, and the call tab or InfoCallActivity is opened and
 * its rows are read back through their data bindings. A new CallKit is built for each test
 * instance and stopped after each test, so users and calls never carry over between tests.
 */
package id.jalvevio.android.call

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import id.jalvevio.android.R
import androidx.databinding.ViewDataBinding
import id.jalvevio.android.databinding.CaVcallActivityInfoCallBinding
import id.jalvevio.android.databinding.CaVcallItemHistoryCallInfoABinding
import id.jalvevio.android.databinding.CaVcallItemHistoryCallInfoBBinding
import id.jalvevio.android.databinding.CaVcallItemHistoryCallBinding
import id.jalvevio.android.ui.call.info.InfoCallActivity
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.ui.main.fragment.call.MainCallFragment
import id.jalvevio.android.ui.main.fragment.call.MainCallHistory
import id.jalvevio.android.ui.main.fragment.call.MainCallHistoryBundle
import id.jalvevio.android.utils.portsip.CallUtils
import id.jalvevio.domain.repositories.CallRepository
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.State

/** The call tab lists the signed-in user's call history from the server; InfoCallActivity shows one person's calls. */
@RunWith(RobolectricTestRunner::class)
class CallHistoryTest {
    private val kit = CallKit()

    @After fun stop() = kit.stop()

    /** What the caller's call screens post when a call ends (AsteriskViewModel.saveHistoryCall). */
    private fun saveCall(caller: State.User, callee: State.User, event: String, at: String = CallUtils.currentTimeInFormat()) =
        kit.http("POST", "/api/v2/calls", "user_email=${callee.email}&user_type=callee&is_video=false&call_event=$event" +
                "&call_duration=${CallUtils.millsecondToTimeFormat(65_000)}&connected_at=${at.replace(" ", "+")}", caller.token)

    /**
     * Three calls: the signed-in user called the second user twice and was called once by the
     * third. The tab groups calls by person and counts them, so the first row reads "Budi (2)".
     * The third user's row shows the incoming state because that call came in to the signed-in
     * user.
     */
    @Test fun callTabListsTheHistory() {
        val ana = kit.addUser("+6281300001", "Ana")
        val budi = kit.addUser("+6281300002", "Budi")
        val cici = kit.addUser("+6281300003", "Cici")
        saveCall(ana, budi, "missed")
        saveCall(cici, ana, "incoming")
        saveCall(ana, budi, "incoming")
        kit.signIn(ana)

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MainCallFragment()).commitNow()
        val list = host.findViewById<View>(android.R.id.content).let { root -> findRecycler(root)!! }
        // Two laid-out children means both rows are bound, so their bindings can be read straight
        // from the row views.
        kit.await("history rows") { list.childCount == 2 }
        val rows = (0 until 2).map { DataBindingUtil.getBinding<CaVcallItemHistoryCallBinding>(list.getChildAt(it))!! }
        // Newest first, one row per person; Budi's row groups both calls.
        assertEquals(listOf("Budi (2)", "Cici"), rows.map { it.tvNameHistoryCall.text.toString() })
        assertEquals(host.getString(R.string.call_call_in), rows[1].tvStateHistoryCall.text.toString())

        // Tapping the grouped row opens InfoCallActivity with the group as JSON under
        // extra_vcall_history. The signed-in user placed both grouped calls, so each has the
        // direction outgoing.
        list.getChildAt(0).performClick()
        val info = shadowOf(host).nextStartedActivity
        assertEquals(InfoCallActivity::class.java.name, info.component!!.className)
        val bundle = Gson().fromJson(info.getStringExtra("extra_vcall_history"), MainCallHistoryBundle::class.java)
        assertEquals(listOf("outgoing", "outgoing"), bundle.listMainCallHistory.map { it.dir })
    }

    /** A call repository built before anyone signed in saves and lists calls as the user who signed in since. */
    @Test fun callSavedByARepositoryBuiltBeforeSignIn() {
        val ana = kit.addUser("+6281300001", "Ana")
        val budi = kit.addUser("+6281300002", "Budi")
        // The repository is taken from Koin before signIn, so it has to pick up the signed-in user
        // when it is called, not when it is built.
        val calls = GlobalContext.get().get<CallRepository>()
        kit.signIn(ana)
        // The flow is cold, so nothing is sent until collect() drains it. The history then shows
        // the call under the user who signed in after the repository was built.
        runBlocking { calls.saveHistoryCall(budi.email, "callee", false, "missed", "00:01:05", CallUtils.currentTimeInFormat()).collect() }
        assertEquals(listOf("Ana > Budi: missed"), kit.history(ana))
        // Reading back through the same repository returns that one call.
        assertEquals(1, runBlocking { calls.getHistoryCall(50, 0).first() }.size)
    }

    /**
     * Depth-first search in child order. It returns the first RecyclerView found, or null when the
     * tree has none, which the caller's !! turns into a failure.
     */
    private fun findRecycler(v: View): RecyclerView? = when (v) {
        is RecyclerView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findRecycler(v.getChildAt(it)) }
        else -> null
    }

    @Test fun infoCallShowsOnePersonsCallsAndOpensTheChat() {
        val ana = kit.addUser("+6281300001", "Ana")
        val budi = kit.addUser("+6281300002", "Budi")
        kit.signIn(ana)
        // Three calls with the same person: two share a day and one falls on the day before. The
        // last field is the day and the one before it the time. The row title follows the
        // direction field (incoming or outgoing), not the missed status, so the missed outgoing
        // call still reads as a call out.
        val calls = listOf(
            MainCallHistory("3", "", "Budi", "+6281300002", budi.email, "outgoing", "outgoing", 65, "10:00:00", "2024-05-02"),
            MainCallHistory("2", "", "Budi", "+6281300002", budi.email, "missed", "incoming", 0, "09:00:00", "2024-05-01"),
            MainCallHistory("1", "", "Budi", "+6281300002", budi.email, "missed", "outgoing", 0, "08:00:00", "2024-05-02"))
        // The first call also serves as the header entry of the bundle, whose name and number the
        // screen shows.
        val intent = Intent(kit.app, InfoCallActivity::class.java)
            .putExtra("extra_vcall_history", Gson().toJson(MainCallHistoryBundle(calls[0], calls)))
        val info = kit.launch<InfoCallActivity>(intent)

        val screen = DataBindingUtil.getBinding<CaVcallActivityInfoCallBinding>(info.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!
        assertEquals("Budi", screen.tvNameHistoryCall.text.toString())
        assertEquals("+6281300002", screen.tvStateHistoryCall.text.toString())
        val log = info.findViewById<RecyclerView>(R.id.rv_log_history)
        // A date header before each day's calls, newest day first.
        kit.await("log rows") { log.childCount == 5 }
        // Each row is read by its binding type. A header gives its date, a call row gives its time
        // and title, and any other row gives "?", so an unexpected type fails the equality. That
        // makes five rows: two headers and three calls, with the later day's calls kept in list
        // order.
        val shown = (0 until 5).map { i ->
            when (val row = DataBindingUtil.getBinding<ViewDataBinding>(log.getChildAt(i))) {
                is CaVcallItemHistoryCallInfoBBinding -> row.tvDate.text.toString()
                is CaVcallItemHistoryCallInfoABinding -> "${row.tvTimeHistoryCall.text} ${row.tvTitleHistoryCall.text}"
                else -> "?"
            }
        }
        assertEquals(listOf("2024-05-02", "10:00:00 ${info.getString(R.string.call_call_out)}", "08:00:00 ${info.getString(R.string.call_call_out)}",
            "2024-05-01", "09:00:00 ${info.getString(R.string.call_call_in)}"), shown)

        // The message action opens a chat with the person, checked through the next started
        // activity.
        info.findViewById<View>(R.id.iv_action_message).performClick()
        val chat = kit.nextStarted(info, "chat room")
        assertEquals(ChatRoomActivity::class.java.name, chat.component!!.className)
    }
}
