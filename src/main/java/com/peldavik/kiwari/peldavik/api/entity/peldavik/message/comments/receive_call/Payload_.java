/*
 * Binds the nested call details inside a call comment's payload: event, call room id, caller and
 * callee objects, a video flag, a message and a system event type. Any other key is collected into
 * a map. Jackson fills it through the annotated setters when the outer Payload reads its "payload"
 * key. On output it writes the non-null fields in the declared order, followed by the collected
 * extra keys. It extends nothing, so its map accessors carry no overrides, unlike the outer
 * Payload's.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.receive_call;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "call_event",
        "call_room_id",
        "callee_user",
        "caller_user",
        "is_video",
        "message",
        "system_event_type"
})
public class Payload_ {

    @JsonProperty("call_event")
    private String callEvent;
    @JsonProperty("call_room_id")
    private String callRoomId;
    // The caller and callee user objects bind to their own types, and either one is null when its
    // key is missing from the input.
    @JsonProperty("callee_user")
    private CalleeUser calleeUser;
    @JsonProperty("caller_user")
    private CallerUser callerUser;
    // Boxed, so a missing "is_video" key stays null rather than becoming false. Callers must check
    // for null before unboxing, or a NullPointerException follows.
    @JsonProperty("is_video")
    private Boolean isVideo;
    @JsonProperty("message")
    private String message;
    @JsonProperty("system_event_type")
    private String systemEventType;
    // Ignored as a normal property so only the any-getter and any-setter expose these entries.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("call_event")
    public String getCallEvent() {
        return callEvent;
    }

    @JsonProperty("call_event")
    public void setCallEvent(String callEvent) {
        this.callEvent = callEvent;
    }

    @JsonProperty("call_room_id")
    public String getCallRoomId() {
        return callRoomId;
    }

    @JsonProperty("call_room_id")
    public void setCallRoomId(String callRoomId) {
        this.callRoomId = callRoomId;
    }

    @JsonProperty("callee_user")
    public CalleeUser getCalleeUser() {
        return calleeUser;
    }

    @JsonProperty("callee_user")
    public void setCalleeUser(CalleeUser calleeUser) {
        this.calleeUser = calleeUser;
    }

    @JsonProperty("caller_user")
    public CallerUser getCallerUser() {
        return callerUser;
    }

    @JsonProperty("caller_user")
    public void setCallerUser(CallerUser callerUser) {
        this.callerUser = callerUser;
    }

    @JsonProperty("is_video")
    public Boolean getIsVideo() {
        return isVideo;
    }

    @JsonProperty("is_video")
    public void setIsVideo(Boolean isVideo) {
        this.isVideo = isVideo;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("system_event_type")
    public String getSystemEventType() {
        return systemEventType;
    }

    @JsonProperty("system_event_type")
    public void setSystemEventType(String systemEventType) {
        this.systemEventType = systemEventType;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, so changes made by a caller show up in later serialization.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Each key without a matching field lands here, and a duplicate key replaces the earlier
        // value.
        this.additionalProperties.put(name, value);
    }

}
