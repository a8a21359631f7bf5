/*
 * Keeps the app's local Realm store of users, chatrooms, phone contacts and saved chat selections,
 * and is reached through one shared instance. Almost every method opens the default Realm, runs
 * one query or transaction, and closes it before returning. Reads hand back copyFromRealm copies,
 * so callers get detached objects that stay usable after the close. Writes mostly upsert by
 * primary key with copyToRealmOrUpdate. The update* methods sync local data with an incoming list
 * by saving it and deleting local rows that no incoming item equals.
 */
package com.peldavik.kiwari.appmaster.model.local;

import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.PhoneContact;
import com.peldavik.kiwari.appmaster.model.pojo.SavedPeldavikChatRoom;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.model.pojo.UsersContact;
import com.peldavik.kiwari.appmaster.util.DateUtil;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class RealmHelper {


    /**
     * Shared instance, created on the first getInstance call. The class holds no other state, so
     * methods share nothing beyond the default Realm they each open.
     */
    protected static RealmHelper INSTANCE;

    public static RealmHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RealmHelper();
        }
        return INSTANCE;
    }


    /**
     * Upserts a batch of users, but for each user already stored under the same id, the stored
     * fullname replaces the incoming one. For example, incoming id 5 "Ann" with stored id 5
     * "Annie" is saved as "Annie". Each lookup opens and closes its own Realm through
     * getContactById.
     */
    public void saveContact(List<User> contacts) {
        Realm realm = Realm.getDefaultInstance();

        for (User contact : contacts) {
            User old_user = getContactById(contact.getId());
            if (old_user != null && contact.getId() == old_user.getId()) {
                contact.setFullname(old_user.getFullname());
            }
        }


        // The whole list is written in one transaction, so the batch is stored together.
        realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(contacts));
        realm.close();
    }

    /**
     * Single-user form of the list overload: keeps the stored fullname for an existing id, then
     * upserts.
     */
    public void saveContact(User users) {
        Realm realm = Realm.getDefaultInstance();

        User old_user = getContactById(users.getId());
        if (old_user != null && users.getId() == old_user.getId()) {
            users.setFullname(old_user.getFullname());
        }
        realm.executeTransaction(realm1 -> {
            User user_result = realm1.copyToRealmOrUpdate(users);

        });

        realm.close();
    }

    /**
     * Returns a detached copy, or null when no user has this id. The copy has to be made before
     * close, because a managed object is no longer readable once its Realm is closed.
     */
    public User getContactById(long id) {
        Realm realm = Realm.getDefaultInstance();
        User user = realm.where(User.class)
                        .equalTo("id", id).findFirst();
        if (user != null) {
            user = realm.copyFromRealm(user);
        }


        realm.close();
        return user;
    }

    /**
     * Upserts u and returns the same object passed in, not the managed row.
     */
    public User updateUser(User u) {
        Realm realm = Realm.getDefaultInstance();

        realm.executeTransaction(realm1 -> {
            realm.copyToRealmOrUpdate(u);
        });
        realm.close();
        return u;
    }

    /**
     * Gets the first user whose peldavikEmail equals the argument exactly, as a detached copy.
     * Returns null when there is no match, and closes the Realm on both paths.
     */
    public User getContactByPeldavikEmail(String peldavikEmail) {
        Realm realm = Realm.getDefaultInstance();
        User user = realm.where(User.class)
                .equalTo("peldavikEmail", peldavikEmail).findFirst();
        if (user == null) {
            realm.close();
            return null;
        } else {
            user = realm.copyFromRealm(user);
        }
        realm.close();
        return user;
    }

    /**
     * Same lookup as getContactByPeldavikEmail, but only counts a user who is a phone-book contact
     * and is neither official nor a bot.
     */
    public User getContactNonOffcialByPeldavikEmail(String peldavikEmail) {
        Realm realm = Realm.getDefaultInstance();
        User user = realm.where(User.class)
                .equalTo("isContact", true)
                .equalTo("isOfficial", false)
                .equalTo("isBot", false)
                .equalTo("isInPhoneBook", true)
                .equalTo("peldavikEmail", peldavikEmail).findFirst();
        if (user == null) {
            realm.close();
            return null;
        } else {
            user = realm.copyFromRealm(user);
        }
        realm.close();
        return user;
    }

    /**
     * Plain batch upsert; unlike saveContact, incoming fullnames overwrite stored ones.
     */
    public void saveContacts(List<User> contacts) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(contacts));
        realm.close();
    }

    /**
     * Removes only rows flagged isContact. Users kept for other reasons, such as official accounts
     * or chatroom members, stay.
     */
    public void deleteContacts() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 ->
                realm1.where(User.class)
                        .equalTo("isContact", true)
                        .findAll()
                        .deleteAllFromRealm()
        );
        realm.close();
    }

    /**
     * Makes the stored contacts match the incoming list. Saving comes first, so every incoming
     * user is stored, and then any contact not equal to an incoming one is deleted. Example:
     * stored {1,2,3} and incoming {2,3,4} become {1,2,3,4} after the save, and 1 is left over and
     * deleted. Matching uses User.equals.
     */
    public void updateContacts(List<User> contacts) {
        saveContacts(contacts);
        List<User> contactsToDelete = getAllContacts();
        contactsToDelete.removeAll(contacts);

        for (User localContact : contactsToDelete) {
            deleteContact(localContact);
        }
    }

    /**
     * Syncs official and bot users, in the opposite order from updateContacts: stale rows are
     * deleted first, then the incoming list is upserted.
     */
    public void updateDiscover(List<User> contacts) {
        List<User> officialUsers = geOfficialContacts();
        officialUsers.removeAll(contacts);
        for (User officialUser : officialUsers) {
            deleteContact(officialUser);
        }
        saveContacts(contacts);
    }

    /**
     * The id must still be stored. The lookup result is dereferenced without a null check inside
     * the transaction, so a missing row makes the transaction throw.
     */
    private void deleteContact(User contact) {
        Realm realm = Realm.getDefaultInstance();
        User contactToDelete = realm.where(User.class)
                .equalTo("id", contact.getId())
                .findFirst();
        realm.executeTransaction(realm1 -> contactToDelete.deleteFromRealm());
        realm.close();
    }

    /**
     * All rows flagged isContact, sorted by fullname; Realm's single-argument sort is ascending.
     */
    public List<User> getAllContacts() {
        Realm realm = Realm.getDefaultInstance();
        List<User> users = realm.copyFromRealm(
                realm.where(User.class)
                        .equalTo("isContact", true)
                        .sort("fullname").findAll()
        );

        realm.close();
        return users;
    }


    /**
     * Contacts who are in the phone book and are neither official nor bots, sorted A to Z by
     * fullname.
     */
    public List<User> getAllNonOfficialContacts() {
        Realm realm = Realm.getDefaultInstance();
        List<User> users = realm.copyFromRealm(
                realm.where(User.class)
                        .equalTo("isContact", true)
                        .equalTo("isOfficial", false)
                        .equalTo("isBot", false)
                        .equalTo("isInPhoneBook", true)

                        .sort("fullname", Sort.ASCENDING).findAll()
        );


        realm.close();
        return users;
    }

    /**
     * Unlike the no-argument overload, this query does not require isInPhoneBook, and it returns
     * the full sorted list.
     */
    public List<User> getAllNonOfficialContacts(int page) {
        Realm realm = Realm.getDefaultInstance();
        List<User> users = realm.copyFromRealm(
                realm.where(User.class)
                        .equalTo("isContact", true)
                        .equalTo("isOfficial", false)
                        .equalTo("isBot", false)

                        .sort("fullname", Sort.ASCENDING).findAll()
        );


        realm.close();
        return users;
    }

    /**
     * Builds the candidate list for group membership: non-official phone-book contacts first,
     * followed by every bot whether or not it is a contact. Each part is sorted by fullname on its
     * own, so the combined list is not sorted as a whole.
     */
    public List<User> getAllNonOfficialContactsForAddGroup() {
        Realm realm = Realm.getDefaultInstance();


        RealmResults<User> phoneBookContact = realm.where(User.class)
                .equalTo("isInPhoneBook", true)
                .equalTo("isContact", true)
                .equalTo("isOfficial", false)
                .sort("fullname", Sort.ASCENDING).findAll();

        RealmResults<User> bot = realm.where(User.class)
                .equalTo("isBot", true)
                .sort("fullname", Sort.ASCENDING).findAll();
        // Both results are copied before the Realm closes, because the live RealmResults stop
        // working after close.
        List<User> phoneBookContactList = realm.copyFromRealm(phoneBookContact);
        List<User> botList = realm.copyFromRealm(bot);
        phoneBookContactList.addAll(botList);

        realm.close();
        return phoneBookContactList;
    }

    /**
     * Returns users who are official or bots. The grouped official-and-channel clause only matches
     * rows the first clause already matches. updateDiscover uses this set to find stale rows.
     */
    public List<User> geOfficialContacts() {
        Realm realm = Realm.getDefaultInstance();
        List<User> users = realm.copyFromRealm(
                realm.where(User.class)
                        .equalTo("isOfficial", true)

                        .or()
                        .beginGroup().equalTo("isOfficial", true)
                        .equalTo("isChannel", true)
                        .endGroup()

                        .or()
                        .equalTo("isBot", true)
                        .sort("fullname", Sort.ASCENDING).findAll()
        );

        realm.close();
        return users;
    }

    /**
     * All official users, channels included, sorted by fullname.
     */
    public List<User> getAllOfficialContacts() {
        Realm realm = Realm.getDefaultInstance();
        List<User> users = realm.copyFromRealm(
                realm.where(User.class)
                        .equalTo("isOfficial", true)
                        .sort("fullname").findAll()
        );

        realm.close();
        return users;
    }

    /**
     * Official users with isChannel false, sorted by fullname.
     */
    public List<User> getAllOfficialContactsWithoutChannels() {
        Realm realm = Realm.getDefaultInstance();
        List<User> users = realm.copyFromRealm(
                realm.where(User.class)
                        .equalTo("isOfficial", true)
                        .equalTo("isChannel", false)
                        .sort("fullname").findAll()
        );

        realm.close();
        return users;
    }

    /**
     * Unless isBackground is true, the timestamp is first reformatted through DateUtil, so
     * background callers must pass it already formatted. Stored contacts are read before the
     * upsert and written back after it. copyToRealmOrUpdate also updates User rows linked from the
     * chatroom, and re-saving the snapshot restores the stored contact versions of those users.
     */
    public void saveChatroom(Chatroom chatroom, boolean isBackground) {
        if (!isBackground) {
            chatroom.setLastMessageTimestamps(DateUtil.reformatPeldavikDate(chatroom.getLastMessageTimestamps()));
        }
        List<User> contacts = getAllContacts();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> {
            Chatroom result = realm.copyToRealmOrUpdate(chatroom);
        });
        realm.close();
        saveContacts(contacts);

    }

    /**
     * Foreground save: always reformats the timestamp.
     */
    public void saveChatroom(Chatroom chatroom) {
        saveChatroom(chatroom, false);

    }

    /**
     * Reformats every timestamp in place, which changes the caller's objects, then upserts all
     * rooms in one transaction. Unlike saveChatroom, it does not restore contacts afterwards.
     */
    public void saveChatrooms(List<Chatroom> chatrooms) {
        for (Chatroom chatroom : chatrooms) {
            chatroom.setLastMessageTimestamps(DateUtil.reformatPeldavikDate(chatroom.getLastMessageTimestamps()));

        }

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1
                -> realm1.copyToRealmOrUpdate(chatrooms)
        );

        realm.close();
    }

    /**
     * Removes every Chatroom row; linked users are left in place.
     */
    public void deleteChatrooms() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 ->
                realm1.delete(Chatroom.class)
        );
        realm.close();
    }

    /**
     * Prunes only inside one page: after the save, the stored rooms at this page's position
     * (newest first, 10 per page) that equal no incoming room are deleted. Example: page 2 covers
     * stored positions 10 to 19, and rooms outside that window are never touched.
     */
    public void updateChatrooms(List<Chatroom> chatrooms, int page) {
        saveChatrooms(chatrooms);
        List<Chatroom> chatroomsToDelete = getChatrooms(page);
        chatroomsToDelete.removeAll(chatrooms);
        for (Chatroom localChatroom : chatroomsToDelete) {
            deleteChatroom(localChatroom);
        }
    }

    /**
     * Same precondition as deleteContact: the id must be stored, or the null lookup result throws
     * inside the transaction.
     */
    public void deleteChatroom(Chatroom chatroom) {
        Realm realm = Realm.getDefaultInstance();
        Chatroom chatroomToDelete = realm.where(Chatroom.class)
                .equalTo("id", chatroom.getId())
                .findFirst();
        realm.executeTransaction(realm1 -> chatroomToDelete.deleteFromRealm());
        realm.close();
    }

    /**
     * Exact match on peldavikRoomId; returns a detached copy or null.
     */
    public Chatroom getChatroomByPeldavikId(String id) {
        Realm realm = Realm.getDefaultInstance();
        Chatroom c = realm.where(Chatroom.class)
                .equalTo("peldavikRoomId", id).findFirst();
        if (c == null) {
            realm.close();
            return null;
        }
        c = realm.copyFromRealm(c);
        realm.close();
        return c;
    }

    /**
     * All rooms, newest lastMessageTimestamps first, in the stored form that saveChatroom or
     * saveChatrooms produced.
     */
    public List<Chatroom> getChatrooms() {
        Realm realm = Realm.getDefaultInstance();
        List<Chatroom> chatrooms = realm.copyFromRealm(
                realm.where(Chatroom.class)
                        .sort("lastMessageTimestamps", Sort.DESCENDING).findAll()
        );
        realm.close();


        return chatrooms;
    }

    /**
     * Returns a copy of the first stored UsersContact, or null if none is stored. Every row is
     * copied before the first one is picked.
     */
    public UsersContact getUsersContact() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<UsersContact> u = realm.where(UsersContact.class).findAll();
        List<UsersContact> contacts = realm.copyFromRealm(
                u
        );
        realm.close();
        if (contacts.isEmpty()) {
            return null;
        } else {
            return contacts.get(0);
        }
    }

    /**
     * Upserts one UsersContact.
     */
    public void saveUsersContact(UsersContact data) {
        Realm realm = Realm.getDefaultInstance();

        realm.executeTransaction(realm1 -> realm.copyToRealmOrUpdate(data));

        realm.close();
    }

    // Pages of 10 chatrooms each, page numbering starts at 1
    public List<Chatroom> getChatrooms(int page) {
        // Start index for the page. Example: page 3 gives 20 to 30, and page 1 gives 0 to 10.
        int pos_satu = (page * 10) - 10;
        int pos_dua = (page * 10);

        try {
            // The end is trimmed only on page 1. A later page past the end, such as page 3 with 25
            // rooms giving subList(20, 30), or page 0 giving a negative start, throws and the
            // catch returns an empty list.
            if (page == 1 && getChatrooms().size() < 10) {
                pos_dua = getChatrooms().size();
            }

            // Wrapping the subList in a new ArrayList gives an independent list, so callers such
            // as updateChatrooms can removeAll on it without affecting anything else.
            return new ArrayList<>(getChatrooms()
                    .subList(pos_satu, pos_dua));
        } catch (Exception e) {
            return new ArrayList<>();
        }


    }

    /**
     * Rooms flagged isGroupChat, in storage order with no sort.
     */
    public List<Chatroom> getGroupChatrooms() {
        Realm realm = Realm.getDefaultInstance();
        List<Chatroom> chatrooms = realm.copyFromRealm(
                realm.where(Chatroom.class)
                        .equalTo("isGroupChat", true)
                        .findAll()
        );
        realm.close();
        return chatrooms;
    }

    /**
     * Finds an official chat where some member's peldavikEmail contains the user's email. Realm's
     * contains is a substring match, not equality. With no sort, findFirst gives the first match
     * in storage order.
     */
    public Chatroom getOfficialChatroom(User user) {
        Realm realm = Realm.getDefaultInstance();
        Chatroom chatroom = realm.where(Chatroom.class)
                .equalTo("isOfficialChat", true)
                .contains("users.peldavikEmail", user.getPeldavikEmail())
                .findFirst();
        if (chatroom == null) {
            realm.close();
            return null;
        }
        chatroom = realm.copyFromRealm(chatroom);
        realm.close();
        return chatroom;
    }

    /**
     * Same substring match as getOfficialChatroom, but takes the email directly.
     */
    public Chatroom getOfficialChatroomWithEmail(String email) {
        Realm realm = Realm.getDefaultInstance();
        Chatroom chatroom = realm.where(Chatroom.class)
                .equalTo("isOfficialChat", true)
                .contains("users.peldavikEmail", email)
                .findFirst();
        if (chatroom == null) {
            realm.close();
            return null;
        }
        chatroom = realm.copyFromRealm(chatroom);
        realm.close();
        return chatroom;
    }

    /**
     * True when at least one non-group room has a member whose peldavikEmail contains this user's
     * email.
     */
    public boolean isContainsChatroomWith(User user) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Chatroom> chatrooms = realm.where(Chatroom.class)
                .equalTo("isGroupChat", false)
                .contains("users.peldavikEmail", user.getPeldavikEmail())
                .findAll();
        boolean result = !chatrooms.isEmpty();
        realm.close();
        return result;
    }

    /**
     * Starts from the add-to-group candidates and removes each current member of the room, matched
     * by User.equals. remove drops only the first equal entry.
     */
    public List<User> getAllNonGroupParticipants(Chatroom chatroom) {
        List<User> allParticipant = getAllNonOfficialContactsForAddGroup();
        for (User user : chatroom.getUsers()) {
            if (allParticipant.contains(user)) {
                allParticipant.remove(user);
            }
        }
        return allParticipant;
    }

    /**
     * Upserts phone-book entries in one transaction.
     */
    public void savePhoneContacts(List<PhoneContact> phoneContacts) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(phoneContacts));
        realm.close();
    }

    /**
     * The phone value is compared exactly against the peldavikEmail field.
     */
    public boolean isContact(String phone) {
        // True if at least one isContact user matches.
        Realm realm = Realm.getDefaultInstance();
        boolean result = !realm.where(User.class)
                .equalTo("peldavikEmail", phone)
                .equalTo("isContact", true)
                .findAll()
                .isEmpty();
        realm.close();
        return result;
    }

    /**
     * Keeps each input entry for which no stored PhoneContact has a phone_number containing its
     * number. This is a substring test: stored "0812345" makes an input of "12345" count as saved.
     * Each entry runs its own query on the one open Realm.
     */
    public List<PhoneContact> getUnsavedPhoneContact(List<PhoneContact> phoneContacts) {
        Realm realm = Realm.getDefaultInstance();
        List<PhoneContact> unsaved = new ArrayList<>();
        for (PhoneContact phoneContact : phoneContacts) {
            if (realm.where(PhoneContact.class)
                    .contains("phone_number", phoneContact.getPhone_number())
                    .findFirst() == null) {
                unsaved.add(phoneContact);
            }
        }
        realm.close();
        return unsaved;
    }

    /**
     * Clears every model class in the default Realm, not just the ones this helper writes.
     */
    public void deleteAll() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> realm1.deleteAll());
        realm.close();
    }

    /**
     * Rooms whose unreadCount is above zero.
     */
    public List<Chatroom> getAllUnreadChatroom() {
        Realm realm = Realm.getDefaultInstance();
        List<Chatroom> chatroom = realm.copyFromRealm(
                realm.where(Chatroom.class)
                        .greaterThan("unreadCount", 0)
                        .findAll());
        realm.close();
        return chatroom;
    }

    /**
     * Rooms whose peldavikRoomId is in ids; an id with no match is simply absent from the result.
     */
    public List<Chatroom> getChatroomByPeldavikIds(String[] ids) {
        Realm realm = Realm.getDefaultInstance();
        List<Chatroom> chatrooms = realm.copyFromRealm(
                realm.where(Chatroom.class)
                        .in("peldavikRoomId", ids)
                        .findAll());
        realm.close();
        return chatrooms;
    }

    /**
     * Returns the peldavikRoomId of the room with the highest pinChatRoomId, parsed as an integer.
     * Returns 0 when nothing is pinned or the id is not numeric.
     */
    public Integer getLastPinChatRoomId() {
        // An empty pin list (index error) and a missing or non-numeric room id
        // (NumberFormatException) both fall into the catch.
        try {
            return Integer.valueOf(getPinChatrooms().get(0).getPeldavikRoomId());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A room counts as pinned when pinChatRoomId is above zero. The highest value comes first,
     * which getLastPinChatRoomId relies on.
     */
    public List<Chatroom> getPinChatrooms() {
        Realm realm = Realm.getDefaultInstance();
        List<Chatroom> chatrooms = realm.copyFromRealm(
                realm.where(Chatroom.class)
                        .greaterThan("pinChatRoomId", 0)
                        .sort("pinChatRoomId", Sort.DESCENDING).findAll());
        realm.close();
        return chatrooms;
    }

    /**
     * Despite its name, it only filters on non-group rooms, with a substring match on member
     * email; the isOfficialChat flag is not checked.
     */
    public Chatroom getSingleOfficialChatroomWithEmail(String email) {
        Realm realm = Realm.getDefaultInstance();
        Chatroom chatroom = realm.where(Chatroom.class)
                .equalTo("isGroupChat", false)
                .contains("users.peldavikEmail", email)
                .findFirst();
        if (chatroom == null) {
            realm.close();
            return null;
        }
        chatroom = realm.copyFromRealm(chatroom);
        realm.close();
        return chatroom;
    }

    /**
     * Clears all saved selections inside an explicitly opened and committed transaction.
     */
    public void deleteSelectedChats() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(SavedPeldavikChatRoom.class);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Wraps each SDK room in a SavedPeldavikChatRoom and inserts the batch in one transaction.
     * Rows already stored are kept; deleteSelectedChats is what clears them.
     */
    public void saveSelectedChats(List<PeldavikChatRoom> chatRoomList) {
       Realm realm = Realm.getDefaultInstance();
       List<SavedPeldavikChatRoom> savedPeldavikChatRoomList = new ArrayList<>();
        realm.beginTransaction();
       for (PeldavikChatRoom peldavikChatRoom : chatRoomList) {
           SavedPeldavikChatRoom savedPeldavikChatRoom = new SavedPeldavikChatRoom(peldavikChatRoom);
           savedPeldavikChatRoomList.add(savedPeldavikChatRoom);
       }
       try {
           // copyToRealm inserts rather than upserts. If it or the commit throws, the still-open
           // transaction is cancelled, so none of this batch is stored, and the Realm is closed
           // either way.
           realm.copyToRealm(savedPeldavikChatRoomList);
           realm.commitTransaction();
       }  catch (Exception e) {
           if (realm.isInTransaction()) {
               realm.cancelTransaction();
           }
       }
       realm.close();
    }

    /**
     * Loads every saved selection and turns each back into a PeldavikChatRoom through
     * copyToChatroom. The list is empty when none are stored.
     */
    public List<PeldavikChatRoom> getSavedSelectedChatList() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<SavedPeldavikChatRoom> realmResultChatList = realm.where(SavedPeldavikChatRoom.class).findAll();
        if(realmResultChatList == null) {
            realm.close();
            return new ArrayList<>();
        }
        // The rows are detached before conversion so the returned rooms do not depend on the
        // Realm, which is closed right after.
        List<SavedPeldavikChatRoom> savedResult = realm.copyFromRealm(realmResultChatList);
        List<PeldavikChatRoom> chatRoomList = new ArrayList<>();
        for(SavedPeldavikChatRoom savedPeldavikChatRoom : savedResult) {
            chatRoomList.add(savedPeldavikChatRoom.copyToChatroom());
        }
        realm.close();
        return chatRoomList;
    }

    /**
     * Contacts in the given contactCategory who are neither official nor bots and whose isChannel
     * flag is not false, sorted A to Z by fullname.
     */
    public List<User> getFavoriteContact(int category) {
        Realm realm = Realm.getDefaultInstance();
        List<User> users = realm.copyFromRealm(
                realm.where(User.class)
                        .equalTo("isContact", true)
                        .equalTo("isOfficial", false)
                        .equalTo("isBot", false)
                        .equalTo("contactCategory", category)
                        .notEqualTo("isChannel", false)
                        .sort("fullname", Sort.ASCENDING).findAll()
        );


        realm.close();
        return users;
    }
    /**
     * Blocked phone-book contacts, using the same base filter as getAllNonOfficialContacts plus
     * isBlocked.
     */
    public List<User> getBlockedAllNonOfficialContacts() {
        Realm realm = Realm.getDefaultInstance();
        List<User> users = realm.copyFromRealm(
                realm.where(User.class)
                        .equalTo("isContact", true)
                        .equalTo("isOfficial", false)
                        .equalTo("isBot", false)
                        .equalTo("isInPhoneBook", true)
                        .equalTo("isBlocked", true)
                        .sort("fullname", Sort.ASCENDING).findAll()
        );


        realm.close();
        return users;
    }

}
