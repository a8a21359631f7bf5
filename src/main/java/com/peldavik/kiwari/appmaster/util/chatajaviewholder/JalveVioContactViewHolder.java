/*
 * Contact message holder that only changes how mention text is rendered. With mentions enabled,
 * renderMessage returns the mention-rendered text, or the HTML-parsed normalized message when raw
 * user ids would show. With mentions disabled, the given replacement is returned unchanged.
 */
package com.peldavik.kiwari.appmaster.util.chatajaviewholder;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;

import com.peldavik.kiwari.appmaster.util.PeldavikMessageUtil;
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.data.model.PeldavikMentionConfig;
import com.peldavik.sdk.ui.adapter.OnItemClickListener;
import com.peldavik.sdk.ui.adapter.OnLongItemClickListener;
import com.peldavik.sdk.ui.adapter.ReplyItemClickListener;
import com.peldavik.sdk.ui.adapter.viewholder.PeldavikContactViewHolder;

public class JalveVioContactViewHolder extends PeldavikContactViewHolder {
    public JalveVioContactViewHolder(View itemView, OnItemClickListener clickListener, OnLongItemClickListener longItemClickListener, ReplyItemClickListener replyItemClickListener) {
        super(itemView,clickListener,longItemClickListener,replyItemClickListener);


    }

    @Override
    protected String renderMessage(PeldavikComment peldavikComment, String spannableReplacement) {
        // The normalized message is computed on every call but read only on the raw-user-id
        // fallback path.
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
    
    /**
     * Returns isRawUserIDShow for the span. True sends renderMessage to the HTML fallback.
     */
    public boolean isMentionRendered(Spannable spannable ) {
        return PeldavikMessageUtil.isRawUserIDShow(spannable);
    }
}
