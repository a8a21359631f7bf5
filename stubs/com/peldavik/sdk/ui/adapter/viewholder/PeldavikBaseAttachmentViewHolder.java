/* Part of the stand-in for the older chat SDK's view holders: the shared base of its file, image, video and audio bubbles (upload/download state, caption). */
package com.peldavik.sdk.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.R;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.ui.adapter.OnItemClickListener;
import com.peldavik.sdk.ui.adapter.OnLongItemClickListener;
import com.peldavik.sdk.ui.adapter.OnUploadIconClickListener;
import com.peldavik.sdk.ui.adapter.ReplyItemClickListener;
import com.peldavik.sdk.ui.view.PeldavikCircleProgress;
import com.peldavik.sdk.util.MessageUtils;

import java.io.File;

public abstract class PeldavikBaseAttachmentViewHolder extends PeldavikBaseReplyMessageViewHolder {
    protected OnUploadIconClickListener uploadIconClickListener;
    protected ImageView downloadIconView;
    protected PeldavikCircleProgress progressView;
    protected TextView captionView;
    protected TextView fileTypeView;
    protected ImageView thumbnailView;

    public PeldavikBaseAttachmentViewHolder(View itemView, OnItemClickListener itemClickListener,
                                            OnLongItemClickListener longItemClickListener,
                                            ReplyItemClickListener replyItemClickListener) {
        this(itemView, itemClickListener, longItemClickListener, null, replyItemClickListener);
    }

    public PeldavikBaseAttachmentViewHolder(View itemView, OnItemClickListener itemClickListener,
                                            OnLongItemClickListener longItemClickListener,
                                            OnUploadIconClickListener uploadIconClickListener,
                                            ReplyItemClickListener replyItemClickListener) {
        super(itemView, itemClickListener, longItemClickListener, replyItemClickListener);
        this.uploadIconClickListener = uploadIconClickListener;
        downloadIconView = itemView.findViewById(R.id.iv_download);
        View progress = itemView.findViewById(R.id.progress);
        progressView = progress instanceof PeldavikCircleProgress ? (PeldavikCircleProgress) progress : null;
        captionView = itemView.findViewById(R.id.caption);
        fileTypeView = itemView.findViewById(R.id.file_type);
        thumbnailView = itemView.findViewById(R.id.thumbnail);
        if (downloadIconView != null) {
            downloadIconView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (uploadIconClickListener != null && position >= 0) uploadIconClickListener.onUploadIconClick(v, position);
            });
        }
    }

    @Override
    public void bind(PeldavikComment comment) {
        super.bind(comment);
        setUpDownloadIcon(comment);
        showProgressOrNot(comment);
    }

    @Override
    protected void showMessage(PeldavikComment comment) {
        showRepliedMessage(comment);
        showCaption(comment);
    }

    protected void showCaption(PeldavikComment comment) {
        if (captionView == null) return;
        String caption = renderMessage(comment, comment.getCaption());
        captionView.setVisibility(caption == null || caption.isEmpty() ? View.GONE : View.VISIBLE);
        captionView.setText(caption);
    }

    /** Hook for rewriting a caption before it is shown; unchanged by default. */
    protected String renderMessage(PeldavikComment comment, String caption) {
        return caption;
    }

    /** The picture of the attachment: the downloaded file, else a small version of the remote one. */
    protected void showImage(PeldavikComment comment) {
        if (thumbnailView == null) return;
        File local = Peldavik.getDataStore().getLocalPath(comment.getId());
        if (local != null) MessageUtils.showImage(local.getAbsolutePath(), thumbnailView);
        else MessageUtils.showBlurryImage(comment, thumbnailView);
    }

    protected void setUpDownloadIcon(PeldavikComment comment) {
        if (downloadIconView == null) return;
        downloadIconView.setImageResource(comment.getState() <= PeldavikComment.STATE_SENDING
                ? R.drawable.ic_peldavik_upload : R.drawable.ic_peldavik_download);
    }

    protected void showProgressOrNot(PeldavikComment comment) {
        boolean busy = comment.isDownloading() || comment.getState() == PeldavikComment.STATE_PENDING
                || comment.getState() == PeldavikComment.STATE_SENDING;
        if (progressView != null) {
            progressView.setProgress(comment.getProgress());
            progressView.setVisibility(busy ? View.VISIBLE : View.GONE);
        }
        if (downloadIconView != null) {
            boolean stored = Peldavik.getDataStore().getLocalPath(comment.getId()) != null;
            downloadIconView.setVisibility(busy || (stored && comment.getState() > PeldavikComment.STATE_SENDING) ? View.GONE : View.VISIBLE);
        }
    }

    public void onProgress(PeldavikComment comment, int percentage) {
        if (comment.equals(peldavikComment) && progressView != null) progressView.setProgress(percentage);
    }

    public void onDownloading(PeldavikComment comment, boolean downloading) {
        if (comment.equals(peldavikComment)) showProgressOrNot(comment);
    }
}
