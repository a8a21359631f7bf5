/*
 * Handles a tap on, or an inline reply from, a chat notification carrying a PeldavikComment under
 * the "data" extra. A "System" sender is first replaced by room_name from the comment's JSON extra
 * payload. With RemoteInput results, the room's notification is cancelled and a message built from
 * the reply goes to the configured reply handler. Otherwise the comment goes to the configured
 * click listener.
 */
package com.peldavik.sdk.service;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.RemoteInput;

import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import org.json.JSONException;
import org.json.JSONObject;

public class PeldavikPushNotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PeldavikComment peldavikComment = intent.getParcelableExtra("data");

        if (peldavikComment.getSender().equals("System")) {

            try {
                // If the payload is not valid JSON or lacks room_name, the exception is printed
                // and the sender stays "System".
                peldavikComment.setSender(new JSONObject(peldavikComment.getExtraPayload())
                        .getString("room_name"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Bundle resultsBundle = RemoteInput.getResultsFromIntent(intent);
        if (resultsBundle != null) {
            // Null when the reply lacks that key; generateMessage then receives null text.
            CharSequence replyMessage = resultsBundle.getCharSequence("KEY_NOTIFICATION_REPLY");
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                // Uses the room ID narrowed to int as the notification ID; narrowing keeps only
                // the low 32 bits.
                manager.cancel((int) peldavikComment.getRoomId());
            }
            PeldavikComment repliedComment = PeldavikComment.generateMessage(peldavikComment.getRoomId(),
                    replyMessage == null ? null : replyMessage.toString());

            Peldavik.getChatConfig().getReplyNotificationHandler().onSend(context, repliedComment);
        } else {
            Peldavik.getChatConfig().getNotificationClickListener().onClick(context, peldavikComment);
        }
    }
}
