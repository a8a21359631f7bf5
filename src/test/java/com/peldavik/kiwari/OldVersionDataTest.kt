/*
 * Robolectric tests that old-version objects survive being rebuilt or stored. They cover a
 * fragment instantiated by class name, an emoji page that goes through activity recreation, and
 * ChatList and sticker Images rows written and read through ORMLite DAOs. They also call the
 * contact-sync and room-pull services against a StubServer, including after it stops. configAt
 * points AppConfig at the StubServer's base URL.
 */
package com.peldavik.kiwari

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import com.j256.ormlite.android.AndroidConnectionSource
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.dao.DaoManager
import com.j256.ormlite.table.TableUtils
import com.peldavik.kiwari.appmaster.util.BottomSheetInvitation
import com.peldavik.kiwari.peldavik.api.conf.AppConfig
import com.peldavik.kiwari.peldavik.api.entity.peldavik.local_contact.LocalContact
import com.peldavik.kiwari.peldavik.api.entity.peldavik.auth.LocalUserData
import com.peldavik.kiwari.peldavik.api.db.spi.PeldavikDatabaseOpenHelperAndroid
import com.peldavik.kiwari.peldavik.api.entity.peldavik.dto.chatlist.ChatList
import com.peldavik.kiwari.peldavik.api.spi.PeldavikApiContactServiceImpl
import com.peldavik.kiwari.peldavik.api.spi.PeldavikApiPullerServiceImpl
import com.peldavik.kiwari.peldavik.api.spi.PeldavikApiPullerServiceImplV2
import com.peldavik.sdk.emoji.emoji_sticker.EmojiFragmentEmoji
import com.vanniktech.emoji.EmojiManager
import id.jalvevio.android.R
import java.io.IOException
import com.vanniktech.emoji.RecentEmojiManager
import com.vanniktech.emoji.VariantEmojiManager
import com.vanniktech.emoji.one.EmojiOneProvider
import id.co.cyrezo.jalvevio.sticker.zenrovio.db.DbOpenHelper
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.Images
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.Origin
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.W300
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.W408
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import qiscusapi.JalvevioDaoManager
import qiscusapi.JalvevioTableUtils
import stubserver.StubServer

