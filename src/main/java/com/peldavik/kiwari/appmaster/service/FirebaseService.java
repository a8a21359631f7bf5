/*
 * Handles each incoming Firebase Cloud Messaging message and each new device token. Every message
 * first goes to the parent class's static handler. A JSON string under the data key "payload" is
 * then parsed into nested maps, and the innermost call_event decides how the calling, group
 * calling and call stage flags kept by LocalStorage are set or cleared. Depending on the event it
 * may also show a toast, restart MainTabbedActivity or send a busy reply through
 * ChatRoomPresenter. Every call event is then announced as a local broadcast, and messages
 * carrying "pn_type" go to PushNotificationUtil.
 */
package com.peldavik.kiwari.appmaster.service;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.react.bridge.UiThreadUtil;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.messaging.RemoteMessage;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.ui.chatroom.ChatRoomPresenter;
import com.peldavik.kiwari.appmaster.ui.main.MainTabbedActivity;
import com.peldavik.kiwari.appmaster.ui.main.call.LocalStorage;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.kiwari.appmaster.util.PushNotificationUtil;
import com.peldavik.sdk.service.PeldavikFirebaseService;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Receives FCM messages. Each message goes to the Peldavik SDK handler first. Call signalling inside
 * a "payload" field then drives the call state in LocalStorage, and a message with "pn_type" also
 * goes to PushNotificationUtil.
 */
public class FirebaseService extends PeldavikFirebaseService {

    /**
     * Sends the "data_playload" local broadcast that reports each call event inside this process.
     */
    private LocalBroadcastManager broadcaster;
    /**
     * Built once in onCreate and used only to send the busy reply when an incoming call arrives
     * during a connected call.
     */
    private ChatRoomPresenter presenter;

    /**
     * The parsed call fields are instance fields, so they survive from one message to the next;
     * only call_payload and payload are reset for each message.
     */
    String callEvent;
    Map callerPayload;
    Map calleePayload;
    boolean isVideo;
    Map payload;

    /**
     * The whole parsed JSON; call fields are read from call_payload["payload"]["payload"], so the
     * expected shape is {"payload":{"payload":{"call_event":..., ...}}}.
     */
    Map<String, Map<String, Map<String, Map<String,Object>>>> call_payload;

