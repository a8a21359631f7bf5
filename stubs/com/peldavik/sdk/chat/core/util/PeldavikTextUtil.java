/* Stand-in for the chat SDK's text helpers (com.peldavik.sdk, missing): written from its callers. */
package com.peldavik.sdk.chat.core.util;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.peldavik.sdk.chat.core.PeldavikCore;
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember;
import com.peldavik.sdk.data.model.PeldavikMentionConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PeldavikTextUtil {
    private static final Pattern URL = Pattern.compile(
            "(?i)\\b((?:https?://|www\\.)[^\\s<>\"]+|[a-z0-9-]+(?:\\.[a-z0-9-]+)*\\.(?:com|net|org|id|io|co|dev|app|info)(?:/[^\\s<>\"]*)?)");

    private PeldavikTextUtil() {}

    /** The web addresses in a text, in order (addresses inside [file] tags are not links). */
    public static List<String> extractUrl(String text) {
        List<String> urls = new ArrayList<>();
        if (text == null || text.trim().startsWith("[file]")) return urls;
        Matcher m = URL.matcher(text);
        while (m.find()) urls.add(m.group(1).replaceAll("[.,;:!?)]+$", ""));
        return urls;
    }

    public static boolean isNotBlank(String text) { return text != null && !text.trim().isEmpty(); }

    public static String getString(int resId) { return PeldavikCore.getApps().getString(resId); }

    private static final Pattern MENTION = Pattern.compile("@\\[([^\\]]+)\\]");

    /**
     * The text with each "@[email]" of a room member shown as "@name" in a colour: allColor for
     * "@[all]" (the whole room), meColor for the signed-in user, otherColor for anyone else; a click
     * on a member's name goes to the handler. Tokens of unknown members stay as written.
     */
    public static Spannable createPeldavikSpannableText(String text, Map<String, PeldavikRoomMember> members, int allColor,
                                                        int otherColor, int meColor, PeldavikMentionConfig.MentionClickHandler handler) {
        SpannableStringBuilder out = new SpannableStringBuilder();
        if (text == null) return out;
        String me = PeldavikCore.hasSetupUser() ? PeldavikCore.getPeldavikAccount().getEmail() : null;
        Matcher m = MENTION.matcher(text);
        int last = 0;
        while (m.find()) {
            out.append(text, last, m.start());
            String id = m.group(1);
            PeldavikRoomMember member = members == null ? null : members.get(id);
            if ("all".equals(id) || member != null) {
                String shown = "@" + ("all".equals(id) ? "all" : member.getUsername());
                int start = out.length();
                out.append(shown);
                int color = "all".equals(id) ? allColor : id.equals(me) ? meColor : otherColor;
                out.setSpan(new ForegroundColorSpan(color), start, out.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                out.setSpan(new StyleSpan(Typeface.BOLD), start, out.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (handler != null && member != null) {
                    out.setSpan(new ClickableSpan() {
                        @Override public void onClick(View widget) { handler.onMentionClick(id); }
                        @Override public void updateDrawState(TextPaint ds) { ds.setColor(color); }
                    }, start, out.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                out.append(m.group());
            }
            last = m.end();
        }
        out.append(text, last, text.length());
        return out;
    }
}
