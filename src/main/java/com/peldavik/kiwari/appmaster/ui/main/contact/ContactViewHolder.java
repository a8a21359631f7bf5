/*
 * Shows one contact row: name, optional status, avatar, a category header and a favorite star.
 * bind runs its steps in a fixed order, and the last step re-attaches click listeners bound to the
 * current user, so a recycled row reports the user it now shows. The header counts come from
 * static sizes shared by every holder, which must be set through the static setters before rows
 * bind. Row, photo and star clicks go to the adapter's listener.
 */
package com.peldavik.kiwari.appmaster.ui.main.contact;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.nirmana.Nirmana;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.sdk.chat.core.util.PeldavikTextUtil;

public class ContactViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_favorite)
    ImageView ivFavorite;
    @BindView(R.id.iv_header_icon)
    ImageView ivHeaderIcon;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.layout_header)
    LinearLayout layoutHeader;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    /**
     * Both counts are shared by all holders and start at 0. A header bound before its setter is
     * called shows 0.
     */
    private static int contactSize;
    private static int favoriteSize;

    private User user;
    private ContactAdapter.ContactAdapterListener mListener;
    private View itemView;

    public ContactViewHolder(ContactAdapter.ContactAdapterListener mListener, View itemView) {
        super(itemView);
        this.mListener = mListener;
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Keeps the user for the star click handler.
     */
    public void bind(User user) {
        this.user = user;
        tvName.setText(user.getFullname());
        showOrHideStatus(user);
        filterAssetsForSpecificCategory(user);
        showAvatar(user);
        showOrHideHeader(user);
        handleClick(user);
    }

    private void handleClick(User user) {
        // Replaced on every bind, so a recycled row never reports a previous user. Photo clicks
        // also pass the row view.
        itemView.setOnClickListener(view -> mListener.onItemClicked(user));
        ivPhoto.setOnClickListener(view -> mListener.onPhotoClicked(user, itemView));
    }

    private boolean isProfile(User user) {
        return user.getContactCategory() == 1;
    }

    private boolean isOfficial(User user) {
        return user.getContactCategory() == 3;
    }

    private void showOrHideStatus(User user) {
        // Only null hides the status; an empty description still leaves the line visible.
        tvStatus.setVisibility(user.getDescription() == null ? View.GONE : View.VISIBLE);
        tvStatus.setText(user.getDescription());
    }

    private void showAvatar(User user) {
        // For category 3 the pending load is cleared and the channel icon is drawn over a white
        // ShapeDrawable background through a custom target. All other categories load the avatar
        // URL with a person placeholder.
        if (user.getContactCategory() == 3 ) {
            Nirmana.getInstance().get().clear(ivPhoto);
            Nirmana.getInstance().get().setDefaultRequestOptions(new RequestOptions()
                    .placeholder(R.drawable.channel_icon)
                    .centerCrop())
                    .load(R.drawable.channel_icon)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            ShapeDrawable backgroundPhoto = new ShapeDrawable();
                            backgroundPhoto.getPaint().setColor(Color.WHITE);
                            Drawable[] layers = {backgroundPhoto, resource};
                            LayerDrawable layerDrawable = new LayerDrawable(layers);
                            ivPhoto.setImageDrawable(layerDrawable);
                        }
                    });
        } else {
            Nirmana.getInstance().get()
                    .setDefaultRequestOptions(new RequestOptions()
                            .placeholder(R.drawable.ic_person_white_24dp)
                            .dontAnimate()
                            .centerCrop())
                    .load(user.getAvatarUrl())
                    .into(ivPhoto);
        }
    }

    /**
     * Categories outside 1 to 4 match no case, so a recycled row keeps the header text, icon and
     * star from whatever it showed before.
     */
    private void filterAssetsForSpecificCategory(User user) {
        // 1 is profile, 2 favorite, 3 official, 4 contacts. Official rows clear the header text
        // and icon and hide the favorite star.
        switch (user.getContactCategory()) {
            case 1:
                //PROFILE
                tvHeader.setText(R.string.txt_profile);
                ivHeaderIcon.setImageResource(R.drawable.ic_person_dark_24dp);
                ivFavorite.setVisibility(View.GONE);
                break;
            case 2:
                //FAVORITE
                String header = PeldavikTextUtil.getString(R.string.txt_favorite, getFavoriteSize());
                tvHeader.setText(header);
                ivHeaderIcon.setImageResource(R.drawable.ic_star_white_24dp);
                ivFavorite.setImageResource(R.drawable.ic_star_white_24dp);
                ivFavorite.setVisibility(View.VISIBLE);
                break;
            case 3:
                //OFFICIAL
                tvHeader.setText(null);
                ivHeaderIcon.setImageDrawable(null);
                ivFavorite.setVisibility(View.GONE);
                break;
            case 4:
                //CONTACTS
                header = PeldavikTextUtil.getString(R.string.txt_contact, getContactSize());
                tvHeader.setText(header);
                ivHeaderIcon.setImageResource(R.drawable.ic_person_dark_24dp);
                ivFavorite.setImageResource(user.isFavored() ? R.drawable.ic_star_white_24dp : R.drawable.ic_star_border_white_24dp);
                ivFavorite.setSelected(user.isFavored());
                // Inside this case the category is 4, so the star is always made visible.
                ivFavorite.setVisibility(user.getContactCategory() == 3 ? View.GONE : View.VISIBLE);
                break;
        }
    }

    private void showOrHideHeader(User user) {
        // Only the first row of each category shows its header, which places a single header above
        // each group.
        if (user.isFirstInCategory()) {
            layoutHeader.setVisibility(View.VISIBLE);
        } else {
            layoutHeader.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_favorite)
    public void tagContactAsFavorite() {
        mListener.onFavoriteButtonClicked(user);
    }

    public int getFavoriteSize() {
        return favoriteSize;
    }

    public int getContactSize() {
        return contactSize;
    }

    public static void setFavoriteSize(int size) {
        favoriteSize = size;
    }

    public static void setContactSize(int size) {
        contactSize = size;
    }
}
