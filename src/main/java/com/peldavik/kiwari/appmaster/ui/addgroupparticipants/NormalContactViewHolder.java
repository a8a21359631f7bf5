/*
 * Shows one contact row in the selectable list. bind hides the header and favorite marks, writes
 * the name and highlights the search keyword in it, and loads the avatar with a person
 * placeholder. It also shows the check mark when the user is tagged and routes a row tap to
 * AddGroupParticipantsActivity.onNormalContactClicked.
 */
package com.peldavik.kiwari.appmaster.ui.addgroupparticipants;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.nirmana.Nirmana;
import com.peldavik.qisme.appmaster.R;

public class NormalContactViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.layoutHeader)
    LinearLayout layoutHeader;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.ivFavorite)
    ImageView ivFavorite;


    private AddGroupParticipantsActivity activity;
    private View itemView;

    public NormalContactViewHolder(AddGroupParticipantsActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }

    public void bind(User user, String keyword) {
        // Hidden on every bind, so a reused row never shows them.
        layoutHeader.setVisibility(View.GONE);
        ivFavorite.setVisibility(View.GONE);

        tvName.setText(user.getFullname());
        AndroidUtil.setSpannableHighlightText(user.getFullname(), keyword, tvName);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_person_white_24dp)
                .dontAnimate().centerCrop();
        Nirmana.getInstance().get()
                .setDefaultRequestOptions(options)
                .load(user.getAvatarUrl())
                .into(ivPhoto);
        // Check mark follows the user's tagged state, for example visible after the presenter tags
        // the user and the list is refreshed.
        ivCheck.setVisibility(user.isTagged() ? View.VISIBLE : View.GONE);
        // The listener is replaced on every bind, so a recycled holder reports the user it
        // currently shows.
        itemView.setOnClickListener(v -> {
            activity.onNormalContactClicked(user);
        });
    }
}
