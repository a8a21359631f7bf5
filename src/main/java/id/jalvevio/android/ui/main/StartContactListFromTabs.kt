/*
 * Starts ContactListActivity from MainActivity through Anko, passing no extras with the intent.
 */
package id.jalvevio.android.ui.main

import id.jalvevio.android.ui.contact.ContactListActivity
import org.jetbrains.anko.internals.AnkoInternals

internal fun MainActivity.startContactListFromTabs() {
    AnkoInternals.internalStartActivity(this, ContactListActivity::class.java, emptyArray<Pair<String, Any?>>())
}
