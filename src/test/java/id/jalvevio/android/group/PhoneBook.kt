/*
 * Keeps inserted rows in memory, in insertion order, each one a copy given a contact id one above
 * the row count before the insert. A query returns only rows with a non-empty number, sorted by
 * display name, each projected onto the requested columns. person builds the values a test passes
 * to insert, and delete and update never change anything.
 */
package id.jalvevio.android.group

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone

/**
 * The phone's contacts for Robolectric, which has no contacts provider: rows inserted at
 * Phone.CONTENT_URI (contact id, name, number) answer the app's phone-number queries with the
 * columns it asks for.
 */
class PhoneBook : ContentProvider() {
    private val rows = mutableListOf<ContentValues>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // The copy keeps later edits to the caller's ContentValues out of the stored row. The id
        // is the size before appending plus one, so the first row gets 1.
        rows += ContentValues(values).apply { put(Phone.CONTACT_ID, rows.size + 1L) }
        return Uri.withAppendedPath(uri, rows.size.toString())
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val columns = projection ?: arrayOf(Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER)
        return MatrixCursor(columns).apply {
            // A row lacking a requested column gets a null cell, since ContentValues.get returns
            // null for an absent key.
            rows.filter { !it.getAsString(Phone.NUMBER).isNullOrEmpty() }.sortedBy { it.getAsString(Phone.DISPLAY_NAME) }
                .forEach { row -> addRow(columns.map { row.get(it) }) }
        }
    }

    override fun getType(uri: Uri) = Phone.CONTENT_ITEM_TYPE
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        fun person(name: String, number: String) = ContentValues().apply {
            put(Phone.DISPLAY_NAME, name)
            put(Phone.NUMBER, number)
        }
    }
}
