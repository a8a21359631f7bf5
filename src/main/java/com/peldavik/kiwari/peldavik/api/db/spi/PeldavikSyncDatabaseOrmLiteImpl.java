/*
 * Stores the result of a full user sync in local tables through ORMLite. initialize builds one DAO
 * per entity, makes sure each table exists, and then empties them, so every initialize starts from
 * empty tables. saveSyncResult writes room infos, official accounts, comments and contacts, then
 * links each contact to its room through a join row. The save methods depend on initialize having
 * set the protected DAO fields, which subclasses may replace afterward. Errors are logged or
 * printed and never reach the caller.
 */
package com.peldavik.kiwari.peldavik.api.db.spi;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.peldavik.kiwari.peldavik.api.conf.AppConfig;
import com.peldavik.kiwari.peldavik.api.db.PeldavikDatabase;
import com.peldavik.kiwari.peldavik.api.db.PeldavikSyncDatabase;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.dto.chatlist.ChatList;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.local_contact.LocalContact;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.chatroom.PayloadData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.chatroom.RoomInfo;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.Contact;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.ContactRoomManyToMany;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.official_account.OfficialAccount;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.sync.AllUserData;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import qiscusapi.JalvevioDaoManager;
import qiscusapi.JalvevioTableUtils;

public class PeldavikSyncDatabaseOrmLiteImpl implements PeldavikSyncDatabase {


    /**
     * DAOs are keyed by Long, except daoLocalContacts, which is keyed by String.
     */
    protected Dao<OfficialAccount, Long> daoOfficialAccounts;
    protected Dao<RoomInfo, Long> daoRoomInfos;
    protected Dao<Comment, Long> daoComments;
    protected Dao<Contact, Long> daoContact;
    protected Dao<ContactRoomManyToMany, Long> daoContactRoomManyToManys;
    protected Dao<LocalContact, String> daoLocalContacts;
    protected Dao<PayloadData, Long> daoPayload;
    protected Dao<ChatList, Long> daoLocalChatLists;

    protected AppConfig mAppConfig;

    public PeldavikSyncDatabaseOrmLiteImpl(AppConfig appConfig) {
        this.mAppConfig = appConfig;
    }

