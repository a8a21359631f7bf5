/*
 * Pairs one page's meta with its rooms; setChatroomList can swap the rooms later, while meta keeps
 * its constructed value.
 */
package com.peldavik.kiwari.appmaster.model.pojo;

import java.util.List;

/**
 * One page of the conversation list: its paging meta (null for the local copy) and the rooms.
 */
public class Conversation {
    private ConversationMeta meta;
    private List<Chatroom> chatroomList;

    public Conversation(ConversationMeta meta, List<Chatroom> chatroomList) {
        this.meta = meta;
        this.chatroomList = chatroomList;
    }

    public ConversationMeta getMeta() { return meta; }
    public List<Chatroom> getChatroomList() { return chatroomList; }

    public void setChatroomList(List<Chatroom> chatroomList) { this.chatroomList = chatroomList; }
}
