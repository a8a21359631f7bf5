/*
 * Runs a chat room that belongs to a channel: it adds a subscribe button, a mute button and a link
 * to the creator's profile on top of ChatRoomActivity. If the intent carries a Channel, it is used
 * directly. Otherwise the creator is looked up by email, and the returned profile's username is
 * used to fetch or open the channel. LiveData results from DiscoverViewModel and vmContact write
 * back into the shared channel, room and creatorProfile fields and redraw the bottom sheet.
 * roomMuted mirrors the mute button label and decides whether a tap unmutes the room or opens the
 * mute dialog.
 */
package id.jalvevio.android.ui.chat

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ComponentDialogMuteBinding
import id.jalvevio.android.mobiletracking.CustomEventParameter
import id.jalvevio.android.mobiletracking.TrackingManager
import id.jalvevio.android.mobiletracking.entity.UserActivity
import id.jalvevio.android.ui.discover.DiscoverViewModel
import id.jalvevio.android.ui.discover.profile.DiscoverProfileActivity
import id.jalvevio.android.utils.TextUtils
import id.jalvevio.domain.models.Channel
import id.jalvevio.domain.models.OtherUser
import java.util.Date
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivityForResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChannelRoomActivity : ChatRoomActivity() {

    companion object {
        const val EXTRA_CHANNEL = "channel"
        /**
         * Request code that onActivityResult matches before applying the profile screen's returned
         * channel and room.
         */
        const val REQ_UPDATE_CHANNEL = 123
    }

    private var channel: Channel? = null
    private var creatorProfile: OtherUser? = null

    /**
     * Written only by setButtonMute, so it always matches the label currently on the mute button.
     */
    internal var roomMuted = false
    internal lateinit var trackingManager: TrackingManager
    private val vmDiscover by viewModel<DiscoverViewModel>()

    /**
     * One tracking record for the whole screen: act1 and act2 are set once in onCreate, and act3
     * is set before each event is sent.
     */
    internal val userAct = UserActivity()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        trackingManager = TrackingManager(applicationContext)

        userAct.act1 = "Open Chat"
        userAct.act2 = "Channel"

        if (intent.hasExtra(EXTRA_CHANNEL)) {
            channel = intent?.getParcelableExtra(EXTRA_CHANNEL)
            // Requests the creator's profile so that openProfile can pass it along, then draws the
            // bottom sheet from the channel the intent supplied.
            getAccountInfo()
            setView()
        } else {
            // the channel creator's email follows the '#' in the room's distinct id
            vmContact.getProfileByEmail(room.distinctId.split("#")[1])
        }
        // Runs on both paths; the answer arrives through the mutedRoom observer, which replaces
        // room and sets the mute button.
        vmDiscover.getMutedRoom(room)
        // The requests above start before the observers exist; LiveData hands its latest value to
        // an observer once the activity is started, so earlier results are still delivered.
        observe()
    }

    /**
     * Requests nothing if the channel, its creator or the creator's email is null.
     */
    private fun getAccountInfo() {
        val email = channel?.chatRoom?.creator?.peldavikEmail
        email?.let {
            vmContact.getProfileByEmail(it)
        }
    }

    /**
     * Does nothing for rooms that are not channels, or while the channel is still loading on the
     * email path.
     */
    override fun openProfile() {
        if (room.isChannel && channel != null) {
            startActivityForResult<DiscoverProfileActivity>(
                REQ_UPDATE_CHANNEL,
                "extra_room" to room,
                "extra_channel" to channel,
                "extra_account" to creatorProfile
            )
        }
    }

    /**
     * Runs again every time the channel changes, so the click handlers below are re-bound to the
     * newest channel each time.
     */
    private fun setView() {
        with(binding) {
            channel?.let { ch ->
                val subs = TextUtils.formatNumberSeparator(
                    ch.chatRoom.additionalInfos?.subscriber?.toIntOrNull()
                )
                txtStatus.text = getString(R.string.channel_subs_count, subs)

                with(bottomSheet) {
                    setHasJoinChannel(ch.hasJoined)
                    btnSubscribe.onClick {
                        // Without a creator id the tap is ignored and no tracking event is sent.
                        val creatorId = ch.chatRoom.creator?.id ?: return@onClick
                        vmDiscover.joinChannel(
                            creatorId,
                            ch.uniqueId
                        )
                        userAct.act3 = CustomEventParameter.JOIN_CHANNEL
                        trackingManager.addEventUserActivity(userAct)
                    }
                    btnMute.onClick {
                        // roomMuted is true while the button shows the unmute label, so a tap
                        // unmutes directly; otherwise the user picks a mute length first.
                        if (roomMuted) {
                            vmDiscover.unMuteChatroom(room)
                        } else {
                            showMuteDialog()
                        }
                    }
                }
            }
        }
    }

    fun observe() {
        with(vmDiscover) {
            // Inside with(vmDiscover), channel refers to the view model's LiveData, which is why
            // the activity's own field needs the this@ qualifier.
            channel.observe(this@ChannelRoomActivity, Observer { newChannel ->
                this@ChannelRoomActivity.channel = newChannel
                setView()
            })

            isChannelSubscribe.observe(this@ChannelRoomActivity, Observer {
                this@ChannelRoomActivity.channel?.hasJoined = it
                with(binding) {
                    bottomSheet.setHasJoinChannel(it)
                    // A room counts as muted when its options hold a mute_type other than "no"; a
                    // missing key falls back to "no".
                    setButtonMute(room.options.optString("mute_type", "no") != "no")
                }
            })

            mutedRoom.observe(this@ChannelRoomActivity, Observer { peldavikChatRoom ->
                room = peldavikChatRoom
                setButtonMute(room.options.optString("mute_type", "no") != "no")
            })
        }

        vmContact.otherProfile.observe(this@ChannelRoomActivity, Observer { account ->
            creatorProfile = account
            // The channel is still null only when no extra was given, so this is where the email
            // path turns the creator's username into a channel.
            if (channel == null) {
                vmDiscover.getOrOpenChannel(account.additionalInfos?.username!!, false)
            }
        })

        vmDiscover.isLoading.observe(this@ChannelRoomActivity, Observer {
            if (it) {
                caProgress.show(this@ChannelRoomActivity, getString(R.string.txt_loading))
            } else {
                caProgress.dismiss()
            }
        })
    }

    /**
     * true shows the unmute label in colorAccentBlue; false shows the mute label in colorAccent.
     */
    private fun setButtonMute(isMuted: Boolean) {
        if (!isMuted)
            with(binding) {
                bottomSheet.btnMute.apply {
                    text = getString(R.string.channel_mute)
                    setTextColor(ContextCompat.getColor(this@ChannelRoomActivity, R.color.colorAccent))
                    setStrokeColorResource(R.color.colorAccent)
                }
                roomMuted = false
            }
        else
            with(binding) {
                bottomSheet.btnMute.apply {
                    text = getString(R.string.channel_unmute)
                    setTextColor(ContextCompat.getColor(this@ChannelRoomActivity, R.color.colorAccentBlue))
                    setStrokeColorResource(R.color.colorAccentBlue)
                }
                roomMuted = true
            }
    }

    internal fun showMuteDialog() {
        // Starts from the stored mute type, so confirming without touching the radio group
        // re-sends a stored 8_hours, 1_week or 1_year type with that type's duration; with any
        // other stored type nothing is sent.
        var muteType = room.options.optString("mute_type")
        // Maps the stored type to a duration, for example "1_week" gives 7 × 86,400,000 =
        // 604,800,000 ms.
        var muteTime = when (muteType) {
            "8_hours" -> TimeUnit.HOURS.toMillis(8)
            "1_week" -> TimeUnit.DAYS.toMillis(7)
            "1_year" -> TimeUnit.DAYS.toMillis(365)
            else -> 0L
        }

        val dialogMuteBinding: ComponentDialogMuteBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.component_dialog_mute, null, false
        )

        when (muteType) {
            "8_hours" -> dialogMuteBinding.rgContactMute.check(R.id.rb_mute_8h)
            "1_week" -> dialogMuteBinding.rgContactMute.check(R.id.rb_mute_1w)
            "1_year" -> dialogMuteBinding.rgContactMute.check(R.id.rb_mute_1y)
        }

        // Only these three radio ids change the selection; any other id leaves the previous type
        // and time unchanged.
        dialogMuteBinding.rgContactMute.setOnCheckedChangeListener { _, checkedId ->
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
        builder.setView(dialogMuteBinding.root)
        builder.setCancelable(true)

        // The expiry sent is an absolute epoch time; picking 8 hours sends the current time plus
        // 28,800,000 ms. The muted room comes back through the mutedRoom observer.
        builder.setPositiveButton(getString(R.string.txt_yes)) { _, _ ->
            if (muteType in arrayOf("8_hours", "1_week", "1_year")) vmDiscover.muteChatroom(
                room,
                Date().time + muteTime,
                muteType
            )
        }
        builder.setNegativeButton(getString(R.string.txt_no)) { dialog, _ -> dialog.dismiss() }

        val alertDialog = builder.create()
        // Button colours are set after show(), because AlertDialog creates its buttons only when
        // it is shown.
        alertDialog.show()
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
            ContextCompat.getColor(this, R.color.baseTextLink)
        )
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
            ContextCompat.getColor(this, R.color.baseTextLink)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        with(binding) {
            // Hides the call action for channel rooms; this relies on the menu built by the parent
            // class containing chat_call.
            toolbar.menu.findItem(R.id.chat_call).isVisible = false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK answer to REQ_UPDATE_CHANNEL is applied, and the channel and room
        // extras are each applied only if present.
        if (requestCode == REQ_UPDATE_CHANNEL)
            if (resultCode == Activity.RESULT_OK) {
                data?.getParcelableExtra<Channel>("extra_channel")?.let {
                    channel = it
                    binding.bottomSheet.setHasJoinChannel(it.hasJoined)
                }

                data?.getParcelableExtra<PeldavikChatRoom>("extra_room")?.let {
                    room = it

                    // Despite its name this is a Boolean, the same "mute_type is not no" test the
                    // observers use.
                    val muteType = room.options.optString("mute_type", "no") != "no"
                    setButtonMute(muteType)
                }
            }
    }
}
