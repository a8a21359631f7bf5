/*
 * Holds an official account from a server list for Jackson alone. It uses the same keys and
 * defaults as the table-backed type in the message package, but has no ORMLite annotations, so it
 * is never a database row by itself. Unknown keys are ignored.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.official_contact;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An official account as the server lists it.
 * Missing from the tree; written from its callers in this package tree.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OfficialAccount {

    /**
     * A primitive long, so a missing id key leaves 0 rather than null.
     */
    @JsonProperty("id")
    private long id;
    @JsonProperty("fullname")
    private String fullname;
    /**
     * Read from the qiscus_email key despite the Java name.
     */
    @JsonProperty("qiscus_email")
    private String peldavikEmail;
    @JsonProperty("avatar_url")
    private String avatarUrl;
    @JsonProperty("description")
    private String description;
    @JsonProperty("is_bot")
    private Boolean isBot = false;
    /**
     * Starts as true while is_bot and is_channel start as false, so a reply that omits all flags
     * describes an official account that is neither a bot nor a channel.
     */
    @JsonProperty("is_official")
    private Boolean isOfficial = true;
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
