/*
 * Turns a chat comment into display text for previews and message bubbles. getReadableMessage and
 * getReadableMessageNonIcon pick a string by comment type, with and without a leading icon
 * character. getNormalizeMention takes one of them and, when mentions are enabled, swaps raw
 * user-id mention tokens for bold names from the local contact store. renderingMention turns the
 * result into a Spannable, either through the SDK's mention span builder or by parsing the bold
 * markup as HTML. All methods are static and keep no state.
 */
package com.peldavik.kiwari.appmaster.util;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember;
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil;
import com.peldavik.sdk.chat.core.util.PeldavikTextUtil;
import com.peldavik.sdk.data.model.PeldavikMentionConfig;
import com.peldavik.sdk.util.MessageUtils;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static-only holder; the private constructor blocks instances.
 */
public final class PeldavikMessageUtil {
    private PeldavikMessageUtil() {
    }

    /**
     * Builds a one-line preview: an icon character chosen by type, then the caption, a localized
     * label or the message text. The string starts empty and each branch appends once, so the
     * result is the icon plus one part. Images and videos with a null or empty caption fall back
     * to the "send a photo/video" label, since TextUtils.isEmpty treats null as empty.
     */
    public static String getReadableMessage(PeldavikComment peldavikComment) {
        String message = "";
        switch (peldavikComment.getType()) {
            case IMAGE:
                message += "\uD83D\uDCF7 " + (TextUtils.isEmpty(peldavikComment.getCaption()) ? PeldavikTextUtil.getString(R.string.peldavik_send_a_photo) : peldavikComment.getCaption());
                break;
            case VIDEO:
                message += "\uD83C\uDFA5 " + (TextUtils.isEmpty(peldavikComment.getCaption()) ? PeldavikTextUtil.getString(R.string.peldavik_send_a_video) : peldavikComment.getCaption());
                break;
            case AUDIO:
                message += "\uD83D\uDD0A " + PeldavikTextUtil.getString(R.string.peldavik_send_a_audio);
                break;
            case CONTACT:
                message += "\u260E " + PeldavikTextUtil.getString(R.string.peldavik_contact) + ": " + peldavikComment.getContact().getName();
                break;
            case LOCATION:
                message += "\uD83D\uDCCD " + peldavikComment.getMessage();
                break;
            case CAROUSEL:
                try {
                    // Carousel previews use the first card's title from the extra payload's
                    // "cards" array. A missing or empty array, or a payload that fails to parse,
                    // falls back to the generic carousel label.
                    JSONObject payload = new JSONObject(peldavikComment.getExtraPayload());
                    JSONArray cards = payload.optJSONArray("cards");
                    if (cards != null && cards.length() > 0) {
                        // optString returns an empty string when "title" is absent, so the preview
                        // can be the icon alone.
                        message += "\uD83D\uDCDA " + cards.optJSONObject(0).optString("title");
                    } else {
                        message += "\uD83D\uDCDA " + PeldavikTextUtil.getString(R.string.peldavik_send_a_carousel);
                    }
                } catch (JSONException e) {
                    message += "\uD83D\uDCDA " + PeldavikTextUtil.getString(R.string.peldavik_send_a_carousel);
                    e.printStackTrace();
                }
                break;
            case REPLY:
                // Replies are labeled by the type that MessageUtils.getFileType gives for the
                // attachment name. A null type, or any value outside the listed cases, shows the
                // plain message text.
                String attachmentName = MessageUtils.getAttachmentName(peldavikComment);
                String type = MessageUtils.getFileType(attachmentName);
                if (type != null) {
                    switch (type) {
                        case "image":
                            message += "\uD83D\uDCF7 " + PeldavikTextUtil.getString(R.string.peldavik_send_a_photo);
                            break;
                        case "video":
                            message += "\uD83C\uDFA5 " + PeldavikTextUtil.getString(R.string.peldavik_send_a_video);
                            break;
                        case "audio":
                            message += "\uD83D\uDD0A " + PeldavikTextUtil.getString(R.string.peldavik_send_a_audio);
                            break;
                        case "location":
                            message += "\uD83D\uDCCD " + peldavikComment.getMessage();
                            break;
                        case "phone":
                            message += "\u260E " + PeldavikTextUtil.getString(R.string.peldavik_contact) + ": " + peldavikComment.getContact().getName();
                            break;
                        case "file":
                            message += "\uD83D\uDCC4 " + PeldavikTextUtil.getString(R.string.peldavik_send_attachment);
                            break;
                        default:
                            message += peldavikComment.getMessage();
                            break;
                    }
                } else {
                    message += peldavikComment.getMessage();
                }
                break;
            default:
                // Every other type shows a generic attachment label when the comment is an
                // attachment, otherwise the raw message.
                message += peldavikComment.isAttachment() ? "\uD83D\uDCC4 " + PeldavikTextUtil.getString(R.string.peldavik_send_attachment) : peldavikComment.getMessage();
        }
        return message;
    }

