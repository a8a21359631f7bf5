/*
 * Drives the Discover screens on Robolectric against the stub server held by a ScreenKit, which is
 * created per test and stopped after each one. Each test signs a user in first, then launches
 * activities, clicks rows and bottom-sheet buttons, and waits on either view state or the server's
 * State. Robolectric does not run an activity that a screen starts. So each started intent is read
 * from the shadow's queue and launched by hand through the kit.
 */
package id.jalvevio.android.story

import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import id.jalvevio.android.R
import androidx.databinding.DataBindingUtil
import id.jalvevio.android.databinding.DiscoverBottomSheetInfoAccountBinding
import id.jalvevio.android.ui.chat.ChannelRoomActivity
import id.jalvevio.android.ui.discover.DiscoverActivity
import id.jalvevio.android.ui.discover.DiscoverFragment
import id.jalvevio.android.ui.discover.search.DiscoverSearchActivity
import id.jalvevio.android.ui.discover.profile.DiscoverProfileActivity
import id.jalvevio.android.ui.discover.private_bots.PrivateBotsActivity
import id.jalvevio.domain.models.Channel
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.State

/** Discover: the accounts listed by kind, a channel opened and joined, an account searched and a bot added (then listed among the user's own). */
@RunWith(RobolectricTestRunner::class)
class DiscoverTest {
    private val kit = ScreenKit()

    @After fun tearDown() = kit.stop()

    /**
     * Returns the root view of the one bottom sheet currently added. It searches the activity's
     * fragments and each fragment's child fragments, so a sheet shown from inside a tab fragment
     * is found too. single throws if no sheet, or more than one, is added.
     */
    private fun sheet(activity: FragmentActivity): View {
        val all = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
        return all.filterIsInstance<BottomSheetDialogFragment>().single { it.isAdded }.requireView()
    }

    @Test fun channelFoundInDiscoverIsOpenedAndJoined() {
        val me = kit.signIn("081200000001", "Ani")
        // The post is written straight into the server state under its lock, because server
        // threads read the same collections. It takes the next shared id, so uniqueId becomes
        // "post" plus that id, and it is authored by the first participant of the only channel
        // room.
        val post = synchronized(kit.state) {
            val s = kit.state
            val channel = s.rooms.values.single { it.type == "channel" }
            State.Comment().apply {
                id = s.ids.incrementAndGet(); roomId = channel.id; uniqueId = "post$id"; email = channel.participants.first()
                message = "berita hari ini"; type = "text"; payload = "{}"; extras = "{}"; timestamp = System.currentTimeMillis()
            }.also { s.comments.add(it) }
        }
        val discover = kit.launch(DiscoverActivity::class.java)
        // currentItem is set only after the pager holds all five pages, so page 1 exists to be
        // selected.
        kit.await("channel tab filled") { discover.binding.viewPager.adapter?.count == 5 }
        discover.binding.viewPager.currentItem = 1
        kit.idle()
        // Index 1 of the DiscoverFragment list is taken to match the pager page just selected,
        // which relies on the fragments being listed in page order.
        val channels = discover.supportFragmentManager.fragments.filterIsInstance<DiscoverFragment>()
            .map { it.requireView().findViewById<RecyclerView>(R.id.rv_accounts) }[1]
        assertEquals(1, channels.adapter!!.itemCount)
        kit.click(kit.row(channels, 0))
        // The row click shows the account info sheet. Its data-bound layout gives the bottom
        // button, whose click starts the channel room.
        kit.click(DataBindingUtil.getBinding<DiscoverBottomSheetInfoAccountBinding>(sheet(discover))!!.btnBottom)

        kit.await("channel room opened") { shadowOf(discover).peekNextStartedActivity() != null }
        val opened = shadowOf(discover).nextStartedActivity
        assertEquals(ChannelRoomActivity::class.java.name, opened.component!!.className)
        val channelRoom = kit.launch(ChannelRoomActivity::class.java, opened)
        // The adapter data is scanned by index until the post's uniqueId appears, showing that the
        // room loaded the comment written into state above.
        kit.await("the channel's post") { channelRoom.mAdapter.data.let { d -> (0 until d.size()).any { d[it].uniqueId == post.uniqueId } } }
        // The channel room opens the channel's profile with the same room and channel; joining there.
        val profile = kit.launch(DiscoverProfileActivity::class.java, Intent(discover, DiscoverProfileActivity::class.java)
            .putExtra(DiscoverProfileActivity.EXTRA_ROOM, opened.getParcelableExtra<PeldavikChatRoom>("room"))
            .putExtra(DiscoverProfileActivity.EXTRA_CHANNEL, opened.getParcelableExtra<Channel>("channel")))
        kit.click(profile.binding.btnBottom)
        // Joining is confirmed on the server: some channel room now has the signed-in user's email
        // among its participants.
        kit.await("joined on the server") { synchronized(kit.state) { kit.state.rooms.values.any { it.type == "channel" && me.email in it.participants } } }
        // Once the profile knows the user has joined, the bottom button shows the unsubscribe
        // string.
        kit.await("profile shows joined") { profile.binding.btnBottom.text == profile.getString(R.string.channel_unsub_channel) }
    }

    @Test fun accountSearchedInDiscoverAndItsBotAdded() {
        val me = kit.signIn("081200000001", "Ani")
        val discover = kit.launch(DiscoverActivity::class.java)
        // The search menu item starts DiscoverSearchActivity, and follow launches it from that
        // started intent.
        shadowOf(discover).clickMenuItem(R.id.menu_jelajah_search)
        val search = kit.follow(discover, DiscoverSearchActivity::class.java)
        search.binding.searchViewAccount.setQuery("echo", true)
        kit.await("search result") { search.binding.rvAccounts.adapter!!.itemCount == 1 }
        kit.click(kit.row(search.binding.rvAccounts, 0))
        // The add-bot button sits in the account sheet shown over the search screen after the row
        // click.
        kit.click(sheet(search).findViewById(R.id.btn_add_bot))

        kit.await("bot added") { ShadowToast.getTextOfLatestToast() == search.getString(R.string.jelajah_bot_success_added) }
        // The bot list is read back over REST as the signed-in user, so the assertion checks the
        // server rather than the screen.
        val bots = kit.http(me, "GET", "/api/v1/bot")["data"].asJsonArray
        assertEquals("Echo Bot", bots.single().asJsonObject["fullname"].asString)
        // Discover's menu lists the user's own bots.
        shadowOf(discover).clickMenuItem(R.id.menu_jelajah_private_account)
        val own = kit.follow(discover, PrivateBotsActivity::class.java)
        kit.await("the added bot listed") { own.binding.rvAccounts.adapter!!.itemCount == 1 }
    }

    @Test fun emptyDiscoverQueryShowsNothing() {
        kit.signIn("081200000001", "Ani")
        val search = kit.launch(DiscoverSearchActivity::class.java)
        // Submitting an empty query must leave the list empty and the discover section hidden.
        // idle lets any posted work run before the checks.
        search.binding.searchViewAccount.setQuery("", true)
        kit.idle()
        assertEquals(0, search.binding.rvAccounts.adapter!!.itemCount)
        assertEquals(false, search.binding.getShowDiscover())
    }
}
