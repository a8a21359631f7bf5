/*
 * Parses non-room /n topics as JSON and acts only on delete notifications, making one
 * onNeedToDeleteComment call per listed room. Notifications with any other action are dropped
 * without a callback.
 */
package com.peldavik.kiwari.peldavik.api.spi.chain;

import com.peldavik.kiwari.peldavik.api.PeldavikApiChatService;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.auth.LocalUserData;
import com.peldavik.kiwari.peldavik.api.spi.chat.chain.CommentProcessor;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Notification topic &lt;token&gt;/n. A "delete_message" notification names, per room, the unique
 * ids of the deleted comments (payload.data.deleted_messages[].room_id / message_unique_ids);
 * each room is handed to onNeedToDeleteComment with the ids joined by commas.
 * Missing from the tree; written from its callers.
 */
public class PeldavikChainTopicNotification extends PeldavikChainTopic {

    public PeldavikChainTopicNotification(LocalUserData localUserData, CommentProcessor commentProcessor, PeldavikChainTopic next) {
        super(localUserData, commentProcessor, next);
    }

    @Override
    public boolean isMatch(String topic) {
        return topic.endsWith("/n") && !topic.startsWith("r/");
    }

    @Override
    public void process(PeldavikApiChatService.ChatHandler handler, MqttMessage message, String topic) {
        try {
            JSONObject json = new JSONObject(new String(message.getPayload()));
            // optString gives an empty string when action_topic is absent, so such notifications
            // are ignored without an error callback.
            if (!"delete_message".equals(json.optString("action_topic"))) {
                return;
            }
            // A missing payload, data or deleted_messages level throws JSONException, which lands
            // in the catch before any room is reported.
            JSONArray deleted = json.getJSONObject("payload").getJSONObject("data").getJSONArray("deleted_messages");
            for (int i = 0; i < deleted.length(); i++) {
                // A bad entry at index i ends the loop in the catch, and rooms 0 to i-1 have
                // already been reported by then.
                JSONObject room = deleted.getJSONObject(i);
                JSONArray ids = room.getJSONArray("message_unique_ids");
                StringBuilder joined = new StringBuilder();
                // The ids ["a","b","c"] join to "a,b,c". An empty array gives an empty string,
                // which is still passed on.
                for (int j = 0; j < ids.length(); j++) {
                    if (j > 0) {
                        joined.append(",");
                    }
                    joined.append(ids.getString(j));
                }
                // room_id may be absent, giving null. A present value must parse as a long, so
                // "abc" throws NumberFormatException inside the try and the message is reported as
                // unparsable.
                String roomId = room.optString("room_id", null);
                // The whole topic string is passed here, not a segment of it.
                handler.onNeedToDeleteComment(topic, joined.toString(), roomId == null ? null : Long.valueOf(roomId));
            }
        } catch (Exception e) {
            handler.onMessageCannotBeParsed(message.getPayload(), e);
        }
    }
}
