/*
 * Shows a chat partner's profile screen, covering channels, official accounts and bots, with media
 * thumbnails, mute controls, share links and a bottom button that either joins or leaves a channel
 * or clears the room. Intent extras fill the room, user and channel in onCreate, and the screen
 * then asks two view models for data. It reacts only through LiveData observers, which update the
 * bindings and the shared result Intent. Each user action goes to a dialog, then to a view-model
 * call, then back through an observer, which may change the room, the channel state or close the
 * screen.
 */
package id.jalvevio.android.ui.discover.profile

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityDiscoverProfileBinding
import id.jalvevio.android.databinding.ComponentDialogMuteBinding
import id.jalvevio.android.mobiletracking.CustomEventParameter
import id.jalvevio.android.mobiletracking.TrackingManager
import id.jalvevio.android.mobiletracking.entity.UserActivity
import id.jalvevio.android.ui.chat.contact_info.ContactInfoViewModel
import id.jalvevio.android.ui.chat.contact_info.adapter.FileManagerThumbnailAdapter
import id.jalvevio.android.ui.discover.DiscoverViewModel
import id.jalvevio.android.ui.main.MainActivity
import id.jalvevio.android.ui.media.MediaViewerActivity
import id.jalvevio.android.ui.media.file_manager.JalveVioMediaActivity
import id.jalvevio.android.utils.TextUtils
import id.jalvevio.domain.models.Channel
import id.jalvevio.domain.models.OtherUser
import id.jalvevio.domain.models.media.FileManagerResponse
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.share
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date
import java.util.concurrent.TimeUnit

class DiscoverProfileActivity : JalveVioActivity<ActivityDiscoverProfileBinding>(), FileManagerThumbnailAdapter.Listener {
    /**
     * EXTRA_ROOM and EXTRA_CHANNEL work both ways: callers put them in the launch intent, and this
     * screen writes updated values under the same keys in its result.
     */
    companion object {
        const val EXTRA_ROOM = "extra_room"
        const val EXTRA_CHANNEL = "extra_channel"
        const val EXTRA_OTHER_USER = "extra_account"
        const val EXTRA_ROOM_CLEARED = "extra_room_cleared"
    }

    private val vmContact: ContactInfoViewModel by viewModel()
    internal val vmDiscover by viewModel<DiscoverViewModel>()
    private lateinit var mAdapter: FileManagerThumbnailAdapter
    private lateinit var room: PeldavikChatRoom
    private var channel: Channel? = null
    private var otherUser: OtherUser? = null
    private val mediaList = arrayListOf<FileManagerResponse.FileManager>()
    /**
     * One Intent collects result extras from several observers, so the room, channel and
     * room-cleared values all reach the caller together, whichever was set last.
     */
    private val intentResult: Intent = Intent()
    /**
     * act1 and act2 are set once in onCreate, and act3 is filled in only when a tracked action
     * happens.
     */
    private val userAct = UserActivity()
    private lateinit var trackingManager: TrackingManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAdapter = FileManagerThumbnailAdapter(this)

        // initialize tracking manager
        trackingManager = TrackingManager(applicationContext)

        userAct.act1 = CustomEventParameter.OPEN_CHAT
        userAct.act2 = CustomEventParameter.CHANNEL_CHAT

        // room is lateinit and is only assigned here, so callers must pass EXTRA_ROOM, because the
        // rest of onCreate and onStart read it straight away.
        intent.getParcelableExtra<PeldavikChatRoom>(EXTRA_ROOM)?.let {
            room = it
        }

        intent.getParcelableExtra<OtherUser>(EXTRA_OTHER_USER)?.let {
            otherUser = it
        }
        intent.getParcelableExtra<Channel>(EXTRA_CHANNEL)?.let {
            channel = it
        }

