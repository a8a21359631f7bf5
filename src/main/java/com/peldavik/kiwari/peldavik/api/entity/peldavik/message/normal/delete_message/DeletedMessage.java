/*
 * Jackson holder for one entry of a deleted-messages list: a room id and the unique ids of the
 * messages it names. Named keys map through the annotated accessors, and any other keys are caught
 * in a side map and written back at the top level.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.normal.delete_message;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The property order writes message_unique_ids before room_id, which differs from the order the
 * fields are declared in. Extra keys follow the named ones.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "message_unique_ids",
    "room_id"
})
public class DeletedMessage {

    @JsonProperty("room_id")
    private String roomId;
    // Null until it is set or read from JSON, so an absent key leaves it null rather than an empty
    // list.
    @JsonProperty("message_unique_ids")
    private List<String> messageUniqueIds = null;
    // Initialized here, so getAdditionalProperties never returns null.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The messageUniqueIds
     */
    @JsonProperty("message_unique_ids")
    public List<String> getMessageUniqueIds() {
        return messageUniqueIds;
    }

    /**
     * 
     * @param messageUniqueIds
     *     The message_unique_ids
     */
    @JsonProperty("message_unique_ids")
    public void setMessageUniqueIds(List<String> messageUniqueIds) {
        this.messageUniqueIds = messageUniqueIds;
    }

    /**
     * 
     * @return
     *     The roomId
     */
    @JsonProperty("room_id")
    public String getRoomId() {
        return roomId;
    }

    /**
     * 
     * @param roomId
     *     The room_id
     */
    @JsonProperty("room_id")
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    // Returns the live map rather than a copy, so caller edits flow into the next serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this once for each unknown key during deserialization, and a later duplicate
    // replaces the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
