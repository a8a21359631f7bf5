/*
 * Renders a chat message that carries a contact card, together with an optional preview of the
 * message it quotes. The constructor asks subclasses for every child view through abstract
 * getters, then caches them and the current account for reuse across binds. showMessage fills the
 * quote preview first, then the contact's name and value, then the forwarded marker.
 * showOriginMessage chooses the preview's icon, thumbnail and text from the quoted comment's type,
 * and for custom messages from its JSON payload. Subclasses can override renderMessage to change
 * caption text before mention styling is applied.
 */
package com.peldavik.sdk.ui.adapter.viewholder;

import android.graphics.drawable.Drawable;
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
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.R;
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.model.PeldavikContact;
import com.peldavik.sdk.chat.core.util.PeldavikTextUtil;
import com.peldavik.sdk.data.model.PeldavikMentionConfig;
import com.peldavik.sdk.ui.adapter.OnItemClickListener;
import com.peldavik.sdk.ui.adapter.OnLongItemClickListener;
import com.peldavik.sdk.ui.adapter.ReplyItemClickListener;
import com.peldavik.sdk.util.MessageUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the layout through the abstract getters. Those getters run inside this
 * constructor, before any subclass field initialisers have run, so they must not read subclass
 * instance fields.
 */
public abstract class PeldavikBaseContactViewHolder extends PeldavikBaseMessageViewHolder<PeldavikComment> {
    @NonNull
    protected ViewGroup originMessageView;
    @NonNull
    protected TextView originSenderTextView;
    @NonNull
    protected TextView originMessageTextView;
    @Nullable
    protected ImageView originIconView;
    @Nullable
    protected ImageView originImageView;
    /**
     * The comment from the latest bind call. It is replaced on each bind.
     */
    protected PeldavikComment peldavikComment;
    /**
     * Fetched once when the holder is created. It is compared by email to label the user's own
     * quoted messages as "you".
     */
    protected PeldavikAccount peldavikAccount;
    /**
     * May be null. The preview's click handler checks it on every click.
     */
    private ReplyItemClickListener replyItemClickListener;
    /**
     * Passed as all three colour arguments when building mention-styled preview text. It is not
     * assigned in this class, so it stays 0 unless a subclass sets it.
     */
    protected int originMessageColor;
    @NonNull
    protected TextView contactNameView;
    @NonNull
    protected TextView contactIdView;
    @NonNull
    protected TextView forwardedView;

    public PeldavikBaseContactViewHolder(View itemView, OnItemClickListener itemClickListener,
                                       OnLongItemClickListener longItemClickListener,
                                       ReplyItemClickListener replyItemClickListener) {
        // The base holder is set up first, then each child view is looked up once. Recycled binds
        // reuse these references rather than searching the view tree again.
        super(itemView, itemClickListener, longItemClickListener);

        this.replyItemClickListener = replyItemClickListener;
        originMessageView = getOriginMessageView(itemView);
        originSenderTextView = getOriginSenderTextView(itemView);
        originMessageTextView = getOriginMessageTextView(itemView);
        originIconView = getOriginIconView(itemView);
        originImageView = getOriginImageView(itemView);
        // A snapshot taken at construction. A later account change is not seen by this holder.
        peldavikAccount = Peldavik.getPeldavikAccount();
        contactNameView = getContactNameView(itemView);
        contactIdView = getContactIdView(itemView);
        forwardedView = getforwardedView(itemView);
    }


    @Override
    public void bind(PeldavikComment data) {
        // The base bind runs before the field is updated, so any base-class work during bind
        // cannot see the new comment through peldavikComment.
        super.bind(data);

        this.peldavikComment = data;
    }

    @Override
    protected void showMessage(PeldavikComment comment) {
        // The preview is filled before the contact fields, so its visibility is settled even when
        // the contact lookup below fails.
        showRepliedMessage(comment);
        PeldavikContact contact = comment.getContact();
        // A comment of type REPLY keeps its contact in its extras rather than in getContact(). For
        // example, a CONTACT comment reads comment.getContact(), while a REPLY comment reads
        // MessageUtils.getContact(extras).
        if (comment.getType() == PeldavikComment.Type.REPLY) {
            contact = MessageUtils.getContact(comment.getExtras());
        }
        // The name goes in one text view and the contact's value, such as a number or address, in
        // the other.
        contactNameView.setText(contact.getName());
        contactIdView.setText(contact.getValue());
        showForward(comment);
    }

