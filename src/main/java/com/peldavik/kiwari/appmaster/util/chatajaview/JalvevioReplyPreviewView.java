/*
 * Shows a compact preview of the comment being replied to: the sender's name, a type icon, an
 * optional thumbnail and a one-line text summary. The layout depends on the comment's type. A null
 * comment clears the preview and hides it. The view fields (content, image, icon, sender), the
 * member list and the helpers showImage, showBlurryImage and configureColor come from
 * PeldavikReplyPreviewView. bind is the only entry point after construction.
 */
package com.peldavik.kiwari.appmaster.util.chatajaview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.peldavik.kiwari.appmaster.util.PeldavikMessageUtil;
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.R;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.util.PeldavikTextUtil;
import com.peldavik.sdk.data.model.PeldavikMentionConfig;
import com.peldavik.sdk.ui.view.PeldavikReplyPreviewView;

import java.io.File;

public class JalvevioReplyPreviewView extends PeldavikReplyPreviewView {

    public JalvevioReplyPreviewView(Context context) {
        super(context);
    }

    /**
     * Runs injectViews and then applyAttrs after the parent constructor, in that order.
     */
    public JalvevioReplyPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectViews();
        applyAttrs(context,attrs);
    }

    @Override
    public void bind(PeldavikComment peldavikComment) {
        // The parent bind runs first, and everything below overrides what it set. originComment
        // then records the comment this preview now stands for.
        super.bind(peldavikComment);
        this.originComment = peldavikComment;
        // With no comment, the image, icon and text are cleared. GONE removes the preview from
        // layout entirely rather than leaving an empty gap.
        if (peldavikComment == null) {
            content.setText(null);
            image.setImageBitmap(null);
            icon.setImageBitmap(null);
            content.setText(null);
            setVisibility(GONE);
        } else {
            // The displayed sender name comes from the room sender-name interceptor in the chat
            // config, not straight from the comment.
            sender.setText(Peldavik.getChatConfig().getRoomSenderNameInterceptor().getSenderName(peldavikComment));

            PeldavikMentionConfig mentionConfig = Peldavik.getChatConfig().getMentionConfig();

            // The local file is looked up once by comment id. Only the image and video branches
            // use it: null means no local copy, so those branches fall back to showBlurryImage.
            File localFile = Peldavik.getDataStore().getLocalPath(peldavikComment.getId());
            // Every branch sets the visibility of both image and icon, because a recycled preview
            // may still carry the settings of a previously bound type.
            switch (peldavikComment.getType()) {
                case IMAGE:
                    image.setVisibility(VISIBLE);
                    icon.setVisibility(VISIBLE);
                    icon.setImageResource(R.drawable.ic_jalvevio_photocamera_grey_30);
                    if (localFile == null) {
                        showBlurryImage(peldavikComment);
                    } else {
                        showImage(localFile);
                    }
                    // An empty caption falls back to the localized photo label. Otherwise, with
                    // mentions enabled, the caption is rendered against members. For example, an
                    // image with caption "" shows the photo label, while caption "hi @id" with
                    // mentions on shows the rendered mention text.
                    if (mentionConfig.isEnableMention()) {
                        content.setText(TextUtils.isEmpty(peldavikComment.getCaption()) ? PeldavikTextUtil.getString(R.string.replypreview_content_photo)
                                : PeldavikMessageUtil.renderingMention(peldavikComment,members,true));
                    } else {
                        content.setText(TextUtils.isEmpty(peldavikComment.getCaption()) ? PeldavikTextUtil.getString(R.string.replypreview_content_photo) : peldavikComment.getCaption());
                    }
                    break;
                case VIDEO:
                    image.setVisibility(VISIBLE);
                    icon.setVisibility(VISIBLE);
                    icon.setImageResource(R.drawable.ic_jalvevio_videocam_grey_30);
                    if (localFile == null) {
                        showBlurryImage(peldavikComment);
                    } else {
                        showImage(localFile);
                    }

                    // Same caption rule as images, but the fallback is the localized video label.
                    if (mentionConfig.isEnableMention()) {
                        content.setText(TextUtils.isEmpty(peldavikComment.getCaption()) ? PeldavikTextUtil.getString(R.string.replypreview_content_video)
                                : PeldavikMessageUtil.renderingMention(peldavikComment,members,true));
                    } else {
                        content.setText(TextUtils.isEmpty(peldavikComment.getCaption()) ? PeldavikTextUtil.getString(R.string.replypreview_content_video) : peldavikComment.getCaption());
                    }
                    break;
                // Audio, file, contact and location replies hide the thumbnail and show only a
                // type icon next to a fixed or derived label.
                case AUDIO:
                    image.setVisibility(GONE);
                    icon.setVisibility(VISIBLE);
                    icon.setImageResource(R.drawable.ic_peldavik_audio_reply);
                    content.setText(PeldavikTextUtil.getString(R.string.peldavik_voice_message));
                    break;
                case FILE:
                    image.setVisibility(GONE);
                    icon.setVisibility(VISIBLE);
                    icon.setImageResource(R.drawable.ic_peldavik_file);
                    content.setText(peldavikComment.getAttachmentName());
                    break;
                case CONTACT:

                    image.setVisibility(GONE);
                    icon.setVisibility(VISIBLE);
                    icon.setImageResource(R.drawable.ic_peldavik_contact_reply);
                    // Built as "<contact label>: <name>", so a contact named Ana shows the
                    // localized contact word followed by ": Ana".
                    content.setText(PeldavikTextUtil.getString(R.string.peldavik_contact) + ": " + peldavikComment.getContact().getName());
                    break;
                case LOCATION:

                    image.setVisibility(GONE);
                    icon.setVisibility(VISIBLE);
                    icon.setImageResource(R.drawable.ic_peldavik_location_reply);
                    content.setText(peldavikComment.getMessage());
                    break;
                // Plain text and any other type show no icon or thumbnail. The message is
                // mention-rendered only when mentions are enabled.
                default:
                    image.setVisibility(GONE);
                    icon.setVisibility(GONE);
                    if (mentionConfig.isEnableMention()) {
                        content.setText(PeldavikMessageUtil.renderingMention(peldavikComment,members,true));
                    } else {
                        content.setText(peldavikComment.getMessage());
                    }
                    break;
            }

            // Colors are configured after the content is set, and VISIBLE undoes the GONE set by
            // an earlier null bind.
            configureColor(peldavikComment);
            setVisibility(VISIBLE);
        }
    }
}
