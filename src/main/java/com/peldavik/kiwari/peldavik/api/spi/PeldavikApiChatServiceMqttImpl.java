/*
 * Keeps a realtime chat connection over MQTT with an Eclipse Paho client. connect builds the
 * client and a topic processor for the account, and Paho then calls back into this object, which
 * hands incoming messages and the ChatHandler to PeldavikMessageTopicProcessor. The subscribe,
 * unsubscribe and publish helpers do nothing until the client reports itself connected, so inbox,
 * room and channel calls belong after connectComplete. The state field changes only in the
 * complete and lost callbacks.
 */
package com.peldavik.kiwari.peldavik.api.spi;

import com.peldavik.kiwari.peldavik.api.PeldavikApiChatService;
import com.peldavik.kiwari.peldavik.api.conf.AppConfig;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.auth.LocalUserData;
import com.peldavik.kiwari.peldavik.api.spi.chain.PeldavikMessageTopicProcessor;
import com.peldavik.kiwari.peldavik.api.spi.chat.chain.CommentProcessor;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The realtime chat connection on plain Java (the Android build uses
 * PeldavikApiChatServiceMqttAndroidImpl): a Paho client on the configuration's MQTT URL, with the
 * same topics, and incoming messages routed through PeldavikMessageTopicProcessor.
 * Missing from the tree; written from its callers and the Android variant.
 */
public class PeldavikApiChatServiceMqttImpl implements PeldavikApiChatService, MqttCallbackExtended {

    private final AppConfig mAppConfig;
    private final CommentProcessor mCommentProcessor;
    private MqttClient publisher;
    private LocalUserData mLocalUserData;
    private ChatHandler mChatHandler;
    private PeldavikMessageTopicProcessor mCTopicProcessor;
    private int state = STATE_DISCONNECTED;

    public PeldavikApiChatServiceMqttImpl(AppConfig appConfig, CommentProcessor commentProcessor) {
        this.mAppConfig = appConfig;
        this.mCommentProcessor = commentProcessor;
    }

    @Override
    public void connect(LocalUserData myAccount, ChatHandler chatHandler) {
        // If any collaborator is missing, connect returns without building a client, so no
        // callback ever follows.
        if (chatHandler == null || myAccount == null || mCommentProcessor == null) {
            return;
        }
        this.mLocalUserData = myAccount;
        this.mChatHandler = chatHandler;
        mCTopicProcessor = new PeldavikMessageTopicProcessor(myAccount, mCommentProcessor);
        try {
            // A random UUID suffix gives each connect call its own client id, and
            // MemoryPersistence keeps in-flight message state only in memory.
            publisher = new MqttClient(mAppConfig.getMqttUrl(), "com.peldavik.kiwari-" + UUID.randomUUID(), new MemoryPersistence());
            publisher.setCallback(this);
            MqttConnectOptions options = new MqttConnectOptions();
            options.setAutomaticReconnect(true);
            // With automatic reconnect and a non-clean session, the broker keeps subscriptions and
            // queued messages for this client id across drops. Because the id is random per
            // connect call, this only carries over to reconnects of the same client.
            options.setCleanSession(false);
            options.setConnectionTimeout(10);
            // The last will is a retained QoS 2 message on the user's status topic: "0:" followed
            // by the time of this connect call in milliseconds. Its timestamp is therefore the
            // connect time, not the time of the drop.
            options.setWill("u/" + myAccount.getMyPeldavikMail() + "/s", ("0:" + System.currentTimeMillis()).getBytes(), 2, true);
            publisher.connect(options);
        } catch (MqttException ex) {
            Logger.getLogger(PeldavikApiChatServiceMqttImpl.class.getName()).log(Level.SEVERE, null, ex);
            chatHandler.onDisconnected(ex);
        }
    }

    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        // Runs after the first connect and after every automatic reconnect; the reconnect flag
        // tells the handler which one it was.
        state = STATE_CONNECTED;
        if (mChatHandler != null) {
            mChatHandler.onConnected(reconnect, serverURI);
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
        state = STATE_DISCONNECTED;
        if (mChatHandler != null) {
            mChatHandler.onDisconnected(new Exception(cause));
        }
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        // Messages that arrive before connect has set both the processor and the handler are
        // dropped.
        if (mCTopicProcessor != null && mChatHandler != null) {
            mCTopicProcessor.process(topic, message, mChatHandler);
        }
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    @Override
    public int getState() {
        return state;
    }

    private boolean connected() {
        // isConnected is false during an automatic reconnect, so helper calls made then return
        // without sending anything.
        return publisher != null && publisher.isConnected();
    }

    private void subscribe(String topic) {
        if (!connected()) {
            return;
        }
        try {
            publisher.subscribe(topic, 2);
        } catch (MqttException ex) {
            Logger.getLogger(PeldavikApiChatServiceMqttImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void unsubscribe(String topic) {
        if (!connected()) {
            return;
        }
        try {
            publisher.unsubscribe(topic);
        } catch (MqttException ex) {
            Logger.getLogger(PeldavikApiChatServiceMqttImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void publish(String topic, String payload, int qos, boolean retained) {
        if (!connected()) {
            return;
        }
        try {
            MqttMessage m = new MqttMessage(payload.getBytes());
            m.setQos(qos);
            m.setRetained(retained);
            publisher.publish(topic, m);
        } catch (MqttException ex) {
            Logger.getLogger(PeldavikApiChatServiceMqttImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public void checkMyInbox() {
        // Reads the account stored by connect, so connect must run first. The /c and /n topics are
        // prefixed with the account's token, not its email.
        subscribe(mLocalUserData.getPeldavikToken() + "/c");
        subscribe(mLocalUserData.getPeldavikToken() + "/n");
    }

    @Override
    public void setUserStatus(boolean online, String peldavikUserEmail) {
        // Sends a retained "1" or "0" at QoS 1 on the same u/<email>/s topic the last will uses,
        // so later subscribers get the latest value and the will can overwrite it.
        publish("u/" + peldavikUserEmail + "/s", online ? "1" : "0", 1, true);
    }

    @Override
    public void setUserTyping(long roomId, boolean typing, String peldavikUserEmail) {
        // Typing is not retained, so only current subscribers see it. The room id fills both of
        // the first two levels: for room 42 and email u1 the topic is r/42/42/u1/t.
        publish("r/" + roomId + "/" + roomId + "/" + peldavikUserEmail + "/t", typing ? "1" : "0", 1, false);
    }

    @Override
    public void subscribeRoom(long roomId) {
        // The + wildcards match any value in the two middle levels, so one filter per suffix (t, d
        // and r) covers every sender in the room.
        subscribe("r/" + roomId + "/+/+/t");
        subscribe("r/" + roomId + "/+/+/d");
        subscribe("r/" + roomId + "/+/+/r");
    }

    @Override
    public void unsubscribeRoom(long roomId) {
        unsubscribe("r/" + roomId + "/+/+/t");
        unsubscribe("r/" + roomId + "/+/+/d");
        unsubscribe("r/" + roomId + "/+/+/r");
    }

    @Override
    public void subscribeChannel(LocalUserData myAccount, String channelName) {
        subscribe(myAccount.getAppId() + "/" + channelName + "/c");
    }

    @Override
    public void unsubscribeChannel(LocalUserData myAccount, String channelName) {
        unsubscribe(myAccount.getAppId() + "/" + channelName + "/c");
    }
}
