/*
 * Keeps one MQTT connection per device for live chat events and presence, built on the Paho
 * Android client. connect must run first: it stores the user and handler, creates the topic
 * processor, replaces any earlier client and starts connecting. The broker's answer arrives
 * through the callback, which reports to the ChatHandler and sets state to 1, while a lost
 * connection sets it back to 0. Incoming messages go to the topic processor with the handler. The
 * publish and subscribe methods return silently when there is no client or it is not connected, so
 * nothing is queued for later.
 */
package com.peldavik.kiwari.peldavik.api.spi;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.peldavik.kiwari.peldavik.api.PeldavikApiChatService;
import com.peldavik.kiwari.peldavik.api.conf.AppConfig;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.auth.LocalUserData;
import com.peldavik.kiwari.peldavik.api.spi.chain.PeldavikMessageTopicProcessor;
import com.peldavik.kiwari.peldavik.api.spi.chat.chain.CommentProcessor;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class PeldavikApiChatServiceMqttAndroidImpl implements PeldavikApiChatService, MqttCallbackExtended {
    private String endpoint = "ssl://mqtt.chat-service.example:1885";
    private MqttAndroidClient publisher;
    private LocalUserData mLocalUserData;
    private PeldavikMessageTopicProcessor mCTopicProcessor;
    private ChatHandler mChatHandler;
    private AppConfig mNetworkConfigOkHttp;
    private String publisherId = null;
    /**
     * 0 until a connection completes, 1 after connectComplete, and 0 again on connection loss;
     * read through getState.
     */
    private int state = 0;
    private final Object connectLock = new Object();

    CommentProcessor mCommentProcessor;

    Context mContext;

    public PeldavikApiChatServiceMqttAndroidImpl(Context context, AppConfig mNetworkConfigOkHttp, CommentProcessor mCommentProcessor) {
        mContext = context;
        this.mNetworkConfigOkHttp = mNetworkConfigOkHttp;
        this.mCommentProcessor = mCommentProcessor;
        String android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // Built from the device's ANDROID_ID so it stays the same across restarts, which matters
        // because sessions are not clean; an id shorter than ten characters makes substring throw.
        publisherId = "com.peldavik.kiwari-" + android_id + android_id + android_id.substring(0, 10);
    }

    @Override
    public void connect(LocalUserData mLocalUserData, final ChatHandler mChatHandler) {
        // A missing handler, user or comment processor ends the call without connecting and
        // without notifying anyone.
        if (mChatHandler == null || mLocalUserData == null || mCommentProcessor == null) {
            System.out.println("returning null");
            return;
        }
        this.mChatHandler = mChatHandler;
        this.mLocalUserData = mLocalUserData;
        mCTopicProcessor = new PeldavikMessageTopicProcessor(mLocalUserData, mCommentProcessor);

        try {
            System.out.println("mqtt android client ");
            // A previous client is disconnected, closed and unregistered before a new one is made;
            // a failing disconnect is logged and teardown continues.
            if (publisher != null) {
                try {
                    publisher.disconnect();
                } catch (Exception e) {
                    Logger.getLogger(PeldavikApiChatServiceMqttAndroidImpl.class.getName()).log(Level.WARNING, null, e);
                }
                publisher.close();
                publisher.unregisterResources();
            }
            publisher = new MqttAndroidClient(mContext, endpoint, publisherId, new MemoryPersistence() );
            System.out.println("setting callback");
            // This anonymous callback, not the outer class, is registered with the client; it uses
            // the handler passed to this call, and forwards only connectComplete to the outer
            // method.
            publisher.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    PeldavikApiChatServiceMqttAndroidImpl.this.connectComplete(reconnect, serverURI);
                }

                @Override
                public void connectionLost(Throwable cause) {
                    System.out.println("conn lost");
                    mChatHandler.onDisconnected(new Exception(cause));
                    state = 0;
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) throws Exception {
                    System.out.println("GET DATA " + new String(message.getPayload()));
                    mCTopicProcessor.process(topic, message, mChatHandler);
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {

                }
            });

            MqttConnectOptions options = new MqttConnectOptions();
            options.setAutomaticReconnect(true);
            // With clean session off, the broker keeps this client id's subscriptions and queued
            // QoS 1 and 2 messages across reconnects, and automatic reconnect lets Paho retry
            // after a drop.
            options.setCleanSession(false);
            options.setConnectionTimeout(10);
            // The retained will on u/<mail>/s carries "0:" plus the UTC time in milliseconds taken
            // now, at connect, so the broker marks the user offline with that time if the link
            // drops unexpectedly; setUserStatus writes the same topic.
            options.setWill("u/" + mLocalUserData.getMyPeldavikMail() + "/s", ("0:" + Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis()).getBytes(), 2, true);
            System.out.println("start connect");
            publisher.connect(options);
        } catch (MqttException ex) {
            Logger.getLogger(PeldavikApiChatServiceMqttImpl.class.getName()).log(Level.SEVERE, null, ex);
            mChatHandler.onDisconnected(ex);
        }
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void connectComplete(boolean b, String s) {
        Log.e("XLOG", "CONNECT COMPLETE MQTT AT THREAD " + Thread.currentThread().getName());
        Log.e("XLOG", "CHECK PARAM " + publisher + " " + mLocalUserData + " " + mChatHandler);
        // Returns before the handler is told and before state changes if connect has not stored
        // its values.
        if (publisher == null || mLocalUserData == null || mChatHandler == null) {

            return;
        }

        try {
            if (mChatHandler != null) {
                mChatHandler.onConnected(b, s);
            }
            state = 1;
        } catch (Exception e) {
            Logger.getLogger(PeldavikApiChatServiceMqttAndroidImpl.class.getName()).log(Level.SEVERE, null, e);
        }
    }

    @Override
    public void checkMyInbox() {
        // Unlike the other operations this has no null or connection check, so it needs connect to
        // have run and the user to be set.
        try {
            // Inbox topics hang off the Peldavik token: /c and /n, both at QoS 2.
            publisher.subscribe(mLocalUserData.getPeldavikToken() + "/c", 2);
            publisher.subscribe(mLocalUserData.getPeldavikToken() + "/n", 2);
        } catch (MqttException e) {
            Logger.getLogger(PeldavikApiChatServiceMqttAndroidImpl.class.getName()).log(Level.SEVERE, null, e);
        }
    }


    @Override
    public void connectionLost(Throwable throwable) {
        if (mChatHandler == null) {

            return;
        }

        if (mChatHandler != null) {
            mChatHandler.onDisconnected(new Exception(throwable));
        }
        state = 0;
    }


    @Override
    public void messageArrived(String topic, MqttMessage mm) throws Exception {
        // Returns quietly when connect has not yet set up the processor and handler.
        if (mCTopicProcessor == null || mChatHandler == null) {

            return;
        }
        mCTopicProcessor.process(topic, mm, mChatHandler);

    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {

    }

    @Override
    public void setUserStatus(boolean online, String userId) {
        if (publisher == null) {

            return;
        }

        if (!publisher.isConnected()) {

            return;
        }

        lockIfNotConnected();
        try {
            MqttMessage m = new MqttMessage();
            m.setPayload((online ? "1" : "0").getBytes());
            m.setQos(1);
            // Retained so a client subscribing later still gets the last status, e.g. "1" after
            // going online.
            m.setRetained(true);
            publisher.publish("u/" + userId + "/s", m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserTyping(long topic, boolean typing, String userId) {
        if (publisher == null) {

            return;
        }

        if (!publisher.isConnected()) {

            return;
        }

        lockIfNotConnected();
        try {
            MqttMessage m = new MqttMessage();
            m.setPayload((typing ? "1" : "0").getBytes());
            // The room id fills both of the first two levels; for room 42 and user u1 the topic is
            // r/42/42/u1/t, which the r/42/+/+/t filter from subscribeRoom matches. No QoS or
            // retain flag is set, so the message's defaults apply.
            publisher.publish("r/" + topic + "/" + topic + "/" + userId + "/t", m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void subscribeChannel(LocalUserData mLocalUserData, String channelId) {
        if (publisher == null) {

            return;
        }

        if (!publisher.isConnected()) {

            return;
        }

        lockIfNotConnected();
        try {
            // Channel comments use the app id as prefix: app id X and channel ch give the topic
            // X/ch/c.
            publisher.subscribe(mLocalUserData.getAppId() + "/" + channelId + "/c", 2);
        } catch (MqttException ex) {
            Logger.getLogger(PeldavikApiChatServiceMqttImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public void unsubscribeChannel(LocalUserData mLocalUserData, String channelId) {
        if (publisher == null) {

            return;
        }

        if (!publisher.isConnected()) {

            return;
        }

        lockIfNotConnected();
        try {
            publisher.unsubscribe(mLocalUserData.getAppId() + "/" + channelId + "/c");
        } catch (MqttException ex) {
            Logger.getLogger(PeldavikApiChatServiceMqttImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public void subscribeRoom(long roomId) {
        if (publisher == null) {

            return;
        }

        if (!publisher.isConnected()) {

            return;
        }

        lockIfNotConnected();
        try {
            // Three filters per room, ending in t, d and r, each matching any values in the two
            // middle levels.
            publisher.subscribe("r/" + roomId + "/+/+/t", 2);
            publisher.subscribe("r/" + roomId + "/+/+/d", 2);
            publisher.subscribe("r/" + roomId + "/+/+/r", 2);
        } catch (MqttException ex) {
            Logger.getLogger(PeldavikApiChatServiceMqttImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public void unsubscribeRoom(long roomId) {
        if (publisher == null) {
            return;
        }

        if (!publisher.isConnected()) {
            return;
        }

        lockIfNotConnected();
        try {
            // These must be the same filter strings subscribeRoom used, since an MQTT unsubscribe
            // removes only an exactly matching filter.
            publisher.unsubscribe("r/" + roomId + "/+/+/t");
            publisher.unsubscribe("r/" + roomId + "/+/+/d");
            publisher.unsubscribe("r/" + roomId + "/+/+/r");
        } catch (MqttException ex) {
            Logger.getLogger(PeldavikApiChatServiceMqttImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void lockIfNotConnected() {
    }
}
