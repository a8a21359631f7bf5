package com.peldavik.kiwari.peldavik.api.db.ormlite;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

/**
 * Reduces a last-comment JSON object to its "id" field, widened from int to long.
 */
public class LastCommentConverter extends JsonDeserializer<Long> {

    private final static LastCommentConverter INSTANCE = new LastCommentConverter();

    public static LastCommentConverter getSingleton() {
        return INSTANCE;
    }

    @Override
    public Long deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        JsonNode root = p.getCodec().readTree(p);
        JsonNode idNode = root.get("id");
        // The "id" is read as a long so values beyond the int range are kept; a missing "id" yields null.
        if (idNode == null) {
            return null;
        }
        long lastCommentId = idNode.asLong();
        return lastCommentId;
    }
}
