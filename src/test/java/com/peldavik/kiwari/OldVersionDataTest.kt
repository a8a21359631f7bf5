package com.peldavik.kiwari

import android.app.Application
import androidx.fragment.app.FragmentFactory
import com.j256.ormlite.dao.Dao
import com.peldavik.kiwari.appmaster.util.BottomSheetInvitation
import com.peldavik.kiwari.peldavik.api.db.spi.PeldavikDatabaseOpenHelperAndroid
import com.peldavik.kiwari.peldavik.api.entity.peldavik.dto.chatlist.ChatList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import qiscusapi.JalvevioDaoManager
import qiscusapi.JalvevioTableUtils

/** Old-version screens and rows that must survive the system rebuilding or reloading them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OldVersionDataTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test fun invitationSheetIsRebuiltByClassNameOnRecreate() {
        val fragment = FragmentFactory().instantiate(context.classLoader, BottomSheetInvitation::class.java.name)
        assertTrue(fragment is BottomSheetInvitation)
    }

    @Test fun chatListRowKeepsItsFieldsThroughTheDao() {
        val source = PeldavikDatabaseOpenHelperAndroid(context).connectionSource
        JalvevioTableUtils.createTableIfNotExists(source, ChatList::class.java)
        val dao: Dao<ChatList, Long> = JalvevioDaoManager.createDao(source, ChatList::class.java)
        dao.create(ChatList("chatroom_group", 7L, false, "Team", "a.png", "0812", "s.png", 3L, 7L, "hi",
            "text", "a@x", "Ann", "Ann L", 1500L, 2L, 9L, "me@x", true))
        val row = dao.queryForId(7L)
        assertEquals(listOf("chatroom_group", "Team", "hi", "me@x"),
            listOf(row.roomType, row.roomServerName, row.lastCommentMessage, row.ownerPeldavikMail))
        assertEquals(listOf(2L, 1500L, 1500L, 9L),
            listOf(row.unreadCount, row.lastCommentUnixTimestamp, row.lastCommentDate?.time, row.ownerContactId))
        assertTrue(row.isLastCommentDeleted)
    }
}
