/*
 * Declares the client-side contract for the chat REST layer. It names the payload type strings
 * used in comments, and it has builders that turn user data, contacts, a room id and a chat list
 * into Comment or CommentReply objects. It also has asynchronous calls for posting, deleting,
 * reading and uploading, and for fetching rooms, room contacts and official accounts. The generate
 * methods, postCommentLocation, uploadFile, fixPeldavikChatRoomType and
 * filterGroupedOfficialAccount return a value directly. The other calls return nothing and report
 * through the nested callback interfaces, each with a success method and one or more failure
 * methods.
 */
package com.peldavik.kiwari.peldavik.api;

import com.peldavik.kiwari.peldavik.api.entity.peldavik.auth.LocalUserData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.dto.chatlist.ChatList;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.chatroom.RoomInfo;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.CommentReply;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.Contact;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.official_contact.GroupedOfficialAccount;

import java.io.IOException;
import java.util.List;

public interface PeldavikApiChatRestApiService {
    String ACTION_TOPIC_DELETE_MESSAGE = "delete_message";
    String CHAT_TYPE_PAYLOAD_DATE_DIVIDER = "date_divider";
    String CHAT_TYPE_PAYLOAD_TEXT = "text";
    String CHAT_TYPE_PAYLOAD_UNLOCK_SFT = "req_unlock_sft";
    String CHAT_TYPE_PAYLOAD_REPLY = "reply";
    /**
     * The receive-phone, receive-video-call and custom payload types all hold "custom", so
     * comparing a payload type string against any one of them matches all three at once.
     */
    String CHAT_TYPE_PAYLOAD_RECEIVE_PHONE = "custom";
    String CHAT_TYPE_PAYLOAD_RECEIVE_VCALL = "custom";
    String CHAT_TYPE_PAYLOAD_RESPONSE_UNLOCK_SFT = "response_unlock_sft";
    String CHAT_TYPE_PAYLOAD_ACCOUNT_LINKING = "account_linking";
    String CHAT_TYPE_PAYLOAD_CONTACT_PERSON = "contact_person";
    String CHAT_TYPE_PAYLOAD_CAROURSEL = "carousel";
    String CHAT_TYPE_PAYLOAD_LOCATION = "location";
    String CHAT_TYPE_PAYLOAD_ATTACHMENT = "file_attachment";
    String CHAT_TYPE_PAYLOAD_CARD = "card";
    String CHAT_TYPE_PAYLOAD_BUTTON = "buttons";
    String CHAT_TYPE_PAYLOAD_BUTTON_POSTBACK_RESPONSE = "button_postback_response";
    String CHAT_TYPE_PAYLOAD_SYSTEM_EVENT = "system_event";

    String CHAT_TYPE_PAYLOAD_CUSTOM = "custom";
    /**
     * CHAT_TYPE_PAYLOAD_CUSTOM_SFT and CHAT_TYPE_PAYLOAD_SFT below both hold "sft", so either
     * constant matches the same payload.
     */
    String CHAT_TYPE_PAYLOAD_CUSTOM_SFT = "sft";

    /**
     * for sft only
     */
    String CHAT_TYPE_PAYLOAD_SFT = "sft";


    void clearCache();

    Comment generateCommentText(LocalUserData userData, List<Comment> myContacts, String roomUniqueId, ChatList chatListDto);
    Comment generateCommentAttachment(LocalUserData userData, List<Comment> myContacts, String roomUniqueId, ChatList chatListDto, String filePath);
    Comment generateSecureCommentAttachment(LocalUserData userData, List<Comment> myContacts, String roomUniqueId, ChatList chatListDto, String password, String path, String originalName);
    CommentReply generateCommentReply(LocalUserData userData, List<Comment> myContacts, ChatList chatListDto,  Comment source, String message);
    Comment generateContactComment(LocalUserData userData, List<Comment> myContacts, String roomUniqueId, ChatList chatListDto, String name, String phoneNumber);
    /**
     * Unlike the generate methods, this takes the numeric room id as well as the unique room id, a
     * repeat count, and coordinates given longitude first. It returns a String and also reports
     * the send through the callback.
     */
    String postCommentLocation(LocalUserData userData, long roomId, String roomUniqueId, PostCommentCallback callback, int repeat, double longitude, double latitude, String address, String name, String roomName);
    /**
     * The returned UploadProgress lets the caller stop the transfer with cancel(); progress and
     * the outcome go to uploadCallback instead.
     */
    UploadProgress uploadFile(LocalUserData userData, String filePath, BaseUploadCallback uploadCallback);

