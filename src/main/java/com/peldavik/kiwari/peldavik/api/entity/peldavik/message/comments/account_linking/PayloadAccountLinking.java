/*
 * Binds an account-linking payload's "text", "url" and "button_text" keys to strings, extending
 * Payload so that other keys are kept rather than dropped.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.account_linking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Payload;

/**
 * Payload of an account-linking comment.
 * Missing from the tree; written from its callers in this package tree.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PayloadAccountLinking extends Payload {

    @JsonProperty("text")
    private String text;
    @JsonProperty("url")
    private String url;
    /**
     * The JSON key "button_text" maps onto buttonText.
     */
    @JsonProperty("button_text")
    private String buttonText;

    public PayloadAccountLinking() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

}
