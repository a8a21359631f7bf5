/*
 * Stand-in for androidx.exifinterface (androidx.exifinterface:exifinterface 1.2.0, which Glide
 * 4.12 needs and no registry reached here serves): the members Glide's
 * ExifInterfaceImageHeaderParser calls, reading the tags with the platform's
 * android.media.ExifInterface.
 */
package androidx.exifinterface.media;

import java.io.IOException;
import java.io.InputStream;

/**
 * Hands all reading to the platform ExifInterface instead of androidx's own parser.
 */
public class ExifInterface {
    public static final String TAG_ORIENTATION = "Orientation";
    public static final int ORIENTATION_UNDEFINED = 0;
    public static final int ORIENTATION_NORMAL = 1;

    private final android.media.ExifInterface exif;

    public ExifInterface(InputStream in) throws IOException { exif = new android.media.ExifInterface(in); }

    public int getAttributeInt(String tag, int defaultValue) { return exif.getAttributeInt(tag, defaultValue); }
}
