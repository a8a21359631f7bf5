/*
 * Exposes a paged list of a room's "media" entries without a filter. loadRoomId must run first,
 * because it creates the factory and builds fileManagerList, which starts loading once observed.
 * retry, refresh and the state getters all act on the factory's newest source, and onCleared
 * disposes every request the sources started.
 */
package com.jalvodex.id.jalvevio.mvvm.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.jalvodex.id.jalvevio.model.media.FileManager;
import com.jalvodex.id.jalvevio.mvvm.data.FileManagerDataSource;
import com.jalvodex.id.jalvevio.mvvm.data.FileManagerDataSourceFactory;
import com.jalvodex.id.jalvevio.mvvm.data.NetworkState;

import io.reactivex.disposables.CompositeDisposable;

public class MediaViewModel extends ViewModel {

    private FileManagerDataSourceFactory fileManagerDataSourceFactory;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public LiveData<PagedList<FileManager>> fileManagerList;
    private static final int pageSize = 15;



    public void loadRoomId(long roomId) {
        fileManagerDataSourceFactory = new FileManagerDataSourceFactory(compositeDisposable, "media", "", roomId);
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(pageSize)
                .setInitialLoadSizeHint(pageSize * 2)
                .setEnablePlaceholders(false)
                .build();
        // Built once per loadRoomId; calling it again replaces the list, and observers of the
        // earlier list keep the old factory.
        fileManagerList = new LivePagedListBuilder<>(fileManagerDataSourceFactory, config).build();
    }

    public void retry() {
        fileManagerDataSourceFactory.getFileManagerDataSourceLiveData().getValue().retry();
    }

    public void refresh() {
        // Invalidating makes the list ask the factory for a new source, which restarts at page 1;
        // getValue is null until the first posted source arrives.
        fileManagerDataSourceFactory.getFileManagerDataSourceLiveData().getValue().invalidate();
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
