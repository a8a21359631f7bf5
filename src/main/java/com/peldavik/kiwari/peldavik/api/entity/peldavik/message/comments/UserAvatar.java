/*
 * Wraps an Avatar for both JSON and Android parcels. Jackson builds an instance through the
 * annotated constructor from the avatar key and collects other keys through the any-setter into
 * additionalProperties. On writing, it emits those keys back as top-level keys and omits a null
 * avatar. The parcel carries only the avatar, as a Java-serialized object, so additionalProperties
 * is empty after a parcel round trip.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "avatar"
})
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserAvatar implements Parcelable {

    @JsonProperty("avatar")
    private Avatar avatar;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Jackson's creator: a JSON object with no avatar key produces an instance whose avatar is
    // null.
    @JsonCreator
    public UserAvatar(@JsonProperty("avatar") Avatar avatar) {
        super();
        this.avatar = avatar;
    }

    protected UserAvatar(Parcel in) {
        this.avatar = (Avatar) in.readSerializable();
    }

    @JsonProperty("avatar")
    public Avatar getAvatar() {
        return avatar;
    }

    @JsonProperty("avatar")
    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A repeated key replaces the earlier value, because this is a HashMap put.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeSerializable requires Avatar to implement Serializable. A null avatar is written as
        // null and read back as null.
        dest.writeSerializable(this.avatar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserAvatar> CREATOR = new Parcelable.Creator<UserAvatar>() {
        @Override
        public UserAvatar createFromParcel(Parcel source) {
            return new UserAvatar(source);
        }

        @Override
        public UserAvatar[] newArray(int size) {
            return new UserAvatar[size];
        }
    };
}
