/*
 * Builds a combined search result of one-to-one chat rooms, group rooms and saved contacts for a
 * text query. Contacts come from the local contact DAO, either all of them or those matching the
 * query, and each is paired with its room from the chat SDK's data store. Rooms come from the same
 * store and are split into chats and groups. When the query has text, rooms are filtered by name
 * or last message, and each list is capped by limit. The three lists are wrapped in SearchData, or
 * an Error is returned when all are empty.
 */
package id.jalvevio.data.repositories

import com.peldavik.sdk.chat.core.PeldavikCore
import id.jalvevio.data.local.dao.ContactDao
import id.jalvevio.data.local.entities.ContactEntity
import id.jalvevio.data.remote.api.ContactApiService
import id.jalvevio.domain.models.contact.LocalContact
import id.jalvevio.domain.models.search.MainSearch
import id.jalvevio.domain.models.search.SearchData
import id.jalvevio.domain.repositories.SearchRepository
import id.jalvevio.domain.utils.Result
import java.util.Locale
import java.util.Random
import retrofit2.Retrofit

class SearchRepositoryImpl(
    private val retrofit: Retrofit,
    private val contactDao: ContactDao
) : SearchRepository {
    private val contactApi = retrofit.create(ContactApiService::class.java)

    /**
     * Take limit 3 and query "ab" over rooms "Abby", "Lab group" (a group) and "Zed", whose last
     * message is "tab". This gives chats Abby and Zed and the one group. A null or non-positive
     * limit adds no rooms at all, so only contacts can be returned.
     */
    override suspend fun searchChatsContacts(query: String, limit: Int?): Result<SearchData> {

        // true when the query holds text to filter rooms by
        val states = when {
            query.isBlank() -> {
                false
            }
            query.isNotEmpty() -> {
                true
            }
            else -> {
                false
            }
        }
        val chatRooms = PeldavikCore.getDataStore().getChatRooms(1000)
        // A whitespace-only query counts as blank here, so it loads every contact instead of
        // searching for spaces. Any other query is wrapped in % on both sides for a substring
        // match.
        val dbContacts = if (query.isEmpty() || query.isBlank()) {
            contactDao.getContacts()
        } else {
            contactDao.searchContact("%$query%")
        }

        val resultChats = mutableListOf<MainSearch>()
        val resultGroup = mutableListOf<MainSearch>()
        val resultContact = mutableListOf<MainSearch>()


        if (dbContacts != null) {
            if (dbContacts.isNotEmpty()) {
                // Contacts are not capped by limit. Each one is paired with the chat room found
                // for its peldavik_email.
                dbContacts.map {
                    val localContact = entityToLocalContact(it)
                    // Inside this lambda, query names the looked-up room, not the search text.
                    val query = PeldavikCore.getDataStore().getChatRoom(localContact.peldavik_email)
                    resultContact.add(
                        MainSearch(
                            id = Random().nextInt(666666).toLong(),
                            is_divider = false,
                            is_group = false,
                            is_channel = false,
                            is_contact = true,
                            divider_type = "",
                            chat_room = query,
                            contact = localContact
                        )
                    )
                }
            }
        }
        // Only rooms are filtered from here on; the contact list is already final at this point.
        when (states) {
            true -> {
                for (i in chatRooms) {
                    if (limit != null && limit > 0) {
                        // A group is taken here only while the group list is below limit. Once
                        // that list is full, a group falls into the false branch, where the
                        // !isGroup check drops it. Chats are capped by their own count. With limit
                        // 2 and five matching groups, only the first two in store order are kept.
                        when (i.isGroup && resultGroup.size < limit) {
                            false -> {
                                when {
                                    (!i.isGroup) -> {
                                        // The name is lowercased with the default locale and then
                                        // compared ignoring case. A room with no last comment can
                                        // match only by its name.
                                        if ((i.name.lowercase(Locale.getDefault())
                                                .contains(query, ignoreCase = true)) || i.lastComment != null && i.lastComment.message
                                                .lowercase(Locale.getDefault())
                                                .contains(query, ignoreCase = true)
                                        ) {
                                            if (resultChats.size < limit) {
                                                resultChats.add(
                                                    MainSearch(
                                                        id = Random().nextInt(666666).toLong(),
                                                        is_divider = false,
                                                        is_group = false,
                                                        is_channel = i.isChannel,
                                                        is_contact = false,
                                                        divider_type = "",
                                                        chat_room = i,
                                                        contact = null
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            // Matching groups go into their own list with is_group set, and they
                            // keep the room's channel flag.
                            true -> {
                                if ((i.name.lowercase(Locale.getDefault())
                                        .contains(query, ignoreCase = true)) || i.lastComment != null && i.lastComment.message
                                        .lowercase(Locale.getDefault())
                                        .contains(query, ignoreCase = true)
                                ) {
                                    resultGroup.add(
                                        MainSearch(
                                            id = Random().nextInt(666666).toLong(),
                                            is_divider = false,
                                            is_group = true,
                                            is_channel = i.isChannel,
                                            is_contact = false,
                                            divider_type = "",
                                            chat_room = i,
                                            contact = null
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
            false -> {
                // With no text to match, every room is taken in store order until its list reaches
                // limit, and the rest of that kind are skipped.
                for (i in chatRooms) {
                    if (limit != null && limit > 0) {
                        when (i.isGroup && resultGroup.size < limit) {
                            false -> {
                                when (!i.isGroup && resultChats.size < limit) {
                                    true -> {
                                        resultChats.add(
                                            MainSearch(
                                                id = Random().nextInt(666666).toLong(),
                                                is_divider = false,
                                                is_group = false,
                                                is_channel = i.isChannel,
                                                is_contact = false,
                                                divider_type = "",
                                                chat_room = i,
                                                contact = null
                                            )
                                        )
                                    }
                                    else -> {}
                                }
                            }
                            true -> {
                                resultGroup.add(
                                    MainSearch(
                                        id = Random().nextInt(666666).toLong(),
                                        is_divider = false,
                                        is_group = true,
                                        is_channel = i.isChannel,
                                        is_contact = false,
                                        divider_type = "",
                                        chat_room = i,
                                        contact = null
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        // A search that finds nothing is reported as an Error rather than a Success with empty
        // lists, so an Error here can simply mean no matches.
        if (resultChats.isEmpty() && resultGroup.isEmpty() && resultContact.isEmpty()) {
            return Result.Error(Exception("Result Empty"))

        } else {
            // SearchData receives chats, contacts and groups in that order, which differs from the
            // order the lists are declared above.
            return Result.Success(data = SearchData(resultChats, resultContact, resultGroup))

        }


    }

    /**
     * Copies each ContactEntity field one to one into the domain LocalContact. A field added to
     * both types has to be added here as well, or it stays unset in search results.
     */
    private fun entityToLocalContact(entity: ContactEntity): LocalContact {
        return LocalContact(
            id = entity.id,
            fullname = entity.fullname,
            gender = entity.gender,
            description = entity.description,
            phone_number = entity.phone_number,
            secondary_phone_number = entity.secondary_phone_number,
            index_phone_number = entity.index_phone_number,
            peldavik_email = entity.peldavik_email,
            email = entity.email,
            partner_email = entity.partner_email,
            avatar_url = entity.avatar_url,
            date_of_birth = entity.date_of_birth,
            country_code = entity.country_code,
            country_name = entity.country_name,
            is_bot = entity.is_bot,
            is_channel = entity.is_channel,
            is_contact = entity.is_contact,
            is_favored = entity.is_favored,
            is_official = entity.is_official,
            is_public = entity.is_public,
            callback_url = entity.callback_url
        )
    }

}
