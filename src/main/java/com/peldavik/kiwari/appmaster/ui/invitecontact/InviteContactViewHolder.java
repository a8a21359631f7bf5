/*
 * Row view for one invite candidate. It shows the name with the current search query highlighted,
 * shows the check mark only for tagged contacts, and sends taps to the activity's
 * onContactClicked.
 */
package com.peldavik.kiwari.appmaster.ui.invitecontact;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavik.kiwari.appmaster.model.pojo.PhoneContact;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.qisme.appmaster.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteContactViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.tvName)
  TextView tvName;
  @BindView(R.id.ivCheck)
  CircleImageView ivCheck;

  private View itemView;
  private InviteContactActivity activity;

  public InviteContactViewHolder(InviteContactActivity activity, View itemView) {
    super(itemView);
    this.activity = activity;
    this.itemView = itemView;

    ButterKnife.bind(this, itemView);
  }

    public void onBind(PhoneContact data, String query){
      tvName.setText(data.getContact_name());
      ivCheck.setVisibility(data.isTagged() ? View.VISIBLE : View.GONE);
      AndroidUtil.setSpannableHighlightText(data.getContact_name(), query, tvName);

      // The listener is replaced on every bind, so a recycled row reports the contact it now
      // shows.
      itemView.setOnClickListener(view -> activity.onContactClicked(data));
    }
}
