/*
 * Builds and posts a notification that asks the user to approve or reject a file-unlock request
 * carried in a chat comment. showPushNotification turns the comment into preview text by type,
 * resolving mentions against the room's members when enabled. It wraps that text in a push message
 * and hands it, with a large icon, to pushNotification. pushNotification makes sure the chat
 * channel exists, reads the request fields from the comment's extra payload, and builds two
 * SFTService intents that differ only in their status extra. The notification is posted on the UI
 * thread under an id taken from the room id, and SFTService later cancels it by that same id.
 */
package com.peldavik.kiwari.custom.sdk.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.peldavik.kiwari.R;
import com.peldavik.kiwari.custom.sft.SFTService;
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.model.PeldavikPushNotificationMessage;
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember;
import com.peldavik.sdk.chat.core.util.BuildVersionUtil;
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil;
import com.peldavik.sdk.chat.core.util.PeldavikNumberUtil;
import com.peldavik.sdk.chat.core.util.PeldavikRawDataExtractor;
import com.peldavik.sdk.chat.core.util.PeldavikTextUtil;
import com.peldavik.sdk.data.model.PeldavikMentionConfig;
import com.peldavik.sdk.util.PeldavikPushNotificationUtil;
import com.peldavik.sdk.util.PeldavikSpannableBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class to handle incoming notification
 */
