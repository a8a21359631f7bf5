/*
 * Lists the contacts chosen on the earlier screen, read from
 * AttachmentContactActivity.selectedContact, and returns the entries the user checks. The adapter
 * reports each change through onSelectedChanged, which copies the checked entries into
 * selectedNumber and shows the button only while at least one is checked. A tap on the button
 * returns selectedNumber under "contact" with RESULT_OK and closes the screen.
 */
package id.jalvevio.android.ui.attachment.contact

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityAttachmentContactDetailsBinding
import id.jalvevio.domain.models.PhonebookContact
import org.jetbrains.anko.sdk27.coroutines.onClick

class AttachmentContactDetailsActivity : JalveVioActivity<ActivityAttachmentContactDetailsBinding>(),
	AttachmentContactDetailsAdapter.Listener {

	private val selectedNumber = arrayListOf<PhonebookContact>()

	private lateinit var mAdapter: AttachmentContactDetailsAdapter

	override fun getLayoutResId(): Int = R.layout.activity_attachment_contact_details

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setupToolbar()
		mAdapter = AttachmentContactDetailsAdapter(this)
		binding.rvContactDetail.adapter = mAdapter
		mAdapter.setData(AttachmentContactActivity.selectedContact)
		// Hidden at start because nothing is checked before the first onSelectedChanged call.
		binding.fab.hide()

		binding.fab.onClick {
			val intent = Intent()
			intent.putExtra("contact", selectedNumber)
			setResult(Activity.RESULT_OK, intent)
			finish()
		}
	}

	private fun setupToolbar() {
		setSupportActionBar(binding.toolbar)
		supportActionBar?.apply {
			title = getString(R.string.attachment_contact_title)
			setDisplayHomeAsUpEnabled(true)
			setDisplayShowHomeEnabled(true)
		}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when(item.itemId) {
			// The toolbar's up arrow behaves like the back button.
			android.R.id.home -> onBackPressed()
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onSelectedChanged(contact: ArrayList<PhonebookContact>) {
		if (contact.isNotEmpty()) binding.fab.show() else binding.fab.hide()
		// Cleared before adding so that selectedNumber holds only the latest selection, with no
		// entries left over from earlier calls.
		selectedNumber.clear()
		selectedNumber.addAll(contact)
	}
}
