/*
 * Chain link for messages whose "type" is "account_linking". The comment is parsed as a plain
 * Comment, and the "payload" sub-object is parsed as PayloadAccountLinking.
 */
package com.peldavik.kiwari.peldavik.api.spi.chat.chain;

import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Payload;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.account_linking.PayloadAccountLinking;

import org.json.JSONObject;

public class CommentProcessorChainAccountLinking extends CommentProcessorChain {

    public CommentProcessorChainAccountLinking(CommentProcessorChain chain) {
        super(chain);
    }

    @Override
    protected boolean isMatch(JSONObject payload) {
        // Checked first because org.json's getString throws when the key is missing.
        if (!payload.has(TYPE)) {
            return false;
        }
        return payload.getString(TYPE).equals("account_linking");
    }

    @Override
    protected Comment process(JSONObject payload) {
        return parse(payload, Comment.class);
    }

    @Override
    protected Payload processPayload(JSONObject json) {
        return parseSub(json, PAYLOAD, PayloadAccountLinking.class);
    }
}
