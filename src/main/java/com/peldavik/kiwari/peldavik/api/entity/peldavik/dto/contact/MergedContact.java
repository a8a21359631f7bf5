/*
 * Plain holder for one contact row that combines a phone-book entry with server data: full name,
 * email, phone number, avatar URL and a source string. It is not an ORMLite or Jackson type;
 * fields are filled by the constructor or setters and read back unchanged.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.dto.contact;

/**
 * A phone-book entry merged with what the server knows of it (one row of the merged-contact query).
 * Missing from the tree; written from its callers in this package tree.
 */
public class MergedContact {

    /**
     * Not set by the five-argument constructor, so it stays 0 until setId is called.
     */
    private long id;
    private String fullname;
    private String peldavikEmail;
    private String phoneNumber;
    private String avatarUrl;
    private String source;

    /**
     * Leaves every field null and id 0, to be filled by the setters.
     */
    public MergedContact() {
    }

    public MergedContact(String fullname, String peldavikEmail, String phoneNumber, String avatarUrl, String source) {
        this.fullname = fullname;
        this.peldavikEmail = peldavikEmail;
        this.phoneNumber = phoneNumber;
        this.avatarUrl = avatarUrl;
        this.source = source;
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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

}
