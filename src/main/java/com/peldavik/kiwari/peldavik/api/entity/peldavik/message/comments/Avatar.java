/*
 * Jackson model of an avatar object that keeps only its "url" key. It is Serializable, so it can
 * be written with Java serialization along with whatever holds it.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An avatar reference (JSON "avatar": {"url": ...}).
 * Missing from the tree; written from its callers in this package tree.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Avatar implements java.io.Serializable {

    @JsonProperty("url")
    private String url;

    public Avatar() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
