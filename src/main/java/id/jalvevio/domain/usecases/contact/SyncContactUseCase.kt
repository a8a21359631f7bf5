/*
 * Declares contact syncing that yields a Flow of string updates for a nullable contact list.
 */
package id.jalvevio.domain.usecases.contact

import id.jalvevio.domain.models.Contact
import kotlinx.coroutines.flow.Flow

interface SyncContactUseCase {
    suspend operator fun invoke(contactList: List<Contact>?): Flow<String>
}
