/*
 * A search screen for discoverable accounts. Text typed into the SearchView is debounced on a
 * main-thread Handler and then passed to searchAccounts, which asks DiscoverViewModel for matches
 * and records the query in a search history. LiveData observers registered in observe() fill the
 * result and history lists, open chat or channel rooms, and finish the add-bot flow. That flow
 * runs from addBot, through a contact refresh, to syncDone. queryHighlight is written before each
 * search so that the results observer highlights them with the lowercased query.
 */
package id.jalvevio.android.ui.discover.search

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityDiscoverSearchBinding
import id.jalvevio.android.ui.chat.ChannelRoomActivity
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.ui.contact.ContactListViewModel
import id.jalvevio.android.ui.discover.AccoutInfoBottomSheet
import id.jalvevio.android.ui.discover.AddBotBottomSheet
import id.jalvevio.android.ui.discover.DiscoverViewModel
import id.jalvevio.android.ui.discover.adapter.DiscoverAccountAdapter
import id.jalvevio.android.ui.discover.adapter.DiscoverSearchHistoryAdapter
import id.jalvevio.domain.models.OtherUser
import java.util.Locale
import kotlinx.android.synthetic.main.discover_bot_builder_dialog.view.*
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the click listener for both adapters and both bottom sheets, so every user action on
 * this screen comes back to a method in this class.
 */
