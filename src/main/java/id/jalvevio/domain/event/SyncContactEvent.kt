/*
 * Event reporting contact sync state, success, message and progress, plus the fetched remote
 * contacts, which may be null.
 */
package id.jalvevio.domain.event

import id.jalvevio.domain.models.RemoteContact

data class SyncContactEvent(
    val syncing: Boolean,
    val success: Boolean,
    val message: String,
    val sync_progress: Int,
    val remote_contact: List<RemoteContact>?
)
