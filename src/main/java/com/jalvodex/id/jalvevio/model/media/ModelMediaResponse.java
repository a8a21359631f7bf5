/*
 * Wraps a response holding one file item under the file_manager key. It is also a Parcelable that
 * nests that item whole, so the item's own parcel rules apply inside it.
 */
package com.jalvodex.id.jalvevio.model.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModelMediaResponse implements Parcelable {
    @SerializedName("file_manager")
    private FileManager fileManagers;

    public ModelMediaResponse() {}

    public FileManager getFileManagers() {
        return fileManagers;
    }

    public void setFileManagers(FileManager fileManagers) {
        this.fileManagers = fileManagers;
    }

    protected ModelMediaResponse(Parcel in) {
        // readParcelable uses the given class loader to find FileManager.CREATOR, and it returns
        // null when a null item was written.
        fileManagers = in.readParcelable(FileManager.class.getClassLoader());
    }

    public static final Creator<ModelMediaResponse> CREATOR = new Creator<ModelMediaResponse>() {
        @Override
        public ModelMediaResponse createFromParcel(Parcel in) {
            return new ModelMediaResponse(in);
        }

        @Override
        public ModelMediaResponse[] newArray(int size) {
            return new ModelMediaResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the item's own fields, which lets
        // readParcelable pick the right creator. A null item is written as a null marker, and
        // flags 0 requests no special write behaviour.
        dest.writeParcelable(fileManagers, 0);
    }
}
