/*
 * Handles every topic that ends in /c and is not a room topic. The payload is parsed as JSON, and
 * the comment processor first builds a Comment from it and then its Payload. Both go to
 * onCommentReceived together with the raw JSON.
 */
package com.peldavik.kiwari.peldavik.api.spi.chain;

import com.peldavik.kiwari.peldavik.api.PeldavikApiChatService;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.auth.LocalUserData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Payload;
import com.peldavik.kiwari.peldavik.api.spi.chat.chain.CommentProcessor;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONObject;

/**
 * Comment topics: the inbox &lt;token&gt;/c and channel topics &lt;appId&gt;/&lt;channel&gt;/c; the
 * payload is the comment JSON, turned into a Comment and its Payload by the comment processor.
 * Missing from the tree; written from its callers.
 */
public class PeldavikChainTopicComment extends PeldavikChainTopic {

    public PeldavikChainTopicComment(LocalUserData localUserData, CommentProcessor commentProcessor, PeldavikChainTopic next) {
        super(localUserData, commentProcessor, next);
    }

    @Override
    public boolean isMatch(String topic) {
        // The r/ exclusion keeps room-scoped topics out. Any other prefix ending in /c matches,
        // while a bare "c" does not, because it lacks the slash.
        return topic.endsWith("/c") && !topic.startsWith("r/");
    }

    @Override
    public void process(PeldavikApiChatService.ChatHandler handler, MqttMessage message, String topic) {
        try {
            JSONObject json = new JSONObject(new String(message.getPayload()));
            Comment comment = mCommentProcessor.process(json);
            // A null comment means the processor rejected the JSON. Reporting and returning here
            // keeps processPayload from running on it.
            if (comment == null) {
                handler.onMessageCannotBeParsed(message.getPayload());
                return;
            }
            Payload payload = mCommentProcessor.processPayload(json);
            handler.onCommentReceived(comment, json, payload);
        } catch (Exception e) {
            handler.onMessageCannotBeParsed(message.getPayload(), e);
        }
    }
}
