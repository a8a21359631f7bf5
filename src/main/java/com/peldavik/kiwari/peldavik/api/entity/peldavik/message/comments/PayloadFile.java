/*
 * Binds a file payload's "url", "caption", "file_name" and "size" keys; other keys fall to
 * Payload's map.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Payload of a comment of this type.
 * Missing from the tree; written from its callers in this package tree.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PayloadFile extends Payload {

    @JsonProperty("url")
    private String url;
    @JsonProperty("caption")
    private String caption;
    /**
     * The JSON key "file_name" maps onto this camel-case field.
     */
    @JsonProperty("file_name")
    private String fileName;
    /**
     * Boxed so a payload without "size" leaves it null rather than 0.
     */
    @JsonProperty("size")
    private Long size;

    public PayloadFile() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

}
