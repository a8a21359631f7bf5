/*
 * Checks runtime permissions.
 */
package id.jalvevio.android.ui.media.photo_editor.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtils {
    /**
     * True only when every listed permission is granted. With no permissions listed, `all` gives
     * true.
     */
    @JvmStatic
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
