/*
 * Shows the profile screen for the other person in a one-to-one chat room: avatar, share link,
 * online presence, recent media thumbnails, mute state, a block button and a menu action to save
 * the person to the device contacts. The room always comes from the "room" intent extra. The user
 * comes either from the "user" extra or, when that is absent, from vm.getProfileByEmail, whose
 * result the otherProfile observer writes into the same fields. Observers set up in observe() fill
 * the binding and the room, user and roomMember fields that the click handlers read later.
 * Presence subscriptions follow onResume and onPause, and presence updates land in
 * onUserOnlinePresence, an EventBus subscriber method.
 */
package id.jalvevio.android.ui.chat.contact_info

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.github.marlonlom.utilities.timeago.TimeAgo
import com.github.marlonlom.utilities.timeago.TimeAgoMessages
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember
import com.peldavik.sdk.chat.core.data.remote.PeldavikPusherApi
import com.peldavik.sdk.chat.core.event.PeldavikUserStatusEvent
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivitySingleContactInfoBinding
import id.jalvevio.android.databinding.ComponentDialogMuteBinding
import id.jalvevio.android.ui.chat.contact_info.adapter.FileManagerThumbnailAdapter
import id.jalvevio.android.ui.main.MainActivity
import id.jalvevio.android.ui.media.MediaViewerActivity
import id.jalvevio.android.ui.media.file_manager.JalveVioMediaActivity
import id.jalvevio.domain.event.ChatRoomEvent
import id.jalvevio.domain.models.OtherUser
import id.jalvevio.domain.models.media.FileManagerResponse
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class SingleContactInfo : JalveVioActivity<ActivitySingleContactInfoBinding>(), FileManagerThumbnailAdapter.Listener {

    private val vm: ContactInfoViewModel by viewModel()
    /**
     * Read from the member's "is_contact" extra, defaulting to false. It decides whether the
     * add_contact menu item is visible, and becomes true once insertContact saves the contact.
     */
    private var isContact: Boolean = false

    private lateinit var room: PeldavikChatRoom
    /**
     * Stays uninitialized until either the "user" extra or the otherProfile observer sets it,
     * which is why onCreate, onResume and onPause check ::user.isInitialized first.
     */
    private lateinit var user: OtherUser
    private lateinit var mAdapter: FileManagerThumbnailAdapter
    /**
     * Set only by the roomMember observer. The block button stays disabled until then, so its
     * click handler never reads this before it is set.
     */
    private lateinit var roomMember: PeldavikRoomMember
    override fun getLayoutResId(): Int = R.layout.activity_single_contact_info
    /**
     * Kept so the insertContact callback can hide add_contact after the menu exists. It is null
     * until onCreateOptionsMenu runs, and the safe call then skips the update.
     */
    private var mMenu: Menu? = null
    /**
     * Holds the image and video subset of the latest media response. It is passed to
     * MediaViewerActivity and searched by getItempos.
     */
    private val mediaList = arrayListOf<FileManagerResponse.FileManager>()

    /**
     * Handles the result of the contacts insert screen opened by saveContact. Nothing happens
     * unless the result is RESULT_OK and carries a contact URI.
     */
    private val insertContact =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.data?.also { contactUri ->
                    // Reads the display name of the newly saved contact.
                    val cursor =
                        contentResolver.query(contactUri, null, null, null, null)
                    if (cursor != null && cursor.moveToFirst()) { // True if the cursor is not empty
                        // Throws if the returned row has no DISPLAY_NAME column.
                        var nameIndex = cursor.getColumnIndexOrThrow(ContactsContract.Data.DISPLAY_NAME);
                        val name = cursor.getString(nameIndex)
                        cursor.close()

                        // Marks the stored member as a contact, renames it to the saved display
                        // name and persists it. The room title and menu follow, and a
                        // ChatRoomEvent carrying the new name is posted.
                        val member = PeldavikCore.getDataStore().getMember(user.peldavikEmail)
                        member.extras.put("is_contact", true)
                        member.username = name
                        isContact = true

                        PeldavikCore.getDataStore().addOrUpdate(member)
                        room.name = name
                        binding.room = room
                        mMenu?.findItem(R.id.add_contact)?.isVisible = !isContact
                        EventBus.getDefault().post(ChatRoomEvent(true, name))
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "room" extra is required, and the !! throws if it is missing.
        room = intent.getParcelableExtra("room")!!
        vm.checkIfMuted(room)
        if (intent.hasExtra("user")) {
            user = intent.getParcelableExtra("user")!!

            val dataStore = PeldavikCore.getDataStore()
            val member = dataStore.getMember(user.peldavikEmail)
            // A member with no "is_contact" extra counts as not a contact.
            isContact = member.extras.optBoolean("is_contact", false)
            // Setting this LiveData fires the roomMember observer, which enables the block button.
            vm.roomMember.value = member

            binding.otherProfile = user
            setupView(user)
        } else {
            vm.getProfileByEmail(room)
        }

        setupToolbar()

        binding.vm = vm
        binding.room = room
        binding.lifecycleOwner = this
        // Shows "Offline" until the first presence event replaces it.
        binding.onlinePresence = "Offline"

        mAdapter = FileManagerThumbnailAdapter(this)
        binding.rvPreview.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@SingleContactInfo, LinearLayoutManager.HORIZONTAL, false)
        }

        binding.btnBlock.isEnabled = false
        binding.btnBlock.onClick {
            vm.blockContact(roomMember.email)
        }

        binding.btnMedia.onClick {
            startActivity<JalveVioMediaActivity>("room" to room)
        }

        // removeRange(0, 1) drops the first character of the phone number, so "0812" becomes "812"
        // inside the share link text.
        if (::user.isInitialized) binding.tvLinkShare.text = getString(R.string.profile_share_link_contact, user.phoneNumber?.removeRange(0, 1))
        binding.tvLinkShare.onClick {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = android.content.ClipData.newPlainText("link share", "https://${binding.tvLinkShare.text}")
            clipboard.setPrimaryClip(clip)
            Snackbar.make(binding.root, getString(R.string.profile_copied_link), Snackbar.LENGTH_SHORT).show()
        }

        binding.btnSunyi.onClick {
            // optLong returns 0 when "mute_time" is missing, so a room counts as muted only when a
            // mute time is stored and still lies in the future.
            val isMuted = room.options.optLong("mute_time") > 0
                    && room.options.optLong("mute_time") > System.currentTimeMillis()
            if (isMuted) showUnmuteDialog() else showMuteDialog()
        }

        binding.profileImage.onClick {
            // Wraps the room avatar as a one-item image list so the media viewer can show it, with
            // navigation turned off.
            val media = FileManagerResponse.FileManager().copy(
                    original_filename = room.name,
                    id =  room.id,
                    content_type = "image",
                    media_type = "media",
                    sender_id = room.id.toString(),
                    public_url = room.avatarUrl,
                    caption = room.name
                    )
            startActivity<MediaViewerActivity>(
                    "name" to room.name,
                    "start_position" to 0,
                    "media_list" to arrayListOf(media),
                    "show_navigation" to false
            )
        }

        binding.btnNewChat.onClick {
            onBackPressed()
        }

        vm.getMutedRoom(room)

        observe()
    }

    override fun onResume() {
        super.onResume()

        // Reloads the first page of five media items on each resume. The results arrive at the
        // fileResponse observer.
        vm.getMedia(room.id, 1, 5, null)

        // Paired with the unsubscribe in onPause, so presence updates are only requested while the
        // screen is in the foreground.
        if (::user.isInitialized) PeldavikPusherApi.getInstance().subscribeUserOnlinePresence(user.peldavikEmail)
    }

    override fun onPause() {
        super.onPause()
        if (::user.isInitialized) PeldavikPusherApi.getInstance().unsubscribeUserOnlinePresence(user.peldavikEmail)
    }

    private fun observe() {
        // Shows the shared progress dialog while the view model reports loading, and dismisses it
        // otherwise.
        vm.loading.observe(this, {
            if (it) {
                caProgress.show(this, getString(R.string.txt_loading))
            } else {
                caProgress.dismiss()
            }
        })

        vm.otherProfile.observe(this, {
            user = it
            binding.otherProfile = it
            setupView(it)
            binding.tvLinkShare.text = getString(R.string.profile_share_link_contact, it.phoneNumber?.removeRange(0, 1))
            // Subscribes here only if the screen is already resumed, because an earlier onResume
            // skipped the subscription while user was uninitialized. If the screen is not yet
            // resumed, the next onResume subscribes now that user is set.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                PeldavikPusherApi.getInstance().subscribeUserOnlinePresence(it.peldavikEmail)
            }
        })

        vm.roomMember.observe(this, {
            if (it != null) {
                roomMember = it
                binding.btnBlock.isEnabled = true
            }
        })

        vm.contactBlocked.observe(this, {
            // A null value is ignored. true means the contact was blocked, and false means the
            // block was lifted.
            if (it != null) {
                if (it) {
                    Snackbar.make(binding.root, "${roomMember.username} telah diblokir!", Snackbar.LENGTH_SHORT).show()
                } else {
                    Snackbar.make(
                        binding.root,
                        "Blokir untuk ${roomMember.username} telah dibatalkan",
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        })

        vm.mutedRoom.observe(this, {
            // Replaces the local room with the view model's updated copy so later mute checks read
            // the new options. A MainActivity.NeedRefresh event is then posted.
            room = it
            val muteType = it.options.optString("mute_type")
            val muteUntil = it.options.optLong("mute_time")
            binding.muteType = muteType
            binding.muteTime = muteUntil
            EventBus.getDefault().post(MainActivity.NeedRefresh(false, "$localClassName mute room"))
        })

        vm.fileResponse.observe(this, {
            it?.let { files ->
                mAdapter.updateData(files)

                // Only images and videos go into mediaList, so positions passed to the viewer
                // index this filtered list, not the adapter's list. Each response replaces its contents.
                mediaList.clear()
                files.forEach { file ->
                    val isImage = file.content_type.contains("image", ignoreCase = true)
                    val isVideo = file.content_type.contains("video", ignoreCase = true)
                    if (isImage || isVideo) {
                        mediaList.add(file)
                    }
                }
            }
        })

        vm.checkMutedRoom.observe(this, {
            if (it != null) {
                // Replaces the room with the checked copy before setupMuted reads its options.
                room = it
                setupMuted()
            }
        })

        vm.showMutedDialog.observe(this, {
        })
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.profile_contact_info_title)
        }
    }

    private fun showUnmuteDialog() {
        val alertDialogBuilder = MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
        alertDialogBuilder.apply {
            setMessage(getString(R.string.profile_dialog_unmute))
            setPositiveButton(getString(R.string.txt_yes)) { _, _ ->
                vm.unMuteChatroom(room)
            }
            setNegativeButton(getString(R.string.txt_no), null)
        }
        alertDialogBuilder.show()
    }

    private fun showMuteDialog() {
        // optString returns "" for a missing type. In that case duration is 0 and no radio button
        // is preselected.
        var muteType: String? = room.options.optString("mute_type")
        var duration: Long = when (muteType) {
            "8_hours" -> TimeUnit.HOURS.toMillis(8)
            "1_week" -> TimeUnit.DAYS.toMillis(7)
            "1_year" -> TimeUnit.DAYS.toMillis(365)
            else -> 0L
        }

        val view = DataBindingUtil.inflate<ComponentDialogMuteBinding>(
            layoutInflater,
            R.layout.component_dialog_mute,
            null,
            false
        )
        // Preselects the radio button that matches the stored mute type.
        when (muteType) {
            "8_hours" -> view.rgContactMute.check(R.id.rb_mute_8h)
            "1_week" -> view.rgContactMute.check(R.id.rb_mute_1w)
            "1_year" -> view.rgContactMute.check(R.id.rb_mute_1y)
        }
        // muteType and duration change only when the checked radio button changes. Otherwise they
        // keep the stored type and its matching duration.
        view.rgContactMute.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.rb_mute_8h -> {
                    muteType = "8_hours"
                    duration = TimeUnit.HOURS.toMillis(8)
                }
                R.id.rb_mute_1w -> {
                    muteType = "1_week"
                    duration = TimeUnit.DAYS.toMillis(7)
                }
                R.id.rb_mute_1y -> {
                    muteType = "1_year"
                    duration = TimeUnit.DAYS.toMillis(365)
                }
            }
        }
        // The positive button does nothing when no type is selected. Otherwise it mutes until now
        // plus the duration, so "8_hours" gives now + 28,800,000 ms.
        val dialog = AlertDialog.Builder(this)
            .apply {
                setView(view.root)
                setCancelable(true)
                setPositiveButton(getString(R.string.mute)) { _, _ ->
                    if (muteType.isNullOrEmpty()) return@setPositiveButton
                    val muteTill = Date().time + duration
                    vm.muteChatroom(
                        room,
                        muteTill,
                        muteType!!
                    )
                }
                setNegativeButton(getString(R.string.batal)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
            }.create()
        dialog.show()
        // getButton is called after show() because the dialog buttons are available only once the
        // dialog is shown.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.baseTextLink))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.baseTextLink))
    }

    /**
     * Loads the avatar with a placeholder while loading and an error drawable if the load fails.
     */
    private fun setupView(user: OtherUser) {
        Glide.with(this)
                .load(user.avatarUrl)
                .placeholder(R.drawable.ic_image_placeholder)
                .error(R.drawable.ic_image_placeholder_error)
                .into(binding.profileImage)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        mMenu = menu
        menuInflater.inflate(R.menu.menu_contact_info, menu)
        // Hidden when the user is already a saved contact.
        menu.findItem(R.id.add_contact).isVisible = !isContact

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        if (item.itemId == R.id.add_contact) {
            // Starts the device insert-contact flow with the user's full name and phone number.
            // The result comes back to insertContact.
            saveContact(user.fullname!!, user.phoneNumber!!)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onMediaClick(media: FileManagerResponse.FileManager) {
        // The viewer starts at the clicked item's index within mediaList, which holds only images
        // and videos.
        startActivity<MediaViewerActivity>(
            "name" to room.name,
            "start_position" to getItempos(media.id),
            "media_list" to mediaList,
            "show_navigation" to true
        )
    }

    override fun onDocClick(media: FileManagerResponse.FileManager) {

    }

    override fun onLinkClick(media: FileManagerResponse.FileManager) {

    }

    /**
     * Searches mediaList in a straight line by id and returns 0 when no item matches, so an
     * unmatched id opens the viewer at the first item.
     */
    private fun getItempos(id: Long): Int {
        mediaList.forEachIndexed { index, fileManager ->
            if (fileManager.id == id)
                return index
        }
        return 0
    }

    private fun setupMuted() {
        val options = room.options
        // With no stored "mute_time" the default is the current time, which is not greater than
        // the time read just after it, so muted comes out false. A stored 0 also gives false.
        val muteTime = options.optLong("mute_time", System.currentTimeMillis())
        binding.muteUntil = muteTime
        binding.muted = muteTime > System.currentTimeMillis()
        binding.muteType = options.optString("mute_type")
    }

    @Subscribe
    fun onUserOnlinePresence(event: PeldavikUserStatusEvent) {
        // Uses the first configured locale on API 24 and later, and the older single locale field
        // before that.
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.root.context.resources.configuration.locales.get(0)
        } else {
            binding.root.context.resources.configuration.locale
        }
        val messages = TimeAgoMessages.Builder().withLocale(locale).build()
        // The last-active time is formatted as a relative phrase in that locale and shown only
        // while the user is offline.
        val onlinePresence = TimeAgo.using(event.lastActive.time, messages)

        binding.onlinePresence = if (event.isOnline) "Online" else onlinePresence
    }

    /**
     * Builds an ACTION_INSERT intent for the Contacts provider with the phone and name extras
     * filled in. It is launched through insertContact so the saved contact's name can be read
     * back.
     */
    private fun saveContact(name: String, number: String) {
        val intent = Intent(
            Intent.ACTION_INSERT,
            ContactsContract.Contacts.CONTENT_URI
        )
        intent.type = ContactsContract.Contacts.CONTENT_TYPE
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, number)
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name)

        insertContact.launch(intent)
    }
}
