/*
 * Lets the user pick phonebook contacts and invite them, either by SMS to the picked numbers or by
 * sharing invite text through an app chooser. The view model's localContact LiveData fills the
 * main list adapter, and the search field re-queries the view model with the typed text. Tapping a
 * contact toggles it in the tagged adapter, while the onSelectedChanged callback mirrors the
 * current selection into dataListTagged, which the SMS path reads. Both invite buttons, the home
 * button and back all call clearSelection, so selection is never kept across an invite.
 */
package id.jalvevio.android.ui.attachment.contact

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.SearchView
import android.widget.Toast
import androidx.lifecycle.Observer
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.InviteFriendActivityBinding
import id.jalvevio.android.ui.invite.InviteFriendAdapter
import id.jalvevio.android.ui.invite.InviteFriendContactTaggedAdapter
import id.jalvevio.domain.models.PhonebookContact
import org.jetbrains.anko.inputMethodManager
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.koin.androidx.viewmodel.ext.android.viewModel

class InviteFriendActivity : JalveVioActivity<InviteFriendActivityBinding>(), InviteFriendAdapter.Listener,
    InviteFriendContactTaggedAdapter.Listener {

    private lateinit var inviteFriendAdapter: InviteFriendAdapter
    private lateinit var inviteTagFriendAdapter: InviteFriendContactTaggedAdapter
    private lateinit var search: SearchView

    private val vm: AttachmentContactViewModel by viewModel()

    private val dataList = mutableListOf<PhonebookContact>()
    /**
     * Mirror of the current selection as reported through onSelectedChanged; only the SMS invite
     * reads phone numbers from it.
     */
    private val dataListTagged = mutableListOf<PhonebookContact>()

    override fun getLayoutResId() = R.layout.invite_friend_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Starts the unfiltered contact load; results reach the adapter through the observer
        // registered in observe().
        vm.getLocalContact()

        initRecylerView()
        // The selection is cleared right after the SMS intent is started, so it is already empty
        // when the user returns.
        binding.fab.onClick {
            inviteFriendViaSendMessage()
            clearSelection()
        }
        // Shares only the invite text, with no recipients, so the current selection plays no part
        // here.
        binding.btnBagikan.onClick {
            goToInviteFriend()
            clearSelection()
        }
        initToolbar()
        observe()
    }

    private fun initRecylerView() {
        inviteFriendAdapter = InviteFriendAdapter(this)
        inviteTagFriendAdapter = InviteFriendContactTaggedAdapter(this)

        binding.rvContact.adapter = inviteFriendAdapter
        binding.rvTaggedContact.adapter = inviteTagFriendAdapter
    }

    private fun observe() {
        // Each emission, including every search result, replaces the adapter's data and triggers a
        // full redraw.
        vm.localContact.observe(this, Observer { localContact ->

            inviteFriendAdapter.setData(localContact)
            inviteFriendAdapter.notifyDataSetChanged()

            // Copying into a set drops contacts that are equal as PhonebookContact values before
            // they are appended to dataList.
            val dataSet = mutableSetOf<PhonebookContact>()
            dataSet.addAll(localContact)
            dataList.addAll(dataSet)
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.invite_friend_menu, menu)

        val searchItem = menu.findItem(R.id.invite_friend_search)
        search = searchItem.actionView as SearchView
        // Shows the search field expanded instead of as an icon.
        search.isIconified = false
        search.queryHint = getString(R.string.invite_friend_search_hint)

        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
                // The query and close listeners are attached only once the search item expands.
                searchQuery(search)
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
                inputMethodManager.hideSoftInputFromWindow(binding.containerInvite.windowToken, 0)
                return true
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    fun searchQuery(searchView: SearchView) {
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to the SearchView; filtering already happens
            // as the text changes.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Null or empty text reloads the full list; for example, typing "an" calls
                // getLocalContact("an").
                if (newText.isNullOrEmpty()) vm.getLocalContact() else vm.getLocalContact(newText)
                return true
            }
        })
        searchView.setOnCloseListener(object : SearchView.OnCloseListener {
            override fun onClose(): Boolean {
                vm.getLocalContact()
                return true
            }
        })

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            clearSelection()
            finish()
        } else if (item.itemId == R.id.invite_friend_search) {
            if (search != null) {
                search.isFocusable = true
                search.requestFocusFromTouch()
                // Forces the keyboard open so the user can type into the focused search field at
                // once.
                inputMethodManager.toggleSoftInputFromWindow(binding.containerInvite.windowToken, InputMethodManager.SHOW_FORCED, 0)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Selection lives in three places, the main adapter, the mirror list and the tagged adapter,
     * and all are reset together here.
     */
    private fun clearSelection() {
        inviteFriendAdapter.clearSelection()
        dataListTagged.clear()
        inviteTagFriendAdapter.clearData()
    }

    /**
     * Tapping a contact adds it to the tagged strip, or removes it if it is already there.
     */
    override fun onContactItemClick(contact: PhonebookContact) {
        inviteTagFriendAdapter.addOrRemoveContact(contact)
    }

    override fun onSelectedChanged(contact: ArrayList<PhonebookContact>) {
        dataListTagged.clear()
        dataListTagged.addAll(contact)
    }

    /**
     * Tapping a tagged chip deselects the same contact in the main list.
     */
    override fun onClickContactTagged(localContact: PhonebookContact) {
        inviteFriendAdapter.removeSelected(localContact)
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.title = getString(R.string.invite_friend_invite_friend)
        }
    }

    private fun sendMessage(ctx: Context, address: List<String>, body: String) {
        val sendIntent = Intent(Intent.ACTION_VIEW)
        // The numbers are joined with semicolons after the scheme, so ["0812", "0813"] becomes
        // "smsto:0812;0813".
        sendIntent.data = Uri.parse("${address.joinToString(separator = ";", prefix = "smsto:")}")
        sendIntent.putExtra("sms_body", body)

        // If no app can handle the intent, nothing is started and no message is shown.
        if (sendIntent.resolveActivity(ctx.packageManager) != null) {
            ctx.startActivity(sendIntent)
        }


    }

    private fun inviteFriendViaSendMessage() {
        // With nothing selected the user gets a toast, and no SMS screen opens.
        if (dataListTagged.isEmpty())
            Toast.makeText(this, getString(R.string.invite_friend_no_contact_selected), Toast.LENGTH_SHORT).show()
        else {
            val phoneNumber = mutableListOf<String>()
            dataListTagged.forEach {
                phoneNumber.add(it.phone_number)
            }
            sendMessage(this, phoneNumber, getString(R.string.invite_friend_text_invite))

        }
    }

    private fun goToInviteFriend() {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_friend_text_invite))
        sendIntent.type = "text/plain"
        // The chooser makes the app picker appear each time, even when a default share target
        // exists.
        startActivity(Intent.createChooser(sendIntent, getString(R.string.invite_friend_share_with)))
    }

    override fun onBackPressed() {
        // The selection is cleared before the activity closes.
        clearSelection()
        super.onBackPressed()
    }

}
