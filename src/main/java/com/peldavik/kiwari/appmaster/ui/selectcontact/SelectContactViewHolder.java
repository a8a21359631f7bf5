/*
 * Binds one contact row in the select-contact list. It shows the name, passes the search key on
 * for highlighting, loads the avatar image, and forwards taps to the owning activity.
 */
package com.peldavik.kiwari.appmaster.ui.selectcontact;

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

public class SelectContactViewHolder extends RecyclerView.ViewHolder {
  private SelectContactActivity activity;
  private View itemView;

  @BindView(R.id.ivPhoto) ImageView ivPhoto;
  @BindView(R.id.tvName) TextView tvName;
  @BindView(R.id.layoutHeader) LinearLayout layoutHeader;
  @BindView(R.id.ivFavorite) ImageView ivFavorite;

  public SelectContactViewHolder(final SelectContactActivity activity, View itemView) {
    super(itemView);
    this.activity = activity;
    this.itemView = itemView;

    ButterKnife.bind(this, itemView);
  }

  public void bind(final User user, String key) {
    // The header and favourite icon are hidden on every bind, so a recycled row does not keep them
    // from earlier use.
    layoutHeader.setVisibility(View.GONE);
    ivFavorite.setVisibility(View.GONE);
    tvName.setText(user.getFullname());
    AndroidUtil.setSpannableHighlightText(user.getFullname(), key, tvName);
    // The avatar loads with a person placeholder, no animation and a center crop.
    Nirmana.getInstance().get()
        .setDefaultRequestOptions(
            new RequestOptions().placeholder(R.drawable.ic_person_white_24dp).dontAnimate()
                .centerCrop())
        .load(user.getAvatarUrl())
        .into(ivPhoto);

    // The listener is replaced on each bind, so a recycled row opens the chat for the user it
    // currently shows.
    itemView.setOnClickListener(view -> activity.onItemClicked(user));
  }
}
