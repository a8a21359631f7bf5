/*
 * Holds extra room details that Gson reads from JSON through the @SerializedName keys. It is also
 * stored as a Realm object and passed between Android components as a Parcelable. Every public
 * getter and setter delegates to a realmGet$/realmSet$ pair, so a Realm proxy subclass that
 * overrides those pairs takes over storage. The parcel carries six of the seven fields in a fixed
 * order, which writeToParcel and the Parcel constructor must share. TagDeserializer lets the tag
 * arrive either as a bare value or as an object.
 */
package com.peldavik.kiwari.appmaster.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import io.realm.AdditionalInfosRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Type;

public class AdditionalInfos extends RealmObject implements Parcelable, AdditionalInfosRealmProxyInterface {
    @SerializedName("invite_url")
    private String inviteUrl;

    @SerializedName("username")
    private String username;

    @SerializedName("subscriber")
    private String subscriber;

    @SerializedName("category_as")
    private String categoryAs;

    /**
     * This field is not written to the parcel, so an instance rebuilt from a Parcel has a null
     * tag.
     */
    @SerializedName("tag")
    private Tag tag;

    @SerializedName("auto_responder")
    private String autoResponder;

    @SerializedName("auto_starter")
    private String autoStarter;

    /**
     * Turns a tag JSON value into a Tag in one of two shapes. A primitive such as "42" gives a Tag
     * with id "42" and no name. An object such as {"id":"42","name":"x"} gives a Tag with both
     * set.
     */
    public static class TagDeserializer implements JsonDeserializer<Tag> {

        @Override
        public Tag deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if (json.isJsonPrimitive()) {
                String tagStr = json.getAsString();
                Tag tag = new Tag();
                tag.setId(tagStr);
                return tag;
            } else if (json.isJsonObject()) {
                JsonObject jObj = json.getAsJsonObject();

                // Both keys are read with getAsString, so a numeric id such as 7 becomes the
                // string "7".
                String id = jObj.get("id").getAsString();
                String name = jObj.get("name").getAsString();
                Tag tag = new Tag();
                tag.setId(id);
                tag.setName(name);
                return tag;
            } else {
                // JSON null, arrays and anything else that is neither a primitive nor an object
                // give a null tag rather than an exception.
                return null;
            }
        }
    }

    /**
     * Reads the six strings in the order writeToParcel wrote them: invite URL, subscriber,
     * username, auto-responder, auto-starter, category. All six are strings, so swapping two on
     * only one side swaps their values without any error.
     */
    protected AdditionalInfos(Parcel in) {
        // When this instance is a Realm proxy, its object context is injected before the realmSet$
        // calls below use it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$inviteUrl(in.readString());
        realmSet$subscriber(in.readString());
        realmSet$username(in.readString());
        realmSet$autoResponder(in.readString());
        realmSet$autoStarter(in.readString());
        realmSet$categoryAs(in.readString());
    }

    /**
     * Android uses this static field to rebuild instances from a Parcel, and each one passes
     * through the Parcel constructor.
     */
    public static final Creator<AdditionalInfos> CREATOR = new Creator<AdditionalInfos>() {
        @Override
        public AdditionalInfos createFromParcel(Parcel in) {
            return new AdditionalInfos(in);
        }

        @Override
        public AdditionalInfos[] newArray(int size) {
            return new AdditionalInfos[size];
        }
    };

    /**
     * Used by Gson and Realm; it leaves every field null until it is filled in.
     */
    public AdditionalInfos() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // This order is the wire format that the Parcel constructor reads back, and a new field
        // must sit at the same position on both sides.
        dest.writeString(realmGet$inviteUrl());
        dest.writeString(realmGet$subscriber());
        dest.writeString(realmGet$username());
        dest.writeString(realmGet$autoResponder());
        dest.writeString(realmGet$autoStarter());
        dest.writeString(realmGet$categoryAs());
    }

    public String getAutoResponder() {
        return realmGet$autoResponder();
    }

    public void setAutoResponder(String autoResponder) {
        realmSet$autoResponder(autoResponder);
    }

    public String getAutoStarter() {
        return realmGet$autoStarter();
    }

    public void setAutoStarter(String autoStarter) {
        realmSet$autoStarter(autoStarter);
    }

    public void setInviteUrl(String inviteUrl) {
        realmSet$inviteUrl(inviteUrl);
    }
    public String getInviteUrl() {
        return realmGet$inviteUrl();
    }
    public void setUsername(String username) {
        realmSet$username(username);
    }
    public String getUsername() {
        return realmGet$username();
    }

    public String getSubscriber() {
        return realmGet$subscriber();
    }

    public void setSubscriber(String subscriber) {
        realmSet$subscriber(subscriber);
    }

    public String getCategoryAs() {
        return realmGet$categoryAs();
    }

    public void setCategoryAs(String categoryAs) {
        realmSet$categoryAs(categoryAs);
    }

    public Tag getTag() {
        return realmGet$tag();
    }

    public void setTag(Tag tag) {
        realmSet$tag(tag);
    }

    @Override
    public String toString() {
        // Only the invite URL, username, category and tag are shown; String.valueOf prints "null"
        // when no tag is set.
        return "AdditionalInfos{" +
                "invite_url = '" + realmGet$inviteUrl() + '\'' +
                ",username = '" + realmGet$username() + '\'' +
                ",category_as = '" + realmGet$categoryAs() + '\'' +
                ",tag = '" + String.valueOf(realmGet$tag()) + '\'' +
                "}";
    }

    @Override
    public String realmGet$autoResponder() {
        return autoResponder;
    }

    @Override
    public String realmGet$autoStarter() {
        return autoStarter;
    }

    @Override
    public String realmGet$categoryAs() {
        return categoryAs;
    }

    @Override
    public String realmGet$inviteUrl() {
        return inviteUrl;
    }

    @Override
    public String realmGet$subscriber() {
        return subscriber;
    }

    @Override
    public Tag realmGet$tag() {
        return tag;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    @Override
    public void realmSet$autoResponder(String autoResponder) {
        this.autoResponder = autoResponder;
    }

    @Override
    public void realmSet$autoStarter(String autoStarter) {
        this.autoStarter = autoStarter;
    }

    @Override
    public void realmSet$categoryAs(String categoryAs) {
        this.categoryAs = categoryAs;
    }

    @Override
    public void realmSet$inviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    @Override
    public void realmSet$subscriber(String subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void realmSet$tag(Tag tag) {
        this.tag = tag;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }
}
