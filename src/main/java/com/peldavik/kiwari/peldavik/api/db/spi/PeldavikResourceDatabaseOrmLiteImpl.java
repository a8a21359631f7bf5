/*
 * Keeps a local ORMLite record of remote drawables and recorded comments. A drawable that failed
 * to load is marked with a FAILURE status under its kind and id. A recording stores a file path
 * against a comment's id and temp unique id. A drawable path is returned only while its file still
 * exists on disk. initialize must run first, because it fills connectionSource and the DAO fields
 * that every other method dereferences. SQL errors are logged and become a default result (false,
 * null or no write) rather than being thrown.
 */
package com.peldavik.kiwari.peldavik.api.db.spi;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.peldavik.kiwari.peldavik.api.conf.AppConfig;
import com.peldavik.kiwari.peldavik.api.db.PeldavikDatabase;
import com.peldavik.kiwari.peldavik.api.db.PeldavikResourceDatabase;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.drawable.RemoteDrawable;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.chatroom.PayloadData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.recording.RecordingComment;

import java.io.File;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import qiscusapi.JalvevioDaoManager;
import qiscusapi.JalvevioTableUtils;

public class PeldavikResourceDatabaseOrmLiteImpl implements PeldavikResourceDatabase, PeldavikDatabase {

    protected static final String EXTENSION = ".png";

    protected ConnectionSource connectionSource;
    protected Dao<RemoteDrawable, ?> daoRemoteDrawable;
    protected Dao<RecordingComment, ?> daoRecordingComments;
    protected Dao<PayloadData, ?> daoPayloadData;

    /**
     * Status value written by saveToFailureResource and matched by isFailureResource in the status
     * column.
     */
    public static final String FAILURE = "FAILURE";
    public static final String SUCCESS = "SUCCESS";
    /**
     * Supplies the connection source, which is read only when initialize runs.
     */
    AppConfig mAppConfig;

    public PeldavikResourceDatabaseOrmLiteImpl(AppConfig appConfig) {
        this.mAppConfig = appConfig;
    }

    /**
     * The DAOs are created before any table work. dropIfExists clears rows only in the drawable
     * and recording tables, and that happens before the create step. A SQLException from clearing
     * is logged, and the create step still runs.
     */
    @Override
    public void initialize(InitializeOptions options) {
        try {
            // Kept in a field because the DAOs and the table utilities below all work on this same
            // source.
            connectionSource = mAppConfig.getConnectionSource();
            this.daoRemoteDrawable = JalvevioDaoManager.createDao(connectionSource, RemoteDrawable.class);
            this.daoRecordingComments = JalvevioDaoManager.createDao(connectionSource, RecordingComment.class);
            this.daoPayloadData = JalvevioDaoManager.createDao(connectionSource, PayloadData.class);

            if (options.dropIfExists) {
                try {
                    TableUtils.clearTable(connectionSource, RemoteDrawable.class);
                    TableUtils.clearTable(connectionSource, RecordingComment.class);
                } catch (SQLException ex) {
                    Logger.getLogger(PeldavikResourceDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
                }
            }

            if (options.createTable) {
                JalvevioTableUtils.createTableIfNotExists(connectionSource, RemoteDrawable.class);
                JalvevioTableUtils.createTableIfNotExists(connectionSource, RecordingComment.class);
                JalvevioTableUtils.createTableIfNotExists(connectionSource, PayloadData.class);
            }
        } catch (SQLException ex) {
            // A SQLException during DAO or table creation skips every later step. For example, if
            // creating daoRecordingComments throws, daoPayloadData stays null.
            Logger.getLogger(PeldavikAuthDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public boolean isFailureResource(String kind, String id) {
        try {
            // Counts the rows that match all three of id, kind and the FAILURE status. A row with
            // the same id and kind but another status gives a count of 0, and the method returns
            // false.
            long count = this.daoRemoteDrawable.queryBuilder()
                    .where()
                    .eq("id", id)
                    .and()
                    .eq("kind", kind)
                    .and()
                    .eq("status", FAILURE)
                    .countOf();

            if (count > 0) {
                return true;
            }
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikResourceDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }

        // Reached both when no row matches and when the query throws, so a database error reads as
        // "not failed".
        return false;
    }

    @Override
    public void saveToFailureResource(String kind, String id) {
        try {
            // createOrUpdate writes the entry whether or not a row with the same identifier
            // already exists, so marking the same resource again does not raise a duplicate error.
            this.daoRemoteDrawable
                    .createOrUpdate(new RemoteDrawable(id, kind, null, FAILURE));
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikResourceDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public void saveRecording(Comment comment, String path) {
        RecordingComment rc = new RecordingComment();
        rc.setId(comment.getId());
        rc.setPath(path);
        rc.setUniqueId(comment.getUniqueTempId());
        try {
            // A plain create, so saving the same comment again sends a second insert. Any
            // SQLException, such as a key conflict, is only logged, and the caller gets no signal.
            this.daoRecordingComments
                    .create(rc);
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikResourceDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }


    @Override
    public String getResourceDrawablePath(String kind, String id) {

        try {
            // Matches only id and kind, not status, so a row saved by saveToFailureResource can be
            // returned here as well. Its path is then checked below.
            RemoteDrawable remoteDrawable = this.daoRemoteDrawable
                    .queryBuilder()
                    .where()
                    .eq("id", id)
                    .and()
                    .eq("kind", kind)
                    .queryForFirst();

            if (remoteDrawable == null) {
                return null;
            }

            try {
                // new File(null) throws NullPointerException, so a row with no stored path is
                // caught below and yields null.
                File temp = new File(remoteDrawable.getPath());
                // A stored path whose file has since been deleted is reported as absent, but the
                // row itself stays in the table.
                if (!temp.exists()) {
                    return null;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }

            return remoteDrawable.getPath();
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikResourceDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }

        return null;
    }

    /**
     * Standalone entry point that initializes this store against a database file on disk, with one
     * flag passed to InitializeOptions.
     */
    public static void main(String[] args) {
        PeldavikResourceDatabaseOrmLiteImpl resource = new PeldavikResourceDatabaseOrmLiteImpl(new AppConfig(new File("/Users/user/Downloads/rchataja.db")));
        resource.initialize(new InitializeOptions(false));
    }
}
