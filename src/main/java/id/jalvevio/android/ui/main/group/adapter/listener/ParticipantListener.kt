/*
 * Callbacks a participant picker reports to its host: an exceeded limit, a changed selection and a
 * tapped contact.
 */
package id.jalvevio.android.ui.main.group.adapter.listener

import id.jalvevio.domain.models.contact.LocalContact

import java.util.ArrayList

interface ParticipantListener {
    fun onParticipantLimitExceed()
    fun onSelectedChanged(selectedList: ArrayList<LocalContact>)
    fun onContactItemClick(remoteContact: LocalContact)
}
