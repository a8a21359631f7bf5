// TEMPORARY copy for uib's compile (needs src/main/java/com/peldavik/kiwari/appmaster/util/PeldavikMessageUtil.java, owner core): members uib calls only; drop at merge for the owner's file.
package com.peldavik.kiwari.appmaster.util;

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

public class PeldavikMessageUtil {

    public static String getReadableMessage(PeldavikComment peldavikComment) {
        return peldavikComment.getMessage();
    }

    public static String getNormalizeMention(PeldavikComment peldavikComment) {
        return peldavikComment.getMessage();
    }
}
