/*
 * Renders a file message bubble: a caption, an extension-and-size label and one of four layouts
 * (ready, downloading, uploading or failed). showMessage fills in the static content.
 * showProgressOrNot and onDownloading choose a layout from the downloading flag and the send
 * state, checked in that order. onProgress sends percentages to the upload or download bar
 * according to the state. The private show* methods each set the full visibility of the shared
 * views, so whichever runs last decides what is seen. Progress and layout callbacks act only when
 * their comment equals the holder's bound peldavikComment.
 */
package com.peldavik.kiwari.appmaster.util.chatajaviewholder;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.kiwari.appmaster.util.PeldavikMessageUtil;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.util.PeldavikTextUtil;
import com.peldavik.sdk.data.model.PeldavikMentionConfig;
import com.peldavik.sdk.ui.adapter.OnItemClickListener;
import com.peldavik.sdk.ui.adapter.OnLongItemClickListener;
import com.peldavik.sdk.ui.adapter.OnUploadIconClickListener;
import com.peldavik.sdk.ui.adapter.ReplyItemClickListener;
import com.peldavik.sdk.ui.adapter.viewholder.PeldavikFileViewHolder;

import java.io.File;
import java.text.MessageFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class JalveVioFileViewHolder extends PeldavikFileViewHolder {
    /**
     * Upload progress has its own container, which replaces the file card entirely. Download
     * progress instead overlays the still-visible readyFile and footerFile.
     */
    private ViewGroup progressUploadingFile;
    private ViewGroup readyFile;
    private TextView captionView;
    private ViewGroup footerFile;
    private TextView progressFileName;
    private TextView progressFileSize;
    private TextView progressUploadPercentage;
    private TextView progressDownloadPercentage;
    private ProgressBar progressBarUploading;
    private ProgressBar progressBarDownloading;
    private View progressCancel;
    /**
     * Used when an upload-icon listener is supplied. Both constructors look up the same child
     * views.
     */
    public JalveVioFileViewHolder(View itemView, OnItemClickListener clickListener, OnLongItemClickListener longItemClickListener, OnUploadIconClickListener uploadIconClickListener, ReplyItemClickListener replyItemClickListener) {
        super(itemView,clickListener,longItemClickListener,uploadIconClickListener,replyItemClickListener);

        progressUploadingFile = (ViewGroup) itemView.findViewById(R.id.progress_file);
        readyFile = (ViewGroup) itemView.findViewById(R.id.file);
        captionView = (TextView) itemView.findViewById(R.id.caption);
        footerFile = (ViewGroup) itemView.findViewById(R.id.footer_file);
        progressFileName = (TextView) itemView.findViewById(R.id.progress_file_name);
        progressFileSize = (TextView) itemView.findViewById(R.id.progress_file_size);
        progressUploadPercentage = (TextView) itemView.findViewById(R.id.progress_percentage);
        progressDownloadPercentage = (TextView) itemView.findViewById(R.id.progress_download_percentage);
        progressBarUploading = (ProgressBar) itemView.findViewById(R.id.progress_bar);
        progressBarDownloading = (ProgressBar) itemView.findViewById(R.id.progress_download);
        progressCancel = itemView.findViewById(R.id.progress_cancel);
    }

    /**
     * The same view lookups as the other constructor, without an upload-icon listener.
     */
    public JalveVioFileViewHolder(View itemView, OnItemClickListener clickListener, OnLongItemClickListener longItemClickListener, ReplyItemClickListener replyItemClickListener) {
        super(itemView, clickListener, longItemClickListener, replyItemClickListener);

        progressUploadingFile = (ViewGroup) itemView.findViewById(R.id.progress_file);
        readyFile = (ViewGroup) itemView.findViewById(R.id.file);
        captionView = (TextView) itemView.findViewById(R.id.caption);
        footerFile = (ViewGroup) itemView.findViewById(R.id.footer_file);
        progressFileName = (TextView) itemView.findViewById(R.id.progress_file_name);
        progressFileSize = (TextView) itemView.findViewById(R.id.progress_file_size);
        progressUploadPercentage = (TextView) itemView.findViewById(R.id.progress_percentage);
        progressDownloadPercentage = (TextView) itemView.findViewById(R.id.progress_download_percentage);
        progressBarUploading = (ProgressBar) itemView.findViewById(R.id.progress_bar);
        progressBarDownloading = (ProgressBar) itemView.findViewById(R.id.progress_download);
        progressCancel = itemView.findViewById(R.id.progress_cancel);
    }

    @Override
    public void bind(PeldavikComment peldavikComment) {
        super.bind(peldavikComment);
    }

    @Override
    protected void showMessage(PeldavikComment peldavikComment) {
        // The parent display runs first, and the caption, failure layout and type label below
        // override it.
        super.showMessage(peldavikComment);
        // The caption view is hidden when the caption is empty, but its text is still set below.
        captionView.setVisibility(peldavikComment.getCaption().isEmpty() ? View.GONE : View.VISIBLE);

        PeldavikMentionConfig mentionConfig = Peldavik.getChatConfig().getMentionConfig();
        String normalizeMessage = PeldavikMessageUtil.getNormalizeMention(peldavikComment, false);
        // With mentions enabled, the spannable itself is set, so mention spans survive. If raw
        // user ids would show, the HTML-parsed normalized text replaces it. Otherwise the plain
        // caption is shown.
        if (mentionConfig.isEnableMention()) {
            Spannable spannable = PeldavikMessageUtil.renderingMention(peldavikComment, roomMembers, messageFromMe, false);
            if (isMentionRendered(spannable)) {
                Spanned spanned = Html.fromHtml(normalizeMessage);
                spannable = new SpannableString(spanned);
            }
            captionView.setText(spannable);
        } else {
            captionView.setText(peldavikComment.getCaption());
        }

        // A failed comment switches to the failed layout here as well as in showProgressOrNot.
        if (peldavikComment.getState() == PeldavikComment.STATE_FAILED) {
            showFailed();
        }

        // The file type view may be absent from the layout. An empty extension shows the
        // unknown-type label.
        if (fileTypeView != null) {
            if (peldavikComment.getExtension().isEmpty()) {
                fileTypeView.setText(com.peldavik.sdk.R.string.peldavik_unknown_type);
            } else {
                fileTypeView.setText(PeldavikTextUtil.getString(com.peldavik.sdk.R.string.peldavik_file_type,
                        peldavikComment.getExtension().toUpperCase()));
                // The size is taken from the first source that works. The order is the data-store
                // copy, then the attachment URI string used as a file path if it exists, then the
                // "size" field of the extra payload JSON. A JSON failure leaves the size empty.
                String fileSize = "";
                File actualFile = Peldavik.getDataStore().getLocalPath(peldavikComment.getId());
                if (actualFile == null) {
                    actualFile = new File(peldavikComment.getAttachmentUri().toString());
                    if (actualFile.exists()) {
                        fileSize = ". " + AndroidUtil.getFileSize(actualFile);
                    } else {
                        try {
                            fileSize = ". " + AndroidUtil.getFileSize(new JSONObject(peldavikComment.getExtraPayload()).getLong("size"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    fileSize = ". " + AndroidUtil.getFileSize(actualFile);
                }
                // Final label is the upper-cased extension followed by the size text. With
                // extension "pdf" and size text ". X", it reads "PDF . X". With no size found,
                // only "PDF" and a space remain.
                fileTypeView.setText(String.format("%s %s",
                        peldavikComment.getExtension().toUpperCase(),
                        fileSize));
            }
        }
    }

    @Override
    protected String renderMessage(PeldavikComment peldavikComment, String spannableReplacement) {
        // The same mention rule as showMessage, but only the plain string is returned, so any
        // spans are lost.
        PeldavikMentionConfig mentionConfig = Peldavik.getChatConfig().getMentionConfig();
        String normalizeMessage = PeldavikMessageUtil.getNormalizeMention(peldavikComment, false);
        if (mentionConfig.isEnableMention()) {
            Spannable spannable = PeldavikMessageUtil.renderingMention(peldavikComment, roomMembers, messageFromMe, false);
            if (isMentionRendered(spannable)) {
                Spanned spanned = Html.fromHtml(normalizeMessage);
                spannable = new SpannableString(spanned);
            }

            spannableReplacement = spannable.toString();
        }
        return spannableReplacement;
    }

    @Override
    protected void showIconReadOrNot(PeldavikComment peldavikComment) {
        // After the parent sets the indicator, a failed message gets the retry icon tinted with
        // the failed color.
        super.showIconReadOrNot(peldavikComment);
        if (messageStateIndicatorView != null && peldavikComment.getState() == PeldavikComment.STATE_FAILED) {
            messageStateIndicatorView.setColorFilter(failedToSendMessageColor);
            messageStateIndicatorView.setImageResource(R.drawable.ic_jalvevio_retry);
        }
    }

    @Override
    protected void showProgressOrNot(PeldavikComment peldavikComment) {
        // The layout changes only when the comment is the bound one. Downloading wins over the
        // send state, and sending or pending wins over failed. The file name below is set in every
        // case.
        if (peldavikComment.equals(this.peldavikComment)) {
            if (peldavikComment.isDownloading()) {
                showDownloading(peldavikComment);
            } else if (peldavikComment.getState() == PeldavikComment.STATE_SENDING ||
                    peldavikComment.getState() == PeldavikComment.STATE_PENDING) {
                showUploading(peldavikComment);
            } else if (peldavikComment.getState() == PeldavikComment.STATE_FAILED) {
                showFailed();
            } else {
                showFile(peldavikComment);
            }
        }
        progressFileName.setText(peldavikComment.getAttachmentName());
    }

    @Override
    protected void setUpDownloadIcon(PeldavikComment peldavikComment) {
        if (downloadIconView != null) {
            // While sending or pending, the icon shows upload; otherwise it shows download.
            if (peldavikComment.getState() == PeldavikComment.STATE_SENDING
                    || peldavikComment.getState() == PeldavikComment.STATE_PENDING) {
                downloadIconView.setImageResource(com.peldavik.sdk.R.drawable.ic_peldavik_upload);
            } else {
                downloadIconView.setImageResource(R.drawable.ic_jalvevio_download);
            }
        }
    }

    @Override
    public void onProgress(PeldavikComment peldavikComment, int progress) {
        // A progress of 37 for a sending comment sets the upload bar and shows "37%" on the upload
        // label. For any other state, the download bar and its label are updated instead.
        if (peldavikComment.equals(this.peldavikComment)) {
            if (peldavikComment.getState() != PeldavikComment.STATE_SENDING && peldavikComment.getState() != PeldavikComment.STATE_PENDING) {
                progressBarDownloading.setProgress(progress);
                progressDownloadPercentage.setText(MessageFormat.format("{0}%", progress));
            } else {
                progressBarUploading.setProgress(progress);
                progressUploadPercentage.setText(MessageFormat.format("{0}%", progress));
            }
        }
    }

    @Override
    public void onDownloading(PeldavikComment peldavikComment, boolean downloading) {
        // downloading set to true during a send shows the upload layout; otherwise it shows the
        // download overlay. When it ends, a failed comment gets the failed layout and anything
        // else gets the ready layout.
        if (peldavikComment.equals(this.peldavikComment)) {
            if (downloading) {
                if (peldavikComment.getState() == PeldavikComment.STATE_SENDING || peldavikComment.getState() == PeldavikComment.STATE_PENDING) {
                    showUploading(peldavikComment);
                } else {
                    showDownloading(peldavikComment);
                }
            } else if (peldavikComment.getState() == PeldavikComment.STATE_FAILED) {
                showFailed();
            } else {
                showFile(peldavikComment);
                // The download icon stays visible only when no local copy exists, either in the
                // data store or at the attachment URI path.
                if (downloadIconView != null) {
                    File localFile = Peldavik.getDataStore().getLocalPath(peldavikComment.getId());
                    if (localFile == null) {
                        localFile = new File(peldavikComment.getAttachmentUri().toString());
                        if (!localFile.exists()) {
                            localFile = null;
                        }
                    }
                    downloadIconView.setVisibility(localFile == null ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    /**
     * Keeps the file card and footer, and hides both progress displays and the download icon.
     */
    private void showFailed() {
        readyFile.setVisibility(View.VISIBLE);
        footerFile.setVisibility(View.VISIBLE);
        progressBarDownloading.setVisibility(View.GONE);
        progressDownloadPercentage.setVisibility(View.GONE);
        progressUploadingFile.setVisibility(View.GONE);
        if (downloadIconView != null) {
            downloadIconView.setVisibility(View.GONE);
        }
    }

    /**
     * The file card stays visible with the download bar and percentage over it. The download icon
     * is hidden while the download runs.
     */
    private void showDownloading(PeldavikComment peldavikComment) {
        readyFile.setVisibility(View.VISIBLE);
        footerFile.setVisibility(View.VISIBLE);
        progressBarDownloading.setVisibility(View.VISIBLE);
        progressDownloadPercentage.setVisibility(View.VISIBLE);
        progressUploadingFile.setVisibility(View.GONE);
        if (downloadIconView != null) {
            downloadIconView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the file card and footer and shows only the upload container.
     */
    private void showUploading(PeldavikComment peldavikComment) {
        readyFile.setVisibility(View.GONE);
        footerFile.setVisibility(View.GONE);
        progressBarDownloading.setVisibility(View.GONE);
        progressDownloadPercentage.setVisibility(View.GONE);
        progressUploadingFile.setVisibility(View.VISIBLE);

        // The size suffix " - X" is written only when a size can be computed from the attachment
        // URI path. Otherwise the previous text stays.
        if (AndroidUtil.getFileSize(new File(peldavikComment.getAttachmentUri().getPath())) != null) {
            progressFileSize.setText(
                    String.format(" - %s",
                            AndroidUtil.getFileSize(new File(peldavikComment.getAttachmentUri().getPath()))
                    )
            );
        }
    }

    /**
     * The ready layout leaves the download icon untouched, so the caller decides its visibility.
     */
    private void showFile(PeldavikComment peldavikComment) {
        readyFile.setVisibility(View.VISIBLE);
        footerFile.setVisibility(View.VISIBLE);
        progressUploadingFile.setVisibility(View.GONE);
        progressBarDownloading.setVisibility(View.GONE);
        progressDownloadPercentage.setVisibility(View.GONE);
    }


    /**
     * Returns isRawUserIDShow for the span. True makes the callers fall back to HTML-parsed
     * normalized text.
     */
    public boolean isMentionRendered(Spannable spannable ) {
        return PeldavikMessageUtil.isRawUserIDShow(spannable);
    }
}
