/*
 * Contract for writing server sync results into local storage. It covers local contacts, contacts,
 * payloads, rooms, comments and official accounts, and each of these has a list form for bulk
 * saves. saveSyncResult takes a whole AllUserData result at once.
 */
package com.peldavik.kiwari.peldavik.api.db;

import com.peldavik.kiwari.peldavik.api.entity.peldavik.local_contact.LocalContact;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.chatroom.PayloadData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.chatroom.RoomInfo;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.Contact;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.official_account.OfficialAccount;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.sync.AllUserData;

import java.util.List;

public interface PeldavikSyncDatabase extends PeldavikDatabase {
    void saveLocalContact(List<LocalContact> localContacts);

    void saveContact(Contact kontak);

    /**
     * Single-payload form that takes the payload as a string and links it to both the numeric
     * comment id and the unique id.
     */
    void savePayload(long commentId, String payloadDataolah, String commentUniqueId);

    void savePayload(List<PayloadData> payloadData);

    void saveRoomInfo(List<RoomInfo> roomInfos);

    void saveComments(List<Comment> comments);

    /**
     * Links a contact to a room, taking the same arguments as the chat store's method of that
     * name.
     */
    void assignContactWithRoom(Contact kontak, RoomInfo roomInfo);

    void saveContacts(List<Contact> contacts);

    void saveOfficialAccounts(List<OfficialAccount> official_accounts);

    void saveSyncResult(AllUserData syncResult);
}
