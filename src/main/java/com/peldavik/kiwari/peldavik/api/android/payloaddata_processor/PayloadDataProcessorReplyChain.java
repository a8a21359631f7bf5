/*
 * Handles reply comments: reads the quoted comment's id, deletion flag, message, payload, sender
 * email, username and type, plus the reply text, and stores them in PayloadData's eight generic
 * data slots with a fixed reply mime and file type.
 */
package com.peldavik.kiwari.peldavik.api.android.payloaddata_processor;

import android.webkit.MimeTypeMap;

import com.peldavik.kiwari.peldavik.api.db.spi.PeldavikChatDatabaseOrmLiteAndroidImpl;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.chatroom.PayloadData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class PayloadDataProcessorReplyChain extends PayloadDataProcessorChain {

    MimeTypeMap mMap;
    public PayloadDataProcessorReplyChain(PayloadDataProcessorChain next) {
        super(next);
        mMap = MimeTypeMap.getSingleton();
    }

    @Override
    protected int isMatch(Comment comment,PayloadData payloadData) {
        if (payloadData.getJson()!=null&&comment.getType().equals("reply")){
            return PayloadDataProcessorChain.MATCH;
        }
        return PayloadDataProcessorChain.MISMATCH;
    }

    @Override
    protected PayloadData doProcess(Comment comment, PayloadData payloadData,JSONObject rawJson) {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject = rawJson;
            // The fields may sit inside a payload object or at the top level of rawJson.
            if (jsonObject.has("payload")){
                jsonObject = jsonObject.getJSONObject("payload");
            }
            // All eight keys are required, and replied_comment_payload must be a JSON object; any
            // missing key throws before the setters, so the catch logs it and payloadData comes
            // back untouched.
            String repliedCommentId = jsonObject.getString("replied_comment_id");
            boolean repliedCommentIsDeleted = jsonObject.getBoolean("replied_comment_is_deleted");
            String repliedCommentMessage = jsonObject.getString("replied_comment_message");
            JSONObject repliedCommentPayload = jsonObject.getJSONObject("replied_comment_payload");
            String repliedCommentSenderEmail = jsonObject.getString("replied_comment_sender_email");
            String repliedCommentSenderUsername = jsonObject.getString("replied_comment_sender_username");
            String repliedCommentType = jsonObject.getString("replied_comment_type");
            String text = jsonObject.getString("text");

            // Slot order: data1 id, data2 deleted flag, data3 message, data4 payload, data5 email,
            // data6 username, data7 type, data8 text; reordering changes what each slot means.
            payloadData.setData1(repliedCommentId);
            // The flag is stored as text, so true becomes the string "true".
            payloadData.setData2(String.valueOf(repliedCommentIsDeleted));
            payloadData.setData3(String.valueOf(repliedCommentMessage));
            payloadData.setData4(repliedCommentPayload.toString());
            payloadData.setData5(repliedCommentSenderEmail);
            payloadData.setData6(repliedCommentSenderUsername);
            payloadData.setData7(repliedCommentType);
            payloadData.setData8(text);
            payloadData.setMime("kiwari.chat/reply");

            // No caption, url or file name is set for replies.
            payloadData.setFileType("reply");
            payloadData.setJson(jsonObject.toString());

        } catch (Exception ex) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteAndroidImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return payloadData;
    }
}
