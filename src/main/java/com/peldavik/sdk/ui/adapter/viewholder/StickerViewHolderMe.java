/*
 * Shows a sticker chat message in a RecyclerView row on the right-side bubble style, loading the
 * sticker image with Glide into the row's thumbnail. showMessage first calls showRepliedMessage to
 * style the bubble, which gets a background only when the comment replies to another one. It then
 * reads the image URL from the comment's JSON and starts the load unless the Activity is
 * destroyed. Clicks and long clicks forward the adapter position to the listeners given to the
 * constructor, and bind hides the progress view before the base binding.
 */
package com.peldavik.sdk.ui.adapter.viewholder;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.peldavik.sdk.R;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.ui.adapter.OnItemClickListener;
import com.peldavik.sdk.ui.adapter.OnLongItemClickListener;
import com.peldavik.sdk.ui.adapter.ReplyItemClickListener;

import org.json.JSONException;
import org.json.JSONObject;

public class StickerViewHolderMe extends PeldavikImageViewHolder {

    /**
     * Activity checked before each image load; showMessage dereferences it without a null check,
     * so it must be set.
     */
    Activity context;

    public StickerViewHolderMe(Activity activity, View itemView, OnItemClickListener itemClickListener, OnLongItemClickListener longItemClickListener,
                               ReplyItemClickListener replyItemClickListener) {
        super(itemView, itemClickListener, longItemClickListener, replyItemClickListener);
        this.context = activity;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // getAdapterPosition gives a negative value (RecyclerView.NO_POSITION) while the row
            // is not bound, for example during removal animations, so such clicks are dropped.
            int position = getAdapterPosition();
            if (position >= 0) {
                itemClickListener.onItemClick(v, position);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (longItemClickListener != null) {
            int position = getAdapterPosition();
            if (position >= 0) {
                longItemClickListener.onLongItemClick(v, position);
            }
            // The event counts as consumed whenever a long-click listener exists, even if the
            // position was invalid and nothing was forwarded.
            return true;
        }

        return false;
    }

    @Override
    protected void setUpColor() {
    }

    @Override
    protected void showRepliedMessage(PeldavikComment peldavikComment) {
        super.showRepliedMessage(peldavikComment);
        // A reply gets the right-side bubble drawable and a tinted first-message indicator; a
        // plain sticker has its background cleared so the image stands alone.
        if (peldavikComment.getReplyTo() != null) {
            messageBubbleView.setBackground(rightBubbleDrawable);
            firstMessageBubbleIndicatorView.setColorFilter(rightBubbleColor);
        } else {
            messageBubbleView.setBackground(null);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void showMessage(PeldavikComment peldavikComment) {
        // Bubble styling runs before parsing, so it still applies when the payload is malformed.
        showRepliedMessage(peldavikComment);

        try {
            JSONObject data = new JSONObject(peldavikComment.getExtraPayload());

            String url = null;
            // Payloads with fewer than seven top-level keys are read directly; otherwise the
            // comment's extras object is used. Either way the path is content.images.w300.url, and
            // any missing level throws JSONException, caught below, so no load starts.
            if (data.length() < 7) {
                url = data.getJSONObject("content").getJSONObject("images").getJSONObject("w300").getString("url");
            } else {
                url = peldavikComment.getExtras().getJSONObject("content").getJSONObject("images").getJSONObject("w300").getString("url");
            }

            // Activity.isDestroyed needs API 17, hence the RequiresApi annotation on this method;
            // no Glide load is started for a destroyed Activity.
            if (!context.isDestroyed()) {
                try {
                    // RESOURCE caches only the decoded image on disk; the placeholder shows until
                    // the load completes or fails.
                    RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(R.drawable.peldavik_image_placeholder);

                    Glide.with(itemView)
                            .setDefaultRequestOptions(options)
                            .load(url)
                            .listener(new RequestListener<Drawable>() {
                                // Returning false from both callbacks lets Glide continue its
                                // default handling and set the loaded image or failure drawable on
                                // the target.
                                @Override public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }

                                @Override public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    if (e != null) {
                                        e.printStackTrace();
                                    }
                                    return false;
                                }
                            })
                            .into((ImageView) itemView.findViewById(R.id.thumbnail));
                } catch (Exception e) {
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bind(PeldavikComment peldavikComment) {
        // progressView may be absent from the layout, hence the null check; it is hidden before
        // the base binding runs.
        if(progressView != null){
            progressView.setVisibility(View.GONE);
        }
        super.bind(peldavikComment);
    }

    @Override
    protected void onCommentSelected(PeldavikComment comment) {
        super.onCommentSelected(comment);
    }
}
