/*
 * One link of a payload processor chain, holding the next link passed to its constructor. isMatch
 * answers MATCH or MISMATCH from the comment type and stored payload JSON, and doProcess then
 * rewrites the PayloadData from the raw comment JSON. Parse errors are logged or printed and never
 * thrown, so a bad payload yields a mismatch or a partly filled PayloadData.
 */
package com.peldavik.kiwari.peldavik.api.android.payloaddata_processor;

import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.chatroom.PayloadData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Handles the answer to an unlock request: custom comments of type req_unlock_sft whose content
 * has the accept key (the request itself, without it, is PayloadDataProcessorReqUnlockSFTChain's).
 * Slots: data1 sft id, data2 requester, data3 file name, data4 accept.
 * Missing from the tree; written from PayloadDataProcessorChain and its sibling links.
 */
public class PayloadDataProcessorRespUnlockSFTChain extends PayloadDataProcessorChain {

    public PayloadDataProcessorRespUnlockSFTChain(PayloadDataProcessorChain next) {
        super(next);
    }

    @Override
    protected int isMatch(Comment comment, PayloadData payloadData) {
        // Only custom comments with stored payload JSON are examined; anything else is an
        // immediate MISMATCH.
        if (payloadData.getJson() != null && "custom".equals(comment.getType())) {
            try {
                JSONObject json = new JSONObject(payloadData.getJson());
                // A missing type or content key throws, is logged, and ends in MISMATCH. For
                // example, {"type":"req_unlock_sft","content":{"sft_id":1}} parses but has no
                // accept key, so it mismatches and is left to another link.
                if (json.getString("type").equals("req_unlock_sft")
                        && json.getJSONObject("content").has("accept")) {
                    return PayloadDataProcessorChain.MATCH;
                }
            } catch (JSONException ex) {
                Logger.getLogger(PayloadDataProcessorRespUnlockSFTChain.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return PayloadDataProcessorChain.MISMATCH;
    }

    @Override
    protected PayloadData doProcess(Comment comment, PayloadData payloadData, JSONObject rawJson) {
        try {
            JSONObject jsonObject = rawJson;
            // Accepts both a bare payload object and one nested under a "payload" key.
            if (jsonObject.has("payload")) {
                jsonObject = jsonObject.getJSONObject("payload");
            }
            JSONObject content = jsonObject.getJSONObject("content");
            payloadData.setFileType("response_unlock_sft");
            payloadData.setMime("kiwari.chat/response_unlock_sft");
            // The slots are filled in order, so a missing key stops the rest. For example, with no
            // "from" key, data1 is already set while data2 to data4 and the json keep their old
            // values.
            payloadData.setData1(String.valueOf(content.getLong("sft_id")));
            payloadData.setData2(content.getString("from"));
            payloadData.setData3(content.getString("file_name"));
            // accept is stored as the text "true" or "false".
            payloadData.setData4(String.valueOf(content.getBoolean("accept")));
            // Replaces the stored JSON with the unwrapped object, so later readers see the payload
            // without its outer wrapper.
            payloadData.setJson(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return payloadData;
    }
}
