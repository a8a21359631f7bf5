package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.sync;

/**
 * A contact of the phone book that the server matched to an account (minimal: the getters uib
 * calls; owner api).
 */
public class SynchronizedContact {
    private Long id;
    private String peldavikEmail;
    private String fullname;
    private String description;
    private String avatarUrl;
    private String phoneNumber;
    private Boolean isChannel;
    private Boolean isFavored;
    private Boolean isOfficial;
    private Boolean isBot;

    public Long getId() { return id; }

    public String getPeldavikEmail() { return peldavikEmail; }

    public String getFullname() { return fullname; }

    public String getDescription() { return description; }

    public String getAvatarUrl() { return avatarUrl; }

    public String getPhoneNumber() { return phoneNumber; }

    public Boolean getIsChannel() { return isChannel; }

    public Boolean getIsFavored() { return isFavored; }

    public Boolean getIsOfficial() { return isOfficial; }

    public Boolean getIsBot() { return isBot; }
}
