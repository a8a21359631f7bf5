/*
 * Reports whether a comment is a conference. That holds only when its raw type is "custom" and its
 * JSON extra payload has type "conference" and a "content" object; a null or unparsable payload
 * yields false.
 */
package com.peldavik.kiwari.appmaster.util;

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import org.json.JSONException;
import org.json.JSONObject;

public final class CustomTypeUtils {

    public static boolean isConference(PeldavikComment peldavikComment) {
        String payload = peldavikComment.getExtraPayload();
        try {
            if (payload != null) {
                JSONObject jsonObject = new JSONObject(payload);
                String customType = jsonObject.getString("type");
                // Throws if the payload has no "content" object
                jsonObject.getJSONObject("content");
                // A missing "type" key also throws JSONException, which returns false.
                if (customType.equals("conference") && peldavikComment.getRawType().equals("custom")) {
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

}
