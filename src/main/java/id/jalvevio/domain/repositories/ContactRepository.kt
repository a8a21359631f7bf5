/*
 * Declares contact lookups and sync as suspend functions, nearly all returning Result; only
 * syncContact emits through a Flow of String. getPhonebookContact is overloaded with and without a
 * query String.
 */
package id.jalvevio.domain.repositories

import id.jalvevio.domain.models.Contact
import id.jalvevio.domain.models.OtherUser
import id.jalvevio.domain.models.PhonebookContact
import id.jalvevio.domain.models.RemoteContact
import id.jalvevio.domain.models.contact.LocalContact
import id.jalvevio.domain.utils.Result
import kotlinx.coroutines.flow.Flow

interface ContactRepository {
    /**
     * page and limit are nullable, so callers may omit paging here, whereas searchContactByPhone
     * requires both.
     */
    suspend fun getRemoteContact(page: Int?, limit: Int?): Result<List<RemoteContact>>
    suspend fun searchBotByUsername(username: String): Result<OtherUser>
    suspend fun searchOAByUsername(username: String): Result<OtherUser>
    suspend fun searchContactByEmail(email: String): Result<OtherUser>
    /**
     * Unlike getContactByPhone, which yields a single OtherUser, this returns a paged list.
     */
    suspend fun searchContactByPhone(phoneNumber: String, page: Int, limit: Int): Result<List<OtherUser>>
    suspend fun getContactByPhone(phoneNumber: String): Result<OtherUser>
    suspend fun syncContact(contactList:List<Contact>):Flow<String>
    suspend fun getPhonebookContact(query: String): Result<List<PhonebookContact>>
    suspend fun getPhonebookContact(): Result<List<PhonebookContact>>
    suspend fun getLocalContact():Result<List<Contact>>
    suspend fun getContactList(query: String): Result<List<LocalContact>>
    /**
     * Lookups by phone number or by Peldavik email each yield a single LocalContact inside Result.
     */
    suspend fun getLocalContactByPhoneNumber(number: String):Result<LocalContact>
    suspend fun getLocalContactByPeldavikEmail(email: String): Result<LocalContact>
}
