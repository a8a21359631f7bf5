/*
 * Routes an incoming MQTT message to the first topic handler in a fixed chain whose isMatch
 * accepts the topic string. The constructor builds the chain from tail to head, so links are
 * checked in this order: user status online, read, notification, delivered, comment, typing. Every
 * link shares the same local user data and comment processor. The public process starts at root,
 * and the private overload walks next until one link matches; only that link's process is called.
 * If no link matches, no handler is invoked.
 */
package com.peldavik.kiwari.peldavik.api.spi.chain;

import com.peldavik.kiwari.peldavik.api.PeldavikApiChatService;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.auth.LocalUserData;
import com.peldavik.kiwari.peldavik.api.spi.chat.chain.CommentProcessor;

import org.eclipse.paho.client.mqttv3.MqttMessage;

public class PeldavikMessageTopicProcessor {

    private PeldavikChainTopic root = null;
    private LocalUserData mLocalUserData;

    public PeldavikMessageTopicProcessor(LocalUserData localUserData, CommentProcessor commentProcessor) {
        mLocalUserData = localUserData;
        // Typing is built first with a null next, which makes it the tail; each later link wraps
        // the one built before it.
        PeldavikChainTopic typing = new PeldavikCHainTopicTyping(localUserData, commentProcessor, null);
        PeldavikChainTopic comment = new PeldavikChainTopicComment(localUserData, commentProcessor, typing);
        PeldavikChainTopic delivered = new PeldavikChainTopicDelivered(localUserData, commentProcessor, comment);
        PeldavikChainTopic notification = new PeldavikChainTopicNotification(localUserData, commentProcessor, delivered);
        PeldavikChainTopic read = new PeldavikChainTopicRead(localUserData, commentProcessor, notification);
        root = new PeldavikChainTopicUserStatusOnline(localUserData, commentProcessor, read);
    }

    private void process(PeldavikChainTopic topic, String topicString, MqttMessage message, PeldavikApiChatService.ChatHandler handler) {
        // A null topic means "start at the head"; the public overload always passes null.
        if (topic == null) {
            topic = root;
        }
        // The first match wins, so later links are never consulted for this topic even if they
        // would also accept it.
        if (topic.isMatch(topicString)) {
            System.out.println("match c "+String.valueOf(topic.getClass()));
            topic.process(handler, message, topicString);
        }
        else if(topic.next != null) {
            process(topic.next, topicString, message, handler);
        }
    }

    public void process(String topicString, MqttMessage message, PeldavikApiChatService.ChatHandler handler) {
        process(null, topicString, message, handler);
    }
}
