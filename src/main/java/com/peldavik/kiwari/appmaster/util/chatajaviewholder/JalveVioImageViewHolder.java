/*
 * Binds image chat messages on top of the SDK image holder. It adds a tinted top frame, a
 * file-size and progress overlay, and captions that render mentions. showMessage is the entry
 * point: it picks the frame tint from the forward flag and the reply link, then lets the base
 * class draw the replied preview and the image, and fills the caption last. onProgress and
 * onDownloading touch the overlay only when the event concerns the comment currently bound,
 * checked with equals against the inherited peldavikComment field. Both the caption and the
 * message text use the same mention rendering, falling back to normalized HTML when raw user IDs
 * would still show.
 */
package com.peldavik.kiwari.appmaster.util.chatajaviewholder;

import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.kiwari.appmaster.util.PeldavikMessageUtil;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.data.model.PeldavikMentionConfig;
import com.peldavik.sdk.ui.adapter.OnItemClickListener;
import com.peldavik.sdk.ui.adapter.OnLongItemClickListener;
import com.peldavik.sdk.ui.adapter.OnUploadIconClickListener;
import com.peldavik.sdk.ui.adapter.ReplyItemClickListener;
import com.peldavik.sdk.ui.adapter.viewholder.PeldavikImageViewHolder;

