/*
 * Maps an Images field to one string column through ORMLite: writing keeps only the Origin URL,
 * and reading builds a new Images whose Origin, W300 and W408 all carry the stored string.
 * getSingleton hands out one shared instance.
 */
package id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.persister;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.StringType;

import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.Images;
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.Origin;
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.W300;
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.W408;

import java.sql.SQLException;

public class ImagesPersister extends StringType {

	private static ImagesPersister INSTANCE = new ImagesPersister();

	Images lastImages ;

	protected ImagesPersister() {
		super(SqlType.STRING,new Class[]{Images.class});
	}

	public static ImagesPersister getSingleton() {
		return INSTANCE;
	}

	@Override
	public Object sqlArgToJava(FieldType fieldType, Object dataObject, int columnPos) throws SQLException {
		System.out.println("Test " +dataObject + " " +lastImages);
		Images images = new Images();
		Origin origin = new Origin();
		origin.setUrl(dataObject.toString());
		W300 w300 = new W300();
		w300.setUrl(dataObject.toString());
		W408 w408 = new W408();
		w408.setUrl(dataObject.toString());
		images.setOrigin(origin);
		images.setW300(w300);
		images.setW408(w408);
		return images;
	}

	@Override
	public Object javaToSqlArg(FieldType fieldType, Object javaObject) throws SQLException {
		if (javaObject instanceof Images) {
			lastImages = (Images) javaObject;
			return lastImages.getOrigin().getUrl();
		} else {
			return "";
		}
	}
}
