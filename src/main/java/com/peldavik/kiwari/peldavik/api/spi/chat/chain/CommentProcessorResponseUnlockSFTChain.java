/*
 * Chain link for the answer to an unlock request. It uses the same conditions as the request link,
 * except that payload.content must contain "accept". process parses a
 * CommentResponseUnlockSFTChain and copies sft_id, from, file_name and the accept flag from
 * content onto it. The payload is parsed as the base Payload.
 */
package com.peldavik.kiwari.peldavik.api.spi.chat.chain;

import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.CommentResponseUnlockSFTChain;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Payload;

import org.json.JSONObject;

public class CommentProcessorResponseUnlockSFTChain extends CommentProcessorChain {

    public CommentProcessorResponseUnlockSFTChain(CommentProcessorChain chain) {
        super(chain);
    }

    @Override
    protected boolean isMatch(JSONObject payload) {
        if (!payload.has(TYPE)) {
            return false;
        }

        // There is no try/catch here, so a "custom" message lacking payload or content makes
        // getJSONObject throw. processChain treats that as no match; processChainPayload lets it
        // propagate. The && short-circuit keeps non-custom messages from reaching those lookups.
        return payload.getString(TYPE).equals("custom")&&
                !payload.getJSONObject(PAYLOAD).getJSONObject("content").has("type")&&
                payload.getJSONObject(PAYLOAD).getString("type").equals("req_unlock_sft")&&
                payload.getJSONObject(PAYLOAD)
                        .getJSONObject("content")
                        .has("accept");
    }

    @Override
    protected Comment process(JSONObject payload) {
        CommentResponseUnlockSFTChain comment = parse(payload, CommentResponseUnlockSFTChain.class);
        JSONObject content = payload.getJSONObject(PAYLOAD).getJSONObject("content");
        comment.setSftId(content.getLong("sft_id"));
        comment.setFromMail(content.getString("from"));
        comment.setFileName(content.getString("file_name"));
        // accept is read with getBoolean, which throws if the value cannot be read as a boolean.
        comment.setAccept(content.getBoolean("accept"));

        return  comment;
    }


    @Override
    protected Payload processPayload(JSONObject json) {
        return parseSub(json, PAYLOAD, Payload.class);
    }
}
