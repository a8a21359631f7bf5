/*
 * Maps a JSON object with a "data" array of contacts and a "group_admins" array of numeric ids to
 * Java and back through Jackson. Keys other than these two land in a side map through the
 * any-setter and are written out again through the any-getter, so unknown fields survive a
 * read-then-write round trip. Null fields are left out when writing.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.participant;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.Contact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "data",
    "group_admins"
})
public class ParticipantData {

    // Starts as an empty list, so it is written as [] rather than omitted unless a caller sets it
    // to null.
    @JsonProperty("data")
    private List<Contact> data = new ArrayList<Contact>();
    @JsonProperty("group_admins")
    private List<Long> groupAdmins = new ArrayList<Long>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The data
     */
    @JsonProperty("data")
    public List<Contact> getData() {
        return data;
    }

    /**
     * 
     * @param data
     *     The data
     */
    @JsonProperty("data")
    public void setData(List<Contact> data) {
        this.data = data;
    }

    /**
     * 
     * @return
     *     The groupAdmins
     */
    @JsonProperty("group_admins")
    public List<Long> getGroupAdmins() {
        return groupAdmins;
    }

    /**
     * 
     * @param groupAdmins
     *     The group_admins
     */
    @JsonProperty("group_admins")
    public void setGroupAdmins(List<Long> groupAdmins) {
        this.groupAdmins = groupAdmins;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A repeated unknown key keeps only its last value, since each call overwrites the map entry
    // for that name.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
