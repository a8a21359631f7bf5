/*
 * Binds one tagged-contact row by showing the contact's name and forwarding row clicks to the
 * activity's onTaggedPhonebookClicked.
 */
package com.peldavik.kiwari.appmaster.ui.sendphonebook;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavik.kiwari.appmaster.model.pojo.PhoneBookV2;
import com.peldavik.qisme.appmaster.R;

public class TaggedPhonebookViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_photo_phonebook_tagged) ImageView ivPhotoTagged;
    @BindView(R.id.tv_name_phonebook_tagged) TextView tv_nameTagged;

    private SendPhoneBookActivity activity;
    private View itemView;

    /**
     * ButterKnife injects the row views here, so bind can use them right away.
     */
    public TaggedPhonebookViewHolder(SendPhoneBookActivity activity, @NonNull View itemView) {
        super(itemView);
        this.activity = activity;
        this.itemView = itemView;
        ButterKnife.bind(this,itemView);
    }

    public void bind(PhoneBookV2 phonebookTagged){
        tv_nameTagged.setText(phonebookTagged.getName());
        // The listener is replaced on each bind so a recycled row reports the contact it now
        // shows.
        itemView.setOnClickListener(v->{
            activity.onTaggedPhonebookClicked(phonebookTagged);
        });

    }
}
