/*
 * Chain link for messages whose "type" is "reply". The message is parsed as CommentReply instead
 * of the base Comment, and the "payload" sub-object is parsed as the base Payload.
 */
package com.peldavik.kiwari.peldavik.api.spi.chat.chain;

import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.CommentReply;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Payload;

import org.json.JSONObject;

public class CommentProcessorChainReply extends CommentProcessorChain {

    public CommentProcessorChainReply(CommentProcessorChain chain) {
        super(chain);
    }

    @Override
    protected boolean isMatch(JSONObject payload) {
        // Without a "type" key, the message goes on to the next link instead of throwing in
        // getString.
        if (!payload.has(TYPE)) {
            return false;
        }
        return payload.getString(TYPE).equals("reply");
    }

    @Override
    protected Comment process(JSONObject payload) {
        return parse(payload, CommentReply.class);
    }

    @Override
    protected Payload processPayload(JSONObject json) {
        return parseSub(json, PAYLOAD, Payload.class);
    }
}
