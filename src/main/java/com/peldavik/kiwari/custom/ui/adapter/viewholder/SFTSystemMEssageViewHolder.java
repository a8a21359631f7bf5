/*
 * Binds SFT system comments to an injected data binding in one of two forms chosen by the
 * payload's content object: a response to an unlock request or a request notice. bind replaces the
 * base text binding, and the empty showMessage and loadChatConfig overrides add no rendering of
 * their own.
 */
package com.peldavik.kiwari.custom.ui.adapter.viewholder;

import android.view.View;

import com.peldavik.kiwari.databinding.ItemPeldavikChatSftSystemMessageBinding;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.ui.adapter.OnItemClickListener;
import com.peldavik.sdk.ui.adapter.OnLongItemClickListener;
import com.peldavik.sdk.ui.adapter.viewholder.PeldavikTextViewHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class SFTSystemMEssageViewHolder extends PeldavikTextViewHolder {
    /**
     * Supplied by the caller rather than bound from itemView.
     */
    ItemPeldavikChatSftSystemMessageBinding mBinding;
    @Override
    protected void loadChatConfig() {
    }

    public SFTSystemMEssageViewHolder(View itemView, OnItemClickListener itemClickListener, OnLongItemClickListener longItemClickListener, ItemPeldavikChatSftSystemMessageBinding binding) {
        super(itemView, itemClickListener, longItemClickListener);
        mBinding = binding;
    }

    @Override
    protected void showMessage(PeldavikComment peldavikComment) {

    }

    @Override
    public void bind(PeldavikComment peldavikComment) {
        try {
            JSONObject jsonObject = new JSONObject(peldavikComment.getExtraPayload());
            // Example: {"content":{"accept":false}} sets response true and accept false. Without
            // an accept key, both from and file_name must be present; if either is missing,
            // nothing is set and the exception is logged.
            if (jsonObject.getJSONObject("content").has("accept")){
                mBinding.setC(peldavikComment);
                mBinding.setAccept(jsonObject.getJSONObject("content").getBoolean("accept"));
                // The response flag tells the layout which of the two forms to show.
                mBinding.setResponse(true);
            } else {
                String from = jsonObject.getJSONObject("content").getString("from");
                String fileName = jsonObject.getJSONObject("content").getString("file_name");
                mBinding.setSender(from);
                mBinding.setFileName(fileName);
                mBinding.setResponse(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
