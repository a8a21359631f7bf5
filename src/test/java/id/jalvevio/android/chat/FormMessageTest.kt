/*
 * Parses a two-question form payload with Gson and checks how FormAdapter turns its forms into
 * pages. Each test gives the adapter a fresh FormExtras, and the pages fill its submitedForm list
 * as text is typed or a radio button is checked, so the tests read answers there rather than from
 * the views. A page's views exist only after instantiateItem, so every interaction follows that
 * call. The last test binds a form comment through the chat room's own HolderForm.
 */
package id.jalvevio.android.chat

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import com.google.gson.Gson
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.android.App
import id.jalvevio.android.R
import id.jalvevio.android.media.RoomKit
import id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter
import id.jalvevio.android.ui.chat.adapter.form.FormAdapter
import id.jalvevio.android.ui.chat.adapter.form.HolderForm
import id.jalvevio.domain.models.comment.FormExtras
import id.jalvevio.domain.models.comment.FormPayload
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A bot's form message: its payload read as the chat room reads it, and its question pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FormMessageTest {
    /**
     * The first question is a text question with no options. The second is a radio question with
     * the options merah and biru.
     */
    private val payloadJson = """{"content":{"title":"Survei","forms":[
        {"key":"nama","question":"Siapa nama Anda?","type":"text","options":[]},
        {"key":"warna","question":"Warna favorit?","type":"radio","options":["merah","biru"]}]}}"""

    @Test fun readsTheFormAndAnswersItsQuestions() {
        val payload = Gson().fromJson(payloadJson, FormPayload::class.java)
        assertEquals("Survei", payload.content.title)
        assertEquals(listOf("nama", "warna"), payload.content.forms.map { it.key })

        val extras = FormExtras()
        val adapter = FormAdapter(RuntimeEnvironment.getApplication(), payload.content.forms, extras)
        val pager = FrameLayout(RuntimeEnvironment.getApplication())
        assertEquals(2, adapter.count)

        val first = adapter.instantiateItem(pager, 0) as View
        assertEquals("Siapa nama Anda?", first.findViewById<TextView>(R.id.textView26).text.toString())
        first.findViewById<EditText>(R.id.et_answer).setText("Ana")
        // Only the typed answer is recorded at this point. The radio question has no entry until
        // one of its buttons is checked.
        assertEquals("Ana", extras.submitedForm.single().answer)

        val second = adapter.instantiateItem(pager, 1) as View
        // The radio question hides the text field.
        assertEquals(View.GONE, second.findViewById<EditText>(R.id.et_answer).visibility)
        second.findViewById<RadioButton>(101).isChecked = true
        // Index 1 holds this answer because it was recorded after the typed one.
        assertEquals("biru", extras.submitedForm[1].answer)
        assertEquals("warna", extras.submitedForm[1].key)
    }

    @Test fun keepsEachAnswerWithItsQuestionWhenAnsweredOutOfOrder() {
        val payload = Gson().fromJson(payloadJson, FormPayload::class.java)
        val extras = FormExtras()
        val adapter = FormAdapter(RuntimeEnvironment.getApplication(), payload.content.forms, extras)
        val pager = FrameLayout(RuntimeEnvironment.getApplication())
        val first = adapter.instantiateItem(pager, 0) as View
        val second = adapter.instantiateItem(pager, 1) as View

        second.findViewById<RadioButton>(101).isChecked = true
        first.findViewById<EditText>(R.id.et_answer).setText("Ana")
        // Comparing by key rather than by position allows either order. What must hold is that
        // each answer stays with its own question.
        assertEquals(mapOf("warna" to "biru", "nama" to "Ana"), extras.submitedForm.associate { it.key to it.answer })
    }

    /**
     * Only this test runs under App instead of the class's plain Application.
     */
    @Test @Config(application = App::class) fun showsAnIncomingFormThatCarriesNoExtras() {
        val kit = RoomKit().start()
        // Calling stop in finally shuts the kit down even when an assertion fails.
        try {
            val room = kit.openRoom()
            val holder = room.mAdapter.onCreateViewHolder(room.findViewById<RecyclerView>(R.id.rv_chat_room), ChatRoomAdapter.FORM) as HolderForm
            // extraPayload carries the form JSON while extras is null.
            holder.bind(PeldavikComment().apply { uniqueId = "form-1"; extraPayload = payloadJson; extras = null }, room.tracker, room, room)
            assertEquals(2, holder.viewPager.adapter!!.count)
            // The send button starts disabled before any question is answered.
            assertEquals(false, holder.binding.itemFrom.include.btnKirim.isEnabled)
        } finally { kit.stop() }
    }
}
