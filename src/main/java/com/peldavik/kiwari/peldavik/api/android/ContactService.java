/*
 * Declares the device-contact operations the client relies on: reading Android contacts through a
 * callback with per-contact and finish methods, checking and marking numbers, normalizing a phone
 * number with a country code, resolving data from content URIs, watching the contact store for
 * changes and inserting a new contact. Callers hold only this interface; implementations supply
 * the platform work.
 */
package com.peldavik.kiwari.peldavik.api.android;

import android.accounts.Account;
import android.app.Application;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;

import com.peldavik.kiwari.peldavik.api.entity.peldavik.local_contact.LocalContact;

import java.util.List;

public interface ContactService {

    public interface LocalChangeCallback {

        void onLocalContactChanged(List<LocalContact> contacts,
                                   List<LocalContact> changes);

        LocalContact getLocalContactByNumber(String number);
    }

    public interface ContactServiceCallback {

        void onGetContact(String redId, String updateHash);

        void onFinishGetContact();
    }

    void getAndroidContact(ContactServiceCallback contactServiceCallback);

    boolean isMarked(String number, String content);

    void markContact(String number, Account acc, String credId, String updateHash, Object endPoint,
                     Object rawJSON, Object usePing, Object usePing2, Object forceReset,
                     Object updateRoom);

    String normalizePhoneNumber(String countryCode, String phone);

    String resolveDataByUri(Uri uri, String col);

    String resolvePhoneNumberByUri(Uri uri);

    /**
     * The returned observer is the instance a caller must keep to unregister it from the content
     * resolver later.
     */
    ContentObserver registerContactChangeListener(Application application, ContactService.LocalChangeCallback localChangeCallback);

    public boolean addContact(Context context, String number, String name);


}
