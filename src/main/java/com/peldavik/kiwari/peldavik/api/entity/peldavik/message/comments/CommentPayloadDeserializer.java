/*
 * A Jackson deserializer that turns whatever JSON value sits at the current position into its
 * compact JSON text. It parses the value into a tree with the parser's codec and writes that tree
 * back out, so {"a": 1} becomes the string {"a":1}.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

/**
 * Keeps the raw JSON of the payload as a string.
 */
public class CommentPayloadDeserializer extends StdDeserializer<String> {

    public CommentPayloadDeserializer() {
        this(null);
    }

    public CommentPayloadDeserializer(Class<?> vc) {
        super(vc);
    }

    @Override
    public String deserialize(JsonParser jp, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {
        // Requires the parser's codec to be an ObjectMapper; any other codec makes this cast throw
        // ClassCastException.
        ObjectMapper oc = (ObjectMapper) jp.getCodec();
        JsonNode node = oc.readTree(jp);
        String commentPayload = oc.writeValueAsString(node);
        return commentPayload;
    }
}
