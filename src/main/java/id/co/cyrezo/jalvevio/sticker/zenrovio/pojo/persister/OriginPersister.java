package id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.persister;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.StringType;

import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.Origin;
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.W300;
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.W408;

import java.sql.SQLException;

/**
 * Stores a W300, W408 or Origin field as its URL string in a string column, and reads it back.
 */
public class OriginPersister extends StringType {

	private static OriginPersister INSTANCE = new OriginPersister();

	public static OriginPersister getSingleton() {
		return INSTANCE;
	}

	protected OriginPersister() {
		// These three classes are the field types this persister handles.
		super(SqlType.STRING,new Class[]{W300.class,W408.class, Origin.class});
	}

	@Override
	public Object javaToSqlArg(FieldType fieldType, Object javaObject) throws SQLException {
		if (javaObject instanceof W300) {
			return ((W300) javaObject).getUrl();
		} else if (javaObject instanceof W408){
			return ((W408) javaObject).getUrl();
		} else if (javaObject instanceof Origin){
			return ((Origin) javaObject).getUrl();
		} else {
			// Any other object is written as an empty string.
			return "";
		}
	}

	@Override
	public Object sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) throws SQLException {
		// The stored URL comes back as the field's own type.
		if (fieldType.getType() == W300.class) {
			return new W300((String) sqlArg);
		} else if (fieldType.getType() == W408.class) {
			return new W408((String) sqlArg);
		} else {
			return new Origin((String) sqlArg);
		}
	}
}
