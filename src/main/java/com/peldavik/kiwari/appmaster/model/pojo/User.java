package com.peldavik.kiwari.appmaster.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * An account of the app (contact, bot, official account or channel) as the server sends it and
 * the local store keeps it. contactCategory and firstInCategory only order contact lists.
 */
public class User extends RealmObject implements Parcelable, Cloneable {
    @PrimaryKey
    @SerializedName("id")
    private int id;
    @SerializedName("fullname")
    private String fullname;
    @SerializedName("peldavik_email")
    private String peldavikEmail;
    @SerializedName("avatar_url")
    private String avatarUrl;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("email")
    private String email;
    @SerializedName("gender")
    private String gender;
    @SerializedName("date_of_birth")
    private String dateOfBirth;
    @SerializedName("description")
    private String description;
    @SerializedName("is_bot")
    private boolean bot;
    @SerializedName("is_official")
    private boolean official;
    @SerializedName("is_channel")
    private boolean channel;
    @SerializedName("additional_infos")
    private AdditionalInfos additionalInfos;
    private boolean favored;
    private boolean blocked;
    private boolean inPhoneBook;
    private boolean contact;
    private int contactCategory;
    @Ignore
    private boolean firstInCategory;
    @Ignore
    private boolean tagged;

    public User() {
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    /** The id wrapped for Realm lists of ids. */
    public RealmInt getIdRealmInt() { return new RealmInt(id); }
    public String getFullname() { return fullname; }
    public void setFullname(String fullname) { this.fullname = fullname; }
    public String getPeldavikEmail() { return peldavikEmail; }
    public void setPeldavikEmail(String peldavikEmail) { this.peldavikEmail = peldavikEmail; }
    public String getAvatarUrl() { return avatarUrl; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }
    public String getDateOfBirth() { return dateOfBirth; }
    public void setDateOfBirth(String dateOfBirth) { this.dateOfBirth = dateOfBirth; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public boolean isBot() { return bot; }
    public void setBot(boolean bot) { this.bot = bot; }
    public boolean isOfficial() { return official; }
    public void setOfficial(boolean official) { this.official = official; }
    public boolean isChannel() { return channel; }
    public void setChannel(boolean channel) { this.channel = channel; }
    public AdditionalInfos getAdditionalInfos() { return additionalInfos; }
    public void setAdditionalInfos(AdditionalInfos additionalInfos) { this.additionalInfos = additionalInfos; }
    public boolean isFavored() { return favored; }
    public void setFavored(boolean favored) { this.favored = favored; }
    public boolean isBlocked() { return blocked; }
    public void setBlocked(boolean blocked) { this.blocked = blocked; }
    public boolean isInPhoneBook() { return inPhoneBook; }
    public void setInPhoneBook(boolean inPhoneBook) { this.inPhoneBook = inPhoneBook; }
    public boolean isContact() { return contact; }
    public void setContact(boolean contact) { this.contact = contact; }
    public int getContactCategory() { return contactCategory; }
    public void setContactCategory(int contactCategory) { this.contactCategory = contactCategory; }
    public boolean isFirstInCategory() { return firstInCategory; }
    public void setFirstInCategory(boolean firstInCategory) { this.firstInCategory = firstInCategory; }
    public boolean isTagged() { return tagged; }
    public void setTagged(boolean tagged) { this.tagged = tagged; }

    /** Two users are the same account when their ids match. */
    /** A shallow copy: lists and nested objects are shared with this user. */
    @Override
    public User clone() throws CloneNotSupportedException {
        return (User) super.clone();
    }

    /** Travels in a Parcel as its JSON form. */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), User.class);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        return o instanceof User && ((User) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "User{id=" + id + ", fullname='" + fullname + "', peldavikEmail='" + peldavikEmail + "'}";
    }
}
