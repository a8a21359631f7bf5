/* Stand-in for the older chat SDK's contact bubble holder (com.peldavik.sdk.ui.adapter.viewholder.PeldavikContactViewHolder): written from its callers. */
package com.peldavik.sdk.ui.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldavik.sdk.R;
import com.peldavik.sdk.ui.adapter.OnItemClickListener;
import com.peldavik.sdk.ui.adapter.OnLongItemClickListener;
import com.peldavik.sdk.ui.adapter.ReplyItemClickListener;

public class PeldavikContactViewHolder extends PeldavikBaseContactViewHolder {

    public PeldavikContactViewHolder(View itemView, OnItemClickListener itemClickListener,
                                     OnLongItemClickListener longItemClickListener,
                                     ReplyItemClickListener replyItemClickListener) {
        super(itemView, itemClickListener, longItemClickListener, replyItemClickListener);
    }

    @Override
    protected ViewGroup getOriginMessageView(View itemView) { return itemView.findViewById(R.id.origin_message); }

    @Override
    protected TextView getOriginSenderTextView(View itemView) { return itemView.findViewById(R.id.origin_sender); }

    @Override
    protected TextView getOriginMessageTextView(View itemView) { return itemView.findViewById(R.id.origin_content); }

    @Override
    protected ImageView getOriginIconView(View itemView) { return itemView.findViewById(R.id.icon); }

    @Override
    protected ImageView getOriginImageView(View itemView) { return itemView.findViewById(R.id.origin_image); }

    @Override
    public TextView getContactNameView(View itemView) { return itemView.findViewById(R.id.contact_name); }

    @Override
    public TextView getContactIdView(View itemView) { return itemView.findViewById(R.id.contact_id); }

    @Override
    public TextView getforwardedView(View itemView) { return itemView.findViewById(R.id.tv_forward); }
}
