/*
 * Describes an official account both as a Jackson target for the server list and as a row of the
 * officialaccount table through ORMLite. Unlike the contact types it has no phone number but has a
 * description, and its isOfficial flag starts as true.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.official_account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An official account as the server lists it.
 * Missing from the tree; written from its callers in this package tree.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@DatabaseTable(tableName = "officialaccount")
public class OfficialAccount {

    /**
     * A primitive long primary key, so an account parsed without an id key gets 0 rather than
     * null, and rows are keyed on that value.
     */
    @DatabaseField(id = true)
    @JsonProperty("id")
    private long id;
    @DatabaseField
    @JsonProperty("fullname")
    private String fullname;
    /**
     * Filled from the qiscus_email key and stored under the Java field name as its column.
     */
    @DatabaseField
    @JsonProperty("qiscus_email")
    private String peldavikEmail;
    @DatabaseField
    @JsonProperty("avatar_url")
    private String avatarUrl;
    @DatabaseField
    @JsonProperty("description")
    private String description;
    @DatabaseField
    @JsonProperty("is_bot")
    private Boolean isBot = false;
    /**
     * Defaults to true, so an account from a reply that omits is_official still reads as official;
     * is_bot and is_channel default to false.
     */
    @DatabaseField
    @JsonProperty("is_official")
    private Boolean isOfficial = true;
    @DatabaseField
    @JsonProperty("is_channel")
    private Boolean isChannel = false;

    public OfficialAccount() {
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

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getIsBot() {
        return isBot;
    }

    public void setIsBot(Boolean isBot) {
        this.isBot = isBot;
    }

    public Boolean getIsOfficial() {
        return isOfficial;
    }

    public void setIsOfficial(Boolean isOfficial) {
        this.isOfficial = isOfficial;
    }

    public Boolean getIsChannel() {
        return isChannel;
    }

    public void setIsChannel(Boolean isChannel) {
        this.isChannel = isChannel;
    }

}
