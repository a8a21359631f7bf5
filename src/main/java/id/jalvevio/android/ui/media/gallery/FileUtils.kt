package id.jalvevio.android.ui.media.gallery

import android.os.Environment
import java.io.File

object FileUtils {

    /**
     * A new, not yet written file for the photo editor's output, named by the time, in the
     * pictures folder's JalveVio directory.
     */
    @JvmStatic
    fun genEditFile(): File {
        val dir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "JalveVio"
        )
        if (!dir.exists()) dir.mkdirs()
        return File(dir, "edit_" + System.currentTimeMillis() + ".jpg")
    }
}
