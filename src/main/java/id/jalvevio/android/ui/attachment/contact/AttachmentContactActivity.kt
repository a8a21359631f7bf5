package id.jalvevio.android.ui.attachment.contact

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityAttachmentContactBinding
import id.jalvevio.domain.models.PhonebookContact
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * Acts as the listener for both the full contact list and the strip of chosen contacts, and keeps
 * them consistent with each other and with the shared companion selection.
 */
class AttachmentContactActivity : JalveVioActivity<ActivityAttachmentContactBinding>(),
    AttachmentContactAdapter.Listener, AttachmentContactSelectedAdapter.Listener {

    override fun getLayoutResId(): Int = R.layout.activity_attachment_contact

    private val vm by viewModel<AttachmentContactViewModel>()
    private lateinit var contactAdapter: AttachmentContactAdapter
    private lateinit var contactSelectedAdapter: AttachmentContactSelectedAdapter

    /**
     * Unfiltered copy of the last loaded contacts; every search filters against this list, not
     * against what the adapter is currently showing.
     */
    private val itemList = arrayListOf<PhonebookContact>()
    private var filterMode = false
    private var groupName: String? = null
    private var groupAvatar: String? = null

    companion object {
        /**
         * Shared across instances so the selection outlives this activity while the details screen
         * is on top. It is cleared on back and when the picker finishes, so the next picker starts empty.
         */
        val selectedContact = arrayListOf<PhonebookContact>()

        var groupName: String? = null
        var avatarUrl: String? = null
    }

    /**
     * Only a RESULT_OK reply that carries data closes the picker, forwarding the details screen's
     * "contact" list unchanged to this activity's caller; a cancel or a null intent leaves the
     * picker open with its selection intact.
     */
    private val openDetailActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.let { data ->
                val result = Intent().apply {
                    putParcelableArrayListExtra("contact", data.getParcelableArrayListExtra<PhonebookContact>("contact"))
                }
                setResult(Activity.RESULT_OK, result)
                finish()
            }
        }
    }

    /**
     * Builds both lists and the button, installs the search watcher before the first load so
     * typing works once contacts arrive, then requests the device contacts and starts observing
     * the results.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()

        contactAdapter = AttachmentContactAdapter(this, this)
        contactSelectedAdapter = AttachmentContactSelectedAdapter(this, this)
        binding.rvContacts.adapter = contactAdapter
        binding.rvTaggedContacts.adapter = contactSelectedAdapter

        // Starts hidden because nothing is selected yet; onSelectedChanged shows it once the
        // selection is non-empty.
        binding.fab.hide()
        binding.fab.onClick {
            openDetailActivity.launch(Intent(this@AttachmentContactActivity, AttachmentContactDetailsActivity::class.java))
        }

        searchContact()
        vm.getLocalContact()
        observe()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun observe() {
        vm.isLoading.observe(this, Observer {
            it?.let {
                when (it) {
                    else -> {}
                }
            }
        })

        // Each emission replaces the cached list and the adapter contents; an empty list swaps the
        // list view for the not-found message.
        vm.localContact.observe(this, Observer {
            it?.let { list ->
                if (list.isNotEmpty()) {
                    binding.notfound.visibility = View.GONE
                    binding.rvContacts.visibility = View.VISIBLE
                } else {
                    binding.notfound.visibility = View.VISIBLE
                    binding.rvContacts.visibility = View.GONE
                }

                itemList.clear()
                itemList.addAll(list)
                contactAdapter.updateData(list)
            }
        })
    }

    /**
     * Runs on every return to the screen, including back from the details screen, so both adapters
     * and the count are rebuilt from the shared selection, which another screen may have changed.
     */
    override fun onResume() {
        super.onResume()
        contactSelectedAdapter.replaceTagged(selectedContact)
        contactAdapter.refreshSelected(selectedContact)
        binding.selections = selectedContact.size
    }

    private fun searchContact() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(str: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(str: CharSequence, start: Int, before: Int, count: Int) {
                val searchTxt = str.toString()
                // Blank input first restores the full list, but the filter below still runs; for
                // an empty string every contact matches, because contains("") is always true, so
                // the full list stays visible.
                if (searchTxt.trim().isEmpty()) {
                    findViewById<TextView>(R.id.notfound).visibility = View.GONE
                    filterMode = false
                    contactAdapter.updateData(itemList)
                }
                val list = arrayListOf<PhonebookContact>()
                // Case-insensitive substring match on either the name or the phone number; for
                // example "an" matches a contact named "Andi" because both sides are lowercased to
                // "andi" first.
                itemList.forEach {
                    if (it.name.lowercase(Locale.getDefault())
                        .contains(searchTxt.lowercase(Locale.getDefault())) || it.phone_number
                        .lowercase(Locale.getDefault())
                        .contains(searchTxt.lowercase(Locale.getDefault()))
                    ) {
                        list.add(it)
                    }
                }
                // No match hides the list and shows the not-found text instead of displaying an
                // empty list.
                if (list.isEmpty()) {
                    filterMode = false
                    findViewById<TextView>(R.id.notfound).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.rv_contacts).visibility = View.GONE
                } else {
                    filterMode = true
                    findViewById<TextView>(R.id.notfound).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.rv_contacts).visibility = View.VISIBLE
                }
                contactAdapter.updateData(list)
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow goes through onBackPressed so that it clears the shared
            // selection just as the back key does.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Clearing before leaving means the next picker starts with no contacts preselected.
        selectedContact.clear()
        super.onBackPressed()
    }

    override fun onContactItemClick(contact: PhonebookContact) {
        // The strip adapter decides whether this click adds or removes the contact; the resulting
        // selection comes back through onSelectedChanged.
        contactSelectedAdapter.addOrRemoveContact(contact)
    }

    override fun onContactSelected(contact: PhonebookContact) {
        TODO("Not yet implemented")
    }

    /**
     * Mirrors the strip's current list into the shared selection, so a later onResume or the
     * details screen sees the same contacts; the button appears only when at least one contact is
     * chosen.
     */
    override fun onSelectedChanged(contact: ArrayList<PhonebookContact>) {
        if (contact.isEmpty()) binding.fab.hide()
        else binding.fab.show()
        binding.selections = contact.size
        selectedContact.clear()
        selectedContact.addAll(contact)
    }

    override fun onRemoveSelected(contact: PhonebookContact) {
        // Removing a contact from the strip also clears its selected mark in the full list.
        contactAdapter.removeSelected(contact)
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing is false when the activity is recreated for a configuration change, so a
        // rotation keeps the selection and only a real exit clears it.
        if (isFinishing) selectedContact.clear()
    }

    override fun onLimitExceed() {
        // Raised by an adapter when a further pick would pass its selection limit; the limit
        // itself is enforced there, not here.
        val snackbar = Snackbar.make(binding.root, getString(R.string.attachment_contact_max_select), Snackbar.LENGTH_SHORT)
        snackbar.show()
    }
}