public class SFTPeldavikPushNotificationUtil extends PeldavikPushNotificationUtil {
    /**
     * Method to construct and display the push notification
     *
     * @param context
     * @param peldavikComment comment object
     */
    public static void showPushNotification(Context context, PeldavikComment peldavikComment) {
        // Only group messages get a prefix: the sender's first space-separated word plus ": ", so
        // a sender "first last" yields "first: ".
        String senderName = peldavikComment.isGroupMessage() ? peldavikComment.getSender().split(" ")[0] + ": " : "";
        // System events are shown without any sender prefix, even in groups.
        if (peldavikComment.getType() == PeldavikComment.Type.SYSTEM_EVENT) {
            senderName = "";
        }
        PeldavikMentionConfig mentionConfig = Peldavik.getChatConfig().getMentionConfig();
        // Maps each member's email to the member so PeldavikSpannableBuilder can resolve mentions
        // in the text. It stays empty when mentions are off or the room is not in the local store,
        // and the builder then gets no members.
        Map<String, PeldavikRoomMember> mentionedUser = new HashMap<>();
        if (mentionConfig.isEnableMention()) {
            PeldavikChatRoom peldavikChatRoom = Peldavik.getDataStore().getChatRoom(peldavikComment.getRoomId());
            if (peldavikChatRoom != null) {
                for (PeldavikRoomMember member : peldavikChatRoom.getMember()) {
                    mentionedUser.put(member.getEmail(), member);
                }
            }
        }

        String message;
        // Each type gets a fixed leading symbol followed by either its caption or message, or a
        // localized fallback string.
        switch (peldavikComment.getType()) {
            case IMAGE:
                // With mentions enabled, the caption is passed through PeldavikSpannableBuilder
                // and flattened back to a plain string. An empty or null caption falls back to the
                // "send a photo" text in both branches.
                if (mentionConfig.isEnableMention()) {
                    message = senderName + "\ud83d\udcf7 " + (TextUtils.isEmpty(peldavikComment.getCaption()) ?
                            PeldavikTextUtil.getString(com.peldavik.sdk.R.string.peldavik_send_a_photo) :
                            new PeldavikSpannableBuilder(peldavikComment.getCaption(), mentionedUser).build().toString());
                } else {
                    message =
                            senderName + "\ud83d\udcf7 " + (TextUtils.isEmpty(peldavikComment.getCaption()) ?
                                    PeldavikTextUtil.getString(com.peldavik.sdk.R.string.peldavik_send_a_photo) : peldavikComment.getCaption());
                }
                break;
            case LOCATION:
                message = senderName + "\ud83d\udccd " + peldavikComment.getMessage();
                break;
            case CONTACT:
                message = senderName + "\u260e " + PeldavikTextUtil.getString(com.peldavik.sdk.R.string.peldavik_contact) + ": " + peldavikComment.getContact().getName();
                break;
            case VIDEO:
                if (mentionConfig.isEnableMention()) {
                    message = senderName + "\ud83c\udfa5 " + (TextUtils.isEmpty(peldavikComment.getCaption()) ?
                            PeldavikTextUtil.getString(com.peldavik.sdk.R.string.peldavik_send_a_video) :
                            new PeldavikSpannableBuilder(peldavikComment.getCaption(), mentionedUser).build().toString());
                } else {
                    message = senderName + "\ud83c\udfa5 " + (TextUtils.isEmpty(peldavikComment.getCaption()) ?
                            PeldavikTextUtil.getString(com.peldavik.sdk.R.string.peldavik_send_a_video) : peldavikComment.getCaption());
                }

                break;
            // The carousel preview uses the first card's title from the payload. The generic
            // carousel text is used instead when "cards" is missing or empty, or when the payload
            // cannot be read.
            case CAROUSEL:
                try {
                    JSONObject payload = PeldavikRawDataExtractor.getPayload(peldavikComment);
                    JSONArray cardsJSON = payload.optJSONArray("cards");

                    if (cardsJSON != null && cardsJSON.length() > 0) {
                        // optString returns an empty string when the first card has no title, so
                        // the preview can be the prefix and symbol alone.
                        message = senderName + "\ud83d\udcda " + cardsJSON.optJSONObject(0).optString("title");
                    } else {
                        message = senderName + "\ud83d\udcda " + PeldavikTextUtil.getString(com.peldavik.sdk.R.string.peldavik_send_a_carousel);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    message = senderName + "\ud83d\udcda " + PeldavikTextUtil.getString(com.peldavik.sdk.R.string.peldavik_send_a_carousel);
                }
                break;
            case AUDIO:
                message = senderName + "\ud83d\udd0a " + PeldavikTextUtil.getString(com.peldavik.sdk.R.string.peldavik_send_a_audio);
                break;
            // Covers text and every type not listed above. Attachments show the attachment label
            // rather than their message body.
            default:
                if (mentionConfig.isEnableMention()) {
                    message = senderName + (peldavikComment.isAttachment() ? "\ud83d\udcc4 " + PeldavikTextUtil.getString(com.peldavik.sdk.R.string.peldavik_send_attachment) : new PeldavikSpannableBuilder(peldavikComment.getMessage(), mentionedUser).build().toString());
                } else {
                    message = senderName + (peldavikComment.isAttachment() ? "\ud83d\udcc4 " + PeldavikTextUtil.getString(com.peldavik.sdk.R.string.peldavik_send_attachment) : peldavikComment.getMessage());
                }
                break;
        }

        // Packages the comment id and the computed preview together with the room name and avatar
        // for pushNotification.
        PeldavikPushNotificationMessage fcmMessage = new PeldavikPushNotificationMessage(peldavikComment.getId(), message);
        fcmMessage.setRoomName(peldavikComment.getRoomName());
        fcmMessage.setRoomAvatar(peldavikComment.getRoomAvatar());

        // The large icon is decoded from the resource id set in the chat config.
        pushNotification(context, peldavikComment, fcmMessage,
                BitmapFactory.decodeResource(context.getResources(), Peldavik.getChatConfig().getNotificationBigIcon()));
    }

    /**
     * Builds the approve/reject notification. The text it shows is built from the comment's extra
     * payload, not from the push message argument.
     */
    protected static void pushNotification(Context context, PeldavikComment peldavikComment, PeldavikPushNotificationMessage peldavikPushNotificationMessage, Bitmap icon) {
        // The channel id is scoped by the package name, and the builder below posts to this same
        // id.
        String channelId = Peldavik.getApps().getPackageName() + ".peldavik.sdk.notification.channel";
        // Channels exist only on Oreo and above. When the config declares a custom channel,
        // creation is skipped and this id is still passed to the builder.
        if (BuildVersionUtil.isOreoOrHigher() && !Peldavik.getChatConfig().isCustomNotificationChannel()) {
            NotificationChannel channel = new NotificationChannel(channelId, "Chat", NotificationManager.IMPORTANCE_HIGH);
            // A configured ringtone becomes the channel sound; without one, the channel keeps the
            // system default sound.
            if (Peldavik.getChatConfig().getRingtone() != null) {
                AudioAttributes attributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build();
                channel.setSound(Peldavik.getChatConfig().getRingtone(), attributes);
            }
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Calling this for every notification is harmless, because an existing channel
                // keeps its importance and sound.
                notificationManager.createNotificationChannel(channel);
            }
        }
        Intent acceptIntent = null;
        Intent rejectIntent = null;
        String fileUnlock = "";
        String name = "";
        try {
            // Expects the extra payload to be JSON with a "content" object holding my_name,
            // file_name, sft_id, my_number and from. Any missing key throws, and the method
            // returns without posting anything.
            JSONObject extraPayload = new JSONObject(peldavikComment.getExtraPayload());
            JSONObject content = extraPayload.getJSONObject("content");

            name = content.getString("my_name");
            fileUnlock = content.getString("file_name");
            acceptIntent = new Intent(context, SFTService.class);
            acceptIntent.putExtra(SFTService.FLAG, SFTService.FLAG_REQUEST_SFT);
            acceptIntent.putExtra("EXTRA_ROOM_ID", peldavikComment.getRoomId());
            // sft_id is read as any JSON value and parsed from its string form, so both 42 and
            // "42" become 42L.
            acceptIntent.putExtra("EXTRA_SFTID", Long.parseLong(content.get("sft_id").toString()));
            acceptIntent.putExtra("EXTRA_RECEIVER", content.getString("my_number"));
            acceptIntent.putExtra("EXTRA_FNAME", content.getString("file_name"));
            acceptIntent.putExtra("EXTRA_FROM", content.getString("from"));
            // The accept and reject intents carry identical extras except EXTRA_STATUS, which
            // SFTService maps to the file status.
            acceptIntent.putExtra("EXTRA_STATUS", "accept");

            rejectIntent = new Intent(context, SFTService.class);
            rejectIntent.putExtra(SFTService.FLAG, SFTService.FLAG_REQUEST_SFT);
            rejectIntent.putExtra("EXTRA_ROOM_ID", peldavikComment.getRoomId());
            rejectIntent.putExtra("EXTRA_SFTID", Long.parseLong(content.get("sft_id").toString()));
            rejectIntent.putExtra("EXTRA_RECEIVER", content.getString("my_number"));
            rejectIntent.putExtra("EXTRA_FNAME", content.getString("file_name"));
            rejectIntent.putExtra("EXTRA_FROM", content.getString("from"));
            rejectIntent.putExtra("EXTRA_STATUS", "reject");

            Bundle bundle = rejectIntent.getExtras();
            for (String key : bundle.keySet()) {
            }

            Bundle bundle2 = acceptIntent.getExtras();
            for (String key : bundle2.keySet()) {
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

        Intent intent = new Intent();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();

        // One localized string, formatted with the requester name and the file name, fills the
        // summary, the expanded text and the collapsed text.
        bigTextStyle.setBigContentTitle(context.getString(R.string.app_name));
        bigTextStyle.setSummaryText(context.getString(R.string.txt_request_unlock_sft, name, fileUnlock));
        bigTextStyle.bigText(context.getString(R.string.txt_request_unlock_sft, name, fileUnlock));
        notificationBuilder.setStyle(bigTextStyle);
        notificationBuilder.setContentText(context.getString(R.string.txt_request_unlock_sft, name, fileUnlock));
        notificationBuilder.setContentTitle(context.getString(R.string.app_name));
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationBuilder.setSmallIcon(R.drawable.logo_chat_aja_full);
        // With no content intent, tapping the body does nothing; only the action buttons respond.
        notificationBuilder.setContentIntent(null);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_done_black_24dp));
        notificationBuilder.setPriority(Notification.PRIORITY_MAX);
        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        // Priority governs heads-up display only up to N_MR1; later versions use the channel's
        // importance instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            notificationBuilder.setPriority(Notification.PRIORITY_MAX);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The two actions need different request codes. Both intents target the same service
            // with no action, so with equal codes the second PendingIntent would match the first
            // and overwrite its extras. Doubling the room number and adding one gives each room
            // its own pair: room 7 gets 14 for reject and 15 for accept, and room 8 gets 16 and
            // 17.
            int i = PeldavikNumberUtil.convertToInt(peldavikComment.getRoomId()) * 2;

            // FLAG_ONE_SHOT lets each button fire only once. FLAG_UPDATE_CURRENT replaces the
            // extras of a pending intent already held for the same code, so a newer request in the
            // room carries its own sft id.
            PendingIntent pendingRejectIntent = PendingIntent.getService(context, i, rejectIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            int resId = R.drawable.ic_close_black_24dp;
            NotificationCompat.Action actionReject =
                    new NotificationCompat.Action(resId,
                            context.getString(R.string.txt_reject), pendingRejectIntent);

            notificationBuilder.addAction(actionReject);

            i++;

            PendingIntent pendingAcceptIntent = PendingIntent.getService(context, i, acceptIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            int resIdAction = R.drawable.ic_done_black_24dp;
            NotificationCompat.Action actionApprove =
                    new NotificationCompat.Action(resIdAction,
                            context.getString(R.string.txt_approve), pendingAcceptIntent);

            notificationBuilder.addAction(actionApprove);
        }

        // The notification stays until SFTService cancels it after handling an action.
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.build();

        // Posts on the UI thread with the room number as the id, so a newer request in the same
        // room replaces the earlier notification.
        PeldavikAndroidUtil.runOnUIThread(() -> {
            NotificationManagerCompat.from(context)
                    .notify(PeldavikNumberUtil.convertToInt(peldavikComment.getRoomId()), notificationBuilder.build());
        });
    }

}
