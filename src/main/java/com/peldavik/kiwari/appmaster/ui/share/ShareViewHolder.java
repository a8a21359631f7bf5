/*
 * Renders one row of the share-target list for either a chat room or a user. The row shows the
 * name, with the part that matches the search query picked out, and an avatar, and a tap hands the
 * bound object back to the owning ShareActivity. ButterKnife binds the views once in the
 * constructor, and bind is then called each time the row is reused.
 */
package com.peldavik.kiwari.appmaster.ui.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.nirmana.Nirmana;
import com.peldavik.qisme.appmaster.R;

import io.realm.RealmObject;

public class ShareViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.layoutHeader) LinearLayout layoutHeader;
    @BindView(R.id.tvHeader) TextView tvHeader;
    @BindView(R.id.ivHeaderIcon) ImageView ivHeaderIcon;
    @BindView(R.id.ivPhoto) ImageView ivPhoto;
    @BindView(R.id.tvName) TextView tvName;
    @BindView(R.id.tvStatus) TextView tvStatus;
    @BindView(R.id.ivFavorite) ImageView ivFavorite;

    private ShareActivity activity;
    private View itemView;

    public ShareViewHolder(ShareActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Header, status and favourite views are hidden on every bind because a recycled row may
     * arrive with them visible. The name is set before highlighting because
     * setSpannableHighlightText spans the TextView's current text. Data that is neither a Chatroom
     * nor a User leaves the name, photo and click listener from the row's previous bind in place.
     */
    public void bind(RealmObject data, String query) {
        layoutHeader.setVisibility(View.GONE);
        tvStatus.setVisibility(View.GONE);
        ivFavorite.setVisibility(View.GONE);

        if (data instanceof Chatroom) {
            Chatroom room = (Chatroom) data;
            tvName.setText(room.getChatName());
            AndroidUtil.setSpannableHighlightText(room.getChatName(), query, tvName);
            showAvatar(room.getChatAvatarUrl());
            itemView.setOnClickListener(view -> activity.onItemClicked(room));
        } else if (data instanceof User) {
            User user = (User) data;
            tvName.setText(user.getFullname());
            AndroidUtil.setSpannableHighlightText(user.getFullname(), query, tvName);
            showAvatar(user.getAvatarUrl());
            itemView.setOnClickListener(view -> activity.onItemClicked(user));
        }
    }

    /**
     * Shows the person icon while the URL loads, center-crops the result and skips the fade-in.
     */
    private void showAvatar(String url) {
        Nirmana.getInstance()
                .get()
                .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_person_white_24dp).dontAnimate().centerCrop())
                .load(url)
                .into(ivPhoto);
    }
}
