/*
 * Callback for a tap on a contact that is already selected (tagged).
 */
package id.jalvevio.android.ui.main.group.adapter.listener

import id.jalvevio.domain.models.contact.LocalContact

interface ParticipantSelectedListener {
    fun onTaggedContactClicked(remoteContactPair: LocalContact)
}
