/*
 * Base of the topic-dispatch chain. Each subclass is built with the local user data, the comment
 * processor and the next link, and implements isMatch and process. The shared isRoomTopic helper
 * gives the room-based subclasses one exact shape test, so a room topic is claimed only by the
 * subclass whose final segment it ends with.
 */
package com.peldavik.kiwari.peldavik.api.spi.chain;

import com.peldavik.kiwari.peldavik.api.PeldavikApiChatService;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.auth.LocalUserData;
import com.peldavik.kiwari.peldavik.api.spi.chat.chain.CommentProcessor;

import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * One link of the MQTT topic chain that PeldavikMessageTopicProcessor walks: isMatch picks the
 * topics it handles, process turns the message into a ChatHandler call.
 * Missing from the tree; written from its callers.
 */
public abstract class PeldavikChainTopic {

    protected final LocalUserData mLocalUserData;
    protected final CommentProcessor mCommentProcessor;
    /**
     * This field is package-private and not final, unlike the two protected fields, so code in
     * this package can set or replace the following link after construction.
     */
    PeldavikChainTopic next;

    public PeldavikChainTopic(LocalUserData localUserData, CommentProcessor commentProcessor, PeldavikChainTopic next) {
        this.mLocalUserData = localUserData;
        this.mCommentProcessor = commentProcessor;
        this.next = next;
    }

    public abstract boolean isMatch(String topic);

    public abstract void process(PeldavikApiChatService.ChatHandler handler, MqttMessage message, String topic);

    /**
     * Room topics read r/&lt;roomId&gt;/&lt;topicId&gt;/&lt;email&gt;/&lt;kind&gt;.
     */
    static boolean isRoomTopic(String topic, String kind) {
        String[] parts = topic.split("/");
        // Exactly five segments are required, so a topic with an extra slash anywhere fails. split
        // drops trailing empty strings, so "r/1/2/x/" yields four parts and does not match. Inner
        // empty segments are kept, so "r//2/x/t" still matches.
        return parts.length == 5 && parts[0].equals("r") && parts[4].equals(kind);
    }
}
