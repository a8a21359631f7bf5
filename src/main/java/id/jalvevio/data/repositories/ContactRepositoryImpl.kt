/*
 * Serves contact data from three sources: the device phonebook through the Android contacts
 * provider, a remote contact API built from the injected Retrofit instance, and a local table
 * reached through ContactDao. The phonebook reads share one pattern. They query phone rows that
 * have a non-empty number, sort them by display name, strip spaces and dashes, and rewrite a
 * leading 0 to +62. Remote calls authenticate with the access token of the user stored in
 * preferences. Within this class, getRemoteContact is the only method that writes to the DAO, so
 * the local lookups return what a remote fetch saved. Results come back as Result.Success or
 * Result.Error, except syncContact, which returns a Flow.
 */
package id.jalvevio.data.repositories

import android.content.ContentResolver
import android.content.Context
import android.content.ContentUris
import android.provider.ContactsContract
import com.google.gson.Gson
import id.jalvevio.data.local.dao.ContactDao
import id.jalvevio.data.local.entities.ContactEntity
import id.jalvevio.data.mapper.LocalContactMapper
import id.jalvevio.data.mapper.RemoteContactMapper
import id.jalvevio.data.remote.api.ContactApiService
import id.jalvevio.data.remote.request.SyncContactRequest
import id.jalvevio.data.utils.ResponseMapper
import id.jalvevio.domain.models.Contact
import id.jalvevio.domain.models.OtherUser
import id.jalvevio.domain.models.PhonebookContact
import id.jalvevio.domain.models.RemoteContact
import id.jalvevio.domain.models.contact.LocalContact
import id.jalvevio.domain.models.user.CaUser
import id.jalvevio.domain.repositories.ContactRepository
import id.jalvevio.domain.utils.Result
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Retrofit

