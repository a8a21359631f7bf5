/*
 * Holds the caller details of a call event payload, filled by Jackson from the username, email and
 * avatar_url keys. Any other key in that JSON object is skipped because unknown properties are
 * ignored.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.receive_call;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The calling user of a call event payload.
 * Missing from the tree; written from its callers in this package tree.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CallerUser {

    @JsonProperty("username")
    private String username;
    @JsonProperty("email")
    private String email;
    /**
     * Maps the snake_case avatar_url key onto the camelCase field, so renaming the Java field does
     * not change what is read, but changing the annotation does.
     */
    @JsonProperty("avatar_url")
    private String avatarUrl;

    public CallerUser() {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

}
