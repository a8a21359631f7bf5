/*
 * Chain link that recognises custom comments whose payload JSON has type "sft" and writes the
 * secure file's details into PayloadData. isMatch parses only the JSON already stored in
 * payloadData, while doProcess reads the raw comment JSON it is given and unwraps a nested payload
 * object when present. Failures in either step are logged or printed and never propagate to the
 * chain.
 */
package com.peldavik.kiwari.peldavik.api.android.payloaddata_processor;

import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.chatroom.PayloadData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Handles custom comments whose payload type is "sft" (a secured file transfer): the content's
 * sft_id, file_name and sender go to data1..data3, in the way of the unlock-SFT links.
 * Missing from the tree; written from PayloadDataProcessorChain and its sibling links.
 */
public class PayloadDataProcessorSFTChain extends PayloadDataProcessorChain {

    public PayloadDataProcessorSFTChain(PayloadDataProcessorChain next) {
        super(next);
    }

    @Override
    protected int isMatch(Comment comment, PayloadData payloadData) {
        // Comments that are not custom, or that have no stored JSON, mismatch without parsing.
        if (payloadData.getJson() != null && "custom".equals(comment.getType())) {
            try {
                JSONObject json = new JSONObject(payloadData.getJson());
                // A payload without a type key throws in getString and is logged as SEVERE before
                // MISMATCH is returned.
                if (json.getString("type").equals("sft")) {
                    return PayloadDataProcessorChain.MATCH;
                }
            } catch (JSONException ex) {
                Logger.getLogger(PayloadDataProcessorSFTChain.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return PayloadDataProcessorChain.MISMATCH;
    }

    @Override
    protected PayloadData doProcess(Comment comment, PayloadData payloadData, JSONObject rawJson) {
        try {
            JSONObject jsonObject = rawJson;
            // Handles both a bare payload and one nested under a "payload" key.
            if (jsonObject.has("payload")) {
                jsonObject = jsonObject.getJSONObject("payload");
            }
            JSONObject content = jsonObject.getJSONObject("content");
            payloadData.setFileType("sft");
            payloadData.setMime("kiwari.chat/sft");
            // Slots: data1 sft id, data2 sender, data3 file name.
            payloadData.setData1(String.valueOf(content.getLong("sft_id")));
            // When content has no sender key, the comment's email fills data2 instead.
            payloadData.setData2(content.optString("sender", comment.getEmail()));
            // file_name is required. If it is absent, the exception leaves data1 and data2 set but
            // the stored JSON unreplaced; for example, content {"sft_id":7} gives data1 "7" and no
            // data3.
            payloadData.setData3(content.getString("file_name"));
            // Stores the unwrapped object, so later readers never see the outer wrapper.
            payloadData.setJson(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return payloadData;
    }
}
