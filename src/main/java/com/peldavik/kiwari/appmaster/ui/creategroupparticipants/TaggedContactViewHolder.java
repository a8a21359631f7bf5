/*
 * Shows one chip in the selected-participants strip. bind sets the name and loads the avatar
 * through Nirmana with a placeholder, no animation and center crop. A tap calls
 * onTaggedContactClicked, which asks the presenter to untag that user.
 */
package com.peldavik.kiwari.appmaster.ui.creategroupparticipants;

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
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.tvName)
    TextView tvName;

    private View itemView;
    private CreateGroupAddParticipantsActivity activity;

    public TaggedContactViewHolder(CreateGroupAddParticipantsActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }

    public void bind(User user) {
        tvName.setText(user.getFullname());
        Nirmana.getInstance().get()
                .setDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.drawable.ic_person_white_24dp)
                        .dontAnimate()
                        .centerCrop())
                .load(user.getAvatarUrl())
                .into(ivPhoto);

        // Set again on each bind so a recycled chip untags the user it currently shows.
        itemView.setOnClickListener(view -> activity.onTaggedContactClicked(user));
    }
}
