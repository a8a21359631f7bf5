/*
 * Declares the realtime chat connection. connect takes an account and a ChatHandler that receives
 * incoming events such as comments, delivery and read receipts, typing and online status. The
 * other methods publish the user's own status and typing or manage room and channel subscriptions.
 * getState returns an int that pairs with STATE_DISCONNECTED and STATE_CONNECTED.
 */
package com.peldavik.kiwari.peldavik.api;

import com.peldavik.kiwari.peldavik.api.entity.peldavik.auth.LocalUserData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Payload;

import java.util.Date;

import org.json.JSONObject;

public interface PeldavikApiChatService {
    int STATE_DISCONNECTED = 0;
    int STATE_CONNECTED = 1;

    void checkMyInbox();
    void connect(LocalUserData myAccount, ChatHandler chatHandler);
    void setUserStatus(boolean online, String peldavikUserEmail);
    void setUserTyping(long roomId, boolean topic, String peldavikUserEmail);
    void subscribeRoom(long roomId);
    void unsubscribeRoom(long roomId);
    void subscribeChannel(LocalUserData myAccount, String channelName);
    void unsubscribeChannel(LocalUserData myAccount, String channelName);


    int getState();

    interface ChatHandler {
        /**
         * Unparseable messages are reported with their raw bytes, either alone or together with
         * the exception that caused the failure.
         */
        void onMessageCannotBeParsed(byte[] cause);
        void onMessageCannotBeParsed(byte[] cause, Exception e);
        void onCommentReceived(Comment comment, JSONObject rootTopic, Payload commentPayload);
        /**
         * roomId here is a boxed Long, unlike the primitive long used by the other handler
         * methods.
         */
        void onNeedToDeleteComment(String topName, String data, Long roomId);
        /**
         * this topic will callback when server acknowledge user comment
         */
        void onCommentDelivered(String topicId, long roomId, String commentUniqueId, long commentId);
        /**
         * this topic will callback when other user has read our comment
         */
        void onCommentRead(String topicId, long roomId, String commentUniqueId, long commentId);
        void onConnected(boolean success, String userEmail);
        void onDisconnected(Exception cause);
        void onUserTyping(long roomId, boolean isTyping, String userEmail);
        /**
         * Online status changes carry the user's email, the new state and a last-online Date.
         */
        void onUserStatusOnlineChange(String userEmail, boolean online, Date lastOnline);
    }
}
