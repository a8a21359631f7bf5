/*
 * Shows one row of the contact list. bind displays the name with the search query passed to
 * AndroidUtil, loads the avatar through Nirmana with a placeholder, and shows a check mark for
 * tagged users. Clicks go to the activity's onNormalContactClicked. The header and favorite views
 * are hidden on every bind.
 */
package com.peldavik.kiwari.appmaster.ui.creategroupparticipants;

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
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.ivCheck)
    ImageView ivCheck;
    @BindView(R.id.ivFavorite)
    ImageView ivFavorite;
    @BindView(R.id.layoutHeader)
    LinearLayout layoutHeader;

    @BindView(R.id.tvName)
    TextView tvName;

    private View itemView;
    private CreateGroupAddParticipantsActivity activity;

    public NormalContactViewHolder(CreateGroupAddParticipantsActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }

    public void bind(User user, String query) {
        layoutHeader.setVisibility(View.GONE);
        ivFavorite.setVisibility(View.GONE);
        tvName.setText(user.getFullname());
        String contactName = user.getFullname();

        AndroidUtil.setSpannableHighlightText(contactName, query, tvName);

        Nirmana.getInstance().get()
                .setDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.drawable.ic_person_white_24dp)
                        .dontAnimate()
                        .centerCrop())
                .load(user.getAvatarUrl())
                .into(ivPhoto);

        // Both branches set visibility because rows are recycled. Without the else branch, a row
        // that once showed a tagged user would keep its check.
        if (user.isTagged()) {
            ivCheck.setVisibility(View.VISIBLE);
        } else {
            ivCheck.setVisibility(View.GONE);
        }

        // Replaced on each bind so a recycled row reports the user it now shows.
        itemView.setOnClickListener(view -> activity.onNormalContactClicked(user));
    }
}
