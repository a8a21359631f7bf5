package id.co.cyrezo.jalvevio.sticker.zenrovio;

import com.j256.ormlite.dao.Dao;

/**
 * Interface yang harus di implementasi untuk setup ormlitedb
 */
public interface DbSetupService<X> {
    /**
     * Returns the ORMLite DAO for the given entity class.
     */
    Dao<X,?> getDAo(Class<X> tClass);
}
