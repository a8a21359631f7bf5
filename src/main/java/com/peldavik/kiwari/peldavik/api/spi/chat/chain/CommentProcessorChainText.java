/*
 * Chain link for messages whose "type" is "text". The message becomes a plain Comment.
 * processPayload ignores the JSON entirely and returns a fresh empty Payload.
 */
package com.peldavik.kiwari.peldavik.api.spi.chat.chain;

import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Payload;

import org.json.JSONObject;

public class CommentProcessorChainText extends CommentProcessorChain {

    public CommentProcessorChainText(CommentProcessorChain chain) {
        super(chain);
    }

    @Override
    protected boolean isMatch(JSONObject payload) {
        if (!payload.has(TYPE)) {
            return false;
        }
        return payload.getString(TYPE).equals("text");
    }

    @Override
    protected Comment process(JSONObject payload) {
        return parse(payload, Comment.class);
    }

    @Override
    protected Payload processPayload(JSONObject json) {
        // Nothing is read from json, so a matched text message never produces a null payload.
        return new Payload();
    }
}
