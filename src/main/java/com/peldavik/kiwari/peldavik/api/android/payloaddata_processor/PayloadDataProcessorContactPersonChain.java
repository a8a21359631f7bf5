/*
 * Handles contact_person comments by reading a name and a value from the message JSON and storing
 * them in PayloadData as a contact card, with the value as caption and the name as file name.
 */
package com.peldavik.kiwari.peldavik.api.android.payloaddata_processor;

import android.webkit.MimeTypeMap;

import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.chatroom.PayloadData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;

import org.json.JSONObject;

public class PayloadDataProcessorContactPersonChain extends PayloadDataProcessorChain {

    MimeTypeMap mMap;
    public PayloadDataProcessorContactPersonChain(PayloadDataProcessorChain next) {
        super(next);
        mMap = MimeTypeMap.getSingleton();
    }

    @Override
    protected int isMatch(Comment comment,PayloadData payloadData) {
        if (payloadData.getJson()!=null&&comment.getType().equals("contact_person")){
            return PayloadDataProcessorChain.MATCH;
        }
        return PayloadDataProcessorChain.MISMATCH;
    }

    @Override
    protected PayloadData doProcess(Comment comment, PayloadData payloadData,JSONObject rawJson) {
        try {
        JSONObject jsonObject = new JSONObject();

            // rawJson may wrap the fields in a payload object, so both {payload:{name,value}} and
            // a bare {name,value} end up reading the same keys.
            jsonObject = rawJson;
            if (jsonObject.has("payload")){
                jsonObject = jsonObject.getJSONObject("payload");
            }
            // A missing name becomes Unnamed, and a missing value leaves the caption null.
            String name = "Unnamed";
            if (jsonObject.has("name")&&jsonObject.getString("name")!=null) {
                name = jsonObject.getString("name");
            }
            String value = null;

            if (jsonObject.has("value")&&jsonObject.getString("value")!=null){
                value = jsonObject.getString("value");
            }

            payloadData.setMime("kiwari.chat/contact");
            payloadData.setCaption(value);
            payloadData.setFileName(name);
            payloadData.setFileType("contact_person");
            // The stored JSON is the unwrapped inner object, not the whole raw message.
            payloadData.setJson(jsonObject.toString());

            System.out.println("SENDING COMMENT 2 "+value+" "+name);
        }catch (Exception e){
            // A failure in the reads, such as a null rawJson, is printed and payloadData is
            // returned without the setters having run.
            e.printStackTrace();
        }
        return payloadData;
    }
}
