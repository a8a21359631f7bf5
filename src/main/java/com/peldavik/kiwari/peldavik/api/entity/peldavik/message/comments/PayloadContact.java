/*
 * Binds the "name", "value" and "type" keys of a contact payload to strings; any other key goes to
 * Payload's map of extra properties.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Payload of a comment of this type.
 * Missing from the tree; written from its callers in this package tree.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PayloadContact extends Payload {

    @JsonProperty("name")
    private String name;
    @JsonProperty("value")
    private String value;
    /**
     * This is the payload's own "type" key, separate from the type field on Comment.
     */
    @JsonProperty("type")
    private String type;

    public PayloadContact() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
