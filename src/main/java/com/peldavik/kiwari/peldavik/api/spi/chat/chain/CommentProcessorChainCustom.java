/*
 * Chain link for messages whose "type" equals CUSTOM_TYPE ("custom"). It returns the message
 * parsed as a plain Comment and reads the "payload" sub-object as PayloadCustom. The request and
 * response unlock links also accept "custom" messages, so which link handles such a message
 * depends on the order in which the chain is built.
 */
package com.peldavik.kiwari.peldavik.api.spi.chat.chain;

import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Payload;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.PayloadContact;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.PayloadCustom;

import org.json.JSONObject;

public class CommentProcessorChainCustom extends CommentProcessorChain {

    public CommentProcessorChainCustom(CommentProcessorChain chain) {
        super(chain);
    }

    @Override
    protected boolean isMatch(JSONObject payload) {
        if (!payload.has(TYPE)) {
            return false;
        }
        return payload.getString(TYPE).equals(CUSTOM_TYPE);
    }

    @Override
    protected Comment process(JSONObject payload) {
        // The returned comment is this parse result; it is null if Jackson rejects the message.
        Comment comment = parse(payload, Comment.class);
        PayloadContact payloadContact = parseSub(payload, PAYLOAD, PayloadContact.class);
        return comment;
    }

    @Override
    protected Payload processPayload(JSONObject json) {
        return parseSub(json, PAYLOAD, PayloadCustom.class);
    }
}
