/*
 * Holds one message string; with no setter or constructor argument, it stays null unless
 * deserialization fills it.
 */
package com.jalvodex.id.jalvevio.model.media;

/** An error body carrying a message, read with Gson (written from its callers). */
public class MessageModel {
    private String message;

    public String getMessage() {
        return message;
    }
}
