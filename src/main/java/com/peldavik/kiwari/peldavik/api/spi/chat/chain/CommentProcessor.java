/*
 * Declares the contract for turning a message's JSON into a Comment or a Payload, or into a
 * caller-chosen Payload subtype, and for holding the local user data used while doing so.
 */
package com.peldavik.kiwari.peldavik.api.spi.chat.chain;

import com.peldavik.kiwari.peldavik.api.entity.peldavik.auth.LocalUserData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Payload;

import org.json.JSONObject;

public interface CommentProcessor {
    LocalUserData getLocalUserData();

    void setLocalUserData(LocalUserData localUserData);

    Comment process(JSONObject json);

    Payload processPayload(JSONObject json);

    <D extends Payload> D processPayload(JSONObject json, Class<D> pClass);
}
