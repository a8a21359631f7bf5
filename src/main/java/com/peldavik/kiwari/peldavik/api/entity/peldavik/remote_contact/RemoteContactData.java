/*
 * Wraps the server's list of remote contacts, read by Jackson from the data key with other keys
 * ignored.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.remote_contact;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.ArrayList;
import java.util.List;

/**
 * Server answer listing remote contacts.
 * Missing from the tree; written from its callers in this package tree.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RemoteContactData {

    /**
     * Empty until filled, so a reply lacking data yields an empty list rather than null.
     */
    @JsonProperty("data")
    private List<RemoteContact> data = new ArrayList<RemoteContact>();

    public RemoteContactData() {
    }

    public List<RemoteContact> getData() {
        return data;
    }

    public void setData(List<RemoteContact> data) {
        this.data = data;
    }

}
