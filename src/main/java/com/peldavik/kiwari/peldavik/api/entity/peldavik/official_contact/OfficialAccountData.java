/*
 * Wraps a server list of official accounts, read by Jackson from the data key into the plain
 * OfficialAccount of this package rather than the table-backed one.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.official_contact;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.ArrayList;
import java.util.List;

/**
 * Server answer listing official accounts.
 * Missing from the tree; written from its callers in this package tree.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OfficialAccountData {

    /**
     * Holds an empty list until Jackson or setData replaces it.
     */
    @JsonProperty("data")
    private List<OfficialAccount> data = new ArrayList<OfficialAccount>();

    public OfficialAccountData() {
    }

    public List<OfficialAccount> getData() {
        return data;
    }

    public void setData(List<OfficialAccount> data) {
        this.data = data;
    }

}
