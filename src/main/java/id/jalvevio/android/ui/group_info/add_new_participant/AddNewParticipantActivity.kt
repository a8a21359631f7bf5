/*
 * Lets the user pick contacts to add to a group and hands them back to the caller as a
 * "participants" parcelable list. The view model loads local contacts into a LiveData. The
 * observer hides contacts whose email already shows up among the participants passed in by intent,
 * caches the rest in itemList and feeds the contacts adapter. Selection changes arrive through
 * onSelectedChanged and are copied into a companion-object list that outlives the activity
 * instance, and onResume pushes that list back into both adapters. The search field filters the
 * cached list. The shared list is cleared on back and on destroy, except during a configuration
 * change.
 */
package id.jalvevio.android.ui.group_info.add_new_participant

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityAddNewParticipantBinding
import id.jalvevio.android.ui.group_info.add_new_participant.adapter.AddParticipantAdapter
import id.jalvevio.android.ui.group_info.add_new_participant.adapter.SelectedParticipantAdapter
import id.jalvevio.android.ui.main.group.adapter.listener.ParticipantListener
import id.jalvevio.android.ui.main.group.adapter.listener.ParticipantSelectedListener
import id.jalvevio.domain.models.contact.LocalContact
import id.jalvevio.domain.models.group_info.GroupParticipantDomain
import java.util.Locale
import kotlinx.android.synthetic.main.activity_add_new_participant.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddNewParticipantActivity : JalveVioActivity<ActivityAddNewParticipantBinding>(),
    ParticipantListener, ParticipantSelectedListener {

    private val vm: AddNewParticipantViewModel by viewModel()
    private lateinit var participantAdapter: AddParticipantAdapter
    private lateinit var participantSelectedAdapter: SelectedParticipantAdapter
    private var participants: ArrayList<GroupParticipantDomain>? = null
    private var filterMode = false
    /**
     * Contacts left after the existing participants are removed; search filters this cache instead
     * of querying the view model again.
     */
    private val itemList = ArrayList<LocalContact>()
    override fun getLayoutResId(): Int = R.layout.activity_add_new_participant

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Existing group members, used only to exclude them from the pickable contacts.
        participants = intent.getParcelableArrayListExtra("participants")
        setupToolbar()
        participantAdapter = AddParticipantAdapter(this, this)
        participantSelectedAdapter = SelectedParticipantAdapter(this, this)
        binding.rvContacts.adapter = participantAdapter
        binding.rvTaggedContacts.adapter = participantSelectedAdapter
        // The button stays hidden until onSelectedChanged reports at least one selection.
        binding.fab.hide()

        binding.fab.onClick {
            val intent = Intent()
            // Sends the shared companion list itself, holding whatever onSelectedChanged last
            // copied into it.
            intent.putParcelableArrayListExtra("participants", getSelectedContact())
            setResult(RESULT_OK, intent)
            finish()
        }

        searchContact()
        // An empty query asks the view model for all local contacts.
        vm.getLocalContact("")
        observes()
    }

    private fun observes() {
        vm.isLoading.observe(this, Observer { it ?: return@Observer })

        with(vm) {
            localContact.observe(this@AddNewParticipantActivity, Observer {
                it ?: return@Observer
                // The value is already non-null here, so this only tests emptiness; an empty
                // result shows the not-found view instead of the list.
                if (!it.isNullOrEmpty()) {
                    binding.notfound.visibility = View.GONE
                    binding.rvContacts.visibility = View.VISIBLE
                } else {
                    binding.notfound.visibility = View.VISIBLE
                    binding.rvContacts.visibility = View.GONE
                }
                itemList.clear()
                // Skip contacts that are already participants of the group
                for (contact in it) {
                    // This is a substring search over the whole list's text form, so a contact is
                    // skipped whenever its email appears anywhere in that text.
                    if (!participants.toString().contains(contact.peldavik_email)) {
                        itemList.add(contact)
                    }
                }
                participantAdapter.updateData(itemList)
            })
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            title = getString(R.string.group_info_add_paticipant_title)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun onContactItemClick(remoteContact: LocalContact) {
        participantSelectedAdapter.addOrRemoveContact(remoteContact)
    }

    /**
     * With one or more selections the confirm button shows; with zero it hides, and the bound
     * selections count follows the list size.
     */
    override fun onSelectedChanged(selectedList: ArrayList<LocalContact>) {
        if (selectedList.size >= 1) {
            binding.fab.show()
        } else {
            binding.fab.hide()
        }
        binding.selections = (selectedList.size)
        // Clear then addAll keeps the same shared list object while replacing its contents.
        selectedContact.clear()
        selectedContact.addAll(selectedList)
    }

    override fun onParticipantLimitExceed() {
        Snackbar.make(
            binding.root,
            getString(R.string.group_info_add_max_add),
            Snackbar.LENGTH_SHORT
        ).show()
    }

    /**
     * Removing a tagged contact updates both adapters, so it leaves the selected strip and is
     * unmarked in the contacts list.
     */
    override fun onTaggedContactClicked(remoteContactPair: LocalContact) {
        participantSelectedAdapter.removeContact(remoteContactPair)
        participantAdapter.removeSelected(remoteContactPair)
    }

    private fun searchContact() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // There is no return here, so the filter below still runs and its update replaces
                // this one. An empty query matches every contact, because every string contains
                // "", so the full list is shown anyway.
                if (s.toString().trim().isEmpty()) {
                    notfound.visibility = View.GONE
                    filterMode = false
                    participantAdapter.updateData(itemList)
                }

                val listModel = ArrayList<LocalContact>()

                // Match the query against name or phone number, case-insensitively
                for (model in itemList) {
                    // Both sides are lowercased with the default locale, so "ANA" matches the name
                    // "Ana"; a phone number matches if it contains the typed text.
                    if (model.fullname.toLowerCase(Locale.getDefault()).contains(s.toString()
                            .toLowerCase(Locale.getDefault())) || model.phone_number.toLowerCase(
                            Locale.getDefault()
                        ).contains(s.toString()
                            .toLowerCase(Locale.getDefault()))
                    ) {
                        listModel.add(model)
                    }
                }

                // When nothing matches, the not-found view replaces the list; a query made only of
                // spaces can land here too.
                if (listModel.isEmpty()) {
                    filterMode = false
                    notfound.visibility = View.VISIBLE
                    rv_contacts.visibility = View.GONE
                } else {
                    filterMode = true
                    notfound.visibility = View.GONE
                    rv_contacts.visibility = View.VISIBLE
                }
                participantAdapter.updateData(listModel)
            }
        })
    }

    companion object {
        /**
         * Because it lives in the companion object, the selection survives the activity being
         * recreated, for example on rotation.
         */
        private val selectedContact: ArrayList<LocalContact> = ArrayList()
        fun getSelectedContact(): ArrayList<LocalContact> = selectedContact
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the surviving selection to the selected strip, the contacts list and the
        // counter after a recreate or a return to this screen.
        participantSelectedAdapter.replaceTagged(selectedContact)
        participantAdapter.refreshSelected(selectedContact)
        binding.selections = (selectedContact.size)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Cancelling discards the selection, so the next launch starts empty.
        selectedContact.clear()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // On a configuration change the selection is kept so the new instance can restore it in
        // onResume.
        if (!isChangingConfigurations) selectedContact.clear()
    }
}
