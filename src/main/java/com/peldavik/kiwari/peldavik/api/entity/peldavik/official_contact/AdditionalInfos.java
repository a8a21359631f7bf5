/*
 * Binds a small JSON object with four optional text fields, auto_responder, auto_starter,
 * invite_url and username, to Java through Jackson, writing them in that order. Fields left null
 * are omitted on output. Any other keys in the input are kept in a side map and emitted again
 * alongside the named fields, so data this class does not model is not lost when an object is read
 * and rewritten.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.official_contact;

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
    "auto_responder",
    "auto_starter",
    "invite_url",
    "username"
})
public class AdditionalInfos {

    @JsonProperty("auto_responder")
    private String autoResponder;
    @JsonProperty("auto_starter")
    private String autoStarter;
    @JsonProperty("invite_url")
    private String inviteUrl;
    @JsonProperty("username")
    private String username;
    // Marked ignored so Jackson does not write it as a nested "additionalProperties" object; its
    // entries are flattened into the parent through the any-getter instead.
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

    /**
     * 
     * @return
     *     The inviteUrl
     */
    @JsonProperty("invite_url")
    public String getInviteUrl() {
        return inviteUrl;
    }

    /**
     * 
     * @param inviteUrl
     *     The invite_url
     */
    @JsonProperty("invite_url")
    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    /**
     * 
     * @return
     *     The username
     */
    @JsonProperty("username")
    public String getUsername() {
        return username;
    }

    /**
     * 
     * @param username
     *     The username
     */
    @JsonProperty("username")
    public void setUsername(String username) {
        this.username = username;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each input key without a matching property; for example
    // {"username":"a","theme":"dark"} sets username and puts theme with value dark into the map.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
