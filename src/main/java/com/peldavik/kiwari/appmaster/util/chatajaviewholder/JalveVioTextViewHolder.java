/*
 * Binds text chat messages, replacing the base text rendering with output that renders mentions.
 * showMessage chooses between rendered mentions, normalized HTML or the unprocessed message,
 * depending on the mention config, network availability and whether raw user IDs remain, and then
 * calls showForward.
 */
package com.peldavik.kiwari.appmaster.util.chatajaviewholder;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;

import com.peldavik.kiwari.appmaster.util.PeldavikMessageUtil;
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil;
import com.peldavik.sdk.data.model.PeldavikMentionConfig;
import com.peldavik.sdk.ui.adapter.OnItemClickListener;
import com.peldavik.sdk.ui.adapter.OnLongItemClickListener;
import com.peldavik.sdk.ui.adapter.viewholder.PeldavikTextViewHolder;

public class JalveVioTextViewHolder extends PeldavikTextViewHolder {

    public JalveVioTextViewHolder(View itemView, OnItemClickListener itemClickListener, OnLongItemClickListener longItemClickListener) {
        super(itemView, itemClickListener, longItemClickListener);
    }

    @Override
    protected void showMessage(PeldavikComment peldavikComment) {
        PeldavikMentionConfig mentionConfig = Peldavik.getChatConfig().getMentionConfig();
        String oldMessage = PeldavikMessageUtil.getNormalizeMention(peldavikComment);

        if (mentionConfig.isEnableMention()){
            Spannable mentionMessage = PeldavikMessageUtil.renderingMention(peldavikComment, roomMembers, messageFromMe);

            // Offline, the rendered mentions are never shown and the normalized HTML is used
            // directly.
            if (PeldavikAndroidUtil.isNetworkAvailable()){
                if (isMentionRendered(mentionMessage)) {
                    // raw user IDs are still visible: fall back to the normalized HTML text
                    messageTextView.setText(new SpannableString(Html.fromHtml(oldMessage)));
                } else {
                    messageTextView.setText(mentionMessage);
                }
            } else {
                messageTextView.setText(peldavikComment != null ? Html.fromHtml(oldMessage) : "");
            }
        } else {
            // With mentions disabled, the message text goes to the view unchanged.
            messageTextView.setText(peldavikComment.getMessage());
        }
        showForward(peldavikComment);

    }

    /**
     * True means raw user IDs still show in the rendered text, which triggers the HTML fallback
     * above.
     */
    public boolean isMentionRendered(Spannable mentionMessage){
        return PeldavikMessageUtil.isRawUserIDShow(mentionMessage);
    }

}
