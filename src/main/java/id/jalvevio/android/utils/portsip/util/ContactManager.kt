/*
 * A process-wide list of Contact objects. Lookups return the first contact whose sipAddr matches
 * exactly, and addContact keeps duplicates, so an earlier contact for an address shadows later
 * ones.
 */
package id.jalvevio.android.utils.portsip.util

/**
 * The presence contacts known to the SIP service.
 */
class ContactManager private constructor() {
    private val contacts = mutableListOf<Contact>()

    fun findContactBySipAddr(sipAddr: String?): Contact? = contacts.firstOrNull { it.sipAddr == sipAddr }

    fun addContact(contact: Contact) {
        contacts.add(contact)
    }

    companion object {
        private val instance = ContactManager()

        @JvmStatic
        fun Instance(): ContactManager = instance
    }
}
