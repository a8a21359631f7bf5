/*
 * Stores recently used stickers and a scrapping-finished flag in a local SQLite database through
 * ORMLite. The two-argument constructor opens a connection source shared by all instances on first
 * use, creates both tables if they are absent, obtains the DAOs and seeds the single status row.
 * The deprecated constructors leave the DAOs unset, so the methods here need an instance built the
 * first way. Stickers are flattened into StickerEntity rows and rebuilt into Sticker objects with
 * their three image sizes. SQL errors are printed and swallowed, so callers get empty or false
 * results instead of exceptions.
 */
package id.jalvevio.library.sticker.db;

import android.content.Context;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import id.co.cyrezo.jalvevio.sticker.zenrovio.db.DbOpenHelper;
import id.co.cyrezo.jalvevio.sticker.zenrovio.db.ormlite.ZenrovioLocalDbServiceOrmLite;
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.Images;
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.Origin;
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.W300;
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.W408;
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ZenrovioLocalDbService extends ZenrovioLocalDbServiceOrmLite {
    /**
     * Static so every instance built with the two-argument constructor shares one connection,
     * opened only by the first such instance.
     */
    private static ConnectionSource mConnectionSource;
    private Dao<StickerEntity, ?> stickerDao;
    private Dao<ScrappingStatus,?> scrappingStatusesDao;

    @Deprecated
    public ZenrovioLocalDbService(String name) {
        super(name);
    }

    @Deprecated
    public ZenrovioLocalDbService(Context context) {
        super(context);
    }

    public ZenrovioLocalDbService(Context context, boolean isScrappingDone) {
        super(context);

        // Only the first construction opens the database and creates the tables; later ones reuse
        // the open source.
        if(mConnectionSource == null) {
            try {
                mConnectionSource = new AndroidConnectionSource(new DbOpenHelper(context));
                TableUtils.createTableIfNotExists(mConnectionSource, StickerEntity.class);
                TableUtils.createTableIfNotExists(mConnectionSource, ScrappingStatus.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        try {
            // lookupDao returns a DAO that DaoManager has cached for this source, or null, in
            // which case one is created and cached below.
            stickerDao = DaoManager.lookupDao(mConnectionSource, StickerEntity.class);
            scrappingStatusesDao = DaoManager.lookupDao(mConnectionSource, ScrappingStatus.class);
            if(stickerDao == null){
                stickerDao = DaoManager.createDao(mConnectionSource, StickerEntity.class);
            }
            if(scrappingStatusesDao == null){
                scrappingStatusesDao = DaoManager.createDao(mConnectionSource, ScrappingStatus.class);
            }

            // seed the single status row on first use
            if(scrappingStatusesDao.countOf() == 0){
                scrappingStatusesDao.create(new ScrappingStatus());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        this.stickerDao = stickerDao;
    }

    @Override
    public void saveRecentEmoji(Sticker sticker) {
        try {
            // createOrUpdate inserts a new row or overwrites the row with the same primary key, so
            // saving the same sticker again replaces it instead of adding a duplicate.
            stickerDao.createOrUpdate(stickerToEntity(sticker));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void saveRecentEmoji(List<Sticker> stickers) {
        try {
            // Each sticker is written separately with no transaction; an SQL error stops the loop,
            // so earlier stickers stay saved and later ones are skipped.
            for(Sticker sticker:stickers){
                stickerDao.createOrUpdate(stickerToEntity(sticker));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<Sticker> getRecentStickers() {
        try {
            // Returns every stored row converted back to a Sticker, in the order the query yields
            // them; an SQL error gives an empty list.
            List<StickerEntity> stickers = stickerDao.queryForAll();
            List<Sticker> data = new ArrayList<>();
            for(StickerEntity stickerEntity:stickers){
                data.add(entityToSticker(stickerEntity));
            }
            return data;
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<Sticker>();
        }
    }

    public void markScrappingDone() {
        try {
            // The update has no where clause, so it sets the flag on every status row; the seeded
            // table holds one.
            scrappingStatusesDao.updateBuilder().updateColumnValue("scrappingDone",true).update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public boolean isScrappingDone() {
        try {
            // Reads only the first row; an empty table or any exception gives false.
            List<ScrappingStatus> items = scrappingStatusesDao.queryForAll();
            if(items.isEmpty()) return false;
            return items.get(0).isScrappingDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Requires getImages() and its W300, W408 and Origin parts to be non-null; otherwise a
     * NullPointerException escapes the callers, since they catch only SQLException.
     */
    private StickerEntity stickerToEntity(Sticker sticker){
        return new StickerEntity(sticker.getUrl(),
                sticker.getId(),
                sticker.getName(),
                sticker.getDescription(),
                sticker.getThumbnail(),
                sticker.getImages().getW300().getUrl(),
                sticker.getImages().getW408().getUrl(),
                sticker.getImages().getOrigin().getUrl());
    }
    private Sticker entityToSticker(StickerEntity stickerEntity){
        // Rebuilds the Images wrapper from the three stored URLs, so the result has the same shape
        // that stickerToEntity read.
        Images images = new Images();
        images.setW300(new W300(stickerEntity.getImage_w300()));
        images.setW408(new W408(stickerEntity.getImage_w408()));
        images.setOrigin(new Origin(stickerEntity.getImage_origin()));
        return new Sticker(stickerEntity.getUrl(),
                stickerEntity.getId(),
                stickerEntity.getName(),
                stickerEntity.getDescription(),
                stickerEntity.getThumbnail(),
                images);
    }
}
