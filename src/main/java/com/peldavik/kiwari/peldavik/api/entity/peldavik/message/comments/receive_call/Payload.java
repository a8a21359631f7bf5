/*
 * Holds the outer payload of a call comment as a Jackson data object. The listed keys bind to
 * typed fields through their annotated accessors, the nested "payload" object binds to Payload_,
 * and any other key is kept in a map. When reading, Jackson fills fields through the setters and
 * sends unknown keys through setAdditionalProperty. When writing, it reads the getters in the
 * declared key order, skips null fields, and writes the map entries back as top-level keys, so
 * unknown data survives a read-then-write round trip.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.receive_call;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "object_email",
        "object_username",
        "payload",
        "room_name",
        "subject_email",
        "subject_username",
        "type"
})
public class Payload extends com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Payload {

    @JsonProperty("object_email")
    private String objectEmail;
    @JsonProperty("object_username")
    private String objectUsername;
    @JsonProperty("payload")
    private Payload_ payload;
    @JsonProperty("room_name")
    private String roomName;
    @JsonProperty("subject_email")
    private String subjectEmail;
    @JsonProperty("subject_username")
    private String subjectUsername;
    @JsonProperty("type")
    private String type;

    // Ignored as a normal property so the map is not written under its own key. It is reached only
    // through the any-getter and any-setter below.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("object_email")
    public String getObjectEmail() {
        return objectEmail;
    }

    @JsonProperty("object_email")
    public void setObjectEmail(String objectEmail) {
        this.objectEmail = objectEmail;
    }

    @JsonProperty("object_username")
    public String getObjectUsername() {
        return objectUsername;
    }

    @JsonProperty("object_username")
    public void setObjectUsername(String objectUsername) {
        this.objectUsername = objectUsername;
    }

    @JsonProperty("payload")
    public Payload_ getPayload() {
        return payload;
    }

    @JsonProperty("payload")
    public void setPayload(Payload_ payload) {
        this.payload = payload;
    }

    @JsonProperty("room_name")
    public String getRoomName() {
        return roomName;
    }

    @JsonProperty("room_name")
    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    @JsonProperty("subject_email")
    public String getSubjectEmail() {
        return subjectEmail;
    }

    @JsonProperty("subject_email")
    public void setSubjectEmail(String subjectEmail) {
        this.subjectEmail = subjectEmail;
    }

    @JsonProperty("subject_username")
    public String getSubjectUsername() {
        return subjectUsername;
    }

    @JsonProperty("subject_username")
    public void setSubjectUsername(String subjectUsername) {
        this.subjectUsername = subjectUsername;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map rather than a copy, so entries a caller adds or removes change what
        // is serialized next.
        return this.additionalProperties;
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated unknown key overwrites the earlier value, so the last occurrence in the input
        // wins.
        this.additionalProperties.put(name, value);
    }

}
