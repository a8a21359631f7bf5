package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.sync;

/**
 * One contact the contact sync found registered on the server.
 */
public class SynchronizedContact {
    private Long id;
    private String peldavikEmail;
    private String fullname;
    private String description;
    private String avatarUrl;
    private Boolean isChannel;
    private Boolean isFavored;
    private Boolean isOfficial;
    private Boolean isBot;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getPeldavikEmail() { return peldavikEmail; }
    public void setPeldavikEmail(String peldavikEmail) { this.peldavikEmail = peldavikEmail; }
    public String getFullname() { return fullname; }
    public void setFullname(String fullname) { this.fullname = fullname; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getAvatarUrl() { return avatarUrl; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
    public Boolean getIsChannel() { return isChannel; }
    public void setIsChannel(Boolean isChannel) { this.isChannel = isChannel; }
    public Boolean getIsFavored() { return isFavored; }
    public void setIsFavored(Boolean isFavored) { this.isFavored = isFavored; }
    public Boolean getIsOfficial() { return isOfficial; }
    public void setIsOfficial(Boolean isOfficial) { this.isOfficial = isOfficial; }
    public Boolean getIsBot() { return isBot; }
    public void setIsBot(Boolean isBot) { this.isBot = isBot; }
}
