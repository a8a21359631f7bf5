/*
 * Jackson model of a rooms reply shaped {"results": {"rooms_info": [...]}}, with each element
 * parsed as a RoomInfo.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.chatroom;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.ArrayList;
import java.util.List;

/**
 * Server answer holding a page of rooms.
 * Missing from the tree; written from its callers in this package tree.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RoomInfoData {

    /**
     * Null when the reply has no "results" key, so getResults().getRoomsInfo() needs a null check.
     */
    @JsonProperty("results")
    private Results results;

    public RoomInfoData() {
    }

    public Results getResults() {
        return results;
    }

    public void setResults(Results results) {
        this.results = results;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Results {

        /**
         * An empty list by default, so a results object without "rooms_info" yields an empty list
         * rather than null.
         */
        @JsonProperty("rooms_info")
        private List<RoomInfo> roomsInfo = new ArrayList<RoomInfo>();

        public List<RoomInfo> getRoomsInfo() {
            return roomsInfo;
        }

        public void setRoomsInfo(List<RoomInfo> roomsInfo) {
            this.roomsInfo = roomsInfo;
        }
    }

}
