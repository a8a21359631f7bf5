/*
 * Row view for one contact in the search list. bind fills in the name with the query highlighted,
 * the description, the avatar and the favorite star. It also wires row, photo and star clicks to
 * the listener with that user. Avatars load through Nirmana using Glide request options.
 */
package com.peldavik.kiwari.appmaster.ui.searchcontact;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.nirmana.Nirmana;
import com.peldavik.qisme.appmaster.R;

public class SearchContactViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.layoutHeader)
    LinearLayout layoutHeader;
    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.ivHeaderIcon)
    ImageView ivHeaderIcon;
    @BindView(R.id.ivFavorite)
    ImageView ivFavorite;
    private User user;
    private AppCompatActivity activity;
    private View itemView;

    public SearchContactViewHolder(AppCompatActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }

    public void bind(User user, SearchContactAdapter.SearchContactListener listener, String queryText) {
        this.user = user;

        tvName.setText(user.getFullname());
        // The plain name is set first, then the highlight helper receives tvName as its target
        // with queryText.
        AndroidUtil.setSpannableHighlightText(user.getFullname(), queryText, tvName);
        showOrHideStatus(user);
        showAvatar(user);
        ivFavorite.setImageResource(user.isFavored() ? R.drawable.ic_star_white_24dp : R.drawable.ic_star_border_white_24dp);
        // Headers are never shown in search results; hiding on every bind also covers recycled
        // holders.
        layoutHeader.setVisibility(View.GONE);
        // Listeners are reset on each bind so a recycled holder reports its current user, not an
        // earlier one.
        itemView.setOnClickListener(view -> listener.onClickLContact(user));

        ivPhoto.setOnClickListener(view -> listener.onPhotoClicked(user));
        ivFavorite.setOnClickListener(view -> listener.onClickFavorite(user));
    }

    private void showOrHideStatus(User user) {
        // A null description hides the status line; an empty string still shows it.
        tvStatus.setVisibility(user.getDescription() == null ? View.GONE : View.VISIBLE);
        tvStatus.setText(user.getDescription());
    }

    private void showAvatar(User user) {
        // Category 3 always shows the bundled official-account icon; other users load avatarUrl
        // with a person placeholder shown while the image loads.
        if(user.getContactCategory() == 3) {
            Nirmana.getInstance().get()
                    .setDefaultRequestOptions(new RequestOptions()
                            .placeholder(R.drawable.ic_official_account)
                            .centerCrop())
                    .load(R.drawable.ic_official_account)
                    .into(ivPhoto);
        }else {
            Nirmana.getInstance().get()
                    .setDefaultRequestOptions(new RequestOptions()
                            .placeholder(R.drawable.ic_person_white_24dp)
                            .dontAnimate()
                            .centerCrop())
                    .load(user.getAvatarUrl())
                    .into(ivPhoto);
        }
    }
}