    @Override
    public void onCreate() {
        broadcaster = LocalBroadcastManager.getInstance(this);

        DataManager manager;
        manager = new DataManager(RetrofitService.Creator.getInstance(), PreferencesHelper.getInstance(), RealmHelper.getInstance());
        presenter = new ChatRoomPresenter(manager);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> payloadRM = remoteMessage.getData();
        // The parent handler sees every message before the call logic below, including messages
        // that carry no call data.
        PeldavikFirebaseService.handleMessageReceived(remoteMessage);

        // a message without call data must not replay the previous call event
        call_payload = null;
        payload = null;

        try {

            if (payloadRM.get("payload") != null) {
                // Parses into a raw HashMap; a malformed string throws IOException, which is only
                // printed, so call_payload stays null and all call handling is skipped.
                call_payload = new ObjectMapper().readValue(payloadRM.get("payload").toString(), HashMap.class);

            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        // The three flags are read once, before any branch writes them, so every branch compares
        // against the state as it was before this message.
        String calling = LocalStorage.getCalling(getApplicationContext());
        String groupCalling = LocalStorage.getGroupCalling(getApplicationContext());
        String callStage = LocalStorage.getCallStage(getApplicationContext());

        if(call_payload != null) {
            if(call_payload.get("payload") != null) {
                // For example, data "payload" =
                // {"payload":{"payload":{"call_event":"reject","callee_user":{"fullname":"A"}}}}
                // yields an inner map whose call_event is "reject".
                payload = call_payload.get("payload").get("payload");
            }
        }

        if(payload != null) {
            callEvent = (String) payload.get("call_event");
            callerPayload = (Map) payload.get("caller_user");
            calleePayload = (Map) payload.get("callee_user");
            // A missing is_video counts as false; a present value must be a JSON boolean for the
            // cast to succeed.
            isVideo = payload.get("is_video") == null ? false : (boolean) payload.get("is_video");
        }

        // Checking payload as well as callEvent stops the callEvent left over from an earlier
        // message from being acted on again.
        if(callEvent != null && payload != null){
            if(callEvent.equals("accept")){

                // Accepting marks the call connected and clears the calling flag; the group
                // calling flag is left as it is.
                LocalStorage.saveCallStage(getApplicationContext(), "connected");
                LocalStorage.clearCalling(getApplicationContext());

                if(calling.equals("none")){

                    if(groupCalling.equals("none")){

                    }
                }

            }else if(callEvent.equals("reject")){

                // A rejection clears the group flag and the call stage but not the calling flag,
                // then names the callee in a toast and returns to the main screen.
                LocalStorage.clearGroupCalling(getApplicationContext());
                LocalStorage.clearCallStage(getApplicationContext());

                // The toast is posted to the UI thread because FCM delivers onMessageReceived on a
                // background thread.
                UiThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "rejected by " + calleePayload.get("fullname").toString(), Toast.LENGTH_LONG).show();
                    }
                });
                Intent intent = new Intent(this, MainTabbedActivity.class);
                // CLEAR_TASK with NEW_TASK drops the task's existing activities and starts
                // MainTabbedActivity as its new root; NEW_TASK is also required to start an
                // activity from a service.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }else if(callEvent.equals("incoming")){
                // An incoming call during a connected call is not shown; instead a "busy" system
                // event is sent to the caller's email for the given call room.
                if(callStage.equals("connected")){

                    // When isRapidClicks reports true the method returns here, so neither the
                    // status broadcast nor the pn_type handling runs for this message.
                    if (AndroidUtil.isRapidClicks()){
                        return;
                    }

                    presenter.systemEventMessege(callerPayload.get("peldavik_email").toString(),
                            payload.get("call_room_id").toString(),
                            false, "busy","caller");

                }else{

                    // The call notification is raised only when the stage is none or busy and
                    // neither the calling nor the group calling flag is set; otherwise the event
                    // is only broadcast.
                    if(callStage.equals("none") || callStage.equals("busy")) {
                        if(calling.equals("none")){
                            if(groupCalling.equals("none")){

                                // Receives the whole parsed map, not just the inner payload.
                                PushNotificationUtil.handlePNCall(getBaseContext(), call_payload);

                            }

                        }

                    }

                }

            }else if(callEvent.equals("cancel")){

                LocalStorage.clearGroupCalling(getApplicationContext());
                LocalStorage.clearCallStage(getApplicationContext());

                // callStage still holds the value read before clearCallStage above, so the calling
                // flag is cleared only when the stage had been none.
                if(callStage.equals("none")) {
                    LocalStorage.clearCalling(getApplicationContext());
                }

                Intent intent = new Intent(this, MainTabbedActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }else if(callEvent.equals("busy")){

                // A busy reply is acted on only when this device's stage is busy: the stage and
                // calling flag are cleared, the callee's name is shown and the main screen
                // restarts.
                if(callStage.equals("busy")) {
                    if(!callStage.equals("connected")){

                        LocalStorage.clearCallStage(getApplicationContext());
                        LocalStorage.clearCalling(getApplicationContext());

                        UiThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), calleePayload.get("fullname").toString() + " is busy", Toast.LENGTH_LONG).show();
                            }
                        });
                        Intent intent = new Intent(this, MainTabbedActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }

            }else if(callEvent.equals("connected")){

                // A connected event always sets the stage; the calling flag is cleared only when
                // the stored calling and group calling values were both none.
                LocalStorage.saveCallStage(getApplicationContext(), "connected");
                if(calling.equals("none")){
                    if(groupCalling.equals("none")) {
                        LocalStorage.clearCalling(getApplicationContext());
                    }
                }

            }else if(callEvent.equals("end")){

                // Ending a call clears all three flags before returning to the main screen.
                LocalStorage.clearGroupCalling(getApplicationContext());
                LocalStorage.clearCalling(getApplicationContext());
                LocalStorage.clearCallStage(getApplicationContext());


                Intent intent = new Intent(this, MainTabbedActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }

            // Sent for every message with a call event, including values none of the branches
            // above recognise; receivers read the event name from the "status_call" extra.
            Intent intent = new Intent("data_playload");
            intent.putExtra("status_call", callEvent);
            broadcaster.sendBroadcast(intent);
        }

        // Runs independently of the call handling, so one message can trigger both.
        if (payloadRM.containsKey("pn_type")) {
            PushNotificationUtil.handlePN(getBaseContext(), remoteMessage);
        } else if (payloadRM.containsKey("system_event_type")) {
        }
    }

    @Override
    public void onNewToken(String s) {
        // The parent's token handling runs before the token is stored and registered here.
        super.onNewToken(s);
        Log.d("Peldavik", "onNewToken " + s);
        handleDeviceToken(s);
    }

    /**
     * Store device token in local storage and register token if user has logged in
     *
     * @param token device token
     */
    private void handleDeviceToken(String token) {
        DataManager manager;
        manager = new DataManager(RetrofitService.Creator.getInstance(), PreferencesHelper.getInstance(), RealmHelper.getInstance());
        PreferencesHelper preferencesHelper = manager.getPreferencesHelper();
        // The token is always stored locally; server registration happens only for a logged-in
        // user, and both subscription callbacks are empty, so its outcome is not acted on.
        preferencesHelper.putFirebaseToken(token);
        if (preferencesHelper.getLoggedInStatus()) {
            manager.registerDeviceToken()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object -> {

                    }, throwable -> {

                    });
        }
    }
}
