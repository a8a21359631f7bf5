// Stands in for the older chat SDK's PeldavikImageUtil (com.peldavik.sdk.util; needs owner chatui): makes the file a camera capture is written to and remembers its path.
package com.peldavik.sdk.util;

import com.peldavik.sdk.chat.core.PeldavikCore;
import com.peldavik.sdk.chat.core.data.local.PeldavikCacheManager;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class PeldavikImageUtil {

    private PeldavikImageUtil() {
    }

    public static File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File dir = new File(PeldavikCore.getApps().getCacheDir(), "images");
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File image = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", dir);
        PeldavikCacheManager.getInstance().cacheLastImagePath("file:" + image.getAbsolutePath());
        return image;
    }
}