    /**
     * Same branching as getReadableMessage but without the icon and its space, so the two must be
     * edited together to keep previews consistent. Example: an image with caption "beach" gives
     * "beach" here, and the icon plus " beach" there.
     */
    public static String getReadableMessageNonIcon(PeldavikComment peldavikComment) {
        String message = "";
        switch (peldavikComment.getType()) {
            case IMAGE:
                message += TextUtils.isEmpty(peldavikComment.getCaption()) ? PeldavikTextUtil.getString(R.string.peldavik_send_a_photo) : peldavikComment.getCaption();
                break;
            case VIDEO:
                message += TextUtils.isEmpty(peldavikComment.getCaption()) ? PeldavikTextUtil.getString(R.string.peldavik_send_a_video) : peldavikComment.getCaption();
                break;
            case AUDIO:
                message += PeldavikTextUtil.getString(R.string.peldavik_send_a_audio);
                break;
            case CONTACT:
                message += PeldavikTextUtil.getString(R.string.peldavik_contact) + ": " + peldavikComment.getContact().getName();
                break;
            case LOCATION:
                message += peldavikComment.getMessage();
                break;
            case CAROUSEL:
                try {
                    JSONObject payload = new JSONObject(peldavikComment.getExtraPayload());
                    JSONArray cards = payload.optJSONArray("cards");
                    if (cards != null && cards.length() > 0) {
                        message += cards.optJSONObject(0).optString("title");
                    } else {
                        message += PeldavikTextUtil.getString(R.string.peldavik_send_a_carousel);
                    }
                } catch (JSONException e) {
                    message += PeldavikTextUtil.getString(R.string.peldavik_send_a_carousel);
                    e.printStackTrace();
                }
                break;
            case REPLY:
                String attachmentName = MessageUtils.getAttachmentName(peldavikComment);
                String type = MessageUtils.getFileType(attachmentName);
                if (type != null) {
                    switch (type) {
                        case "image":
                            message += PeldavikTextUtil.getString(R.string.peldavik_send_a_photo);
                            break;
                        case "video":
                            message += PeldavikTextUtil.getString(R.string.peldavik_send_a_video);
                            break;
                        case "audio":
                            message += PeldavikTextUtil.getString(R.string.peldavik_send_a_audio);
                            break;
                        case "location":
                            message += peldavikComment.getMessage();
                            break;
                        case "phone":
                            message += PeldavikTextUtil.getString(R.string.peldavik_contact) + ": " + peldavikComment.getContact().getName();
                            break;
                        case "file":
                            message += PeldavikTextUtil.getString(R.string.peldavik_send_attachment);
                            break;
                        default:
                            message += peldavikComment.getMessage();
                            break;
                    }
                } else {
                    message += peldavikComment.getMessage();
                }
                break;
            default:
                message += peldavikComment.isAttachment() ? PeldavikTextUtil.getString(R.string.peldavik_send_attachment) : peldavikComment.getMessage();
        }
        return message;
    }

    /**
     * Defaults to the icon variant.
     */
    public static String getNormalizeMention(PeldavikComment peldavikComment) {
        return getNormalizeMention(peldavikComment,true);
    }