import java.io.File;
import java.text.MessageFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class JalveVioImageViewHolder extends PeldavikImageViewHolder {
    /**
     * Overlay group shown while the attachment moves; both showProgressOrNot and onDownloading set
     * its visibility, so the last caller wins.
     */
    private ViewGroup progressFile;
    private ViewGroup footerFile;
    private TextView progressText;
    private TextView progressFileSize;
    private ProgressBar progressBar;
    /**
     * Frame image whose colour filter marks forwarded or reply messages; showMessage sets it
     * afresh on every bind.
     */
    private ImageView frameTop;

    /**
     * Variant that also takes an upload-icon listener; both constructors look up the same views,
     * so a new view field must be initialised in each.
     */
    public JalveVioImageViewHolder(View itemView, OnItemClickListener itemClickListener, OnLongItemClickListener longItemClickListener, OnUploadIconClickListener uploadIconClickListener, ReplyItemClickListener replyItemClickListener) {
        super(itemView, itemClickListener, longItemClickListener, uploadIconClickListener, replyItemClickListener);

        progressFile = itemView.findViewById(R.id.progress_file);
        footerFile = itemView.findViewById(R.id.footer_file);
        progressText = itemView.findViewById(R.id.progress_text);
        progressFileSize = itemView.findViewById(R.id.progress_file_size);
        progressBar = itemView.findViewById(R.id.progress_bar);
        frameTop = itemView.findViewById(R.id.frame_top);
    }

    public JalveVioImageViewHolder(View itemView, OnItemClickListener itemClickListener, OnLongItemClickListener longItemClickListener, ReplyItemClickListener replyItemClickListener) {
        super(itemView, itemClickListener, longItemClickListener, replyItemClickListener);

        progressFile = itemView.findViewById(R.id.progress_file);
        footerFile = itemView.findViewById(R.id.footer_file);
        progressText = itemView.findViewById(R.id.progress_text);
        progressFileSize = itemView.findViewById(R.id.progress_file_size);
        progressBar = itemView.findViewById(R.id.progress_bar);
        frameTop = itemView.findViewById(R.id.frame_top);
    }

    @Override
    protected void showMessage(PeldavikComment peldavikComment) {
        // Reset to opaque white first: the colour filter stays on the view, so without this a
        // holder rebound from a forwarded or reply message would keep the old tint.
        frameTop.setColorFilter(Color.argb(255, 255, 255, 255));

        try {
            JSONObject payload = peldavikComment.getExtras();
            // org.json getString throws when "is_forwarded" is absent. The tint therefore applies
            // whenever the key exists, and the frame stays white otherwise.
            if (payload != null && payload.getString("is_forwarded") != null) {
                frameTop.setColorFilter(messageFromMe ? rightBubbleColor : leftBubbleColor);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A reply link tints the frame on its own, so either a forward flag or a reply is enough
        // to replace the white.
        if (peldavikComment.getReplyTo() != null) {
            frameTop.setColorFilter(messageFromMe ? rightBubbleColor : leftBubbleColor);
        }

        // Base-class drawing runs only after the tint is settled; showCaption resolves to this
        // class's override and runs last.
        super.showRepliedMessage(peldavikComment);

        super.showImage(peldavikComment);

        showCaption(peldavikComment);
    }

    /**
     * Always yields plain text: with mentions enabled it returns either the rendered mention text
     * or, if raw IDs remain, the normalized HTML with markup and spans dropped by toString; the
     * caption argument is returned only when mentions are disabled.
     */
    @Override
    protected String renderMessage(PeldavikComment peldavikComment, String caption) {
        PeldavikMentionConfig mentionConfig = Peldavik.getChatConfig().getMentionConfig();
        // Computed before the mention check even though only the fallback branch reads it.
        String oldMessage = PeldavikMessageUtil.getNormalizeMention(peldavikComment, false);

        if (mentionConfig.isEnableMention()) {
            Spannable mentionMessage = PeldavikMessageUtil.renderingMention(peldavikComment, roomMembers, messageFromMe, false);
            if (isMentionRendered(mentionMessage)) {
                // raw user IDs are still visible: fall back to the normalized HTML text
                return new SpannableString(Html.fromHtml(oldMessage)).toString();
            }
            return mentionMessage.toString();
        }
        return caption;
    }

    @Override
    protected void showProgressOrNot(PeldavikComment c) {
        int state = c.getState();

        // A state of -1 shows the download icon and the size of the local attachment file; every
        // other state hides the size label, so a recycled holder does not show a stale size.
        if (state == -1) {
            if (downloadIconView != null) {
                downloadIconView.setVisibility(View.VISIBLE);
            }
            progressFileSize.setText(AndroidUtil
                    .getFileSize(new File(c.getAttachmentUri().getPath())));

            progressFileSize.setVisibility(View.VISIBLE);
        } else {
            progressFileSize.setVisibility(View.GONE);
        }

        // Visible if the comment is downloading, STATE_PENDING or STATE_SENDING; any other state
        // hides it, which also clears an overlay left by a previous bind.
        progressFile.setVisibility(c.isDownloading() || c.getState() == PeldavikComment.STATE_PENDING
                || c.getState() == PeldavikComment.STATE_SENDING ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onProgress(PeldavikComment peldavikComment, int percentage) {
        // Progress events can arrive for a comment this holder no longer shows; the equals check
        // drops them so another message's bar is not moved.
        if (peldavikComment.equals(this.peldavikComment)) {
            progressBar.setProgress(percentage);
            // MessageFormat turns a percentage of 42 into "42%".
            progressText.setText(MessageFormat.format("{0}%", percentage));
        }
    }

    @Override
    protected void setUpDownloadIcon(PeldavikComment c) {
        if (downloadIconView != null) {
            // States up to and including STATE_SENDING get the upload icon; every higher state
            // gets the download icon.
            if (c.getState() <= PeldavikComment.STATE_SENDING) {
                downloadIconView.setImageResource(com.peldavik.sdk.R.drawable.ic_peldavik_upload);
            } else {
                downloadIconView.setImageResource(com.peldavik.sdk.R.drawable.ic_peldavik_download);
            }
        }
    }

    @Override
    public void onDownloading(PeldavikComment peldavikComment, boolean downloading) {
        // Same guard as onProgress: only the bound comment may toggle the overlay.
        if (peldavikComment.equals(this.peldavikComment)) {
            progressFile.setVisibility(downloading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void showCaption(PeldavikComment peldavikComment) {

        // Runs only when extras exist; a missing "caption" key or extra-payload text that does not
        // parse as a JSON object throws JSONException, which is logged and leaves the payload as
        // it was.
        if (peldavikComment.getExtras() != null) {
            try {
                // Copy the caption from the extras into the extra payload

                String caption = peldavikComment.getExtras().getString("caption");
                JSONObject extrapayload = new JSONObject(peldavikComment.getExtraPayload());
                extrapayload.put("caption", caption);
                // The merged JSON is written back into the comment object itself, so the change
                // outlives this bind.
                peldavikComment.setExtraPayload(extrapayload.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (captionView != null) {
            // Hidden when getCaption returns null or empty text, shown otherwise.
            captionView.setVisibility(TextUtils.isEmpty(peldavikComment.getCaption()) ? View.GONE : View.VISIBLE);
            PeldavikMentionConfig mentionConfig = Peldavik.getChatConfig().getMentionConfig();
            String oldMessage = PeldavikMessageUtil.getNormalizeMention(peldavikComment, false);

            // Same branching as renderMessage, but the Spannable is set directly so mention spans
            // stay on the view instead of being flattened to a string.
            if (mentionConfig.isEnableMention()) {
                Spannable mentionMessage = PeldavikMessageUtil.renderingMention(peldavikComment, roomMembers, messageFromMe, false);
                if (isMentionRendered(mentionMessage)) {
                    // raw user IDs are still visible: fall back to the normalized HTML text
                    captionView.setText(new SpannableString(Html.fromHtml(oldMessage)));
                } else {
                    captionView.setText(mentionMessage);
                }
            } else {
                captionView.setText(peldavikComment.getCaption());
            }
        }
    }

    /**
     * Returns true when PeldavikMessageUtil reports raw user IDs still visible in the rendered
     * text; every caller treats true as the cue to show the normalized HTML instead.
     */
    public boolean isMentionRendered(Spannable mentionMessage) {
        return PeldavikMessageUtil.isRawUserIDShow(mentionMessage);
    }

}
