/*
 * Stores a UserAvatar field in a string column as just the URL of its avatar, for writes from Java
 * to SQL. ORMLite obtains custom persisters through a static getSingleton method, which returns
 * the one shared instance.
 */
package com.peldavik.kiwari.peldavik.api.db.ormlite;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.BaseDataType;
import com.j256.ormlite.support.DatabaseResults;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.UserAvatar;

import java.sql.SQLException;

public class UserAvatarConveter extends BaseDataType {

    private final static UserAvatarConveter INSTANCE = new UserAvatarConveter();

    public static UserAvatarConveter getSingleton() {
        return INSTANCE;
    }

    public UserAvatarConveter() {
        super(SqlType.STRING, new Class[]{UserAvatar.class});
    }

    @Override
    public Object parseDefaultString(FieldType fieldType, String defaultStr) throws SQLException {
        // Both this and resultToSqlArg throw, so a default value for the field or reading the
        // column through this type fails with UnsupportedOperationException.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Object resultToSqlArg(FieldType fieldType, DatabaseResults results, int columnPos) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Object javaToSqlArg(FieldType fieldType, Object javaObject) throws SQLException {
        try {
            // A null argument, a null avatar or a value of another type throws here, and the broad
            // catch hands any such case to the base conversion.
            return ((UserAvatar) javaObject).getAvatar().getUrl();
        } catch (Exception e) {
            return super.javaToSqlArg(fieldType, javaObject);
        }
    }
}
