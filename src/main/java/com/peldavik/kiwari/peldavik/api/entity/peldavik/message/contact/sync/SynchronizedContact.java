/*
 * Represents a contact the server matched from the phone book. Jackson parses it, ORMLite stores
 * it as a row, and it travels between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must use the same field order and the same kind of call, since a Parcel
 * carries no field names. The boolean isX methods give null-safe answers on top of the boxed
 * getters.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.sync;

import android.os.Parcel;
import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A contact the server matched from the phone book; kept by the chat database.
 * Missing from the tree; written from its callers in this package tree.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@DatabaseTable(tableName = "synchronizedcontact")
public class SynchronizedContact implements Parcelable {

    /**
     * The server id is also the primary key of the synchronizedcontact table.
     */
    @DatabaseField(id = true)
    @JsonProperty("id")
    private Long id;
    @DatabaseField
    @JsonProperty("fullname")
    private String fullname;
    @DatabaseField
    @JsonProperty("qiscus_email")
    private String peldavikEmail;
    @DatabaseField
    @JsonProperty("phone_number")
    private String phoneNumber;
    @DatabaseField
    @JsonProperty("avatar_url")
    private String avatarUrl;
    @DatabaseField
    @JsonProperty("is_bot")
    private Boolean isBot = false;
    @DatabaseField
    @JsonProperty("is_official")
    private Boolean isOfficial = false;
    @DatabaseField
    @JsonProperty("is_channel")
    private Boolean isChannel = false;
    @DatabaseField
    @JsonProperty("description")
    private String description;
    /**
     * Has no snake_case JSON name, so only a key spelled contactCategory (matched through the
     * public setter) or a direct setContactCategory call fills it. It is still stored as a column.
     */
    @DatabaseField
    private String contactCategory;
    @DatabaseField
    @JsonProperty("is_favored")
    private Boolean isFavored = false;
    @DatabaseField
    @JsonProperty("is_contact")
    private Boolean isContact = false;
    /**
     * Not a database column, so it is lost when a row is stored and read back, but it does travel
     * through the Parcel; it starts as false.
     */
    private Boolean firstInCategory = false;

    public SynchronizedContact() {
    }

    /**
     * Rebuilds an instance in exactly the order writeToParcel wrote it. The id comes back as a
     * primitive long, and the Booleans come back through readValue, so a null written out stays
     * null.
     */
    protected SynchronizedContact(Parcel in) {
        this.id = in.readLong();
        this.fullname = in.readString();
        this.peldavikEmail = in.readString();
        this.phoneNumber = in.readString();
        this.avatarUrl = in.readString();
        this.isBot = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isOfficial = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isChannel = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.description = in.readString();
        this.contactCategory = in.readString();
        this.isFavored = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isContact = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.firstInCategory = (Boolean) in.readValue(Boolean.class.getClassLoader());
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContactCategory() {
        return contactCategory;
    }

    public void setContactCategory(String contactCategory) {
        this.contactCategory = contactCategory;
    }

    public Boolean getIsFavored() {
        return isFavored;
    }

    public void setIsFavored(Boolean isFavored) {
        this.isFavored = isFavored;
    }

    public Boolean getIsContact() {
        return isContact;
    }

    public void setIsContact(Boolean isContact) {
        this.isContact = isContact;
    }

    public Boolean getFirstInCategory() {
        return firstInCategory;
    }

    public void setFirstInCategory(Boolean firstInCategory) {
        this.firstInCategory = firstInCategory;
    }

    /**
     * Boolean.TRUE.equals treats null as false, so these four methods never throw on a null flag,
     * as unboxing the getter's value would.
     */
    public boolean isChannel() {
        return Boolean.TRUE.equals(isChannel);
    }

    public boolean isOfficial() {
        return Boolean.TRUE.equals(isOfficial);
    }

    public boolean isFavored() {
        return Boolean.TRUE.equals(isFavored);
    }

    public boolean isContact() {
        return Boolean.TRUE.equals(isContact);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format. Adding or moving a field needs the same
        // change in the Parcel constructor, or every later field is read into the wrong member.
        dest.writeLong(id);
        dest.writeString(fullname);
        dest.writeString(peldavikEmail);
        dest.writeString(phoneNumber);
        dest.writeString(avatarUrl);
        dest.writeValue(isBot);
        dest.writeValue(isOfficial);
        dest.writeValue(isChannel);
        dest.writeString(description);
        dest.writeString(contactCategory);
        dest.writeValue(isFavored);
        dest.writeValue(isContact);
        dest.writeValue(firstInCategory);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to unparcel the type; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<SynchronizedContact> CREATOR = new Parcelable.Creator<SynchronizedContact>() {
        @Override
        public SynchronizedContact createFromParcel(Parcel in) {
            return new SynchronizedContact(in);
        }

        @Override
        public SynchronizedContact[] newArray(int size) {
            return new SynchronizedContact[size];
        }
    };
}