    RoomInfo fixPeldavikChatRoomType(RoomInfo roomInfo, String selfPeldavikEmail, List<Contact> rawMembers);

    GroupedOfficialAccount filterGroupedOfficialAccount(String commentPayload);

    /**
     * Several comments can be deleted in one call through the varargs ids. The two boolean flags
     * are passed independently, so all four combinations can be requested.
     */
    void deleteComment(LocalUserData userData, boolean isDeleteForEveryone, boolean isHardDelete, long roomId, DeleteCommentCallback peldavikProjectRawDataDeleteCallback, String... commentUniqueIds);


    void getRoomInfo(LocalUserData userData, long roomId, GetRoomInfoCallback callback);

    void postComment(LocalUserData userData, Comment comment, PostCommentCallback callback);

    void postCommentText(LocalUserData userData, String uniqueId, long roomId, String rawPayload, PostCommentCallback postCommentCallback, int repeat);

    void postCommentRequestUnlockSFT(LocalUserData userData, long commentRoomId, String commentUniqueId, long commentRequestUnlockId, PostCommentCallback callback);

    void postCommentReply(LocalUserData userData, CommentReply peldavikDeviceComment, PostCommentCallback callback);

    void postCommentResponseUnlockSFT(LocalUserData userData, long commentRoomId, String commentUniqueId, long requestUnlockSFTCommentId, boolean isApproved, PostCommentCallback callback);

    void postCommentSFT(LocalUserData userData, String extra, String filename, String extension, String mimeType, String category, long roomId, String roomUniqueId, PostCommentCallback callback);

    void postCommentAttachment(LocalUserData userData, String uniqueId, long roomId, String rawPayload, PostCommentCallback callback, int repeat, String filePath, String fileName);

    /**
     * Unlike the other room calls, this takes a raw access token rather than LocalUserData.
     */
    void getContactFromRoom(String accessToken, long roomId, GetContactFromRoomCallback getContactFromRoomCallback);

    void notifyCommentRead(LocalUserData localUserData, Comment comment, long roomId, CommentReadCallback callback);

    void getOfficialAccount(String accountID, OfficialAccountCallback officialAccountCallback);

    void createConversation(LocalUserData userData, long toId);

    interface PostCommentCallback {
        void onCommentSent(Comment peldavikProjectRawDataCommentMessage);
        /**
         * On failure the receiver gets the repeat count that the post methods accept, the
         * comment's unique id, a request id and a Runnable that it may choose to run.
         */
        void onCommentFailureSent(IOException e, int repeat, String commentUniqueId, long requestId, Runnable runnable);
    }

    interface GetContactFromRoomCallback {
        void onFailureGetListContact(Exception cause);
        void onGetContact(List<Contact> contacts);
    }

    interface DeleteCommentCallback {
        /**
         * Success receives a room id and the varargs ids, matching deleteComment's parameters;
         * failure receives only the room id and the cause, not which comments failed.
         */
        void onCommentDeleted(long roomId, String... commentUniqueIds);
        void onCommentDeleteFailure(long roomId, Exception throwable);
    }

    public interface UploadProgress {
        void cancel();
    }

    public interface BaseUploadCallback {
        void onUploadSuccess(String url);
        void onErrorUpload(Exception e);
        /**
         * Progress arrives as bytes written so far and the total content length, so the fraction
         * done is writtenByte / contentLength; for example, 512 of 2048 bytes gives 0.25.
         */
        void onTransferUploadFile(long writtenByte, long contentLength);
        /**
         * onErrorUpload carries an exception, while onGetErrorResponse carries only a text cause.
         */
        void onGetErrorResponse(String cause);
    }

    public interface CommentReadCallback {
        void onCommentReadSuccess(Comment peldavikProjectRawDataCommentMessage);
        void onCommentReadFailure(Exception e);
    }

    public interface OfficialAccountCallback {
        void onGetOfficialAccount(GroupedOfficialAccount officialAccount);
        void onGetOfficialAccountFailure(Exception e);
    }

    public interface GetRoomInfoCallback {
        void onGetRoomInfo(RoomInfo room);
        void onGetRoomInfoFailure(Exception cause);
    }
}
