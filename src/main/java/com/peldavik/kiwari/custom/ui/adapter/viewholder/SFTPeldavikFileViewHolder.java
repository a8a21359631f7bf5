/*
 * Shows an SFT file comment from another sender in the locked file layout. setUpDownloadIcon marks
 * the binding locked instead of setting up the normal icon. showMessage draws the replied part,
 * shows the download icon only when no local copy is found, then takes the file name from the
 * payload's content object and sets the SFT file type label.
 */
package com.peldavik.kiwari.custom.ui.adapter.viewholder;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.peldavik.kiwari.R;
import com.peldavik.kiwari.databinding.ItemPeldavikChatFileLockedBinding;
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.ui.adapter.OnItemClickListener;
import com.peldavik.sdk.ui.adapter.OnLongItemClickListener;
import com.peldavik.sdk.ui.adapter.OnUploadIconClickListener;
import com.peldavik.sdk.ui.adapter.ReplyItemClickListener;
import com.peldavik.sdk.ui.adapter.viewholder.PeldavikFileViewHolder;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class SFTPeldavikFileViewHolder extends PeldavikFileViewHolder {
    /**
     * Bound from itemView, so the view must come from the layout that generates this binding type.
     */
    ItemPeldavikChatFileLockedBinding mBinding;
    public SFTPeldavikFileViewHolder(View itemView, OnItemClickListener itemClickListener, OnLongItemClickListener longItemClickListener, ReplyItemClickListener replyItemClickListener) {
        super(itemView, itemClickListener, longItemClickListener, replyItemClickListener);
        mBinding = DataBindingUtil.bind(itemView);
    }

    public SFTPeldavikFileViewHolder(View itemView, OnItemClickListener itemClickListener, OnLongItemClickListener longItemClickListener, OnUploadIconClickListener uploadIconClickListener, ReplyItemClickListener replyItemClickListener) {
        super(itemView, itemClickListener, longItemClickListener, uploadIconClickListener, replyItemClickListener);
        mBinding = DataBindingUtil.bind(itemView);
    }

    @Override
    protected void setUpDownloadIcon(PeldavikComment peldavikComment) {
        // Sets locked on every call, whatever the comment holds.
        mBinding.setLocked(true);
    }

    @Override
    protected void showMessage(PeldavikComment comment) {
        // Only the replied part comes from the base class; the base file rendering is replaced by
        // the code below.
        super.showRepliedMessage(comment);


        if (downloadIconView != null){
            // Looks first for a stored local copy by comment id, then treats the attachment URI as
            // a path and keeps it only if that file exists; the icon shows when neither is found.
            File file = Peldavik.getDataStore().getLocalPath(comment.getId());
            if (file == null) {
                file = new File(comment.getAttachmentUri().toString());
                if (!file.exists()){
                    file = null;
                }
            }

            downloadIconView.setVisibility(file == null ? View.VISIBLE : View.GONE);
        }

        JSONObject jsonObject = null;
        try {
            // Expects an extra payload like {"content":{"file_name":"a.pdf"}}; if it does not
            // parse or a key is missing, the exception is logged and the name and type views keep
            // their previous text.
            jsonObject = new JSONObject(comment.getExtraPayload());
            jsonObject = jsonObject.getJSONObject("content");
            fileNameView.setText(jsonObject.getString("file_name"));
            fileTypeView.setText(R.string.sft_file);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
