/*
 * Declares contact storage and synchronization between the device's local contacts and remote
 * accounts. It covers lookups by phone number, lists of synchronized and newly added contacts,
 * local contact updates and deletions, and several sync entry points. Most methods return lists or
 * boxed Boolean values directly, while findRemoteContact reports through FindRemoteCallback.
 */
package com.peldavik.kiwari.peldavik.api;

import com.peldavik.kiwari.peldavik.api.db.PeldavikDatabase;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.auth.LocalUserData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.local_contact.LocalContact;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.local_contact.NewlyAddedContact;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.sync.SynchronizedContact;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.remote_contact.RemoteContact;

import java.util.List;

/**
 * Contact lookup and sync. Because it extends PeldavikDatabase, every implementation is also a
 * PeldavikDatabase.
 */
public interface PeldavikApiContactService extends PeldavikDatabase {

    List<SynchronizedContact> getSynchronizedContacts();
    /**
     * This overload takes one phone number and returns a single SynchronizedContact instead of a
     * list.
     */
    SynchronizedContact getSynchronizedContacts(String phoneNumber);
    List<NewlyAddedContact> getAddedContacts();
    boolean isLocalContactExists(String phoneNumber);
    boolean isSynchronized(String phoneNumer);

    void synchronizeLocalContact(LocalUserData myAccount, List<LocalContact> contacts);

    /**
     * This overload takes a list of local contacts as input instead of no arguments.
     */
    List<SynchronizedContact> getSynchronizedContacts(List<LocalContact> contacts);
    List<LocalContact> getLocalContact();
    LocalContact getLocalContactByNumber(String localContactId);
    void updateLocalContactNames(List<LocalContact> contacts);

    List<SynchronizedContact> getRemoteContactV2(LocalUserData data);
    void updateLocalContact(List<LocalContact> contacts);
    void deleteLocalContact(List<LocalContact> contacts);
    void addNewLyAddContact(NewlyAddedContact newlyAddedContact);
    /**
     * The result is a boxed Boolean, as are the syncContact variants, so a caller that unboxes it
     * into a boolean gets a NullPointerException if null is returned.
     */
    Boolean isContactRegisteredInApp(LocalUserData context, String phoneNumber);
    void removeNewlyAddedContact(NewlyAddedContact newlyAddedContact);
    void findRemoteContact(LocalUserData myAccount, FindRemoteCallback callback);

    /**
     * Two overloads accept either a list or a single LocalContact.
     */
    void updateLocaContact(List<LocalContact> contacts);

    void updateLocaContact(LocalContact contact);

    Boolean syncContact(LocalUserData myAccount, LocalContact myFinalContact, boolean firstSync, boolean forceSync);

    Boolean syncContact(LocalUserData myAccount, List<LocalContact> localContacts, boolean firstSync, boolean forceSync);

    Boolean syncContactV2(LocalUserData myAccount, List<LocalContact> localContacts, boolean firstSync, boolean forceSync);

    interface FindRemoteCallback {
        void onGetRemoteContact(List<RemoteContact> processedRemoteContacts);
        void onFailureGetRemoteContact(Exception e);
    }

    /**
     * This overload adds a ChunkedSyncContact. Its onChunked takes no arguments, so it signals an
     * event without passing any contacts.
     */
    Boolean syncContactV2(LocalUserData myAccount, List<LocalContact> localContacts, boolean firstSync, boolean forceSync, ChunkedSyncContact eachContactGroup);


    Boolean syncContactV3(LocalUserData myAccount, List<LocalContact> localContacts, boolean isFirstTime, boolean forceSync);

    interface ChunkedSyncContact {
        void onChunked();
    }
}
