/*
 * Backs a room's media screen by paging file-manager entries from a use case, soft-deleting
 * selected entries and downloading files through three separate paths. getMedia runs the use case
 * on Dispatchers.IO and builds two lists per page: the raw entries, and a display list with
 * letter-group header rows inserted. Results go to LiveData pairs, where page 1 replaces earlier
 * content and later pages append. Each operation raises a busy flag before starting and clears it
 * in its completion or error callback.
 */
package id.jalvevio.android.ui.media

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import id.jalvevio.android.BaseViewModel
import id.jalvevio.android.utils.PeldavikImageUtil
import id.jalvevio.data.services.downloader.core.FileBox
import id.jalvevio.data.services.downloader.core.FileBoxConfig
import id.jalvevio.data.services.downloader.core.FileBoxMultiRequest
import id.jalvevio.data.services.downloader.core.FileBoxMultiResponse
import id.jalvevio.data.services.downloader.core.FileBoxProvider
import id.jalvevio.data.services.downloader.core.FileBoxRequest
import id.jalvevio.data.services.downloader.core.FileBoxResponse
import id.jalvevio.domain.models.media.FileManagerResponse
import id.jalvevio.domain.usecases.filemanager.DeleteMediaUseCase
import id.jalvevio.domain.usecases.filemanager.GetFileManagerUseCase
import id.jalvevio.domain.utils.Action
import id.jalvevio.domain.utils.Result
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * filebox is used only by download(url). downloadFile(context, ...) builds its own provider
 * instead.
 */
class MediaViewModel(private val filebox : FileBox, internal val getFileManager: GetFileManagerUseCase, internal val deleteMediaUseCase: DeleteMediaUseCase) : BaseViewModel()  {

    /**
     * These carry only the fetched entries with no header rows, in the order they arrived.
     */
    val addMedia : MutableLiveData<List<FileManagerResponse.FileManager>> = MutableLiveData()
    val replaceMedia : MutableLiveData<List<FileManagerResponse.FileManager>> = MutableLiveData()

    /**
     * These carry the display list, which has "category" header rows placed before each new
     * leading letter.
     */
    val addItem : MutableLiveData<List<FileManagerResponse.FileManager>> = MutableLiveData()
    val replaceItem : MutableLiveData<List<FileManagerResponse.FileManager>> = MutableLiveData()

    /**
     * isLoading is raised only for page 1, and pageProgress only for later pages, so the screen
     * can show a full loader or a footer spinner.
     */
    val isLoading : MutableLiveData<Boolean> = MutableLiveData()
    val pageProgress : MutableLiveData<Boolean> = MutableLiveData()
    val totalPages : MutableLiveData<Int> = MutableLiveData()

    /**
     * filterBy must not be null because it is force-unwrapped inside the coroutine. The setValue
     * calls below require this to be called on the main thread.
     */
    fun getMedia(act: Activity, roomId : Long, page : Int,limit: Int?, filterBy : String? ) {
        pageProgress.setValue(page > 1)
        isLoading.setValue(page == 1)
        viewModelScope.launch {
        // The use case runs on the IO dispatcher, and the when branches resume on viewModelScope's
        // dispatcher.
        when(val result =  withContext(Dispatchers.IO){getFileManager(roomId = roomId, page = page, limit = limit, filterBy = filterBy!!)}){
            is Result.Success -> {
                val data = result.data
                data?.let {
                    totalPages.postValue(data.meta.pagination.total_pages)
                    val list : MutableList<FileManagerResponse.FileManager> = mutableListOf()
                    val listS : MutableList<FileManagerResponse.FileManager> = mutableListOf()
                    for (fileManager in data.file_managers) {
                        // a category header goes before each item whose grouping starts with a new letter
                        var lastItemGrouping = true
                        // Only the first character of grouping is compared, so grouping must be
                        // non-null and at least one character long. The comparison is made only
                        // against this page's list, so the first entry of every page gets a
                        // header. For example, Apple, Avocado, Banana gives the list [header A,
                        // Apple, Avocado, header B, Banana], which is five rows, while listS holds
                        // three.
                        if(list.size >= 1){
                            lastItemGrouping = list[list.size - 1].grouping!!.substring(0, 1) != fileManager.grouping!!.substring(0, 1)
                        }
                        if(lastItemGrouping){
                            // The header is a default FileManager that takes the item's grouping
                            // and id, and is marked with media_type "category".
                            val category = FileManagerResponse.FileManager().copy(
                                    grouping = fileManager.grouping,
                                    id = (fileManager.id + 0).toLong(),
                                    media_type = "category")
                            list.add(category)
                        }
                        list.add(fileManager)
                        listS.add(fileManager)
                    }
                    // Page 1 or lower replaces the observers' content, and any higher page is
                    // appended.
                    when(page > 1){
                        true -> {
                            addMedia.postValue(listS)
                            addItem.postValue(list)
                        }
                        false -> {
                            replaceMedia.postValue(listS)
                            replaceItem.postValue(list)
                        }
                    }
                    // The flags are cleared on the UI thread after the lists are posted.
                    act.runOnUiThread {
                        pageProgress.setValue(false)
                        isLoading.setValue(false)
                    }
                }
            }
            is Result.Error -> {
                act.runOnUiThread {
                    pageProgress.setValue(false)
                    isLoading.setValue(false)
                }
            }
            else -> {}
        }
        }
    }

