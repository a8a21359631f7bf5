/*
 * Wraps Android's contacts provider behind ContactService: queries use the resolver of the stored
 * Context, and writes go through applyBatch so that a new raw contact and its data rows are
 * inserted as one batch, with each data row pointing at the raw contact by back reference.
 * getAndroidContact streams raw contacts to a callback, isMarked and resolveDataByUri are single
 * lookups, and the observer rereads every phone row on each change.
 */
package com.peldavik.kiwari.peldavik.api.android.spi;

import android.accounts.Account;
import android.app.Application;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;

import com.peldavik.kiwari.peldavik.api.android.ContactService;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.local_contact.LocalContact;

import java.util.ArrayList;
import java.util.List;

/**
 * ContactService on the device's contacts provider: reads raw contacts and phone numbers, marks a
 * number with a data row of the app's account, watches for changes, adds contacts.
 * Missing from the tree; written from ContactService and its callers.
 */
public class ContactServiceAndroidImpl implements ContactService {

    /**
     * Used by every query here; addContact and the observer registration use the Context or
     * Application passed to them instead.
     */
    private final Context mContext;

    public ContactServiceAndroidImpl(Context context) {
        this.mContext = context;
    }

    private ContentResolver resolver() {
        return mContext.getContentResolver();
    }

    @Override
    public void getAndroidContact(ContactServiceCallback contactServiceCallback) {
        // Projection order fixes the indexes read below: 0 is _ID and 1 is VERSION. There is no
        // selection, so raw contacts of every account are reported.
        Cursor c = resolver().query(ContactsContract.RawContacts.CONTENT_URI,
                new String[]{ContactsContract.RawContacts._ID, ContactsContract.RawContacts.VERSION},
                null, null, null);
        // A null cursor skips the loop, but onFinishGetContact still fires.
        if (c != null) {
            while (c.moveToNext()) {
                contactServiceCallback.onGetContact(c.getString(0), c.getString(1));
            }
            c.close();
        }
        contactServiceCallback.onFinishGetContact();
    }

    /**
     * Whether the number carries a data row of the given MIME type (content), as markContact
     * writes it.
     */
    @Override
    public boolean isMarked(String number, String content) {
        // DATA1 must equal the number exactly, in the form markContact stored it; "0812..." does
        // not match a row holding "62812...". Any match gives true, including duplicates from
        // repeated marking.
        Cursor c = resolver().query(ContactsContract.Data.CONTENT_URI, new String[]{ContactsContract.Data._ID},
                ContactsContract.Data.MIMETYPE + "=? AND " + ContactsContract.Data.DATA1 + "=?",
                new String[]{content, number}, null);
        if (c == null) {
            return false;
        }
        boolean marked = c.getCount() > 0;
        c.close();
        return marked;
    }

    /**
     * Adds a raw contact of the account holding the number and a data row of the account's MIME
     * type with the credential id and update hash.
     */
    @Override
    public void markContact(String number, Account acc, String credId, String updateHash, Object endPoint,
                            Object rawJSON, Object usePing, Object usePing2, Object forceReset,
                            Object updateRoom) {
        // Operation 0 creates the raw contact, and the data row below refers to it by index 0, so
        // this order must stay.
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, acc.name)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, acc.type)
                .build());
        // RAW_CONTACT_ID is filled with the id produced by operation 0. For account type "a.b" the
        // MIME type is "vnd.android.cursor.item/vnd.a.b", which is the value isMarked must be
        // given. DATA1 holds the number, DATA2 the credential id and DATA3 the update hash.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/vnd." + acc.type)
                .withValue(ContactsContract.Data.DATA1, number)
                .withValue(ContactsContract.Data.DATA2, credId)
                .withValue(ContactsContract.Data.DATA3, updateHash)
                .build());
        // Failures are only printed, and the caller gets no result.
        try {
            resolver().applyBatch(ContactsContract.AUTHORITY, ops);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The number as digits with the country code in front: "0812..." becomes "62812..." for
     * country code "62", "+62 812-..." becomes "62812...". The sync service, the only caller,
     * passes the number first and the country code second, so the parameters are taken in that
     * order.
     */
    @Override
    public String normalizePhoneNumber(String phone, String countryCode) {
        if (phone == null) {
            return null;
        }
        // Drops every non-digit, including "+", spaces, dashes and parentheses: "(0812) 345-6"
        // becomes "08123456".
        String digits = phone.replaceAll("[^0-9]", "");
        // Null also comes back when no digits remain, as for "+ -".
        if (digits.isEmpty()) {
            return null;
        }
        // Only the first zero is replaced: "08123456" with "62" gives "628123456". Other digits
        // come back unchanged, so "8123456" gets no country code.
        if (digits.startsWith("0")) {
            return countryCode + digits.substring(1);
        }
        return digits;
    }

    @Override
    public String resolveDataByUri(Uri uri, String col) {
        Cursor c = resolver().query(uri, new String[]{col}, null, null, null);
        if (c == null) {
            return null;
        }
        // Reads the first row only; null when the cursor is empty or the value is null.
        String value = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return value;
    }

    @Override
    public String resolvePhoneNumberByUri(Uri uri) {
        return resolveDataByUri(uri, ContactsContract.CommonDataKinds.Phone.NUMBER);
    }

    /**
     * On every change of the contacts, hands all phone contacts and those the callback does not
     * know yet (by number) to the callback.
     */
    @Override
    public ContentObserver registerContactChangeListener(Application application, final LocalChangeCallback localChangeCallback) {
        // The main-looper Handler makes onChange run on the main thread, so the full phone read
        // happens there on each change.
        ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                List<LocalContact> contacts = readPhoneContacts();
                List<LocalContact> changes = new ArrayList<>();
                for (LocalContact contact : contacts) {
                    // Numbers are compared as the provider stores them, not normalized, so the
                    // callback's records must use the same form to match.
                    if (localChangeCallback.getLocalContactByNumber(contact.getPhoneNumber()) == null) {
                        changes.add(contact);
                    }
                }
                localChangeCallback.onLocalContactChanged(contacts, changes);
            }
        };
        // Because notifyForDescendants is true, changes under any child URI are reported too.
        // Nothing here unregisters the returned observer; the caller must pass it to
        // unregisterContentObserver when done.
        application.getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, observer);
        return observer;
    }

    /**
     * Builds one LocalContact per phone data row, so a contact with two numbers yields two
     * entries.
     */
    private List<LocalContact> readPhoneContacts() {
        List<LocalContact> contacts = new ArrayList<>();
        // Column 0 is NUMBER and column 1 is DISPLAY_NAME, matching LocalContact's (phoneNumber,
        // name) order.
        Cursor c = resolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME},
                null, null, null);
        if (c != null) {
            while (c.moveToNext()) {
                contacts.add(new LocalContact(c.getString(0), c.getString(1)));
            }
            c.close();
        }
        return contacts;
    }

    @Override
    public boolean addContact(Context context, String number, String name) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // A null account type and name give a device-local raw contact tied to no sync account.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name)
                .build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, number)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .build());
        // True only when the whole batch applies without exception; failures are printed and
        // reported as false.
        try {
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