        // mute chat room
        binding.viewMute.onClick {
            // Checks against the current clock: a mute_time that is zero or already in the past
            // opens the mute dialog, and only a future timestamp counts as muted.
            val mute = room.options.optLong("mute_time")
            val now = System.currentTimeMillis()
            if (mute > 0 && mute > now) {
                // show unmute dialog
                showUnmuteDialog()
            } else {
                // show mute dialog
                showMuteDialog()
            }
        }
        // The reply arrives through the mutedRoom observer in observe(), which replaces room and
        // refreshes the mute bindings.
        vmDiscover.getMutedRoom(room)

        // file manager
        binding.viewMedia.onClick {
            startActivity<JalveVioMediaActivity>("room" to room)
        }

        // Set view
        setView()

        // setup file manager recycler view
        setRecyclerView()

        // observe view model data
        observe()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start and not only in onCreate, so the thumbnail strip reloads after the
        // user comes back from the media screens.
        vmContact.getMedia(room.id, 1, 5, null)
    }

    private fun setView() {
        binding.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.run {
                title = ""
                setDisplayHomeAsUpEnabled(true)
            }
            account = otherUser
            val users = otherUser

            val subscriber = users?.additionalInfos?.subscriber
            val subscriberParse = subscriber?.toIntOrNull()
            // toIntOrNull gives null when the subscriber text is missing or not a number, and that
            // null is passed on to the formatter.
            txtSubscriber.text = getString(R.string.jelajah_info_subscriber, TextUtils.formatNumberSeparator(subscriberParse))

            // botHasMsg is true only when the room already has a last comment.
            botHasMsg = room.lastComment != null

            val username = users?.additionalInfos?.username
            // Checks run in order: user is a channel, then room is a channel, then official
            // account, then bot. The first match picks the link format, and a missing username or
            // user leaves linkShare null.
            this.linkShare = if (username != null && users != null) {
                when {
                    users.isChannel -> {
                        getString(R.string.profile_share_link_channel, username)
                    }
                    room.isChannel -> {
                        getString(R.string.profile_share_link_channel, username)
                    }
                    users.isOfficial -> {
                        getString(R.string.profile_share_link_oa, username)
                    }
                    else -> {
                        getString(R.string.profile_share_link_bot, username)
                    }
                }
            } else {
                null
            }

            // A channel room without a Channel extra leaves btnBottom's text and click handler as
            // the layout defines them.
            if (room.isChannel) {
                channel?.let {
                    setButtonJoinChannel(it)
                }
            } else {
                btnBottom.text = getString(R.string.profile_delete_account)
                btnBottom.onClick {
                    showDialogDeleteAccount()
                }
            }

            tvLinkShare.onClick {
                val clipBoardManager =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("link share", "https://${tvLinkShare.text}")
                clipBoardManager.setPrimaryClip(clip)

                Snackbar.make(
                    root,
                    getString(R.string.profile_copied_link),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun setRecyclerView() {
        binding.rvMedia.apply {
            // Horizontal strip of thumbnails, with items in list order.
            layoutManager = LinearLayoutManager(this@DiscoverProfileActivity, RecyclerView.HORIZONTAL, false)
            adapter = mAdapter
        }
    }

    private fun observe() {
        vmContact.fileResponse.observe(this) {
            if (it != null) {
                // The adapter gets every file, but mediaList keeps only entries whose content_type
                // contains "image" or "video", ignoring case. For example, [pdf, image id 7,
                // video] gives mediaList [image, video], which is the list the viewer pages
                // through.
                mAdapter.updateData(it)
                mediaList.clear()
                for (media in it) {
                    if (media.content_type.contains("image", true) || media.content_type.contains("video", true)) {
                        mediaList.add(media)
                    }
                }
            }
        }

        vmContact.mediaLoading.observe(this) {
            binding.mediaLoading = it
        }

        vmContact.mediaCount.observe(this) {
            binding.mediaCount = it
        }

        // Observe if room cleared
        vmDiscover.isRoomCleared.observe(this) {
            // room cleared: return the result and close
            if (it) {
                // Only a true value acts: the flag goes into the shared result and the screen
                // closes, returning the result to the caller.
                setResult(Activity.RESULT_OK, intentResult.putExtra(EXTRA_ROOM_CLEARED, it))
                onBackPressed()
            }
        }

        vmDiscover.isChannelSubscribe.observe(this){
            channel?.hasJoined = it
            // Expects channel to be set whenever a subscription change arrives. Redrawing the
            // button flips its label and click action to match hasJoined.
            setButtonJoinChannel(channel!!)
            setResult(Activity.RESULT_OK, intentResult.putExtra(EXTRA_CHANNEL, channel))
        }

        vmDiscover.isLoading.observe(this) {
            if (it) {
                caProgress.show(this, getString(R.string.txt_loading))
            } else {
                caProgress.dismiss()
            }
        }

        vmDiscover.mutedRoom.observe(this) {
            // Later mute checks and dialogs read this replaced room, so the mute state shown is
            // always the latest one the view model sent.
            room = it
            val type = room.options.optString("mute_type")
            val time = room.options.optLong("mute_time")
            binding.muteType = type
            binding.muteTime = time

            setResult(Activity.RESULT_OK, intentResult.putExtra(EXTRA_ROOM, room))
            // Posts to the default EventBus so subscribers can refresh after the mute change. The
            // text argument names this activity and the action.
            EventBus.getDefault().post(MainActivity.NeedRefresh(false, "${this.localClassName} mute room"))
        }
    }

    private fun showUnmuteDialog() {
        val builder = MaterialAlertDialogBuilder(
            this, R.style.AlertDialogTheme
        )
        builder.setMessage(getString(R.string.profile_dialog_unmute))
        builder.setPositiveButton(getString(R.string.txt_yes)) { _, _ ->
            vmDiscover.unMuteChatroom(room)
        }
        builder.setNegativeButton(getString(R.string.txt_no), null)
        builder.show()
    }

    private fun showMuteDialog() {
        // Starts from the room's current mute_type, so reopening the dialog shows the earlier
        // choice. Confirming without a change mutes again for the full length, counted from now.
        var muteTime = when (room.options.optString("mute_type")) {
            "8_hours" -> TimeUnit.HOURS.toMillis(8)
            "1_week" -> TimeUnit.DAYS.toMillis(7)
            "1_year" -> TimeUnit.DAYS.toMillis(365)
            else -> 0L
        }
        var muteType = room.options.optString("mute_type")

        val dialogBinding = DataBindingUtil.inflate<ComponentDialogMuteBinding>(
            layoutInflater,
            R.layout.component_dialog_mute, null, false
        )

        if (muteType != null) {
            when (muteType) {
                "8_hours" -> dialogBinding.rgContactMute.check(R.id.rb_mute_8h)
                "1_week" -> dialogBinding.rgContactMute.check(R.id.rb_mute_1w)
                "1_year" -> dialogBinding.rgContactMute.check(R.id.rb_mute_1y)
            }
        }

        // Each radio choice sets the type and its length together. For example, 1_week gives 7 ×
        // 86,400,000 = 604,800,000 ms, and 8_hours gives 28,800,000 ms.
        dialogBinding.rgContactMute.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_mute_8h -> {
                    muteType = "8_hours"
                    muteTime = TimeUnit.HOURS.toMillis(8)
                }

                R.id.rb_mute_1w -> {
                    muteType = "1_week"
                    muteTime = TimeUnit.DAYS.toMillis(7)
                }

                R.id.rb_mute_1y -> {
                    muteType = "1_year"
                    muteTime = TimeUnit.DAYS.toMillis(365)
                }
            }
        }

        val builder = AlertDialog.Builder(this)
        builder.setView(dialogBinding.root)
        builder.setCancelable(true)
        // When muteTime is still 0, meaning there was no earlier type and nothing was picked,
        // confirming does nothing. Otherwise the mute end is the current time plus the chosen
        // length.
        builder.setPositiveButton(getString(R.string.mute)) { _, _ ->
            if (muteTime > 0) vmDiscover.muteChatroom(
                room, Date().time + muteTime, muteType
            )
        }
        builder.setNegativeButton(getString(R.string.batal)) { dialog, _ ->
            dialog.dismiss()
        }
        val dialog: AlertDialog = builder.create()
        dialog.show()

        // Buttons only exist after show(), so the colors must be set after the dialog is shown.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(this, R.color.baseTextLink))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(this, R.color.baseTextLink))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_jelajah_profile, menu)
        otherUser?.additionalInfos?.let {
            // The share item stays hidden only when both microsite and username are null or empty.
            // When additionalInfos is null, the item keeps the visibility the menu file gives it.
            binding.toolbar.menu.findItem(R.id.contact_share_menu).isVisible = !(it.microsite.isNullOrEmpty() && it.username.isNullOrEmpty())
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.contact_share_menu -> {
                otherUser?.let {
                    it.additionalInfos?.let { info ->
                        when {
                            info.microsite != null -> {
                                val micro = info.microsite!!
                                share(micro, "")
                            }
                            info.username != null -> {
                                val username = info.username
                                val link = username?.let { name ->
                                    when {
                                        it.isChannel -> {
                                            getString(R.string.profile_share_link_channel, name)
                                        }
                                        room.isChannel -> {
                                            getString(R.string.profile_share_link_channel, name)
                                        }
                                        it.isOfficial -> {
                                            getString(R.string.profile_share_link_oa, name)
                                        }
                                        else -> {
                                            getString(R.string.profile_share_link_bot, name)
                                        }
                                    }
                                }
                                link?.let {
                                    share("https://$link", "")
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
        // Both handled and unhandled items still go to the superclass.
        return super.onOptionsItemSelected(item)
    }

    internal fun showDialogSubscribe(channel: Channel){
        val builder = MaterialAlertDialogBuilder(
            this, R.style.AlertDialogTheme
        )
        when {
            // Only an already joined channel fills in the dialog's message and buttons. The leave
            // event is tracked as soon as the dialog is built, before the user confirms.
            channel.hasJoined -> {
                builder.setMessage(getString(R.string.profile_dialog_unsub_channel))
                builder.setPositiveButton(getString(R.string.channel_unsub_channel)) { _, _ ->
                    vmDiscover.leaveChannel(room.id)
                }
                builder.setNegativeButton(getString(R.string.profile_cancel), null)
                userAct.act3 = CustomEventParameter.LEAVE_CHANNEL
                trackingManager.addEventUserActivity(userAct)
            }
        }
        builder.show()
    }

    internal fun showDialogDeleteAccount() {
        val builder = MaterialAlertDialogBuilder(
            this, R.style.AlertDialogTheme
        )
        builder.setMessage(getString(R.string.profile_dialog_delete_account))
        builder.setPositiveButton(getString(R.string.profile_delete_account)) { _, _ ->
            vmDiscover.clearChatRoom(room)
        }
        builder.setNegativeButton(getString(R.string.profile_cancel), null)
        builder.show()
    }

    private fun setButtonJoinChannel(channel: Channel){
        binding.btnBottom.apply {
            when {
                // The click handler is replaced each time this runs, so after a join or leave the
                // button always acts on the current hasJoined state.
                channel.hasJoined -> {
                    text = getString(R.string.channel_unsub_channel)
                    onClick {
                        showDialogSubscribe(channel)
                    }
                }
                else -> {
                    text = getString(R.string.channel_subscribe)
                    onClick {
                        // Joining needs the channel's chat room to have a creator, and sends the
                        // creator's id together with the channel's uniqueId.
                        vmDiscover.joinChannel(channel.chatRoom.creator!!.id, channel.uniqueId)
                    }
                }
            }
        }
    }

    /**
     * A linear search by id in the filtered mediaList. A file that is not found, such as a
     * document, returns 0, so the viewer opens at the first item.
     */
    private fun getItempos(id: Long): Int {
        for (i in 0 until mediaList.size) {
            if (mediaList[i].id == id) {
                return i
            }
        }
        return 0
    }

    override fun onMediaClick(media: FileManagerResponse.FileManager) {
        // start_position indexes into mediaList, not into the adapter's full list, so the position
        // and the list match.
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

    override fun getLayoutResId(): Int {
        // Layout the base activity inflates to create binding.
        return R.layout.activity_discover_profile
    }
}
