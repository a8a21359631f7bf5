/*
 * Shows a group's member list in a RecyclerView, with two extra action rows at the top when the
 * viewer is an admin. setData rebuilds the backing list. For admins it first inserts two
 * placeholder participants so that positions 0 and 1 exist, then adds the caller's own profile,
 * then the other participants. getItemViewType picks the row type from the position and isAdmin
 * alone. onCreateViewHolder maps that type to a binding and holder, and onBindViewHolder casts the
 * holder back using the same type. Clicks go out through the GroupInfoAdapterListener given to
 * every holder.
 */
package id.jalvevio.android.ui.group_info.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.databinding.CaGroupInfoAddParticipantBinding
import id.jalvevio.android.databinding.CaGroupInfoInviteMemberItemBinding
import id.jalvevio.android.databinding.CaGroupInfoMemberItemBinding
import id.jalvevio.android.ui.groupinfo.adapter.AddMemberViewHolder
import id.jalvevio.android.ui.groupinfo.adapter.InviteViewHolder
import id.jalvevio.domain.models.group_info.GroupParticipantDomain
import id.jalvevio.domain.models.group_info.GroupParticipantInfos

class GroupInfoAdapter(private val listener: GroupInfoAdapterListener,private val isAdmin: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list, rebuilt wholesale by setData. For admins its first two entries stand in for
     * the action rows, so its size always equals the number of rows shown.
     */
    private var remoteParticipantData = mutableListOf<GroupParticipantDomain>()

    /**
     * View-type ids that tie getItemViewType to the holder chosen in onCreateViewHolder and the
     * cast in onBindViewHolder.
     */
    companion object {
        private const val TYPE_ADD_NEW_MEMBER = 0
        private const val TYPE_INVITE_MEMBER = 1
        private const val TYPE_MEMBER_ITEM = 2
        private const val TYPE_ADD_ANONIM_ITEM = 3
    }


    override fun getItemCount(): Int {
        return remoteParticipantData.size
    }

    // Admins get the "add member" and "invite" rows at the top of the list
    override fun getItemViewType(position: Int): Int {

        // This only lines up with the data because setData places the two placeholders at indexes
        // 0 and 1 for admins. A non-admin adapter treats every position, including 0, as a member
        // row.
        if (isAdmin) {
            if (position == 0) {
                return TYPE_ADD_NEW_MEMBER
            }

            if (position == 1) {
                return TYPE_INVITE_MEMBER
            }
        }

        return TYPE_MEMBER_ITEM

    }

    /**
     * Any type other than the two action types, including an unknown one, gets a MemberViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)

        if (viewType == TYPE_ADD_NEW_MEMBER) {
            val v = CaGroupInfoAddParticipantBinding.inflate(inflater)
            holder = AddMemberViewHolder(v, listener)

        } else if (viewType == TYPE_INVITE_MEMBER) {

            val v = CaGroupInfoInviteMemberItemBinding.inflate(inflater)
            holder = InviteViewHolder(v, listener)

        } else {
            val v = CaGroupInfoMemberItemBinding.inflate(inflater)
            holder = MemberViewHolder(v,listener)
        }

        return holder
    }

    /**
     * Clears and refills the list, then redraws every row with notifyDataSetChanged. Example: an
     * admin with 3 other participants gets 2 placeholders + own profile + 3 = 6 rows, with their
     * own profile at position 2. A non-admin gets 4 rows, with their own profile at position 0.
     */
    fun setData(participant: List<GroupParticipantDomain>,myprofile: GroupParticipantDomain) {
        remoteParticipantData.clear()
        if(isAdmin) {
            remoteParticipantData.add(generateDummyParticipant1()) // add new Member(Admin)
            remoteParticipantData.add(generateDummyParticipant2()) // Invite member(Admin)
        }

        remoteParticipantData.add(myprofile)

        remoteParticipantData.addAll(participant)
        notifyDataSetChanged()
    }

    /**
     * Placeholder for position 0. Its fields are never displayed, because the add-member holder is
     * bound without data.
     */
    fun generateDummyParticipant1(): GroupParticipantDomain = GroupParticipantDomain(
            GroupParticipantInfos(),
            null,
            null,
            "",
            "dummy1",
            0,
            false,
            false,
            false,
            "",
            ""
    )

    /**
     * Placeholder for position 1, differing from the first only in its fifth argument.
     */
    fun generateDummyParticipant2(): GroupParticipantDomain = GroupParticipantDomain(
        GroupParticipantInfos(),
        null,
        null,
        "",
        "dummy2",
        0,
        false,
        false,
        false,
        "",
        ""
    )

    /**
     * The entry is read for every position but used only by member rows. Each cast relies on
     * onCreateViewHolder having built the holder for the same view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = remoteParticipantData[position]


        // Binding data
        if (getItemViewType(position) == TYPE_ADD_NEW_MEMBER) {
            (holder as AddMemberViewHolder).bind()
        }else if(getItemViewType(position) == TYPE_INVITE_MEMBER) {
            (holder as InviteViewHolder).bind()
        }
        else {
            (holder as MemberViewHolder).bind(data)
        }



    }
}
