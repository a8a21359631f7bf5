/*
 * Gathers hardware and firmware facts about the device as display strings and copies some of them
 * into the shared TrackingParameters. RAM and storage byte counts pass through formatSize, which
 * scales them and adds thousands separators, while name, CPU and firmware come straight from
 * Build. getAllParameter calls five of the string getters in turn and stores each result.
 * getCPUInfo stands apart: it reads /proc/cpuinfo into a key/value map and is not called by
 * getAllParameter.
 */
package id.jalvevio.library.biz.service.dscanalytic

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.util.HashMap

class DeviceSpecs(private val context: Context) {

    /**
     * Format the sizes for better human readability.
     */
    private fun formatSize(size: Long): String {
        var sizeStack = size
        val kilobyte: Long = 1024
        var sizeOrder: String? = null

        // Divides by 1024 at most twice with integer division, so MB is the largest unit, e.g.
        // 3,221,225,472 bytes becomes 3,145,728 KB and then 3072 MB. Below 1024 the number is left
        // bare with no unit.
        if (sizeStack >= kilobyte) {

            val igaSize = kilobyte

            sizeStack /= igaSize

            if (sizeStack >= igaSize) {
                sizeStack /= igaSize
                sizeOrder = " MB"
            } else {
                sizeOrder = " KB"
            }
        }

        val formattedSize = StringBuilder(sizeStack.toString())

        // Inserts a comma every three digits, counting from the right. The loop stops before index
        // 0 so no leading comma appears: "3072" gets a comma at index 1, giving "3,072 MB".
        var index = formattedSize.length - 3

        while (index > 0) {
            formattedSize.insert(index, ',')
            index -= 3
        }

        if (sizeOrder != null) {
            formattedSize.append(sizeOrder)
        }

        return formattedSize.toString()
    }

    /**
     * Get manufacturer and model label by getting metadata from the device.
     *
     * @return string
     */
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL

        // The case-insensitive prefix check keeps the manufacturer from appearing twice when the
        // model already begins with it; otherwise the two are joined with a semicolon.
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model)
        } else {
            return capitalize(manufacturer) + ";" + model
        }
    }

    /**
     * Null or empty input gives an empty string; only the first character is changed.
     */
    private fun capitalize(s: String?): String {
        return if (s == null || s.isEmpty()) {
            ""
        } else if (Character.isUpperCase(s[0])) {
            s
        } else {
            Character.toUpperCase(s[0]) + s.substring(1)
        }
    }

    /**
     * Get total RAM.
     *
     * @return string
     */
    fun getTotalRam(): String {
        val mi = ActivityManager.MemoryInfo()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        activityManager!!.getMemoryInfo(mi)
        // Below Jelly Bean the total is reported as 0, which formats to "0" with no unit.
        val totalMem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            mi.totalMem
        else
            0L
        return formatSize(totalMem)
    }

    /**
     * Get the device storage.
     *
     * @return string
     */
    fun getStorage(): String {
        val path = Environment.getDataDirectory().path
        val stat = StatFs(path)
        // Total size of the data partition is block count times block size in bytes; free space is
        // not considered.
        val blockSize = stat.blockSize.toLong()
        val totalBlocks = stat.blockCount.toLong()
        return formatSize(totalBlocks * blockSize)
    }

    /**
     * Get the device CPU information.
     *
     * @return string
     */
    fun getCPU(): String {
        return Build.HARDWARE
    }

    /**
     * Get all CPU information.
     *
     * @return map
     */
    @Throws(IOException::class)
    fun getCPUInfo(): Map<String, String> {
        val cpuinfo = HashMap<String, String>()
        val reader = BufferedReader(FileReader("/proc/cpuinfo"))
        var line: String?
        while (true) {
            line = reader.readLine()
            if (line == null) break
            // Lines without a colon, such as the blank lines between processor blocks, give one
            // part and are skipped. Only the first two parts are kept, so any text after a second
            // colon is dropped.
            val parts = line.split(":".toRegex()).toTypedArray()

            if (parts.size > 1) {
                // Spaces in keys become underscores, so "model name" turns into model_name and is
                // renamed. Keys repeated in each processor block overwrite earlier ones, leaving
                // the last value seen.
                var key = parts[0].trim { it <= ' ' }.replace(" ", "_")
                if (key == "model_name") {
                    key = "cpu_model"
                }

                val value = if (key == "cpu_model") {
                        val spaces = "\\s+"
                        // Runs of whitespace inside the CPU model string collapse to single
                        // spaces.
                        parts[1].trim { it <= ' ' }.replace(spaces.toRegex(), " ")
                    } else {
                        parts[1].trim { it <= ' ' }
                    }
                cpuinfo[key] = value
            }
        }
        // Reached only when the loop ends normally; an IOException from readLine propagates to the
        // caller as declared.
        reader.close()
        return cpuinfo
    }

    /**
     * Get the device firmware.
     *
     * @return string
     */
    fun getFirmware(): String {
        return Build.VERSION.RELEASE
    }

    /**
     * Each call overwrites the previous TrackingParameters values.
     */
    fun getAllParameter(){
        TrackingParameters.deviceName =  getDeviceName()
        TrackingParameters.ram = getTotalRam()
        TrackingParameters.storage =  getStorage()
        TrackingParameters.cpu = getCPU()
        TrackingParameters.fw =  getFirmware()
    }
}
