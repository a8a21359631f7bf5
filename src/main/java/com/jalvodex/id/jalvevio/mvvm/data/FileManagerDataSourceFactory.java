/*
 * Creates a new FileManagerDataSource with the stored room, type and query each time the paging
 * library asks for one, both on the first build and after each invalidate. It publishes the newest
 * source so view models can reach its retry, invalidate and state LiveData.
 */
package com.jalvodex.id.jalvevio.mvvm.data;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.jalvodex.id.jalvevio.model.media.FileManager;

import io.reactivex.disposables.CompositeDisposable;

public class FileManagerDataSourceFactory extends DataSource.Factory<Long, FileManager> {
    private MutableLiveData<FileManagerDataSource> fileManagerDataSourceLiveData = new MutableLiveData<FileManagerDataSource>();

    private CompositeDisposable compositeDisposable;

    private long roomId;
    private String type;
    private String query;
    public FileManagerDataSourceFactory(CompositeDisposable compositeDisposable, String type, String query, long roomId) {
        this.compositeDisposable = compositeDisposable;
        this.roomId = roomId;
        this.type = type;
        this.query = query;
    }

    @Override
    public DataSource<Long, FileManager> create() {
        FileManagerDataSource fileManagerDataSource = new FileManagerDataSource(compositeDisposable, type, query, roomId);
        // postValue delivers later on the main thread, so getValue right after create can still
        // return the previous source or null.
        fileManagerDataSourceLiveData.postValue(fileManagerDataSource);
        return fileManagerDataSource;
    }

    @NonNull
    public MutableLiveData<FileManagerDataSource> getFileManagerDataSourceLiveData() {
        return fileManagerDataSourceLiveData;
    }


}
