/*
 * Holds one image source string from a link preview's images array, bound to the JSON key "src".
 */
package com.jalvodex.id.jalvevio.model.media;

import com.google.gson.annotations.SerializedName;

public class ImagesResponse {
    @SerializedName("src")
    private String src;

    public ImagesResponse(String src) {
        this.src = src;
    }

    public String getSrc() {
        return src;
    }
}
