/*
 * ORMLite string persister registered for W300, W408 and Origin fields, with getSingleton
 * returning its one shared instance; only writing is overridden, so reading uses the inherited
 * StringType behavior.
 */
package id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.persister;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.StringType;

import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.Origin;
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.W300;
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.W408;

import java.sql.SQLException;

public class W300Persister extends StringType {

	private static W300Persister INSTANCE = new W300Persister();

	public static W300Persister getSingleton() {
		return INSTANCE;
	}

	protected W300Persister() {
		super(SqlType.STRING,new Class[]{W300.class,W408.class, Origin.class});
	}

	@Override
	public Object javaToSqlArg(FieldType fieldType, Object javaObject) throws SQLException {
		// Whichever branch runs, the column value comes from StringType's own conversion of the
		// object passed in.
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
