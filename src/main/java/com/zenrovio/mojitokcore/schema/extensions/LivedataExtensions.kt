package com.zenrovio.mojitokcore.schema.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

// Waits up to two seconds for the first emitted value; returns null if none arrives in time.
fun <T> LiveData<T>.getValueBlocking(): T? {
    var value: T? = null
    val latch = CountDownLatch(1)
    val observer = Observer<T> { t ->
        value = t
        latch.countDown()
    }
    this.observeForever(observer)
    // The await result is ignored, so after a timeout this returns whatever value holds, null if
    // nothing was emitted.
    latch.await(2, TimeUnit.SECONDS)
    this.removeObserver(observer)
    return value
}
