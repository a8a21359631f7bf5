/* Stand-in for the older chat SDK's file bubble holder (com.peldavik.sdk.ui.adapter.viewholder.PeldavikFileViewHolder): written from its callers. */
package com.peldavik.sdk.ui.adapter.viewholder;

import android.view.View;

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.ui.adapter.OnItemClickListener;
import com.peldavik.sdk.ui.adapter.OnLongItemClickListener;
import com.peldavik.sdk.ui.adapter.OnUploadIconClickListener;
import com.peldavik.sdk.ui.adapter.ReplyItemClickListener;

public class PeldavikFileViewHolder extends PeldavikBaseAttachmentViewHolder {
    protected android.widget.TextView fileNameView;

    public PeldavikFileViewHolder(View itemView, OnItemClickListener itemClickListener,
                                  OnLongItemClickListener longItemClickListener,
                                  ReplyItemClickListener replyItemClickListener) {
        super(itemView, itemClickListener, longItemClickListener, replyItemClickListener);
        fileNameView = itemView.findViewById(com.peldavik.sdk.R.id.file_name);
    }

    public PeldavikFileViewHolder(View itemView, OnItemClickListener itemClickListener,
                                  OnLongItemClickListener longItemClickListener,
                                  OnUploadIconClickListener uploadIconClickListener,
                                  ReplyItemClickListener replyItemClickListener) {
        super(itemView, itemClickListener, longItemClickListener, uploadIconClickListener, replyItemClickListener);
        fileNameView = itemView.findViewById(com.peldavik.sdk.R.id.file_name);
    }

    @Override
    protected void showMessage(PeldavikComment comment) {
        showRepliedMessage(comment);
        if (fileNameView != null) fileNameView.setText(comment.getAttachmentName());
        else if (messageTextView != null) messageTextView.setText(comment.getAttachmentName());
        if (fileTypeView != null) fileTypeView.setText(comment.getExtension().toUpperCase());
        showCaption(comment);
    }
}