    @Override
    public void initialize(PeldavikDatabase.InitializeOptions options) {
        try {
            ConnectionSource connectionSource = mAppConfig.getConnectionSource();
            this.daoOfficialAccounts = JalvevioDaoManager.createDao(connectionSource, OfficialAccount.class);
            this.daoRoomInfos = JalvevioDaoManager.createDao(connectionSource, RoomInfo.class);
            this.daoComments = JalvevioDaoManager.createDao(connectionSource, Comment.class);
            this.daoContact = JalvevioDaoManager.createDao(connectionSource, Contact.class);
            this.daoContactRoomManyToManys = JalvevioDaoManager.createDao(connectionSource, ContactRoomManyToMany.class);
            this.daoLocalContacts = JalvevioDaoManager.createDao(connectionSource, LocalContact.class);
            this.daoPayload = JalvevioDaoManager.createDao(connectionSource, PayloadData.class);
            this.daoLocalChatLists = JalvevioDaoManager.createDao(connectionSource, ChatList.class);


            // Tables are created before the clear steps below, because clearing a table that does
            // not exist throws and would skip the remaining steps.
            JalvevioTableUtils.createTableIfNotExists(connectionSource, OfficialAccount.class);
            JalvevioTableUtils.createTableIfNotExists(connectionSource, RoomInfo.class);
            JalvevioTableUtils.createTableIfNotExists(connectionSource, Comment.class);
            JalvevioTableUtils.createTableIfNotExists(connectionSource, ContactRoomManyToMany.class);
            JalvevioTableUtils.createTableIfNotExists(connectionSource, Contact.class);
            JalvevioTableUtils.createTableIfNotExists(connectionSource, LocalContact.class);
            JalvevioTableUtils.createTableIfNotExists(connectionSource, PayloadData.class);
            JalvevioTableUtils.createTableIfNotExists(connectionSource, ChatList.class);

            // Tables are always cleared, regardless of the options
            TableUtils.clearTable(connectionSource, OfficialAccount.class);
            TableUtils.clearTable(connectionSource, RoomInfo.class);
            System.out.println("clearing table " + "comments");
            TableUtils.clearTable(connectionSource, Comment.class);
            TableUtils.clearTable(connectionSource, Contact.class);
            TableUtils.clearTable(connectionSource, ContactRoomManyToMany.class);
            TableUtils.clearTable(connectionSource, LocalContact.class);
            TableUtils.clearTable(connectionSource, ChatList.class);
            TableUtils.clearTable(connectionSource, PayloadData.class);

            TableUtils.clearTable(connectionSource, Comment.class);

        } catch (SQLException ex) {
            // A failure at any step leaves the later DAOs unset or the later tables uncleared, and
            // only the log records it.
            Logger.getLogger(PeldavikSyncDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    @Override
    public void saveOfficialAccounts(List<OfficialAccount> officialAccounts) {
        try {
            // Inserts the whole list in one call. A key conflict or other SQLException is logged,
            // and the caller cannot tell which rows were written.
            this.daoOfficialAccounts
                    .create(officialAccounts);
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikSyncDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public void saveRoomInfo(List<RoomInfo> roomInfos) {
        try {
            this.daoRoomInfos
                    .create(roomInfos);
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikSyncDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public void saveComments(List<Comment> comments) {
        // Up to three attempts
        int i = 0;
        // A success sets i to 3 and ends the loop, while each exception counts one attempt. For
        // example, fail, fail, succeed makes three create calls and logs two errors, while three
        // failures end after three logged errors.
        while (i < 3) {
            try {
                this.daoComments.create(comments);
                i = 3;
            } catch (Exception ex) {
                Logger.getLogger(PeldavikSyncDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
                i++;
            }
        }
    }

    @Override
    public void saveContact(Contact contact) {
        try {
            this.daoContact.create(contact);
        } catch (Exception ex) {
            Logger.getLogger(PeldavikSyncDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public void assignContactWithRoom(Contact contact, RoomInfo ri) {
        try {
            // A contact or room with a null id throws NullPointerException here. It is caught and
            // logged, and no join row is written.
            this.daoContactRoomManyToManys.create(new ContactRoomManyToMany(
                    contact.getId().longValue(),
                    ri.getId().longValue()
            ));
        } catch (Exception ex) {
            Logger.getLogger(PeldavikSyncDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public void saveContacts(List<Contact> contacts) {
        try {
            this.daoContact.create(contacts);
        } catch (Exception ex) {
            Logger.getLogger(PeldavikSyncDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public void saveLocalContact(List<LocalContact> localContacts) {

        try {
            for (LocalContact localContact : localContacts) {
                // Each item is inserted or updated on its own. The first exception stops the loop,
                // so items before it stay written and items after it are skipped.
                this.daoLocalContacts.createOrUpdate(localContact);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveSyncResult(AllUserData syncResult) {
        try {
            List<RoomInfo> roomInfos = syncResult.getRoomsInfos();
            List<OfficialAccount> officialAccounts = syncResult.getOfficialAccounts();
            List<Comment> comments = syncResult.getAllComments();
            // Only the map's values are kept; the participant keys are dropped.
            List<Contact> contacts = new ArrayList<>(syncResult.getSearchingParticipants().values());


            // Each save catches its own errors, so one failing batch does not stop the next.
            // Parent rows are written before the join rows in the loop below.
            saveRoomInfo(roomInfos);
            saveOfficialAccounts(officialAccounts);
            saveComments(comments);
            saveContacts(contacts);

            // One join row per contact per room, so a room listed with three contacts produces
            // three ContactRoomManyToMany rows. A null map or list here throws, and the exception
            // is printed by the outer catch.
            for (Map.Entry<RoomInfo, List<Contact>> contactsRoom : syncResult.getRoomInfoContactPairs().entrySet()) {
                RoomInfo roomInfo = contactsRoom.getKey();
                List<Contact> roomContacts = contactsRoom.getValue();

                for (Contact contact : roomContacts) {
                    assignContactWithRoom(contact, roomInfo);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void savePayload(long lastCommentId, String payload, String avatarUrl) {
        try {
            // createOrUpdate lets the same payload be saved again without a duplicate error,
            // unlike the list overload below, which uses plain create.
            this.daoPayload.createOrUpdate(new PayloadData(lastCommentId, payload, avatarUrl));
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikSyncDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public void savePayload(List<PayloadData> payloads) {
        try {
            this.daoPayload.create(payloads);
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikSyncDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
