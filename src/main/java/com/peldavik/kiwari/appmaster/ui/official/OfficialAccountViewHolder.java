/*
 * Renders one User row in a RecyclerView list of official accounts and reports taps on that row to
 * the adapter's listener. The constructor binds the annotated views once. bind is then called for
 * each position: it hides the header and favorite icon, fills the name and status line, loads the
 * avatar, and replaces the row's click handler so that it carries the current User.
 */
package com.peldavik.kiwari.appmaster.ui.official;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.nirmana.Nirmana;
import com.peldavik.qisme.appmaster.R;

public class OfficialAccountViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.iv_photo) ImageView ivPhoto;
  @BindView(R.id.tv_name) TextView tvName;
  @BindView(R.id.tv_status) TextView tvStatus;
  @BindView(R.id.layout_header) LinearLayout layoutHeader;
  @BindView(R.id.iv_favorite) ImageView ivFavorite;

  private final OfficialAccountAdapter.OfficialListener listener;
  private View itemView;
  private Context context;

  public OfficialAccountViewHolder(OfficialAccountAdapter.OfficialListener listener, View itemView) {
    super(itemView);
    this.listener = listener;
    this.itemView = itemView;
    ButterKnife.bind(this, itemView);
  }

   /**
    * Holders are recycled, so every visible state is set again on each call rather than once in
    * the constructor.
    */
   public void bind(User data, Context context) {
    this.context = context;
     layoutHeader.setVisibility(View.GONE);
     ivFavorite.setVisibility(View.GONE);
     tvName.setText(data.getFullname());

     if (data.isChannel() ) {
       // Channels show the subscriber count with a fixed suffix and hide the line when there is no
       // count. Other accounts show their description and hide the line when it is null.
       tvStatus.setVisibility(data.getAdditionalInfos().getSubscriber() != null ? View.VISIBLE : View.GONE);
       tvStatus.setText(data.getAdditionalInfos().getSubscriber() + " Pengikut");

    } else {
       tvStatus.setVisibility(data.getDescription() != null ? View.VISIBLE : View.GONE);
       tvStatus.setText(data.getDescription());
    }

    Nirmana.getInstance()
        .get()
        .setDefaultRequestOptions(
            new RequestOptions()
                .placeholder(R.drawable.ic_person_white_24dp)
                .dontAnimate()
                .centerCrop())
        .load(data.getAvatarUrl())
        .into(ivPhoto);

    // Each bind replaces the previous handler, so a recycled holder reports the User it shows now,
    // not an earlier one.
    itemView.setOnClickListener(v -> listener.officialClick(data));
  }
}
