/*
 * Pages a room's file-manager entries from the server for the paging library, filtered by type and
 * optional search text, and reports progress through two LiveData state holders. loadInitial asks
 * for the page held in the page counter. loadAfter raises that counter before each request and
 * lowers it on failure, so the key from getKey never picks a page. loadBefore does nothing, so the
 * list only grows at its end. A failed load stores a rerun for retry(), and a successful one
 * clears it; all subscriptions go into the view model's CompositeDisposable.
 */
package com.jalvodex.id.jalvevio.mvvm.data;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.ItemKeyedDataSource;

import com.jalvodex.id.jalvevio.model.media.FileManager;
import com.jalvodex.id.jalvevio.mvvm.api.FileManagerApi;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FileManagerDataSource extends ItemKeyedDataSource<Long, FileManager> {
    /**
     * Server page counter: 1 for the initial load, raised by one per loadAfter.
     */
    private int page = 1;
    /**
     * networkState changes on every load, while initialLoad changes only on loadInitial, so a
     * refresh indicator can ignore appends.
     */
    private MutableLiveData<NetworkState> networkState = new MutableLiveData<NetworkState>();
    private MutableLiveData<NetworkState> initialLoad = new MutableLiveData<NetworkState>();
    /**
     * Holds the rerun of the last failed load; it is null when the last load succeeded or no load
     * has failed yet.
     */
    private Completable retryCompletable;
    private CompositeDisposable compositeDisposable;
    private long roomId;
    private String type;
    private String query = "";
    private FileManagerApi fileManagerApi = FileManagerApi.getApi();

    public FileManagerDataSource(CompositeDisposable compositeDisposable, String type, String query, long roomId) {
        this.roomId = roomId;
        this.compositeDisposable = compositeDisposable;
        this.type = type;
        // query must not be null, because both loads call isEmpty on it.
        this.query = query;
    }

    /**
     * Does nothing if no failed load is stored; otherwise the stored load starts on the io
     * scheduler and reports through the state LiveData like any other load.
     */
    public void retry() {
        if (retryCompletable != null) {
            compositeDisposable.add(retryCompletable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                    }, throwable -> {
                        Log.e("Api", throwable.getMessage());
                    }));
        }
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Long> params, @NonNull final LoadInitialCallback<FileManager> callback) {
        networkState.postValue(NetworkState.LOADING);
        initialLoad.postValue(NetworkState.LOADING);
        Map<String, String> query_map = new HashMap<>();
        if (!this.query.isEmpty()) {
            query_map.put("search", this.query);
        }
        query_map.put("room_id", String.valueOf(roomId));
        query_map.put("filter_by", type);
        // The requested load size in params is not used; every request asks for 1100 items per
        // page.
        query_map.put("per_page", String.valueOf(1100));
        query_map.put("page", String.valueOf(page));
        // There is no subscribeOn: with the plain RxJava2 adapter the request runs on the
        // subscribing thread, the paging library's loading thread, which is why the states use
        // postValue.
        compositeDisposable.add(fileManagerApi.getFiles(query_map).subscribe(
                fileManagers -> {
                    if (fileManagers.getFileManagers()!= null && fileManagers.getFileManagers().size() != 0) {
                        networkState.postValue(NetworkState.LOADED);
                        initialLoad.postValue(NetworkState.LOADED);
                        // Drop files of other rooms and duplicate ids
                        List<FileManager> oldFileList = new ArrayList<>();
                        List<Long> compIds = new ArrayList<>();
                        List<FileManager> newLists = fileManagers.getFileManagers();
                        // An entry whose receiver id differs from roomId, or whose id was already
                        // seen, goes to the removal list. For example, ids 5, 7, 5 all in this
                        // room leave one 5 and the 7 in the response's own list.
                        for(FileManager fileManager : newLists) {
                            if(!fileManager.getReceiverId().equals(String.valueOf(roomId))){
                                oldFileList.add(fileManager);
                            }
                            if(compIds.contains(fileManager.getId())){
                                oldFileList.add(fileManager);
                                continue;
                            }
                            compIds.add(fileManager.getId());
                        }
                        for(FileManager fm : oldFileList) newLists.remove(fm);
                        callback.onResult(newLists);
                    } else {
                        networkState.postValue(NetworkState.LOADED);
                        initialLoad.postValue(NetworkState.LOADED);
                        // An empty first result leaves nothing to append after, so loadAfter is
                        // never called.
                        callback.onResult(new ArrayList<>());
                    }

                    setRetry(null);
                }, throwable -> {
                    // page is unchanged here, so the rerun asks for the same page.
                    setRetry(() -> loadInitial(params, callback));
                    NetworkState error = NetworkState.error(throwable.getMessage());
                    networkState.postValue(error);
                    initialLoad.postValue(error);
                }
        ));
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Long> params, @NonNull final LoadCallback<FileManager> callback) {
        networkState.postValue(NetworkState.LOADING);
        // Raised before the request; after the initial page 1, the first append asks for page 2.
        page++;
        Map<String, String> query_map = new HashMap<>();
        if (!this.query.isEmpty()) {
            query_map.put("search", this.query);
        }
        query_map.put("room_id", String.valueOf(roomId));
        query_map.put("filter_by", type);
        query_map.put("per_page", String.valueOf(1100));
        query_map.put("page", String.valueOf(page));
        compositeDisposable.add(fileManagerApi.getFiles(query_map)
                .delay(2, TimeUnit.SECONDS)
                .subscribe(
                        fileManagers -> {
                            if (fileManagers.getFileManagers()!= null && fileManagers.getFileManagers().size() != 0) {
                                networkState.postValue(NetworkState.LOADED);

                                // Appended results skip the room and duplicate filtering that
                                // loadInitial applies.
                                callback.onResult(fileManagers.getFileManagers());
                            } else {
                                networkState.postValue(NetworkState.LOADED);
                                callback.onResult(new ArrayList<>());
                            }

                            setRetry(null);
                        }, throwable -> {
                            // Undoes the increment so a retry asks for the same page again: a
                            // failed page 2 sets page back to 1, and the rerun raises it to 2.
                            page--;
                            setRetry(() -> loadAfter(params, callback));
                            NetworkState error = NetworkState.error(throwable.getMessage());
                            networkState.postValue(error);

                        }
                ));
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Long> params, @NonNull LoadCallback<FileManager> callback) {

    }

    @NonNull
    @Override
    public Long getKey(@NonNull FileManager item) {
        // The key is the item id; neither load reads params.key.
        return item.getId();
    }


    @NonNull
    public MutableLiveData<NetworkState> getNetworkState() {
        return networkState;
    }

    @NonNull
    public MutableLiveData<NetworkState> getInitialLoad() {
        return initialLoad;
    }

    private void setRetry(Action action) {
        if (action == null) {
            this.retryCompletable = null;
        } else {
            this.retryCompletable = Completable.fromAction(action);
        }
    }
}
