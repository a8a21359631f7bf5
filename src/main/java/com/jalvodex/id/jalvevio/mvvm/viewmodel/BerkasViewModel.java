/*
 * Exposes a paged list of a room's "doc" entries with an optional text filter. loadRoomId must run
 * before fileManagerList or any other method is used: it builds the unfiltered factory and the
 * page config, then maps each filterTextAll value to a new LivePagedList. Non-empty text gets a
 * fresh search factory, and any other value gets the unfiltered factory. retry and refresh act on
 * the factory behind the current list, while the state getters follow only the unfiltered factory.
 */
package com.jalvodex.id.jalvevio.mvvm.viewmodel;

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

public class BerkasViewModel extends ViewModel {

    private FileManagerDataSourceFactory fileManagerDataSourceFactory;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public LiveData<PagedList<FileManager>> fileManagerList;
    private static final int pageSize = 15;
    public MutableLiveData<String> filterTextAll = new MutableLiveData<>();
    private PagedList.Config config;
    private FileManagerDataSourceFactory fileManagerDataSourceSearchFactory;

    public void loadRoomId(long roomId) {
        fileManagerDataSourceFactory = new FileManagerDataSourceFactory(compositeDisposable, "doc" , "", roomId);
        // These sizes only shape the PagedList's requests; FileManagerDataSource ignores them and
        // asks for 1100 items per server page.
        config = new PagedList.Config.Builder()
                .setPageSize(pageSize)
                .setInitialLoadSizeHint(pageSize * 2)
                .setEnablePlaceholders(false)
                .build();
        // filterTextAll starts with no value, so fileManagerList emits nothing until it is set,
        // for example to an empty string for the unfiltered list.
        fileManagerList = Transformations.switchMap(filterTextAll, filterText -> {
            if (filterText != null && !filterText.equals("")) {
                FileManagerDataSourceFactory fileManagerDataSourceSearch = new FileManagerDataSourceFactory(compositeDisposable,"doc" , filterText, roomId);
                fileManagerDataSourceSearchFactory = fileManagerDataSourceSearch;
                return new LivePagedListBuilder<Long, FileManager>(fileManagerDataSourceSearch, config).build();

            }
            fileManagerDataSourceSearchFactory = null;
            // A new LivePagedList makes the factory create a fresh source, so clearing the filter
            // reloads from page 1.
            return new LivePagedListBuilder<Long, FileManager>(fileManagerDataSourceFactory, config).build();
        });
    }

    private FileManagerDataSourceFactory activeFactory() {
        return fileManagerDataSourceSearchFactory != null ? fileManagerDataSourceSearchFactory : fileManagerDataSourceFactory;
    }

    public void retry() {
        // Acts on the newest source of the factory behind the visible list. Throws if that
        // factory has not created a source yet.
        activeFactory().getFileManagerDataSourceLiveData().getValue().retry();
    }

    /**
     * Invalidating the newest source makes the current list take a new source from the same
     * factory, which starts again at page 1.
     */
    public void refresh() {
        activeFactory().getFileManagerDataSourceLiveData().getValue().invalidate();
    }

    /**
     * Each call builds a new LiveData, so observe the result once.
     */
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
