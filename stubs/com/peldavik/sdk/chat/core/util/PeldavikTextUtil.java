/* Stand-in for the chat SDK's text helpers (com.peldavik.sdk, missing): written from its callers. */
package com.peldavik.sdk.chat.core.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PeldavikTextUtil {
    private static final Pattern URL = Pattern.compile(
            "(?i)\\b((?:https?://|www\\.)[^\\s<>\"]+|(?<![@.\\w-])[a-z0-9-]+(?:\\.[a-z0-9-]+)*\\.(?:com|net|org|id|io|co|dev|app|info)(?:/[^\\s<>\"]*)?)");

    private PeldavikTextUtil() {}

    /** The web addresses in a text, in order (addresses inside [file] tags and e-mail addresses are not links). */
    public static List<String> extractUrl(String text) {
        List<String> urls = new ArrayList<>();
        if (text == null || text.trim().startsWith("[file]")) return urls;
        Matcher m = URL.matcher(text);
        while (m.find()) urls.add(m.group(1).replaceAll("[.,;:!?)]+$", ""));
        return urls;
    }

    /** A string resource of the app the SDK was set up with, formatted with args. */
    public static String getString(int resId, Object... args) {
        return com.peldavik.sdk.chat.core.PeldavikCore.getApps().getString(resId, args);
    }

    public static boolean isNotBlank(String text) { return text != null && !text.trim().isEmpty(); }


    /** The text with "@[email]" mentions shown as "@name" of the room members. */
    public static android.text.Spannable createPeldavikSpannableText(String message, java.util.Map<String, com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember> members,
                                                                    int mentionAllColor, int mentionOtherColor, int mentionMeColor,
                                                                    com.peldavik.sdk.data.model.PeldavikMentionConfig.MentionClickHandler handler) {
        return new com.peldavik.sdk.util.PeldavikSpannableBuilder(message, members).build();
    }
}
