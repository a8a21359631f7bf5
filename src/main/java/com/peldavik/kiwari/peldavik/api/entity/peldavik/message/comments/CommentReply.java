/*
 * A comment subtype for a reply: it holds the replied-to comment's id, deleted flag, message,
 * sender email, sender username and type, plus the reply text. Jackson maps these fields to
 * snake_case keys and omits null values when writing. Any other keys go through the any-setter
 * into additionalProperties. For Android parcels, writeToParcel appends the seven fields after the
 * superclass fields, and the Parcel constructor reads them back in the same order.
 * repliedCommentPayload and additionalProperties sit outside the parcel layout.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Under NON_NULL, a reply whose repliedCommentIsDeleted is null serializes with no
 * replied_comment_is_deleted key at all. The property order list fixes the sequence of keys in the
 * output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "replied_comment_id",
        "replied_comment_is_deleted",
        "replied_comment_message",
        "replied_comment_sender_email",
        "replied_comment_sender_username",
        "replied_comment_type",
        "text"
})
public class CommentReply extends Comment implements Parcelable {

    @JsonProperty("replied_comment_id")
    private Long repliedCommentId;
    @JsonProperty("replied_comment_is_deleted")
    private Boolean repliedCommentIsDeleted;
    @JsonProperty("replied_comment_message")
    private String repliedCommentMessage;
    @JsonProperty("replied_comment_sender_email")
    private String repliedCommentSenderEmail;
    @JsonProperty("replied_comment_sender_username")
    private String repliedCommentSenderUsername;
    @JsonProperty("replied_comment_type")
    private String repliedCommentType;
    @JsonProperty("text")
    private String text;
    // setAdditionalProperty fills this map with each JSON key that is not mapped to a field. For a
    // repeated key the last value wins, because put replaces the earlier one. JsonIgnore stops the
    // map itself from being written as a property named additionalProperties.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Held only in memory. JsonIgnore keeps it out of JSON, and neither writeToParcel nor the
    // Parcel constructor touches it, so it is null after a parcel round trip.
    @JsonIgnore
    String repliedCommentPayload;

    public CommentReply() {
        super();
    }

    protected CommentReply(Parcel in) {
        super(in);
        // readValue with a class loader restores either a boxed value or null, matching writeValue
        // in writeToParcel. readLong could not represent a missing id.
        this.repliedCommentId = (Long) in.readValue(Long.class.getClassLoader());
        this.repliedCommentIsDeleted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.repliedCommentMessage = in.readString();
        this.repliedCommentSenderEmail = in.readString();
        this.repliedCommentSenderUsername = in.readString();
        this.repliedCommentType = in.readString();
        this.text = in.readString();
    }

    @JsonProperty("replied_comment_id")
    public Long getRepliedCommentId() {
        return repliedCommentId;
    }

    @JsonProperty("replied_comment_id")
    public void setRepliedCommentId(Long repliedCommentId) {
        this.repliedCommentId = repliedCommentId;
    }

    @JsonProperty("replied_comment_is_deleted")
    public Boolean getRepliedCommentIsDeleted() {
        return repliedCommentIsDeleted;
    }

    @JsonProperty("replied_comment_is_deleted")
    public void setRepliedCommentIsDeleted(Boolean repliedCommentIsDeleted) {
        this.repliedCommentIsDeleted = repliedCommentIsDeleted;
    }

    @JsonProperty("replied_comment_message")
    public String getRepliedCommentMessage() {
        return repliedCommentMessage;
    }

    @JsonProperty("replied_comment_message")
    public void setRepliedCommentMessage(String repliedCommentMessage) {
        this.repliedCommentMessage = repliedCommentMessage;
    }

    @JsonProperty("replied_comment_sender_email")
    public String getRepliedCommentSenderEmail() {
        return repliedCommentSenderEmail;
    }

    @JsonProperty("replied_comment_sender_email")
    public void setRepliedCommentSenderEmail(String repliedCommentSenderEmail) {
        this.repliedCommentSenderEmail = repliedCommentSenderEmail;
    }

    @JsonProperty("replied_comment_sender_username")
    public String getRepliedCommentSenderUsername() {
        return repliedCommentSenderUsername;
    }

    @JsonProperty("replied_comment_sender_username")
    public void setRepliedCommentSenderUsername(String repliedCommentSenderUsername) {
        this.repliedCommentSenderUsername = repliedCommentSenderUsername;
    }

    @JsonProperty("replied_comment_type")
    public String getRepliedCommentType() {
        return repliedCommentType;
    }

    @JsonProperty("replied_comment_type")
    public void setRepliedCommentType(String repliedCommentType) {
        this.repliedCommentType = repliedCommentType;
    }

    @JsonProperty("text")
    public String getText() {
        return text;
    }

    @JsonProperty("text")
    public void setText(String text) {
        this.text = text;
    }

    // JsonAnyGetter emits each map entry as a top-level key next to the declared properties. The
    // method returns the field's own map, not a copy.
    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for unmapped keys. Because it overrides the superclass method, entries
    // land in this class's map.
    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // The field order here must match the Parcel constructor exactly. additionalProperties and
    // repliedCommentPayload are not written.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.repliedCommentId);
        dest.writeValue(this.repliedCommentIsDeleted);
        dest.writeString(this.repliedCommentMessage);
        dest.writeString(this.repliedCommentSenderEmail);
        dest.writeString(this.repliedCommentSenderUsername);
        dest.writeString(this.repliedCommentType);
        dest.writeString(this.text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CommentReply> CREATOR = new Parcelable.Creator<CommentReply>() {
        @Override
        public CommentReply createFromParcel(Parcel source) {
            return new CommentReply(source);
        }

        @Override
        public CommentReply[] newArray(int size) {
            return new CommentReply[size];
        }
    };

    public String getRepliedCommentPayload() {
        return repliedCommentPayload;
    }

    public void setRepliedCommentPayload(String repliedCommentPayload) {
        this.repliedCommentPayload = repliedCommentPayload;
    }
}
