/*
 * Turns parts of its text into coloured clickable spans each time the text is set. setText first
 * rewrites "@[email]" mentions into display names (showMentions), then matches collects
 * non-overlapping spans in priority order: rewritten mentions, room member usernames, any @word,
 * then URLs. A shared taken array stops a later pattern from claiming characters an earlier one
 * used. Modes and members must be set before the text: addAutoLinkMode re-applies the last text,
 * but setRoomMember and the colour setters don't.
 */
package id.jalvevio.android.utils.autolink;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.peldavik.sdk.chat.core.PeldavikCore;
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember;

import id.jalvevio.android.utils.portsip.CallUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A text view that colours mentions ("@name", the room members' usernames first) and URLs in its
 * text and reports a tap on one to the onAutoLinkClick listener, written from its callers. A mention
 * as the chat room sends it, "@[email]", shows as "@username" and a tap reports the email, the key
 * onMentionClick looks the member up by.
 */
public class AutoLinkTextView extends AppCompatTextView {
    /**
     * Empty until addAutoLinkMode is called; while it is empty, setText shows the text plain.
     */
    private final List<Mode> modes = new ArrayList<>();
    /**
     * Usernames matched as mentions; never null.
     */
    private List<PeldavikRoomMember> roomMember = new ArrayList<>();
    private int mentionModeColor = Color.BLUE;
    private int urlModeColor = Color.BLUE;
    /**
     * Receives the tapped item; while it is null, taps do nothing.
     */
    private Function1<AutoLinkItem, Unit> listener;
    /**
     * The text as last given, before mention rewriting, so addAutoLinkMode can apply the new modes
     * to it.
     */
    private CharSequence rawText;

    public AutoLinkTextView(Context context) {
        super(context);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addAutoLinkMode(Mode... mode) {
        // Adds to the existing modes; a duplicate does no harm, since modes are only tested with
        // contains.
        modes.addAll(Arrays.asList(mode));
        setText(rawText == null ? "" : rawText);
    }

    public void onAutoLinkClick(Function1<AutoLinkItem, Unit> listener) {
        this.listener = listener;
    }

    public int getMentionModeColor() {
        return mentionModeColor;
    }

    public void setMentionModeColor(int color) {
        // Takes effect at the next setText; existing spans keep the colour they captured.
        mentionModeColor = color;
    }

    public List<PeldavikRoomMember> getRoomMember() {
        return roomMember;
    }

    public void setRoomMember(List<PeldavikRoomMember> members) {
        // A null list becomes an empty one; the given list itself is kept, so later changes to it
        // show at the next setText.
        roomMember = members == null ? new ArrayList<>() : members;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        rawText = text == null ? "" : text;
        // modes is null while the superclass constructor runs, because it calls setText before
        // this class's fields are initialised.
        if (modes == null || modes.isEmpty() || rawText.length() == 0) {
            super.setText(text, type);
            return;
        }
        List<AutoLinkItem> items = new ArrayList<>();
        // Rewriting mentions changes the text's length, so all spans are found in the rewritten
        // string rather than in rawText.
        String shown = modes.contains(Mode.MENTION) ? showMentions(rawText.toString(), items) : rawText.toString();
        SpannableString spannable = new SpannableString(shown);
        for (AutoLinkItem item : matches(shown, items)) {
            // Each span captures its colour here, so changing a colour later doesn't repaint it.
            int color = item.getMode() == Mode.MENTION ? mentionModeColor : urlModeColor;
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) listener.invoke(item);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(color);
                    // Mentions are coloured only; URLs are coloured and underlined.
                    ds.setUnderlineText(item.getMode() == Mode.URL);
                }
            }, item.getStartPoint(), item.getEndPoint(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Set once: setting a new movement method sets the text again.
        if (!(getMovementMethod() instanceof LinkMovementMethod)) setMovementMethod(LinkMovementMethod.getInstance());
        // Always SPANNABLE, so the clickable spans survive.
        super.setText(spannable, BufferType.SPANNABLE);
    }

    private String showMentions(String text, List<AutoLinkItem> items) {
        StringBuilder shown = new StringBuilder();
        // Matches "@[", then one or more characters other than "]", then "]"; group 1 is the
        // email.
        Matcher matcher = Pattern.compile("@\\[([^\\]]+)]").matcher(text);
        int last = 0;
        while (matcher.find()) {
            String email = matcher.group(1);
            // Named as renderMention names it: the stored member, else the number in the email.
            PeldavikRoomMember member = PeldavikCore.getDataStore().getMember(email);
            String name = "@" + (member != null ? member.getUsername() : CallUtils.INSTANCE.getNumberFromEmail(email));
            shown.append(text, last, matcher.start());
            items.add(new AutoLinkItem(shown.length(), shown.length() + name.length(), email, Mode.MENTION));
            shown.append(name);
            last = matcher.end();
        }
        // Appends whatever follows the last mention unchanged.
        return shown.append(text.substring(last)).toString();
    }

    private List<AutoLinkItem> matches(String text, List<AutoLinkItem> items) {
        // One flag per character of the shown text; a later match is kept only if none of its
        // characters is flagged.
        boolean[] taken = new boolean[text.length()];
        // Rewritten mentions claim their characters first.
        for (AutoLinkItem item : items) for (int i = item.getStartPoint(); i < item.getEndPoint(); i++) taken[i] = true;
        if (modes.contains(Mode.MENTION)) {
            for (PeldavikRoomMember member : roomMember) {
                if (member.getUsername() != null && !member.getUsername().isEmpty()) {
                    // Usernames are quoted, so dots and other regex characters match literally;
                    // they run before the general pattern, so a username containing a space is
                    // taken whole.
                    add(items, taken, Pattern.compile("@" + Pattern.quote(member.getUsername())).matcher(text), Mode.MENTION);
                }
            }
            // Any "@" followed by letters, digits, underscores or dots; this catches mentions of
            // people not in roomMember.
            add(items, taken, Pattern.compile("@[\\w.]+").matcher(text), Mode.MENTION);
        }
        // URLs go last, so text already taken by a mention never becomes a link.
        if (modes.contains(Mode.URL)) add(items, taken, Patterns.WEB_URL.matcher(text), Mode.URL);
        // Items are in match order, not text order, which setSpan doesn't need.
        return items;
    }

    private static void add(List<AutoLinkItem> items, boolean[] taken, Matcher matcher, Mode mode) {
        while (matcher.find()) {
            boolean free = true;
            // A match overlapping any taken character is dropped entirely, not trimmed.
            for (int i = matcher.start(); i < matcher.end(); i++) free &= !taken[i];
            if (!free) continue;
            for (int i = matcher.start(); i < matcher.end(); i++) taken[i] = true;
            // group() is the text as written, so these items carry their visible text, while
            // rewritten mentions carry the email.
            items.add(new AutoLinkItem(matcher.start(), matcher.end(), matcher.group(), mode));
        }
    }
}
