/* Stand-in for the older chat SDK's mention text builder (com.peldavik.sdk.util.PeldavikSpannableBuilder): written from its callers. */
package com.peldavik.sdk.util;

import android.text.Spannable;
import android.text.SpannableString;

import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PeldavikSpannableBuilder {
    /** A mention is written "@[email]" in the raw text. */
    private static final Pattern MENTION = Pattern.compile("@\\[([^\\]]+)\\]");

    private final String rawText;
    private final Map<String, PeldavikRoomMember> members;

    public PeldavikSpannableBuilder(String rawText, Map<String, PeldavikRoomMember> members) {
        this.rawText = rawText == null ? "" : rawText;
        this.members = members;
    }

    /** The text with each mention replaced by "@" and the member's name (unknown emails stay as written). */
    public Spannable build() {
        StringBuffer out = new StringBuffer();
        Matcher m = MENTION.matcher(rawText);
        while (m.find()) {
            PeldavikRoomMember member = members == null ? null : members.get(m.group(1));
            String shown = member == null ? m.group(0) : "@" + member.getUsername();
            m.appendReplacement(out, Matcher.quoteReplacement(shown));
        }
        m.appendTail(out);
        return new SpannableString(out.toString());
    }
}
