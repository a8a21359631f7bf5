/*
 * Realm-stored admin record that Gson fills from the SerializedName keys. It has getters only, so
 * its values come from deserialization or from Realm.
 */
package com.peldavik.kiwari.appmaster.model.pojo;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * An admin of an official account or channel.
 */
public class Admins extends RealmObject {
    @SerializedName("id")
    private int id;
    @SerializedName("fullname")
    private String fullname;
    @SerializedName("avatar_url")
    private String avatarUrl;
    @SerializedName("peldavik_email")
    private String peldavikEmail;
    @SerializedName("description")
    private String description;

    public int getId() { return id; }
    public String getFullname() { return fullname; }
    public String getAvatarUrl() { return avatarUrl; }
    public String getPeldavikEmail() { return peldavikEmail; }
    public String getDescription() { return description; }
}
