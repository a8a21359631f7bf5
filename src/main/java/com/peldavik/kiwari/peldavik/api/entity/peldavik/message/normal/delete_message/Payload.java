/*
 * Extends the general comments Payload with a data object that Jackson reads from the data key of
 * a delete-message event, ignoring unknown keys.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.normal.delete_message;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Payload of a delete-message event: the deleted messages per room.
 * Missing from the tree; written from its callers in this package tree.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Payload extends com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Payload {

    /**
     * Stays null when the event carries no data key.
     */
    @JsonProperty("data")
    private Data data;

    public Payload() {
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

}
