/*
 * Contract for the chat store: rooms, comments, contacts and the chat list built from them, plus
 * payload data attached to comments. A comment is addressed either by a numeric id or by a unique
 * string id. Each status change (sent, delivered, read, error) and delete therefore has a form for
 * both ids, and some lookups also take a device or account mail to scope the result. Table setup
 * comes from the inherited initialize method.
 */
package com.peldavik.kiwari.peldavik.api.db;

import com.peldavik.kiwari.peldavik.api.entity.peldavik.dto.chatlist.ChatList;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.dto.contact.MergedContact;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.dto.group.GroupKontak;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.chatroom.PayloadData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.chatroom.RoomInfo;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.Contact;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.sync.SynchronizedContact;

import java.util.List;

import org.json.JSONObject;

public interface PeldavikChatDatabase extends PeldavikDatabase {
    List<RoomInfo> getAllRoomInfos();

    List<MergedContact> getMergedContactsInAppOnly(String phoneNumber);

    Comment getCommentByCommentId(long commentId, String device);

    /**
     * Unlike the room-id overload further down, the name and no-argument versions return lists of
     * entries.
     */
    List<ChatList> getChatlist(String fromName);

    boolean isCommentExists(long commentId);

    void saveComment(Comment comment);

    void updateRoomInfoCommentStatusRead(long room);

    List<MergedContact> getMergedContacts();

    void addLocalContact(String contactName, String contactPhone, String peldavikMail);

    void saveNewRoomInfo(RoomInfo sync);

    void deleteComment(String commentUniqueId);

    void assignContactWithRoom(Contact contact, RoomInfo sync);

    /**
     * Looks up a single chat list entry by room id, while isChatlistExists answers only whether
     * one is present.
     */
    ChatList getChatlist(long roomId);

    void saveCommentRead(long commentId, String device);

    String getNameFromPeldavikEmail(String peldavikMail);

    ChatList getChatlistByPhoneNumber(String phoneNumber);

    void saveContact(List<Contact> kontak);

    ChatList getChatlistByPeldavikMail(String peldavikMail);

    void updateRoomInfoByComment(Comment comment);

    List<ChatList> getChatlist();

    List<SynchronizedContact> getSynchorinizedContactLocalOnly(String peldavikMail);

    void savePayloadData(Comment comment);

    List<SynchronizedContact> getSynchorinizedContact(String peldavikMail);

    /**
     * makeCommentSent has three overloads, taking the Comment itself, its numeric id or its unique
     * string id.
     */
    void makeCommentSent(Comment c);

    void makeCommentSent(long commentId);

    void makeCommentDelivered(long commentId);

    String getContactFromPeldavikEmail(String peldavikMail);

    List<Comment> getAllComments(long room, String peldavikAccountMail);

    String getContactNameFromPeldavikEmail(String peldavikMail);

    /**
     * Takes a boxed Long, while the other deleteComment overload takes the unique string id.
     */
    void deleteComment(Long commentId);

    void makeCommentRead(long currentId);

    List<SynchronizedContact> getSynchronizedContactsLocalOnly(String peldavikMail);

    /**
     * Unlike the Comment-only overload, which returns nothing, this one takes the payload as JSON
     * and returns the stored PayloadData.
     */
    PayloadData savePayloadData(JSONObject payloadData, Comment comment);

    void makeCommentSent(String commentUniqueId);

    void makeCommentError(long commentId);

    Comment getCommentByCommentUniqueId(String commentUniqueId, String peldavikMail);

    void makeCommentRead(String commentUniqueId);

    Comment saveNewlyAddedAttachment(Comment comment, String fileName, String filePath, String fileSize);

    /**
     * The no-argument form and the mail-scoped form both return group entries as GroupKontak
     * lists.
     */
    List<GroupKontak> getMyGroupChatlist();

    List<GroupKontak> getMyGroupChatlist(String peldavikMail);

    boolean isChatlistExists(long room);

    void makeCommentError(String commentUniqueId);

    void makeCommentDelivered(String commentUniqueId);

}
