/*
 * Holds one contact stored on the server, as Jackson reads it from an object with id, fullname,
 * qiscus_email, phone_number and avatar_url. Other keys are skipped, and there is no database
 * mapping.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.remote_contact;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A contact stored on the server (contact restore).
 * Missing from the tree; written from its callers in this package tree.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RemoteContact {

    /**
     * A primitive long, so an object without an id gives 0, not null.
     */
    @JsonProperty("id")
    private long id;
    @JsonProperty("fullname")
    private String fullname;
    /**
     * Bound to the qiscus_email key, so the wire name differs from the field and getter names.
     */
    @JsonProperty("qiscus_email")
    private String peldavikEmail;
    @JsonProperty("phone_number")
    private String phoneNumber;
    @JsonProperty("avatar_url")
    private String avatarUrl;

    public RemoteContact() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getPeldavikEmail() {
        return peldavikEmail;
    }

    public void setPeldavikEmail(String peldavikEmail) {
        this.peldavikEmail = peldavikEmail;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

}