class ContactRepositoryImpl(
    private val retrofit: Retrofit,
    private val prefs: AppPrefs,
    private val contactDao: ContactDao,
    private val context: Context
) : ContactRepository {
    /**
     * Parsed once, at construction, from the JSON stored under the "user" preference key. Every
     * remote call below reads access_token from this object, so this instance keeps the token it
     * had when it was built.
     */
    private val user: CaUser =
        Gson().fromJson(prefs.getStringValue("user", ""), CaUser::class.java)
    /**
     * Service proxy that Retrofit generates from ContactApiService; it is created once and shared
     * by every remote call in this class.
     */
    private val contactApi: ContactApiService = retrofit.create(ContactApiService::class.java)

    override suspend fun syncContact(contactList: List<Contact>): Flow<String> {
        // Only this call adds the Bearer prefix; the other remote calls pass access_token as
        // stored.
        val token = "Bearer ${user.access_token}"
        val message = SyncContactRequest(contactList)
        // The token and request body are built when syncContact is called, but nothing is sent
        // until the flow is collected. flowOn moves the network call onto the IO dispatcher, and
        // the flow emits one value, the server's message.
        return flow {
            val response = contactApi.syncContact(token, message)
            emit(response.message)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Reads every phone row that has a number and pairs each normalized number with the URI of its
     * contact. Rows are not merged, so a contact with two numbers yields two entries. A null or
     * empty cursor gives Result.Success with an empty list rather than an error.
     */
    override suspend fun getLocalContact(): Result<List<Contact>> {
        var contactList = ArrayList<Contact>()
        val contentResolver: ContentResolver = context.contentResolver
        // DATA1 is the phone number column for the Phone data kind; CONTACT_ID links each row to
        // its contact.
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.CUSTOM_RINGTONE,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.DATA1
        )
        // data1 is the raw column name behind DATA1, so LENGTH checks the number text itself. Rows
        // whose number is an empty string are dropped even when HAS_PHONE_NUMBER is set.
        val selectionClause = ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER + ">0 AND LENGTH(data1)>0"
        // Ascending display name order, as collated by the provider; the returned list keeps this
        // order.
        val sortOrder = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
        val contactsCursor = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projection,
            selectionClause,
            null,
            sortOrder
        )
        if (contactsCursor != null && contactsCursor.count > 0) {
            while (contactsCursor.moveToNext()) {
                val id = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
                // Appends the contact id to the Contacts content URI, which identifies the whole
                // contact. The id string must parse as a Long.
                val photoUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id.toLong())
                val name = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                var number = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1))
                // Example: "0812-345 678" becomes "0812345678" after both replaces, then
                // "+62812345678" below. Other separators, such as parentheses or dots, stay in the
                // number.
                number = number.replace(" ", "")
                number = number.replace("-", "")
                // Local numbers starting with 0 get the +62 country code
                if (number.isNotEmpty() && number.substring(0,1) == "0") number = "+62${number.substring(1)}"
                val contact = Contact(name, number, photoUri)
                contactList.add(contact)
            }
            contactsCursor.close()
        }
        return Result.Success(contactList)
    }

    /**
     * Same read as getLocalContact, narrowed to contacts whose display name contains query. Each
     * row becomes a PhonebookContact with the contact id parsed as an Int and an empty string in
     * the third position.
     */
    override suspend fun getPhonebookContact(query: String): Result<List<PhonebookContact>> {
        var contactList = ArrayList<PhonebookContact>()
        val contentResolver: ContentResolver = context.contentResolver
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.CUSTOM_RINGTONE,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.DATA1
        )
        // The ? placeholder is bound to selectionArg, so the provider treats query as a value, not
        // as SQL. The % and _ characters typed into query still act as LIKE wildcards.
        val selectionClause = ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER + ">0 AND LENGTH(data1)>0 AND " + ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " LIKE ?"
        // Wrapping query in % matches it anywhere in the name; for example, "an" matches both
        // "Ivan" and "Anna".
        val selectionArg = arrayOf("%$query%")
        val sortOrder = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
        val contactsCursor = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projection,
            selectionClause,
            selectionArg,
            sortOrder
        )
        if (contactsCursor != null && contactsCursor.count > 0) {
            while (contactsCursor.moveToNext()) {
                val contactId = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
                val name = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))

                var number = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1))
                number = number.replace(" ", "")
                number = number.replace("-", "")
                if (number.isNotEmpty() && number.substring(0,1) == "0") number = "+62${number.substring(1)}"
                // This overload does no de-duplication, so a contact with two matching numbers
                // appears twice.
                val contact = PhonebookContact(contactId.toInt(), name, "", number)
                contactList.add(contact)
            }
            contactsCursor.close()
        }
        return Result.Success(contactList)
    }

    /**
     * Lists phonebook contacts that have a number and keeps the first row of each contact in
     * cursor order, dropping that contact's later numbers.
     */
    override suspend fun getPhonebookContact(): Result<List<PhonebookContact>> {
        var contactList = ArrayList<PhonebookContact>()
        val contentResolver: ContentResolver = context.contentResolver
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.CUSTOM_RINGTONE,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.DATA1
        )
        val selectionClause = ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER + ">0 AND LENGTH(data1)>0"
        val sortOrder = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
        val contactsCursor = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projection,
            selectionClause,
            null,
            sortOrder
        )
        if (contactsCursor != null && contactsCursor.count > 0) {
            while (contactsCursor.moveToNext()) {
                val contactId = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
                val name = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))

                var number = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1))
                number = number.replace(" ", "")
                number = number.replace("-", "")
                if (number.isNotEmpty() && number.substring(0,1) == "0") number = "+62${number.substring(1)}"
                // Skip a row that repeats the contact added just before it
                if (contactList.isEmpty()) {
                    val contact = PhonebookContact(contactId.toInt(), name, "", number)
                    contactList.add(contact)
                } else {
                    // Only the last added entry is compared. A duplicate is caught only when rows
                    // of one contact arrive next to each other. Those rows share a display name
                    // and so sort together, unless another contact with the same name falls
                    // between them.
                    if (contactList[contactList.size -1].id != contactId.toInt()) {
                        val contact = PhonebookContact(contactId.toInt(), name, "", number)
                        contactList.add(contact)
                    }
                }
            }
            contactsCursor.close()
        }
        return Result.Success(contactList)
    }

    /**
     * Fetches one page of contacts. On success it empties the local table and saves that page, so
     * after loading page 2 only page 2's contacts are stored. Each item is mapped twice: once for
     * the returned list and once as an entity to save. A successful response with no body returns
     * Result.Success(null) and leaves the table untouched.
     */
    override suspend fun getRemoteContact(page: Int?, limit: Int?): Result<List<RemoteContact>> {
        // The token is passed as stored, without the Bearer prefix.
        val response = contactApi.getContact(user.access_token, page, limit)
        val responseBody = response.body()
        return when {
            response.isSuccessful -> {
                if (responseBody == null) Result.Success(null)
                else {
                    val contactList = ArrayList<RemoteContact>()
                    contactDao.deleteAllContact()
                    // Items are saved one at a time after the delete. If a save throws partway
                    // through, the table holds only the items saved before the exception.
                    for (contact in responseBody.data) {
                        val remoteContact = RemoteContactMapper().transform(contact)
                        val localContact = LocalContactMapper().transform(contact)
                        contactList.add(remoteContact)
                        contactDao.saveContact(localContact)
                    }
                    Result.Success(contactList)
                }
            }
            else -> Result.Error(Exception("Invalid data/failure"))
        }
    }

    /**
     * Reads from the local table: every contact when query is empty or only spaces, otherwise a
     * DAO search on %query%. A null or empty result becomes Result.Error("Data Empty") rather than
     * an empty list, so callers must read that error as "no contacts".
     */
    override suspend fun getContactList(query: String): Result<List<LocalContact>> {
        val response = if (query.isEmpty() || query.isBlank()) contactDao.getContacts() else contactDao.searchContact("%$query%")
        return if (!response.isNullOrEmpty()) {
            val contactList = ArrayList<LocalContact>()
            for (item in response) {
                val contact = entityToLocalContact(item)
                contactList.add(contact)
            }
            Result.Success(contactList)
        } else {
            Result.Error(Exception("Data Empty"))
        }
    }

    /**
     * Copies a ContactEntity into a LocalContact by position. The argument order must match
     * LocalContact's constructor parameters, and a new column has to be added in both classes and
     * here.
     */
    private fun entityToLocalContact(contactEntity: ContactEntity): LocalContact {
        return LocalContact(
            contactEntity.id,
            contactEntity.fullname,
            contactEntity.gender,
            contactEntity.description,
            contactEntity.phone_number,
            contactEntity.secondary_phone_number,
            contactEntity.index_phone_number,
            contactEntity.peldavik_email,
            contactEntity.email,
            contactEntity.partner_email,
            contactEntity.avatar_url,
            contactEntity.date_of_birth,
            contactEntity.country_code,
            contactEntity.country_name,
            contactEntity.is_bot,
            contactEntity.is_channel,
            contactEntity.is_contact,
            contactEntity.is_favored,
            contactEntity.is_official,
            contactEntity.is_public,
            contactEntity.callback_url
        )
    }

    /**
     * Asks the server for the user with this email and maps the response data with the flag false.
     * An HTTP failure yields "Invalid data/failure", while a success without data yields "Response
     * not match", so the two cases differ by message.
     */
    override suspend fun searchContactByEmail(email: String): Result<OtherUser> {
        val token = user.access_token
        val response = contactApi.searchContactByPeldavikEmail(token, email)
        val responseBody = response.body()
        return when {
            response.isSuccessful -> {
                if (responseBody?.data == null) Result.Error(Exception("Response not match"))
                else {
                    val contact = ResponseMapper.contactResponseToModel(responseBody.data, false)
                    Result.Success(contact)
                }
            }
            else -> {
                Result.Error(Exception("Invalid data/failure"))
            }
        }
    }

    /**
     * Same flow as searchContactByEmail, against the bot search endpoint with a username.
     */
    override suspend fun searchBotByUsername(username: String): Result<OtherUser> {
        val token = user.access_token
        val response = contactApi.searchBotByUsername(token, username)
        val responseBody = response.body()
        return when {
            response.isSuccessful -> {
                if (responseBody?.data == null) Result.Error(Exception("Response not match"))
                else {
                    val contact = ResponseMapper.contactResponseToModel(responseBody.data, false)
                    Result.Success(contact)
                }
            }
            else -> {
                Result.Error(Exception("Invalid data/failure"))
            }
        }
    }

    /**
     * Same flow as the other single-user searches. Here the username is passed before the token,
     * the reverse of the other search calls.
     */
    override suspend fun searchOAByUsername(username: String): Result<OtherUser> {
        val token = user.access_token
        val response = contactApi.searchOAByUsername(username, token)
        val responseBody = response.body()
        return when {
            response.isSuccessful -> {
                if (responseBody?.data == null) Result.Error(Exception("Response not match"))
                else {
                    val contact = ResponseMapper.contactResponseToModel(responseBody.data, false)
                    Result.Success(contact)
                }
            }
            else -> {
                Result.Error(Exception("Invalid data/failure"))
            }
        }
    }

    /**
     * Returns one page of users matching the phone number. Each mapped item is asserted non-null
     * with !!, so a null from the mapper ends the call with an exception instead of a
     * Result.Error.
     */
    override suspend fun searchContactByPhone(phoneNumber: String, page: Int, limit: Int): Result<List<OtherUser>> {
        val token = user.access_token
        val response = contactApi.searchContactByPhoneNumber(token, phoneNumber, page, limit)
        val responseBody = response.body()
        return when {
            response.isSuccessful -> {
                if (responseBody?.data == null) Result.Error(Exception("Response not match"))
                else {
                    val contactList = ArrayList<OtherUser>()
                    responseBody.data.forEach {
                        val contact = ResponseMapper.contactResponseToModel(it, false)!!
                        contactList.add(contact)
                    }
                    Result.Success(contactList)
                }
            }
            else -> {
                Result.Error(Exception("Invalid data/failure"))
            }
        }
    }

    /**
     * Looks up one row in the local table that getRemoteContact fills. A missing row gives
     * Result.Error("Data Empty").
     */
    override suspend fun getLocalContactByPeldavikEmail(email: String): Result<LocalContact> {
        val contact = contactDao.searchContactByPeldavikEmail(email)
        return when {
            contact != null -> {
                val result = entityToLocalContact(contact)
                Result.Success(result)
            }
            else -> Result.Error(Exception("Data Empty"))
        }
    }

    /**
     * Same lookup as getLocalContactByPeldavikEmail, keyed on the phone number. The number must
     * match the stored form, for example with the +62 prefix if that is how the server returned
     * it.
     */
    override suspend fun getLocalContactByPhoneNumber(number: String): Result<LocalContact> {
        val contact = contactDao.searchContactByPhoneNumber(number)
        return when {
            contact != null -> {
                val result = entityToLocalContact(contact)
                Result.Success(result)
            }
            else -> Result.Error(Exception("Data Empty"))
        }
    }

    /**
     * Fetches a single user by phone number from the server. As in searchContactByPhone, a null
     * mapping result throws from !! rather than becoming a Result.Error.
     */
    override suspend fun getContactByPhone(phoneNumber: String): Result<OtherUser> {
        val token = user.access_token
        val response = contactApi.getContactByPhoneNumber(token, phoneNumber)
        val responseBody = response.body()
        return when {
            response.isSuccessful -> {
                if (responseBody?.data == null) Result.Error(Exception("Response not match"))
                else {
                    val contact = ResponseMapper.contactResponseToModel(responseBody.data, false)!!
                    Result.Success(contact)
                }
            }
            else -> {
                Result.Error(Exception("Invalid data/failure"))
            }
        }
    }
}
