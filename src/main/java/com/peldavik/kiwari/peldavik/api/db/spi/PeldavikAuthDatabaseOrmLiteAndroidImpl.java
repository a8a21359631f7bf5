/*
 * Initializes the LocalUserData table for Android, reusing every query method of the base class.
 * It first runs the base initialization and then sets up the DAO and table again through the app
 * configuration's connection source. SQL errors during setup are logged, not thrown.
 */
package com.peldavik.kiwari.peldavik.api.db.spi;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.peldavik.kiwari.peldavik.api.conf.AppConfigAndroid;
import com.peldavik.kiwari.peldavik.api.db.PeldavikAuthDatabase;
import com.peldavik.kiwari.peldavik.api.db.PeldavikDatabase;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.auth.LocalUserData;

import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import qiscusapi.JalvevioDaoManager;
import qiscusapi.JalvevioTableUtils;

@SuppressWarnings("rawtypes")
public class PeldavikAuthDatabaseOrmLiteAndroidImpl extends PeldavikAuthDatabaseOrmLiteImpl implements PeldavikAuthDatabase {

    AppConfigAndroid mAppConfig;

    public PeldavikAuthDatabaseOrmLiteAndroidImpl(AppConfigAndroid appConfig) {
        super(appConfig);
        mAppConfig = appConfig;
    }

    @Override
    public void initialize(PeldavikDatabase.InitializeOptions options) {

        super.initialize(options);

        ConnectionSource connectionSource;
        try {
            // The DAO is assigned twice. The second assignment, through the shared DAO manager, is
            // the one that stays in use.
            daoLocalUserData = mAppConfig.getmOpenHelper().getDao(LocalUserData.class);
            connectionSource = mAppConfig.getConnectionSource();
            daoLocalUserData = JalvevioDaoManager.createDao(connectionSource, LocalUserData.class);
            // Unlike the base class, the table is created here whatever options.createTable says.
            JalvevioTableUtils.createTableIfNotExists(connectionSource, LocalUserData.class);
            if (options.dropIfExists) {
                TableUtils.clearTable(connectionSource, LocalUserData.class);
            }
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikAuthDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
