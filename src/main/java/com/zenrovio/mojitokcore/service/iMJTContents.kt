package com.zenrovio.mojitokcore.service

import com.zenrovio.mojitokcore.schema.response.ResponseBody
import com.zenrovio.mojitokcore.schema.response.data.MJTInventory
import com.zenrovio.mojitokcore.schema.response.data.MJTPackCuration
import com.zenrovio.mojitokcore.schema.response.data.MJTSticker
import com.zenrovio.mojitokcore.schema.response.data.MJTStickerPack
import com.zenrovio.mojitokcore.schema.response.data.MJTTag2Stickers
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for getting content data.
 */
interface iMJTContents {

    /**
     * Gets an inventory list of stickers the user has.
     *
     * @param zenrovioUserAccessToken : Header. A token for the system to identify the user.
     * @param includeQuery : Query. Used to include additional info, e.g. STICKER_PACK.
     *
     * @return the inventory list of stickers the user has.
     */
    @GET("me/inventory")
    suspend fun getInventory(@Header("Zenrovio-User-Access-Token") zenrovioUserAccessToken: String,
                             @Query("include") includeQuery: String = "STICKER_PACK")
            : Response<ResponseBody<MJTInventory>>

    /**
     * Gets stickers in the sticker pack.
     *
     * @param zenrovioUserAccessToken : Header. A token for the system to identify the user.
     * @param idPath : Path. The id of the sticker pack.
     *
     * @return Gets stickers in the sticker pack.
     */
    @GET("packs/{id}?include=STICKER")
    suspend fun getPackage(
        @Header("Zenrovio-User-Access-Token") zenrovioUserAccessToken: String,
        @Path("id") idPath: String
    ) : Response<ResponseBody<MJTStickerPack>>

    /**
     * Gets sever-curated sticker packs.
     *
     * @param zenrovioUserAccessToken : Header. A token for the system to identify the user.
     *
     * @return server-curated sticker packs.
     */
    @GET("curation/packages?types=WEEKLY_HOT")
    suspend fun getSpotlight(
        @Header("Zenrovio-User-Access-Token") zenrovioUserAccessToken: String
    ) : Response<ResponseBody<List<MJTPackCuration>>>

    /**
     * Gets keyword tags of the given type.
     *
     * @param zenrovioUserAccessToken : Header. A token for the system to identify the user.
     * @param langQuery : Query. The language of user devices.
     * @param typeQuery : Query. The type of list.
     *
     * @return the keyword tags.
     */
    @GET("tags/keyword")
    suspend fun getTop20KeywordTags(@Header("Zenrovio-User-Access-Token") zenrovioUserAccessToken: String,
                                    @Query("lang") langQuery: String = "en",
                                    @Query("type") typeQuery: String = "TOP_20")
            : Response<ResponseBody<List<String>>>

    /**
     * Gets tags that represent emotions, with their stickers.
     *
     * @param zenrovioUserAccessToken : Header. A token for the system to identify the user.
     * @param langQuery : Query. The language of user devices.
     *
     * @return the tag list.
     */
    @GET("tag2stickers/emotion")
    suspend fun getEmotionTag2Stickers(@Header("Zenrovio-User-Access-Token") zenrovioUserAccessToken: String,
                                       @Query("lang") langQuery: String = "en")
            : Response<ResponseBody<List<MJTTag2Stickers>>>

    /**
     * Returns stickers that are popular and of interest to users.
     *
     * @param zenrovioUserAccessToken : Header. A token for the system to identify the user.
     *
     * @return the sticker list.
     */
    @GET("stickers/trending")
    suspend fun getTrendingStickers(@Header("Zenrovio-User-Access-Token") zenrovioUserAccessToken: String)
            : Response<ResponseBody<List<MJTSticker>>>

    /**
     * @suppress Returns emoji tags with their stickers.
     *
     * @param zenrovioUserAccessToken : Header. A token for the system to identify the user.
     *
     * @return the tag list.
     */
    @GET("tag2stickers/emoji?include=STICKER_PACK&include=CREATOR")
    suspend fun getEmojiTag2Stickers(@Header("Zenrovio-User-Access-Token") zenrovioUserAccessToken: String)
    : Response<ResponseBody<List<MJTTag2Stickers>>>
}
