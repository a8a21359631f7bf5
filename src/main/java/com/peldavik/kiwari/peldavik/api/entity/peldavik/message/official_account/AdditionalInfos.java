/*
 * Jackson holder for extra details of an official account: auto responder and auto starter values,
 * an invite URL, a username, a channel flag and a subscriber value, all kept as strings. Each
 * named key binds through its annotated getter and setter, and null fields are left out of output.
 * Keys not listed are stored in a side map that is written back at the top level, so the object
 * round-trips JSON keys it does not model.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.official_account;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * This order fixes the output key order. username comes before is_channel and subscriber even
 * though it is declared last, and extra keys follow the six named ones.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "auto_responder",
        "auto_starter",
        "invite_url",
        "username",
        "is_channel",
        "subscriber"
})
public class AdditionalInfos {

    @JsonProperty("auto_responder")
    private String autoResponder;
    @JsonProperty("auto_starter")
    private String autoStarter;
    // Kept as plain text, and this class does no URL checking.
    @JsonProperty("invite_url")
    private String inviteUrl;
    // Held as a String rather than a Boolean, so callers compare text values, and null means the
    // key was absent.
    @JsonProperty("is_channel")
    private String isChannel;
    // Stored as a String, and this class does no parsing, so callers convert it if they need
    // another type.
    @JsonProperty("subscriber")
    private String subscriber;
    @JsonProperty("username")
    private String username;
    // Initialized when the object is constructed, so getAdditionalProperties never returns null,
    // and an object with no unknown keys has an empty map.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The autoResponder
     */
    @JsonProperty("auto_responder")
    public String getAutoResponder() {
        return autoResponder;
    }

    /**
     * @param autoResponder The auto_responder
     */
    @JsonProperty("auto_responder")
    public void setAutoResponder(String autoResponder) {
        this.autoResponder = autoResponder;
    }

    /**
     * @return The autoStarter
     */
    @JsonProperty("auto_starter")
    public String getAutoStarter() {
        return autoStarter;
    }

    /**
     * @param autoStarter The auto_starter
     */
    @JsonProperty("auto_starter")
    public void setAutoStarter(String autoStarter) {
        this.autoStarter = autoStarter;
    }

    /**
     * @return The inviteUrl
     */
    @JsonProperty("invite_url")
    public String getInviteUrl() {
        return inviteUrl;
    }

    /**
     * @param inviteUrl The invite_url
     */
    @JsonProperty("invite_url")
    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    /**
     * @return The username
     */
    @JsonProperty("username")
    public String getUsername() {
        return username;
    }

    /**
     * @param username The username
     */
    @JsonProperty("username")
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * @return The isChannel
     */
    @JsonProperty("is_channel")
    public String getIsChannel() {
        return isChannel;
    }

    /**
     * @param isChannel The is_channel
     */
    @JsonProperty("is_channel")
    public void setIsChannel(String isChannel) {
        this.isChannel = isChannel;
    }

    /**
     * @return The subscriber
     */
    @JsonProperty("subscriber")
    public String getSubscriber() {
        return subscriber;
    }

    /**
     * @param subscriber The subscriber
     */
    @JsonProperty("subscriber")
    public void setSubscriber(String subscriber) {
        this.subscriber = subscriber;
    }

    // Returns the live map, whose entries are written as top-level keys alongside the named ones.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for every key outside the six named ones, and a repeated key overwrites
    // the stored value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
