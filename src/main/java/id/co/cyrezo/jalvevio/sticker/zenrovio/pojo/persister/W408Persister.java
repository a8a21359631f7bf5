/*
 * Declares an ORMLite string column type for W300, W408 and Origin fields, shared through one
 * static instance from getSingleton; reads fall through to StringType because only javaToSqlArg is
 * overridden.
 */
package id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.persister;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.StringType;

import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.Origin;
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.W300;
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.W408;

import java.sql.SQLException;

public class W408Persister extends StringType {

	private static W408Persister INSTANCE = new W408Persister();

	public static W408Persister getSingleton() {
		return INSTANCE;
	}

	protected W408Persister() {
		super(SqlType.STRING,new Class[]{W300.class,W408.class, Origin.class});
	}

	@Override
	public Object javaToSqlArg(FieldType fieldType, Object javaObject) throws SQLException {
		// No branch changes what is returned: for any type, the column value is StringType's
		// conversion of the unchanged object.
		if (javaObject instanceof W300) {
			W300 ob = (W300) javaObject;

		} else if (javaObject instanceof W408){
			W408 ob = (W408) javaObject;
		} else if (javaObject instanceof Origin){
			Origin ob = (Origin) javaObject;
		}
		return super.javaToSqlArg(fieldType, javaObject);
	}
}
