/*
 * Starts ContactListActivity from MainActivity through Anko, passing the extra fragment_call_key
 * with the value from_fragment_call.
 */
package id.jalvevio.android.ui.main

import id.jalvevio.android.ui.contact.ContactListActivity
import org.jetbrains.anko.internals.AnkoInternals

internal fun MainActivity.startContactListFromFragmentCall() {
    AnkoInternals.internalStartActivity(
        this,
        ContactListActivity::class.java,
        arrayOf<Pair<String, Any?>>("fragment_call_key" to "from_fragment_call")
    )
}
