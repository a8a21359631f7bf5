/*
 * Processes custom comments whose inner type is sft, copying the transfer id, sender and file name
 * from the content object into PayloadData; other custom types pass through unchanged.
 */
package com.peldavik.kiwari.peldavik.api.android.payloaddata_processor;

import android.webkit.MimeTypeMap;

import com.peldavik.kiwari.peldavik.api.db.spi.PeldavikChatDatabaseOrmLiteAndroidImpl;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.chatroom.PayloadData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class PayloadDataProcessorREQSFTChain extends PayloadDataProcessorChain {

    MimeTypeMap mMap;
    public PayloadDataProcessorREQSFTChain(PayloadDataProcessorChain next) {
        super(next);
        mMap = MimeTypeMap.getSingleton();
    }

    @Override
    protected int isMatch(Comment comment,PayloadData payloadData) {
        // Matches every custom comment before checking the inner type, so once this link is
        // reached, custom comments go no further down the chain.
        if (payloadData.getJson()!=null&&comment.getType().equals("custom")){
            return PayloadDataProcessorChain.MATCH;
        }
        return PayloadDataProcessorChain.MISMATCH;
    }

    @Override
    protected PayloadData doProcess(Comment comment, PayloadData payloadData, JSONObject rawJson) {
        try {
            
            JSONObject jsonObject = new JSONObject();
            
            jsonObject = rawJson;
            // Accepts the fields either wrapped in a payload object or at the top level.
            if (jsonObject.has("payload")){
                jsonObject = jsonObject.getJSONObject("payload");
            }
            if (jsonObject.getString("type").equals("sft")){
                JSONObject content = jsonObject.getJSONObject("content");
                // sft_id arrives as a string and is parsed: "42" becomes 42 and is stored back as
                // "42" in the url slot, while non-numeric text throws and is logged.
                long sftId = Long.parseLong(content.getString("sft_id"));
                String from = content.getString("sender");
                String fileName = content.getString("file_name");
                // local_path must exist: a missing key throws here before any setter runs.
                content.getString("local_path");
                
                
                payloadData.setMime("kiwari.chat/sft");
                payloadData.setCaption(from);
                payloadData.setFileName(fileName);
                payloadData.setUrl(String.valueOf(sftId));
                payloadData.setFileType("sft");
                payloadData.setJson(jsonObject.toString());
                
                
            }
        } catch (Exception ex) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteAndroidImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return payloadData;
    }
}
