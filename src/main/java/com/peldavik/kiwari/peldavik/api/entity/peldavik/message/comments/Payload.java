/*
 * Base for the typed comment payloads. Any JSON key that a subclass does not bind lands in
 * additionalProperties, and the any-getter writes those keys back at the top level, so
 * unrecognised payload fields survive a read-then-write round trip.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the typed payloads a comment carries; subclasses add the fields of each comment type.
 * Missing from the tree; written from its callers in this package tree.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Payload {


    public Payload() {
    }

    // Keys with no matching property.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, not a copy, so caller edits change what is serialized next.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Called for each unbound key; a repeated key keeps its last value.
        this.additionalProperties.put(name, value);
    }

}