    val isDownloading : MutableLiveData<Boolean> = MutableLiveData()
    val downloadMultiple : MutableLiveData<List<FileBoxResponse>> = MutableLiveData()

    val fileDeleted : MutableLiveData<List<FileManagerResponse.FileManager>> = MutableLiveData()
    val partialyDeleted : MutableLiveData<List<FileManagerResponse.FileManager>> = MutableLiveData()

    /**
     * isDownloading doubles as the busy flag for deletion. The use case is called in "soft" mode.
     */
    fun deleteFile(mediaList: List<FileManagerResponse.FileManager>) {
        isDownloading.postValue(true)
        viewModelScope.launch {
        deleteMediaUseCase(mediaList, mode = "soft", onSuccess = object: Action<List<FileManagerResponse.FileManager>>{
            override fun call(t: List<FileManagerResponse.FileManager>) {
                isDownloading.postValue(false)
                fileDeleted.postValue(t)
                // If fewer entries come back than were requested, the returned subset is also
                // posted to partialyDeleted. For example, a request for 5 that returns 3 posts
                // those 3 to both fileDeleted and partialyDeleted.
                if(t.size != mediaList.size){
                    partialyDeleted.postValue(t)
                }
            }
        }, onError = object: Action<Throwable>{
                override fun call(t: Throwable) {
                    isDownloading.postValue(false)
                }
            })
        }
    }

    /**
     * Each entry's public_url becomes one request, and all of them are fetched as a single
     * multi-request.
     */
    fun downloadFile(context: Context, mediaList: List<FileManagerResponse.FileManager>){
        val fileBoxRequestList : MutableList<FileBoxRequest> = mutableListOf()
        for (file in mediaList){
            fileBoxRequestList.add(FileBoxRequest(file.public_url))
        }
        val fileBoxMultiRequest = FileBoxMultiRequest(fileBoxRequestList)

        // A new provider with the default config is created on every call.
        var providerFileBox = FileBoxProvider.newInstance(context, FileBoxConfig.createDefault())
        isDownloading.postValue(true)
        val disposable =  providerFileBox
                .get(fileBoxMultiRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<FileBoxMultiResponse> {
                   // Downloading events are ignored. Complete publishes the whole response list at
                   // once, and Error only clears the busy flag.
                   when(it){
                       is FileBoxMultiResponse.Downloading -> {
                       }
                       is FileBoxMultiResponse.Complete -> {
                           isDownloading.postValue(false)
                           downloadMultiple.postValue(it.fileBoxResponseList)
                       }
                       is FileBoxMultiResponse.Error -> {
                           isDownloading.postValue(false)
                       }
                   }
                })
        // The subscription is registered through BaseViewModel's addToDisposable.
        addToDisposable(disposable)
    }

    fun download(url : String){
        // The download runs on the io scheduler, and its events are delivered on the main thread.
        val disposable =  filebox
                .get(FileBoxRequest(url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    when(it){
                        is FileBoxResponse.Downloading -> {
                            val progress = it.progress
                            val metaData = it.record
                        }
                        is FileBoxResponse.Complete -> {
                            val metaData = it.record
                            val filePath = metaData.readableFilePath
                        }
                        is FileBoxResponse.Error -> {
                            val metaData = it.record
                            val throwable = it.throwable

                        }
                    }
                })
        addToDisposable(disposable)
    }

    /**
     * downloadProgress receives each raw value from the API's ProgressListener. downloadSuccess
     * reports the final outcome of that download as true or false.
     */
    val downloadProgress : MutableLiveData<Long> = MutableLiveData()
    val downloadSuccess : MutableLiveData<Boolean> = MutableLiveData()

    /**
     * This chain uses RxJava 1 schedulers (rx.*), so the Observable returned by PeldavikApi must be
     * an RxJava 1 type, unlike the io.reactivex chains above.
     */
    fun downloadFile(peldavikComment: PeldavikComment, fileName: String?, url: String?) {
        // Both doOnNext steps run in order on the io thread before the subscriber sees the file.
        // The first records the file's absolute path in the data store under the comment's roomId
        // and id, and the second adds the file to the gallery. An error from the download or from
        // either step goes to the error handler, which posts false.
        PeldavikApi.getInstance()
                .downloadFile(url, fileName, object : PeldavikApi.ProgressListener {
                    override fun onProgress(progress: Long) {
                        downloadProgress.postValue(progress)
                    }
                })
                .doOnNext { file -> PeldavikCore.getDataStore().addOrUpdateLocalPath(peldavikComment.roomId, peldavikComment.id, file.absolutePath) }
                .doOnNext { file -> PeldavikImageUtil.addImageToGallery(file) }
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ file -> downloadSuccess.postValue(true) }) { throwable -> downloadSuccess.postValue(false) }
    }
}
