/*
 * Callbacks the group-info list sends to its host: the add-participant row, the invite-via-link
 * row, and a tap on a member.
 */
package id.jalvevio.android.ui.group_info.adapter

import id.jalvevio.domain.models.group_info.GroupParticipantDomain

interface GroupInfoAdapterListener {
    fun onAddNewParticipantClick()
    fun onMemberItemClick(participant: GroupParticipantDomain)
    fun onInviteViaLinkClick()
}
