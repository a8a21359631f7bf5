/*
 * Realm-stored account record that Gson fills from the SerializedName keys, including the nested
 * additional infos. It exposes getters only, so its values come from deserialization or from
 * Realm.
 */
package com.peldavik.kiwari.appmaster.model.pojo;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * The account that created a channel or official room.
 */
public class Creator extends RealmObject {
    @SerializedName("id")
    private long id;
    @SerializedName("fullname")
    private String fullname;
    @SerializedName("avatar_url")
    private String avatarUrl;
    @SerializedName("description")
    private String description;
    @SerializedName("additional_infos")
    private AdditionalInfos additionalInfos;

    public long getId() { return id; }
    public String getFullname() { return fullname; }
    public String getAvatarUrl() { return avatarUrl; }
    public String getDescription() { return description; }
    public AdditionalInfos getAdditionalInfos() { return additionalInfos; }
}
