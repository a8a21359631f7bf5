/*
 * Static pass-through to ORMLite's DaoManager.createDao, which gives a DAO for an entity class on
 * a connection source.
 */
package qiscusapi;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

/** The DAO factory the peldavik.api db code calls (written from its callers): ORMLite's DaoManager. */
public class JalvevioDaoManager {
    /**
     * A SQLException raised while building the DAO reaches the caller unchanged.
     */
    public static <D extends Dao<T, ?>, T> D createDao(ConnectionSource connectionSource, Class<T> clazz)
            throws SQLException {
        return DaoManager.createDao(connectionSource, clazz);
    }
}
