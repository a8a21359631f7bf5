/*
 * Draws one row of the message-info list: a user with avatar, name and description, optionally
 * topped by a read or delivered section header and followed by a remaining-count line. The adapter
 * calls bind for the row content, then showSection and showRemaining to choose which extra parts
 * appear. The two header tint colours are resolved once per holder in the constructor and reused
 * on every bind.
 */
package com.peldavik.kiwari.appmaster.ui.messageinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.nirmana.Nirmana;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.sdk.chat.core.util.PeldavikTextUtil;

class UserStateViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.user_container) View userContainer;
    @BindView(R.id.section) View section;
    @BindView(R.id.divider) View divider;

    @BindView(R.id.section_icon) ImageView sectionIcon;
    @BindView(R.id.profile_picture) ImageView profilePicture;

    @BindView(R.id.section_title) TextView sectionTitle;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.remaining) TextView remaining;
    @BindView(R.id.status) TextView status;

    /**
     * Resolved colour ints, not resource ids, so they can go straight to setColorFilter.
     */
    private int readColor, deliveredColor;

    UserStateViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        readColor = ContextCompat.getColor(itemView.getContext(), R.color.camat_blue_ios);
        deliveredColor = ContextCompat.getColor(itemView.getContext(), R.color.camat_black_60);
    }

    void bind(UserStateViewModel userState, int readCount, int deliveredCount) {
        // The header follows the row's state: READ formats txt_viewed_by with readCount and tints
        // the icon with readColor; any other state formats txt_delivered_to with deliveredCount
        // and uses deliveredColor.
        sectionTitle.setText(userState.getState() == UserStateViewModel.State.READ ?
                String.format(PeldavikTextUtil.getString(R.string.txt_viewed_by), readCount) :
                String.format(PeldavikTextUtil.getString(R.string.txt_delivered_to), deliveredCount));
        sectionIcon.setColorFilter(userState.getState() == UserStateViewModel.State.READ ? readColor : deliveredColor);

        // A model without a user hides the user block, leaving only the header and remaining line
        // if the adapter turns those on.
        if (userState.getUser() != null) {
            showUserState(userState.getUser());
        } else {
            showEmptyState();
        }
    }

    private void showUserState(User user) {
        // The avatar loads through the Nirmana loader with Glide request options; the person icon
        // shows while loading and when the load fails, and animation is turned off.
        Nirmana.getInstance().get()
                .setDefaultRequestOptions(new RequestOptions()
                        .dontAnimate()
                        .placeholder(R.drawable.ic_person_white_24dp)
                        .error(R.drawable.ic_person_white_24dp))
                .load(user.getAvatarUrl())
                .into(profilePicture);

        name.setText(user.getFullname());
        status.setText(user.getDescription());

        // Visibility is reset to VISIBLE because a recycled holder may have been hidden by
        // showEmptyState for an earlier row.
        userContainer.setVisibility(View.VISIBLE);
    }

    private void showEmptyState() {
        userContainer.setVisibility(View.GONE);
    }

    /**
     * The header and its divider are always shown or hidden together.
     */
    void showSection(boolean showSection) {
        if (showSection) {
            section.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else {
            section.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    void showRemaining(boolean showRemaining, int remainingCount) {
        // The line appears only when requested and the count is positive: showRemaining(true, 0)
        // hides it, while showRemaining(true, 3) shows txt_and_remaining formatted with 3.
        if (showRemaining && remainingCount > 0) {
            remaining.setVisibility(View.VISIBLE);
            remaining.setText(String.format(PeldavikTextUtil.getString(R.string.txt_and_remaining), remainingCount));
        } else {
            remaining.setVisibility(View.GONE);
        }
    }
}
