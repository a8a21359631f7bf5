/*
 * Wraps a suspending call that returns a ResponseBody into a FetchResult. It can do this as a
 * LiveData stream that starts with a loading state, or as one awaited result. In both forms an
 * MJTException becomes an error result carrying its code.
 */
package com.zenrovio.mojitokuikit.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.zenrovio.mojitokcore.schema.error.MJTException
import com.zenrovio.mojitokcore.schema.response.ResponseBody
import kotlinx.coroutines.Dispatchers

fun <T>fetchAsLiveData(networkCall:suspend () -> ResponseBody<T>) : LiveData<FetchResult<T>> = liveData(Dispatchers.IO) {
    // Observers get LOADING before the call starts, so they can show progress while the call runs
    // on the IO dispatcher.
    emit(FetchResult.loading())
    try {
        val response = networkCall()
        emit(FetchResult.success(response.data))
    } catch (e: MJTException) {
        emit(FetchResult.error(e.message ?: e.toString(), e.code))
    }
}
@Throws
suspend fun <T> fetch(networkCall:suspend () -> ResponseBody<T>) : FetchResult<T> {
    return try {
        val response = networkCall()
        FetchResult.success(response.data!!)
    } catch (e: MJTException) {
        FetchResult.error(e.message ?: e.toString(), e.code)
    }
}
