/*
 * Chain link for "custom" messages whose payload "type" is "req_unlock_sft" and whose payload
 * "content" has neither a "type" key nor an "accept" key. process parses a CommentReqUnlockSFT,
 * then copies sft_id, from and file_name from payload.content onto it. The payload is parsed as
 * the base Payload. Because "accept" must be absent here and present in the response link, a
 * message matches at most one of the two.
 */
package com.peldavik.kiwari.peldavik.api.spi.chat.chain;

import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.CommentReqUnlockSFT;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Payload;

import org.json.JSONObject;

public class CommentProcessorReqUnlockSFTChain extends CommentProcessorChain {

    public CommentProcessorReqUnlockSFTChain(CommentProcessorChain chain) {
        super(chain);
    }

    @Override
    protected boolean isMatch(JSONObject payload) {
        if (!payload.has(TYPE)) {
            return false;
        }


        // This literal equals CUSTOM_TYPE.
        if (payload.getString(TYPE).equals("custom")) {
            // Any exception from a missing payload, content or type inside this block is caught
            // and treated as no match.
            try {
                // This debug line already calls getJSONObject on payload and content. It sits
                // inside the try so that a missing object is caught rather than thrown.
                System.out.println("checking match requnlock sft ?" +payload.getJSONObject(PAYLOAD)
                        .getJSONObject("content").has("accept"));
                return !payload.getJSONObject(PAYLOAD).getJSONObject("content").has("type")&&
                        payload.getJSONObject(PAYLOAD).getString("type").equals("req_unlock_sft")&&
                        !payload.getJSONObject(PAYLOAD)
                                .getJSONObject("content")
                                .has("accept");
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    protected Comment process(JSONObject payload) {
        CommentReqUnlockSFT comment = parse(payload, CommentReqUnlockSFT.class);

        // Relies on isMatch having passed: content must exist, with sft_id readable as a long and
        // from and file_name as strings, otherwise getLong or getString throws.
        JSONObject content = payload.getJSONObject(PAYLOAD).getJSONObject("content");
        comment.setSftId(content.getLong("sft_id"));
        comment.setFromMail(content.getString("from"));
        comment.setFileName(content.getString("file_name"));

        return comment;
    }

    @Override
    protected Payload processPayload(JSONObject json) {
        return parseSub(json, PAYLOAD, Payload.class);
    }
}
