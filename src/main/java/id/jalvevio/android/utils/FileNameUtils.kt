/*
 * Extracts the extension of a file name or path.
 */
package id.jalvevio.android.utils

object FileNameUtils {

    /** The extension of a file name without its dot ("jpg" for "a.b.jpg"), or "" if it has none. */
    @JvmStatic
    fun getExtension(fileName: String?): String {
        if (fileName == null) return ""
        // Only the last path segment is searched, so for "a.b/c" the dot in the folder is ignored
        // and the result is "".
        val name = fileName.substringAfterLast('/')
        val dot = name.lastIndexOf('.')
        // A trailing dot gives "", and a name like ".hidden" gives "hidden".
        return if (dot < 0) "" else name.substring(dot + 1)
    }
}
