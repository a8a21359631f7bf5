// TEMPORARY (uia; needs owner core): stands in for the same class in src/main/java, which is left out of the build, with only the members uia's screens call. Remove when core's class is in the build.
package com.peldavik.kiwari.appmaster.util;

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

public class PeldavikMessageUtil {
    public static String getNormalizeMention(PeldavikComment peldavikComment) { return peldavikComment.getMessage(); }
    public static String getNormalizeMention(PeldavikComment peldavikComment, Boolean useIcon) { return peldavikComment.getMessage(); }
}
