/*
 * Declares no fields, constructors or methods, so instances hold no state.
 */
package com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments;

public class CommentWithPayload {
}
