/*
 * A single process-wide stopwatch. startTime records the current milliseconds, endTime stores the
 * time elapsed since then, and getTimeSpent publishes that stored value to TrackingParameters.
 */
package id.jalvevio.library.biz.service.dscanalytic

import java.util.Date

object Timer {
    private var startTime:Long = 0
    private var resultTime:Long = 0

    @JvmStatic
    fun startTime(): String{
        startTime = System.currentTimeMillis()
        return startTime.toString()
    }

    @JvmStatic
    fun endTime():String{
        // If startTime was never called, this measures from epoch zero.
        resultTime = Date().time - startTime
        return resultTime.toString()
    }

    @JvmStatic
    fun getTimeSpent(): String {
        var format = resultTime.toString()
        TrackingParameters.time_spent = format
        return format
    }
}
