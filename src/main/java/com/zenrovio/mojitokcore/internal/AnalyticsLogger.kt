/*
 * Buffers sticker view and choose events in memory and uploads them as one JSON payload. addEvent
 * appends under mutex and keeps the summed length of resource strings in dataSize. Once that sum
 * reaches 7168 and the device is online, addEvent calls sendEvents. sendEvents launches an IO
 * coroutine that takes the same mutex, merges adjacent duplicates in squash, posts the payload
 * with the cached user token and clears the buffer only on a 201 reply. Failures are wrapped as
 * MJTException and logged by SendErrorHandler, and the events stay buffered for the next send.
 */
package com.zenrovio.mojitokcore.internal

import android.accounts.NetworkErrorException
import com.google.gson.Gson
import com.zenrovio.mojitokcore.DLog
import com.zenrovio.mojitokcore.MJTConnectivityManager
import com.zenrovio.mojitokcore.schema.error.MJTException
import com.zenrovio.mojitokcore.schema.event.MJTAnalyticsData
import com.zenrovio.mojitokcore.schema.event.MJTAnalyticsEvent
import com.zenrovio.mojitokcore.service.RetrofitClient
import com.zenrovio.mojitokcore.service.iMJTAnalytics
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoField
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object AnalyticsLogger {

    private const val TAG = "MJTAnalytics"

    /**
     * The short code string, not the enum name, is what gets stored in each event.
     */
    enum class SourceType(val code: String) {
        RECENT("RC"),
        DOWNLOADED_PACK("DP"),
        TRENDING("TR"),
        EMOTION_TAG("ET"),
        SEARCH("SR"),
        RTS("RT"),
        SPOTLIGHT("SL")
    }

    enum class EventType(val code: String) {
        VIEW("VW"),
        CHOOSE("CH")
    }

    val api: iMJTAnalytics =
        RetrofitClient.instance.create(iMJTAnalytics::class.java)

    /**
     * Set for the length of one send under mutex; a send that finds it set returns without doing
     * anything.
     */
    private var sending = AtomicBoolean()

    private var mutex = Mutex()
    /**
     * Pending events, changed only inside mutex.withLock blocks and kept across failed sends.
     */
    private val eventLogs: ArrayList<MJTAnalyticsEvent> = arrayListOf()

    /*request-size calculator*/
    private var dataSize: Long = 0

    /**
     * Logs the exception rethrown by the send coroutine's catch block, which wraps every failure
     * as MJTException before it reaches here.
     */
    private class SendErrorHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            DLog.e("$TAG: Send Analytics Data Failed.", exception as MJTException)
        }
    }


    // 쌓인 이벤트를 서버로 전송한다.
    fun sendEvents() {
        if (eventLogs.isEmpty()) {
            DLog.d("$TAG: Analytics Logs Empty!")
            return
        }

        // The send is launched rather than awaited, so a call from addEvent, which already holds
        // the non-reentrant mutex, does not deadlock; the coroutine waits until addEvent releases
        // the lock.
        CoroutineScope(Dispatchers.IO).launch(SendErrorHandler(CoroutineExceptionHandler.Key)) {
            mutex.withLock {
                if (sending.get()) {
                    return@launch
                }
                sending.compareAndSet(false, true)

                try {
                    squash()
                    DLog.d("$TAG: Analytics Send start")
                    val jsonData: String = buildPayload("1.2.2", "1", "aos")

                    val token = MJTAuth.instance.getCachedUserToken().zenrovioUserAccessToken

                    val response = api.send(
                        token,
                        jsonData
                    )

                    when (response.code()) {
                        201 -> {
                            // Events are cleared only on 201, and any other response keeps them
                            // for a later send. They are cleared here while this block still
                            // holds mutex.
                            DLog.d("$TAG: Clear Analytics Events")
                            eventLogs.clear()
                            dataSize = 0
                            DLog.d("$TAG: Analytics Send Success")
                        }
                        401 -> {
                            throw MJTException(4001, "Invalid Zenrovio User Access Token")
                        }
                        in 500..599 -> {
                            throw MJTException(5000, response.message())
                        }
                        else -> {
                            //unexpected response code.
                            throw MJTException(9000, response.message())
                        }
                    }
                } catch (e: Exception) {
                    // Network failures become code 4008 and any other non-MJTException becomes
                    // 4100.
                    throw when (e) {
                        is MJTException -> e
                        is NetworkErrorException,
                        is UnknownHostException,
                        is SocketTimeoutException -> MJTException(
                            4008,
                            "Network connection failed. : ${e.message}"
                        )
                        else -> MJTException(4100, "Failed to call api. : $e")
                    }
                } finally {
                    // Reset even when the send throws, so a later call can send again.
                    sending.set(false)
                }
            }
        }

    }

    // 메시지의 중복 체크
    private fun squash() {
        DLog.d("$TAG: Analytics Squash start")
        var index = 0
        // index drops by one after each removal, so index + i keeps pointing at the next unvisited
        // event while the range keeps the original size. After a merge the kept event stays
        // prevLog, so a chain is measured from its first timestamp. Example: the same key at 0s,
        // 2s and 4s merges 2-0, then keeps 4-0 separate.
        for (i in 1 until eventLogs.size) {
            // 이전 로그와 현재 로그의 키값 : s-et 가 같다면 머지
            val prevLog = eventLogs[index + i - 1] //이전
            val currLog = eventLogs[index + i] //현재

            // 키값이 다를 경우 merge 수행 안함
            if (prevLog.s != currLog.s || prevLog.et != currLog.et) {
                continue
            }

            // 로그의 타임스탬프 차이가 3초 이내라면 merge 대상
            val prevInstant = DateTimeFormatter.ISO_INSTANT.parse(prevLog.ts)
            val currInstant = DateTimeFormatter.ISO_INSTANT.parse(currLog.ts)
            // Only whole seconds are compared. A later event within 3 seconds of prevLog has its
            // resources appended to prevLog and is then removed.
            if (currInstant.getLong(ChronoField.INSTANT_SECONDS) - prevInstant.getLong(ChronoField.INSTANT_SECONDS) <= 3) {
                prevLog.r.addAll(currLog.r)
                eventLogs.removeAt(index + i)
                index -= 1
            }
        }

        //recalculate current data size (not logs size)
        dataSize = 0
        for (tr in eventLogs) {
            for (sticker in tr.r) {
                dataSize += sticker.length
            }
        }

        DLog.d("$TAG: Analytics Squash completed")

    }

    suspend fun addEvent(sourceType: SourceType, eventType: EventType, resources: List<String>) {
        mutex.withLock {
            // Once dataSize has reached 7168, new events are dropped, not queued. Example: at
            // 7000, resources of total length 500 are still stored and raise dataSize to 7500.
            if (dataSize < 7168) { // 7 * 1024
                var events = MJTAnalyticsEvent(
                    ZonedDateTime.now().format(DateTimeFormatter.ISO_INSTANT),
                    sourceType.code,
                    eventType.code,
                    resources
                )
                eventLogs.add(events)
                for (sticker in resources) {
                    dataSize += sticker.length
                }
            }

            // While the size stays over the limit, each further call tries another send. When
            // offline, the buffer is kept until a send succeeds.
            if (dataSize >= 7168) { // 7 * 1024
                val status = MJTConnectivityManager.mjtConnectivityStatus.value
                if (status?.isOnline() == true) {
                    DLog.d("$TAG: addEvent  size=[${dataSize}], sending  ...")
                    sendEvents()
                } else {
                    DLog.i("$TAG: addEvent size=[${dataSize}], sending failed! network is offline.")
                }
            } else {
                DLog.v("$TAG: addEvent size=[${dataSize}], added.")
            }
        }
    }

    private fun buildPayload(
        sdkVersion: String,
        analyticsVersion: String,
        platform: String
    ): String {
        // Wraps the live eventLogs list, so it is serialized as it stands under the mutex.
        val data: MJTAnalyticsData =
            MJTAnalyticsData(sdkVersion, analyticsVersion, platform, eventLogs)
        return Gson().toJson(data)
    }

}
