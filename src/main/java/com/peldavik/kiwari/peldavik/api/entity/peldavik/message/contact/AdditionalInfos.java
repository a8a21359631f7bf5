/*
 * Jackson data holder for a JSON object with two optional string fields, auto_responder and
 * auto_starter. Jackson binds those two keys through the annotated getters and setters and sends
 * every other key into a side map. Unknown keys therefore survive reading and are written back out
 * beside the named ones.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL leaves a named field out of the written JSON while it is null, so an object with
 * neither field set writes only its extra keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "auto_responder",
    "auto_starter"
})
public class AdditionalInfos {

    @JsonProperty("auto_responder")
    private String autoResponder;
    @JsonProperty("auto_starter")
    private String autoStarter;
    // Holds each key that has no named property. @JsonIgnore keeps the map itself from appearing
    // as a field called additionalProperties.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The autoResponder
     */
    @JsonProperty("auto_responder")
    public String getAutoResponder() {
        return autoResponder;
    }

    /**
     * 
     * @param autoResponder
     *     The auto_responder
     */
    @JsonProperty("auto_responder")
    public void setAutoResponder(String autoResponder) {
        this.autoResponder = autoResponder;
    }

    /**
     * 
     * @return
     *     The autoStarter
     */
    @JsonProperty("auto_starter")
    public String getAutoStarter() {
        return autoStarter;
    }

    /**
     * 
     * @param autoStarter
     *     The auto_starter
     */
    @JsonProperty("auto_starter")
    public void setAutoStarter(String autoStarter) {
        this.autoStarter = autoStarter;
    }

    // Returns the live map, not a copy. Its entries are flattened into the top level of the
    // output, so edits made through it change what is written.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A repeated unknown key overwrites the earlier value, as HashMap.put does.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
