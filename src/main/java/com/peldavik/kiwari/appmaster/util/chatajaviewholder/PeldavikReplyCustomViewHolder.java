/*
 * Renders a reply chat message, passing both its own text and the quoted original through mention
 * rendering. The view lookups bind layout ids to the slots that the base reply holder fills.
 * showMessage delegates to showNormalMentionMessage, which lets the base class render first and
 * then overwrites the message text. It then builds the quoted preview from the replied comment's
 * type: a sender label and colors, a thumbnail or icon, and a preview line. Custom payloads are
 * parsed as JSON, and REPLY-type originals are previewed by attachment file type. renderMention
 * picks between rendered mention spans and an HTML-parsed normalized form, based on network
 * availability and a raw-ID check.
 */
package com.peldavik.kiwari.appmaster.util.chatajaviewholder;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.peldavik.kiwari.appmaster.util.PeldavikMessageUtil;
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.R;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil;
import com.peldavik.sdk.chat.core.util.PeldavikTextUtil;
import com.peldavik.sdk.data.model.PeldavikMentionConfig;
import com.peldavik.sdk.ui.adapter.OnItemClickListener;
import com.peldavik.sdk.ui.adapter.OnLongItemClickListener;
import com.peldavik.sdk.ui.adapter.ReplyItemClickListener;
import com.peldavik.sdk.ui.adapter.viewholder.PeldavikBaseReplyMessageViewHolder;
import com.peldavik.sdk.util.MessageUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

//
// This class is created for rendering mention in reply message view
//

public class PeldavikReplyCustomViewHolder extends PeldavikBaseReplyMessageViewHolder {

    /**
     * Only forwards the three listeners to the base holder; the reply listener is read later from
     * the inherited replyItemClickListener field when the quoted block is tapped.
     */
    public PeldavikReplyCustomViewHolder(View itemView,
                                       OnItemClickListener itemClickListener,
                                       OnLongItemClickListener longItemClickListener,
                                       ReplyItemClickListener replyItemClickListener) {
        super(itemView, itemClickListener, longItemClickListener, replyItemClickListener);
    }

    /**
     * Each lookup below maps one layout id onto a slot the base holder fills; findViewById returns
     * null when the id is absent, which is why the bar, icon and origin image views are
     * null-checked in showNormalMentionMessage.
     */
    @NonNull
    @Override
    protected ViewGroup getOriginMessageView(View itemView) {
        return itemView.findViewById(R.id.origin_message);
    }

    @NonNull
    @Override
    protected TextView getOriginSenderTextView(View itemView) {
        return itemView.findViewById(R.id.origin_sender);
    }

    @NonNull
    @Override
    protected TextView getOriginMessageTextView(View itemView) {
        return itemView.findViewById(R.id.origin_content);
    }

    @Nullable
    @Override
    protected View getBarView(View itemView) {
        return itemView.findViewById(R.id.bar);
    }

    @Nullable
    @Override
    protected ImageView getOriginIconView(View itemView) {
        return itemView.findViewById(R.id.icon);
    }

    @Nullable
    @Override
    protected ImageView getOriginImageView(View itemView) {
        return itemView.findViewById(R.id.origin_image);
    }

    @NonNull
    @Override
    protected TextView getMessageTextView(View itemView) {
        return itemView.findViewById(R.id.contents);
    }

    @Nullable
    @Override
    protected ImageView getFirstMessageBubbleIndicatorView(View itemView) {
        return itemView.findViewById(R.id.bubble);
    }

    @NonNull
    @Override
    protected View getMessageBubbleView(View itemView) {
        return itemView.findViewById(R.id.message);
    }

    @Nullable
    @Override
    protected TextView getForwardedView(View itemView) { return null; }

    @Nullable
    @Override
    protected TextView getDateView(View itemView) {
        return itemView.findViewById(R.id.date);
    }

    @Nullable
    @Override
    protected TextView getTimeView(View itemView) {
        return itemView.findViewById(R.id.time);
    }

