/*
 * Shows one tagged contact in the horizontal strip: the name, the avatar with a person
 * placeholder, and a tap that hands the user to onTaggedContactClicked so the presenter can remove
 * the tag.
 */
package com.peldavik.kiwari.appmaster.ui.addgroupparticipants;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.nirmana.Nirmana;
import com.peldavik.qisme.appmaster.R;

public class TaggedContactViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    private AddGroupParticipantsActivity activity;
    private View itemView;

    public TaggedContactViewHolder(AddGroupParticipantsActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }

    public void bind(User user) {
        tvName.setText(user.getFullname());
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_person_white_24dp)
                .dontAnimate().centerCrop();
        Nirmana.getInstance().get()
                .setDefaultRequestOptions(options)
                .load(user.getAvatarUrl())
                .into(ivPhoto);
        // The listener is replaced on every bind, so a recycled holder passes the user it
        // currently shows.
        itemView.setOnClickListener(v -> {
            activity.onTaggedContactClicked(user);
        });
    }
}
