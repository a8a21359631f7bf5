/*
 * Binds only the "text" key of a button payload; every other key, whatever its shape, goes to
 * Payload's map.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.button;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Payload;

/**
 * Payload of a button comment.
 * Missing from the tree; written from its callers in this package tree.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PayloadButton extends Payload {

    @JsonProperty("text")
    private String text;

    public PayloadButton() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
