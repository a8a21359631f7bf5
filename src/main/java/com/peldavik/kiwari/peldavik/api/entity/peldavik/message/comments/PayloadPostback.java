/*
 * Binds a postback payload's "text", "type" and "postback_text" keys to strings; other keys are
 * kept by Payload.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Payload of a comment of this type.
 * Missing from the tree; written from its callers in this package tree.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PayloadPostback extends Payload {

    @JsonProperty("text")
    private String text;
    @JsonProperty("type")
    private String type;
    /**
     * Bound from the JSON key "postback_text"; it is set independently of text, so the two may
     * differ.
     */
    @JsonProperty("postback_text")
    private String postbackText;

    public PayloadPostback() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPostbackText() {
        return postbackText;
    }

    public void setPostbackText(String postbackText) {
        this.postbackText = postbackText;
    }

}
