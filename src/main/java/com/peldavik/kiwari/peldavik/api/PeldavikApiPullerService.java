/*
 * Declares a bulk pull of all user data, given an access token, a platform token, and room limit
 * and comment cursor attributes. One overload takes a fullSync flag; the other takes a
 * CommentGetCallback that receives sync counts and comment batches together with the database.
 * getAllData, initialize and onGetComments may all throw a checked Exception.
 */
package com.peldavik.kiwari.peldavik.api;

import com.peldavik.kiwari.peldavik.api.db.PeldavikDatabase;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.auth.LocalUserData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.sync.AllUserData;

import java.util.List;

public interface PeldavikApiPullerService {

    AllUserData getAllData(String accessToken, String platformAccessToken, String roomLimitAttribute, String roomCommentCursorAttribute, boolean fullSync) throws Exception;
    AllUserData getAllData(String accessToken, String platformAccessToken, String roomLimitAttribute, String roomCommentCursorAttribute, CommentGetCallback callback, LocalUserData myAccount) throws Exception;

    void initialize(boolean fullSync) throws Exception;

    interface CommentGetCallback {
        void onGetMaxSync(int devicesData);
        void onSynced(int syncData, int count);
        void onGetComments(PeldavikDatabase db, List<Comment> listComment) throws Exception;
    }


}
