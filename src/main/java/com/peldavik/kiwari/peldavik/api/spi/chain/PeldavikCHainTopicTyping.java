/*
 * Handles the typing-indicator room topic. isMatch accepts only a five-segment room topic that
 * ends in t. process takes the room id and email from the topic and the typing state from the
 * payload, then hands all three to the handler.
 */
package com.peldavik.kiwari.peldavik.api.spi.chain;

import com.peldavik.kiwari.peldavik.api.PeldavikApiChatService;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.auth.LocalUserData;
import com.peldavik.kiwari.peldavik.api.spi.chat.chain.CommentProcessor;

import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * Typing topic r/&lt;roomId&gt;/&lt;topicId&gt;/&lt;email&gt;/t; the payload is "1" (typing) or "0".
 * Missing from the tree; written from its callers.
 */
public class PeldavikCHainTopicTyping extends PeldavikChainTopic {

    public PeldavikCHainTopicTyping(LocalUserData localUserData, CommentProcessor commentProcessor, PeldavikChainTopic next) {
        super(localUserData, commentProcessor, next);
    }

    @Override
    public boolean isMatch(String topic) {
        return isRoomTopic(topic, "t");
    }

    @Override
    public void process(PeldavikApiChatService.ChatHandler handler, MqttMessage message, String topic) {
        String[] parts = topic.split("/");
        try {
            // parts[1] is the room id and parts[3] the email. Any payload other than exactly "1"
            // counts as not typing, so "0", an empty payload or "true" all report false. A room id
            // like "12a" makes parseLong throw, and the message goes to onMessageCannotBeParsed
            // instead.
            handler.onUserTyping(Long.parseLong(parts[1]), "1".equals(new String(message.getPayload())), parts[3]);
        } catch (NumberFormatException e) {
            handler.onMessageCannotBeParsed(message.getPayload(), e);
        }
    }
}
