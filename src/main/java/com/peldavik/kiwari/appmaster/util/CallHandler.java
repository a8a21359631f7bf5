/*
 * Helpers for call events carried as chat comments: isValidCall accepts a comment only when
 * SystemEventUtil reports it as a system event whose type is "call".
 */
package com.peldavik.kiwari.appmaster.util;

import com.google.gson.JsonObject;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

public class CallHandler {
    private static final String TAG = CallHandler.class.getSimpleName();

    public static boolean isValidCall(PeldavikComment peldavikComment) {
        return SystemEventUtil.isSystemEvent(peldavikComment)
                && SystemEventUtil.isSystemEventType(peldavikComment, "call");
    }

    /**
     * Deserializes the named member of a system payload into a User with the shared Gson; the
     * member must exist and be a JSON object.
     */
    private static User parseUser(JsonObject systemObject, String memberName) {
        return DataUtil.getGson()
                .fromJson(systemObject.get(memberName).getAsJsonObject(), User.class);
    }
}
