/*
 * Wraps a media API response that carries either a list of file items under file_managers or a
 * single item under file_manager. Gson fills whichever key is present and leaves the other null.
 * Only the list travels through the parcel, written with writeTypedList and rebuilt with
 * createTypedArrayList through FileManager.CREATOR.
 */
package com.jalvodex.id.jalvevio.model.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelMedia implements Parcelable {
    @SerializedName("file_managers")
    private List<FileManager> fileManagers;

    @SerializedName("file_manager")
    private FileManager fileManager;

    /**
     * Empty constructor for callers that set the list or the single item afterwards.
     */
    public ModelMedia() {
    }

    public ModelMedia(List<FileManager> fileManagers) {
        this.fileManagers = fileManagers;
    }

    public ModelMedia(FileManager file_manager) {
        this.fileManager = file_manager;
    }

    public List<FileManager> getFileManagers() {
        return fileManagers;
    }

    public void setFileManagers(List<FileManager> fileManagers) {
        this.fileManagers = fileManagers;
    }

    public FileManager getFileManager() {
        return fileManager;
    }

    public void setFileManager(FileManager fileManager) {
        this.fileManager = fileManager;
    }

    protected ModelMedia(Parcel in) {
        // Reads back the list written by writeToParcel. The single fileManager is not parceled, so
        // it is null after unparceling.
        fileManagers = in.createTypedArrayList(FileManager.CREATOR);
    }

    public static final Creator<ModelMedia> CREATOR = new Creator<ModelMedia>() {
        @Override
        public ModelMedia createFromParcel(Parcel in) {
            return new ModelMedia(in);
        }

        @Override
        public ModelMedia[] newArray(int size) {
            return new ModelMedia[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a null marker, and createTypedArrayList reads that marker back
        // as null.
        dest.writeTypedList(fileManagers);
    }
}
