/*
 * Android extension of the chat store that exposes synchronized contacts as a raw Cursor and
 * stores local file and blur URIs on comments. Its savePayloadData overload is keyed by account
 * mail.
 */
package com.peldavik.kiwari.peldavik.api.db;

import android.database.Cursor;

import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.chatroom.PayloadData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;

public interface PeldavikChatDatabaseAndroid extends PeldavikChatDatabase {
    Cursor getSynchorinizedContactAndroid(String peldavikMail);

    PayloadData savePayloadData(String peldavikMail, Comment c);

    void saveLocalPathUriToComment(Comment payload, String localPathUri);
    void saveBlurUriToComment(Comment payload, String blurUri);
}
