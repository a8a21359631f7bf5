/*
 * Reads hardware and OS facts from Build, ActivityManager and StatFs and formats them as display
 * strings. getAllParameter copies the device name, RAM, storage, CPU and firmware into the shared
 * TrackingParameters fields. Sizes go through formatSize, which reduces bytes to KB or MB and adds
 * thousands separators.
 */
package id.jalvevio.android.mobiletracking

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import java.io.File
import java.util.UUID

class DeviceSpecsImpl(private val context: Context) {

    /**
     * Reduces bytes to KB and then MB, stopping at MB and truncating each division. For example,
     * 8,000,000,000 bytes gives 7,812,500 KB and then 7629, shown as "7,629 MB". Values under 1024
     * come back as bare digits with no unit.
     */
    private fun formatSize(bytes: Long): String? {
        var s: String? = null
        var count = bytes
        if (count >= 1024) {
            s = " KB"
            count /= 1024
            if (count >= 1024) {
                s = " MB"
                count /= 1024
            }
        }
        val sb = StringBuilder(count.toString())
        // Inserts a comma every three digits, working leftward from the end. For "7629", idx
        // starts at 1, which gives "7,629".
        var idx: Int = sb.length - 3
        while (idx > 0) {
            sb.insert(idx, ',')
            idx -= 3
        }
        if (s != null) {
            sb.append(s)
        }
        return sb.toString()
    }

    fun getDeviceName(): String? {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // When the model already begins with the maker's name (ignoring case), only the model is
        // returned. Otherwise the result is the maker and model joined by ";", such as
        // "Samsung;SM-G991B".
        return if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + ";" + model
        }
    }

    private fun capitalize(s: String?): String {
        if (s == null || s.length == 0) {
            return ""
        }
        val first: Char = s.get(0)
        return if (Character.isUpperCase(first)) {
            s
        } else {
            Character.toUpperCase(first).toString() + s.substring(1)
        }
    }

    fun getTotalRam(): String? {
        val mi: ActivityManager.MemoryInfo = ActivityManager.MemoryInfo()
        val activityManager: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(mi)
        val totalMemBytes: Long = mi.totalMem

        return formatSize(totalMemBytes)

    }

    fun getStorage(): String? {
        val roots: File = Environment.getDataDirectory()
        val stats = StatFs(roots.path)
        // Total size of the data partition is block size times block count, widened to Long before
        // multiplying.
        val total: Long = stats.blockSize.toLong() * stats.blockCount
        return formatSize(total)

    }

    fun getCPU(): String? {
        return Build.HARDWARE
    }

    fun getFirmware(): String? {
        return Build.VERSION.RELEASE
    }

    fun getDeviceID(): String? {
        // Each call yields a new random UUID.
        return UUID.randomUUID().toString()
    }

    /**
     * Kotlin's toString on a null result stores the text "null", so each field always gets a
     * string. The device ID is not copied here.
     */
    fun getAllParameter(){

        TrackingParameters.deviceName = getDeviceName().toString()
        TrackingParameters.ram = getTotalRam().toString()
        TrackingParameters.storage = getStorage().toString()
        TrackingParameters.cpu = getCPU().toString()
        TrackingParameters.fw = getFirmware().toString()

    }


}
