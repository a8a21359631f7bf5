/*
 * Base of a chain of responsibility that turns a message JSON object into a Comment or a Payload.
 * Each link tests isMatch: on a match it converts the object with its own process or
 * processPayload, and otherwise it delegates to mNext. The tail returns null. Subclasses
 * deserialize through parse and parseSub, which feed the object's JSON text to Jackson and return
 * null on failure after logging it. The constants name the JSON keys and type values shared by
 * subclasses.
 */
package com.peldavik.kiwari.peldavik.api.spi.chat.chain;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Payload;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public abstract class CommentProcessorChain {
    protected static final String PAYLOAD = "payload";
    protected static final String TYPE = "type";
    protected static final String ACTION_TOPIC = "action_topic";
    protected static final String SYSTEM_EVENT_TYPE = "system_event";
    protected static final String SYSTEM_EVENT_TYPE_TYPE = "system_event_type";
    protected static final String CALL_TYPE = "call";
    protected static final String CUSTOM_TYPE = "custom";

    /**
     * Next link to try when this one does not match; null marks the tail of the chain.
     */
    CommentProcessorChain mNext;
    /**
     * Each link builds and configures its own mapper.
     */
    ObjectMapper mObjectMapper;

    public CommentProcessorChain(CommentProcessorChain chain) {
        this.mNext = chain;
        this.mObjectMapper = new ObjectMapper();
        // With this flag set, a creator property absent from the JSON makes readValue throw, which
        // parse turns into null. With FAIL_ON_INVALID_SUBTYPE disabled, an unknown polymorphic
        // subtype yields null instead of an exception.
        this.mObjectMapper.configure(DeserializationFeature.FAIL_ON_MISSING_CREATOR_PROPERTIES, true);
        this.mObjectMapper.configure(DeserializationFeature.FAIL_ON_INVALID_SUBTYPE, false);
    }

    /**
     * Unlike processChain, this method does not catch exceptions thrown by isMatch; they propagate
     * to the caller.
     */
    public Payload processChainPayload(JSONObject payload) {
        if (isMatch(payload)) {
            System.out.println("match p "+String.valueOf(this.getClass()));
            return processPayload(payload);
        }
        return mNext != null ? mNext.processChainPayload(payload) : null;
    }

    public Comment processChain(JSONObject payload) {
        System.out.println("checkking match "+String.valueOf(this.getClass()));
        boolean match = false;
        // An exception inside isMatch, such as getString on a missing key, counts as no match, so
        // the search moves on to the next link.
        try {
            match = isMatch(payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (match) {
            System.out.println("match c "+String.valueOf(this.getClass()));
            return process(payload);
        }
        return mNext != null ? mNext.processChain(payload) : null;
    }

    /**
     * Round-trips through the JSON string form. Jackson's parse and mapping errors are
     * IOExceptions, so a failure is logged and null is returned; callers must allow for null.
     */
    protected <T> T parse(JSONObject jsonObject, Class<T> clazz) {
        try {
            T result = mObjectMapper.readValue(jsonObject.toString(), clazz);
            return result;
        } catch (IOException ex) {
            Logger.getLogger(CommentProcessorChain.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * Returns null both when subKey is absent and when deserialization fails. The value is
     * converted to text first, so it is handed to Jackson whatever its JSON kind.
     */
    protected <T> T parseSub(JSONObject jsonObject, String subKey, Class<T> clazz) {
        try {
            if (jsonObject.has(subKey)) {
                T result = mObjectMapper.readValue(jsonObject.get(subKey).toString(), clazz);
                return result;
            }
        } catch (IOException ex) {
            Logger.getLogger(CommentProcessorChain.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    protected abstract boolean isMatch(JSONObject payload);

    protected abstract Comment process(JSONObject payload);

    protected abstract Payload processPayload(JSONObject payload);

}
