/*
 * Handles custom comments that request an SFT unlock: it matches only when the JSON type is
 * req_unlock_sft and no accept key is present, then copies the transfer id, the requester and the
 * file name into the first three data slots. Matching reads payloadData's JSON, while extraction
 * reads the rawJson passed down the chain.
 */
package com.peldavik.kiwari.peldavik.api.android.payloaddata_processor;

import android.webkit.MimeTypeMap;

import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.chatroom.PayloadData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.CommentReqUnlockSFT;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class PayloadDataProcessorReqUnlockSFTChain extends PayloadDataProcessorChain {

    MimeTypeMap mMap;
    public PayloadDataProcessorReqUnlockSFTChain(PayloadDataProcessorChain next) {
        super(next);
        mMap = MimeTypeMap.getSingleton();
    }

    @Override
    protected int isMatch(Comment comment, PayloadData payloadData) {
        // Unlike the unwrapped reads in doProcess, the type and content keys must sit at the top
        // level of payloadData's JSON; bad JSON or a missing key is logged and counts as a
        // mismatch, so later links still get to try.
        if (payloadData.getJson()!=null&&comment.getType().equals("custom")){
            try {
                JSONObject json = new JSONObject(payloadData.getJson());
                if(json.getString("type").equals("req_unlock_sft")
                        &&!json.getJSONObject("content").has("accept")){
                    return PayloadDataProcessorChain.MATCH;
                }
            }catch (JSONException ex){
                Logger.getLogger(PayloadDataProcessorSFTChain.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return PayloadDataProcessorChain.MISMATCH;
    }

    @Override
    protected PayloadData doProcess(Comment comment, PayloadData payloadData,JSONObject rawJson) {
        System.out.println("sft req chain");

        System.out.println(rawJson+" "+comment.getClass());
        try {
            // Both branches read the same content keys. Both store only the unwrapped payload
            // as JSON.
            if(comment instanceof CommentReqUnlockSFT) {
                CommentReqUnlockSFT commentReqUnlockSFT = (CommentReqUnlockSFT) comment;

        JSONObject jsonObject = new JSONObject();

        jsonObject = rawJson;
        // rawJson may wrap the fields in a payload object, and the unwrapped object is what gets
        // stored as JSON.
        if (jsonObject.has("payload")){
            jsonObject = jsonObject.getJSONObject("payload");
        }
        System.out.println("OPEN RAW");
        System.out.println(rawJson.toString());
        System.out.println(comment.getPayload());
        System.out.println(payloadData.getData1());
            // sft_id is read as a long, so 7 becomes "7" in data1; from goes to data2 and
            // file_name to data3.
            long sftId = jsonObject.getJSONObject("content").getLong("sft_id");
            String from = jsonObject.getJSONObject("content").getString("from");
            String filename = jsonObject.getJSONObject("content").getString("file_name");

            payloadData.setFileType("req_unlock_sft");
            payloadData.setMime("kiwari.chat/req_unlock_sft");
            payloadData.setData1(String.valueOf(sftId));
            payloadData.setData2(from);
            payloadData.setData3(filename);

            payloadData.setJson(jsonObject.toString());


            }else{

                JSONObject jsonObject = new JSONObject();

                jsonObject = rawJson;
                if (jsonObject.has("payload")){
                    jsonObject = jsonObject.getJSONObject("payload");
                }
                long sftId = jsonObject.getJSONObject("content").getLong("sft_id");
                String from = jsonObject.getJSONObject("content").getString("from");
                String filename = jsonObject.getJSONObject("content").getString("file_name");

                payloadData.setFileType("req_unlock_sft");
                payloadData.setMime("kiwari.chat/req_unlock_sft");
                payloadData.setData1(String.valueOf(sftId));
                payloadData.setData2(from);
                payloadData.setData3(filename);

                payloadData.setJson(jsonObject.toString());

            }
        } catch (Exception e) {
            // Any read failure, including a null rawJson or a missing content key, is printed, and
            // payloadData is returned without the later setters having run.
            e.printStackTrace();
        }
        return payloadData;
    }
}
