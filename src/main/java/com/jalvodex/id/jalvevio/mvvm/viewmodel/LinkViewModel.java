/*
 * Exposes a paged list of a room's "link" entries with an optional text filter: filterTextAll
 * drives a switchMap that swaps between a fresh search factory and the unfiltered factory. A room
 * id of 0 is ignored, and the last accepted id is kept so that refresh can rebuild everything when
 * the unfiltered factory has no source yet. retry follows the factory behind the current list.
 * refresh and the state getters use only the unfiltered one. onCleared disposes every request the
 * sources started.
 */
package com.jalvodex.id.jalvevio.mvvm.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.jalvodex.id.jalvevio.model.media.FileManager;
import com.jalvodex.id.jalvevio.mvvm.data.FileManagerDataSource;
import com.jalvodex.id.jalvevio.mvvm.data.FileManagerDataSourceFactory;
import com.jalvodex.id.jalvevio.mvvm.data.NetworkState;

import io.reactivex.disposables.CompositeDisposable;

public class LinkViewModel extends ViewModel {

    private FileManagerDataSourceFactory fileManagerDataSourceFactory;
    private FileManagerDataSourceFactory fileManagerDataSourceSearch;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public LiveData<PagedList<FileManager>> fileManagerList;
    private static final int pageSize = 15;
    public MutableLiveData<String> filterTextAll = new MutableLiveData<>();
    long lastRoomId = 0;

    public void loadRoomid(long roomId) {
        Log.e("XLOG", "GETTING LINK ROOMID " + roomId);
        // Returns before any field changes, so a 0 leaves the previous room's factory and list in
        // place.
        if (roomId == 0)
            return;
        lastRoomId = roomId;
        fileManagerDataSourceFactory = new FileManagerDataSourceFactory(compositeDisposable, "link", "", roomId);
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(pageSize)
                .setInitialLoadSizeHint(pageSize * 2)
                .setEnablePlaceholders(false)
                .build();
        // As with any switchMap over filterTextAll, nothing is emitted until filterTextAll
        // receives a value.
        fileManagerList = Transformations.switchMap(filterTextAll, filterText -> {
            if (filterText != null && !filterText.equals("")) {
                fileManagerDataSourceSearch = new FileManagerDataSourceFactory(compositeDisposable, "link", filterText, roomId);
                return new LivePagedListBuilder<Long, FileManager>(fileManagerDataSourceSearch, config).build();
            }
            fileManagerDataSourceSearch = null;
            return new LivePagedListBuilder<Long, FileManager>(fileManagerDataSourceFactory, config).build();
        });
    }

    public void retry() {
        FileManagerDataSourceFactory factory = fileManagerDataSourceSearch != null ? fileManagerDataSourceSearch : fileManagerDataSourceFactory;
        // getValue is null until the chosen factory has created a source and its posted value has
        // arrived.
        factory.getFileManagerDataSourceLiveData().getValue().retry();
    }

    public void refresh() {
        // If the unfiltered factory has a source, invalidating it reloads from page 1. Otherwise
        // loadRoomid rebuilds the factory and replaces fileManagerList, which observers of the old
        // list do not see.
        if (fileManagerDataSourceFactory.getFileManagerDataSourceLiveData().getValue() != null)
            fileManagerDataSourceFactory.getFileManagerDataSourceLiveData().getValue().invalidate();
        else
            loadRoomid(lastRoomId);
    }

    public LiveData<NetworkState> getNetworkState() {
        return Transformations.switchMap(fileManagerDataSourceFactory.getFileManagerDataSourceLiveData(), FileManagerDataSource::getNetworkState);
    }

    public LiveData<NetworkState> getRefreshState() {
        return Transformations.switchMap(fileManagerDataSourceFactory.getFileManagerDataSourceLiveData(), FileManagerDataSource::getInitialLoad);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.dispose();
    }

}
