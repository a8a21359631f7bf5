/*
 * Holder for one group room: its id, name, last comment id, avatar URL and a list of sample
 * participants. Callers build it with a constructor and then fill the participant list, which
 * starts empty.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.dto.group;

import java.util.ArrayList;
import java.util.List;

/**
 * A group room with a sample of its participants (rows of the group query folded together).
 * Missing from the tree; written from its callers in this package tree.
 */
public class GroupKontak {

    private long roomId;
    private String roomName;
    private long lastCommentId;
    private String avatarUrl;
    /**
     * Starts as an empty list, so getParticipants returns non-null until setParticipants(null).
     * The getter returns this same list, so adding to it changes the group.
     */
    private List<SampleGroupParticipants> participants = new ArrayList<SampleGroupParticipants>();

    public GroupKontak() {
    }

    /**
     * Leaves avatarUrl null; use the four-argument form to set it.
     */
    public GroupKontak(long roomId, String roomName, long lastCommentId) {
        this.roomId = roomId;
        this.roomName = roomName;
        this.lastCommentId = lastCommentId;
    }

    public GroupKontak(long roomId, String roomName, long lastCommentId, String avatarUrl) {
        this(roomId, roomName, lastCommentId);
        this.avatarUrl = avatarUrl;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public long getLastCommentId() {
        return lastCommentId;
    }

    public void setLastCommentId(long lastCommentId) {
        this.lastCommentId = lastCommentId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public List<SampleGroupParticipants> getParticipants() {
        return participants;
    }

    public void setParticipants(List<SampleGroupParticipants> participants) {
        this.participants = participants;
    }

}
