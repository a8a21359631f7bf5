/*
 * Holds a user's synced chat state in memory: room info, all comments, contacts keyed by a string,
 * comments and contacts grouped per room, and official accounts. It has no serialization
 * annotations and no logic. Every setter stores the given reference itself and every getter
 * returns the live collection, so callers share and change the same objects.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.sync;

import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.chatroom.RoomInfo;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.Contact;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.official_account.OfficialAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllUserData {
    List<RoomInfo> roomsInfos = new ArrayList<RoomInfo>();
    List<Comment> allComments = new ArrayList<>();
    Map<String, Contact> searchingParticipants = new HashMap<>();
    /**
     * Per-room maps use RoomInfo as the key, so finding a room's entry depends on how RoomInfo
     * defines equals and hashCode.
     */
    Map<RoomInfo, List<Comment>> roomInfoCommentsPairs = new HashMap<>();
    Map<RoomInfo, List<Contact>> roomInfoContactPairs = new HashMap<>();

    /**
     * Unlike the other fields this one has no initial value and stays null until
     * setOfficialAccounts is called.
     */
    List<OfficialAccount> officialAccounts;

    public List<RoomInfo> getRoomsInfos() {
        return roomsInfos;
    }

    public void setRoomsInfos(List<RoomInfo> roomsInfos) {
        this.roomsInfos = roomsInfos;
    }

    public List<Comment> getAllComments() {
        return allComments;
    }

    public void setAllComments(List<Comment> allComments) {
        this.allComments = allComments;
    }

    public Map<String, Contact> getSearchingParticipants() {
        return searchingParticipants;
    }

    public void setSearchingParticipants(Map<String, Contact> searchingParticipants) {
        this.searchingParticipants = searchingParticipants;
    }

    public Map<RoomInfo, List<Comment>> getRoomInfoCommentsPairs() {
        return roomInfoCommentsPairs;
    }

    public void setRoomInfoCommentsPairs(Map<RoomInfo, List<Comment>> roomInfoCommentsPairs) {
        this.roomInfoCommentsPairs = roomInfoCommentsPairs;
    }

    public Map<RoomInfo, List<Contact>> getRoomInfoContactPairs() {
        return roomInfoContactPairs;
    }

    public void setRoomInfoContactPairs(Map<RoomInfo, List<Contact>> roomInfoContactPairs) {
        this.roomInfoContactPairs = roomInfoContactPairs;
    }

    public List<OfficialAccount> getOfficialAccounts() {
        return officialAccounts;
    }

    public void setOfficialAccounts(List<OfficialAccount> officialAccounts) {
        this.officialAccounts = officialAccounts;
    }
}