    protected void showForward(PeldavikComment comment) {
        // Forwarded-label logic lives in the base holder; this only points it at this layout's
        // view.
        super.showForwarded(forwardedView, comment);
    }

    protected void showRepliedMessage(PeldavikComment comment) {
        // The comment is first rebuilt from the extras. Its getReplyTo(), when present, is the
        // message being quoted.
        PeldavikComment repliedComment = MessageUtils.getExtraRepliedMessage(comment);
        // GONE rather than INVISIBLE, so a message without a quote leaves no empty space where the
        // preview would be.
        if (repliedComment.getReplyTo() != null)
            showOriginMessage(repliedComment);
        else
            originMessageView.setVisibility(View.GONE);
    }


    /**
     * The parameter is the rebuilt comment, not the quoted one. The click listener receives this
     * rebuilt comment, while every displayed field comes from its getReplyTo().
     */
    private void showOriginMessage(PeldavikComment comment) {
        originMessageView.setVisibility(View.VISIBLE);
        // Set again on every bind. This replaces the lambda from a recycled holder's previous
        // comment, so a click always reports the comment currently shown.
        originMessageView.setOnClickListener(v -> {
            if (replyItemClickListener != null) {
                replyItemClickListener.onReplyItemClick(comment);
            }
        });
        PeldavikComment repliedComment = comment.getReplyTo();
        // If the quoted sender's email matches the cached account's email, the label is the
        // localised "you" string; otherwise it is the sender's display name.
        originSenderTextView.setText(repliedComment.getSenderEmail().equals(peldavikAccount.getEmail()) ? PeldavikTextUtil.getString(R.string.peldavik_you) : comment.getReplyTo().getSender());
        // The chat config's interceptor returns a colour resource id for the quoted comment.
        // ContextCompat resolves it against the application context.
        originSenderTextView.setTextColor(ContextCompat.getColor(Peldavik.getApps(), Peldavik.getChatConfig().getRoomSenderNameColorInterceptor().getColor(repliedComment)));
        // Read once per call. The IMAGE, VIDEO, CUSTOM-default and default branches use it to
        // decide between plain and mention-styled text.
        PeldavikMentionConfig mentionConfig = Peldavik.getChatConfig().getMentionConfig();
        // Almost every branch sets the visibility of both the icon and the image view. This keeps
        // a recycled holder from showing a thumbnail or icon left over from a different message
        // type.
        switch (repliedComment.getType()) {
            case IMAGE:
                if (originImageView != null) {
                    originImageView.setVisibility(View.VISIBLE);

                    File localPath = Peldavik.getDataStore().getLocalPath(repliedComment.getId());
                    // A null local path means the media has not been downloaded. A blurred preview
                    // built from the comment is shown instead of the file.
                    if (localPath == null) {
                        MessageUtils.showBlurryImage(repliedComment, originImageView);
                    } else {
                        MessageUtils.showImage(localPath, originImageView);
                    }
                }
                if (originIconView != null) {
                    originIconView.setVisibility(View.VISIBLE);
                    originIconView.setImageResource(R.drawable.ic_jalvevio_photocamera_grey_30);
                }
                if (originImageView != null) {
                    originImageView.setVisibility(View.VISIBLE);

                    File localPath = Peldavik.getDataStore().getLocalPath(repliedComment.getId());
                    if (localPath == null) {
                        MessageUtils.showBlurryImage(repliedComment, originImageView);
                    } else {
                        MessageUtils.showImage(localPath, originImageView);
                    }
                }
                // With mentions on, the caption goes through renderMessage and then span styling.
                // An empty rendered caption falls back to the "photo" label, so a caption of ""
                // shows that label and "hi @ann" shows styled text.
                if (mentionConfig.isEnableMention()) {
                    originMessageTextView.setText(TextUtils.isEmpty(renderMessage(repliedComment, repliedComment.getCaption())) ? PeldavikTextUtil.getString(R.string.replypreview_content_photo) : PeldavikTextUtil.createPeldavikSpannableText(renderMessage(repliedComment, repliedComment.getCaption()), roomMembers, originMessageColor, originMessageColor, originMessageColor, null));
                } else {
                    originMessageTextView.setText(TextUtils.isEmpty(repliedComment.getCaption()) ? PeldavikTextUtil.getString(R.string.replypreview_content_photo) : repliedComment.getCaption());
                }
                break;
            case VIDEO:
                if (originImageView != null) {
                    originImageView.setVisibility(View.VISIBLE);

                    File localPath = Peldavik.getDataStore().getLocalPath(repliedComment.getId());
                    if (localPath == null) {
                        MessageUtils.showBlurryImage(repliedComment, originImageView);
                    } else {
                        MessageUtils.showImage(localPath, originImageView);
                    }
                }
                if (originIconView != null) {
                    originIconView.setVisibility(View.VISIBLE);
                    originIconView.setImageResource(R.drawable.ic_jalvevio_videocam_grey_30);
                }
                if (mentionConfig.isEnableMention()) {
                    // The same rule applies as for images, but an empty caption falls back to the
                    // "video" label.
                    originMessageTextView.setText(TextUtils.isEmpty(renderMessage(repliedComment, repliedComment.getCaption())) ? PeldavikTextUtil.getString(R.string.replypreview_content_video) : PeldavikTextUtil.createPeldavikSpannableText(renderMessage(repliedComment, repliedComment.getCaption()), roomMembers, originMessageColor, originMessageColor, originMessageColor, null));
                } else {
                    originMessageTextView.setText(TextUtils.isEmpty(repliedComment.getCaption()) ? PeldavikTextUtil.getString(R.string.replypreview_content_video) : repliedComment.getCaption());
                }
                break;
            case AUDIO:
                if (originImageView != null) {
                    originImageView.setVisibility(View.GONE);
                }
                if (originIconView != null) {
                    originIconView.setVisibility(View.VISIBLE);
                    originIconView.setImageResource(R.drawable.ic_peldavik_audio_reply);
                }
                // Audio quotes always show the fixed voice-message label, whatever their text.
                originMessageTextView.setText(PeldavikTextUtil.getString(R.string.peldavik_voice_message));
                break;
            case FILE:
                if (originImageView != null) {
                    originImageView.setVisibility(View.GONE);
                }
                if (originIconView != null) {
                    originIconView.setVisibility(View.VISIBLE);
                    originIconView.setImageResource(R.drawable.ic_peldavik_file);
                }
                // File quotes show only the attachment's file name beside the file icon.
                originMessageTextView.setText(repliedComment.getAttachmentName());
                break;
            case CONTACT:
                if (originImageView != null) {
                    originImageView.setVisibility(View.GONE);
                }
                if (originIconView != null) {
                    originIconView.setVisibility(View.VISIBLE);
                    originIconView.setImageResource(R.drawable.ic_peldavik_contact_reply);
                }
                // Produces the localised "contact" label, a colon and the name, for example
                // "Contact: Ann".
                originMessageTextView.setText(PeldavikTextUtil.getString(R.string.peldavik_contact) + ": " + repliedComment.getContact().getName());
                break;

            case LOCATION:
                if (originImageView != null) {
                    originImageView.setVisibility(View.GONE);
                }
                if (originIconView != null) {
                    originIconView.setVisibility(View.VISIBLE);
                    originIconView.setImageResource(R.drawable.ic_peldavik_location_reply);
                }
                // For location quotes the comment's message text serves as the preview.
                originMessageTextView.setText(repliedComment.getMessage());
                break;
            // The quoted message is itself a reply. Both views start hidden and the text defaults
            // to the raw message; if it holds an attachment, the file type guessed from its name
            // can change all three.
            case REPLY:
                if (originImageView != null) {
                    originImageView.setVisibility(View.GONE);
                }
                if (originIconView != null) {
                    originIconView.setVisibility(View.GONE);
                }
                String repliedMessage = repliedComment.getMessage();
                boolean isAttachment = MessageUtils.isAttachment(repliedComment);
                if (isAttachment) {
                    String fileName = MessageUtils.getAttachmentName(repliedComment);
                    String fileType = MessageUtils.getFileType(fileName);
                    // A null type, or one other than audio, video, image or file, leaves both
                    // views hidden and the raw message as the text.
                    if (fileType != null) {
                        switch (fileType) {
                            case "audio":
                                if (originImageView != null) {
                                    originImageView.setVisibility(View.GONE);
                                }
                                if (originIconView != null) {
                                    originIconView.setVisibility(View.VISIBLE);
                                    originIconView.setImageResource(R.drawable.ic_peldavik_audio_reply);
                                }
                                repliedMessage = PeldavikTextUtil.getString(R.string.peldavik_voice_message);
                                break;
                            case "video":
                                if (originImageView != null) {
                                    originImageView.setVisibility(View.VISIBLE);

                                    File localPath = Peldavik.getDataStore().getLocalPath(repliedComment.getId());
                                    // Here the blurred preview is built from the attachment URI
                                    // string rather than from the comment object used in the VIDEO
                                    // and IMAGE branches.
                                    String sourceUrl = MessageUtils.getAttachmentUri(repliedComment).toString();
                                    if (localPath == null) {
                                        MessageUtils.showBlurryImage(sourceUrl, originImageView);
                                    } else {
                                        MessageUtils.showImage(localPath, originImageView);
                                    }
                                }
                                if (originIconView != null) {
                                    originIconView.setVisibility(View.VISIBLE);
                                    originIconView.setImageResource(R.drawable.ic_jalvevio_videocam_grey_30);
                                }
                                repliedMessage = PeldavikTextUtil.getString(R.string.replypreview_content_video);
                                break;
                            case "image":
                                if (originImageView != null) {
                                    originImageView.setVisibility(View.VISIBLE);

                                    File localImage = Peldavik.getDataStore().getLocalPath(repliedComment.getId());
                                    String sourceUrlDoc = MessageUtils.getAttachmentUri(repliedComment).toString();
                                    if (localImage == null) {
                                        MessageUtils.showBlurryImage(sourceUrlDoc, originImageView);
                                    } else {
                                        MessageUtils.showImage(localImage, originImageView);
                                    }
                                }
                                if (originIconView != null) {
                                    originIconView.setVisibility(View.VISIBLE);
                                    originIconView.setImageResource(R.drawable.ic_jalvevio_photocamera_grey_30);
                                }
                                repliedMessage = PeldavikTextUtil.getString(R.string.replypreview_content_photo);
                                break;
                            case "file":
                                repliedMessage = MessageUtils.getAttachmentName(repliedComment);
                                if (originImageView != null) {
                                    originImageView.setVisibility(View.GONE);
                                }
                                if (originIconView != null) {
                                    originIconView.setVisibility(View.VISIBLE);
                                    originIconView.setImageResource(R.drawable.ic_peldavik_file);
                                }
                                break;
                        }
                    }
                }
                // This runs after the inner switch, so whichever label an attachment case chose
                // replaces the raw message.
                originMessageTextView.setText(repliedMessage);
                break;
            case CUSTOM:
                try {
                    // The payload must be a JSON object with a string "type" and an object
                    // "content". A missing key or bad JSON throws JSONException, which is logged;
                    // the icon, image and text views then keep whatever they showed before.
                    JSONObject jsonPayload = new JSONObject(comment.getReplyTo().getExtraPayload());
                    String type = jsonPayload.getString("type");
                    JSONObject content = jsonPayload.getJSONObject("content");
                    switch (type) {
                        // Shows a file icon and the "file_name" string from content. A missing
                        // "file_name" throws and falls to the outer catch.
                        case "sft":

                            if (originIconView != null) {
                                originIconView.setVisibility(View.VISIBLE);
                                originIconView.setImageResource(R.drawable.ic_peldavik_file);
                            }
                            if (originImageView != null) {
                                originImageView.setVisibility(View.GONE);
                            }
                            originMessageTextView.setText(content.getString("file_name"));
                            break;
                        case "sticker":
                            if (originIconView != null) {
                                originIconView.setVisibility(View.GONE);
                            }
                            if (originImageView != null) {
                                // The thumbnail is made visible before the load, so the
                                // placeholder shows while the sticker downloads.
                                originImageView.setVisibility(View.VISIBLE);
                                try {
                                    // Only loads the sticker when the comment's own payload parses as JSON
                                    new JSONObject(comment.getExtraPayload());
                                    // Expects content shaped like
                                    // {"images":{"w300":{"url":"..."}}}; any missing level throws
                                    // JSONException and skips the load.
                                    String stickerUrl = content.getJSONObject("images").getJSONObject("w300").getString("url");
                                    // Binding the request to itemView ties it to that view's
                                    // lifecycle. RESOURCE caching keeps the decoded image on disk
                                    // for fast reloads when the holder is recycled.
                                    Glide.with(itemView)
                                            .setDefaultRequestOptions(
                                                    new RequestOptions()
                                                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                                            .placeholder(R.drawable.peldavik_image_placeholder))
                                            .load(stickerUrl)
                                            .listener(new RequestListener<Drawable>() {
                                                @Override
                                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                    if (e != null) {
                                                        e.printStackTrace();
                                                    }
                                                    return false;
                                                }
                                                @Override
                                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                    // Returning false lets Glide place the drawable into
                                                    // originImageView.
                                                    return false;
                                                }
                                            })
                                            .into(originImageView);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                            // The text comes from the quoted comment's message field, not from the
                            // sticker payload.
                            originMessageTextView.setText(repliedComment.getMessage());
                            break;
                        // Any other custom type is previewed as plain text, with mention styling
                        // applied only when mentions are enabled.
                        default:
                            if (originImageView != null) {
                                originImageView.setVisibility(View.GONE);
                            }
                            if (originIconView != null) {
                                originIconView.setVisibility(View.GONE);
                            }
                            if (mentionConfig.isEnableMention()) {
                                // Unlike the IMAGE and VIDEO branches, this text does not pass
                                // through renderMessage before styling.
                                originMessageTextView.setText(PeldavikTextUtil.createPeldavikSpannableText(repliedComment.getMessage(), roomMembers, originMessageColor, originMessageColor, originMessageColor, null));
                            } else {
                                originMessageTextView.setText(repliedComment.getMessage());
                            }
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Covers text and any other type without its own case. Both views are hidden and only
            // the message is shown.
            default:
                if (originImageView != null) {
                    originImageView.setVisibility(View.GONE);
                }
                if (originIconView != null) {
                    originIconView.setVisibility(View.GONE);
                }
                if (mentionConfig.isEnableMention()) {
                    originMessageTextView.setText(PeldavikTextUtil.createPeldavikSpannableText(repliedComment.getMessage(), roomMembers, originMessageColor, originMessageColor, originMessageColor, null));
                } else {
                    originMessageTextView.setText(repliedComment.getMessage());
                }
                break;
        }
    }

    @NonNull
    protected abstract ViewGroup getOriginMessageView(View itemView);

    @NonNull
    protected abstract TextView getOriginSenderTextView(View itemView);

    @NonNull
    protected abstract TextView getOriginMessageTextView(View itemView);

    @Nullable
    protected abstract ImageView getOriginIconView(View itemView);

    @Nullable
    protected abstract ImageView getOriginImageView(View itemView);

    @NonNull
    public abstract TextView getContactNameView(View itemView);

    @NonNull
    public abstract TextView getContactIdView(View itemView);

    @NonNull
    public abstract TextView getforwardedView(View itemView);



    /**
     * A hook that returns the text unchanged by default. It is applied only to IMAGE and VIDEO
     * captions when mentions are enabled, before the empty check and the styling.
     */
    protected String renderMessage(PeldavikComment peldavikComment, String message) {
        return message;
    }
}
