/*
 * Maps java.util.Date fields to a string column for ORMLite by formatting and parsing one fixed
 * timestamp pattern through a single shared formatter. A null date is stored as SQL null, and
 * values that are not strings or fail to parse fall through to the StringType conversion.
 */
package com.peldavik.kiwari.peldavik.api.db.ormlite;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.StringType;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DateTypeConverter extends StringType {

    /**
     * SimpleDateFormat is not thread-safe, so each use of this shared instance is synchronized on
     * it. The quoted Z is written and matched as a literal character, not as a zone offset.
     */
    private final static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    public DateTypeConverter() {
        super(SqlType.STRING, new Class[]{Date.class});
    }

    @Override
    public Object javaToSqlArg(FieldType fieldType, Object javaObject) throws SQLException {
        Date d = (Date) javaObject;
        if (d == null) {
            return null;
        }
        synchronized (format) {
            return format.format(d);
        }
    }

    @Override
    public Object sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) throws SQLException {
        if (sqlArg instanceof String) {
            String dateString = sqlArg.toString();
            try {
                synchronized (format) {
                    return format.parse(dateString);
                }
            } catch (ParseException ex) {
                // A parse failure is only logged, so control continues to the superclass
                // conversion instead of failing the read.
                Logger.getLogger(DateTypeConverter.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return super.sqlArgToJava(fieldType, sqlArg, columnPos);
    }
}
