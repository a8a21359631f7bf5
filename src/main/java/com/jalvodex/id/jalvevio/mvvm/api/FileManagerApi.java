/*
 * Declares the Retrofit endpoints for listing, updating, deleting, forwarding and uploading
 * file-manager entries, and builds the client that serves them. getApi puts an OkHttp client with
 * request logging under a Retrofit instance. Its RxJava2 adapter lets getFiles return a Single,
 * and its Gson converter turns JSON bodies into ModelMedia or ModelMediaResponse. Methods
 * returning Call send nothing until the caller runs execute or enqueue. Form and multipart field
 * names use the bracketed file_manager[...] form.
 */
package com.jalvodex.id.jalvevio.mvvm.api;

import android.util.Log;

import com.jalvodex.id.jalvevio.model.media.ModelMedia;
import com.jalvodex.id.jalvevio.model.media.ModelMediaResponse;

import io.reactivex.Single;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface FileManagerApi {

    /**
     * Each call builds a new interceptor, client and Retrofit instance, so every holder, such as
     * each FileManagerDataSource, gets its own OkHttp client.
     */
    static FileManagerApi getApi() {

        // Sends each log line to the Android log at error level under one fixed tag, so it shows
        // even when lower levels are filtered out.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(@NotNull String message) {
                Log.e("XFILEMAN", " " + message);

            }
        });
        // BASIC level logs the request line and the response code, time and size, never headers or
        // bodies.
        interceptor.level(HttpLoggingInterceptor.Level.BASIC);
        // All four timeouts are ten hours, so a stalled listing or upload fails only after that
        // long; callTimeout bounds the whole call, and the others bound each connect, read or
        // write step.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .callTimeout(10, TimeUnit.HOURS)
                .readTimeout(10, TimeUnit.HOURS)
                .writeTimeout(10, TimeUnit.HOURS)
                .connectTimeout(10, TimeUnit.HOURS)
                .build();
        return new Retrofit.Builder()
                .baseUrl("https://files.messenger.example/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build()
                .create(FileManagerApi.class);
    }


    /**
     * Each argument is sent as a text part under its bracketed name, so the server receives a
     * sender, a room and one entry id.
     */
    @Multipart
    @POST("/forward")
    Call<ModelMedia> forwardFile(@Part("file_manager[sender_id]") RequestBody sender_id,
                                 @Part("file_manager[room_id]") RequestBody room_id,
                                 @Part("file_manager[filemanager_id]") RequestBody link);

    /**
     * Sends two parts under the same file_manager[filemanager_id] name, so the body carries both
     * ids with that key, in argument order.
     */
    @Multipart
    @POST("/forward")
    Call<ModelMedia> forwardFile(@Part("file_manager[sender_id]") RequestBody sender_id,
                                 @Part("file_manager[room_id]") RequestBody room_id,
                                 @Part("file_manager[filemanager_id]") RequestBody link,
                                 @Part("file_manager[filemanager_id]") RequestBody filemanagerIds);

    /**
     * Every map entry becomes one query parameter; the Single runs the request on subscribe and
     * emits one parsed body or an error.
     */
    @GET("/file_managers")
    Single<ModelMedia> getFiles(@QueryMap Map<String, String> queries);

    /**
     * The fields travel as query parameters, not as a request body.
     */
    @PUT("/file_managers/{file_id}")
    Call<ModelMedia> updateFile(@Path("file_id") String file_id, @QueryMap Map<String, String> queries);

    @DELETE("/file_managers/{id}")
    Call<ModelMedia> deleteFile(@Path("id") String file_id, @Query("mode") String mode);

    /**
     * Form-encoded rather than multipart: the url argument fills original_filename and the
     * mediaLink argument fills media_type.
     */
    @FormUrlEncoded
    @POST("/file_managers")
    Call<ModelMedia> uploadLink(@Field("file_manager[sender_id]") String sender_id,
                                @Field("file_manager[receiver_id]") String receiverId,
                                @Field("file_manager[room_id]") String roomId,
                                @Field("file_manager[original_filename]") String url,
                                @Field("file_manager[media_type]") String mediaLink
                                );

    /**
     * Each part carries the name the caller gave when building its MultipartBody.Part, and the
     * argument order is the order of the parts in the body.
     */
    @Multipart
    @POST("/file_managers")
    Call<ModelMedia> uploadMedia(@Part MultipartBody.Part file,
                                 @Part MultipartBody.Part senderId,
                                 @Part MultipartBody.Part receiverId,
                                 @Part MultipartBody.Part roomId,
                                 @Part MultipartBody.Part type,
                                 @Part MultipartBody.Part localId,
                                 @Part MultipartBody.Part caption,
                                 @Part MultipartBody.Part localIdChat);

    @Multipart
    @POST("/file_managers")
    Call<ModelMediaResponse> uploadBerkas(@Part MultipartBody.Part file,
                                 @Part MultipartBody.Part type,
                                 @Part MultipartBody.Part senderId,
                                 @Part MultipartBody.Part receiverId,
                                 @Part MultipartBody.Part localFmId,
                                 @Part MultipartBody.Part fileName,
                                 @Part MultipartBody.Part fileSize,
                                 @Part MultipartBody.Part latitude);

    /**
     * Mixes named text parts with one prebuilt file part; Retrofit leaves a part out of the body
     * when its argument is null.
     */
    @Multipart
    @POST("/file_managers")
    Call<ModelMediaResponse> uploadBerkasV2(@Part("file_manager[sender_id]") RequestBody sender_id,
                                           @Part("file_manager[receiver_id]") RequestBody receiver_id,
                                           @Part("file_manager[room_id]") RequestBody roomId,
                                           @Part("file_manager[original_filename]") RequestBody ori_file_name,
                                           @Part MultipartBody.Part file,
                                           @Part("file_manager[media_type]") RequestBody mimeType,
                                           @Part("file_manager[caption]") RequestBody caption,
                                           @Part("file_manager[chat_id]") RequestBody local_chat_id,
                                           @Part("file_manager[unique_chat_id]") RequestBody uniqueChatId);

}
