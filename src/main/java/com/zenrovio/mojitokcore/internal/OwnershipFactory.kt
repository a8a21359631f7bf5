/*
 * Builds MJTOwnership records for sticker packs with fixed PERM and now values. It also turns
 * ownerships into MJTDownloadedPack rows keyed by stickerPackId.
 */
package com.zenrovio.mojitokcore.internal

import com.zenrovio.mojitokcore.schema.response.data.MJTOwnership
import com.zenrovio.mojitokcore.schema.response.data.MJTStickerPack
import com.zenrovio.mojitokcore.schema.room.dao.MJTDownloadedPack

/**
 * MJTOwnership 생성에서 공통으로 사용되는 로직을 모아둔 인메모리 팩토리
 */
internal object OwnershipFactory {

    /**
     * When packId is given, it replaces the pack's own id.
     */
    fun createOwnership(
        stickerPack: MJTStickerPack,
        packId: String? = null
    ) = MJTOwnership(
        packId ?: stickerPack.id,
        "PERM",
        "now",
        null,
        stickerPack
    )

    fun createOwnerships(preloadStickerPacks: List<MJTStickerPack>): List<MJTOwnership> = preloadStickerPacks.map { pack ->
        createOwnership(pack)
    }

    fun toDownloadedPack(ownership: MJTOwnership, order: Int) = MJTDownloadedPack(
        ownership.stickerPackId,
        ownership,
        order,
        false
    )

    /**
     * Order numbers continue from offset; for example, offset 3 over three ownerships gives 3, 4
     * and 5.
     */
    fun toDownloadedPacks(ownerships: List<MJTOwnership>, offset: Int): List<MJTDownloadedPack> =
        ownerships.mapIndexed { index, ownership ->
            toDownloadedPack(ownership, index + offset)
        }
}
