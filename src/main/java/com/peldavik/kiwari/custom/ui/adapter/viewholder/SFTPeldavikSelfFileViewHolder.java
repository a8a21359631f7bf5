/*
 * Shows the sender's own SFT file comment. The name and the SFT file type label come from the
 * payload's content object. The download icon shows only when no file exists at
 * content.local_path. setUpDownloadIcon is an empty override, so icon visibility is decided only
 * in showMessage.
 */
package com.peldavik.kiwari.custom.ui.adapter.viewholder;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.peldavik.kiwari.R;
import com.peldavik.kiwari.databinding.ItemPeldavikChatSftMeBinding;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.ui.adapter.OnItemClickListener;
import com.peldavik.sdk.ui.adapter.OnLongItemClickListener;
import com.peldavik.sdk.ui.adapter.OnUploadIconClickListener;
import com.peldavik.sdk.ui.adapter.ReplyItemClickListener;
import com.peldavik.sdk.ui.adapter.viewholder.PeldavikFileViewHolder;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class SFTPeldavikSelfFileViewHolder extends PeldavikFileViewHolder {
    ItemPeldavikChatSftMeBinding mBinding;
    public SFTPeldavikSelfFileViewHolder(View itemView, OnItemClickListener itemClickListener, OnLongItemClickListener longItemClickListener, ReplyItemClickListener replyItemClickListener) {
        super(itemView, itemClickListener, longItemClickListener, replyItemClickListener);
        mBinding = DataBindingUtil.bind(itemView);
    }

    public SFTPeldavikSelfFileViewHolder(View itemView, OnItemClickListener itemClickListener, OnLongItemClickListener longItemClickListener, OnUploadIconClickListener uploadIconClickListener, ReplyItemClickListener replyItemClickListener) {
        super(itemView, itemClickListener, longItemClickListener, uploadIconClickListener, replyItemClickListener);
        mBinding = DataBindingUtil.bind(itemView);
    }

    /**
     * Left empty so the base icon setup does not override the visibility set in showMessage.
     */
    @Override
    protected void setUpDownloadIcon(PeldavikComment peldavikComment) {

    }

    @Override
    protected void showMessage(PeldavikComment comment) {
        // Only the replied part comes from the base class; the file name, type and icon are set
        // below.
        super.showRepliedMessage(comment);
        JSONObject jsonObject = null;
        try {
            jsonObject =  new JSONObject(comment.getExtraPayload());
            jsonObject = jsonObject.getJSONObject("content");
            fileNameView.setText(jsonObject.getString("file_name"));
            fileTypeView.setText(R.string.sft_file);
            // local_path is read after the name and type are set, so if it is missing they still
            // show but the icon keeps its previous visibility. Example: content
            // {"file_name":"a.pdf","local_path":"/x/a.pdf"} with that file present hides the icon.
            if (downloadIconView != null){
                File file = new File(jsonObject.getString("local_path"));
                downloadIconView.setVisibility(file.exists() ? View.GONE : View.VISIBLE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
