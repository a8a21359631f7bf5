/*
 * Declares an empty class with no fields or methods.
 */
package com.peldavik.kiwari.peldavik.api.spi.chat.entity;

public class PeldavikChatMessage {
}
