/*
 * Serves both as the Jackson target for a contact object from the server and as a row of the
 * contact table through ORMLite, so one parsed instance can be stored without copying. Each
 * annotated field is at once a JSON key and a column, and unknown JSON keys are dropped.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A contact (user) as the server sends it and the chat database stores it.
 * Missing from the tree; written from its callers in this package tree.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@DatabaseTable(tableName = "contact")
public class Contact {

    /**
     * The server id doubles as the table's primary key, so storing a contact whose id is already
     * present addresses that same row. As a boxed Long it stays null until JSON or the setter
     * fills it.
     */
    @DatabaseField(id = true)
    @JsonProperty("id")
    private Long id;
    @DatabaseField
    @JsonProperty("fullname")
    private String fullname;
    /**
     * Read from the qiscus_email key, so the wire name and the Java name differ; only the
     * annotation decides what Jackson matches.
     */
    @DatabaseField
    @JsonProperty("qiscus_email")
    private String peldavikEmail;
    @DatabaseField
    @JsonProperty("phone_number")
    private String phoneNumber;
    @DatabaseField
    @JsonProperty("avatar_url")
    private String avatarUrl;
    /**
     * The three flags start as false, so a reply that omits them yields false rather than null.
     */
    @DatabaseField
    @JsonProperty("is_bot")
    private Boolean isBot = false;
    @DatabaseField
    @JsonProperty("is_official")
    private Boolean isOfficial = false;
    @DatabaseField
    @JsonProperty("is_channel")
    private Boolean isChannel = false;

    public Contact() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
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
