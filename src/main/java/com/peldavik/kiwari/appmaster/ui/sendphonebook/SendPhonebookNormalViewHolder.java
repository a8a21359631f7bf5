/*
 * Binds one contact row in the full list. It hides the header and status views, shows the name
 * with the search match highlighted, and shows a check mark for tagged contacts. Row clicks go to
 * the activity's onNormalPhonebookClicked, and ButterKnife injects the views in the constructor.
 */
package com.peldavik.kiwari.appmaster.ui.sendphonebook;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavik.kiwari.appmaster.model.pojo.PhoneBookV2;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.qisme.appmaster.R;

public class SendPhonebookNormalViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name_phonebook) TextView tvName;
    @BindView(R.id.tv_status_phonebook) TextView tvStatus;
    @BindView(R.id.iv_photo_phonebook) ImageView ivPhoto;
    @BindView(R.id.layout_header_phonebook) LinearLayout layoutHeader;
    @BindView(R.id.iv_check_phonebook) ImageView ivCheck;

    private SendPhoneBookActivity activity;
    private View itemView;

    public SendPhonebookNormalViewHolder(SendPhoneBookActivity activity,@NonNull View itemView) {
        super(itemView);
        this.activity = activity;
        this.itemView = itemView;
        ButterKnife.bind(this,itemView);
    }

    public void bind(PhoneBookV2 sendAblePhonebook, String filter){
        // Header and status are hidden on every bind because this list never uses them.
        layoutHeader.setVisibility(View.GONE);
        tvStatus.setVisibility(View.GONE);
        tvName.setText(sendAblePhonebook.getName());
        AndroidUtil.setSpannableHighlightText(sendAblePhonebook.getName(),filter,tvName);

        // Visibility is set in both branches because a recycled holder would otherwise keep the
        // check mark of the contact it showed before.
        if (sendAblePhonebook.isTagged()){
            ivCheck.setVisibility(View.VISIBLE);
        }else {
            ivCheck.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind so a click reports the contact now shown, not the
        // one a recycled holder first displayed.
        itemView.setOnClickListener(v->{
            activity.onNormalPhonebookClicked(sendAblePhonebook);
        });

    }
}
