/*
 * Creates one shared RecycledViewPool lazily, and its cap for STICKER views follows poolSize.
 * clear drops the pool, so the next access builds a fresh pool with the last size set.
 */
package com.zenrovio.mojitokuikit.util

import androidx.recyclerview.widget.RecyclerView

/** One RecyclerView pool shared by the sticker lists; sized by setPoolSize, dropped by clear. */
object RecycledPoolProvider {
    private var poolSize = 20
    private var pool: RecyclerView.RecycledViewPool? = null

    val sharedPool: RecyclerView.RecycledViewPool
        get() = pool ?: RecyclerView.RecycledViewPool().also {
            // Only the STICKER type is capped here; other view types keep the pool's own default
            // limit.
            it.setMaxRecycledViews(ViewType.STICKER.viewType, poolSize)
            pool = it
        }

    fun sharedPool(): RecyclerView.RecycledViewPool = sharedPool
    fun getPool(): RecyclerView.RecycledViewPool = sharedPool
    fun get(): RecyclerView.RecycledViewPool = sharedPool

    fun setPoolSize(size: Int) {
        poolSize = size
        // Example: setPoolSize(30) before first access means the pool is created with cap 30; if
        // the pool already exists, its cap is changed in place.
        pool?.setMaxRecycledViews(ViewType.STICKER.viewType, size)
    }

    fun clear() {
        pool?.clear()
        pool = null
    }
}
