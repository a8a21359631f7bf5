/*
 * Jackson holder for a JSON object that lists deleted messages, each a DeletedMessage naming a
 * room and message ids, plus a flag saying whether the delete is hard. Named keys go through the
 * annotated accessors. Any other keys are kept in a side map and written back at the top level, so
 * the object round-trips JSON keys it does not model.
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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "deleted_messages",
    "is_hard_delete"
})
public class Data {

    // Stays null when the key is absent, and NON_NULL then omits it from output, so callers must
    // check for null before iterating.
    @JsonProperty("deleted_messages")
    private List<DeletedMessage> deletedMessages = null;
    // A boxed Boolean with three states: true, false, or null when the key was absent. Unboxing a
    // null value into a boolean throws NullPointerException.
    @JsonProperty("is_hard_delete")
    private Boolean isHardDelete;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The deletedMessages
     */
    @JsonProperty("deleted_messages")
    public List<DeletedMessage> getDeletedMessages() {
        return deletedMessages;
    }

    /**
     * 
     * @param deletedMessages
     *     The deleted_messages
     */
    @JsonProperty("deleted_messages")
    public void setDeletedMessages(List<DeletedMessage> deletedMessages) {
        this.deletedMessages = deletedMessages;
    }

    /**
     * 
     * @return
     *     The isHardDelete
     */
    @JsonProperty("is_hard_delete")
    public Boolean getIsHardDelete() {
        return isHardDelete;
    }

    /**
     * 
     * @param isHardDelete
     *     The is_hard_delete
     */
    @JsonProperty("is_hard_delete")
    public void setIsHardDelete(Boolean isHardDelete) {
        this.isHardDelete = isHardDelete;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each key other than the two named ones, and a repeated key keeps only
    // its last value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
