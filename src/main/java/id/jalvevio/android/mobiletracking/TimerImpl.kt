/*
 * Measures elapsed wall-clock milliseconds with two timers. The session timer is held in this
 * instance, and the general timer is held in TrackingParameters, so one instance can stop a timer
 * that another started.
 */
package id.jalvevio.android.mobiletracking

import java.util.Date

class TimerImpl {

    private var startTime:Long = 0
    private var resultTime:Long = 0
    private var startSessionTime:Long = 0
    private var resultSessionTime:Long = 0

    fun startSessionTimer(): String {
        startSessionTime = System.currentTimeMillis()
        return startSessionTime.toString()
    }

    fun stopSessionTimer(): String {
        val end = System.currentTimeMillis()
        // If this runs before startSessionTimer, the start is 0 and the result is the whole
        // current epoch time.
        resultSessionTime = end - startSessionTime
        return resultSessionTime.toString()
    }

    fun startTimer(): String {
        TrackingParameters.startTimer = System.currentTimeMillis()
        return TrackingParameters.startTimer.toString()
    }

    fun stopTimer(): String {
        val end = Date().getTime()
        // Started at 1000 ms and stopped at 4500 ms, this gives "3500".
        TrackingParameters.resultTimer = end - TrackingParameters.startTimer
        return TrackingParameters.resultTimer.toString()
    }

    fun getTimeSpent():String{
        // Copies the last stopTimer result into time_spent, which Foreground also writes when the
        // app goes to the background.
        val spent = TrackingParameters.resultTimer.toString()
        TrackingParameters.time_spent = spent
        return spent
    }

    fun getSessionTimeSpent():String{
        return resultSessionTime.toString()
    }
}
