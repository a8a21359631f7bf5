/*
 * Chain link for messages whose "type" is "location". It returns the message parsed as a plain
 * Comment, and processPayload reads the "payload" sub-object as PayloadLocation.
 */
package com.peldavik.kiwari.peldavik.api.spi.chat.chain;

import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Payload;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.PayloadLocation;

import org.json.JSONObject;

public class CommentProcessorChainLocation extends CommentProcessorChain {

    public CommentProcessorChainLocation(CommentProcessorChain chain) {
        super(chain);
    }

    @Override
    protected boolean isMatch(JSONObject payload) {
        if (!payload.has(TYPE)) {
            return false;
        }
        return payload.getString(TYPE).equals("location");
    }

    @Override
    protected Comment process(JSONObject payload) {
        Comment comment = parse(payload, Comment.class);
        // The lookup's value is not kept. A missing or non-object "payload" only prints a stack
        // trace, and the parsed comment is still returned.
        try {
            payload.getJSONObject(PAYLOAD);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return comment;
    }

    @Override
    protected Payload processPayload(JSONObject json) {
        return parseSub(json, PAYLOAD, PayloadLocation.class);
    }
}
