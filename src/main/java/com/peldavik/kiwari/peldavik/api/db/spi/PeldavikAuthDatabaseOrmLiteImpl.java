/*
 * Keeps the locally signed-in user as rows of the LocalUserData table, treated as a single current
 * user. initialize must run first, because it assigns the DAO that every other method uses. Reads
 * return the first row or null, writes replace all rows, and the sync and contact flags are
 * updated on all rows at once. Every SQL failure is logged and swallowed, so callers see null,
 * false or no change.
 */
package com.peldavik.kiwari.peldavik.api.db.spi;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.peldavik.kiwari.peldavik.api.conf.AppConfig;
import com.peldavik.kiwari.peldavik.api.db.PeldavikAuthDatabase;
import com.peldavik.kiwari.peldavik.api.db.PeldavikDatabase;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.auth.LocalUserData;

import java.sql.SQLException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import qiscusapi.JalvevioDaoManager;
import qiscusapi.JalvevioTableUtils;

@SuppressWarnings("rawtypes")
public class PeldavikAuthDatabaseOrmLiteImpl implements PeldavikAuthDatabase {

    protected AppConfig mAppConfig;

    /**
     * Assigned only in initialize. Until then it is null, and the methods below depend on it.
     */
    protected Dao<LocalUserData, Long> daoLocalUserData;

    public PeldavikAuthDatabaseOrmLiteImpl(AppConfig appConfig) {
        mAppConfig = appConfig;
    }

    @Override
    public void initialize(PeldavikDatabase.InitializeOptions options) {
        try {
            ConnectionSource connectionSource = mAppConfig.getConnectionSource();
            daoLocalUserData = JalvevioDaoManager.createDao(connectionSource, LocalUserData.class);
            if (options.createTable) {
                JalvevioTableUtils.createTableIfNotExists(connectionSource, LocalUserData.class);
            }
            if (options.dropIfExists) {
                // dropIfExists only deletes the rows. The table itself stays.
                TableUtils.clearTable(connectionSource, LocalUserData.class);
            }
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikAuthDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public LocalUserData getUserData() {
        try {
            // All rows are loaded and the first one is returned, so an empty table yields null.
            // Any exception is also turned into null.
            List<LocalUserData> listUserData = daoLocalUserData.queryForAll();
            if (listUserData.isEmpty()) {
                return null;
            }
            return listUserData.get(0);
        } catch (Exception ex) {
            Logger.getLogger(PeldavikAuthDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    @Override
    public void deleteLocalUserData() {
        try {
            daoLocalUserData.deleteBuilder().delete();
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikAuthDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public boolean isUserLoggedIn() {
        // A query failure reads as logged out, because getUserData returns null in that case too.
        return getUserData() != null;
    }

    @Override
    public void saveUserData(LocalUserData userData) {
        try {
            // The table is emptied before the insert, so it holds at most one user afterwards. If
            // create fails, the table is left empty.
            daoLocalUserData.deleteBuilder().delete();
            
            daoLocalUserData.create(userData);
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikAuthDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public void completeSync() {
        try {
            UpdateBuilder<LocalUserData, Long> builder = daoLocalUserData.updateBuilder();
            // With no where clause, every row gets synced = true and firstSyncTime set to the
            // current epoch milliseconds.
            builder.updateColumnValue("synced", true)
                    .updateColumnValue("firstSyncTime", System.currentTimeMillis())
                    .update();
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikAuthDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public void setContactReady(boolean ready) {
        try {
            UpdateBuilder<LocalUserData, Long> builder = daoLocalUserData.updateBuilder();
            // Also unfiltered, so the flag is written on every row.
            builder.updateColumnValue("contactReady", ready)
                    .update();
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikAuthDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    @Override
    public boolean isContactReady() {
        LocalUserData data = getUserData();
        return data != null && data.isContactReady();
    }
}
