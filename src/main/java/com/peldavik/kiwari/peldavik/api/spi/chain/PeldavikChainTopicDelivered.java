/*
 * Handles the comment-delivered room topic, whose last segment is d. process takes the topic id
 * and room id from the topic and the comment id and unique id from the payload, then calls
 * onCommentDelivered.
 */
package com.peldavik.kiwari.peldavik.api.spi.chain;

import com.peldavik.kiwari.peldavik.api.PeldavikApiChatService;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.auth.LocalUserData;
import com.peldavik.kiwari.peldavik.api.spi.chat.chain.CommentProcessor;

import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * Comment-delivered topic r/&lt;roomId&gt;/&lt;topicId&gt;/&lt;email&gt;/d; the payload is
 * "&lt;commentId&gt;:&lt;commentUniqueId&gt;".
 * Missing from the tree; written from its callers.
 */
public class PeldavikChainTopicDelivered extends PeldavikChainTopic {

    public PeldavikChainTopicDelivered(LocalUserData localUserData, CommentProcessor commentProcessor, PeldavikChainTopic next) {
        super(localUserData, commentProcessor, next);
    }

    @Override
    public boolean isMatch(String topic) {
        return isRoomTopic(topic, "d");
    }

    @Override
    public void process(PeldavikApiChatService.ChatHandler handler, MqttMessage message, String topic) {
        String[] parts = topic.split("/");
        // A limit of 2 splits at the first colon only, so a unique id that itself contains colons
        // stays whole. A payload of just "42" gives one element and therefore a null unique id.
        String[] data = new String(message.getPayload()).split(":", 2);
        try {
            // The argument order is topic id, room id, unique id, comment id. For example, payload
            // "42:abc" on r/7/9/x/d gives ("9", 7, "abc", 42).
            handler.onCommentDelivered(parts[2], Long.parseLong(parts[1]), data.length > 1 ? data[1] : null, Long.parseLong(data[0]));
        } catch (NumberFormatException e) {
            handler.onMessageCannotBeParsed(message.getPayload(), e);
        }
    }
}
