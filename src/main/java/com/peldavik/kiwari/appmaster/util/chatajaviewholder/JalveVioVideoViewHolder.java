/*
 * Binds video chat messages on top of the SDK video holder, with the same tinted top frame,
 * progress overlay and mention-rendering caption as the image holder. showMessage settles the
 * frame tint from the forward flag and the reply link, then lets the base class draw the replied
 * preview and the image before filling the caption. onProgress and onDownloading act only on the
 * comment currently bound, and both hide the download icon once transfer activity is reported.
 * Captions are copied from the extras into the extra payload only when the layout has a caption
 * view.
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
import com.peldavik.sdk.ui.adapter.viewholder.PeldavikVideoViewHolder;

import java.io.File;
import java.text.MessageFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class JalveVioVideoViewHolder extends PeldavikVideoViewHolder {

    /**
     * Overlay group for upload or download; showProgressOrNot and onDownloading both set its
     * visibility.
     */
    private ViewGroup progressFile;
    private TextView progressText;
    private TextView progressFileSize;
    private ProgressBar progressBar;
    /**
     * Frame whose colour filter marks forwarded or reply messages; showMessage sets it on every
     * bind.
     */
    private ImageView frameTop;


    /**
     * Both constructors look up the same five views, so a new view field must be initialised in
     * each.
     */
    public JalveVioVideoViewHolder(View itemView, OnItemClickListener itemClickListener, OnLongItemClickListener longItemClickListener, OnUploadIconClickListener onUploadIconClickListener, ReplyItemClickListener replyItemClickListener) {
        super(itemView, itemClickListener, longItemClickListener, onUploadIconClickListener, replyItemClickListener);
        progressFile = itemView.findViewById(R.id.progress_file);
        progressText = itemView.findViewById(R.id.progress_text);
        progressFileSize = itemView.findViewById(R.id.progress_file_size);
        progressBar = itemView.findViewById(R.id.progress_bar);
        frameTop = itemView.findViewById(R.id.frame_top);
    }

    public JalveVioVideoViewHolder(View itemView, OnItemClickListener itemClickListener, OnLongItemClickListener longItemClickListener, ReplyItemClickListener replyItemClickListener) {
        super(itemView, itemClickListener, longItemClickListener, replyItemClickListener);
        progressFile = itemView.findViewById(R.id.progress_file);
        progressText = itemView.findViewById(R.id.progress_text);
        progressFileSize = itemView.findViewById(R.id.progress_file_size);
        progressBar = itemView.findViewById(R.id.progress_bar);
        frameTop = itemView.findViewById(R.id.frame_top);
    }

    @Override
    protected void showMessage(PeldavikComment peldavikComment) {
        // Reset to opaque white so a tint from a comment previously bound to this holder does not
        // carry over.
        frameTop.setColorFilter(Color.argb(255, 255, 255, 255));

        try {
            JSONObject payload = peldavikComment.getExtras();
            // A missing "is_forwarded" key makes getString throw and lands in the catch block,
            // which leaves the white reset in place.
            if (payload != null && payload.getString("is_forwarded") != null) {
                frameTop.setColorFilter(messageFromMe ? rightBubbleColor : leftBubbleColor);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A reply link alone is enough to tint the frame, whatever the forward check found.
        if (peldavikComment.getReplyTo() != null) {
            frameTop.setColorFilter(messageFromMe ? rightBubbleColor : leftBubbleColor);
        }

        // Base-class drawing follows the tint; showCaption, this class's override, runs last.
        super.showRepliedMessage(peldavikComment);

        super.showImage(peldavikComment);

        showCaption(peldavikComment);
    }

    /**
     * Returns plain text: the rendered mentions or the stripped normalized HTML when mentions are
     * enabled, and the caption argument only when they are disabled.
     */
    @Override
    protected String renderMessage(PeldavikComment peldavikComment, String caption) {
        PeldavikMentionConfig mentionConfig = Peldavik.getChatConfig().getMentionConfig();
        String oldMessage = PeldavikMessageUtil.getNormalizeMention(peldavikComment, false);

        if (mentionConfig.isEnableMention()) {
            Spannable mentionMessage = PeldavikMessageUtil.renderingMention(peldavikComment, roomMembers, messageFromMe, false);

            if (isMentionRendered(mentionMessage)) {
                // raw user IDs are still visible: fall back to the normalized HTML text
                return new SpannableString(Html.fromHtml(oldMessage)).toString();
            } else {
                return mentionMessage.toString();
            }
        }
        return caption;
    }

    @Override
    protected void showProgressOrNot(PeldavikComment c) {
        int state = c.getState();

        // Unlike the image holder, state -1 here shows only the file size and leaves the download
        // icon's visibility alone.
        if (state == -1) {
            progressFileSize.setText(AndroidUtil
                    .getFileSize(new File(c.getAttachmentUri().getPath())));

            progressFileSize.setVisibility(View.VISIBLE);
        } else {
            progressFileSize.setVisibility(View.GONE);
        }

        // Visible while downloading, pending or sending; every other state hides it.
        progressFile.setVisibility(c.isDownloading() || c.getState() == PeldavikComment.STATE_PENDING
                || c.getState() == PeldavikComment.STATE_SENDING ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onProgress(PeldavikComment peldavikComment, int percentage) {
        if (peldavikComment.equals(this.peldavikComment)) {
            // Any progress update for the bound comment hides the download icon, and this method
            // never shows it again.
            if (downloadIconView != null) {
                downloadIconView.setVisibility(View.GONE);
            }
            progressBar.setProgress(percentage);
            // MessageFormat renders a percentage of 42 as "42%".
            progressText.setText(MessageFormat.format("{0}%", percentage));
        }
    }

    @Override
    protected void setUpDownloadIcon(PeldavikComment c) {
        if (downloadIconView != null) {
            // Only states strictly below STATE_SENDING get the upload icon, so a comment in
            // STATE_SENDING itself shows the download icon.
            if (c.getState() < PeldavikComment.STATE_SENDING) {
                downloadIconView.setImageResource(com.peldavik.sdk.R.drawable.ic_peldavik_upload);
            } else {
                downloadIconView.setImageResource(com.peldavik.sdk.R.drawable.ic_peldavik_download);
            }
        }
    }

    @Override
    public void onDownloading(PeldavikComment peldavikComment, boolean downloading) {
        if (peldavikComment.equals(this.peldavikComment)) {
            // The icon is hidden when downloading starts but not shown again when it stops; only
            // the overlay toggles both ways.
            if (downloading && downloadIconView != null) {
                downloadIconView.setVisibility(View.GONE);
            }
            progressFile.setVisibility(downloading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void showCaption(PeldavikComment peldavikComment) {
        // The copy from the extras to the extra payload happens only inside this caption-view
        // check, so a layout without a caption view leaves the comment's extra payload untouched.
        if (captionView != null) {
            if (peldavikComment.getExtras() != null) {
                try {
                    // Copy the caption from the extras into the extra payload

                    String caption = peldavikComment.getExtras().getString("caption");
                    // Extra-payload text that is not a JSON object, or a missing "caption" key in
                    // the extras, raises JSONException; it is logged and the payload stays as it
                    // was.
                    JSONObject extrapayload = new JSONObject(peldavikComment.getExtraPayload());
                    extrapayload.put("caption", caption);
                    peldavikComment.setExtraPayload(extrapayload.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Hidden when getCaption gives null or empty text.
            captionView.setVisibility(TextUtils.isEmpty(peldavikComment.getCaption()) ? View.GONE : View.VISIBLE);
            PeldavikMentionConfig mentionConfig = Peldavik.getChatConfig().getMentionConfig();
            String oldMessage = PeldavikMessageUtil.getNormalizeMention(peldavikComment, false);

            // Same branching as renderMessage, but the Spannable itself is set so mention spans
            // survive on the view.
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
     * True when raw user IDs still show in the rendered text; callers then fall back to the
     * normalized HTML.
     */
    public boolean isMentionRendered(Spannable mentionMessage){
        return PeldavikMessageUtil.isRawUserIDShow(mentionMessage);
    }

}
