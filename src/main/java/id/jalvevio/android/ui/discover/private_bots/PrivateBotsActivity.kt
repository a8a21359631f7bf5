/*
 * Shows the user's bot contacts as a list and lets the user open a bot's chat room or select bots
 * and delete them. On create, the contact view model fetches remote contacts. Its sync result is
 * filtered to bots, converted to OtherUser and handed to the adapter, and any list emitted by
 * listAddedBots also replaces the adapter data. The adapter holds the selection: a long press
 * starts it, taps toggle it, and the first menu item and the toolbar title follow the selection
 * count. Confirming the dialog calls removeBot once per selected bot, and each successful removal
 * refetches the contacts.
 */
package id.jalvevio.android.ui.discover.private_bots

import android.view.Menu
import android.view.MenuItem
import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar

import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityPrivateBotsBinding
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.ui.contact.ContactListViewModel
import id.jalvevio.android.ui.discover.adapter.DiscoverAccountAdapter
import id.jalvevio.domain.models.OtherUser
import id.jalvevio.domain.models.RemoteContact

import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class PrivateBotsActivity: JalveVioActivity<ActivityPrivateBotsBinding>(), DiscoverAccountAdapter.ClickItemListener {

    private lateinit var adapterDiscover: DiscoverAccountAdapter
    private val vm : PrivateBotsViewModel by viewModel()
    private val vmContact: ContactListViewModel by viewModel()
    /**
     * Set only from listAddedBots emissions; the contact-sync path sends its list straight to the
     * adapter without updating this field.
     */
    private var listBots: List<OtherUser> = emptyList()

    override fun getLayoutResId() = R.layout.activity_private_bots

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        setupRecyclerView()

        // The fetch starts before observe() registers the observers; LiveData delivers the latest
        // value once the activity is active, so a result that arrives early is not lost.
        vmContact.getRemoteContact()

        observe()
    }

    private fun setupToolbar(){
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.jelajah_private_account)
        }
    }

    private fun setupRecyclerView(){
        adapterDiscover = DiscoverAccountAdapter(this)

        binding.rvAccounts.layoutManager = LinearLayoutManager(this)
        binding.rvAccounts.adapter = adapterDiscover
    }

    /**
     * Call this after every selection change. For example, three selected bots make the first menu
     * item visible and format the selection title with 3, while an empty selection hides the item
     * and restores the plain title.
     */
    private fun updateMenuToolbar(){
        with(binding.toolbar){
            if (adapterDiscover.getSelectedData().isEmpty()){
                //Hide delete menu
                menu.getItem(0).isVisible = false
                title = getString(R.string.jelajah_private_account)
            }else{
                //Show delete menu
                menu.getItem(0).isVisible = true
                val totalSelected = adapterDiscover.getSelectedData().size
                title = getString(R.string.jelajah_account_selected, totalSelected)
            }
        }
    }

    private fun observe(){
        vm.listAddedBots.observe(this, Observer {
            listBots = it
            adapterDiscover.setData(listBots)
        })
        vmContact.syncDone.observe(this, Observer {
            val listOtherUser = arrayListOf<OtherUser>()
            // Only contacts with is_bot set pass the filter, so five contacts of which two are
            // bots give two rows; an empty sync result clears the list.
            it.filter { rc -> rc.is_bot }.forEach {
                listOtherUser.add(remoteContactToOtherUser(it))
            }

            adapterDiscover.setData(listOtherUser)
        })
        vmContact.isLoading.observe(this, Observer {
            binding.setLoading(it)
        })
        // A true value refetches the contacts so removed bots leave the list, then shows a
        // snackbar; a false value does nothing.
        vm.isBotRemoved.observe(this, Observer {
            if (it){
                vmContact.getRemoteContact()
                Snackbar.make(binding.root, getString(R.string.jelajah_bot_success_deleted), Snackbar.LENGTH_SHORT).show()
            }
        })
        vm.openRoom.observe(this, Observer {
            if (it != null){
                startActivity<ChatRoomActivity>("room" to it)
            }
        })
        vm.showError.observe(this, Observer { errorMessage ->
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_jelajah_private_bots, menu)
        // The first item starts hidden because nothing is selected yet.
        menu.getItem(0).isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow first clears an active selection and only leaves the screen when
            // nothing is selected.
            android.R.id.home -> {
                if (adapterDiscover.getSelectedData().isEmpty()){
                    onBackPressed()
                }else{
                    adapterDiscover.setSelectedData(emptyList())
                    updateMenuToolbar()
                }
            }
            R.id.item_menu_delete ->{
                showDialogDelete()
            }
        }

        // Every item, handled or not, still reaches the superclass handler.
        return super.onOptionsItemSelected(item)
    }

    private fun showDialogDelete(){
        val builder = MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)

        with(builder){
            setMessage(getString(R.string.jelajah_bot_dialog_delete))
            setPositiveButton(getString(R.string.jelajah_txt_delete)) { _, _ ->
                adapterDiscover.getSelectedData().forEach {
                    vm.removeBot(it)
                }

                // The selection is cleared as soon as the removal calls are issued, without
                // waiting for their results.
                adapterDiscover.setSelectedData(emptyList())
                updateMenuToolbar()
            }
            setNegativeButton(getString(R.string.profile_cancel), null)

            show()
        }
    }


    //CallBack Adapter
    override fun onAddBotBuilderClick() {}

    override fun onDiscoverItemClick(otherUser: OtherUser) {
        if (adapterDiscover.getSelectedData().isEmpty()){
            // Tapping a row opens its room only while nothing is selected; otherwise the tap
            // toggles selection. Throws if the bot has no peldavikEmail.
            vm.openRoom(otherUser.peldavikEmail!!)
        }else{
            if (adapterDiscover.getSelectedData().contains(otherUser)){
                adapterDiscover.removeSelectedData(otherUser)
            }else{
                adapterDiscover.addSelectedData(otherUser)
            }

            updateMenuToolbar()
        }
    }

    /**
     * A long press only starts a selection. When one is already active, the selection is left as
     * it is, but the toolbar is still refreshed.
     */
    override fun onDiscoverItemLongClick(otherUser: OtherUser) {
        if (adapterDiscover.getSelectedData().isEmpty()){
            adapterDiscover.addSelectedData(otherUser)
        }
        updateMenuToolbar()
    }

    /**
     * Arguments are passed by position, so they must match the OtherUser constructor order.
     * date_of_birth is turned into a string, and the two false flags and the trailing null are
     * fixed values rather than taken from the contact.
     */
    private fun remoteContactToOtherUser(it: RemoteContact): OtherUser =
            OtherUser(it.id,
                    false,
                    it.fullname,
                    it.phone_number,
                    it.secondary_phone_number,
                    it.gender,
                    it.date_of_birth.toString(),
                    it.is_public,
                    it.country_name,
                    it.avatar_url,
                    it.description,
                    it.email,
                    it.peldavik_email,
                    it.is_bot,
                    false,
                    it.is_channel,
                    it.is_official,
                    null)

}
