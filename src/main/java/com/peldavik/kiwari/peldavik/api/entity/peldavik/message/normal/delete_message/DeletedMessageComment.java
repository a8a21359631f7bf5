/*
 * Jackson model of a comment that reports deleted messages. It extends Comment but keeps its own
 * id, action topic, structured Payload and extra-key map, and it overrides the matching Comment
 * accessors so Jackson and callers use the fields declared here. The inherited String payload
 * accessors stay available to Java code but are hidden from JSON, which leaves the payload key
 * bound to the Payload-typed field.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.normal.delete_message;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "id",
    "timestamp",
    "action_topic",
    "payload"
})
public class DeletedMessageComment extends Comment {

    // A boxed Long that is null until set or read, and omitted from output while null.
    @JsonProperty("id")
    private Long id;
    @JsonProperty("action_topic")
    private String actionTopic;
    @JsonProperty("payload")
    private Payload payload;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The id
     */
    @Override
    @JsonProperty("id")
    public Long getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    @Override
    @JsonProperty("id")
    public void setId(Long id) {
        this.id = id;
    }

    // Delegates to Comment, so this returns the inherited string payload, not the Payload object
    // held in the payload field. @JsonIgnore keeps Jackson from binding the payload key to this
    // String accessor.
    @Override
    @JsonIgnore
    public String getPayload() {
        return super.getPayload();
    }

    // Writes only the inherited string payload and leaves the Payload field as it was.
    @Override
    @JsonIgnore
    public void setPayload(String payload) {
        super.setPayload(payload);
    }

    /**
     * 
     * @return
     *     The actionTopic
     */
    @JsonProperty("action_topic")
    public String getActionTopic() {
        return actionTopic;
    }

    /**
     * 
     * @param actionTopic
     *     The action_topic
     */
    @JsonProperty("action_topic")
    public void setActionTopic(String actionTopic) {
        this.actionTopic = actionTopic;
    }

    // Overrides Comment's version to expose the map declared here, so the unknown keys read into
    // this object are the ones written back out.
    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
