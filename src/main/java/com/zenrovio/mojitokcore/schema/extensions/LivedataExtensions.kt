package com.zenrovio.mojitokcore.schema.extensions

import androidx.arch.core.executor.ArchTaskExecutor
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
    // Off the main thread the observer is registered (and removed) on it while this thread waits.
    ArchTaskExecutor.getInstance().executeOnMainThread { this.observeForever(observer) }
    // The await result is ignored, so after a timeout this returns whatever value holds, null if
    // nothing was emitted.
    latch.await(2, TimeUnit.SECONDS)
    ArchTaskExecutor.getInstance().executeOnMainThread { this.removeObserver(observer) }
    return value
}
