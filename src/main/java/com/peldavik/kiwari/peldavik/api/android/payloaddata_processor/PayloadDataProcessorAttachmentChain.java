/*
 * Enriches file-attachment comments in the processor chain: from the attachment JSON it derives a
 * mime type from the URL's extension, maps that to a coarse file type, and copies the URL, file
 * name and caption into the PayloadData, saving the JSON back with the mime added.
 */
package com.peldavik.kiwari.peldavik.api.android.payloaddata_processor;

import android.webkit.MimeTypeMap;

import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.chatroom.PayloadData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;

import org.apache.commons.io.FilenameUtils;
import org.json.JSONObject;

public class PayloadDataProcessorAttachmentChain extends PayloadDataProcessorChain {

    MimeTypeMap mMap;
    public PayloadDataProcessorAttachmentChain(PayloadDataProcessorChain next) {
        super(next);
        mMap = MimeTypeMap.getSingleton();
    }

    @Override
    protected int isMatch(Comment comment,PayloadData payloadData) {
        if (payloadData.getJson()!=null&&comment.getType().equals("file_attachment")){
            return PayloadDataProcessorChain.MATCH;
        }
        return PayloadDataProcessorChain.MISMATCH;
    }

    @Override
    protected PayloadData doProcess(Comment comment, PayloadData payloadData,JSONObject rawJson) {
        payloadData.getJson();
        try {
            // Parses payloadData's own JSON rather than the rawJson the chain passes; a parse
            // failure is printed and the payload returned as it came.
            JSONObject jsonObject = new JSONObject(payloadData.getJson());
            // Without a url key nothing is set and the payload passes through unchanged.
            if (jsonObject.has("url")) {
                System.out.println("SENDING COMMENT 2 "+jsonObject.has("url"));
                // The text after the last dot picks the mime: a url ending clip.mp4 gives
                // video/mp4 and so file type video, while an unknown extension gives a null mime
                // and a null file type.
                String mime = mMap.getMimeTypeFromExtension(FilenameUtils.getExtension(jsonObject.getString("url")));

                String fileType = null;
                String url = jsonObject.getString("url");

                if (mime != null) {
                    if (mime.startsWith("image")) {
                        fileType = "image";
                    } else if (mime.startsWith("audio")) {
                        fileType = "audio";
                    }else if(mime.startsWith("video")){
                        fileType = "video";
                    } else {
                        fileType = "document";
                    }
                }
                // The mime goes into the JSON only when known, so the JSON stored below carries
                // it.
                if (mime!=null) {
                    jsonObject.put("mime", mime);
                }
                if (jsonObject.has("file_name")){
                    payloadData.setFileName(jsonObject.getString("file_name"));
                }

                if (jsonObject.has("caption")){
                    payloadData.setCaption(jsonObject.getString("caption"));
                }
                payloadData.setMime(mime);
                payloadData.setFileType(fileType);
                payloadData.setUrl(url);
                payloadData.setJson(jsonObject.toString());
                System.out.println("SENDING COMMENT 2 "+fileType+" "+mime+" "+url);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return payloadData;
    }
}