class DiscoverSearchActivity : JalveVioActivity<ActivityDiscoverSearchBinding>(), DiscoverAccountAdapter.ClickItemListener, AddBotBottomSheet.AddBotListener,
    AccoutInfoBottomSheet.ClickListener, DiscoverSearchHistoryAdapter.ClickItemListener {

    private val vmDiscover: DiscoverViewModel by viewModel()
    private val vmContact: ContactListViewModel by viewModel()

    private lateinit var discoverAdapter: DiscoverAccountAdapter
    private lateinit var searchHistoryAdapter: DiscoverSearchHistoryAdapter

    /**
     * Each sheet is created once and reused; every show call first passes it the chosen account
     * through setBottomSheet.
     */
    private var addBotBottomSheet = AddBotBottomSheet()
    private var accountInfoBottomSheet = AccoutInfoBottomSheet()

    /**
     * Holds the most recent result list, replaced each time listAllAccount emits.
     */
    private var listAccount = listOf<OtherUser>()

    /**
     * The lowercased query of the latest search, set before the ViewModel is asked, so results are
     * highlighted with the newest query even if an older search answers later.
     */
    private var queryHighlight = ""

    /**
     * Used only to debounce typing; removeCallbacksAndMessages(null) cancels any search that has
     * not started yet.
     */
    internal var handler = Handler(Looper.getMainLooper())

    override fun getLayoutResId(): Int =
        R.layout.activity_discover_search

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        setupRecyclerView()

        binding.apply {
            // Expands the search field at once but clears its focus, so the screen does not open
            // with the field focused.
            searchViewAccount.onActionViewExpanded()
            searchViewAccount.clearFocus()
            searchViewAccount.queryHint = getString(R.string.jelajah_search_hint)
            showDiscover = false
            viewBotBuilder.root.onClick {
                showDialogBotBuilder(this@DiscoverSearchActivity)
            }
            searchViewAccount.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Submitting searches immediately; empty or null text is ignored, and returning
                // true marks the event as handled.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    query?.let {
                        if(it.isNotEmpty()) {
                            searchAccounts(query)
                        }
                    }
                    return true
                }

                // Each keystroke cancels the pending search and schedules a new one after
                // SEARCH_DELAY, so typing "b", "bo", "bot" quickly runs a single search for "bot".
                // Empty text instead hides both the result list and the not-found view.
                override fun onQueryTextChange(query: String?): Boolean {
                    if (query.isNullOrEmpty()) {
                        handler.removeCallbacksAndMessages(null)
                        showDiscover = false
                        showSearchNotFound = false
                    } else {
                        handler.removeCallbacksAndMessages(null)
                        handler.postDelayed({
                            // The else branch has already excluded null and empty text, so the
                            // non-null assertion cannot fail here.
                            if(query!!.isNotEmpty()) {
                                searchAccounts(query)
                            }
                        }, SEARCH_DELAY)
                    }
                    return true
                }
            })
            // Clears the stored history and the adapter together, then hides the history section.
            btnClearHistory.onClick {
                vmDiscover.clearSearchHistory()
                searchHistoryAdapter.setData(emptyList())
                hasHistory = false
            }
            // The history arrives through listSearchHistory. LiveData hands its latest value to
            // the observer added next in observe(), so an early result is not lost.
            vmDiscover.getSearchHistory()
        }
        observe()
    }

    internal fun searchAccounts(query: String) {
        // Locale.ROOT keeps lowercasing the same on every device; for example "MyBot" becomes
        // "mybot" for the search, the history and the highlight.
        queryHighlight = query.lowercase(Locale.ROOT)
        binding.showDiscover = false
        vmDiscover.searchDiscover(queryHighlight)
        vmDiscover.saveSearchHistory(queryHighlight)
        searchHistoryAdapter.updateData(queryHighlight)
        binding.hasHistory = true
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupRecyclerView() {
        discoverAdapter = DiscoverAccountAdapter(this)
        binding.rvAccounts.apply {
            layoutManager = LinearLayoutManager(this@DiscoverSearchActivity)
            adapter = discoverAdapter
        }
        searchHistoryAdapter = DiscoverSearchHistoryAdapter(this)
        binding.rvHistory.apply {
            // reverseLayout places the first adapter item at the bottom of the history list.
            layoutManager = LinearLayoutManager(this@DiscoverSearchActivity, RecyclerView.VERTICAL, true)
            adapter = searchHistoryAdapter
        }
    }

    private fun observe() {
        vmDiscover.apply {
            listAllAccount.observe(this@DiscoverSearchActivity, Observer { list ->
                binding.apply {
                    // An empty result shows the not-found view and hides the list; any other
                    // result does the opposite.
                    showSearchNotFound = list.isEmpty()
                    showDiscover = list.isNotEmpty()
                }
                discoverAdapter.setData(list, false)
                discoverAdapter.setHighLight(queryHighlight)
                listAccount = list
            })
            listSearchHistory.observe(this@DiscoverSearchActivity, Observer { list ->
                if (list.isNotEmpty()) {
                    searchHistoryAdapter.setData(list)
                    binding.hasHistory = true
                }
            })
            // A null room is ignored; the info sheet is dismissed only when it is showing.
            openRoom.observe(this@DiscoverSearchActivity, Observer {
                if (it != null) {
                    AnkoInternals.internalStartActivity(
                        this@DiscoverSearchActivity,
                        ChatRoomActivity::class.java,
                        arrayOf("room" to it)
                    )
                    if (accountInfoBottomSheet.isVisible) {
                        accountInfoBottomSheet.dismiss()
                    }
                }
            })
            openChannel.observe(this@DiscoverSearchActivity, Observer {
                // The "room" and "channel" entries of the emitted map become extras with the same
                // keys.
                AnkoInternals.internalStartActivity(
                    this@DiscoverSearchActivity,
                    ChannelRoomActivity::class.java,
                    arrayOf("room" to it["room"], "channel" to it["channel"])
                )
                accountInfoBottomSheet.dismiss()
            })
            isBotAdded.observe(this@DiscoverSearchActivity, Observer {
                // Success add bot
                if (it) {
                    vmContact.getRemoteContact()
                }
            })
            vmContact.syncDone.observe(this@DiscoverSearchActivity, Observer {
                addBotBottomSheet.dismiss()
                caProgress.dismiss()
                Toast.makeText(this@DiscoverSearchActivity, getString(R.string.jelajah_bot_success_added), Toast.LENGTH_SHORT).show()
            })
            isLoading.observe(this@DiscoverSearchActivity, Observer {
                binding.loading = it
            })
            // Errors are shown as a toast and also close any progress dialog started by onAddBot.
            showError.observe(this@DiscoverSearchActivity, Observer {
                Toast.makeText(this@DiscoverSearchActivity, it, Toast.LENGTH_SHORT).show()
                caProgress.dismiss()
            })
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // With text in the search field, Up clears it and submits an empty query, which
            // onQueryTextSubmit ignores. A second press, with the field empty, goes back.
            android.R.id.home -> {
                binding.searchViewAccount.let {
                    if (it.query.isNullOrEmpty()) {
                        onBackPressed()
                    } else {
                        it.setQuery("", true)
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /* Dialog */
    internal fun showDialogBotBuilder(context: Context): AlertDialog {
        val dialogBuilder = AlertDialog.Builder(context)
        val view = layoutInflater.inflate(R.layout.discover_bot_builder_dialog, null)
        dialogBuilder.setView(view)
        dialogBuilder.setCancelable(true)
        // show() returns the dialog, so its window background is set after it is displayed; window
        // can be null, hence the safe call.
        val alertDialog = dialogBuilder.show()
        alertDialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_rounded_alert_dialog))
        view.apply {
            btnOpenBotBuilder.onClick {
                vmDiscover.openBotBuilder()
                alertDialog.dismiss()
            }
            viewCloseDialog.onClick {
                alertDialog.dismiss()
            }
        }
        return alertDialog
    }

    private fun showSheetAccountInfo(otherUser: OtherUser) {
        accountInfoBottomSheet.apply {
            setBottomSheet(this@DiscoverSearchActivity, otherUser)
            show(
                supportFragmentManager,
                addBotBottomSheet.tag
            )
        }
    }

    private fun showSheetAddBot(otherUser: OtherUser) {
        addBotBottomSheet.apply {
            setBottomSheet(this@DiscoverSearchActivity, otherUser)
            show(
                supportFragmentManager,
                addBotBottomSheet.tag
            )
        }
    }

    /* On Listener */
    override fun onDiscoverItemClick(otherUser: OtherUser) {
        // Official and channel accounts get the info sheet with a start-chat action; any other
        // account gets the add-bot sheet.
        if (otherUser.isOfficial || otherUser.isChannel) {
            showSheetAccountInfo(otherUser)
        } else {
            showSheetAddBot(otherUser)
        }
    }

    override fun onDiscoverItemLongClick(otherUser: OtherUser) {}

    override fun onAddBotBuilderClick() {
        showDialogBotBuilder(this)
    }

    override fun onAddBot(otherUser: OtherUser, username: String, password: String) {
        // phoneNumber must not be null. The expected username is phoneNumber minus its last "_"
        // segment: "my_bot_42" splits into ["my","bot","42"], and removing "_42" leaves "my_bot".
        // With no "_", the suffix removal leaves the whole value.
        val usernameWrapping: List<String> = otherUser.phoneNumber!!.split("_")
        val usernameFromEmail: String = otherUser.phoneNumber!!.removeSuffix("_" + usernameWrapping[usernameWrapping.size - 1])
        // Only a matching username sends the add request, passing the id converted to Long;
        // otherwise a wrong-username toast is shown.
        if (usernameFromEmail == username) {
            vmDiscover.addBot(otherUser.id?.toLong(), password)
            caProgress.show(this, getString(R.string.txt_loading))
        } else {
            Toast.makeText(this, getString(R.string.jelajah_bot_username_wrong), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onStartChatClick(otherUser: OtherUser) {
        vmDiscover.openRoom(otherUser)
    }

    override fun onHistoryItemClick(query: String) {
        // The query is set without submitting, but the text change still fires onQueryTextChange,
        // so the debounced search runs after SEARCH_DELAY.
        binding.searchViewAccount.setQuery(query, false)
    }

    override fun onHistoryDeleteClick(query: String) {
        vmDiscover.deleteSearchHistory(query)
        searchHistoryAdapter.deleteData(query)
        // Hides the history section once the last entry is removed from the adapter.
        if (searchHistoryAdapter.getData().isEmpty()) {
            binding.hasHistory = false
        }
    }

    companion object {

        /**
         * Debounce interval in milliseconds between the last keystroke and the search.
         */
        private const val SEARCH_DELAY: Long = 1000
    }
}
