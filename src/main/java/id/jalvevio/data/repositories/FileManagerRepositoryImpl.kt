/*
 * Lists and deletes a room's shared files through a Retrofit service. It also registers uploaded
 * files, forwarded files and links with a storage server, using an OkHttp client built per call,
 * before sending the matching chat message. Deletion runs in two stages: the server deletes the
 * caller's own media, then the chat SDK removes the linked messages and an event is posted. The
 * three send methods return cold rx Observables, so nothing happens until something subscribes. On
 * subscription the blocking HTTP request runs, the server's reply is copied into the comment, the
 * comment is stored locally, and it is handed to the chat SDK's sendMessage, whose result is
 * relayed to the subscriber.
 */
package id.jalvevio.data.repositories

import android.content.Context
import android.net.Uri
import android.util.Log
import id.jalvevio.domain.utils.ServerUrl
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import com.peldavik.sdk.chat.core.util.PeldavikTextUtil
import id.jalvevio.data.BuildConfig
import id.jalvevio.data.remote.api.FileManagerApiService
import id.jalvevio.data.utils.ChCrypto
import id.jalvevio.data.utils.CountingFileRequestBody
import id.jalvevio.data.utils.imageNeedResize
import id.jalvevio.data.utils.imageResize
import id.jalvevio.domain.event.NeedDeleteComments
import id.jalvevio.domain.models.media.FileManagerResponse
import id.jalvevio.domain.models.media.MediaDeleteResponse
import id.jalvevio.domain.repositories.FileManagerRepository
import id.jalvevio.domain.utils.Action
import id.jalvevio.domain.utils.Result
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ConnectionSpec
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import rx.Emitter
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The Retrofit instance supplies the service proxy used by the list and delete methods, while the
 * three send methods build their own requests with absolute URLs.
 */
