/*
 * Lets the user search chats, groups and contacts. In choose mode, the user picks several of them
 * as receivers and sends them forwarded comments, file-manager items or shared files, one room at
 * a time. onCreate reads the mode and payload from the intent, sets up the result list and the
 * horizontal strip of chosen receivers, and starts observing SearchViewModel. The floating button
 * runs sendToSelected, which queues the chosen rooms in pendingRooms and asks the view model for
 * rooms for contacts that have none. sendToRoom handles one room at a time under the sending flag,
 * and each forwardToNext or shareToNext signal calls nextRoom, which takes the next queued room
 * or, once sentRooms reaches the number chosen, closes the screen.
 */
package id.jalvevio.android.ui.search

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityMainSearchBinding
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.ui.search.adapter.ReceiverSelectedAdapter
import id.jalvevio.android.ui.search.adapter.SearchAdapter
import id.jalvevio.domain.models.contact.LocalContact
import id.jalvevio.domain.models.media.FileManagerResponse
import id.jalvevio.domain.models.search.MainSearch
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.json.JSONObject
import java.io.File

/**
 * Searches chats, groups and contacts. Opened three ways (see its callers):
 * - from MainActivity's menu with "limit": tapping a result opens its chat room;
 * - with "forward" and "comments" (ChatRoomActivity) or "file_manager" (media screens): the chosen
 *   chats receive the forwarded messages;
 * - with "share", "files_path" and "media_type" (MainActivity's share intents): the chosen chats
 *   receive the shared files.
 */
