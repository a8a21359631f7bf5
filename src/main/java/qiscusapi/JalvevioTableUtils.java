/*
 * Static pass-through to ORMLite's TableUtils.createTableIfNotExists, which builds the table for
 * an annotated class unless it already exists.
 */
package qiscusapi;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/** The table helper the peldavik.api db code calls (written from its callers): ORMLite's TableUtils. */
public class JalvevioTableUtils {
    public static <T> int createTableIfNotExists(ConnectionSource connectionSource, Class<T> dataClass)
            throws SQLException {
        // The int is ORMLite's statement count, returned unchanged.
        return TableUtils.createTableIfNotExists(connectionSource, dataClass);
    }
}
