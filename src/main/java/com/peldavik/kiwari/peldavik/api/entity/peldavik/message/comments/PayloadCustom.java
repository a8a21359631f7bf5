/*
 * Binds a custom payload's "type" and "content" keys; any other key is kept by Payload.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Payload of a comment of this type.
 * Missing from the tree; written from its callers in this package tree.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PayloadCustom extends Payload {

    @JsonProperty("type")
    private String type;
    /**
     * Typed as String, so Jackson binds it from a JSON string or other scalar value.
     */
    @JsonProperty("content")
    private String content;

    public PayloadCustom() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