class SearchActivity : JalveVioActivity<ActivityMainSearchBinding>(), SearchAdapter.Listener,
    ReceiverSelectedAdapter.Listener {

    override fun getLayoutResId(): Int = R.layout.activity_main_search

    private val vm: SearchViewModel by viewModel()

    /**
     * Passed to every searchChatContact call; it is set from the intent in onCreate, so it is
     * never null after that.
     */
    private var limit: Int? = null
    /**
     * Either this flag or shareMode turns on choose mode, in which rows are selected rather than
     * opened and the chat list loads at once.
     */
    private var forwardMode = false
    private var shareMode = false
    /**
     * Forward payload; sendToRoom uses it before fileManagers when both are given, and ignores
     * both in share mode.
     */
    private var forwardComments: ArrayList<PeldavikComment> = arrayListOf()
    private var fileManagers: ArrayList<FileManagerResponse.FileManager> = arrayListOf()
    /**
     * Paths of the shared files; each becomes one attachment comment for every receiving room.
     */
    private var filesPath: ArrayList<String> = arrayListOf()
    /**
     * The chosen rows as last reported through onSelectedChanged; its size is the number of
     * finished rooms nextRoom waits for before closing.
     */
    private var selected: List<MainSearch> = emptyList()
    // Rooms still to be sent to, in the order they were chosen.
    private val pendingRooms = ArrayList<Long>()

    private lateinit var searchAdapter: SearchAdapter
    private lateinit var receiverAdapter: ReceiverSelectedAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The repository lists rooms only under a positive limit; choosing uses the menu search's 6 too.
        limit = intent.getIntExtra("limit", 6)
        forwardMode = intent.getBooleanExtra("forward", false)
        shareMode = intent.getBooleanExtra("share", false)
        // The cast is unchecked, so any list under "comments" is taken as comments; a missing or
        // non-list extra leaves forwardComments empty.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        (intent.getSerializableExtra("comments") as? List<PeldavikComment>)?.let { forwardComments.addAll(it) }
        @Suppress("DEPRECATION")
        intent.getParcelableArrayListExtra<FileManagerResponse.FileManager>("file_manager")?.let { fileManagers.addAll(it) }
        intent.getStringArrayListExtra("files_path")?.let { filesPath.addAll(it) }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        val chooseMode = forwardMode || shareMode
        searchAdapter = SearchAdapter(this, chooseMode)
        receiverAdapter = ReceiverSelectedAdapter(this, this)
        binding.rvSearch.layoutManager = LinearLayoutManager(this)
        binding.rvSearch.adapter = searchAdapter
        binding.rvTaggedSearch.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTaggedSearch.adapter = receiverAdapter
        // Starts with no selection: the counter reads zero and the send button stays hidden until
        // onSelectedChanged reports a choice.
        binding.selections = 0
        binding.fab.visibility = View.GONE
        binding.fab.onClick { sendToSelected() }

        binding.etSearch.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                // Every edit searches again, so each keystroke makes a request, except an empty
                // text in a plain search.
                search(s?.toString() ?: "")
            }
        })

        observe()
        // Forwarding and sharing list the chats to choose from at once; a plain search waits for text.
        if (chooseMode) vm.searchChatContact("", limit)
    }

    /**
     * An empty query shows nothing in a plain search: the list is cleared and no request is made.
     */
    fun search(query: String) {
        // In choose mode an empty query is still sent, the same call onCreate makes to list the
        // chats to choose from.
        if (query.isEmpty() && !(forwardMode || shareMode)) {
            searchAdapter.setData(emptyList(), query)
            // notfound is reset so the empty-result message doesn't stay over the cleared list.
            binding.notfound = false
            return
        }
        vm.searchChatContact(query, limit)
    }

    private fun observe() {
        vm.isLoading.observe(this) {
            // A null or false loading value dismisses the progress dialog.
            if (it == true) caProgress.show(this) else caProgress.dismiss()
        }
        vm.searchResult.observe(this) {
            // The query text is read when the result arrives, so it is the field's current text,
            // which may be newer than the query that produced this result.
            searchAdapter.setData(it, binding.etSearch.text.toString())
        }
        vm.searchData.observe(this) {
            // notfound is true only when all three lists are empty; resultEmpty below also sets
            // it, and whichever fires last decides.
            binding.notfound = it.singleList.isEmpty() && it.contactList.isEmpty() && it.groupList.isEmpty()
        }
        vm.resultEmpty.observe(this) {
            binding.notfound = it
        }
        vm.openRoom.observe(this) { room ->
            startActivity<ChatRoomActivity>("room" to room)
            // Opening a room this way ends the search screen, unlike onRoomClick, which leaves the
            // search screen beneath the chat.
            finish()
        }
        vm.roomIdList.observe(this) { roomId ->
            // A contact's room waits its turn while another chat is still being sent to.
            if (sending) pendingRooms.add(roomId) else sendToRoom(roomId)
        }
        // Each signal counts one room as done; see nextRoom.
        vm.forwardToNext.observe(this) { nextRoom() }
        // Share signals are ignored unless this screen is choosing receivers.
        vm.shareToNext.observe(this) { if (shareMode || forwardMode) nextRoom() }
    }

    private fun sendToSelected() {
        // With nothing chosen, no dialog is shown and nothing is sent.
        if (selected.isEmpty()) return
        // Starts a fresh queue for this pass.
        pendingRooms.clear()
        val contacts = ArrayList<String>()
        selected.forEach { item ->
            val room = item.chat_room
            // A row with a room is queued by its id; a row with only a contact adds its email, to
            // be turned into a room below.
            if (room != null) pendingRooms.add(room.id) else item.contact?.let { contacts.add(it.peldavik_email) }
        }
        // The dialog stays up until nextRoom has counted every chosen row.
        caProgress.show(this)
        // Contacts without a room get one first; their ids arrive through roomIdList.
        contacts.forEach { vm.getRoomIdFromEmail(it) }
        // Only the first queued room is sent here; the rest follow one by one from nextRoom.
        // Example: with rooms A and B and one contact chosen, A is sent now and B waits in
        // pendingRooms. The contact's room id either queues behind B or, if it arrives when
        // nothing is sending, is sent at once.
        if (pendingRooms.isNotEmpty()) sendToRoom(pendingRooms.removeAt(0))
    }

    /**
     * Rooms finished so far; compared with selected.size to tell when every chosen chat has been
     * sent to.
     */
    private var sentRooms = 0
    /**
     * True from sendToRoom until that room's done signal reaches nextRoom, so a contact room
     * arriving meanwhile is queued instead of sent in parallel.
     */
    private var sending = false

    private fun sendToRoom(roomId: Long) {
        sending = true
        // Share mode takes precedence over both forward payloads, and comments take precedence
        // over file-manager items.
        when {
            // The whole batch goes through the view model's upload queue, which posts shareToNext
            // once the room's last file is sent.
            shareMode -> vm.sendMultipleFile(filesPath.map { PeldavikComment.generateFileAttachmentMessage(roomId, it, null, File(it).name) }, roomId, this)
            forwardComments.isNotEmpty() -> vm.forward(roomId, forwardComments)
            // The file-manager items are turned into comments for each room separately, since
            // every comment carries its room id.
            fileManagers.isNotEmpty() -> vm.forward(roomId, fileManagers.map { fileManagerComment(roomId, it) })
        }
    }

    /**
     * A file-manager item forwarded as an attachment comment; its file_id lets the view model forward
     * the stored file instead of uploading it again.
     */
    private fun fileManagerComment(roomId: Long, file: FileManagerResponse.FileManager): PeldavikComment {
        val comment = PeldavikComment.generateFileAttachmentMessage(roomId, file.public_url, file.caption, file.original_filename)
        // This assignment replaces whatever extras the generated comment had, and the id is stored
        // as a string.
        comment.extras = JSONObject().put("file_id", file.id.toString())
        return comment
    }

    private fun nextRoom() {
        // Counts the room just finished and frees the sending slot before the next room is taken.
        sentRooms++
        sending = false
        if (pendingRooms.isNotEmpty()) {
            sendToRoom(pendingRooms.removeAt(0))
        } else if (sentRooms >= selected.size) {
            caProgress.dismiss()
            // One chosen chat opens right away; several return to where the user came from.
            val only = selected.singleOrNull()?.chat_room
            if (only != null) startActivity<ChatRoomActivity>("room" to only)
            finish()
        }
    }

    override fun onSelectedChanged(contact: MutableList<MainSearch>) {
        // Copied, so later changes to the adapter's list don't change the count nextRoom compares
        // against.
        selected = contact.toList()
        receiverAdapter.replaceTagged(ArrayList(contact))
        binding.selections = contact.size
        // The send button shows only while at least one receiver is chosen.
        binding.fab.visibility = if (contact.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onRoomClick(data: PeldavikChatRoom) {
        // The search screen stays open beneath the chat room.
        startActivity<ChatRoomActivity>("room" to data)
    }

    override fun onContactClick(currentItem: LocalContact) {
        // The resulting room comes back through openRoom, which opens it and closes this screen.
        vm.getOrCreateChatRoom(currentItem)
    }

    // The adapter toggles the tapped row's selection itself right after this call.
    override fun onContactItemClick(contact: MainSearch) {
    }

    override fun maxReceiverLimit() {
        // The cap itself is enforced by whoever calls this listener; this screen only tells the
        // user.
        Snackbar.make(binding.root, getString(R.string.chatroom_text_max_share), Snackbar.LENGTH_SHORT).show()
    }

    override fun onRemoveSelected(contact: MainSearch) {
        // Removing a chip from the receiver strip also unselects that row in the result list.
        searchAdapter.removeSelected(contact)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's home arrow behaves like the back button.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
