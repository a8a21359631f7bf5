/*
 * Shows a bottom sheet inviting the user to a group or a channel, with the avatar, name, creator,
 * description and action buttons. Callers hand in data through setInvitationGroup or
 * setInvitationChannel, and the shared binding is filled by initInvitationGroup or
 * initInvitationChannel. Those run only once onViewCreated has bound the view, and onViewCreated
 * replays just the stored channel. Confirming a group goes to the Listener. Confirming a channel
 * opens ChannelRoomActivity directly and closes the sheet.
 */
package id.jalvevio.android.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom

import id.jalvevio.android.R
import id.jalvevio.android.databinding.ComponentBottomSheetInvitationBinding
import id.jalvevio.android.ui.chat.ChannelRoomActivity
import id.jalvevio.android.utils.TextUtils
import id.jalvevio.domain.models.Channel
import id.jalvevio.domain.models.GroupCodeToRoom

import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity

class InvitationBottomSheet : BottomSheetDialogFragment() {

    /**
     * Stored so onViewCreated can copy it into the binding; setLoading alone does not touch a view
     * that is already bound.
     */
    private var isLoading = false
    /**
     * Assigned only in setInvitationChannel, together with channel, so the channel OK handler has
     * it whenever that handler exists.
     */
    private lateinit var room: PeldavikChatRoom
    private var channel: Channel? = null
    private var groupCodeToRoom: GroupCodeToRoom? = null

    private var listener: Listener? = null

    /**
     * Stays null until onViewCreated, so the init methods, which run inside binding?.run, do
     * nothing before then.
     */
    private var binding: ComponentBottomSheetInvitationBinding? = null

    fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    fun setInvitationGroup(groupCodeToRoom: GroupCodeToRoom, joinGroupListener: Listener) {
        this.groupCodeToRoom = groupCodeToRoom
        this.listener = joinGroupListener

        // Fills the view only if it is already bound, because onViewCreated replays channel data
        // but not group data.
        initInvitationGroup(groupCodeToRoom)
    }

    fun setInvitationChannel(room: PeldavikChatRoom, channel: Channel) {
        this.room = room
        this.channel = channel

        initInvitationChannel(channel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.component_bottom_sheet_invitation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = DataBindingUtil.bind(view)

        binding?.isLoading = isLoading
        // Applies a channel that was set before the view existed.
        channel?.run {
            initInvitationChannel(this)
        }
    }

    private fun initInvitationGroup(groupCodeToRoom: GroupCodeToRoom) {
        binding?.run {
            isLoading = false

            roomType = "Group"
            avatarUrl = groupCodeToRoom.avatarUrl
            roomName = groupCodeToRoom.roomName
            roomCreator = requireContext().getString(R.string.main_bottom_sheet_created_by, "Group",
                    groupCodeToRoom.roomCreator)
            roomDescription = groupCodeToRoom.roomDescription

            btnCancel.onClick {
                dismiss()
            }

            btnOk.onClick {
                listener?.onOpenGroup(groupCodeToRoom)
            }

            // Only the label follows hasJoined; both cases call onOpenGroup, and the listener
            // decides what to do.
            btnOk.text = if (groupCodeToRoom.hasJoined) requireContext().getString(R.string.main_bottom_sheet_open_group)
            else {
                requireContext().getString(R.string.main_bottom_sheet_join_group)
            }
        }
    }

    private fun initInvitationChannel(channel: Channel) {
        binding?.run {
            isLoading = false

            roomType = "Channel"
            avatarUrl = channel.chatRoom.chatAvatarUrl
            roomName = channel.chatRoom.chatName
            roomCreator = requireContext().getString(R.string.main_bottom_sheet_created_by, "Channel",
                    channel.chatRoom.creator?.fullname)
            roomDescription = channel.chatRoom.creator?.description

            // Uses the room's own subscriber value first, then the creator's; e.g. a null room
            // value and a creator value of "1200" gives "1200". A non-numeric value makes
            // toIntOrNull pass null to formatNumberSeparator.
            val subscriber = if (channel.chatRoom.additionalInfos?.subscriber != null) {
                channel.chatRoom.additionalInfos?.subscriber
            } else {
                channel.chatRoom.creator?.additionalInfos?.subscriber
            }
            this.subscriber = requireContext().getString(R.string.main_bottom_sheet_subscriber,
                    TextUtils.formatNumberSeparator(subscriber?.toIntOrNull()))

            btnCancel.onClick {
                dismiss()
            }

            btnOk.onClick {
                // Extras are keyed "room" and "channel" for the started activity.
                requireContext().startActivity<ChannelRoomActivity>("room" to room, "channel" to channel)
                dismiss()
            }

            btnOk.text = requireContext().getString(R.string.main_bottom_sheet_open_channel)
        }
    }

    interface Listener {
        fun onOpenGroup(groupCodeToRoom: GroupCodeToRoom)
    }
}
