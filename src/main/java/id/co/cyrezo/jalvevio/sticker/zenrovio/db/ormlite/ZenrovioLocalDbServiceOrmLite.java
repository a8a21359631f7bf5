/*
 * Stores and reads recent stickers through an ORMLite DAO over a connection source held in a
 * static field. The first instance opens that connection, from either a file path over JDBC SQLite
 * or an Android context through DbOpenHelper, and that database serves all later instances. Each
 * constructor creates the Sticker table only when it opens the connection, then looks up or
 * creates the DAO. Errors are printed rather than thrown, and reads fall back to an empty list.
 */
package id.co.cyrezo.jalvevio.sticker.zenrovio.db.ormlite;

import android.content.Context;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.jdbc.JdbcConnectionSource;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import id.co.cyrezo.jalvevio.sticker.zenrovio.db.DbOpenHelper;
import id.co.cyrezo.jalvevio.sticker.zenrovio.db.ZenrovioLocalDbService;
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ZenrovioLocalDbServiceOrmLite implements ZenrovioLocalDbService {

    private Dao<Sticker, ?> stickerDao;
    /**
     * Shared by every instance; once it is set, the path or context passed to later constructors
     * is ignored.
     */
    private static ConnectionSource mConnectionSource;

    public ZenrovioLocalDbServiceOrmLite(String path) {
        if (mConnectionSource == null) {
            try {
                // The path is made absolute so the URL does not depend on the working directory,
                // e.g. data/s.db becomes jdbc:sqlite: followed by the full path to data/s.db.
                mConnectionSource = new JdbcConnectionSource("jdbc:sqlite:" + new File(path).getAbsolutePath());
                TableUtils.createTableIfNotExists(mConnectionSource, Sticker.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        try {
            // lookupDao returns the DAO already registered for this connection and class;
            // createDao builds one only when none exists.
            stickerDao = DaoManager.lookupDao(mConnectionSource, Sticker.class);
            if (stickerDao == null)
                stickerDao = DaoManager.createDao(mConnectionSource, Sticker.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like the path constructor, this one resolves the DAO on every call, even when the shared
     * connection already exists.
     */
    public ZenrovioLocalDbServiceOrmLite(Context context) {
        if (mConnectionSource == null) {
            try {
                mConnectionSource = new AndroidConnectionSource(new DbOpenHelper(context));
                TableUtils.createTableIfNotExists(mConnectionSource,
                        Sticker.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        try {
            stickerDao = DaoManager.lookupDao(mConnectionSource, Sticker.class);
            if (stickerDao == null)
                stickerDao = DaoManager.createDao(mConnectionSource, Sticker.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        stickerDao = stickerDao;
    }

    @Override
    public void saveRecentEmoji(Sticker sticker) {
        try {
            // createOrUpdate updates the row whose id matches this sticker and inserts a new row
            // otherwise.
            stickerDao.createOrUpdate(sticker);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveRecentEmoji(List<Sticker> stickerList) {
        try {
            // Stickers are written one at a time without a transaction, so an exception stops the
            // loop and leaves the earlier stickers saved.
            for (Sticker sticker : stickerList) {
                stickerDao.createOrUpdate(sticker);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<Sticker> getRecentStickers() {
        try {
            return stickerDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // A failed query gives the caller an empty list, never null.
        return new ArrayList<>();
    }
}
