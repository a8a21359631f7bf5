/*
 * Draws one Chatroom or User row of the multi-forward list and reports taps to
 * ForwardMultiplyActivity. ButterKnife finds the views in the constructor. bind then fills in the
 * name with the query highlighted, the avatar and the tag check, and the click hands the activity
 * the exact object bound.
 */
package com.peldavik.kiwari.appmaster.ui.forwardmultiply;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.qisme.appmaster.R;

import io.realm.RealmObject;

public class ForwardMultiplyNormalContactViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.layout_header)
    LinearLayout layoutHeader;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_favorite)
    ImageView ivFavorite;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    private ForwardMultiplyActivity activity;
    /**
     * Kept so bind can attach the click listener; it is the same view given to the superclass.
     */
    private View itemView;

    public ForwardMultiplyNormalContactViewHolder(ForwardMultiplyActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }

    public void bind(final RealmObject object, String filter) {
        // Hidden on every bind because this list uses the contact layout without its header,
        // status or favorite parts.
        layoutHeader.setVisibility(View.GONE);
        tvStatus.setVisibility(View.GONE);
        ivFavorite.setVisibility(View.GONE);

        if (object instanceof Chatroom) {
            Chatroom chatroom = (Chatroom) object;
            tvName.setText(chatroom.getChatName());
            // Gets the raw name and the adapter's lowercased query, after the plain setText.
            AndroidUtil.setSpannableHighlightText(chatroom.getChatName(), filter, tvName);

            showAvatar(chatroom.getChatAvatarUrl());
            // Both branches set the check, so a recycled row never keeps the mark of an earlier
            // tagged object.
            if (chatroom.isTagged()) {
                ivCheck.setVisibility(View.VISIBLE);
            } else {
                ivCheck.setVisibility(View.GONE);
            }
        } else if (object instanceof User) {
            User user = (User) object;
            tvName.setText(user.getFullname());
            AndroidUtil.setSpannableHighlightText(user.getFullname(), filter, tvName);

            showAvatar(user.getAvatarUrl());
            if (user.isTagged()) {
                ivCheck.setVisibility(View.VISIBLE);
            } else {
                ivCheck.setVisibility(View.GONE);
            }
        }

        // A fresh listener per bind captures the current object, so a recycled row reports the
        // item it now shows.
        itemView.setOnClickListener(v -> activity.onNormalContactClicked(object));
    }

    private void showAvatar(String url) {
        AndroidUtil.setNirmanaAvatar(ivPhoto, url);
    }
}
