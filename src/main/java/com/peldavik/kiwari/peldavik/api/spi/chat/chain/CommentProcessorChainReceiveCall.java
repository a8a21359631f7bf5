/*
 * Chain link that matches on nested structure rather than on the top-level "type". The message's
 * "payload" object must contain its own "payload", the outer payload's "type" must be "custom",
 * and the inner object's "system_event_type" must be "call". Matches become ReceiveCallComment,
 * and the payload is parsed as the receive_call Payload class.
 */
package com.peldavik.kiwari.peldavik.api.spi.chat.chain;

import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Payload;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.receive_call.ReceiveCallComment;

import org.json.JSONObject;

public class CommentProcessorChainReceiveCall extends CommentProcessorChain {

    public CommentProcessorChainReceiveCall(CommentProcessorChain chain) {
        super(chain);
    }

    @Override
    protected boolean isMatch(JSONObject payload) {
        // For example, {"payload":{"type":"custom","payload":{"system_event_type":"call"}}}
        // matches. If either "payload" level is absent, the method returns false. A missing "type"
        // or "system_event_type" key makes getString throw, which processChain treats as no match.
        if (payload.has(PAYLOAD)) {
            JSONObject object = payload.getJSONObject(PAYLOAD);
            if (object.has(PAYLOAD)) {
                JSONObject subPayload = object.getJSONObject(PAYLOAD);
                return object.getString(TYPE).equals(CUSTOM_TYPE) && subPayload.getString(SYSTEM_EVENT_TYPE_TYPE).equals(CALL_TYPE);
            }
        }
        return false;
    }

    @Override
    protected Comment process(JSONObject payload) {
        return parse(payload, ReceiveCallComment.class);
    }

    @Override
    protected Payload processPayload(JSONObject json) {
        return parseSub(json, PAYLOAD, com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.receive_call.Payload.class);
    }
}
