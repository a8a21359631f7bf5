/*
 * Shows the phone's synced contacts in a searchable list and lets the user open a chat room, place
 * a voice call, add a new contact or resync the list. Search text and clicks go to
 * ContactListViewModel, and the activity reacts to its LiveData: contact lists fill the adapter, a
 * finished sync completes the progress animation and reloads the list, and an opened room launches
 * ChatRoomActivity. A sync starts from the refresh menu item, after a new contact is saved, or
 * from a change event, and isSyncing stops a second background sync or adding a contact while one
 * runs. Opening and closing the screen are reported to the tracking manager.
 */
package id.jalvevio.android.ui.contact

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityContactListBinding
import id.jalvevio.android.mobiletracking.CustomEventParameter
import id.jalvevio.android.mobiletracking.TimerImpl
import id.jalvevio.android.mobiletracking.TrackingManager
import id.jalvevio.android.mobiletracking.entity.UserActivity
import id.jalvevio.android.ui.auth.OtpLoginActivity
import id.jalvevio.android.ui.call.portsip.CallOutgoingActivity
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.ui.contact.adapter.ContactListAdapter
import id.jalvevio.android.utils.dpToPx
import id.jalvevio.android.utils.portsip.CallUtils
import id.jalvevio.android.utils.portsip.PortsipContext
import id.jalvevio.android.utils.portsip.util.CallManager
import id.jalvevio.android.utils.portsip.util.Session
import id.jalvevio.data.services.contact.ContactContentObserver
import id.jalvevio.domain.models.contact.LocalContact
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactListActivity : JalveVioActivity<ActivityContactListBinding>(),
    ContactListAdapter.Listener, SearchView.OnQueryTextListener {

  private val vm: ContactListViewModel by viewModel()

  private lateinit var mAdapter: ContactListAdapter
  private lateinit var selectedContact: LocalContact
  /**
   * Kept apart from selectedContact because it is saved and restored across recreation and passed
   * on to ChatRoomActivity.
   */
  private var selectedEmail: String? = null
  private lateinit var valueAnimator: ValueAnimator
  private lateinit var trackingManager: TrackingManager
  private lateinit var userActivity: UserActivity
  private var mMenu: Menu? = null
  /**
   * Set once the open event is logged, so onDestroy logs a close event only when a matching open
   * event exists.
   */
  private var isOpen: Boolean = false

  /**
   * True from syncContact until syncDone delivers a non-null value.
   */
  private var isSyncing: Boolean = false

  private val portsip: PortsipContext = get()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Restored before observe() runs, so a room delivered after recreation still carries the
    // email.
    selectedEmail = savedInstanceState?.getString("selected_contact_email")
    setupToolbar()

    val extras = intent.extras

    // Null when the intent has no extras, and handed to the adapter as is.
    val fragmentCallKey = extras?.getString("fragment_call_key")

    mAdapter = ContactListAdapter(this, fragmentCallKey)
    binding.recycler.adapter = mAdapter
    valueAnimator = ValueAnimator()

    // An empty query loads the full, unfiltered list.
    vm.getLocalContact("")

    observe()

    // Both must exist before onCreateOptionsMenu, which logs through them.
    trackingManager = TrackingManager(applicationContext)
    userActivity = UserActivity()
  }

  private fun observe() {
    vm.isEmpty.observe(this) {
      binding.setNoResult(it)
    }

    vm.localContact.observe(this) {
      if (it != null) mAdapter.setData(it)
    }

    // A non-null value ends the sync: the bar animates to 100, the refresh item shows again, and
    // the list reloads unfiltered even if search text remains.
    vm.syncDone.observe(this) {
      if (it != null) {
        setAnimLoading(valueAnimator, 100)
        isSyncing = false
        binding.setSyncing(false)
        mMenu?.let { menu ->
          menu.findItem(R.id.select_contact_refresh).apply { isVisible = true }
        }
        vm.getLocalContact("")
      }
    }

    // Only true hides the sync view and shows the no-internet message.
    vm.noNetwork.observe(this) {
      if (it == true) {
        binding.setSyncing(false)
        Snackbar.make(binding.root, getString(R.string.no_internet), Snackbar.LENGTH_SHORT).apply {
          show()
        }.show()
      }
    }

    vm.errorMessage.observe(this) {
      it?.let {
        Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).apply {
          show()
        }.show()
      }
    }

    // mMenu is null until the menu is created, so earlier loading values change nothing.
    vm.isLoading.observe(this) {
      it?.let { isLoading ->
        mMenu?.findItem(R.id.select_contact_refresh)?.apply {
          isVisible = !isLoading
        }
      }
    }

    // Relies on `selectedEmail` having been set in `onContactClick`, which requests the room, or
    // restored from the saved state.
    vm.openRoom.observe(this) { room ->
      room?.let {
        // Finishing the list means going back from the chat does not return here.
        startActivity<ChatRoomActivity>("room" to it, "target_email" to selectedEmail)
        finish()
      }
    }
  }

  private fun setupToolbar() {
    setSupportActionBar(binding.toolbar)
    supportActionBar?.run {
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowHomeEnabled(true)
      title = getString(R.string.contact_list_title)
    }
  }

  override fun getLayoutResId() = R.layout.activity_contact_list

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    // Kept so the LiveData observers can show or hide the refresh item later.
    mMenu = menu
    menuInflater.inflate(R.menu.menu_select_contact, menu)
    val menuSearch = menu.findItem(R.id.select_contact_menu_search).apply {
      setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW or MenuItem.SHOW_AS_ACTION_ALWAYS)
      val searchView = actionView as SearchView
      // search_src_text is the SearchView's inner text field, restyled here.
      searchView.findViewById<EditText>(R.id.search_src_text).run {
        setBackgroundResource(R.drawable.bg_edit_text)
        setPadding(dpToPx(this@ContactListActivity, 25), 0, 0, 0)
        setHintTextColor(ContextCompat.getColor(this@ContactListActivity, R.color.baseSecondaryTextColor))
        setTextColor(ContextCompat.getColor(this@ContactListActivity, R.color.baseTextColor))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
      }
      // Every text change reaches onQueryTextChange, which filters as the user types.
      searchView.setOnQueryTextListener(this@ContactListActivity)
      searchView.queryHint = getString(R.string.contact_search_hint)
    }

    // Logs the open-tab event for the contacts tab; onDestroy logs the matching close.
    val timer = TimerImpl()
    timer.startTimer()
    userActivity.act1 = CustomEventParameter.OPEN_TAB_MENU
    userActivity.act2 = CustomEventParameter.KONTAK
    userActivity.act3 = CustomEventParameter.EMPTY
    trackingManager.addEventUserActivity(userActivity)
    isOpen = true

    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        onBackPressed()
        return true
      }

      // No return here, so the call falls through to the superclass handler.
      R.id.goto_login -> {
        startActivity<OtpLoginActivity>()
      }

      R.id.select_contact_refresh -> {
        syncContact()
        return true
      }
    }

    return super.onOptionsItemSelected(item)
  }

  override fun onContactClick(currentItem: LocalContact) {
    selectedContact = currentItem
    selectedEmail = currentItem.peldavik_email

    // The room comes back through the openRoom observer, which then opens the chat.
    vm.getOrCreateChatRoom(selectedContact)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putString("selected_contact_email", selectedEmail)
  }

  override fun onNewContactClick() {

    // Adding a contact is refused during a sync, with a message instead.
    if (!isSyncing) {
      val newContactIntent = Intent(ContactsContract.Intents.Insert.ACTION).apply {
        type = ContactsContract.Contacts.CONTENT_TYPE
        // Asks the contacts app to close after saving, so control returns to newContact.
        putExtra("finishActivityOnSaveCompleted", true)
      }

      newContact.launch(newContactIntent)
    } else {
      Snackbar.make(binding.root, getString(R.string.contact_on_syncing), Snackbar.LENGTH_SHORT).apply {
        show()
      }.show()
    }
  }

  override fun onContactClickCall(currentItem: LocalContact) {
    val fullName = currentItem.fullname
    val email = currentItem.peldavik_email
    val phoneAor = CallUtils.makePhoneNumber(currentItem.phone_number)
    val avatar_url = currentItem.avatar_url

    val manager = CallManager.Instance()
    // The current session is only filled in after the engine accepts the call.
    val session = manager.getCurrentSession()

    val sessionId = portsip.engine.call(phoneAor, false, false)

    // A session ID of zero or less counts as a failed call, and the session is left untouched.
    if (sessionId <= 0) {
      Toast.makeText(this@ContactListActivity, "invalid call", Toast.LENGTH_SHORT).show()
      return
    }

    val intent = Intent(this, CallOutgoingActivity::class.java)
    session.remote = phoneAor
    session.displayName = fullName
    session.sessionID = sessionId
    session.state = Session.CALL_STATE_FLAG.TRYING
    session.hasVideo = false
    session.isCaller = true
    session.otherEmail = email

    intent.putExtra("EXTRA_ROOM_FULLNAME", fullName)
    intent.putExtra("EXTRA_ROOM_PHONENUMBER", phoneAor)
    intent.putExtra("EXTRA_ROOM_AVATARURL", avatar_url)
    intent.putExtra("EXTRA_ROOM_EMAIL", email)

    intent.putExtra("SessionID", sessionId.toLong())
    // Needed only if the call screen must start in a new task; the flag is set for every call.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
  }

  /**
   * Filters on every keystroke; clearing the text restores the full list.
   */
  override fun onQueryTextChange(newText: String): Boolean {
    vm.getLocalContact(newText)
    return true
  }

  /**
   * Submitting does nothing extra, since filtering already happened on each change.
   */
  override fun onQueryTextSubmit(query: String?) = true

  override fun onDestroy() {
    super.onDestroy()
    if (isOpen) {
      val timer = TimerImpl()
      timer.stopTimer()
      userActivity.act1 = CustomEventParameter.CLOSE_TAB_MENU
      userActivity.act2 = CustomEventParameter.KONTAK
      userActivity.act3 = CustomEventParameter.EMPTY
      trackingManager.addEventUserActivity(userActivity)
      isOpen = false
    }
  }

  /**
   * Registered as a property so it exists before the activity is started, as the Activity Result
   * API requires.
   */
  private val newContact = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    if (result.resultCode == Activity.RESULT_OK) {
      val intent = result.data
      // A saved contact starts a sync with the progress bar before its details are read.
      syncContact()
      intent?.let {
        val contactUri = intent.data
        // The returned URI points at the contact that was just saved.
        var cursor = contentResolver.query(contactUri!!, null, null, null, null)

        if (cursor != null && cursor.moveToFirst()) {
          val name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
          var id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
          // A missing HAS_PHONE_NUMBER column gives -1, and the contact is then treated as having
          // no number.
          val hasNum = cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)
          var hasNumber: Int = 0
          if (hasNum != -1)
            hasNumber = cursor.getInt(hasNum)
          if (hasNumber > 0) {

            // Reads the phone rows that belong to the saved contact's ID.
            val numCurs = contentResolver.query(
              ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
              ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
              arrayOf(id), null
            )
            while (numCurs != null && numCurs.moveToNext()) {
              val phoneNumber = numCurs.getString(numCurs.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
            }
            numCurs?.close()
          }
        }
        cursor?.close()
      }
    }
  }

  /**
   * Background syncs from change events pass false and run with no progress bar or animation.
   */
  private fun syncContact(withLoading: Boolean = true) {
    isSyncing = true
    vm.syncLocalContacts()

    if (withLoading) {
      binding.setSyncing(true)
      // Moves the bar partway while the sync runs; syncDone then takes it to 100.
      setAnimLoading(valueAnimator, 50)
    }
  }

  private fun setAnimLoading(anim: ValueAnimator, progress: Int) {
    // Animates from the bar's current value to the target over one second, for example 0 to 50
    // when a sync starts, then 50 to 100 when it ends.
    anim.setIntValues(binding.syncProgress.progress, progress)
    anim.duration = 1000
    anim.addUpdateListener {
      binding.setSyncProgressValue(it.animatedValue as Int)

      // At 100 the value is reset to 0, so the next sync starts from an empty bar.
      if (it.animatedValue as Int == 100) binding.syncProgressValue = 0
    }

    // start() is skipped if the animator was already started.
    if (!anim.isStarted) anim.start()
  }

  @Subscribe
  fun needSyncContact(syncContact: ContactContentObserver.NeedSyncContactEvent) {
    // EventBus delivers contact-change events here, and they are ignored while a sync is running.
    if (!isSyncing) syncContact(false)
  }
}
