/*
 * Chain link that matches on "action_topic" being "delete_message" rather than on "type". It
 * parses the message into a DeletedMessageComment and the "payload" sub-object into the
 * delete_message Payload class.
 */
package com.peldavik.kiwari.peldavik.api.spi.chat.chain;

import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Payload;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.normal.delete_message.DeletedMessageComment;

import org.json.JSONObject;

public class CommentProcessorChainDeletedMessage extends CommentProcessorChain {

    public CommentProcessorChainDeletedMessage(CommentProcessorChain chain) {
        super(chain);
    }

    @Override
    protected boolean isMatch(JSONObject payload) {
        // Messages without "action_topic" are passed on, so getString cannot throw here.
        if (!payload.has(ACTION_TOPIC)) {
            return false;
        }
        return payload.getString(ACTION_TOPIC).equals("delete_message");
    }

    @Override
    protected Comment process(JSONObject payload) {
        DeletedMessageComment comment = parse(payload,DeletedMessageComment.class);
        // When Jackson leaves the payload unset, the raw "payload" object is stored as its JSON
        // string. getJSONObject throws if "payload" is missing or is not an object.
        if (comment.getPayload() == null) {
            comment.setPayload(payload.getJSONObject(PAYLOAD).toString());
        }
        return comment;
    }

    @Override
    protected Payload processPayload(JSONObject json) {
        return parseSub(json, PAYLOAD, com.peldavik.kiwari.peldavik.api.entity.peldavik.message.normal.delete_message.Payload.class);
    }
}
