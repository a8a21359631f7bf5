/*
 * Serves phone rows from the static people list under the contacts authority, with four fixed
 * columns whatever the projection. query takes the first selection argument, strips percent signs
 * from both ends, and keeps people whose name contains it, ignoring case. With no arguments the
 * filter is empty and every entry matches.
 */
package id.jalvevio.android.media

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone

/** The device's phonebook (authority "com.android.contacts"): one row per (name, number) a test adds. */
class FakePhonebook : ContentProvider() {
    companion object { val people = mutableListOf<Pair<String, String>>() }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
        val c = MatrixCursor(arrayOf(Phone.CONTACT_ID, Phone.CUSTOM_RINGTONE, Phone.DISPLAY_NAME, Phone.DATA1))
        // For example, %cit% becomes cit, matching any name containing cit in any case.
        val like = args?.firstOrNull()?.trim('%').orEmpty()
        // Ids come from the position in the whole list, so a filtered row keeps its id: the second
        // entry is id 2 even when the first is dropped.
        people.forEachIndexed { i, (name, number) -> if (name.contains(like, true)) c.addRow(arrayOf<Any?>(i + 1, null, name, number)) }
        return c
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
