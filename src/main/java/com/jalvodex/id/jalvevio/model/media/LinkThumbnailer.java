/*
 * Holds a link preview attached to a file item: its URL, title, description and a list of image
 * sources, all bound by Gson from same-named JSON keys. It is not Parcelable, so it is left out
 * when a FileManager is parceled.
 */
package com.jalvodex.id.jalvevio.model.media;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LinkThumbnailer {
    @SerializedName("url")
    private String url;
    @SerializedName("title")
    private String title;
    @SerializedName("images")
    private List<ImagesResponse> images;
    @SerializedName("description")
    private String description;

    public LinkThumbnailer(String url, String title, List<ImagesResponse> images, String description) {
        this.url = url;
        this.title = title;
        this.images = images;
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the stored list itself, so callers share it. It is null if the JSON had no "images"
     * key.
     */
    public List<ImagesResponse> getImages() {
        return images;
    }

    public String getDescription() {
        return description;
    }
}
