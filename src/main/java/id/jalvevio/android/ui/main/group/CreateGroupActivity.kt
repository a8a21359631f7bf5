/*
 * Lets the user pick group participants from local contacts before moving on to the group detail
 * screen. Contacts arrive from the view model into itemList and the participant list, and search
 * text filters itemList back into that same adapter. Each tap goes to the selected-participant
 * adapter, which reports through onSelectedChanged; that copies the selection into the companion's
 * shared list, and onResume pushes this list back into both adapters. With two or more picked, the
 * fab opens the detail screen, and a RESULT_OK from it closes this screen with RESULT_OK too.
 */
package id.jalvevio.android.ui.main.group

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityCreateGroupBinding
import id.jalvevio.android.ui.main.group.adapter.AddParticipantAdapter
import id.jalvevio.android.ui.main.group.adapter.SelectedParticipantAdapter
import id.jalvevio.android.ui.main.group.adapter.listener.ParticipantListener
import id.jalvevio.android.ui.main.group.adapter.listener.ParticipantSelectedListener
import id.jalvevio.domain.models.contact.LocalContact
import java.util.Locale
import com.google.android.material.snackbar.Snackbar
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateGroupActivity : JalveVioActivity<ActivityCreateGroupBinding>(), ParticipantListener,
    ParticipantSelectedListener {

    companion object {
        /**
         * Lives in the companion, so it outlives any single instance and survives configuration
         * changes; other code reads it through getSelectedContact, and it is only ever mutated in
         * place.
         */
        private val selectedContact: ArrayList<LocalContact> = arrayListOf()

        fun getSelectedContact() = selectedContact
    }

    private var filterMode: Boolean = false
    private lateinit var participantAdapter: AddParticipantAdapter
    private lateinit var participantSelectedAdapter: SelectedParticipantAdapter
    private val vm: CreateGroupViewModel by viewModel()
    /**
     * Full, unfiltered contact list from the last view model update; search always filters this
     * copy rather than what the adapter currently shows.
     */
    private val itemList = arrayListOf<LocalContact>()

    /**
     * Name and avatar returned by a cancelled detail screen, kept so the next launch of that
     * screen is pre-filled; both start empty.
     */
    private var groupName: String = ""
    private var groupAvatar: String = ""

    override fun getLayoutResId(): Int {
        return R.layout.activity_create_group
    }

    private val openDetailActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    // Passes the success on to whoever started this screen, then closes it.
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }
                // The detail screen hands back the entered name and avatar when the user goes back
                Activity.RESULT_CANCELED -> {
                    it.data?.let { data ->
                        groupName = data.getStringExtra("group_name")!!
                        groupAvatar = data.getStringExtra("group_avatar")!!
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        participantAdapter = AddParticipantAdapter(this, this)
        participantSelectedAdapter = SelectedParticipantAdapter(this, this)

        binding.rvContacts.adapter = participantAdapter
        binding.rvTaggedContacts.adapter = participantSelectedAdapter

        // Hidden until onSelectedChanged sees at least two participants.
        binding.fab.hide()
        binding.fab.onClick {
            val intent = Intent(this@CreateGroupActivity, CreateGroupDetailActivity::class.java)
            intent.putExtra("avatar_url", groupAvatar)
            intent.putExtra("group_name", groupName)
            openDetailActivity.launch(intent)
        }

        searchContact()
        vm.getLocalContact("")
        observe()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing is skipped during a rotation so the new instance can restore the selection in
        // onResume; a real destroy starts the next visit empty.
        if (!isChangingConfigurations) selectedContact.clear()
    }


    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setTitle(getString(R.string.main_create_group_title))
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    private fun observe() {
        val loading = vm.isLoading
        loading.observe(this) { value -> value?.let { it } }

        vm.localContact.observe(this) { value ->
            value?.let {
                if (it.isNotEmpty()) {
                    binding.notfound.visibility = View.GONE
                    binding.rvContacts.visibility = View.VISIBLE
                } else {
                    binding.notfound.visibility = View.VISIBLE
                    binding.rvContacts.visibility = View.GONE
                }

                // Refilled on every emission so later searches run against the newest contacts.
                itemList.clear()
                itemList.addAll(it)

                participantAdapter.updateData(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds chips and check states from the shared list, e.g. after a rotation or after
        // returning from the detail screen.
        participantSelectedAdapter.replaceTagged(selectedContact)
        participantAdapter.refreshSelected(selectedContact)
        binding.selections = selectedContact.size
    }

    private fun searchContact() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val charString = s.toString()
                // Blank input resets the state, but execution still falls through to the filter
                // below, whose result replaces this list; for empty text every contact matches,
                // since any string contains "".
                if (charString.trim().isEmpty()) {
                    findViewById<TextView>(R.id.notfound).visibility = View.GONE
                    filterMode = false
                    participantAdapter.updateData(itemList)
                }

                val result = arrayListOf<LocalContact>()

                // Case-insensitive substring match on name or phone number; typing "ANd" keeps a
                // contact named "Andi".
                itemList.forEach { item ->
                    val i =
                        item.fullname!!.toLowerCase(Locale.getDefault())
                    val y =
                        item.phone_number!!.toLowerCase(Locale.getDefault())

                    if (i.contains(charString.toLowerCase(Locale.getDefault()))
                        || y.contains(charString.toLowerCase(Locale.getDefault()))
                    ) {
                        result.add(item)
                    }
                }

                // With no match the not-found label replaces the list; otherwise the list is shown
                // with the matches.
                if (result.isEmpty()) {
                    filterMode = false
                    findViewById<TextView>(R.id.notfound).visibility = View.VISIBLE
                    binding.rvContacts.visibility = View.GONE
                } else {
                    filterMode = true
                    findViewById<TextView>(R.id.notfound).visibility = View.GONE
                    binding.rvContacts.visibility = View.VISIBLE
                }

                participantAdapter.updateData(result)
            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
        })
    }

    /**
     * Removing a chip also unchecks the same contact in the main list so both views agree.
     */
    override fun onTaggedContactClicked(remoteContactPair: LocalContact) {
        participantSelectedAdapter.removeContact(remoteContactPair)
        participantAdapter.removeSelected(remoteContactPair)
    }

    override fun onContactItemClick(remoteContact: LocalContact) {
        participantSelectedAdapter.addOrRemoveContact(remoteContact)
    }

    override fun onSelectedChanged(selectedList: ArrayList<LocalContact>) {
        // A group needs at least two participants here: a size of 1 hides the fab, while 2 shows
        // it.
        if (selectedList.size >= 2) {
            binding.fab.show()
        } else {
            binding.fab.hide()
        }

        binding.selections = selectedList.size
        // Contents are replaced rather than the reference, so anyone holding the list from
        // getSelectedContact sees the update.
        selectedContact.clear()
        selectedContact.addAll(selectedList)
    }

    /**
     * Called by an adapter when a pick would pass its participant limit; the limit itself is
     * enforced there.
     */
    override fun onParticipantLimitExceed() {
        Snackbar
            .make(binding.root, getString(R.string.group_info_add_max_add), Snackbar.LENGTH_SHORT)
            .apply { show() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow goes through onBackPressed so the shared selection is
                // cleared the same way.
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Leaving the screen drops the selection so the next visit starts with none chosen.
        selectedContact.clear()
        super.onBackPressed()
    }
}