    @Nullable
    @Override
    protected ImageView getMessageStateIndicatorView(View itemView) {
        return itemView.findViewById(R.id.icon_read);
    }

    @Nullable
    @Override
    protected ImageView getAvatarView(View itemView) {
        return itemView.findViewById(R.id.avatar);
    }

    @Nullable
    @Override
    protected TextView getSenderNameView(View itemView) {
        return itemView.findViewById(R.id.name);
    }

    /**
     * The full preview is built first and the deleted-original check runs afterwards, so its
     * overrides win over whatever the type switch set.
     */
    @Override
    protected void showMessage(PeldavikComment peldavikComment) {
        showNormalMentionMessage(peldavikComment);
        // A replied comment with id 0 hides the sender label and replaces the preview text with
        // the deleted-message string; any icon or thumbnail visibility set by the type switch is
        // left unchanged.
        if (peldavikComment.getReplyTo().getId() == 0) {
            originSenderTextView.setVisibility(View.GONE);
            originMessageTextView.setText(com.peldavik.qisme.appmaster.R.string.txt_message_deleted);
        }
    }

    protected void showNormalMentionMessage(PeldavikComment peldavikComment) {
        // Base rendering has to come first because the setText below then replaces whatever text
        // the base put into messageTextView, so the mention-rendered version is the one shown.
        super.showMessage(peldavikComment);

        super.setUpLinks();

        messageTextView.setText(renderMention(peldavikComment));

        // Every preview step below reads this replied comment, but the click handler passes the
        // outer comment to the listener, not repliedComment.
        final PeldavikComment repliedComment = peldavikComment.getReplyTo();

        // The listener is checked when the tap happens rather than at bind time, so a null
        // listener makes the tap do nothing.
        originMessageView.setOnClickListener(v -> {
            if (replyItemClickListener != null) replyItemClickListener.onReplyItemClick(peldavikComment);
        });

        // When the original's sender email equals the current account's email, the label is the
        // localized "you" string; otherwise the configured sender-name interceptor supplies it.
        // getSenderEmail must not return null, since equals is called on it.
        originSenderTextView.setText(repliedComment.getSenderEmail().equals(peldavikAccount.getEmail()) ? PeldavikTextUtil.getString(R.string.peldavik_you) :
                Peldavik.getChatConfig().getRoomSenderNameInterceptor().getSenderName(repliedComment));

        // The color interceptors return color resource ids, which ContextCompat resolves against
        // the context from Peldavik.getApps().
        originSenderTextView.setTextColor(ContextCompat.getColor(Peldavik.getApps(),
                Peldavik.getChatConfig().getRoomSenderNameColorInterceptor().getColor(repliedComment)));

        if (barView != null) {
            barView.setBackgroundColor(ContextCompat.getColor(Peldavik.getApps(),
                    Peldavik.getChatConfig().getRoomReplyBarColorInterceptor().getColor(repliedComment)));
        }

        // Read once and consulted by the IMAGE, VIDEO, custom-default and fall-through branches to
        // choose between rendered mentions and plain message text.
        PeldavikMentionConfig mentionConfig = Peldavik.getChatConfig().getMentionConfig();

        switch (repliedComment.getType()) {
            case IMAGE:
                if (originImageView != null) {
                    originImageView.setVisibility(View.VISIBLE);
                    // A file stored locally for the original, looked up by comment id, is shown
                    // directly; without one, the base class's blurry preview is shown instead.
                    File localPath = Peldavik.getDataStore().getLocalPath(repliedComment.getId());
                    if (localPath == null) {
                        showBlurryImage(repliedComment);
                    } else {
                        showImage(localPath);
                    }
                }
                if (originIconView != null) {
                    originIconView.setVisibility(View.VISIBLE);
                    originIconView.setImageResource(R.drawable.ic_jalvevio_photocamera_grey_30);
                }

                // An empty caption falls back to the photo label; for example, caption "" shows
                // replypreview_content_photo, while a non-empty caption goes through renderMention
                // when mentions are enabled and is shown as-is otherwise.
                if (mentionConfig.isEnableMention()) {
                    originMessageTextView.setText(TextUtils.isEmpty(repliedComment.getCaption()) ?
                            PeldavikTextUtil.getString(R.string.replypreview_content_photo) : renderMention(repliedComment));
                } else {
                    originMessageTextView.setText(TextUtils.isEmpty(repliedComment.getCaption()) ?
                            PeldavikTextUtil.getString(R.string.replypreview_content_photo) : repliedComment.getCaption());
                }
                break;
            // Same flow as IMAGE, but with the video icon and video label.
            case VIDEO:
                if (originImageView != null) {
                    originImageView.setVisibility(View.VISIBLE);
                    File localPath = Peldavik.getDataStore().getLocalPath(repliedComment.getId());
                    if (localPath == null) {
                        showBlurryImage(repliedComment);
                    } else {
                        showImage(localPath);
                    }
                }
                if (originIconView != null) {
                    originIconView.setVisibility(View.VISIBLE);
                    originIconView.setImageResource(R.drawable.ic_jalvevio_videocam_grey_30);
                }

                if (mentionConfig.isEnableMention()) {
                    originMessageTextView.setText(TextUtils.isEmpty(repliedComment.getCaption()) ?
                            PeldavikTextUtil.getString(R.string.replypreview_content_video) : renderMention(repliedComment));
                } else {
                    originMessageTextView.setText(TextUtils.isEmpty(repliedComment.getCaption()) ?
                            PeldavikTextUtil.getString(R.string.replypreview_content_video) : repliedComment.getCaption());
                }
                break;
            // Audio, file, contact and location previews all hide the thumbnail and show a fixed
            // icon; they differ only in where the preview text comes from.
            case AUDIO:
                if (originImageView != null) originImageView.setVisibility(View.GONE);
                if (originIconView != null) {
                    originIconView.setVisibility(View.VISIBLE);
                    originIconView.setImageResource(R.drawable.ic_peldavik_audio_reply);
                }
                originMessageTextView.setText(PeldavikTextUtil.getString(R.string.peldavik_voice_message));
                break;
            case FILE:
                if (originImageView != null) originImageView.setVisibility(View.GONE);
                if (originIconView != null) {
                    originIconView.setVisibility(View.VISIBLE);
                    originIconView.setImageResource(R.drawable.ic_peldavik_file);
                }
                originMessageTextView.setText(repliedComment.getAttachmentName());
                break;
            case CONTACT:
                if (originImageView != null) originImageView.setVisibility(View.GONE);
                if (originIconView != null) {
                    originIconView.setVisibility(View.VISIBLE);
                    originIconView.setImageResource(R.drawable.ic_peldavik_contact_reply);
                }
                // The text is the localized label, then ": ", then the contact name; for example,
                // label X and name Y give "X: Y". getContact() must not return null here.
                originMessageTextView.setText(PeldavikTextUtil.getString(R.string.peldavik_contact) + ": " + repliedComment.getContact().getName());
                break;
            case LOCATION:
                if (originImageView != null) originImageView.setVisibility(View.GONE);
                if (originIconView != null) {
                    originIconView.setVisibility(View.VISIBLE);
                    originIconView.setImageResource(R.drawable.ic_peldavik_location_reply);
                }
                originMessageTextView.setText(repliedComment.getMessage());
                break;
            case CUSTOM:
                try {
                    // The payload is read from the outer comment's reply target, the same object
                    // as repliedComment. Both "type" and "content" are required: a missing key or
                    // an unparsable payload throws JSONException, which is printed and ends the
                    // method without touching the views.
                    JSONObject payload = new JSONObject(peldavikComment.getReplyTo().getExtraPayload());
                    String payloadType = payload.getString("type");
                    JSONObject content = payload.getJSONObject("content");
                    switch (payloadType) {
                        // "sft" payloads are previewed like files, with content's file_name as the
                        // text; a missing file_name falls to the outer catch.
                        case "sft":
                            if (originImageView != null) originImageView.setVisibility(View.GONE);
                            if (originIconView != null) {
                                originIconView.setVisibility(View.VISIBLE);
                                originIconView.setImageResource(R.drawable.ic_peldavik_file);
                            }
                            originMessageTextView.setText(content.getString("file_name"));
                            break;
                        // Sticker previews hide the icon and load the images.w300.url value with
                        // Glide into the origin image view, caching the decoded resource on disk
                        // and showing the placeholder while loading.
                        case "sticker":
                            if (originIconView != null) originIconView.setVisibility(View.GONE);
                            if (originImageView != null) {
                                originImageView.setVisibility(View.VISIBLE);
                                // This inner catch covers a missing images, w300 or url key: the
                                // image view stays visible with no new load started, and the
                                // preview text below is still set.
                                try {
                                    String url = content.getJSONObject("images").getJSONObject("w300").getString("url");
                                    Glide.with(itemView)
                                            .setDefaultRequestOptions(
                                                    new RequestOptions()
                                                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                                            .placeholder(R.drawable.peldavik_image_placeholder)
                                            )
                                            .load(url)
                                            .listener(new RequestListener<Drawable>() {
                                                // Returning false from both callbacks lets Glide
                                                // apply its normal handling to the target; the
                                                // failure callback only prints the exception when
                                                // one is given.
                                                @Override
                                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                    if (e != null) {
                                                        e.printStackTrace();
                                                    }
                                                    return false;
                                                }

                                                @Override
                                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                    return false;
                                                }
                                            })
                                            .into(originImageView);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Stickers always use the replied message text as the preview line,
                            // whatever the image load does.
                            originMessageTextView.setText(repliedComment.getMessage());
                            break;
                        // Unknown custom types show text only; with mentions enabled, the message
                        // is spanned against roomMembers, with originMessageColor for all three
                        // color arguments and null for the last.
                        default:
                            if (originImageView != null) originImageView.setVisibility(View.GONE);
                            if (originIconView != null) originIconView.setVisibility(View.GONE);
                            if (mentionConfig.isEnableMention()) {
                                originMessageTextView.setText(
                                        PeldavikTextUtil.createPeldavikSpannableText(
                                                repliedComment.getMessage(),
                                                roomMembers,
                                                originMessageColor,
                                                originMessageColor,
                                                originMessageColor,
                                                null
                                        )
                                );
                            } else {
                                originMessageTextView.setText(repliedComment.getMessage());
                            }
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                break;
            // REPLY-type originals start from the mention-rendered text turned into a String, so
            // any spans are dropped in the preview; attachments then override that text by file
            // type.
            case REPLY:

                if (originImageView != null) originImageView.setVisibility(View.GONE);
                if (originIconView != null) originIconView.setVisibility(View.GONE);

                String replyMessage = renderMention(repliedComment).toString();

                if (MessageUtils.isAttachment(repliedComment)) {
                    String fileType = MessageUtils.getFileType(MessageUtils.getAttachmentName(repliedComment));
                    // A null file type keeps the default text, with both the thumbnail and the
                    // icon hidden.
                    if (fileType != null) {
                        switch (fileType) {
                            case "image":
                                replyMessage = PeldavikTextUtil.getString(R.string.replypreview_content_photo);
                                if (originImageView != null) {
                                    originImageView.setVisibility(View.VISIBLE);
                                    File localPath = Peldavik.getDataStore().getLocalPath(repliedComment.getId());
                                    // Unlike the IMAGE branch above, this path uses the
                                    // MessageUtils image helpers with the attachment URI as a
                                    // string; getAttachmentUri must not return null here.
                                    String data = MessageUtils.getAttachmentUri(repliedComment).toString();
                                    if (localPath == null) {
                                        MessageUtils.showBlurryImage(data, originImageView);
                                    } else {
                                        MessageUtils.showImage(localPath, originImageView);
                                    }
                                }
                                if (originIconView != null) {
                                    originIconView.setVisibility(View.VISIBLE);
                                    originIconView.setImageResource(R.drawable.ic_jalvevio_photocamera_grey_30);
                                }
                                break;
                            case "video":
                                replyMessage = PeldavikTextUtil.getString(R.string.replypreview_content_video);
                                if (originImageView != null) {
                                    originImageView.setVisibility(View.VISIBLE);
                                    File localPath = Peldavik.getDataStore().getLocalPath(repliedComment.getId());
                                    String data = MessageUtils.getAttachmentUri(repliedComment).toString();
                                    if (localPath == null) {
                                        MessageUtils.showBlurryImage(data, originImageView);
                                    } else {
                                        MessageUtils.showImage(localPath, originImageView);
                                    }
                                }
                                if (originIconView != null) {
                                    originIconView.setVisibility(View.VISIBLE);
                                    originIconView.setImageResource(R.drawable.ic_jalvevio_videocam_grey_30);
                                }
                                break;
                            // Audio and file attachments hide the thumbnail and show a fixed icon,
                            // as in the top-level AUDIO and FILE branches.
                            case "audio":
                                replyMessage = PeldavikTextUtil.getString(R.string.peldavik_voice_message);
                                if (originImageView != null) originImageView.setVisibility(View.GONE);
                                if (originIconView != null) {
                                    originIconView.setVisibility(View.VISIBLE);
                                    originIconView.setImageResource(R.drawable.ic_peldavik_audio_reply);
                                }
                                break;
                            case "file":
                                replyMessage = MessageUtils.getAttachmentName(repliedComment);
                                if (originImageView != null) originImageView.setVisibility(View.GONE);
                                if (originIconView != null) {
                                    originIconView.setVisibility(View.VISIBLE);
                                    originIconView.setImageResource(R.drawable.ic_peldavik_file);
                                }
                                break;
                            // Unrecognized file types recompute the same default text and log an
                            // error under the RLOG tag.
                            default:
                                replyMessage = renderMention(repliedComment).toString();
                                Timber.tag("RLOG").e("message is default reply custom");
                                break;
                        }
                    }
                }

                // A single setText after the inner switch means every branch only has to assign
                // replyMessage.
                originMessageTextView.setText(replyMessage);

                break;
            // Text and any other types hide both views and show either mention-rendered or plain
            // message text.
            default:
                if (originImageView != null) originImageView.setVisibility(View.GONE);
                if (originIconView != null) originIconView.setVisibility(View.GONE);
                if (mentionConfig.isEnableMention()) {
                    originMessageTextView.setText(renderMention(repliedComment));
                } else {
                    originMessageTextView.setText(repliedComment.getMessage());
                }
        }
    }

    /**
     * The normalized mention string is always built first. Offline, it is returned parsed from
     * HTML. Online, spans are rendered using roomMembers and messageFromMe; if isMentionRendered
     * reports true for them, the HTML-parsed normalized form is returned instead; otherwise the
     * rendered spans are returned.
     */
    public Spannable renderMention(PeldavikComment comment) {
        String mention = PeldavikMessageUtil.getNormalizeMention(comment, false);

        if (PeldavikAndroidUtil.isNetworkAvailable()) {
            Spannable message = PeldavikMessageUtil.renderingMention(comment, roomMembers, messageFromMe);
            if (isMentionRendered(message)) {
                return new SpannableString(Html.fromHtml(mention));
            } else {
                return message;
            }
        } else {
            return new SpannableString(Html.fromHtml(mention));
        }
    }

    /**
     * Returns PeldavikMessageUtil.isRawUserIDShow for the given spans; renderMention treats true
     * as the signal to fall back to the HTML-normalized mention.
     */
    public boolean isMentionRendered(Spannable spannableText) {
        return PeldavikMessageUtil.isRawUserIDShow(spannableText);
    }
}
