/*
 * Receives the server's answer to a contact sync: the matched contacts under data and an
 * access_token string, with other keys ignored.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.sync;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.ArrayList;
import java.util.List;

/**
 * Server answer of a contact sync.
 * Missing from the tree; written from its callers in this package tree.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SyncData {

    /**
     * Starts as an empty list, so a reply without a data key gives callers an empty list instead
     * of null; setData can still store null.
     */
    @JsonProperty("data")
    private List<SynchronizedContact> data = new ArrayList<SynchronizedContact>();
    @JsonProperty("access_token")
    private String accessToken;

    public SyncData() {
    }

    public List<SynchronizedContact> getData() {
        return data;
    }

    public void setData(List<SynchronizedContact> data) {
        this.data = data;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

}
