/*
 * Binds a card payload's text, image, title, description and url keys, all as strings. Keys
 * outside these five go to Payload's map, so they are written back on serialization.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.card;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Payload;

/**
 * Payload of a card comment.
 * Missing from the tree; written from its callers in this package tree.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PayloadCard extends Payload {

    @JsonProperty("text")
    private String text;
    /**
     * Held as plain text, with no URL parsing or checks done here.
     */
    @JsonProperty("image")
    private String image;
    @JsonProperty("title")
    private String title;
    @JsonProperty("description")
    private String description;
    @JsonProperty("url")
    private String url;

    public PayloadCard() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
