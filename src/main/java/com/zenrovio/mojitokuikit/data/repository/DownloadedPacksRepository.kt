/*
 * Supplies downloaded packs, reading them from the Room DAO when any are stored and otherwise from
 * the network. The network path merges inventory results, stores them with replaceAll and returns
 * them. The Result variants wrap either path in fetch, so failures become ERROR results. Every
 * failure other than a cancellation surfaces as an MJTException, using code 9000 for wrapped
 * errors.
 */
package com.zenrovio.mojitokuikit.data.repository

import com.zenrovio.mojitokcore.DLog
import com.zenrovio.mojitokcore.MJTManager
import com.zenrovio.mojitokcore.internal.ContentsRepository
import com.zenrovio.mojitokcore.internal.OwnershipFactory
import com.zenrovio.mojitokcore.schema.error.MJTException
import com.zenrovio.mojitokcore.schema.response.Meta
import com.zenrovio.mojitokcore.schema.response.ResponseBody
import com.zenrovio.mojitokcore.schema.room.MJTCoreDatabase
import com.zenrovio.mojitokcore.schema.room.dao.MJTDownloadedPack
import com.zenrovio.mojitokcore.schema.room.dao.MJTDownloadedPackDAO
import com.zenrovio.mojitokuikit.data.FetchResult
import com.zenrovio.mojitokuikit.data.fetch
import kotlinx.coroutines.CancellationException

object DownloadedPacksRepository {
    private const val TAG = "DownloadedPacksRepository"

    /**
     * Resolved once, on the object's first use, from the shared MJTCoreDatabase instance.
     */
    private val downloadedPackDAO:MJTDownloadedPackDAO = MJTCoreDatabase.getInstance().mjtDownloadedPackDAO()

    /**
     * Cache-first variant; an MJTException thrown by loadPacks becomes an ERROR result with its
     * code.
     */
    suspend fun loadPacksResult() : FetchResult<List<MJTDownloadedPack>> {
        return fetch {
            loadPacks()
        }
    }
    // Serves the stored packs, falling back to the network when none are stored yet.
    @Throws
    suspend fun loadPacks() : ResponseBody<List<MJTDownloadedPack>> {
        return if (downloadedPackDAO.count() != 0) {
            ResponseBody(data = downloadedPackDAO.selectAll(), meta = Meta(""))
        } else {
            try {
                fetchPacksFromNetwork()
            } catch (e:Exception) {
                // Wrapping other failures (not a cancellation) as MJTException code 9000 lets
                // callers catching MJTException see every failure.
                when(e) {
                    is MJTException, is CancellationException -> {
                        throw e
                    }
                    else -> {
                        throw MJTException(9000, e.message)
                    }
                }
            }
        }
    }

    /**
     * Always goes to the network, bypassing the stored packs, and replaces them on success.
     */
    suspend fun fetchPacksResult() : FetchResult<List<MJTDownloadedPack>> {
        return fetch {
            fetchPacksFromNetwork()
        }
    }
    @Throws
    suspend fun fetchPacksFromNetwork() : ResponseBody<List<MJTDownloadedPack>>{
        return try {
            val inventoryPacksResponse = ContentsRepository.getInventoryPacks()
            // Each source list is reversed before merging. With plStickerPacks [A,B] and
            // ownerships [C,D], plPacks holds the ownerships for B and A, followed by D and C.
            val plPacks = OwnershipFactory.createOwnerships(inventoryPacksResponse.data.plStickerPacks.asReversed()).toMutableList()
            plPacks.addAll(inventoryPacksResponse.data.ownerships.asReversed())
            // An empty merge is reported as an error instead of being stored, so replaceAll never
            // receives an empty list from here.
            if(plPacks.isEmpty()) {
                throw MJTException(9000, "ownerships is empty")
            }
            val downloadedPacks = OwnershipFactory.toDownloadedPacks(plPacks, 0)

            DLog.d("DownloadedPacksRepository: \n display limit=[${MJTManager.dispalyLimit}], received=[${downloadedPacks.size}]")
            for(pack in downloadedPacks) {
                DLog.d("DownloadedPacksRepository: \n ${pack.order}.[${pack.mjtOwnership.stickerPack?.name}][${pack.isHide}][${pack.packageId}]")
            }

            // The stored rows make the count non-zero, so the next loadPacks call serves them
            // without the network.
            downloadedPackDAO.replaceAll(downloadedPacks)
            // Callers receive the reverse of the order passed to replaceAll.
            ResponseBody(data = downloadedPacks.asReversed(), meta = Meta(""))

        } catch (e:Exception) {
            // An MJTException is rethrown unchanged so its code, including the 9000 thrown above,
            // survives; so is a cancellation.
            when(e) {
                is MJTException, is CancellationException -> {
                    throw e
                }
                else -> {
                    // Wrapping keeps the original message but not the exception's type or cause.
                    throw MJTException(9000, e.message)
                }
            }
        }
    }
}
