/*
 * Shows a contact's profile screen and lets the user copy a share link, open or create a chat,
 * view media, mute the room and block the contact. Work runs as a chain driven by LiveData
 * observers. The email from the intent triggers a profile fetch. The profile triggers a chat room
 * lookup, and the room triggers a mute check and a first page of media. The observers fill the
 * shared `chatRoom` and `mediaList` fields, and the click handlers read them later. Online
 * presence is subscribed while the screen is resumed, and updates arrive through the `@Subscribe`
 * handler at the bottom.
 */
package id.jalvevio.android.ui.chat.contact_info

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.marlonlom.utilities.timeago.TimeAgo
import com.github.marlonlom.utilities.timeago.TimeAgoMessages
import com.google.android.material.snackbar.Snackbar
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.remote.PeldavikPusherApi
import com.peldavik.sdk.chat.core.event.PeldavikUserStatusEvent
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityContactInfoBinding
import id.jalvevio.android.databinding.ComponentDialogMuteBinding
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.ui.chat.contact_info.adapter.FileManagerThumbnailAdapter
import id.jalvevio.android.ui.main.MainActivity
import id.jalvevio.android.ui.media.MediaViewerActivity
import id.jalvevio.android.ui.media.file_manager.JalveVioMediaActivity
import id.jalvevio.domain.models.OtherUser
import id.jalvevio.domain.models.media.FileManagerResponse
import java.util.Date
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Thumbnail taps in the preview list come back through the `FileManagerThumbnailAdapter.Listener`
 * callbacks below.
 */