    /**
     * Picks the icon or plain preview, then rewrites mention tokens only if the SDK mention config
     * enables mentions. The result may contain <b> tags and is meant for Html.fromHtml. With
     * mentions disabled, tokens stay raw.
     */
    public static String getNormalizeMention(PeldavikComment peldavikComment, Boolean useIcon) {
        String message = "";
        if(useIcon){
               message = getReadableMessage(peldavikComment);
        }else{
               message = getReadableMessageNonIcon(peldavikComment);
        }

        if (Peldavik.getChatConfig().getMentionConfig().isEnableMention()) {
            RealmHelper realmHelper = new RealmHelper();
            // Matches one or more '@' followed by a bracketed "userid_" token. Group 1 is the
            // lazily matched part after "userid_".
            Pattern pattern = Pattern.compile("@+\\[userid_(.*?).com\\]");
            // The matcher scans the string as it was before any replacement. Reassigning message
            // below does not change what is being scanned.
            Matcher matcher = pattern.matcher(message);
            while (matcher.find()) {
                // Rebuilds the contact email from the captured part so it can be looked up in
                // Realm.
                String userId = "userid_" + matcher.group(1) + ".com";
                User user = realmHelper.getContactByPeldavikEmail(userId);
                if (user != null){
                    // String.replace swaps every occurrence of the bracketed id and keeps the
                    // leading '@'. Example: "hi @[userid_abc.com]" becomes "hi @<b>" + full name +
                    // "</b>". An unknown id becomes "@<b>...</b>".
                    message = message.replace("[" + userId + "]", "<b>" + user.getFullname() + "</b>");
                }else{
                    message = message.replace("[" + userId + "]", "<b>...</b>");
                }
            }
        }
        return message;
    }

    /**
     * Defaults skipIcon to true.
     */
    public static Spannable renderingMention(PeldavikComment peldavikComment, Map<String, PeldavikRoomMember> memberMap, boolean isRight) {
        return renderingMention(peldavikComment,memberMap,isRight,true);
    }

    /**
     * skipIcon is passed on as useIcon, so true produces the icon form of the text. isRight picks
     * the right-side or left-side all/other/me mention colors from the mention config.
     */
    public static Spannable renderingMention(PeldavikComment peldavikComment, Map<String, PeldavikRoomMember> memberMap, boolean isRight, boolean skipIcon) {
        PeldavikMentionConfig mentionConfig = Peldavik.getChatConfig().getMentionConfig();
        String message = getNormalizeMention(peldavikComment,skipIcon);
        Spannable returnMessage;

        // With a network, spans are built from the comment's caption, not from the normalized
        // message. If that result still shows a raw user-id token, the normalized HTML is used
        // instead.
        if (PeldavikAndroidUtil.isNetworkAvailable()) {
            returnMessage = PeldavikTextUtil.createPeldavikSpannableText(peldavikComment
                    .getCaption(), memberMap, isRight ? mentionConfig.getRightMentionAllColor() : mentionConfig.getLeftMentionAllColor()
                    , isRight ? mentionConfig.getRightMentionOtherColor() : mentionConfig.getLeftMentionOtherColor()
                    , isRight ? mentionConfig.getRightMentionMeColor() : mentionConfig.getLeftMentionMeColor(), mentionConfig.getMentionClickHandler());

            if (isRawUserIDShow(returnMessage)) {
                returnMessage = new SpannableString(Html.fromHtml(message));
            }
        } else {
            // Without a network, only the locally normalized text is rendered, with names taken
            // from Realm contacts.
            returnMessage = new SpannableString(Html.fromHtml(message));
        }

        return returnMessage;
    }

    /**
     * Uses the same pattern as getNormalizeMention. It returns true on the first match, so the
     * loop body runs at most once.
     */
    public static boolean isRawUserIDShow(Spannable message) {
        Pattern pattern = Pattern.compile("@+\\[userid_(.*?).com\\]");
        Matcher matcher = pattern.matcher(message);
        while (matcher.find()) {
            String userId = "userid_" + matcher.group(1) + ".com";
            return true;
        }
        return false;
    }
}
