// TEMPORARY copy for uib's compile (needs src/main/java/com/peldavik/kiwari/appmaster/util/FileUtil.java, owner core): members uib calls only; drop at merge for the owner's file.
package com.peldavik.kiwari.appmaster.util;

import android.net.Uri;

import java.io.File;
import java.io.IOException;

public class FileUtil {

    public static File shareFrom(Uri uri) throws IOException {
        return new File(String.valueOf(uri.getPath()));
    }
}
