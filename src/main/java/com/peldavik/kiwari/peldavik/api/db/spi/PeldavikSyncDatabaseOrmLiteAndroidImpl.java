/*
 * Android variant of the sync store. It first runs the parent's initialize, then swaps seven of
 * the parent's DAO fields for DAOs taken from the config's open helper. It then makes sure six
 * tables exist and clears seven tables, but only when dropIfExists is set. daoPayload is not
 * replaced, so payload writes still use the DAO built by the parent.
 */
package com.peldavik.kiwari.peldavik.api.db.spi;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.peldavik.kiwari.peldavik.api.conf.AppConfigAndroid;
import com.peldavik.kiwari.peldavik.api.db.PeldavikDatabase;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.dto.chatlist.ChatList;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.local_contact.LocalContact;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.chatroom.RoomInfo;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.Contact;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.ContactRoomManyToMany;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.official_account.OfficialAccount;

import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import qiscusapi.JalvevioTableUtils;

public class PeldavikSyncDatabaseOrmLiteAndroidImpl extends PeldavikSyncDatabaseOrmLiteImpl {

    /**
     * Holds the same object as the parent's mAppConfig, typed as AppConfigAndroid so that
     * getmOpenHelper can be reached.
     */
    AppConfigAndroid mAppConfig;

    public PeldavikSyncDatabaseOrmLiteAndroidImpl(AppConfigAndroid appConfig) {
        super(appConfig);
        this.mAppConfig = appConfig;
    }

    @Override
    public void initialize(PeldavikDatabase.InitializeOptions options) {
        // Must run first: the parent builds every DAO and creates every table, including ChatList
        // and PayloadData, which are not created below. The parent logs its own errors, so this
        // method continues even if that setup failed.
        super.initialize(options);
        try {
            // Each assignment overwrites a field the parent just set, so the parent's save methods
            // then go through the helper's DAOs.
            this.daoComments = mAppConfig.getmOpenHelper().getDao(Comment.class);
            this.daoContact = mAppConfig.getmOpenHelper().getDao(Contact.class);
            this.daoContactRoomManyToManys = mAppConfig.getmOpenHelper().getDao(ContactRoomManyToMany.class);
            this.daoLocalChatLists = mAppConfig.getmOpenHelper().getDao(ChatList.class);
            this.daoLocalContacts = mAppConfig.getmOpenHelper().getDao(LocalContact.class);
            this.daoOfficialAccounts = mAppConfig.getmOpenHelper().getDao(OfficialAccount.class);
            this.daoRoomInfos = mAppConfig.getmOpenHelper().getDao(RoomInfo.class);


            // Taken from the config again rather than from the helper, and used only for table
            // creation and clearing.
            ConnectionSource connectionSource = mAppConfig.getConnectionSource();
            JalvevioTableUtils.createTableIfNotExists(connectionSource, OfficialAccount.class);
            JalvevioTableUtils.createTableIfNotExists(connectionSource, RoomInfo.class);
            JalvevioTableUtils.createTableIfNotExists(connectionSource, Comment.class);
            JalvevioTableUtils.createTableIfNotExists(connectionSource, ContactRoomManyToMany.class);
            JalvevioTableUtils.createTableIfNotExists(connectionSource, Contact.class);
            JalvevioTableUtils.createTableIfNotExists(connectionSource, LocalContact.class);

            // ChatList is cleared here even though it is not in the create list above. Its table
            // comes from the parent's initialize.
            if (options.dropIfExists) {
                TableUtils.clearTable(connectionSource, OfficialAccount.class);
                TableUtils.clearTable(connectionSource, RoomInfo.class);
                TableUtils.clearTable(connectionSource, Comment.class);
                TableUtils.clearTable(connectionSource, Contact.class);
                TableUtils.clearTable(connectionSource, ContactRoomManyToMany.class);
                TableUtils.clearTable(connectionSource, LocalContact.class);
                TableUtils.clearTable(connectionSource, ChatList.class);
            }

        } catch (SQLException ex) {
            // The first SQLException stops the remaining steps. DAO fields already swapped keep
            // their new values, and the rest keep the parent's.
            Logger.getLogger(PeldavikAuthDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
