/* Stand-in for the older chat SDK's image bubble holder (com.peldavik.sdk.ui.adapter.viewholder.PeldavikImageViewHolder): written from its callers. */
package com.peldavik.sdk.ui.adapter.viewholder;

import android.view.View;

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.ui.adapter.OnItemClickListener;
import com.peldavik.sdk.ui.adapter.OnLongItemClickListener;
import com.peldavik.sdk.ui.adapter.OnUploadIconClickListener;
import com.peldavik.sdk.ui.adapter.ReplyItemClickListener;

public class PeldavikImageViewHolder extends PeldavikBaseAttachmentViewHolder {

    public PeldavikImageViewHolder(View itemView, OnItemClickListener itemClickListener,
                                  OnLongItemClickListener longItemClickListener,
                                  ReplyItemClickListener replyItemClickListener) {
        super(itemView, itemClickListener, longItemClickListener, replyItemClickListener);
    }

    public PeldavikImageViewHolder(View itemView, OnItemClickListener itemClickListener,
                                  OnLongItemClickListener longItemClickListener,
                                  OnUploadIconClickListener uploadIconClickListener,
                                  ReplyItemClickListener replyItemClickListener) {
        super(itemView, itemClickListener, longItemClickListener, uploadIconClickListener, replyItemClickListener);
    }

    @Override
    protected void showMessage(PeldavikComment comment) {
        showRepliedMessage(comment);
        showImage(comment);
        showCaption(comment);
    }
}
