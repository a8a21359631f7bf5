/*
 * Declares the Retrofit endpoints for a room's shared files: paged listing filtered by type,
 * multipart upload and deletion. Listing and upload take a whole header map, and each entry is
 * sent as one request header. deleteMedia and deleteFileManager hit the same path with the same
 * mode query. deleteMedia returns an RxJava Observable that sends nothing until it is subscribed
 * to. deleteFileManager is a suspend call that throws HttpException on a non-2xx reply.
 */
package id.jalvevio.data.remote.api

import id.jalvevio.domain.models.media.FileManagerResponse
import id.jalvevio.domain.models.media.MediaDeleteResponse
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface FileManagerApiService {

    @GET("/api/v1/file_managers")
    suspend fun getFileManager(
        @HeaderMap headers: Map<String, String>,
        @Query("room_id") ajaRoomId: Long,
        @Query("page") page: Int,
        @Query("limit") perPage : Int?,
        @Query("filter_by") type: String
    ): Response<FileManagerResponse>

    /**
     * The caller must build each part with its own form name, because the Part annotations here
     * carry none.
     */
    @Multipart
    @POST("/api/v1/file_managers")
    suspend fun uploadMedia(
        @HeaderMap headers: Map<String, String>,
        @Part media: MultipartBody.Part,
        @Part senderId: MultipartBody.Part,
        @Part receiverId: MultipartBody.Part,
        @Part roomId: MultipartBody.Part,
        @Part originalFilename: MultipartBody.Part,
        @Part uniqueChatId: MultipartBody.Part,
        @Part mediaType: MultipartBody.Part,
        @Part caption: MultipartBody.Part
    ): Response<FileManagerResponse>

    @DELETE("/file_managers/{id}")
    fun deleteMedia(
        @Path("id") mediaId: Long,
        @Query("mode") mode: String
    ): Observable<MediaDeleteResponse>

    @DELETE("/file_managers/{id}")
    suspend fun deleteFileManager(
        @Path("id") mediaId: Long,
        @Query("mode") mode: String
    ): MediaDeleteResponse
}
