/*
 * Holds one preview row. bind writes the contact's name and number and makes the holder the
 * checkbox's click listener. onClick passes the tapped checkbox and the row's current layout
 * position to the listener set by the adapter. Only the checkbox reports clicks; the photo view is
 * bound but not filled here.
 */
package com.peldavik.kiwari.appmaster.ui.sendphonebook;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavik.kiwari.appmaster.model.pojo.PhoneContact;
import com.peldavik.qisme.appmaster.R;

public class PreviewSendPhonebookViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    onItemClickListenerPreview onItemClickListenerPreview;
    private View itemView;
    private PreviewSendPhonebookActivity activity;

    @BindView(R.id.iv_photo_preview_phonebook)
    ImageView ivPhoto;
    @BindView(R.id.tv_name_preview_phonebook)
    TextView tvName;
    @BindView(R.id.tv_number_preview_phonebook)
    TextView tvNumber;
    @BindView(R.id.cb_preview)
    CheckBox cbPreview;


    public PreviewSendPhonebookViewHolder(PreviewSendPhonebookActivity activity, @NonNull View itemView) {
        super(itemView);
        this.activity = activity;
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }

    /**
     * The adapter replaces this on each bind, so the latest listener handles clicks.
     */
    public void setOnItemClickListenerPreview(onItemClickListenerPreview onItemClickListenerPreview) {
        this.onItemClickListenerPreview = onItemClickListenerPreview;
    }

    public void bind(PhoneContact previewSend) {
        tvName.setText(previewSend.getContact_name());
        tvNumber.setText(previewSend.getPhone_number());
        cbPreview.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Passes the checkbox itself as v, which the adapter casts to CheckBox to read its new
        // state; getLayoutPosition gives the row's position as currently laid out.
        onItemClickListenerPreview.onItemClickPreview(v, getLayoutPosition());

    }
}
