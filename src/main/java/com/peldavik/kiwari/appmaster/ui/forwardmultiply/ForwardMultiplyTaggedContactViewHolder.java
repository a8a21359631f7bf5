/*
 * Shows one tagged target as a name and avatar and sends taps back to the activity. bind picks the
 * text by type, a Chatroom's chat name or a User's full name, and routes clicks on both to
 * onTaggedContactClicked. Other types get only a click listener to onNormalContactClicked, so the
 * name and avatar left from an earlier recycled row stay on screen.
 */
package com.peldavik.kiwari.appmaster.ui.forwardmultiply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.qisme.appmaster.R;

import io.realm.RealmObject;

public class ForwardMultiplyTaggedContactViewHolder extends RecyclerView.ViewHolder{
    private ForwardMultiplyActivity activity;
    private View itemView;

    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.tvName)
    TextView tvName;
    public ForwardMultiplyTaggedContactViewHolder(ForwardMultiplyActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        this.itemView = itemView;
        // ButterKnife fills ivPhoto and tvName from itemView here; bind relies on them being set.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Runs on every bind and replaces the previous click listener, so a recycled holder reports
     * the object it now shows.
     */
    public void bind(RealmObject realmObject) {
        if (realmObject instanceof Chatroom) {
            Chatroom chatroom = (Chatroom) realmObject;
            tvName.setText(chatroom.getChatName());
            AndroidUtil.setNirmanaAvatar(ivPhoto, chatroom.getChatAvatarUrl());
            itemView.setOnClickListener(v -> activity.onTaggedContactClicked(chatroom));
        } else if (realmObject instanceof User) {
            User user = (User) realmObject;
            tvName.setText(user.getFullname());
            AndroidUtil.setNirmanaAvatar(ivPhoto, user.getAvatarUrl());
            itemView.setOnClickListener(v -> activity.onTaggedContactClicked(user));
        } else {
            // Other types send their clicks to onNormalContactClicked, since a View holds
            // only one click listener.
            itemView.setOnClickListener(v -> activity.onNormalContactClicked(realmObject));
        }
    }
}
