/*
 * Handles user presence topics of exactly three segments. The email comes from the topic, the
 * online flag from the first payload field and an optional last-seen time from the second. All
 * three go to onUserStatusOnlineChange.
 */
package com.peldavik.kiwari.peldavik.api.spi.chain;

import com.peldavik.kiwari.peldavik.api.PeldavikApiChatService;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.auth.LocalUserData;
import com.peldavik.kiwari.peldavik.api.spi.chat.chain.CommentProcessor;

import org.eclipse.paho.client.mqttv3.MqttMessage;

import java.util.Date;

/**
 * Presence topic u/&lt;email&gt;/s; the payload is "1" or "0", optionally followed by
 * ":&lt;millis&gt;" of the last time seen (as the will message of the chat service writes it).
 * Missing from the tree; written from its callers.
 */
public class PeldavikChainTopicUserStatusOnline extends PeldavikChainTopic {

    public PeldavikChainTopicUserStatusOnline(LocalUserData localUserData, CommentProcessor commentProcessor, PeldavikChainTopic next) {
        super(localUserData, commentProcessor, next);
    }

    @Override
    public boolean isMatch(String topic) {
        String[] parts = topic.split("/");
        // Exactly three segments must be present, so "u/a/b/s" has four parts and does not match.
        return parts.length == 3 && parts[0].equals("u") && parts[2].equals("s");
    }

    @Override
    public void process(PeldavikApiChatService.ChatHandler handler, MqttMessage message, String topic) {
        String[] parts = topic.split("/");
        String[] data = new String(message.getPayload()).split(":", 2);
        // lastOnline stays null when the payload has no part after a colon, and null is what the
        // handler then receives.
        Date lastOnline = null;
        try {
            if (data.length > 1) {
                lastOnline = new Date(Long.parseLong(data[1]));
            }
        } catch (NumberFormatException e) {
            // A bad timestamp drops the whole message, including the online flag that came before
            // it.
            handler.onMessageCannotBeParsed(message.getPayload(), e);
            return;
        }
        // Only a first field of exactly "1" means online. For example, "1:5000" gives online with
        // a Date 5000 ms after the epoch, and "0" gives offline with a null date.
        handler.onUserStatusOnlineChange(parts[1], "1".equals(data[0]), lastOnline);
    }
}