class FileManagerRepositoryImpl (
    private val retrofit: Retrofit,
    private val mContext: Context
): FileManagerRepository {
    /**
     * Created once per repository. getFileManager, both deleteMedia overloads and
     * deleteFileManager go through this proxy.
     */
    private val fileManagerApi = retrofit.create(FileManagerApiService::class.java)

    override suspend fun getFileManager(
        roomId: Long,
        page: Int,
        limit: Int?,
        filterBy: String
    ): Result<FileManagerResponse> {
        // The credentials travel as per-request headers on this call. The OkHttp-based send
        // methods set the same two header names themselves.
        val headers: HashMap<String, String> = HashMap()
        headers["app-id"] = "YOUR_FILE_MANAGER_APP_ID"
        headers["app-secret"] = "YOUR_FILE_MANAGER_APP_SECRET"

        // Suspends until the response arrives. The body is read before the status check, so on
        // failure it is simply dropped.
        val res = fileManagerApi.getFileManager(headers, roomId, page, limit, filterBy)
        val fileManager = res.body()
        if (res.isSuccessful) {
            return Result.Success(fileManager)
        } else {
            // Every non-2xx status collapses into this one exception, so callers cannot see the
            // HTTP code or the server's error body.
            return Result.Error(Exception("Invalid data/failure"))
        }
    }

    /**
     * The caller learns the outcome only through the two Actions, which are invoked on the main
     * thread. onSuccess receives only media that had both a matching sender and a unique chat id.
     */
    override suspend fun deleteMedia(
        mediaList: List<FileManagerResponse.FileManager>,
        mode: String,
        onSuccess: Action<List<FileManagerResponse.FileManager>>,
        onError: Action<Throwable>
    ) {
        // Zips one server delete per owned media item. The zip function ignores the individual
        // responses, so only completion or the first error matters. If a delete fails, the others
        // are disposed and the message cleanup in onComplete never runs. An empty source list
        // makes the zip complete immediately.
        io.reactivex.Observable.zip(
            deleteMedia(mediaList, mode)
        ) {
            // Individual delete results are ignored; only completion matters
            Any()
        }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    Log.e("Delete File", "Delete OnSubscribe")
                }

                override fun onNext(t: Any) {
                    Log.e("Delete File", "Delete OnNext")
                }

                // The error goes straight to the caller. No partial list of what was already
                // deleted on the server is reported.
                override fun onError(e: Throwable) {
                    Log.e("Delete File", "Delete OnError")
                    onError.call(e)
                }

                // Builds the list of chat messages to remove from the same mediaList that was
                // passed in, rather than from the server responses.
                override fun onComplete() {
                    val uniqueMessageIds = mutableListOf<String>()
                    val mediaDeleted = mutableListOf<FileManagerResponse.FileManager>()

                    for (media in mediaList) {
                        val unique_chat_id = media.unique_chat_id
                        // Example: A is own media with unique id x, B is own media with a null
                        // unique id, and C was sent by someone else. The server deletes A and B,
                        // but only A, with id x, reaches the chat deletion and onSuccess.
                        if (unique_chat_id != null && media.sender_id == PeldavikCore.getPeldavikAccount().email) {
                            mediaDeleted.add(media)
                            uniqueMessageIds.add(unique_chat_id)
                        }
                    }

                    if (uniqueMessageIds.isNotEmpty()) {
                        // The chat SDK deletes the messages on an io thread. Its result and any
                        // error are delivered on the main thread.
                        PeldavikApi.getInstance().deleteMessages(uniqueMessageIds)
                            .subscribeOn(Schedulers.io())
                            .observeOn(
                                AndroidSchedulers.mainThread()
                            )
                            .subscribe({ commentsDeleted ->
                                for (comment in commentsDeleted) {
                                    // Removing each returned comment from the local store before
                                    // posting the event means that event subscribers reading the
                                    // store no longer find these comments.
                                    PeldavikCore.getDataStore().delete(comment)
                                }
                                // The event carries the comments the chat SDK reported as deleted.
                                // onSuccess instead receives the media items selected above.
                                EventBus.getDefault().post(NeedDeleteComments(commentsDeleted))
                                onSuccess.call(mediaDeleted)
                            }) { throwable ->
                                onError.call(throwable)
                            }
                    } else {
                        // Covers the case with no messages to remove, including an empty or
                        // entirely foreign mediaList. Success is still reported, possibly with an
                        // empty list.
                        onSuccess.call(mediaDeleted)
                    }

                }
            })
    }

    /**
     * Builds one delete Observable for each media item whose sender equals the current account
     * email; other items are skipped. Each request subscribes on its own new thread, so the zip
     * runs them concurrently.
     */
    private fun deleteMedia(mediaList: List<FileManagerResponse.FileManager>, mode: String ): ArrayList<io.reactivex.Observable<MediaDeleteResponse>> {
        val observableList = ArrayList<io.reactivex.Observable<MediaDeleteResponse>>()
        for (media in mediaList) {
            if (media.sender_id == PeldavikCore.getPeldavikAccount().email) {
                observableList.add(fileManagerApi.deleteMedia(media.id, mode).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()))
            }
        }
        return observableList
    }

    /**
     * The flow is cold: the request runs on Dispatchers.IO each time the flow is collected and
     * emits a single message. Any exception from the call reaches the collector.
     */
    override suspend fun deleteFileManager(fileId: Long, mode: String): Flow<String> {
        return flow {
            val response = fileManagerApi.deleteFileManager(fileId, mode)
            val message = response.message
            emit(message)
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun uploadFile(peldavikComment: PeldavikComment, fileMedia: File) {

    }

    /**
     * Registers the first URL found in the comment text as a link entry on the storage server.
     * Only after a 2xx reply is the comment encrypted and sent through the chat SDK. The decrypted
     * reply is emitted once, followed by completion.
     */
    override fun sendLinkMessage(peldavikComment: PeldavikComment): rx.Observable<PeldavikComment> {
        // At BODY level the interceptor logs headers and full request and response bodies, but
        // only in debug builds.
        val logging = HttpLoggingInterceptor().apply {
            level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        }
        // Accepts whatever TLS versions and cipher suites the platform enables. CLEARTEXT is also
        // listed in the client below. Connect and read timeouts are 60 seconds each.
        val spec = ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
            .supportsTlsExtensions(true)
            .allEnabledTlsVersions()
            .allEnabledCipherSuites()
            .build()
        val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(logging)
            .connectionSpecs(listOf(spec, ConnectionSpec.CLEARTEXT))
            .build()
        // The lambda runs on the thread that subscribes, and execute() blocks that thread. Android
        // refuses network calls on the main thread, so subscribers must choose a background
        // scheduler.
        return rx.Observable.create({ subscriber: Emitter<PeldavikComment> ->
            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file_manager[sender_id]", peldavikComment.senderEmail)
                .addFormDataPart("file_manager[receiver_id]", peldavikComment.roomId.toString())
                .addFormDataPart("file_manager[room_id]", peldavikComment.roomId.toString())
                .addFormDataPart("file_manager[original_filename]", PeldavikTextUtil.extractUrl(peldavikComment.message)[0])
                .addFormDataPart("file_manager[media_type]", "link")
                .addFormDataPart("file_manager[caption]", "")
                .addFormDataPart("file_manager[chat_id]", peldavikComment.id.toString())
                .addFormDataPart("file_manager[unique_chat_id]", peldavikComment.uniqueId)
                .build()
            // ServerUrl.of builds the absolute registration endpoint. The same app-id and
            // app-secret headers are used as in getFileManager.
            val request = Request.Builder()
                .url(ServerUrl.of("https://storage.example/file_managers"))
                .header("app-id", "YOUR_FILE_MANAGER_APP_ID")
                .header("app-secret", "YOUR_FILE_MANAGER_APP_SECRET")
                .post(requestBody)
                .build()
            // Only IOException and JSONException from the request are caught here and turned into
            // onError.
            try {
                val response = client.newCall(request).execute()
                if (response.isSuccessful) {
                    // The comment passed in is stored locally when the send subscribes. The
                    // encrypted form is what goes to the chat SDK, and the reply is decrypted
                    // before reaching the subscriber.
                    PeldavikApi.getInstance().sendMessage(ChCrypto.aesEncrypt(peldavikComment))
                        .doOnSubscribe { PeldavikCore.getDataStore().addOrUpdate(peldavikComment) }
                        .doOnError { throwable: Throwable? ->
                            subscriber.onError(
                                throwable
                            )
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(
                            AndroidSchedulers.mainThread()
                        )

                        .subscribe({ sentComment: PeldavikComment ->
                            subscriber.onNext(ChCrypto.aesDecrypt(sentComment)
                            )
                            // Exactly one onNext precedes completion.
                            subscriber.onCompleted()
                        }) { throwable: Throwable ->
                            throwable.printStackTrace()
                            subscriber.onError(throwable)
                        }
                } else {
                    // A non-2xx registration ends the stream with the status code, for example
                    // "status 500". Nothing is stored and no message is sent.
                    subscriber.onError(IOException("Link registration failed with status ${response.code}"))
                }
            } catch (e: IOException) {
                subscriber.onError(e)
            } catch (e: JSONException) {
                subscriber.onError(e)
            }

        }, rx.Emitter.BackpressureMode.BUFFER)
    }

    /**
     * Forwards an existing file or link into the room named by the message. It posts either a link
     * registration or a forward request, writes the returned URL and file details into the
     * message, stores it, and sends it through the chat SDK.
     */
    override fun forwardFilemanager(
        message: PeldavikComment,
        fileIdOrLink: String
    ): rx.Observable<PeldavikComment> {
        val logging = HttpLoggingInterceptor().apply {
            level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        }
        var responseBody: String
        val spec = ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
            .supportsTlsExtensions(true)
            .allEnabledTlsVersions()
            .allEnabledCipherSuites()
            .build()
        val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(logging)
            .connectionSpecs(listOf(spec, ConnectionSpec.CLEARTEXT))
            .build()
        // Example: an image or video gives "media", a non-image, non-video attachment gives "doc",
        // and anything else gives "link". The order matters because the image and video checks
        // come first.
        val mediaType = when {
            message.isImage || message.isVideo -> "media"
            message.isAttachment -> "doc"
            else -> "link"
        }
        // Only link forwards drop the message caption.
        val caption = if (mediaType == "link") "" else message.caption
        // Both bodies are built on every subscription, but only one is posted.
        return rx.Observable.create({ subscriber: Emitter<PeldavikComment> ->
            val bodyBuilder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file_manager[sender_id]", message.senderEmail)
                .addFormDataPart("file_manager[receiver_id]", message.roomId.toString())
                .addFormDataPart("file_manager[room_id]", message.roomId.toString())
                .addFormDataPart("file_manager[original_filename]", fileIdOrLink)
                .addFormDataPart("file_manager[media_type]", mediaType)
                .addFormDataPart("file_manager[caption]", caption)
                .addFormDataPart("file_manager[chat_id]", message.id.toString())
                .addFormDataPart("file_manager[unique_chat_id]", message.uniqueId)
                .build()

            // Refers to the stored file by fileIdOrLink instead of re-uploading it, with no media
            // type or caption fields.
            val bodyForward = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file_manager[sender_id]", message.senderEmail)
                .addFormDataPart("file_manager[receiver_id]", message.roomId.toString())
                .addFormDataPart("file_manager[room_id]", message.roomId.toString())
                .addFormDataPart("file_manager[filemanager_id]", fileIdOrLink)
                .build()

            // Links reuse the registration endpoint from sendLinkMessage. Media and documents go
            // to the forward endpoint.
            val url = ServerUrl.of(if (mediaType == "link") "https://storage.example/file_managers" else "https://storage.example/forward")

            // The body choice mirrors the URL choice above: link forwards post bodyBuilder and all
            // others post bodyForward.
            val request = Request.Builder()
                .url(url)
                .header("app-id", "YOUR_FILE_MANAGER_APP_ID")
                .header("app-secret", "YOUR_FILE_MANAGER_APP_SECRET")
                .post(if (mediaType != "link") bodyForward else bodyBuilder)
                .build()
            try {
                val response = client.newCall(request).execute()
                // The body can be read only once, so it is kept as a string for parsing.
                responseBody = response.body?.string()!!
                val jsonObject = JSONObject(responseBody)
                Log.e("FileManagerRepository", "Response forward $mediaType $jsonObject")
                // The reply must contain a file_manager object with public_url, or a JSONException
                // ends the stream. The other fields are read with optString and are optional.
                val url = jsonObject.getJSONObject("file_manager").getString("public_url")
                val urlWebpUri = Uri.parse(url)
                message.updateAttachmentUrl(urlWebpUri.toString())
                // Existing extras are kept and extended. Either way, the message gains the file
                // details and the is_forwarded and is_encrypted flags.
                if (message.extras != null) {
                    message.extras.put("file_extension", jsonObject.getJSONObject("file_manager").optString("extension"))
                        .put("file_id", jsonObject.getJSONObject("file_manager").optString("id"))
                        .put("file_type", jsonObject.getJSONObject("file_manager").optString("media_type"))
                        .put("thumbnail_url", jsonObject.getJSONObject("file_manager").optString("thumbnail_url"))
                        .put("is_forwarded", true)
                        .put("is_encrypted",true)
                } else {
                    val extrasObject = JSONObject()
                    extrasObject.put("file_extension", jsonObject.getJSONObject("file_manager").optString("extension"))
                        .put("file_id", jsonObject.getJSONObject("file_manager").optString("id"))
                        .put("file_type", jsonObject.getJSONObject("file_manager").optString("media_type"))
                        .put("thumbnail_url", jsonObject.getJSONObject("file_manager").optString("thumbnail_url"))
                        .put("is_forwarded", true)
                        .put("is_encrypted", true)
                    message.extras = extrasObject
                }
                // The message is written to the local store here and again when the send
                // subscribes, so the store reflects the new URL before the chat request starts.
                PeldavikCore.getDataStore().addOrUpdate(message)
                PeldavikApi.getInstance().sendMessage(message)
                    .doOnSubscribe {
                        PeldavikCore.getDataStore().addOrUpdate(message)
                    }
                    .doOnError { throwable: Throwable -> subscriber.onError(throwable) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ peldavikComment: PeldavikComment ->
                        subscriber.onNext(peldavikComment)
                        // Completion follows the single sent comment. The log line after it still
                        // runs.
                        subscriber.onCompleted()
                        Log.e("File Manager", "onNext $peldavikComment")

                    }) { throwable: Throwable ->
                        throwable.printStackTrace()
                        subscriber.onError(throwable)
                    }

            } catch (e: IOException) {
                subscriber.onError(e)
            } catch (e: JSONException) {
                subscriber.onError(e)
            }

        }, rx.Emitter.BackpressureMode.BUFFER)
    }

    /**
     * Uploads the attachment file with percentage progress reporting. It then stores the server's
     * URL and file details on the message and sends it through the chat SDK, emitting the sent
     * comment once.
     */
    override fun sendFileMessage(
        message: PeldavikComment,
        progressUploadListener: PeldavikApi.ProgressListener
    ): rx.Observable<PeldavikComment> {
        val logging = HttpLoggingInterceptor().apply {
            level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        }
        var responseBody: String
        val spec = ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
            .supportsTlsExtensions(true)
            .allEnabledTlsVersions()
            .allEnabledCipherSuites()
            .build()
        val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(logging)
            .connectionSpecs(listOf(spec, ConnectionSpec.CLEARTEXT))
            .build()

        // Reads the attachment Uri's path directly, so the Uri must point to a local file path.
        val file = File(message.attachmentUri.path)

        // Images are resized in place before the length is measured, so the size used for progress
        // and the size written into extraPayload both describe the resized file.
        if (message.isImage && (imageNeedResize(message.attachmentUri))) {
            imageResize(file)
            Log.e("Need Resize", imageNeedResize(message.attachmentUri).toString())
        }

        // Captured once, before subscription, as the denominator for the progress calculation
        // below.
        val contentLength = file.length()

        // Converts uploaded bytes into a percentage of the file size
        val progressListener = PeldavikApi.ProgressListener { num ->
            val uploadProgress = (num * 100 / contentLength).toInt()
            progressUploadListener.onProgress(uploadProgress.toLong())
            Log.e("File Manager", "Upload Progress $uploadProgress")
        }
        // The wrapper receives both the file and the percentage listener and becomes the media
        // part of the multipart body below.
        val body: RequestBody = CountingFileRequestBody(file, progressListener)

        // The multipart body carries the file part plus the sender, room, name, unique id, media
        // type and caption fields. Images and videos are sent as "media" and everything else as
        // "doc".
        return rx.Observable.create({ subscriber: Emitter<PeldavikComment> ->
            val requestBody: RequestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file_manager[media]", file.name, body)
                .addFormDataPart("file_manager[sender_id]", message.senderEmail)
                .addFormDataPart("file_manager[receiver_id]", message.roomId.toString())
                .addFormDataPart("file_manager[room_id]", message.roomId.toString())
                .addFormDataPart("file_manager[original_filename]", message.attachmentName)
                .addFormDataPart("file_manager[unique_chat_id]", message.uniqueId)
                .addFormDataPart("file_manager[media_type]", if (message.isImage || message.isVideo) "media" else "doc")
                .addFormDataPart("file_manager[caption]", message.caption)
                .build()

            // Uploads go to the api/v1 path, which differs from the link and forward endpoints.
            val request: okhttp3.Request = Request.Builder()
                .url(ServerUrl.of("https://storage.example/api/v1/file_managers"))
                .header("app-id", "YOUR_FILE_MANAGER_APP_ID")
                .header("app-secret", "YOUR_FILE_MANAGER_APP_SECRET")
                .post(requestBody)
                .build()
            // execute() blocks the subscribing thread for the whole upload, up to the 60-second
            // read timeout between reads.
            try {
                val response: okhttp3.Response = client.newCall(request).execute()
                responseBody = response.body?.string()!!
                val jsonObject = JSONObject(responseBody)
                Log.e("FileManagerRepository", "Response $jsonObject")
                // public_url is required, just as in forwardFilemanager.
                val url = jsonObject.getJSONObject("file_manager").getString("public_url")
                val urlWebpUri = Uri.parse(url)
                message.updateAttachmentUrl(urlWebpUri.toString())
                // Unlike forwarding, any existing extras are replaced outright by a fresh object
                // without the forwarded or encrypted flags.
                val extrasObject = JSONObject()
                extrasObject.put("file_extension", jsonObject.getJSONObject("file_manager").optString("extension"))
                    .put("file_id", jsonObject.getJSONObject("file_manager").optString("id"))
                    .put("file_type", jsonObject.getJSONObject("file_manager").optString("media_type"))
                    .put("thumbnail_url", jsonObject.getJSONObject("file_manager").optString("thumbnail_url"))

                message.extras = extrasObject

                // extraPayload must already hold valid JSON text, or a JSONException ends the
                // stream. toInt() wraps for files longer than Int.MAX_VALUE bytes.
                val extrasPayload = JSONObject(message.extraPayload)
                    .put("size", file.length().toInt())
                message.extraPayload = extrasPayload.toString()
                // The updated message is stored before sending and again on subscribe, so the
                // local copy already has the URL, extras and size.
                PeldavikCore.getDataStore().addOrUpdate(message)
                PeldavikApi.getInstance().sendMessage(message)
                    .doOnSubscribe {
                        PeldavikCore.getDataStore().addOrUpdate(message)
                    }
                    .doOnError { throwable: Throwable -> subscriber.onError(throwable) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ peldavikComment: PeldavikComment ->
                        subscriber.onNext(peldavikComment)
                        // Completion follows the one emitted comment. Errors from sendMessage
                        // reach onError through both doOnError and the subscribe error handler.
                        subscriber.onCompleted()
                        Log.e("File Manager", "onNext $peldavikComment")

                    }) { throwable: Throwable ->
                        throwable.printStackTrace()
                        subscriber.onError(throwable)
                    }
            } catch (e: IOException) {
                subscriber.onError(e)
            } catch (e: JSONException) {
                subscriber.onError(e)
            }
        }, rx.Emitter.BackpressureMode.BUFFER)
    }
}