class ContactInfoActivity :
    JalveVioActivity<ActivityContactInfoBinding>(),
    FileManagerThumbnailAdapter.Listener {

    /**
     * Assigned only in `setupThumbnailAdapter`, which runs on each `fileResponse` emission, so it
     * must not be read before the first media result arrives.
     */
    private lateinit var mAdapter: FileManagerThumbnailAdapter

    private val vm: ContactInfoViewModel by viewModel()

    /**
     * Read from the intent. When it is null, the profile fetch, room lookup, new-chat and block
     * actions are all skipped.
     */
    private var userEmail: String? = null

    /**
     * Set by the `chatRoom` observer. Until then the avatar and mute buttons do nothing, and the
     * media button passes null.
     */
    private var chatRoom: PeldavikChatRoom? = null

    /**
     * The image and video subset of the last media page, in server order. It is the list handed to
     * the viewer and searched by `getItempos`.
     */
    private val mediaList: ArrayList<FileManagerResponse.FileManager> = arrayListOf()

    override fun getLayoutResId(): Int {
        return R.layout.activity_contact_info
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        userEmail = intent.getStringExtra("email")
        val userName = intent.getStringExtra("name")

        setupToolbar()

        binding.profileName.text = userName
        binding.lifecycleOwner = this
        binding.vm = vm
        // Placeholder shown until the first presence event replaces it.
        binding.onlinePresence = "Offline"

        // Starts the observer chain: profile, then room, then mute state and media.
        userEmail?.run {
            vm.getProfileByEmail(this)
        }

        binding.tvLinkShare.onClick {
            val clipBoard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("link share", "https://${binding.tvLinkShare.text}")
            clipBoard.setPrimaryClip(clip)
            Snackbar.make(binding.root, getString(R.string.profile_copied_link), Snackbar.LENGTH_SHORT).show()
        }

        binding.btnNewChat.onClick {
            userEmail?.let {
                vm.getOrCreateChatRoom(it)
            }
        }

        binding.profileImage.onClick {
            chatRoom?.let {
                // Room avatar shown as a single image in the media viewer
                val fileManager = FileManagerResponse.FileManager().copy(
                    original_filename = it.name,
                    content_type = "image",
                    media_type = "media",
                    room_id = it.id.toString(),
                    stored_filename = it.name,
                    unique_chat_id = it.id.toString(),
                    public_url = it.avatarUrl
                )

                // Single image at position 0 with navigation hidden, since there is nothing to
                // page to.
                startActivity<MediaViewerActivity>(
                    "name" to it.name,
                    "start_position" to 0,
                    "media_list" to arrayListOf(fileManager),
                    "show_navigation" to false
                )
            }
        }

        binding.btnMedia.onClick {
            // `chatRoom` may still be null if this is tapped before the room has loaded.
            startActivity<JalveVioMediaActivity>(
                "room" to this@ContactInfoActivity.chatRoom
            )
        }

        binding.btnSunyi.onClick {
            chatRoom?.run {
                showMuteDialog(this)
            }
        }

        binding.btnBlock.onClick {
            userEmail?.run {
                vm.blockContact(this)
            }
        }

        observe()
    }

    private fun observe() {
        vm.loading.observe(this, object : Observer<Boolean> {
            override fun onChanged(it: Boolean?) {
                // A true value shows the progress dialog and any other value dismisses it.
                if (it!!) {
                    caProgress.show(
                        context = this@ContactInfoActivity,
                        title = getString(R.string.txt_loading)
                    )
                } else {
                    caProgress.dismiss()
                }
            }
        })

        vm.otherProfile.observe(this, object : Observer<OtherUser> {
            override fun onChanged(it: OtherUser?) {
                it?.run {

                    Glide.with(this@ContactInfoActivity)
                        .load(avatarUrl)
                        .apply(RequestOptions().override(300, 300))
                        .placeholder(R.drawable.ic_image_placeholder)
                        .error(R.drawable.ic_image_placeholder_error)
                        .into(binding.profileImage)

                    binding.profilePhone.text = phoneNumber
                    binding.profileDescription.text = description
                    // Drops the first character of the phone number before formatting the link, so
                    // "0812" becomes "812".
                    binding.tvLinkShare.text = getString(R.string.profile_share_link_contact, phoneNumber?.removeRange(0, 1).toString())
                    // The room lookup is issued only after the profile arrives, which keeps the
                    // room-dependent steps after the profile steps.
                    userEmail?.run {
                        vm.getChatRoomByEmail(this)
                    }
                }
            }
        })

        vm.chatRoom.observe(this, object : Observer<PeldavikChatRoom> {
            override fun onChanged(t: PeldavikChatRoom?) {
                t?.let {
                    chatRoom = it

                    vm.checkIfMuted(it)

                    // Fetches only the first 5 items with no filter, enough for the horizontal
                    // preview strip.
                    vm.getMedia(
                        roomId = it.id,
                        page = 1,
                        limit = 5,
                        filterBy = null
                    )
                }
            }
        })

        vm.fileResponse.observe(this, object : Observer<List<FileManagerResponse.FileManager>> {
            override fun onChanged(it: List<FileManagerResponse.FileManager>?) {
                it?.let {
                    // A new adapter is created and reattached to `rvPreview` on every emission,
                    // not reused.
                    setupThumbnailAdapter()
                    mAdapter.updateData(it)

                    // Rebuilt from scratch on each emission. The match is a case-insensitive
                    // substring test, so "image/png" and "VIDEO/mp4" are kept and
                    // "application/pdf" is dropped. Indices here can therefore differ from adapter
                    // positions.
                    mediaList.clear()
                    for (file in it) {
                        val content_type: String = file.content_type
                        val contentType = content_type.contains("image", true)
                        val contentTypeVideo = content_type.contains("video", true)

                        if (contentType || contentTypeVideo) {
                            mediaList.add(file)
                        }
                    }
                }
            }
        })

        vm.openRoom.observe(this, object : Observer<PeldavikChatRoom> {
            override fun onChanged(it: PeldavikChatRoom?) {
                it?.let {
                    // Finishing here means Back from the chat room skips this screen.
                    startActivity<ChatRoomActivity>(
                        "room" to it,
                        "target_email" to userEmail
                    )
                    finish()
                }
            }
        })

        // This observer and the `mutedRoom` observer both end in `setupMuted`, which refreshes the
        // mute bindings.
        vm.checkMutedRoom.observe(this, object : Observer<PeldavikChatRoom> {
            override fun onChanged(it: PeldavikChatRoom?) {
                it?.run {
                    setupMuted(this)
                }
            }
        })

        vm.mutedRoom.observe(this, object : Observer<PeldavikChatRoom> {
            override fun onChanged(it: PeldavikChatRoom?) {
                setupMuted(it!!)
            }
        })
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.title = getString(R.string.profile_contact_info_title)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun setupThumbnailAdapter() {
        mAdapter = FileManagerThumbnailAdapter(this)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        val rvPreview = binding.rvPreview
        rvPreview.adapter = mAdapter
        rvPreview.layoutManager = layoutManager
    }

    private fun showMuteDialog(peldavikChatRoom: PeldavikChatRoom) {
        // A missing or unrecognised mute type yields a duration of 0 and leaves no radio button
        // preselected.
        var muteType: String? = peldavikChatRoom.options.optString("mute_type")
        // Duration in milliseconds, not an end time. For example, "8_hours" gives 28,800,000 and
        // "1_week" gives 604,800,000.
        var muteTime: Long = when (muteType) {
            "8_hours" -> TimeUnit.HOURS.toMillis(8)
            "1_week" -> TimeUnit.DAYS.toMillis(7)
            "1_year" -> TimeUnit.DAYS.toMillis(365)
            else -> 0L
        }

        val dialogBinding: ComponentDialogMuteBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.component_dialog_mute,
            null,
            false
        )

        muteType?.run {
            when (this) {
                "1_week" -> {
                    dialogBinding.rgContactMute.check(R.id.rb_mute_1w)
                }
                "1_year" -> {
                    dialogBinding.rgContactMute.check(R.id.rb_mute_1y)
                }
                "8_hours" -> {
                    dialogBinding.rgContactMute.check(R.id.rb_mute_8h)
                }
            }
        }

        // Updates the captured `muteType` and `muteTime` so the positive button uses the latest
        // selection.
        dialogBinding.rgContactMute.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_mute_1w -> {
                    muteType = "1_week"
                    muteTime = TimeUnit.DAYS.toMillis(7)
                }
                R.id.rb_mute_1y -> {
                    muteType = "1_year"
                    muteTime = TimeUnit.DAYS.toMillis(365)
                }
                R.id.rb_mute_8h -> {
                    muteType = "8_hours"
                    muteTime = TimeUnit.HOURS.toMillis(8)
                }
            }
        }

        AlertDialog.Builder(this@ContactInfoActivity).apply {
            setView(dialogBinding.root)
            setCancelable(true)
            // Mutes only when a duration is chosen. The expiry is now plus the duration, e.g. now
            // + 604,800,000 for one week. `muteType` is non-null whenever `muteTime` > 0 because
            // the two are always set together.
            setPositiveButton(getString(R.string.mute)) { _, _ ->
                if (muteTime > 0) vm.muteChatroom(peldavikChatRoom, Date().time + muteTime, muteType!!)
            }
            setNegativeButton(getString(R.string.batal)) { dialog, _ ->
                dialog?.dismiss()
            }
        }.create()
            .apply {
                // `show()` must come first because `getButton` returns the dialog's buttons only
                // after the dialog is shown.
                show()
                getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this@ContactInfoActivity, R.color.baseTextLink))
                getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this@ContactInfoActivity, R.color.baseTextLink))
            }
    }

    private fun setupMuted(peldavikChatRoom: PeldavikChatRoom) {
        val options = peldavikChatRoom.options
        // A missing `mute_time` defaults to the current time. The comparison below then sees an
        // end time that is not after now, so the room shows as not muted.
        val muteTime = options.optLong("mute_time", System.currentTimeMillis())
        binding.muteUntil = muteTime
        binding.muted = muteTime > System.currentTimeMillis()
        binding.muteType = peldavikChatRoom.options.optString("mute_type")
        // Tells `MainActivity` to refresh, tagging the request with this activity's class name.
        EventBus.getDefault().post(MainActivity.NeedRefresh(false, "$localClassName mute room"))
    }

    override fun onMediaClick(media: FileManagerResponse.FileManager) {
        startActivity<MediaViewerActivity>(
            "name" to chatRoom?.name,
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
     * A linear search for the file's index in `mediaList`. If the id is not found, it falls back
     * to 0, so the viewer opens at the first item.
     */
    private fun getItempos(fileId: Long): Int {
        var pos = 0
        for (i in mediaList.indices) {
            if (mediaList[i].id == fileId) {
                return i
            }
        }
        return pos
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unsubscribe in `onPause`, so presence is tracked only while this screen
        // is in the foreground.
        PeldavikPusherApi.getInstance().subscribeUserOnlinePresence(userEmail);
    }

    override fun onPause() {
        super.onPause()
        PeldavikPusherApi.getInstance().unsubscribeUserOnlinePresence(userEmail);
    }

    @Subscribe
    fun onUserOnlinePresence(event: PeldavikUserStatusEvent) {
        // Uses the locale list on API 24 and above, and the single `locale` field on older
        // versions.
        val languageLocale =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.root.context.resources.configuration.locales[0]
            } else binding.root.context.resources.configuration.locale

        val messages = TimeAgoMessages.Builder().withLocale(languageLocale).build()
        val onlinePresence = TimeAgo.using(event.lastActive.time, messages)
        // Shows "Online" when the user is online. Otherwise it shows the time since `lastActive`,
        // phrased by `TimeAgo` in the device locale.
        binding.onlinePresence = if (event.isOnline) "Online" else onlinePresence
    }
}