/** Old-version screens and rows that must survive the system rebuilding or reloading them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OldVersionDataTest {
    /**
     * The Robolectric application is shared by every test here as the context.
     */
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test fun invitationSheetIsRebuiltByClassNameOnRecreate() {
        // FragmentFactory builds the class through its public no-argument constructor, the same
        // way the system restores a fragment, and it throws if no such constructor exists.
        val fragment = FragmentFactory().instantiate(context.classLoader, BottomSheetInvitation::class.java.name)
        assertTrue(fragment is BottomSheetInvitation)
    }

    @Test fun emojiPageComesBackWhenTheActivityIsRecreated() {
        // An emoji provider has to be installed before any emoji view is created.
        EmojiManager.install(EmojiOneProvider())
        // This build's root binding mapper leaves out the old emoji layouts; the old app's mapper lists them.
        (DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }.get(null) as MergedDataBinderMapper)
            .addMapper(id.co.cyrezo.jalvevio.android.sticker_emoji.DataBinderMapperImpl())
        // setup() drives the activity through create, start and resume.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val page = EmojiFragmentEmoji.newInstance(ContextThemeWrapper(context, R.style.Theme_AppCompat_Light), null, null, RecentEmojiManager(context), VariantEmojiManager(context), 0, 0, 0, null)
        // commitNow attaches the page synchronously, so it is in place before the activity is
        // recreated.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // recreate destroys and rebuilds the activity; the fragment manager brings the page back
        // as a new instance created from its class name and saved state.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // single() also fails if the page comes back twice, and a non-null view shows that the
        // restored instance built its layout.
        assertTrue((controller.get().supportFragmentManager.fragments.single() as EmojiFragmentEmoji).view != null)
    }

    @Test fun chatListRowKeepsItsFieldsThroughTheDao() {
        // The app's database helper supplies the connection; creating the table only if it is
        // absent keeps the call harmless when the table already exists.
        val source = PeldavikDatabaseOpenHelperAndroid(context).connectionSource
        JalvevioTableUtils.createTableIfNotExists(source, ChatList::class.java)
        val dao: Dao<ChatList, Long> = JalvevioDaoManager.createDao(source, ChatList::class.java)
        // The row is later looked up by id 7, and the assertions below read back several of these
        // positional values.
        dao.create(ChatList("chatroom_group", 7L, false, "Team", "a.png", "0812", "s.png", 3L, 7L, "hi",
            "text", "a@x", "Ann", "Ann L", 1500L, 2L, 9L, "me@x", true))
        val row = dao.queryForId(7L)
        assertEquals(listOf("chatroom_group", "Team", "hi", "me@x"),
            listOf(row.roomType, row.roomServerName, row.lastCommentMessage, row.ownerPeldavikMail))
        // The value 1500 is expected both as lastCommentUnixTimestamp and as the milliseconds of
        // lastCommentDate.
        assertEquals(listOf(2L, 1500L, 1500L, 9L),
            listOf(row.unreadCount, row.lastCommentUnixTimestamp, row.lastCommentDate?.time, row.ownerContactId))
        assertTrue(row.isLastCommentDeleted)
    }

    @Test fun stickerImagesRowKeepsItsThreeUrlsThroughTheDao() {
        // The sticker database uses plain ORMLite TableUtils and DaoManager over its own helper,
        // unlike the chat list, which uses the Jalvevio wrappers.
        val source = AndroidConnectionSource(DbOpenHelper(context))
        TableUtils.createTableIfNotExists(source, Images::class.java)
        val dao: Dao<Images, *> = DaoManager.createDao(source, Images::class.java)
        dao.create(Images().apply { w300 = W300("s300.png"); w408 = W408("s408.png"); origin = Origin("s618.png") })
        // single() also fails if the table holds any other row.
        val row = dao.queryForAll().single()
        assertEquals(listOf("s300.png", "s408.png", "s618.png"), listOf(row.w300.url, row.w408.url, row.origin.url))
    }

    @Test fun chunkedV2ContactSyncReportsWhetherItsChunksWentThrough() {
        // Port 0 lets the system choose a free port; baseUrl() reports the port that was chosen.
        val server = StubServer.start(0)
        server.route("POST", "/api/v2/contacts/sync") { StubServer.Response.ok(mapOf("data" to emptyList<Any>())) }
        val service = PeldavikApiContactServiceImpl(configAt(server.baseUrl()))
        val me = LocalUserData().apply { accessToken = "t" }
        val contacts = listOf(LocalContact("0812", "Ann"))
        // Both overloads, the four-argument one and the five-argument one with a null fifth
        // argument, are expected to return true while the server answers.
        assertEquals(listOf(true, true), listOf(service.syncContactV2(me, contacts, false, false),
            service.syncContactV2(me, contacts, false, false, null)))
        server.stop()
        // After the server stops, the same call is expected to return false rather than throw.
        assertFalse(service.syncContactV2(me, contacts, false, false))
    }

    @Test fun roomSyncWithCallbackThrowsWhenTheServerCannotBeReached() {
        val server = StubServer.start(0)
        val puller = PeldavikApiPullerServiceImplV2<Any>(configAt(server.baseUrl()), null)
        // The server is stopped before either call, so the connection fails, and both the V2
        // puller and the older puller are expected to throw IOException.
        server.stop()
        assertThrows(IOException::class.java) { puller.getAllData("p", "a", "i", "me@x", null, LocalUserData()) }
        assertThrows(IOException::class.java) {
            PeldavikApiPullerServiceImpl<Any>(configAt(server.baseUrl()), null).getAllData("p", "a", "i", "me@x", null, LocalUserData())
        }
    }

    /**
     * Every URI is built as the base URL, a slash and the path, and usePeldavik is ignored; for
     * example, path "x" gives "<base>/x".
     */
    private fun configAt(base: String) = object : AppConfig() {
        override fun buildForUri(usePeldavik: Boolean, path: String) = "$base/$path"
    }
}
