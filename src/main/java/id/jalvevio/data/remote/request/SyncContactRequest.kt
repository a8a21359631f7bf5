/*
 * Request body wrapping the list of Contact values to sync.
 */
package id.jalvevio.data.remote.request

import id.jalvevio.domain.models.Contact

data class SyncContactRequest(
    val contact: List<Contact>
)
